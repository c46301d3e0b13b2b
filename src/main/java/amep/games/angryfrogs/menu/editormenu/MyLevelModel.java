package amep.games.angryfrogs.menu.editormenu;

/**
 * A model the editor starts a level from: a label and its records.
 */
public class MyLevelModel {

	public String label;
	public String records;

	public MyLevelModel(String label, String records) {
		this.label = label;
		this.records = records;
	}
}

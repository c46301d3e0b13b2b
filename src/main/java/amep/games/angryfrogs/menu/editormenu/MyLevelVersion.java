package amep.games.angryfrogs.menu.editormenu;

/**
 * One version of a level made with the editor; its records are kept apart by the DB.
 */
public class MyLevelVersion {

	// when the version was made
	public long timestamp;
	public int versionNumber;
	public int completedStatus;
}

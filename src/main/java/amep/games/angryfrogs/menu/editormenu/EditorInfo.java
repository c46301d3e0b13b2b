package amep.games.angryfrogs.menu.editormenu;

import amep.games.angryfrogs.database.DBManager;

/**
 * What the editor offers: the labels of the saved models.
 */
public class EditorInfo {

	public static String[] modelsLabels = new String[0];

	public static void initialize() {
		modelsLabels = DBManager.getInstance().getAllModelsLabels();
	}
}

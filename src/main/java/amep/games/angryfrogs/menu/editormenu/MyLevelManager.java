package amep.games.angryfrogs.menu.editormenu;

import amep.games.angryfrogs.database.DBManager;

/**
 * The levels the user made with the editor, as the DB holds them.
 */
public class MyLevelManager {

	public static MyLevelInfo[] levels = new MyLevelInfo[0];

	public static void initialize() {
		levels = DBManager.getInstance().getAllMyLevels();
	}
}

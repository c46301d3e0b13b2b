package amep.games.angryfrogs;

import amep.games.angryfrogs.menu.levelmenu.LevelInfo;

/**
 * Global flags of the game and the state shared by the menus and the play screen.
 */
public class GameHandler {

	// Debug flags
	public static boolean WITH_MEMORYINFO = false;
	public static boolean withDebugger = false;
	// Images are scaled to the screen when they are loaded
	public static boolean withScaleEveryThing = true;
	// With the reviewer every level is unlocked
	public static boolean WITH_REVIEWER = false;

	// 0 = a menu is open, 1 = the world is playing
	public static int mCurrGameMode = 0;

	// The level chosen in the level menu, played by menu 5
	public static LevelInfo levelSelected = null;
}

package amep.games.angryfrogs.menu;

import amep.games.angryfrogs.beintoo.BeintooMenu;
import amep.games.angryfrogs.menu.levelmenu.LevelMenu;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;

/**
 * Creates the menus and opens one at a time by its id.
 */
public class MenuManager {

	public static MyMenu[] menus;
	public static MyMenu currentMenu = null;

	public static void initialize(Context c) {
		menus = new MyMenu[] { new MainMenu(), new LevelMenu(), new PlayMenu(), new BeintooMenu() };
		for (int i = 0; i < menus.length; i++)
			menus[i].initialize(c);
		currentMenu = null;
	}

	/**
	 * Destroys the open menu and creates the one with that id.
	 */
	public static void open(Context c, int id) {
		if (currentMenu != null)
			currentMenu.onDestroy(c);
		currentMenu = null;
		for (int i = 0; i < menus.length; i++) {
			if (menus[i].id == id) {
				currentMenu = menus[i];
				currentMenu.onCreate(c);
				return;
			}
		}
	}

	public static boolean onKeyDown(Context c, int keyCode, KeyEvent event) {
		return currentMenu != null && currentMenu.onKeyDown(c, keyCode, event);
	}

	public static boolean onKeyUp(Context c, int keyCode, KeyEvent event) {
		return currentMenu != null && currentMenu.onKeyUp(c, keyCode, event);
	}

	public static void onWindowFocusChanged(Context c, boolean hasFocus) {
		if (currentMenu != null)
			currentMenu.onWindowFocusChanged(c, hasFocus);
	}

	/**
	 * Empties both roots, so the next menu starts from a clean screen.
	 */
	public static void flushLayouts() {
		removeAllChilds(MyMenu.root_center_menu);
		removeAllChilds(MyMenu.root_right);
	}

	public static void removeAllChilds(ViewGroup v) {
		if (v != null)
			v.removeAllViews();
	}
}

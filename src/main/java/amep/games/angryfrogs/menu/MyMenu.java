package amep.games.angryfrogs.menu;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.LinearLayout;

/**
 * A menu of the game. Every menu draws into the two roots of the Game activity: the center and
 * the right column.
 */
public abstract class MyMenu {

	public static LinearLayout root_center_menu;
	public static LinearLayout root_right;

	public int id;

	public MyMenu(int id) {
		this.id = id;
	}

	public abstract void initialize(Context c);

	public abstract void onCreate(Context c);

	public abstract void onDestroy(Context c);

	public abstract boolean onKeyDown(Context c, int keyCode, KeyEvent event);

	public abstract boolean onKeyUp(Context c, int keyCode, KeyEvent event);

	public abstract void onRefresh(Context c);

	public abstract void onWindowFocusChanged(Context c, boolean hasFocus);
}

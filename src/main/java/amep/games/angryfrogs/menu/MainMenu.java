/*
 * Builds the first screen: a centred vertical column of two buttons that open the menus with ids 1
 * and 10 through MenuManager. That call first destroys this menu, which empties both roots.
 */
package amep.games.angryfrogs.menu;

import amep.games.angryfrogs.R;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Menu 0: the first screen, with a button for each menu that nothing else opens.
 */
public class MainMenu extends MyMenu {

	public MainMenu() {
		super(0);
	}

	@Override
	public void initialize(Context c) {
	}

	@Override
	public void onCreate(Context c) {
		onRefresh(c);
	}

	@Override
	public void onDestroy(Context c) {
		MenuManager.flushLayouts();
	}

	@Override
	public boolean onKeyDown(Context c, int keyCode, KeyEvent event) {
		// Keys are left unhandled, so MenuManager reports false for them.
		return false;
	}

	@Override
	public boolean onKeyUp(Context c, int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onRefresh(final Context c) {
		LinearLayout l = new LinearLayout(c);
		l.setOrientation(LinearLayout.VERTICAL);
		l.setGravity(Gravity.CENTER);
		l.addView(getMenuButton(c, c.getResources().getString(R.string.LevelMenu_Levels), 1));
		l.addView(getMenuButton(c, c.getResources().getString(R.string.MainMenu_Rewards), 10));
		// The roots are emptied before the column is added, so calling onRefresh again replaces
		// the column instead of stacking a second one.
		MenuManager.flushLayouts();
		root_center_menu.addView(l);
		root_center_menu.setVisibility(View.VISIBLE);
	}

	private Button getMenuButton(final Context c, String text, final int menuId) {
		Button b = new Button(c);
		b.setText(text);
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// MenuManager.open runs this menu's onDestroy before the target menu's onCreate,
				// so the target starts from empty roots.
				MenuManager.open(c, menuId);
			}
		});
		return b;
	}

	@Override
	public void onWindowFocusChanged(Context c, boolean hasFocus) {
	}
}

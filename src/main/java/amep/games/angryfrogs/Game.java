package amep.games.angryfrogs;

import amep.games.angryfrogs.beintoo.BeintooManager;
import amep.games.angryfrogs.menu.MenuManager;
import amep.games.angryfrogs.menu.MyMenu;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * The activity of the game: it initializes everything, then shows menu 0. Other threads show a
 * toast or an alert by setting TOAST_MSG or ALERT_TITLE/ALERT_MSG and sending toast or alert
 * through sendEmptyMessage, which hands the texts of that moment on with the message.
 */
public class Game extends Activity {

	public static String ALERT_TITLE = "";
	public static String ALERT_MSG = "";
	public static String TOAST_MSG = "";

	public static Handler alert, toast;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Initializer.onCreate(this);

		toast = new Handler() {
			public void handleMessage(Message msg) {
				Toast.makeText(Game.this, ((String[]) msg.obj)[2], Toast.LENGTH_LONG).show();
			}
		};
		alert = new Handler() {
			public void handleMessage(Message msg) {
				new AlertDialog.Builder(Game.this).setTitle(((String[]) msg.obj)[0]).setMessage(((String[]) msg.obj)[1])
						.setPositiveButton("Ok", null).show();
			}
		};

		LinearLayout menus = new LinearLayout(this);
		MyMenu.root_center_menu = new LinearLayout(this);
		MyMenu.root_right = new LinearLayout(this);
		menus.addView(MyMenu.root_center_menu, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT, 1f));
		menus.addView(MyMenu.root_right);
		setContentView(menus);

		Initializer.initializeAll(this);
		BeintooManager.initialize(this);
		BeintooManager.sdkInitializeSDK(this);
		MenuManager.open(this, 0);
		BeintooManager.doStartupStuff(this);
	}

	public static void sendEmptyMessage(Handler h) {
		// the texts go with the message, so an alert or toast sent right after does not replace them
		h.sendMessage(h.obtainMessage(0, new String[] { ALERT_TITLE, ALERT_MSG, TOAST_MSG }));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return MenuManager.onKeyDown(this, keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return MenuManager.onKeyUp(this, keyCode, event) || super.onKeyUp(keyCode, event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		MenuManager.onWindowFocusChanged(this, hasFocus);
	}
}

/*
 * Builds the reward service's dialogs and logo from the resources of the given context. Each
 * dialog is shown as soon as it is built. The only change to state comes from the initial
 * message's Enable button, which sets the profile's service status to enabled.
 */
package amep.games.angryfrogs.beintoo;

import amep.games.angryfrogs.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BeintooUtil {

	/**
	 * The connection error alert, with the message given.
	 */
	public static void showLoginErrorConnectionAlert(Context c, String msg) {
		// c is used both for the dialog's window and for reading the title text.
		AlertDialog.Builder builder = new AlertDialog.Builder(c);
		builder.setTitle(c.getResources().getString(R.string.Beintoo_ConnectionErrorTitle));
		builder.setMessage(msg);
		// The only button is a negative one, and it just closes the dialog.
		builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		builder.create().show();
	}

	/**
	 * The first-start message: what the reward service gives, and Enable to switch it on.
	 */
	public static void sdkShowInitialMessage(Context c) {
		AlertDialog.Builder builder = new AlertDialog.Builder(c);
		builder.setTitle(c.getResources().getString(R.string.Beintoo_Menu_Help));
		builder.setMessage(c.getResources().getString(R.string.Beintoo_Menu_Help_Message));
		// The status is set before the dialog closes. Cancel leaves the profile unchanged.
		builder.setPositiveButton(c.getResources().getString(R.string.Beintoo_Menu_Enable), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				BeintooProfile.setBeintooStatus(BeintooProfile.STATUS_ENABLED, true);
				dialog.cancel();
			}
		});
		builder.setNegativeButton(c.getResources().getString(R.string.Beintoo_ButtonCancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		builder.create().show();
	}

	/**
	 * The service's name as its logo, width pixels wide.
	 */
	public static LinearLayout getBeintooLogo(Context c, int width) {
		// The logo is text, not a picture: bold, 28 sp, in the app's yellow, and centered within a
		// fixed width.
		TextView logo = new TextView(c);
		logo.setText("beintoo");
		logo.setTypeface(Typeface.DEFAULT_BOLD);
		logo.setTextSize(28);
		logo.setTextColor(c.getResources().getColor(R.color.Yellow));
		logo.setWidth(width);
		logo.setGravity(Gravity.CENTER);

		// The centering layout around it lets a caller place the logo in a parent of any width.
		LinearLayout l = new LinearLayout(c);
		l.setGravity(Gravity.CENTER);
		l.addView(logo);
		return l;
	}
}

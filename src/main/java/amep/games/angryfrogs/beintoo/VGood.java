/*
 * Fetches the virtual good offered to the Beintoo user near the device's position and offers to
 * show it in a dialog. The dialog's show button runs getVgoodByUser on a background thread. A
 * result is opened in a viewer activity and then confirmed to BeintooManager, and a failure is
 * passed to Game as an alert.
 */
package amep.games.angryfrogs.beintoo;

import amep.games.angryfrogs.Game;
import amep.games.angryfrogs.R;
import amep.games.angryfrogs.util.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import org.apache.http.client.methods.HttpGet;

public class VGood {
	private static final String URL_GET_VGOOD_BY_USER = "https://api.beintoo.com/api/rest/vgood/get/byuser/";
	
	/**
	 * Returns null when no location with at least two values exists, when the response is null,
	 * when anything throws, or when the parsed offer lacks a showURL, so a non-null result always
	 * has a URL to open.
	 */
	public static VgoodWrapper getVgoodByUser(Context c) {
		VgoodWrapper vgw = null;
		double[] loc = Utils.getCurrentLocation(c);
		if(loc!=null && loc.length>=2) {
			try {
				// loc[0] is sent as latitude and loc[1] as longitude with a fixed radius of 1000;
				// if the shared profile has no user, the exception is caught and null is returned.
				String url = URL_GET_VGOOD_BY_USER+BeintooProfile.pw.user.id+"?latitude="+loc[0]+"&longitude="+loc[1]+"&radius=1000";
				HttpGet conn = new HttpGet(url);
				conn.addHeader("apikey", "YOUR_BEINTOO_API_KEY");
				conn.addHeader("codeID", BeintooManager.CODE_ID_01);
				String jsonResponse = BeintooNetwork.sendGet(conn, c );
				if(jsonResponse==null)
					return null;
				vgw = VgoodWrapper.parse(jsonResponse);
				if(vgw==null || vgw.showURL==null)
					return null;
			} catch(Exception e){return null;} 
		}
		return vgw;
	}
	
	public static void showVgood(final Context c) {
		AlertDialog.Builder builder = new AlertDialog.Builder(c);
		builder.setTitle(c.getResources().getString(R.string.Beintoo_ShowVgoodTitle));
		builder.setMessage(c.getResources().getString(R.string.Beintoo_ShowVgoodOK));
		
		builder.setPositiveButton(c.getResources().getString(R.string.Beintoo_Show_Coupon), new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, int id) {
				// the request runs on its own thread, not on the UI thread
				new Thread() {
					public void run() {
						VgoodWrapper vgw = getVgoodByUser(c);
						if(vgw==null) {
							// Title and message are stored before the message is sent, so the
							// handler of Game.alert finds them already set.
							Game.ALERT_TITLE = c.getResources().getString(R.string.Beintoo_ShowVgoodErrorTitle);
							Game.ALERT_MSG = c.getResources().getString(R.string.Beintoo_ShowVgoodErrorMsg);
							Game.sendEmptyMessage(Game.alert);
						}
						else {
							try{
								String url = vgw.showURL;
								Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
								c.startActivity(myIntent);
								dialog.cancel();
								// Reached only if startActivity did not throw, so the view is
								// confirmed only after the offer opened.
								BeintooManager.confirmVgoodVisualization();
							}catch(Exception e) {}
						}
					}
				}.start();
			}
        });
		builder.setNegativeButton(c.getResources().getString(R.string.Beintoo_ShowVgoodLater), new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {
				dialog.cancel();
			}
		});
		builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
			public boolean onKey(final DialogInterface dialog, int keyCode, final KeyEvent event ) {
				 // Consuming the back key keeps the dialog open until one of its buttons is
				 // pressed.
				 if ( keyCode == KeyEvent.KEYCODE_BACK ) {
                     return true;
             }
				return false;
             }
		});
    	
    	AlertDialog alert = builder.create();
    	alert.show();
	}
	
}

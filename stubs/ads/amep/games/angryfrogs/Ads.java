/*
 * Stand-in for the ad network's bridge, whose SDK can't be had: it shows no ads.
 */
package amep.games.angryfrogs;

import android.content.Context;
import android.util.Log;

public class Ads {

	public static void initialize(Context c) {
		Log.i("Ads", "no ad network: no ads are shown");
	}
}

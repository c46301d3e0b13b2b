package amep.games.angryfrogs.infoinit;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The size of the device screen and its ratio to the reference screen the game was designed for.
 */
public class ScreenInfo {

	public static final float REFER_SCREEN_WIDTH = 800f;
	public static final float REFER_SCREEN_HEIGHT = 480f;

	public static float DEVICE_SCREEN_WIDTH = REFER_SCREEN_WIDTH;
	public static float DEVICE_SCREEN_HEIGHT = REFER_SCREEN_HEIGHT;

	public static float SCREEN_RATIO_WIDTH = 1f;
	public static float SCREEN_RATIO_HEIGHT = 1f;

	public static void initialize(Activity c) {
		DisplayMetrics dm = new DisplayMetrics();
		c.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The game is played in landscape: the long side is the width
		DEVICE_SCREEN_WIDTH = Math.max(dm.widthPixels, dm.heightPixels);
		DEVICE_SCREEN_HEIGHT = Math.min(dm.widthPixels, dm.heightPixels);
		SCREEN_RATIO_WIDTH = DEVICE_SCREEN_WIDTH / REFER_SCREEN_WIDTH;
		SCREEN_RATIO_HEIGHT = DEVICE_SCREEN_HEIGHT / REFER_SCREEN_HEIGHT;
	}
}

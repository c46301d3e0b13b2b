package amep.games.angryfrogs.infoinit;

import android.content.Context;

/**
 * The context of the running activity, set by Initializer.onCreate.
 */
public class SystemInfo {

	public static Context context = null;
}

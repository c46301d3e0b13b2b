/*
 * Holds the menu typeface: the default until initialize replaces it with bold serif.
 */
package amep.games.angryfrogs.infoinit;

import android.app.Activity;
import android.graphics.Typeface;

/**
 * The typeface of the menus' texts.
 */
public class FontsInfo {

	public static Typeface menuFont = Typeface.DEFAULT;

	public static void initialize(Activity c) {
		menuFont = Typeface.create(Typeface.SERIF, Typeface.BOLD);
	}
}

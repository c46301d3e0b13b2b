package amep.games.angryfrogs.menu.reviewer;

import android.graphics.Color;

/**
 * The look of the reviewer's rating form: sizes, colours and padding of its labels, fields and
 * buttons.
 */
public class ReviewerRate {

	public static float labelSize = 18f;
	public static float textSize = 16f;
	public static int colorLabel = Color.WHITE;
	public static int colorText = Color.BLACK;
	public static int colorButton = Color.WHITE;
	// left, top, right, bottom
	public static int[] padding = { 5, 5, 5, 5 };
	public static int widthTextView = 300;
	public static int heightTextView = 60;
	public static int widthButton = 150;
}

package amep.games.angryfrogs.menu.editormenu;

import android.graphics.Bitmap;

/**
 * The editor's upper bar bitmaps, freed when the game resets.
 */
public class UpperHud {

	public static Bitmap[] bitmaps = new Bitmap[0];

	public static void deleteBitmaps() {
		for (int i = 0; i < bitmaps.length; i++) {
			if (bitmaps[i] != null)
				bitmaps[i].recycle();
		}
		bitmaps = new Bitmap[0];
	}
}

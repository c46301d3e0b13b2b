package amep.games.angryfrogs.menu.editormenu;

import android.graphics.Bitmap;

/**
 * The editor's right menu bitmaps, freed when the game resets.
 */
public class RightMenu {

	public static Bitmap[] bitmaps = new Bitmap[0];

	public static void deleteBitmaps() {
		for (int i = 0; i < bitmaps.length; i++) {
			if (bitmaps[i] != null)
				bitmaps[i].recycle();
		}
		bitmaps = new Bitmap[0];
	}
}

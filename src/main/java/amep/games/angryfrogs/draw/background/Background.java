package amep.games.angryfrogs.draw.background;

import amep.games.angryfrogs.Constants;
import amep.games.angryfrogs.draw.MyImage;
import amep.games.angryfrogs.draw.TextureManager;
import amep.games.angryfrogs.infoinit.ScreenInfo;

/**
 * The pictures of the three themes (TextureManager.backChooserThemes 1 to 3): each a left and a
 * right half that together cover the reference screen.
 */
public class Background {

	public static int[][] backgroundIds = {
		{ Constants.background_1_left, Constants.background_1_right },
		{ Constants.background_2_left, Constants.background_2_right },
		{ Constants.background_3_left, Constants.background_3_right },
	};

	// [theme - 1][half]
	public static MyImage[][] images;

	public static void initialize() {
		images = new MyImage[backgroundIds.length][];
		for (int t = 0; t < backgroundIds.length; t++) {
			images[t] = TextureManager.createImage(backgroundIds[t], ScreenInfo.REFER_SCREEN_WIDTH / 2,
					ScreenInfo.REFER_SCREEN_HEIGHT);
		}
	}
}

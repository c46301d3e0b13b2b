package amep.games.angryfrogs.world.object;

import amep.games.angryfrogs.Constants;
import amep.games.angryfrogs.draw.MyImage;
import amep.games.angryfrogs.draw.TextureManager;

/**
 * The points a dotted line of the world is drawn with.
 */
public class LineObject {

	public static final float POINT_SIZE = 8f;

	public static MyImage point;

	public static void initialize() {
		point = TextureManager.createImage(Constants.line_point, POINT_SIZE, POINT_SIZE);
	}
}

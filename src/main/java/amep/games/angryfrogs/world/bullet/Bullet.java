package amep.games.angryfrogs.world.bullet;

import amep.games.angryfrogs.Constants;
import amep.games.angryfrogs.draw.MyImage;
import amep.games.angryfrogs.draw.TextureManager;

/**
 * The bullets' blast, shared with TNT: explosion[frame][0] grows from half its size to its full
 * size over the frames.
 */
public class Bullet {

	public static int[] explosionIds = { Constants.explosion_01, Constants.explosion_02, Constants.explosion_03,
		Constants.explosion_04, Constants.explosion_05, Constants.explosion_06, Constants.explosion_07 };
	public static final float EXPLOSION_SIZE = 200f;

	public static MyImage[][] explosion;

	public static void initializeBitmaps() {
		explosion = new MyImage[explosionIds.length][1];
		for (int i = 0; i < explosion.length; i++) {
			float size = EXPLOSION_SIZE * (0.5f + 0.5f * (i + 1) / explosionIds.length);
			explosion[i][0] = TextureManager.createImage(explosionIds[i], size, size);
		}
	}
}

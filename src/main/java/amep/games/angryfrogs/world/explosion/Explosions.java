package amep.games.angryfrogs.world.explosion;

import amep.games.angryfrogs.Constants;

/**
 * The explosions of the walls: big when a wall breaks, medium and small at its damage stages.
 * Stone has only the big one.
 */
public class Explosions {

	public static Explosion iceBig, iceMedium, iceSmall;
	public static Explosion woodBig, woodMedium, woodSmall;
	public static Explosion stoneBig;

	public static void initialize() {
		iceBig = new Explosion(Constants.ice_explosion, 9, 16, 24f, 5f);
		iceMedium = new Explosion(Constants.ice_explosion, 4, 10, 14f, 3f);
		iceSmall = new Explosion(Constants.ice_explosion, 2, 8, 10f, 2f);

		woodBig = new Explosion(Constants.wood_explosion, 6, 16, 28f, 4f);
		woodMedium = new Explosion(Constants.wood_explosion, 3, 10, 16f, 3f);
		woodSmall = new Explosion(Constants.wood_explosion, 2, 8, 12f, 2f);

		stoneBig = new Explosion(Constants.stone_explosion, 6, 14, 30f, 3f);
	}
}

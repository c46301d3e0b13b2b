package amep.games.angryfrogs.draw;

/**
 * The view over the world: its bottom left corner in world coordinates, and the scale the view
 * settles at when a level opens.
 */
public class Scroller {
	public static float x = 0;
	public static float y = 0;
	public static float finalScale = Scaler.DEFAULT_INITIAL_SCALE;

	public static float getFinalScale() {
		return finalScale;
	}
}

package amep.games.angryfrogs.world.object;

/**
 * Something of the world with a physics body: the ground, a wall, a target. Its fixtures' body
 * carries it as user data, so collisions find it.
 */
public class WorldObject {
	public MyBody body;
	public float centerX;
	public float centerY;
	public float width;
	public float height;
	// degrees, clockwise
	public float angle;
}

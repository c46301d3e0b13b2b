package amep.games.angryfrogs.world.fionda;

import amep.games.angryfrogs.Constants;
import amep.games.angryfrogs.draw.MyImage;
import amep.games.angryfrogs.draw.TextureManager;
import amep.games.angryfrogs.draw.renderer.RenderScheduler;
import amep.games.angryfrogs.world.GameWorld;
import amep.games.angryfrogs.world.bullet.Bullet;
import amep.games.angryfrogs.world.object.LineObject;

/**
 * The slingshot at the left of the level. It holds a bullet while one is left and none is
 * flying; a drag back from it and a release shoot the bullet the other way.
 */
public class Fionda {

	public static final float X = 120f;
	public static final float Y = 110f;
	public static final float WIDTH = 40f;
	public static final float HEIGHT = 110f;
	// A touch this near the slingshot grabs its bullet
	public static final float GRAB_RADIUS = 80f;
	// The farthest the bullet is pulled back
	public static final float MAX_DRAG = 100f;
	// Speed of the shot (world units a second) for each unit of the drag
	public static final float SPEED_PER_DRAG = 12f;
	public static final int BULLETS_PER_LEVEL = 5;
	// While aiming, the path of the shot is drawn as this many points, this far apart in time (s)
	public static final int LINE_POINTS = 10;
	public static final float LINE_POINT_TIME = 0.1f;

	public static MyImage left, right;

	public static int bulletsLeft;
	public static Bullet flying;
	public static boolean aiming;
	public static float pullX, pullY;

	public static void initialize() {
		left = TextureManager.createImage(Constants.fionda_left, WIDTH, HEIGHT);
		right = TextureManager.createImage(Constants.fionda_right, WIDTH, HEIGHT);
		reset(BULLETS_PER_LEVEL);
	}

	public static void reset(int bullets) {
		bulletsLeft = bullets;
		flying = null;
		aiming = false;
	}

	public static boolean isReady() {
		return flying == null && bulletsLeft > 0;
	}

	/** Pulls the bullet back to (x, y), no farther than MAX_DRAG from the slingshot. */
	public static void pull(float x, float y) {
		float dx = x - X;
		float dy = y - Y;
		float length = (float) Math.sqrt(dx * dx + dy * dy);
		if (length > MAX_DRAG) {
			dx = dx / length * MAX_DRAG;
			dy = dy / length * MAX_DRAG;
		}
		pullX = X + dx;
		pullY = Y + dy;
	}

	/** Shoots the bullet from where it was pulled, away from the pull. */
	public static void shoot() {
		aiming = false;
		if (!isReady() || (pullX == X && pullY == Y))
			return;
		bulletsLeft--;
		flying = Bullet.shoot(pullX, pullY, (X - pullX) * SPEED_PER_DRAG, (Y - pullY) * SPEED_PER_DRAG);
	}

	/**
	 * Draws the slingshot, its bullet and, while aiming, the path of the shot; lets the flying
	 * bullet go once it has done.
	 */
	public static void update() {
		RenderScheduler.scheduleToDrawBitmap(X, Y, X, Y, left, 0, null, Constants.PRIORITY_WALLS_TARGETS_GROUNDS, HEIGHT);
		if (flying != null) {
			flying.update();
			if (flying.done) {
				GameWorld.removeBody(flying.body);
				flying = null;
			}
		} else if (bulletsLeft > 0) {
			if (aiming) {
				float vx = (X - pullX) * SPEED_PER_DRAG;
				float vy = (Y - pullY) * SPEED_PER_DRAG;
				for (int i = 1; i <= LINE_POINTS; i++) {
					float t = i * LINE_POINT_TIME;
					float px = pullX + vx * t;
					float py = pullY + vy * t + GameWorld.GRAVITY * GameWorld.PIXELS_PER_METER * t * t / 2;
					RenderScheduler.scheduleToDrawBitmap(px, py, px, py, LineObject.point, 0, null,
							Constants.PRIORITY_CLOUDS_EFFECT_WORLD_OBJECT, LineObject.POINT_SIZE);
				}
			}
			float bx = aiming ? pullX : X;
			float by = aiming ? pullY : Y + HEIGHT / 2;
			RenderScheduler.scheduleToDrawBitmap(bx, by, bx, by, Bullet.image, 0, null,
					Constants.PRIORITY_WALLS_TARGETS_GROUNDS, Bullet.SIZE);
		}
		RenderScheduler.scheduleToDrawBitmap(X, Y, X, Y, right, 0, null, Constants.PRIORITY_WALLS_TARGETS_GROUNDS, HEIGHT);
	}
}

package amep.games.angryfrogs.world.bullet;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;

import amep.games.angryfrogs.Constants;
import amep.games.angryfrogs.draw.MyImage;
import amep.games.angryfrogs.draw.TextureManager;
import amep.games.angryfrogs.draw.renderer.RenderScheduler;
import amep.games.angryfrogs.world.GameWorld;
import amep.games.angryfrogs.world.object.MyBody;
import amep.games.angryfrogs.world.object.WorldObject;

/**
 * A bullet shot by the slingshot: a heavy ball whose hits damage what they touch. Its blast is
 * shared with TNT: explosion[frame][0] grows from half its size to its full size over the frames.
 */
public class Bullet extends WorldObject {

	public static final float SIZE = 30f;
	public static final float DENSITY = 6f;
	// A bullet slower than this (world units a second) for REST_UPDATES updates has done
	public static final float REST_SPEED = 15f;
	public static final int REST_UPDATES = 30;
	public static final int MAX_UPDATES = 300;

	public static MyImage image;

	public boolean done = false;
	private int updates = 0, restUpdates = 0;

	/** A bullet at (x, y) flying at (vx, vy), world units a second. */
	public static Bullet shoot(float x, float y, float vx, float vy) {
		Bullet b = new Bullet();
		b.centerX = x;
		b.centerY = y;
		b.width = SIZE;
		b.height = SIZE;
		BodyDef bd = new BodyDef();
		bd.type = BodyType.DYNAMIC;
		bd.bullet = true;
		bd.position.set(x / GameWorld.PIXELS_PER_METER, y / GameWorld.PIXELS_PER_METER);
		Body body = GameWorld.world.createBody(bd);
		CircleShape circle = new CircleShape();
		circle.m_radius = SIZE / 2 / GameWorld.PIXELS_PER_METER;
		FixtureDef fd = new FixtureDef();
		fd.shape = circle;
		fd.density = DENSITY;
		fd.friction = GameWorld.FRICTION;
		fd.restitution = GameWorld.RESTITUTION;
		body.createFixture(fd);
		body.setUserData(b);
		body.setLinearVelocity(new Vec2(vx / GameWorld.PIXELS_PER_METER, vy / GameWorld.PIXELS_PER_METER));
		b.body = new MyBody(body);
		return b;
	}

	/** Follows the body and draws the bullet; it has done once it rests, leaves the field or flew too long. */
	public void update() {
		body.updateData();
		centerX = body.upPosition.x;
		centerY = body.upPosition.y;
		angle = body.upDegreeAngle;
		RenderScheduler.scheduleToDrawBitmap(centerX, centerY, centerX, centerY, image, -angle, null,
				Constants.PRIORITY_WALLS_TARGETS_GROUNDS, SIZE);

		updates++;
		if (body.upLinearVelocity.length() < REST_SPEED) restUpdates++;
		else restUpdates = 0;
		if (restUpdates >= REST_UPDATES || updates >= MAX_UPDATES || centerX < GameWorld.CONST_OUT_OF_SCREEN_LEFT
				|| centerX > GameWorld.CONST_OUT_OF_SCREEN_RIGHT || centerY < GameWorld.CONST_OUT_OF_SCREEN_DOWN) {
			done = true;
		}
	}

	public static int[] explosionIds = { Constants.explosion_01, Constants.explosion_02, Constants.explosion_03,
		Constants.explosion_04, Constants.explosion_05, Constants.explosion_06, Constants.explosion_07 };
	public static final float EXPLOSION_SIZE = 200f;

	public static MyImage[][] explosion;

	public static void initializeBitmaps() {
		image = TextureManager.createImage(Constants.bullet_normal, SIZE, SIZE);
		explosion = new MyImage[explosionIds.length][1];
		for (int i = 0; i < explosion.length; i++) {
			float size = EXPLOSION_SIZE * (0.5f + 0.5f * (i + 1) / explosionIds.length);
			explosion[i][0] = TextureManager.createImage(explosionIds[i], size, size);
		}
	}
}

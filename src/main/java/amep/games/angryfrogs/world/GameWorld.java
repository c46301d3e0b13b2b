package amep.games.angryfrogs.world;

import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.Manifold;
import org.jbox2d.collision.WorldManifold;
import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.EdgeShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.contacts.Contact;

import amep.games.angryfrogs.draw.CloudImpactDrawer;
import amep.games.angryfrogs.draw.Scaler;
import amep.games.angryfrogs.draw.ScoreDrawer;
import amep.games.angryfrogs.infoinit.ScreenInfo;
import amep.games.angryfrogs.world.object.DynamicDestructibleObject;
import amep.games.angryfrogs.world.object.MyBody;
import amep.games.angryfrogs.world.object.WorldObject;

/**
 * The physics of the level: a JBox2D world with a ground at y = 0 and the walls and targets of
 * objm. World units are the reference screen's pixels, y up; the physics works in meters.
 * The play screen calls step() once a frame.
 */
public class GameWorld {

	public static final float PIXELS_PER_METER = 30f;
	public static final float GRAVITY = -10f;
	public static final float TIME_STEP = 1f / 30f;
	public static final int VELOCITY_ITERATIONS = 8;
	public static final int POSITION_ITERATIONS = 3;
	public static final float FRICTION = 0.6f;
	public static final float RESTITUTION = 0.1f;

	// An object whose whole shape is past one of these has left the game field
	public static final float CONST_OUT_OF_SCREEN_LEFT = -ScreenInfo.REFER_SCREEN_WIDTH / 2;
	public static final float CONST_OUT_OF_SCREEN_RIGHT = 8 * ScreenInfo.REFER_SCREEN_WIDTH;
	public static final float CONST_OUT_OF_SCREEN_DOWN = -ScreenInfo.REFER_SCREEN_HEIGHT / 2;

	// Impulses (N*s) below this are bodies resting on each other: they do no damage
	public static final float MIN_IMPULSE_DAMAGE = 10f;
	// From this impulse on a collision raises clouds
	public static final float HARD_IMPACT_IMPULSE = 25f;
	// A blast reaches this far (world units) for each unit of its power
	public static final float EXPLOSION_REACH_PER_POWER = 4f;

	public static World world;
	public static WorldObject ground;
	public static ObjectManager objm;

	private static WorldManifold worldManifold = new WorldManifold();

	public static void initialize() {
		objm = new ObjectManager();
		reset();
	}

	/**
	 * An empty world with its ground, for the next level.
	 */
	public static void reset() {
		world = new World(new Vec2(0, GRAVITY));
		world.setContactListener(contacts);

		ground = new WorldObject();
		BodyDef bd = new BodyDef();
		Body b = world.createBody(bd);
		EdgeShape edge = new EdgeShape();
		edge.set(new Vec2(CONST_OUT_OF_SCREEN_LEFT / PIXELS_PER_METER, 0),
				new Vec2(CONST_OUT_OF_SCREEN_RIGHT / PIXELS_PER_METER, 0));
		b.createFixture(edge, 0);
		b.setUserData(ground);
		ground.body = new MyBody(b);

		if (objm != null) objm.reset();
		CloudImpactDrawer.reset();
	}

	/**
	 * Gives the object a body of its shape (1 circle, 2 rectangle, 3 triangle pointing up) at its
	 * place, turned by angle degrees clockwise; a dynamic body's density is the object's weight.
	 */
	public static void addObjectToPhysicWorld(DynamicDestructibleObject o, boolean isDynamic, int shape, float angle) {
		BodyDef bd = new BodyDef();
		bd.type = isDynamic ? BodyType.DYNAMIC : BodyType.STATIC;
		bd.position.set(o.centerX / PIXELS_PER_METER, o.centerY / PIXELS_PER_METER);
		bd.angle = (float) -Math.toRadians(angle);
		Body b = world.createBody(bd);

		float hw = o.width / 2 / PIXELS_PER_METER;
		float hh = o.height / 2 / PIXELS_PER_METER;
		FixtureDef fd = new FixtureDef();
		if (shape == 1) {
			CircleShape circle = new CircleShape();
			circle.m_radius = hw;
			fd.shape = circle;
		} else if (shape == 3) {
			PolygonShape triangle = new PolygonShape();
			triangle.set(new Vec2[] { new Vec2(-hw, -hh), new Vec2(hw, -hh), new Vec2(0, hh) }, 3);
			fd.shape = triangle;
		} else {
			PolygonShape box = new PolygonShape();
			box.setAsBox(hw, hh);
			fd.shape = box;
		}
		fd.density = o.getWeight();
		fd.friction = FRICTION;
		fd.restitution = RESTITUTION;
		b.createFixture(fd);
		b.setUserData(o);

		o.body = new MyBody(b);
		objm.addObject(o);
	}

	/**
	 * Takes the body out of the physics; it keeps its last data.
	 */
	public static void removeBody(MyBody body) {
		if (body.body != null) {
			world.destroyBody(body.body);
			body.body = null;
		}
	}

	/**
	 * A blast of the given power at (x, y): every other object within reach is pushed away and
	 * damaged, both by the power falling linearly to nothing at the edge of the reach.
	 */
	public static void generateExplosion(WorldObject source, float x, float y, float power) {
		float reach = power * EXPLOSION_REACH_PER_POWER;
		for (int i = 0; i < objm.objects.size(); i++) {
			DynamicDestructibleObject o = objm.objects.get(i);
			if (o == source || o.body == null || o.body.body == null) continue;

			Body b = o.body.body;
			float dx = b.getPosition().x * PIXELS_PER_METER - x;
			float dy = b.getPosition().y * PIXELS_PER_METER - y;
			float distance = (float) Math.sqrt(dx * dx + dy * dy);
			if (distance >= reach) continue;

			float strength = power * (1 - distance / reach);
			if (distance > 0) {
				dx /= distance;
				dy /= distance;
			} else {
				dy = 1;
			}
			b.applyLinearImpulse(new Vec2(dx * strength, dy * strength), b.getWorldCenter());
			o.addDamage(strength);
		}
	}

	/**
	 * One frame of the level: the physics step, the bodies of what started exploding leave the
	 * physics, then every object still updated draws itself, and the clouds, the scores and the
	 * scale move on.
	 */
	public static void step() {
		world.step(TIME_STEP, VELOCITY_ITERATIONS, POSITION_ITERATIONS);

		for (int i = 0; i < objm.objects.size(); i++) {
			DynamicDestructibleObject o = objm.objects.get(i);
			if (o.exploding && o.body != null) {
				removeBody(o.body);
			}
		}
		for (int i = 0; i < objm.objects.size(); i++) {
			DynamicDestructibleObject o = objm.objects.get(i);
			if (o.canBeUpdated) {
				o.performantUpdate();
			}
		}

		CloudImpactDrawer.update();
		ScoreDrawer.update();
		Scaler.update();
	}

	/**
	 * Collisions damage both objects by their impulse, and the hard ones raise clouds where they
	 * touch.
	 */
	private static ContactListener contacts = new ContactListener() {
		public void beginContact(Contact contact) {
		}

		public void endContact(Contact contact) {
		}

		public void preSolve(Contact contact, Manifold oldManifold) {
		}

		public void postSolve(Contact contact, ContactImpulse impulse) {
			WorldObject a = (WorldObject) contact.getFixtureA().getBody().getUserData();
			WorldObject b = (WorldObject) contact.getFixtureB().getBody().getUserData();
			float total = 0;
			for (int i = 0; i < impulse.count; i++) {
				total += impulse.normalImpulses[i];
			}

			if (total >= MIN_IMPULSE_DAMAGE) {
				if (a instanceof DynamicDestructibleObject) ((DynamicDestructibleObject) a).addDamage(total);
				if (b instanceof DynamicDestructibleObject) ((DynamicDestructibleObject) b).addDamage(total);
			}
			if (total >= HARD_IMPACT_IMPULSE) {
				contact.getWorldManifold(worldManifold);
				Vec2 p = worldManifold.points[0];
				float angle = (float) Math.toDegrees(Math.atan2(worldManifold.normal.y, worldManifold.normal.x));
				CloudImpactDrawer.addNewImpact(p.x * PIXELS_PER_METER, p.y * PIXELS_PER_METER, angle, a, b);
			}
		}
	};
}

package amep.games.angryfrogs.world.object;

import org.jbox2d.common.Vec2;

import amep.games.angryfrogs.Constants;
import amep.games.angryfrogs.draw.MyImage;
import amep.games.angryfrogs.draw.renderer.RenderScheduler;
import amep.games.angryfrogs.world.GameWorld;

/**
 * A body of the world that takes damage: the images follow the damage thresholds, and past the
 * last one the object explodes and its score counts.
 */
public abstract class DynamicDestructibleObject extends WorldObject {

	/**
	 * The damage an object stands for each meter of its diagonal, by densityDamageIndex: 0 none
	 * given, 1 ice, 2 wood, 3 stone, 4 TNT, 5 normal, 6 medium and 7 heavy target.
	 */
	public static float[] DAMAGE_PER_METER = { 10f, 8f, 15f, 30f, 5f, 10f, 15f, 20f };

	public float diagonal;
	public boolean isHorizontal;

	public MyImage[] images;
	public int indexImages = 0;

	// little damage, medium damage, broken
	public float[] status_thresolds;
	public float currentDamage = 0;
	public int densityDamageIndex = 0;
	public int currentExplosionIndex = 0;
	public boolean exploding = false;

	public int score = 0;
	public int scoreToDraw = 0;

	public boolean destroyed = false;
	public boolean toBeDestroyed = false;
	public boolean outOfGameField = false;
	public boolean toDraw = true;
	public boolean canBeUpdated = true;
	public int drawPriority = Constants.PRIORITY_WALLS_TARGETS_GROUNDS;

	public Vec2 updateLinearVelocity = new Vec2();
	public float updateAngularVelocity;

	/**
	 * shape: 1 circle, 2 rectangle, 3 triangle. The thresholds grow with the size and with the
	 * toughness of densityDamageIndex, so the subclass sets that first.
	 */
	public void setObject(float x, float y, float width, float height, float angle, int shape) {
		this.centerX = x;
		this.centerY = y;
		this.width = width;
		this.height = height;
		this.angle = angle;
		this.isHorizontal = width >= height;
		this.diagonal = shape == 1 ? width : (float) Math.sqrt(width * width + height * height);

		float broken = diagonal / GameWorld.PIXELS_PER_METER * DAMAGE_PER_METER[densityDamageIndex];
		this.status_thresolds = new float[] { broken / 3, broken * 2 / 3, broken };
	}

	/**
	 * Damage from a collision or a blast. Passing the last threshold makes the object explode:
	 * it is no more drawn whole and its score is to be written.
	 */
	public void addDamage(float damage) {
		float broken = status_thresolds[status_thresolds.length - 1];
		boolean wasBroken = currentDamage > broken;
		currentDamage += damage;
		if (!wasBroken && currentDamage > broken) {
			exploding = true;
			toDraw = false;
			scoreToDraw = score;
		}
	}

	/**
	 * Takes the object out of the world: its body leaves the physics and it is drawn and updated
	 * no more.
	 */
	public void reset() {
		if (body != null) {
			GameWorld.removeBody(body);
			body = null;
		}
		toDraw = false;
		exploding = false;
		canBeUpdated = false;
	}

	public void scheduleDraw() {
		if (toDraw && !destroyed) {
			RenderScheduler.scheduleToDrawBitmap(centerX, centerY, centerX, centerY, images[indexImages], -angle, null,
					drawPriority, diagonal);
		}
	}

	public abstract void performantUpdate();

	public abstract void resetImages(boolean isForEditor);

	/** The density of its body. */
	public abstract float getWeight();
}

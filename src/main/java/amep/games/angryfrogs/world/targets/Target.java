/*
 * Base for the three target kinds. Its factory dispatches on a TYPE_ constant, then sets the score
 * and draw priority. The static bitmap methods build or drop each subclass's shared explosion
 * frames, and the scaling fields here feed their initializeBitmaps.
 */
package amep.games.angryfrogs.world.targets;

import amep.games.angryfrogs.Constants;
import amep.games.angryfrogs.world.object.DynamicDestructibleObject;

public abstract class Target extends DynamicDestructibleObject {

	public static final int TYPE_NORMAL = 10;

	public static final int TYPE_HEAVY = 11;

	public static final int TYPE_MEDIUM= 13;

	public static final float WEIGHT_NORMAL = 1;

	public static int textScoreDimension = 50;

	/**
	 * Number of explosion frames each subclass builds; the three fields below set frame i's scale
	 * to startImages + min(i·incImages, maxIncImages).
	 */
	public static int totalExplosionImages = 18;

	public static float startImages = 0.3f;

	public static float incImages = 0.2f;

	public static float maxIncImages = 2.5f;

	public boolean scoreStarted=false;

	public Target() {
		scoreStarted=false;
	}


	/**
	 * Scores by type are normal 20000, medium 30000 and heavy 50000. The priority is set after the
	 * subclass factory has run, so it replaces any value set there.
	 */
	public static Target createTarget(int type, int figureType, float x, float y, float width, float height, float angle ) {
		Target s = null;

		if (type == TYPE_NORMAL) {
			s = NormalTarget.createTarget(figureType, x, y,	width, height, angle );
			s.score = 20000;
		} else if (type == TYPE_HEAVY) {
			s = HeavyTarget.createTarget(figureType, x,	y, width, height, angle );
			s.score = 50000;
		} else if (type == TYPE_MEDIUM ) {
			s = MediumTarget.createTarget(figureType, x,	y, width, height, angle );
			s.score = 30000;
		}
		
		s.drawPriority = Constants.PRIORITY_WALLS_TARGETS_GROUNDS;

		return s;
	}

	public static void initializeBitmaps() {
		NormalTarget.initializeBitmaps();
		HeavyTarget.initializeBitmaps();
		MediumTarget.initializeBitmaps();
	}

	/**
	 * Does the same as initializeBitmaps and rebuilds all three frame arrays.
	 */
	public static void createTextures() {
		NormalTarget.initializeBitmaps();
		HeavyTarget.initializeBitmaps();
		MediumTarget.initializeBitmaps();
	}

	/**
	 * After this call, initializeBitmaps must run again before an exploding target is drawn.
	 */
	public static void deleteBitmaps() {
		NormalTarget.cloudExplosion = null;
		HeavyTarget.cloudExplosion = null;
		MediumTarget.cloudExplosion = null;
	}

	/**
	 * Returns the TYPE_* constant of the given target, or -1 if unknown.
	 */
	public static int getTargetType(Target t)
	{
		// The three classes are siblings, so the order of the tests does not change the result.
		int type=-1;
		
		if (t instanceof NormalTarget)
					type = TYPE_NORMAL;
				else 
		if (t instanceof HeavyTarget)
					type = TYPE_HEAVY;
				else
		if (t instanceof MediumTarget)
					type= TYPE_MEDIUM;
		
		return type;
	}
	
	@Override
	public abstract void resetImages(boolean render_for_editor);

	public abstract float getWeight();

	
	
}

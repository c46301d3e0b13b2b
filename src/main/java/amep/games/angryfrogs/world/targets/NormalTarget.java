/*
 * Builds normal targets and runs their per-frame behaviour. Creation picks stage images for the
 * shape and adds a physics body. Updates mirror the body into the object's fields, step toward
 * destruction after it leaves the field, draw the image for the current damage, and animate the
 * shared explosion cloud once the target explodes.
 */
package amep.games.angryfrogs.world.targets;

import amep.games.angryfrogs.Constants;
import amep.games.angryfrogs.GameHandler;
import amep.games.angryfrogs.draw.MyImage;
import amep.games.angryfrogs.draw.ScoreDrawer;
import amep.games.angryfrogs.draw.TextureManager;
import amep.games.angryfrogs.draw.renderer.RenderScheduler;
import amep.games.angryfrogs.world.GameWorld;

public class NormalTarget extends Target {

	/**
	 * Base size of the explosion cloud before scaling; the target's own size is passed to
	 * createTarget.
	 */
	public final static int TARGET_WIDTH = 60;

	public final static int TARGET_HEIGHT = 60;

	public static int[] imagesIdRect = new int[] {Constants.green_target_normal,Constants.green_target_medium, Constants.green_target_heavy };

	public static int[] imagesIdCircle = new int[] { Constants.green_target_normal,Constants.green_target_medium, Constants.green_target_heavy };

	public static int[] imagesIdTriangle = new int[] {   Constants.green_target_normal, Constants.green_target_medium,  Constants.green_target_heavy}; 

	public static int[] imagesIdCloud = new int[] { Constants.cloud_expl } ; 
	
	/**
	 * One array for all normal targets, filled by initializeBitmaps; drawing an exploding target
	 * reads its length.
	 */
	public static MyImage[] cloudExplosion;

	public int indexExplodeImages=0;
	
	protected NormalTarget() {
		super();
		densityDamageIndex = 5;
	}

	
	/**
	 * Builds a new instance outside NTPool, so each call also creates new images and a new physics
	 * body.
	 */
	public static Target createTarget(int figureType, float x, float y, float width, float height, float angle ) {
		NormalTarget s = new NormalTarget();

		s.setObject(x, y, width, height, angle, figureType);

		int[] array_images = null;

		// 1 = circle, 2 = rectangle, 3 = triangle
		if (figureType == 1) {
			array_images = imagesIdCircle;
		} else if (figureType == 2) {
			array_images = imagesIdRect;
		} else if (figureType == 3) {
			array_images = imagesIdTriangle;
		}

		s.images = TextureManager.createImage(array_images, width, height);

		GameWorld.addObjectToPhysicWorld(s, true, figureType,s.angle);

		return s;
	}

	@Override
	public void resetImages(boolean render_for_editor) {
		for (int i = 0; i < images.length; i++) {
			TextureManager.resetImage(images[i], width, height);
		}
	}

	public static void initializeBitmaps() {
		// The scale is 0.3 + min(0.2·i, 2.5) with Target's starting values. Frame 0 is about
		// 18×18, frame 12 about 162×162, and from frame 13 the size holds near 168×168.
		cloudExplosion = new MyImage[totalExplosionImages];

		for (int i = 0; i < cloudExplosion.length; i++) {

			float inc = i * incImages;

			if (inc > maxIncImages)
				inc = maxIncImages;

			int width = (int) ((startImages + inc) * TARGET_WIDTH);
			int height = (int) ((startImages + inc) * TARGET_HEIGHT);

			cloudExplosion[i] = TextureManager.createImage(imagesIdCloud[0], width, height);

		}
	}
	
	@Override
	public float getWeight() {
		return Constants.WEIGHT_TARGET_NORMAL;
	}


	@Override
	public void scheduleDraw() {
		super.scheduleDraw();

		// The index moves forward by one per call, so the cloud plays over 18 calls by default;
		// the score is written on the first.
		if (exploding) {
			if (indexExplodeImages < cloudExplosion.length) {
				if (!scoreStarted) {
					ScoreDrawer.writeScore(score, 0, centerX, centerY);
					scoreStarted = true;
				}

				RenderScheduler.scheduleToDrawBitmap(centerX, centerY,
						centerX, centerY,
						cloudExplosion[indexExplodeImages],
						0f, null, Constants.PRIORITY_CLOUDS_EFFECT_WORLD_OBJECT,diagonal);
				indexExplodeImages++;
			}
		}

		// Kept after the increment so the last frame and the stop flag land in the same call.
		if (exploding) {
			if (indexExplodeImages >= cloudExplosion.length) {
				canBeUpdated = false;
			}
		}
	}
	
	@Override
	public void performantUpdate() {
		// Reset happens one call after the request, and out-of-field becomes a request only on the
		// call after it is detected.
		if (toBeDestroyed) {
			reset();
			destroyed = true;
		}

		if (outOfGameField) {
			toBeDestroyed = true;
		}

		if (null != body) {
			// Position, angle and velocities come from the body's cached values, which are
			// refreshed here only in game mode 1.
			if(GameHandler.mCurrGameMode == 1)
				body.updateData();
			
			angle = body.upDegreeAngle;

			centerX = body.upPosition.x;
			centerY = body.upPosition.y;

			updateLinearVelocity.x = body.upLinearVelocity.x;
			updateLinearVelocity.y = body.upLinearVelocity.y;

			updateAngularVelocity = body.upAngularVelocity;
		}

		if (body != null) {
			// Subtracting or adding the diagonal keeps a partly visible target in play; there is
			// no upper limit.
			if ((centerX + diagonal < GameWorld.CONST_OUT_OF_SCREEN_LEFT)
					|| (centerX - diagonal > GameWorld.CONST_OUT_OF_SCREEN_RIGHT)
					|| (centerY + diagonal < GameWorld.CONST_OUT_OF_SCREEN_DOWN)) {
				outOfGameField = true;
			}
		}

		if (status_thresolds != null) {
			// Picks the first stage whose threshold exceeds the damage, falling back to the last.
			// With thresholds 10, 20, 30, damage 25 gives stage 2.
			indexImages = status_thresolds.length - 1;

			for (int j = 0; j < status_thresolds.length; j++) {
				if (currentDamage < status_thresolds[j]) {
					indexImages = j;
					break;
				}

			}

			if (toDraw && !destroyed) {               
				RenderScheduler.scheduleToDrawBitmap(centerX, centerY, centerX, centerY, images[indexImages], -angle, null, drawPriority,diagonal);
			}

			if (exploding) {
				if (indexExplodeImages < cloudExplosion.length) {
					if (!scoreStarted) {
						ScoreDrawer.writeScore(score, 0, centerX, centerY);
						scoreStarted = true;
					}

					RenderScheduler.scheduleToDrawBitmap(centerX, centerY,
							centerX, centerY,
							cloudExplosion[indexExplodeImages],
							0f, null, Constants.PRIORITY_CLOUDS_EFFECT_WORLD_OBJECT,diagonal);
					indexExplodeImages++;
				}
			}

			if (exploding) {
				if (indexExplodeImages >= cloudExplosion.length) {
					canBeUpdated = false;
				}
			}
		}
	}
}

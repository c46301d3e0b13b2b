/*
 * Builds medium targets and runs their per-frame behaviour. The factory gives each target stage
 * images and a physics body. Each update pulls pose and velocity from the body, tracks leaving the
 * field and destruction, draws the image matching the damage, and plays the shared explosion
 * frames until they run out.
 */
package amep.games.angryfrogs.world.targets;

import amep.games.angryfrogs.Constants;
import amep.games.angryfrogs.GameHandler;
import amep.games.angryfrogs.draw.MyImage;
import amep.games.angryfrogs.draw.ScoreDrawer;
import amep.games.angryfrogs.draw.TextureManager;
import amep.games.angryfrogs.draw.renderer.RenderScheduler;
import amep.games.angryfrogs.world.GameWorld;

public class MediumTarget extends Target {
	/**
	 * Only used to size the explosion frames in initializeBitmaps, not the target itself.
	 */
	public final static int TARGET_WIDTH = 90;
	public final static int TARGET_HEIGHT = 90;

	public static int[] imagesIdRect = new int[] { 
			Constants.red_target_normal,
			Constants.red_target_medium,
			Constants.red_target_heavy };

	public static int[] imagesIdCircle = new int[] { Constants.red_target_normal,
		Constants.red_target_medium,
		Constants.red_target_heavy};

	public static int[] imagesIdTriangle = new int[] { Constants.red_target_normal,
		Constants.red_target_medium,
		Constants.red_target_heavy};

	public static int[] imagesIdCloud = new int[] { Constants.cloud_expl }; 

	/**
	 * Static and shared by all medium targets; it must be built by initializeBitmaps before any of
	 * them explodes.
	 */
	public static MyImage[] cloudExplosion;

	public int indexExplodeImages = 0;

	protected MediumTarget() {
		super();
		densityDamageIndex = 6;

	}


	/**
	 * Makes a new object rather than taking one from MTPool, and registers it with the physics
	 * world straight away.
	 */
	public static Target createTarget(int figureType, float x, float y, float width, float height , float angle) {
		MediumTarget s = new MediumTarget();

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
		// Each frame is scaled by 0.3 + min(0.2·i, 2.5) with Target's starting values. Frame 0 is
		// about 27×27, frame 12 about 243×243, and frames 13 to 17 all stay near 252×252.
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
		return Constants.WEIGHT_TARGET_MEDIUM;
	}

	@Override
	public void scheduleDraw() {
		super.scheduleDraw();

		// One cloud frame per call at the target's centre, unrotated; the score is written only
		// with the first.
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

		// Because this follows the increment, canBeUpdated turns false in the same call that draws
		// the final frame.
		if (exploding) {
			if (indexExplodeImages >= cloudExplosion.length) {
				canBeUpdated = false;
			}
		}
	}

	@Override
	public void performantUpdate() {
		// toBeDestroyed is tested before outOfGameField is turned into it, so leaving the field
		// leads to reset() two calls later at the earliest.
		if (toBeDestroyed) {
			reset();
			destroyed = true;
		}

		if (outOfGameField) {
			toBeDestroyed = true;
		}

		if (null != body) {
			// Outside game mode 1 the body's cached values are not refreshed here and are copied
			// as they stand.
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
			// The target counts as out only once its centre is a full diagonal beyond the left,
			// right or bottom limit.
			if ((centerX + diagonal < GameWorld.CONST_OUT_OF_SCREEN_LEFT)
					|| (centerX - diagonal > GameWorld.CONST_OUT_OF_SCREEN_RIGHT)
					|| (centerY + diagonal < GameWorld.CONST_OUT_OF_SCREEN_DOWN)) {
				outOfGameField = true;
			}
		}

		if (status_thresolds != null) {
			// Defaults to the last stage and takes the first j whose threshold the damage has not
			// yet reached. Damage equal to a threshold moves past it: with 10 and 20, damage 10
			// gives stage 1.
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

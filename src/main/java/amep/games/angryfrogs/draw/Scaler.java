/*
 * Holds the zoom factor and eases it toward a target set by goTo, one step per update call. After
 * each update the factor is always clamped between MIN_SCALE and MAX_SCALE. Starting values come
 * from Scroller, and the lower bound comes from ScreenInfo.
 */
package amep.games.angryfrogs.draw;

import amep.games.angryfrogs.infoinit.ScreenInfo;
import amep.games.angryfrogs.world.GameWorld;

public class Scaler {
	public static float INC_SCALE;
	private static float scaleFactor;
	private static float scaleFactorByUser;
	private static float MAX_SCALE;
	public static float MAX_LEVEL_SCALE;
	public static float minScaleX;
	public static float minScaleY;
	public static float MIN_SCALE; 
	public static final float DEFAULT_INITIAL_SCALE = 1F/2F;
	public static final float NUMBER_UPDATES_FOR_SCALE = 12;
	public static float toScale;
	public static boolean isToScale;
	
	static {
		scaleFactor = Scroller.getFinalScale();
		scaleFactorByUser = Scroller.getFinalScale();
		MAX_SCALE = 0.6f;
		MAX_LEVEL_SCALE = 0.5f;
		MIN_SCALE = ScreenInfo.DEVICE_SCREEN_WIDTH / (8.0f*ScreenInfo.REFER_SCREEN_WIDTH) / ScreenInfo.SCREEN_RATIO_HEIGHT;
		toScale = 1;
		isToScale = false;
	}

	public static void update() {
		if(isToScale) {
			// isToScale is raised only by goTo, which sets INC_SCALE first; a target below
			// MIN_SCALE, or equal to the current value, just ends the move.
			if(scaleFactor < toScale && toScale>=MIN_SCALE) {	//Zoom in
				float diff = toScale-scaleFactor;
				// The last step snaps to the target when under one increment remains.
				if(diff<INC_SCALE) {
					scaleFactor = toScale;
					isToScale = false;
				}
				else {
					scaleFactor += INC_SCALE;
				}
			} 
			else if(scaleFactor > toScale && toScale>=MIN_SCALE) {	//Zoom out
				float diff = scaleFactor-toScale;
				if(diff<INC_SCALE) {
					scaleFactor = toScale;
					isToScale = false;
				}
				else {
					scaleFactor -= INC_SCALE;
				}
			} 
			else {
				isToScale = false;
			}
		}
		
		if(scaleFactor>MAX_SCALE) {
			scaleFactor = MAX_SCALE;
		}
		else if(scaleFactor<MIN_SCALE) {
			scaleFactor = MIN_SCALE;
		}
	}

	public static float getScaleFactor() {
		return scaleFactor;
	}

	public static void setScaleFactor(float scaleFactor) {
		Scaler.scaleFactor = scaleFactor;
	}

	public static float getMAX_SCALE() {
		return MAX_SCALE;
	}

	public static void setMAX_SCALE(float max_scale) {
		MAX_SCALE = max_scale;
	}

	public static float getMIN_SCALE() {
		return MIN_SCALE;
	}

	public static void setMIN_SCALE(float min_scale) {
		MIN_SCALE = min_scale;
	}
	
	public static float getScaleFactorByUser() {
		return scaleFactorByUser;
	}

	public static void setScaleFactorByUser(float scaleFactorByUser) {
		Scaler.scaleFactorByUser = scaleFactorByUser;
	}

	public static float getInitialScale() {
		// Takes the smaller of the height and width ratios against the farthest object's
		// coordinates.
		return Math.min(ScreenInfo.DEVICE_SCREEN_HEIGHT / GameWorld.objm.getLastObjectY() / ScreenInfo.SCREEN_RATIO_HEIGHT, ScreenInfo.DEVICE_SCREEN_WIDTH / GameWorld.objm.getLastObjectX() / ScreenInfo.SCREEN_RATIO_HEIGHT);
	}

	public static void goTo(float scale) {
		isToScale = true;
		toScale = scale;
		// Splits the distance into NUMBER_UPDATES_FOR_SCALE steps, so 0.5 to 0.2 moves 0.025 per
		// update over about 12 updates.
		INC_SCALE = Math.abs(getScaleFactor()-scale) / NUMBER_UPDATES_FOR_SCALE;
	}
	
	public static void stopScaling() {
		isToScale = false;
	}
}

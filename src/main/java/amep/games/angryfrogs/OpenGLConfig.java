/*
 * Holds the rendering settings as global, mutable static fields: a selected configuration number,
 * the bitmap format, GL state values and feature flags. setCustomConfig chooses the configuration
 * number from the device model. setConfig then restores the bitmap format, the GL parameters and
 * four flags to their defaults, and overrides some of them for that number. setCustomConfig
 * therefore has to run before setConfig for the device choice to take effect.
 */
package amep.games.angryfrogs;

import android.graphics.Bitmap;
import android.os.Build;

import javax.microedition.khronos.opengles.GL10;

public class OpenGLConfig {
	
	/**
	 * setConfig compares currentConfig against these numbers by value, so each number must stay
	 * distinct for its branch to be reachable.
	 */
	public static int
		CONFIG_00 = 0, 
		CONFIG_01 = 1, 
		CONFIG_02 = 2, 
		CONFIG_03 = 3,
		CONFIG_04 = 4,
		CONFIG_05 = 5,
		CONFIG_06 = 6,
		CONFIG_07 = 7,
		CONFIG_SAMSUNG = 8,
		CONFIG_AND_ON_VOGUE = 9;	// "Full Android on Vogue" build
	
	/**
	 * CONFIG_00 matches none of the branches in setConfig, so this starting value leaves every
	 * default in place.
	 */
	public static int currentConfig = CONFIG_00;

	// set config values
	// BITMAP_RESOLUTION = RGB_565, ARGB_8888, ARGB_4444, ALPHA_8
	public static Bitmap.Config VALUE_BITMAP_RESOLUTION = Bitmap.Config.RGB_565;
	
	// initial texture parameters 
	public static int VALUE_MATRIX_MODE = GL10.GL_PROJECTION;
	public static int VALUE_SHADE_MODEL = GL10.GL_FLAT;
	public static int VALUE_BLEND_FUNC_01 = GL10.GL_ONE;
	public static int VALUE_BLEND_FUNC_02 = GL10.GL_ONE_MINUS_SRC_ALPHA;
	public static int VALUE_HINT_01 = GL10.GL_PERSPECTIVE_CORRECTION_HINT;
	public static int VALUE_HINT_02 = GL10.GL_FASTEST;
	public static int VALUE_MIN_FILTER = GL10.GL_NEAREST;
	public static int VALUE_MAG_FILTER = GL10.GL_NEAREST;
	public static int VALUE_WRAP_S = GL10.GL_CLAMP_TO_EDGE;
	public static int VALUE_WRAP_T = GL10.GL_CLAMP_TO_EDGE;
	public static int VALUE_ENV_MODE = GL10.GL_MODULATE;

	public static boolean DITHERING = false;
	public static boolean LIGHTING = false;
	public static boolean MIPMAPPING = true;
	public static boolean ENABLE_DRAW_TEXTURE = true;
	public static boolean USE_GL11 = false;
	
	public static GL10 currGl;
	
	// OTHER VARIABLE
	public static boolean supportVBO = false;
	public static boolean supportDrawTexture = false;
	
	
	/**
	 * The method starts from CONFIG_00 on each call, so a choice from an earlier call never
	 * carries over. Only the model string switches the value, and the Samsung branch changes
	 * nothing, so this method never selects CONFIG_SAMSUNG.
	 */
	public static void setCustomConfig() {
		currentConfig = CONFIG_00;
		
		if ("Full Android on Vogue".equals(Build.MODEL)) {
			currentConfig = CONFIG_AND_ON_VOGUE;
		}
		else if ("Samsung".equals(Build.MANUFACTURER)) {
			// Samsung devices keep the default configuration
		}
	}
	
	// resets every value to its default, then applies the current configuration
	public static void setConfig() {
		// The defaults are assigned again here instead of relying on the field initializers, so a
		// runtime switch never keeps flags from the previous configuration. For example, after
		// CONFIG_01 turns ENABLE_DRAW_TEXTURE off, selecting CONFIG_02 turns it back on.
		VALUE_BITMAP_RESOLUTION = Bitmap.Config.RGB_565;

		VALUE_MATRIX_MODE = GL10.GL_PROJECTION;
		VALUE_SHADE_MODEL = GL10.GL_FLAT;
		VALUE_BLEND_FUNC_01 = GL10.GL_ONE;
		VALUE_BLEND_FUNC_02 = GL10.GL_ONE_MINUS_SRC_ALPHA;
		VALUE_HINT_01 = GL10.GL_PERSPECTIVE_CORRECTION_HINT;
		VALUE_HINT_02 = GL10.GL_FASTEST;
		VALUE_MIN_FILTER = GL10.GL_NEAREST;
		VALUE_MAG_FILTER = GL10.GL_NEAREST;
		VALUE_WRAP_S = GL10.GL_CLAMP_TO_EDGE;
		VALUE_WRAP_T = GL10.GL_CLAMP_TO_EDGE;
		VALUE_ENV_MODE = GL10.GL_MODULATE;

		DITHERING = false;
		ENABLE_DRAW_TEXTURE = true;
		LIGHTING = false;
		MIPMAPPING = true;
		
		// Each branch pairs a bitmap format with mipmapping on or off, and CONFIG_01 and
		// CONFIG_SAMSUNG also turn off draw-texture. A number outside 1 to 9 matches no branch and
		// keeps the defaults set above.
		if (currentConfig == CONFIG_01) {
			VALUE_BITMAP_RESOLUTION = Bitmap.Config.RGB_565;
			MIPMAPPING = false;
			ENABLE_DRAW_TEXTURE = false;
		}
		else if (currentConfig == CONFIG_02) {
			VALUE_BITMAP_RESOLUTION = Bitmap.Config.ARGB_8888;
			MIPMAPPING = true;
		}
		else if (currentConfig == CONFIG_03) {
			VALUE_BITMAP_RESOLUTION = Bitmap.Config.ARGB_8888;
			MIPMAPPING = false;
		}
		else if (currentConfig == CONFIG_04) {
			VALUE_BITMAP_RESOLUTION = Bitmap.Config.ARGB_4444;
			MIPMAPPING = true;
		}
		else if (currentConfig == CONFIG_05) {
			VALUE_BITMAP_RESOLUTION = Bitmap.Config.ARGB_4444;
			MIPMAPPING = false;
		}
		else if (currentConfig == CONFIG_06) {
			VALUE_BITMAP_RESOLUTION = Bitmap.Config.ALPHA_8;
			MIPMAPPING = true;
		}
		else if (currentConfig == CONFIG_07) {
			VALUE_BITMAP_RESOLUTION = Bitmap.Config.ALPHA_8;
			MIPMAPPING = false;
		}		
		else if (currentConfig == CONFIG_SAMSUNG) {
			VALUE_BITMAP_RESOLUTION = Bitmap.Config.RGB_565;
			MIPMAPPING = false;
			ENABLE_DRAW_TEXTURE = false;
		}	
		else if (currentConfig == CONFIG_AND_ON_VOGUE) {
			VALUE_BITMAP_RESOLUTION = Bitmap.Config.RGB_565;
			MIPMAPPING = false;
		}	
	}

}

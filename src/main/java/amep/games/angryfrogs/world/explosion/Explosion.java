package amep.games.angryfrogs.world.explosion;

import amep.games.angryfrogs.Constants;
import amep.games.angryfrogs.draw.MyImage;
import amep.games.angryfrogs.draw.TextureManager;
import amep.games.angryfrogs.draw.renderer.RenderScheduler;
import amep.games.angryfrogs.world.walls.Wall;

/**
 * A wall breaking: its pieces start spread over the wall, fly away from its center, fall, turn
 * and shrink, one frame per scheduleDraw. The frames are shared by every wall; each wall keeps
 * its own start offsets and output array.
 */
public class Explosion {

	// Walls whose longer side is up to SIZE_LIMITS[t] take the frames of type t, longer ones the last type
	public static final float[] SIZE_LIMITS = { 60f, 140f };
	public static final float GRAVITY = 0.8f;
	public static final float SPIN = 12f;

	// [type][frame]
	public MyImage[][] frames;
	public int pieces;
	public float speed;

	public Explosion(int imageId, int pieces, int numberFrames, float pieceSize, float speed) {
		this.pieces = pieces;
		this.speed = speed;
		frames = new MyImage[SIZE_LIMITS.length + 1][numberFrames];
		for (int t = 0; t < frames.length; t++) {
			for (int f = 0; f < numberFrames; f++) {
				// bigger walls break in bigger pieces, and the pieces shrink while they fly
				float size = pieceSize * (1f + t * 0.5f) * (1f - 0.6f * f / numberFrames);
				frames[t][f] = TextureManager.createImage(imageId, size, size);
			}
		}
	}

	/**
	 * Per piece: x, y (from the wall's center), angle, x speed, y speed.
	 */
	public float[][] initOutputArray() {
		return new float[pieces][5];
	}

	/**
	 * The pieces lie on a grid of columns over the width, rows over the height.
	 */
	public float[] getCorrectXStartExplosionIndex(float width) {
		int columns = (int) Math.ceil(Math.sqrt(pieces));
		float[] start = new float[pieces];
		for (int i = 0; i < pieces; i++) {
			start[i] = width * (((i % columns) + 0.5f) / columns - 0.5f);
		}
		return start;
	}

	public float[] getCorrectYStartExplosionIndex(float height) {
		int columns = (int) Math.ceil(Math.sqrt(pieces));
		int rows = (pieces + columns - 1) / columns;
		float[] start = new float[pieces];
		for (int i = 0; i < pieces; i++) {
			start[i] = height * (((i / columns) + 0.5f) / rows - 0.5f);
		}
		return start;
	}

	public int getCorrectExplosionIndex(float width, float height) {
		float size = Math.max(width, height);
		for (int t = 0; t < SIZE_LIMITS.length; t++) {
			if (size <= SIZE_LIMITS[t]) return t;
		}
		return SIZE_LIMITS.length;
	}

	/**
	 * Draws frame indexCounter of the pieces around the wall and returns the output array, or null
	 * once every frame has been drawn.
	 */
	public float[][] scheduleDraw(Wall w, int indexType, int indexCounter, float[] startX, float[] startY, float[][] output) {
		MyImage[] f = frames[indexType];
		if (indexCounter >= f.length) return null;

		for (int i = 0; i < pieces; i++) {
			float[] p = output[i];
			if (indexCounter == 0) {
				p[0] = startX[i];
				p[1] = startY[i];
				p[2] = 0;
				// away from the center; a piece on the center flies up
				float d = (float) Math.sqrt(startX[i] * startX[i] + startY[i] * startY[i]);
				p[3] = d > 0 ? speed * startX[i] / d : 0;
				p[4] = d > 0 ? speed * startY[i] / d : speed;
			} else {
				p[0] += p[3];
				p[1] += p[4];
				p[4] -= GRAVITY;
				p[2] += i % 2 == 0 ? SPIN : -SPIN;
			}
			float x = w.centerX + p[0];
			float y = w.centerY + p[1];
			RenderScheduler.scheduleToDrawBitmap(x, y, x, y, f[indexCounter], p[2], null,
					Constants.PRIORITY_CLOUDS_EFFECT_WORLD_OBJECT, f[indexCounter].width);
		}
		return output;
	}
}

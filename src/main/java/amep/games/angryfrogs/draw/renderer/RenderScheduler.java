package amep.games.angryfrogs.draw.renderer;

import javax.microedition.khronos.opengles.GL10;

import amep.games.angryfrogs.draw.FixImage;
import amep.games.angryfrogs.draw.MyImage;
import amep.games.angryfrogs.draw.Scaler;
import amep.games.angryfrogs.draw.Scroller;
import amep.games.angryfrogs.infoinit.ScreenInfo;

/**
 * The images to draw in this frame, queued by priority. The world's step fills the queue and the
 * renderer's thread empties it with drawAll, each holding the lock on RenderScheduler.class: the
 * lower priorities are drawn first.
 */
public class RenderScheduler {

	public static final int NUMBER_PRIORITIES = 4;
	public static final int INITIAL_SIZE = 64;

	public static class Draw {
		public MyImage image;
		public float x, y, angle;
		public float red, green, blue, alpha;
	}

	public static Draw[][] queue;
	public static int[] size;

	public static void initialize() {
		queue = new Draw[NUMBER_PRIORITIES][INITIAL_SIZE];
		for (int p = 0; p < NUMBER_PRIORITIES; p++) {
			for (int i = 0; i < INITIAL_SIZE; i++) {
				queue[p][i] = new Draw();
			}
		}
		size = new int[NUMBER_PRIORITIES];
	}

	/**
	 * Queues the image centered between (x, y) and (x2, y2), world coordinates, turned by angle
	 * degrees. color is {red, green, blue, alpha}, or null for the image's own. An image farther
	 * than diagonal out of the view is left out.
	 */
	public static void scheduleToDrawBitmap(float x, float y, float x2, float y2, MyImage image, float angle,
			float[] color, int priority, float diagonal) {
		float cx = (x + x2) / 2;
		float cy = (y + y2) / 2;

		float scale = Scaler.getScaleFactor() * ScreenInfo.SCREEN_RATIO_HEIGHT;
		if (cx + diagonal < Scroller.x || cx - diagonal > Scroller.x + ScreenInfo.DEVICE_SCREEN_WIDTH / scale
				|| cy + diagonal < Scroller.y || cy - diagonal > Scroller.y + ScreenInfo.DEVICE_SCREEN_HEIGHT / scale) {
			return;
		}

		// A full queue grows by its initial size
		if (size[priority] >= queue[priority].length) {
			Draw[] bigger = new Draw[queue[priority].length + INITIAL_SIZE];
			for (int i = 0; i < bigger.length; i++) {
				bigger[i] = i < queue[priority].length ? queue[priority][i] : new Draw();
			}
			queue[priority] = bigger;
		}

		Draw d = queue[priority][size[priority]];
		d.image = image;
		d.x = cx;
		d.y = cy;
		d.angle = angle;
		if (color != null) {
			d.red = color[0];
			d.green = color[1];
			d.blue = color[2];
			d.alpha = color[3];
		} else {
			d.red = image.red;
			d.green = image.green;
			d.blue = image.blue;
			d.alpha = image.alpha;
		}
		size[priority]++;
	}

	/**
	 * Draws the queue through the images' grid rows in the view of Scroller and Scaler, then
	 * empties it. Images whose texture is not loaded are skipped.
	 */
	public static void drawAll(GL10 gl) {
		float scale = Scaler.getScaleFactor() * ScreenInfo.SCREEN_RATIO_HEIGHT;
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glScalef(scale, scale, 1f);
		gl.glTranslatef(-Scroller.x, -Scroller.y, 0f);

		int boundTexture = -1;
		for (int p = 0; p < NUMBER_PRIORITIES; p++) {
			for (int i = 0; i < size[p]; i++) {
				Draw d = queue[p][i];
				FixImage fx = d.image.fx;
				if (fx.fixImageLoaded && fx.texture.loaded) {
					if (fx.texture.textureId != boundTexture) {
						boundTexture = fx.texture.textureId;
						gl.glBindTexture(GL10.GL_TEXTURE_2D, boundTexture);
					}
					// The blend function takes colours multiplied by their alpha
					gl.glColor4f(d.red * d.alpha, d.green * d.alpha, d.blue * d.alpha, d.alpha);
					gl.glPushMatrix();
					gl.glTranslatef(d.x, d.y, 0f);
					gl.glRotatef(d.angle, 0f, 0f, 1f);
					gl.glScalef(d.image.scaleWidth, d.image.scaleHeight, 1f);
					fx.grid.drawStrip(gl, fx.row);
					gl.glPopMatrix();
				}
				d.image = null;
			}
			size[p] = 0;
		}
	}
}

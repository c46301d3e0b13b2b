/*
 * initialize makes the single renderer, which the view runs on its GL thread. On surface creation
 * it stores the GL object and the capability flags in OpenGLConfig before setting the GL state. On
 * a size change it maps one unit to one pixel. Each frame it clears to black, then draws under the
 * scheduler's lock, so the main thread's tick cannot refill the queue mid-draw.
 */
package amep.games.angryfrogs.draw;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import amep.games.angryfrogs.OpenGLConfig;
import amep.games.angryfrogs.draw.renderer.RenderScheduler;

import android.opengl.GLSurfaceView;

/**
 * The renderer of the game view: it applies the device's GL profile, loads the textures when
 * the surface is made and draws what the world queued each frame.
 */
public class ScreenManager implements GLSurfaceView.Renderer {

	/**
	 * This stays null until initialize runs, and GameViewHandler.start hands it to the view, so
	 * initialize must come first.
	 */
	public static ScreenManager renderer;

	public static void initialize() {
		renderer = new ScreenManager();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// The GL object is stored before the config calls run.
		OpenGLConfig.currGl = gl;
		OpenGLConfig.setCustomConfig();
		OpenGLConfig.setConfig();
		String extensions = gl.glGetString(GL10.GL_EXTENSIONS);
		// VBOs need the GL11 interface as well as the extension. A null extension string turns off
		// both flags.
		OpenGLConfig.supportVBO = gl instanceof GL11 && extensions != null && extensions.contains("vertex_buffer_object");
		OpenGLConfig.supportDrawTexture = extensions != null && extensions.contains("draw_texture");

		gl.glHint(OpenGLConfig.VALUE_HINT_01, OpenGLConfig.VALUE_HINT_02);
		gl.glShadeModel(OpenGLConfig.VALUE_SHADE_MODEL);
		if (OpenGLConfig.DITHERING) gl.glEnable(GL10.GL_DITHER);
		else gl.glDisable(GL10.GL_DITHER);
		if (OpenGLConfig.LIGHTING) gl.glEnable(GL10.GL_LIGHTING);
		else gl.glDisable(GL10.GL_LIGHTING);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(OpenGLConfig.VALUE_BLEND_FUNC_01, OpenGLConfig.VALUE_BLEND_FUNC_02);
		gl.glClearColor(0f, 0f, 0f, 1f);

		// Textures are loaded here because a new surface comes with a new GL context, and texture
		// names from an earlier context are gone.
		TextureManager.loadAllTextures(gl);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(OpenGLConfig.VALUE_MATRIX_MODE);
		gl.glLoadIdentity();
		// (0,0) is the bottom left and one unit is one pixel, so drawAll's scale maps world units
		// to pixels.
		gl.glOrthof(0, width, 0, height, -1, 1);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		synchronized (RenderScheduler.class) {
			RenderScheduler.drawAll(gl);
		}
	}
}

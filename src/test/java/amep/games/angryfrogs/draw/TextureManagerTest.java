/*
 * Checks TextureManager's image scaling, its bitmap creation, and the upload and release of
 * textures, using a dynamic proxy for GL10 and GL11 that records every call. The proxy fills the
 * output array of each glGen* call with increasing names, so loaded textures get ids above 0 and
 * deletions can be told apart. One scheduled image is also drawn through RenderScheduler to check
 * where its quad starts in the grid.
 */
package amep.games.angryfrogs.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import amep.games.angryfrogs.Constants;
import amep.games.angryfrogs.OpenGLConfig;
import amep.games.angryfrogs.R;
import amep.games.angryfrogs.draw.renderer.RenderScheduler;
import amep.games.angryfrogs.infoinit.SystemInfo;
import android.graphics.Bitmap;

@RunWith(RobolectricTestRunner.class)
public class TextureManagerTest {

	// GL calls as "name arg0 arg1 ..."; the names a glGen* hands out count from 1
	private List<String> calls = new ArrayList<String>();
	/**
	 * The last GL name handed out; it is incremented before use, so the first name is 1.
	 */
	private int lastName = 0;

	private GL10 recordingGl() {
		return (GL10) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { GL10.class, GL11.class },
				(proxy, m, args) -> {
					StringBuilder call = new StringBuilder(m.getName());
					// glGen* calls write the next name into args[1] at offset args[2], the place
					// where GL returns generated names.
					if (m.getName().startsWith("glGen")) ((int[]) args[1])[(Integer) args[2]] = ++lastName;
					for (int i = 0; args != null && i < args.length; i++) {
						// Arrays are logged by their first element only, so glDeleteTextures(1,
						// {5}, 0) is logged as "glDeleteTextures 1 5 0".
						call.append(' ').append(args[i] instanceof int[] ? ((int[]) args[i])[0] : args[i]);
					}
					calls.add(call.toString());
					// Returns 0 or false for int and boolean methods, so the proxy never unboxes a
					// null there, and returns null for everything else.
					return m.getReturnType() == int.class ? 0 : m.getReturnType() == boolean.class ? false : null;
				});
	}

	private List<String> called(String prefix) {
		List<String> found = new ArrayList<String>();
		for (String c : calls) if (c.startsWith(prefix)) found.add(c);
		return found;
	}

	@Test
	public void imagesAreMadeAndTexturesLoadedAndFreedOnce() {
		SystemInfo.context = RuntimeEnvironment.getApplication();
		TextureManager.initialize();
		MyImage image = TextureManager.createImage(Constants.tnt, 64, 32);
		// tnt at 64 by 32 gives scales of 0.5 and 0.25, so its base is 128 by 128, and 128 by 128
		// gives 1.
		assertEquals(0.5f, image.scaleWidth, 0);
		assertEquals(0.25f, image.scaleHeight, 0);
		TextureManager.resetImage(image, 128, 128);
		assertEquals(1f, image.scaleWidth, 0);
		// Given an id, resetImage also switches image.fx to that image before scaling.
		TextureManager.resetImage(Constants.cloud, image, 63, 126);
		assertEquals(Constants.cloud, image.fx.identifier);
		assertEquals(2f, image.scaleHeight, 0);

		Bitmap atlas = TextureManager.createBitmaps(R.drawable.expl_num_clouds, 256, 0);
		assertEquals(128, atlas.getHeight());
		Bitmap[] two = TextureManager.createBitmaps(new int[] { R.drawable.row_odd, R.drawable.row_odd }, 10, 10);
		// The same resource listed twice yields one shared Bitmap, scaled to 10 wide.
		assertTrue(two[0] == two[1] && two[0].getWidth() == 10);

		// With supportVBO true, loadAllTextures puts the grid in hardware buffers, which shows as
		// two glBufferData calls.
		OpenGLConfig.supportVBO = true;
		GL10 gl = recordingGl();
		TextureManager.loadAllTextures(gl);
		// eight atlases, each uploaded once; the grid's two hardware buffers
		assertEquals(8, called("glGenTextures").size());
		assertEquals(2, called("glBufferData").size());
		// Every short-term image ends up loaded with a positive id from the proxy and shares
		// superGrid.
		for (FixImage f : TextureManager.shortTermImages) {
			assertTrue(f.fixImageLoaded && f.texture.loaded && f.texture.textureId > 0);
			assertTrue(f.grid == TextureManager.superGrid);
		}

		RenderScheduler.initialize();
		RenderScheduler.scheduleToDrawBitmap(100, 100, 100, 100, image, 0, null, 1, 100);
		RenderScheduler.drawAll(gl);
		// Each image's quad takes four vertices in the grid, so the cloud's quad starts at (cloud
		// - 1) * 4; drawAll also empties priority 1.
		assertEquals("glDrawArrays " + GL10.GL_TRIANGLE_STRIP + " " + (Constants.cloud - 1) * 4 + " 4",
				called("glDrawArrays").get(0));
		assertEquals(0, RenderScheduler.size[1]);

		calls.clear();
		TextureManager.flushAllTextures(gl);
		List<String> deleted = called("glDeleteTextures");
		// Each of the eight names is deleted once, giving eight distinct log lines, and the
		// buffers are freed in a single call.
		assertEquals(8, deleted.size());
		assertEquals(8, new HashSet<String>(deleted).size());
		assertEquals(1, called("glDeleteBuffers").size());
		for (FixImage f : TextureManager.shortTermImages) {
			// Every texture is reset to id -1 and marked as not loaded.
			assertFalse(f.fixImageLoaded || f.texture.loaded);
			assertEquals(-1, f.texture.textureId);
		}
	}
}

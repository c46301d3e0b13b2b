/*
 * Covers drawing helpers that keep their state in statics: the impact clouds of CloudImpactDrawer,
 * Scaler's zoom, OpenGLConfig's device profiles, and the pools for ice walls and targets. The
 * impact test needs the context, TextureManager and RenderScheduler initialised before
 * CloudImpactDrawer.
 */
package amep.games.angryfrogs.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import amep.games.angryfrogs.Constants;
import amep.games.angryfrogs.OpenGLConfig;
import amep.games.angryfrogs.draw.renderer.RenderScheduler;
import amep.games.angryfrogs.infoinit.SystemInfo;
import amep.games.angryfrogs.world.object.WorldObject;
import amep.games.angryfrogs.world.targets.NTPool;
import amep.games.angryfrogs.world.targets.NormalTarget;
import amep.games.angryfrogs.world.walls.Ice;
import amep.games.angryfrogs.world.walls.IcePool;
import android.graphics.Bitmap;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {

	/**
	 * Counts the slots of the fixed impacts array that are in use.
	 */
	private static int busyImpacts() {
		int n = 0;
		for (Impact i : CloudImpactDrawer.impacts) if (i.busy) n++;
		return n;
	}

	@Test
	public void impactCloudsMoveAndEnd() {
		SystemInfo.context = RuntimeEnvironment.getApplication();
		TextureManager.initialize();
		RenderScheduler.initialize();
		CloudImpactDrawer.initialize();
		WorldObject a = new WorldObject(), b = new WorldObject(), c = new WorldObject();
		CloudImpactDrawer.addNewImpact(200, 100, 0, a, b);
		// A second impact between the same two objects, in either order, adds no cloud; a new pair
		// does.
		CloudImpactDrawer.addNewImpact(210, 100, 0, b, a);
		assertEquals(1, busyImpacts());
		CloudImpactDrawer.addNewImpact(300, 100, 0, a, c);
		assertEquals(2, busyImpacts());

		CloudImpactDrawer.update();
		// One update moves the first cloud by the first entry of its delta table.
		assertEquals(200 + CloudImpactDrawer.deltaImpact_X[0][0], CloudImpactDrawer.impacts[0].x[0], 0.001);
		// Each busy impact queues one draw per cloud id, so two impacts queue twice
		// cloudsIds.length.
		assertEquals(2 * CloudImpactDrawer.cloudsIds.length, RenderScheduler.size[Constants.PRIORITY_CLOUDS_SCORE_DRAWERS]);
		// After one update more than the delta table has steps, no impact is busy.
		for (int i = 1; i <= CloudImpactDrawer.deltaImpact_X[0].length; i++) CloudImpactDrawer.update();
		assertEquals(0, busyImpacts());
	}

	@Test
	public void scalerReachesItsTargetAndStaysInBounds() {
		Scaler.setScaleFactor(0.2f);
		Scaler.goTo(0.5f);
		// goTo spreads the change over NUMBER_UPDATES_FOR_SCALE updates and lands on 0.5 within
		// 1e-5; the next update clears isToScale.
		for (int i = 0; i < Scaler.NUMBER_UPDATES_FOR_SCALE; i++) Scaler.update();
		assertEquals(0.5f, Scaler.getScaleFactor(), 1e-5);
		Scaler.update();
		assertFalse(Scaler.isToScale);

		// A factor set outside the range is clamped on the next update, to MAX_SCALE above and to
		// MIN_SCALE below.
		Scaler.setScaleFactor(5f);
		Scaler.update();
		assertEquals(Scaler.getMAX_SCALE(), Scaler.getScaleFactor(), 0);
		Scaler.setScaleFactor(0.001f);
		Scaler.update();
		assertEquals(Scaler.getMIN_SCALE(), Scaler.getScaleFactor(), 0);
	}

	@Test
	public void openGLProfilesApply() {
		ShadowBuild.setModel("Full Android on Vogue");
		// setCustomConfig picks a profile from the device model string, and any other model gets
		// CONFIG_00.
		OpenGLConfig.setCustomConfig();
		assertEquals(OpenGLConfig.CONFIG_AND_ON_VOGUE, OpenGLConfig.currentConfig);
		ShadowBuild.setModel("Other");
		OpenGLConfig.setCustomConfig();
		assertEquals(OpenGLConfig.CONFIG_00, OpenGLConfig.currentConfig);

		// by config: bitmap format, mipmapping, draw_texture
		Bitmap.Config r = Bitmap.Config.RGB_565, a8 = Bitmap.Config.ARGB_8888, a4 = Bitmap.Config.ARGB_4444,
				al = Bitmap.Config.ALPHA_8;
		// The index is the config number, ten in all; VALUE_MIN_FILTER is zeroed each time, so the
		// GL_NEAREST check shows that setConfig wrote it for every config.
		Object[][] profiles = { { r, true, true }, { r, false, false }, { a8, true, true }, { a8, false, true },
			{ a4, true, true }, { a4, false, true }, { al, true, true }, { al, false, true }, { r, false, false },
			{ r, false, true } };
		for (int config = 0; config < profiles.length; config++) {
			OpenGLConfig.currentConfig = config;
			OpenGLConfig.VALUE_MIN_FILTER = 0;
			OpenGLConfig.setConfig();
			assertEquals(profiles[config][0], OpenGLConfig.VALUE_BITMAP_RESOLUTION);
			assertEquals(profiles[config][1], OpenGLConfig.MIPMAPPING);
			assertEquals(profiles[config][2], OpenGLConfig.ENABLE_DRAW_TEXTURE);
			assertEquals(GL10.GL_NEAREST, OpenGLConfig.VALUE_MIN_FILTER);
		}
	}

	@Test
	public void poolsHandOutObjectsAndGrow() {
		IcePool ice = new IcePool(2);
		Ice first = ice.getObject();
		assertNotSame(first, ice.getObject());
		// A pool made for 2 still hands out a third object, so it grows; resetPool then hands out
		// the first object again.
		assertTrue(ice.getObject() != null);
		ice.resetPool();
		assertSame(first, ice.getObject());

		// NTPool behaves the same way starting from a size of 1.
		NTPool targets = new NTPool(1);
		NormalTarget t = targets.getObject();
		assertNotSame(t, targets.getObject());
		targets.resetPool();
		assertSame(t, targets.getObject());
	}
}

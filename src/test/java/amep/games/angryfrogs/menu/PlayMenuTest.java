/*
 * Plays level 1 through the real menus and game view. Before each test, the scores of levels 1 and
 * 2 are reset in the DB, the global level view is chosen and the menus are clicked through to
 * Play. Tests then send MotionEvents to GameViewHandler.view and advance the main looper by
 * TICK_MS per tick, checking the world, the slingshot, rendering, scoring and how the level ends.
 * touch converts world coordinates to screen pixels using the current scale and scroll.
 */
package amep.games.angryfrogs.menu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import amep.games.angryfrogs.Game;
import amep.games.angryfrogs.GameHandler;
import amep.games.angryfrogs.GameViewHandler;
import amep.games.angryfrogs.OpenGLConfig;
import amep.games.angryfrogs.Screen;
import amep.games.angryfrogs.database.DBManager;
import amep.games.angryfrogs.draw.Scaler;
import amep.games.angryfrogs.draw.ScoreDrawer;
import amep.games.angryfrogs.draw.ScreenManager;
import amep.games.angryfrogs.draw.Scroller;
import amep.games.angryfrogs.draw.renderer.RenderScheduler;
import amep.games.angryfrogs.infoinit.ScreenInfo;
import amep.games.angryfrogs.level.record.RecordLevel;
import amep.games.angryfrogs.menu.levelmenu.LevelInfo;
import amep.games.angryfrogs.menu.levelmenu.LevelManager;
import amep.games.angryfrogs.menu.levelmenu.LevelMenu;
import amep.games.angryfrogs.world.GameWorld;
import amep.games.angryfrogs.world.fionda.Fionda;
import amep.games.angryfrogs.world.object.DynamicDestructibleObject;
import amep.games.angryfrogs.world.walls.Wall;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Game -> Levels -> level 1 -> Play, then shots sent as touches to the game view and ticks of
 * the game loop stepped by the test.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayMenuTest {

	Game game;

	@Before
	public void playLevelOneUnplayed() {
		game = Screen.start();
		for (int id = 1; id <= 2; id++) {
			LevelInfo l = LevelManager.getLevelInfo(id);
			l.yourscore = 0;
			// Storing yourscore 0 leaves level 1 unplayed and level 2 locked, which the
			// end-of-level tests check.
			DBManager.getInstance().updateLevel(l, null, false);
		}
		LevelMenu.currentVisualization = LevelMenu.VISUALIZATION_GLOBAL;
		Screen.click(game, "Levels");
		Screen.click(game, "Levels 1 - 40");
		Screen.click(game, "1");
		Screen.click(game, "Play");
	}

	/**
	 * Each tick advances the main looper's clock by one TICK_MS, so the game-loop work that falls
	 * due in that time runs.
	 */
	static void ticks(int n) {
		for (int i = 0; i < n; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameViewHandler.TICK_MS));
	}

	static void touch(int action, float wx, float wy) {
		// World to screen: subtract the scroll, multiply by scale times SCREEN_RATIO_HEIGHT, and
		// flip y. With scale 1 and no scroll, world y 0 maps to DEVICE_SCREEN_HEIGHT, the bottom
		// of the screen.
		float scale = Scaler.getScaleFactor() * ScreenInfo.SCREEN_RATIO_HEIGHT;
		long t = SystemClock.uptimeMillis();
		GameViewHandler.view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, (wx - Scroller.x) * scale,
				ScreenInfo.DEVICE_SCREEN_HEIGHT - (wy - Scroller.y) * scale, 0));
	}

	/** Grabs the slingshot's bullet, pulls it back by (dx, dy) and lets it go. */
	static void shoot(float dx, float dy) {
		touch(MotionEvent.ACTION_DOWN, Fionda.X, Fionda.Y);
		// A move halfway along keeps the drag continuous before the release.
		touch(MotionEvent.ACTION_MOVE, Fionda.X + dx / 2, Fionda.Y + dy / 2);
		touch(MotionEvent.ACTION_UP, Fionda.X + dx, Fionda.Y + dy);
	}

	static boolean broken(DynamicDestructibleObject o) {
		// An object counts as broken once its damage is past the last status threshold.
		return o.currentDamage > o.status_thresolds[o.status_thresolds.length - 1];
	}

	@Test
	public void playOpensTheLevelWithItsObjectsAndTheSlingshotReady() {
		assertTrue(MenuManager.currentMenu instanceof PlayMenu);
		assertEquals(1, GameHandler.mCurrGameMode);
		String records = DBManager.getInstance().getLevelRecords(GameHandler.levelSelected);
		// The world holds exactly one object per record parsed for the selected level.
		assertEquals(RecordLevel.parse(records).length, GameWorld.objm.objects.size());
		assertTrue(Fionda.isReady());
		assertEquals(Fionda.BULLETS_PER_LEVEL, Fionda.bulletsLeft);
		// The level stands by itself: nothing breaks while nobody shoots
		ticks(60);
		for (DynamicDestructibleObject o : GameWorld.objm.objects)
			assertFalse(broken(o));

		// A touch far from the slingshot shoots nothing; Back leaves the level and resets the world
		touch(MotionEvent.ACTION_DOWN, Fionda.X + 300, Fionda.Y);
		touch(MotionEvent.ACTION_UP, Fionda.X + 200, Fionda.Y);
		assertEquals(Fionda.BULLETS_PER_LEVEL, Fionda.bulletsLeft);
		// Back is delivered straight to onKeyUp; afterwards the mode is 0, the world is empty and
		// the score is still 0.
		game.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(MenuManager.currentMenu instanceof LevelMenu);
		assertEquals(0, GameHandler.mCurrGameMode);
		assertEquals(0, GameWorld.objm.objects.size());
		assertEquals(0, LevelManager.getLevelInfo(1).yourscore);
	}

	@Test
	public void theRendererLoadsTheTexturesAndDrawsTheQueuedFrame() {
		final int[] count = new int[2];
		GL10 gl = (GL10) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { GL10.class, GL11.class },
				(proxy, m, args) -> {
					// count[0] gives each generated texture a name from 1 upward, and count[1]
					// counts glDrawArrays calls.
					if (m.getName().equals("glGenTextures")) ((int[]) args[1])[(Integer) args[2]] = ++count[0];
					if (m.getName().equals("glDrawArrays")) count[1]++;
					return m.getReturnType() == int.class ? 0 : m.getReturnType() == boolean.class ? false : null;
				});
		// onSurfaceCreated keeps this GL in OpenGLConfig.currGl and loads the eight textures.
		ScreenManager.renderer.onSurfaceCreated(gl, null);
		assertSame(gl, OpenGLConfig.currGl);
		assertEquals(8, count[0]);

		// Aiming: the background, the level's objects, the slingshot, the pulled bullet and the
		// dotted path of the shot
		touch(MotionEvent.ACTION_DOWN, Fionda.X, Fionda.Y);
		touch(MotionEvent.ACTION_MOVE, Fionda.X - 50, Fionda.Y - 20);
		ticks(1);
		int queued = 0;
		for (int p = 0; p < RenderScheduler.size.length; p++)
			queued += RenderScheduler.size[p];
		// The sum is a floor: two items before the objects, one per object, three more and one per
		// line point, with extra items allowed.
		assertTrue(queued >= 2 + GameWorld.objm.objects.size() + 3 + Fionda.LINE_POINTS);
		ScreenManager.renderer.onDrawFrame(gl);
		// Each queued item costs exactly one glDrawArrays, and drawing empties priority 0.
		assertEquals(queued, count[1]);
		assertEquals(0, RenderScheduler.size[0]);
	}

	@Test
	public void aShotDamagesAWallAndABrokenWallWritesItsScore() {
		// A backward pull of 60 fires into the level, where a forward pull would fire away from it
		// (see the last test).
		shoot(-60, 0);
		assertEquals(Fionda.BULLETS_PER_LEVEL - 1, Fionda.bulletsLeft);
		assertFalse(Fionda.isReady());
		Wall hit = null;
		// The test allows up to 100 ticks for the bullet to damage a wall, then up to 100 more for
		// some wall with a score to break.
		for (int i = 0; i < 100 && hit == null; i++) {
			ticks(1);
			for (DynamicDestructibleObject o : GameWorld.objm.objects)
				if (o instanceof Wall && o.currentDamage > 0)
					hit = (Wall) o;
		}
		assertNotNull("no wall was hit", hit);

		DynamicDestructibleObject destroyed = null;
		for (int i = 0; i < 100 && destroyed == null; i++) {
			ticks(1);
			for (DynamicDestructibleObject o : GameWorld.objm.objects)
				if (o instanceof Wall && o.score > 0 && broken(o))
					destroyed = o;
		}
		assertNotNull("no wall was destroyed", destroyed);
		boolean written = false;
		// The broken wall's score must sit in some busy ScoreDrawer slot.
		for (int i = 0; i < ScoreDrawer.MAX_SCORES; i++)
			written |= ScoreDrawer.busy[i] && ScoreDrawer.scores[i] == destroyed.score;
		assertTrue(written);
	}

	@Test
	public void destroyingEveryTargetCompletesTheLevel() {
		// Read before shooting, because the final score must lie between 1 and this maximum.
		int max = GameHandler.levelSelected.getMaxScore();
		shoot(-100, 0);
		ticks(150);
		// After 150 ticks, Screen.idle lets the end of the level run, which returns to LevelMenu
		// in its level view.
		Screen.idle();
		assertTrue(MenuManager.currentMenu instanceof LevelMenu);
		assertEquals(LevelMenu.VISUALIZATION_LEVEL, LevelMenu.currentVisualization);
		LevelInfo level = LevelManager.getLevelInfo(1);
		assertTrue(level.yourscore > 0);
		assertTrue(level.yourscore <= max);
		assertTrue(level.getScoreStars() > 0);
		// Completing level 1 unlocks level 2, and the new score appears on the screen.
		assertFalse(LevelManager.isLocked(2));
		assertTrue(Screen.show(game).contains("" + level.yourscore));
	}

	@Test
	public void runningOutOfBulletsFailsTheLevelAndStoresNothing() {
		for (int s = 0; s < Fionda.BULLETS_PER_LEVEL; s++) {
			// Pulled forward, the bullet flies away from the level, out of the field
			shoot(100, 0);
			// Each shot waits up to 400 ticks for Fionda.flying to clear before the next one.
			for (int i = 0; i < 400 && Fionda.flying != null; i++)
				ticks(1);
		}
		assertEquals(0, Fionda.bulletsLeft);
		assertTrue(MenuManager.currentMenu instanceof LevelMenu);
		// A failed level keeps its score at 0 and leaves level 2 locked.
		assertEquals(0, LevelManager.getLevelInfo(1).yourscore);
		assertTrue(LevelManager.isLocked(2));
	}
}

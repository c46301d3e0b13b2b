/*
 * Tests the physics world: how walls and targets are created, collision damage, damage images and
 * explosion frames, score pops, TNT blasts, and the removal of objects that leave the field. setUp
 * repeats the world's start-up calls in order and puts scroll and scale back to their first
 * values. step() empties the RenderScheduler queues and then advances GameWorld once, so drawn()
 * sees only what that step queued. scoresWritten counts the busy ScoreDrawer slots that hold a
 * given value.
 */
package amep.games.angryfrogs.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import amep.games.angryfrogs.Constants;
import amep.games.angryfrogs.GameHandler;
import amep.games.angryfrogs.R;
import amep.games.angryfrogs.UserProfile;
import amep.games.angryfrogs.database.DB;
import amep.games.angryfrogs.database.DBManager;
import amep.games.angryfrogs.draw.CloudImpactDrawer;
import amep.games.angryfrogs.draw.MyImage;
import amep.games.angryfrogs.draw.ScoreDrawer;
import amep.games.angryfrogs.draw.Scaler;
import amep.games.angryfrogs.draw.Scroller;
import amep.games.angryfrogs.draw.TextureManager;
import amep.games.angryfrogs.draw.renderer.RenderScheduler;
import amep.games.angryfrogs.infoinit.Music;
import amep.games.angryfrogs.infoinit.SystemInfo;
import amep.games.angryfrogs.world.bullet.Bullet;
import amep.games.angryfrogs.world.explosion.Explosions;
import amep.games.angryfrogs.world.targets.HeavyTarget;
import amep.games.angryfrogs.world.targets.MediumTarget;
import amep.games.angryfrogs.world.targets.NormalTarget;
import amep.games.angryfrogs.world.targets.Target;
import amep.games.angryfrogs.world.walls.Ice;
import amep.games.angryfrogs.world.walls.Stone;
import amep.games.angryfrogs.world.walls.TNT;
import amep.games.angryfrogs.world.walls.Wall;
import amep.games.angryfrogs.world.walls.Wood;
import android.media.SoundPool;

@RunWith(RobolectricTestRunner.class)
public class GameWorldTest {

	@Before
	public void setUp() {
		// the world's part of Initializer.initializeAll, in its order
		SystemInfo.context = RuntimeEnvironment.getApplication();
		TextureManager.initialize();
		Explosions.initialize();
		RenderScheduler.initialize();
		Bullet.initializeBitmaps();
		Target.initializeBitmaps();
		ScoreDrawer.initialize();
		CloudImpactDrawer.initialize();
		GameWorld.initialize();
		GameHandler.mCurrGameMode = 1;
		// the view at its first place and scale
		Scroller.x = 0;
		Scroller.y = 0;
		Scaler.setScaleFactor(Scaler.DEFAULT_INITIAL_SCALE);
		Scaler.stopScaling();
	}

	private static void step() {
		// Without this the queues keep entries from earlier steps, and drawn() would find images
		// that are no longer drawn.
		Arrays.fill(RenderScheduler.size, 0);
		GameWorld.step();
	}

	private static boolean drawn(MyImage image) {
		for (int p = 0; p < RenderScheduler.NUMBER_PRIORITIES; p++)
			for (int i = 0; i < RenderScheduler.size[p]; i++)
				if (RenderScheduler.queue[p][i].image == image) return true;
		return false;
	}

	private static int scoresWritten(int score) {
		int n = 0;
		for (int i = 0; i < ScoreDrawer.MAX_SCORES; i++)
			if (ScoreDrawer.busy[i] && ScoreDrawer.scores[i] == score) n++;
		return n;
	}

	@Test
	public void wallsAndTargetsAreCreatedWithBodiesImagesAndTypes() {
		int[] types = { Wall.TYPE_ICE, Wall.TYPE_WOOD, Wall.TYPE_STONE, Wall.TYPE_TNT };
		// Indexed as [type][shape - 1][image], matching the loops below.
		int[][][] ids = { { Ice.imagesIdCircle, Ice.imagesIdRect_hor, Ice.imagesIdTriangle },
			{ Wood.imagesIdCircle, Wood.imagesIdRect_hor, Wood.imagesIdTriangle },
			{ Stone.imagesIdCircle, Stone.imagesIdRect_hor, Stone.imagesIdTriangle },
			{ TNT.imagesIdCircle, TNT.imagesIdRect_hor, TNT.imagesIdTriangle } };
		for (int t = 0; t < types.length; t++) {
			for (int shape = 1; shape <= 3; shape++) {
				// The arguments read as type, shape, x, y, width, height and degrees, going by
				// what is checked: x, angle and image width come back as given.
				Wall w = Wall.createWall(types[t], shape, 100 * shape, 200 + 100 * t, 60, 30, 10);
				assertEquals(types[t], Wall.getWallType(w));
				assertNotNull(w.body.body);
				assertEquals(100 * shape, w.body.upPosition.x, 0.01);
				assertEquals(10, w.body.upDegreeAngle, 0.01);
				assertEquals(Constants.PRIORITY_WALLS_TARGETS_GROUNDS, w.drawPriority);
				for (int k = 0; k < 3; k++) {
					assertEquals(ids[t][shape - 1][k], w.images[k].fx.identifier);
					assertEquals(R.drawable.walls_targets, w.images[k].fx.texture.resourceId);
					assertEquals(60, w.images[k].width, 0);
				}
			}
		}
		// A shape 2 wall taller than it is wide takes the vertical image ids.
		Wall vertical = Wall.createWall(Wall.TYPE_WOOD, 2, 700, 100, 20, 100, 0);
		assertEquals(Wood.imagesIdRect_vert[0], vertical.images[0].fx.identifier);
		// An unknown type gives null and adds no wall.
		assertNull(Wall.createWall(99, 2, 700, 100, 20, 100, 0));

		int[] targetTypes = { Target.TYPE_NORMAL, Target.TYPE_MEDIUM, Target.TYPE_HEAVY };
		int[] scores = { 20000, 30000, 50000 };
		for (int t = 0; t < 3; t++) {
			// The targets sit at x 1000, 1100 and 1200, score 20000, 30000 and 50000 by type.
			Target target = Target.createTarget(targetTypes[t], 1, 1000 + 100 * t, 100, 60, 60, 0);
			assertEquals(scores[t], target.score);
			assertEquals(targetTypes[t], Target.getTargetType(target));
			assertEquals(R.drawable.walls_targets, target.images[2].fx.texture.resourceId);
		}
		// the ground, 13 walls, 3 targets
		assertEquals(17, GameWorld.world.getBodyCount());
		// One fewer than the body count: the ground is not among the objects.
		assertEquals(16, GameWorld.objm.objects.size());
		// The furthest right edge: the target at 1200 plus half its width of 60 gives 1230.
		assertEquals(1230, GameWorld.objm.getLastObjectX(), 0.01);

		// the explosion frames of every kind of target are freed and made again
		Target.deleteBitmaps();
		assertNull(HeavyTarget.cloudExplosion);
		Target.createTextures();
		assertNotNull(NormalTarget.cloudExplosion);
		assertNotNull(MediumTarget.cloudExplosion);
		assertNotNull(HeavyTarget.cloudExplosion);
	}

	@Test
	public void collisionsDamageAndBrokenWallExplodesOnce() {
		Wall low = Wall.createWall(Wall.TYPE_WOOD, 2, 400, 10, 100, 20, 0);
		Wall high = Wall.createWall(Wall.TYPE_WOOD, 2, 400, 80, 100, 20, 0);
		// Two planks fall, one 70 units above the other. Steps stop once the lower one takes
		// damage, at most 60, and by then both must be damaged.
		for (int i = 0; i < 60 && low.currentDamage == 0; i++) step();
		assertTrue(low.currentDamage > 0);
		assertTrue(high.currentDamage > 0);

		// the images and the damage explosions follow the thresholds
		Wall w = Wall.createWall(Wall.TYPE_WOOD, 2, 1000, 10, 100, 20, 0);
		// Just over the first threshold: the wall switches to image 1 and shows a medium wood
		// explosion, its frames picked by the wall's size.
		w.addDamage(w.status_thresolds[0] + 0.1f);
		step();
		assertEquals(1, w.indexImages);
		assertTrue(drawn(w.images[1]));
		int type = Explosions.woodBig.getCorrectExplosionIndex(100, 20);
		assertTrue(drawn(Explosions.woodMedium.frames[type][0]));

		// Reaching the last threshold starts the wall exploding.
		w.addDamage(w.status_thresolds[2]);
		assertTrue(w.exploding);
		int frames = 0, length = Explosions.woodBig.frames[type].length;
		// Steps until the wall stops updating, at most 100, counting the big explosion frames seen
		// in order. The last damage image must never be drawn meanwhile.
		for (int i = 0; i < 100 && w.canBeUpdated; i++) {
			step();
			if (frames < length && drawn(Explosions.woodBig.frames[type][frames])) frames++;
			assertFalse(drawn(w.images[2]));
		}
		assertEquals(length, frames);
		assertFalse(w.canBeUpdated);
		assertNull(w.body.body);
		// The broken wall writes its score exactly once.
		assertEquals(1, scoresWritten(Wood.SCORE));

		Target t = Target.createTarget(Target.TYPE_NORMAL, 1, 1400, 30, 60, 60, 0);
		t.addDamage(1000);
		// The cloud frames play one per step, in order; after that the target stops updating and
		// its 20000 shows once.
		for (int i = 0; i < NormalTarget.cloudExplosion.length; i++) {
			step();
			assertTrue(drawn(NormalTarget.cloudExplosion[i]));
		}
		assertFalse(t.canBeUpdated);
		assertEquals(1, scoresWritten(20000));
	}

	@Test
	public void tntBlastPushesAndDamagesNeighboursOnceScaledByWidth() throws Exception {
		// the profile, as Initializer.initializeAll loads it
		DB.initialize();
		DBManager.getInstance().openDB();
		UserProfile.load();
		// Sound is on, so each blast plays the explosion sound.
		UserProfile.setSoundEnabled(true, false);
		float[] widths = { 80, 112, 160 };
		Wall[] tnt = new Wall[3], stones = new Wall[3];
		for (int i = 0; i < 3; i++) {
			// Each TNT has a stone 120 units to its right. The pairs sit 1000 apart so one blast
			// does not reach another pair.
			tnt[i] = Wall.createWall(Wall.TYPE_TNT, 2, 500 + 1000 * i, 300, widths[i], 80, 0);
			stones[i] = Wall.createWall(Wall.TYPE_STONE, 2, 620 + 1000 * i, 300, 60, 60, 0);
			tnt[i].addDamage(1000);
		}
		step();
		step();
		// power 60 by 1.0, 1.4, 1.4 (clamped), reaching 4 units per power, at 120 units
		float[] damage = { 30, 54, 54 };
		for (int i = 0; i < 3; i++) {
			// The expected damage fits the power less a quarter of the distance: 60 - 120 / 4 =
			// 30, and 84 - 30 = 54.
			assertEquals(damage[i], stones[i].currentDamage, 0.1);
			// The stones lie to the right of the blasts, so they are pushed toward positive x.
			assertTrue(stones[i].body.body.getLinearVelocity().x > 0);
			assertNull(tnt[i].body.body);
		}
		// The private static soundPool of Music is read by reflection; each of the three blasts
		// plays the explosion once.
		Field pool = Music.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		assertEquals(3, Shadows.shadowOf((SoundPool) pool.get(null)).getResourcePlaybacks(R.raw.explosion).size());
	}

	@Test
	public void objectsLeavingTheFieldAreDestroyed() {
		// Three objects start past the left, right and lower limits; one starts inside.
		Wall left = Wall.createWall(Wall.TYPE_WOOD, 2, GameWorld.CONST_OUT_OF_SCREEN_LEFT - 100, 100, 40, 40, 0);
		Wall right = Wall.createWall(Wall.TYPE_ICE, 1, GameWorld.CONST_OUT_OF_SCREEN_RIGHT + 100, 100, 40, 40, 0);
		Target below = Target.createTarget(Target.TYPE_HEAVY, 2, 400, GameWorld.CONST_OUT_OF_SCREEN_DOWN - 100, 60, 60, 0);
		Wall inside = Wall.createWall(Wall.TYPE_STONE, 2, 400, 20, 40, 40, 0);
		step();
		// Removal takes more than one step: none is destroyed after the first step, all three are
		// after the third.
		assertFalse(left.destroyed);
		step();
		step();
		assertTrue(left.destroyed && right.destroyed && below.destroyed);
		assertFalse(inside.destroyed);
		assertFalse(left.canBeUpdated);
		// the ground and the wall inside; a reset leaves the ground only
		assertEquals(2, GameWorld.world.getBodyCount());
		GameWorld.reset();
		assertEquals(1, GameWorld.world.getBodyCount());
		assertTrue(GameWorld.objm.objects.isEmpty());
	}
}

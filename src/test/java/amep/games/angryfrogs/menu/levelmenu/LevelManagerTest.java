/*
 * Checks LevelManager's lock, star, highscore, vote and score rules against the app database under
 * Robolectric. start() opens the database before each test, empties both level tables ahead of
 * updateVersion and stores an unsent username. stop() clears a static GameHandler flag that one
 * test sets, since static fields carry over to the next test.
 */
package amep.games.angryfrogs.menu.levelmenu;

import static org.junit.Assert.*;

import amep.games.angryfrogs.GameHandler;
import amep.games.angryfrogs.UserProfile;
import amep.games.angryfrogs.database.DB;
import amep.games.angryfrogs.database.DBManager;
import amep.games.angryfrogs.infoinit.SystemInfo;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test uses its own levels, since LevelManager keeps the last level it read.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelManagerTest {

	private DBManager db;

	@Before
	public void start() {
		SystemInfo.context = RuntimeEnvironment.getApplication();
		DB.initialize();
		db = DBManager.getInstance();
		db.openDB();
		UserProfile.load();
		// the built-in levels, none played yet
		db.executeQuery("DELETE FROM LEVEL_02");
		db.executeQuery("DELETE FROM LEVEL_RECORDS_02");
		db.updateVersion();
		// The name is stored as not sent, so being a level's author opens nothing until a test
		// marks the name sent.
		UserProfile.setUsername("player", true);
		UserProfile.setUsernameSent(UserProfile.USERNAME_NOT_SENT, true);
	}

	@After
	public void stop() {
		GameHandler.WITH_REVIEWER = false;
	}

	@Test
	public void playingALevelUnlocksTheNextAndGivesStars() {
		// With nothing played, level 1 is open and level 2 is not.
		assertFalse(LevelManager.isLocked(1));
		assertTrue(LevelManager.isLocked(2));

		// setYourscore writes straight to the database, and any score on level 1 opens level 2.
		// Level 3 stays shut because level 2 is still unplayed.
		LevelManager.getLevelInfo(1).setYourscore(27000);
		assertFalse(LevelManager.isLocked(2));
		assertTrue(LevelManager.isNextLevelLocked(2));

		// The range is inclusive: ids 1 to 3 give three entries.
		HashMap<Integer, Boolean> locked = LevelManager.getIdGlobalLocked(1, 3);
		assertEquals(3, locked.size());
		assertFalse(locked.get(1));
		assertFalse(locked.get(2));
		assertTrue(locked.get(3));
		// the level before the range is read only to unlock the first one
		locked = LevelManager.getIdGlobalLocked(2, 3);
		assertEquals(2, locked.size());
		assertFalse(locked.get(2));

		// 27000 of 50154 is 2.69 stars: 2.75 in quarters
		assertEquals(2.75f, LevelManager.getIdGlobalStars(1, 2).get(1), 0f);
		assertEquals(0f, LevelManager.getIdGlobalStars(1, 2).get(2), 0f);
		// The total comes back as whole stars and hundredths, so 2.75 gives {2, 75}.
		assertArrayEquals(new int[] {2, 75}, LevelManager.getTotalStarsAchieved(1, 40));
		// The sum of the stored scores, then 1 for the single level played.
		assertArrayEquals(new int[] {27000, 1}, LevelManager.getTotalHighscore());

		// The arguments are the rating first, then the level id.
		LevelManager.vote(4, 1);
		LevelInfo stored = db.getLevelInfo(1);
		assertEquals(4, stored.yourRating);
		assertEquals(2, stored.toUpload);
		assertEquals(27000, stored.yourscore);
		assertEquals(1, db.getAllLevelsToUpload().length);
	}

	@Test
	public void ownLevelsAndTheReviewerAreNeverLocked() {
		assertTrue(LevelManager.isLocked(400));
		// The author name alone does not open level 400. It opens once the name is marked sent,
		// and only that level: 399 and the level after 400 stay locked.
		UserProfile.setUsername("author168", true);
		assertTrue(LevelManager.isLocked(400));
		UserProfile.setUsernameSent(UserProfile.USERNAME_SENT, true);
		assertFalse(LevelManager.isLocked(400));
		assertFalse(LevelManager.getIdGlobalLocked(399, 400).get(400));
		assertTrue(LevelManager.isLocked(399));
		assertTrue(LevelManager.isNextLevelLocked(400));

		// The static GameHandler flag opens level 398 both through isLocked and through the range
		// map.
		GameHandler.WITH_REVIEWER = true;
		assertFalse(LevelManager.isLocked(398));
		assertFalse(LevelManager.getIdGlobalLocked(397, 398).get(398));
	}

	@Test
	public void scoreIsKeptOnlyWhenHigherAndCappedAtTheLevelMaximum() {
		LevelInfo level = LevelManager.getLevelInfo(10);
		// the placeholder layout: six walls of 200 and a heavy target of 50000
		assertEquals(51200, level.getMaxScore());

		// The lower 20000 does not replace 30000. The 90000 after it is cut down to the maximum,
		// 51200.
		level.setYourscore(30000);
		level.setYourscore(20000);
		assertEquals(30000, db.getLevelInfo(10).yourscore);
		level.setYourscore(90000);
		assertEquals(51200, db.getLevelInfo(10).yourscore);
		assertEquals(2, db.getLevelInfo(10).toUpload);

		// a score stored above the maximum comes down to it
		level.yourscore = 70000;
		level.setYourscore(100);
		assertEquals(51200, db.getLevelInfo(10).yourscore);

		// a level that can give 1000 or less is not capped
		LevelInfo small = LevelManager.getLevelInfo(11);
		// New records give level 11 a maximum of 200, so the 5000 set after them is kept whole.
		db.updateLevel(small, "7,2,500,100,20,80,0;", false);
		small.setYourscore(5000);
		assertEquals(200, small.getMaxScore());
		assertEquals(5000, db.getLevelInfo(11).yourscore);
	}
}

/*
 * Exercises DBManager on the test SQLite database: the install of the built-in levels, editor and
 * reviewer levels with their versions, models, bullet tips and global highscores. Long record
 * strings are stored in parts of DB.RECORDS_MAX_LENGTH_PER_PART characters and joined again on
 * read, and rows changed by raw SQL fail a hash check when read. Before each test, start opens the
 * DB and loads UserProfile; records builds record strings of a chosen length.
 */
package amep.games.angryfrogs.database;

import static org.junit.Assert.*;

import amep.games.angryfrogs.BulletTip;
import amep.games.angryfrogs.UserProfile;
import amep.games.angryfrogs.infoinit.SystemInfo;
import amep.games.angryfrogs.menu.editormenu.MyLevelInfo;
import amep.games.angryfrogs.menu.editormenu.MyLevelModel;
import amep.games.angryfrogs.menu.editormenu.MyLevelVersion;
import amep.games.angryfrogs.menu.highscores.GlobalHighscoreManager;
import amep.games.angryfrogs.menu.levelmenu.LevelInfo;
import amep.games.angryfrogs.menu.reviewer.ReviewerLevelInfo;
import amep.games.angryfrogs.menu.reviewer.ReviewerVersion;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

	private DBManager db;

	@Before
	public void start() {
		// as Initializer.initializeAll opens the DB
		SystemInfo.context = RuntimeEnvironment.getApplication();
		DB.initialize();
		db = DBManager.getInstance();
		db.openDB();
		UserProfile.load();
	}

	/** Records of n wood walls, about 20 characters each. */
	static String records(int n) {
		// Each record has seven comma-separated fields and ends in ';', with i as the third field
		// so that no two records match; records(1) is "7,2,0,100,20,80,0;".
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++)
			sb.append("7,2,").append(i).append(",100,20,80,0;");
		return sb.toString();
	}

	@Test
	public void firstStartInstallsTheBuiltInLevelsOnce() {
		// a device that never had them
		db.executeQuery("DELETE FROM LEVEL_02");
		db.executeQuery("DELETE FROM LEVEL_RECORDS_02");
		// With both tables empty, updateVersion installs the 400 built-in levels.
		db.updateVersion();

		assertEquals(400, db.getTotalLevel());
		LevelInfo first = db.getLevelInfo(1);
		assertEquals("author001", first.author);
		// Level 1's records equal DB.getLevelRecords()[1], so that array is indexed by level id.
		assertEquals(50154, first.highscore);
		assertEquals(0, first.yourscore);
		assertEquals(DB.getLevelRecords()[1], db.getLevelRecords(first));
		// An id past the last level gives back an info with id_global -1, not null.
		assertEquals(-1, db.getLevelInfo(401).id_global);

		// a later start with a newer version only refreshes them
		db.closeDB();
		db.openDB();
		// Running updateVersion again keeps the count at 400, so no level is inserted twice.
		db.updateVersion();
		assertEquals(400, db.getTotalLevel());
		assertEquals(DB.getLevelRecords()[400], db.getLevelRecords(db.getLevelInfo(400)));
	}

	@Test
	public void editorLevelKeepsItsVersionsAndLongRecords() {
		MyLevelInfo level = new MyLevelInfo();
		level.id_internal = 31;
		level.label = "Tower";
		level.versionCounter = 3;
		level.lastUploadedVersion = version(2);
		level.lastAcceptedVersion = version(1);
		level.lastSavedVersion = version(3);
		String uploaded = records(200), accepted = records(10), saved = records(300);
		// saved is longer than two parts, so it is stored in at least three rows.
		assertTrue(saved.length() > 2 * DB.RECORDS_MAX_LENGTH_PER_PART);
		// by DBManager's indexes: uploaded, accepted, saved
		db.addLevel(level, new String[] {uploaded, accepted, saved});

		MyLevelInfo read = db.getMyLevel(31);
		assertEquals("Tower", read.label);
		assertEquals(3, read.versionCounter);
		// A newly added level reads back with levelStatus 0, and the completedStatus of 77 set by
		// version() shows that the version fields survive the round trip.
		assertEquals(0, read.levelStatus);
		assertEquals(3, read.lastSavedVersion.versionNumber);
		assertEquals(77, read.lastSavedVersion.completedStatus);
		assertEquals(1, read.lastAcceptedVersion.versionNumber);
		// Records can be asked for by version type or by the version object, and either way the
		// whole joined string comes back.
		assertEquals(saved, db.getLevelRecords(read, DB.VERSIONTYPE_LAST_SAVED));
		assertEquals(uploaded, db.getLevelRecords(read, read.lastUploadedVersion));
		// getTotalMyLevelInfoBasic maps id_internal to label.
		assertEquals("Tower", db.getTotalMyLevelInfoBasic().get(31));

		level.label = "Tower 2";
		String saved2 = records(150);
		// updateLevel returns true, and the shorter saved2 then reads back exactly.
		assertTrue(db.updateLevel(level, new String[] {uploaded, accepted, saved2}));
		assertEquals("Tower 2", db.getMyLevel(31).label);
		assertEquals(saved2, db.getLevelRecords(level, DB.VERSIONTYPE_LAST_SAVED));

		// rows changed outside the game fail their hash
		db.executeQuery("UPDATE MYLEVEL_02 SET LABEL = 'Cheat' WHERE ID_INTERNAL = 31");
		db.executeQuery("UPDATE MYLEVEL_VERSION_RECORDS_02 SET LEVEL_RECORDS = '1' WHERE ID_INTERNAL = 31 AND TYPE = 0 AND NUMPROG = 0");
		MyLevelInfo cheated = db.getAllMyLevels()[0];
		// A label changed by SQL marks the level with levelStatus 4 and versionCounter -1000.
		assertEquals(4, cheated.levelStatus);
		assertEquals(-1000, cheated.versionCounter);
		// The altered first saved part (TYPE 0, NUMPROG 0) is dropped, so only the text from
		// RECORDS_MAX_LENGTH_PER_PART onward comes back.
		assertEquals(saved2.substring(DB.RECORDS_MAX_LENGTH_PER_PART), db.getLevelRecords(level, DB.VERSIONTYPE_LAST_SAVED));

		assertTrue(db.deleteLevel(level));
		// After deleteLevel, getMyLevel still returns an object, with a null label, and the
		// records read as "".
		assertNull(db.getMyLevel(31).label);
		assertEquals("", db.getLevelRecords(level, DB.VERSIONTYPE_LAST_SAVED));
	}

	/**
	 * Builds a version whose timestamp is 1000 times its number and whose completedStatus is 77,
	 * the value checked after it is read back.
	 */
	private static MyLevelVersion version(int number) {
		MyLevelVersion v = new MyLevelVersion();
		v.versionNumber = number;
		v.timestamp = 1000L * number;
		v.completedStatus = 77;
		return v;
	}

	@Test
	public void reviewerLevelKeepsItsVersions() {
		ReviewerLevelInfo level = new ReviewerLevelInfo();
		level.id_unique = 1200;
		level.id_global = 41;
		level.label = "Bridge";
		level.author = "maker";
		level.toEvaluateVersion = new ReviewerVersion();
		level.toEvaluateVersion.versionNumber = 5;
		level.lastAcceptedVersion = new ReviewerVersion();
		level.lastAcceptedVersion.versionNumber = 4;
		String toEvaluate = records(250), accepted = records(3);
		// by DBManager's indexes: to evaluate, accepted, saved
		db.addLevel(level, new String[] {toEvaluate, accepted, null});

		ReviewerLevelInfo read = db.getAllReviewerLevels()[0];
		assertEquals("Bridge", read.label);
		assertEquals("maker", read.author);
		assertEquals(41, read.id_global);
		// A null third element leaves lastSavedVersion null on read.
		assertNull(read.lastSavedVersion);
		assertEquals(5, read.toEvaluateVersion.versionNumber);
		assertEquals(toEvaluate, db.getLevelRecords(read, DB.VERSIONTYPE_TO_EVALUATE));
		assertEquals(accepted, db.getLevelRecords(read, read.lastAcceptedVersion));

		level.reviewerMsg = "too easy";
		String toEvaluate2 = records(120);
		assertTrue(db.updateLevel(level, new String[] {toEvaluate2, accepted, null}));
		assertEquals("too easy", db.getAllReviewerLevels()[0].reviewerMsg);
		assertEquals(toEvaluate2, db.getLevelRecords(level, DB.VERSIONTYPE_TO_EVALUATE));

		// After deleteLevel the reviewer table is empty and the records read as "".
		assertTrue(db.deleteLevel(level));
		assertEquals(0, db.getAllReviewerLevels().length);
		assertEquals("", db.getLevelRecords(level, DB.VERSIONTYPE_TO_EVALUATE));
	}

	@Test
	public void modelsAreStoredInPartsAndChecked() {
		String big = records(250);
		// A model of 250 records is stored in parts and joined again on read.
		db.addModel(new MyLevelModel("Arch", big));
		assertEquals(big, db.getModel("Arch").records);
		assertTrue(Arrays.asList(db.getAllModelsLabels()).contains("Arch"));

		db.updateModel(new MyLevelModel("Arch", records(5)));
		assertEquals(records(5), db.getAllModels()[0].records);

		db.executeQuery("UPDATE LEVEL_MODEL_02 SET MODEL_RECORDS = '1' WHERE MODEL_LABEL = 'Arch'");
		// One part altered by SQL makes the whole model read as empty records, while an unknown
		// label gives null.
		assertEquals("", db.getModel("Arch").records);
		assertNull(db.getModel("None"));
	}

	@Test
	public void bulletTipsAndGlobalHighscoresAreStored() {
		// Tip i is set to i % 3, so after the array is replaced and reloaded, tip 5 reads 2 and
		// tip 49 reads 1.
		for (int i = 0; i < BulletTip.tips.length; i++)
			BulletTip.tips[i] = i % 3;
		db.updateBulletTip();
		BulletTip.tips = new int[DB.BULLET_TIP_NUM];
		db.getBulletTip();
		assertEquals(2, BulletTip.getTip(5));
		assertEquals(1, BulletTip.getTip(49));

		GlobalHighscoreManager.globalScores = new GlobalHighscoreManager.GlobalHighscore[] {
				highscore("ann", 300, 2), highscore("bob", 9000000000L, 40), highscore("cid", 5000, 7)};
		db.setGlobalHighscore();
		GlobalHighscoreManager.globalScores = null;
		db.getGlobalHighscore();

		GlobalHighscoreManager.GlobalHighscore[] g = GlobalHighscoreManager.globalScores;
		// Rows come back in descending score order, bob, cid, ann, with pos counting from 1, so
		// ann is 3.
		assertEquals(3, g.length);
		assertEquals("bob", g[0].username);
		assertEquals(9000000000L, g[0].score);
		assertEquals(40, g[0].levelsCompleted);
		assertEquals("cid", g[1].username);
		assertEquals("ann", g[2].username);
		assertEquals(3, g[2].pos);
	}

	private static GlobalHighscoreManager.GlobalHighscore highscore(String username, long score, int levels) {
		GlobalHighscoreManager.GlobalHighscore h = GlobalHighscoreManager.getInstance().new GlobalHighscore();
		h.username = username;
		h.score = score;
		h.levelsCompleted = levels;
		return h;
	}
}

/*
 * Checks how BeintooProfile is persisted through DBManager: setters with true store their value,
 * setters with false change memory only, and getBeintooProfile loads the stored row over memory.
 * The test also covers adds made before any load and the per-level completion counts. Before each
 * test, start sets the context, initialises and opens the DB, then loads UserProfile and then
 * BeintooProfile.
 */
package amep.games.angryfrogs.beintoo;

import static org.junit.Assert.*;

import amep.games.angryfrogs.UserProfile;
import amep.games.angryfrogs.database.DB;
import amep.games.angryfrogs.database.DBManager;
import amep.games.angryfrogs.infoinit.SystemInfo;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BeintooProfileTest {

	private DBManager db;

	@Before
	public void start() {
		SystemInfo.context = RuntimeEnvironment.getApplication();
		DB.initialize();
		db = DBManager.getInstance();
		db.openDB();
		UserProfile.load();
		BeintooProfile.load();
	}

	@Test
	public void profileAndCompletedLevelsAreStored() throws Exception {
		BeintooProfile.setGuid("guid-1", true);
		BeintooProfile.setBeintooStatus(BeintooProfile.STATUS_ENABLED, true);
		BeintooProfile.setInitialMessageStatus(BeintooProfile.INITIAL_MESSAGE_NOT_TO_ASK, true);
		BeintooProfile.setScoreAchieved(120, true);
		// addScoreAchieved adds to the value already there: 120 + 30 = 150, the value read back
		// below.
		BeintooProfile.addScoreAchieved(30, true);
		BeintooProfile.setScoreToUpload(15, true);
		BeintooProfile.setCouponsAlreadyWon(2, true);

		// what is only in memory is not kept
		BeintooProfile.setGuid("", false);
		BeintooProfile.setBeintooStatus(BeintooProfile.STATUS_DISABLED, false);
		BeintooProfile.setInitialMessageStatus(BeintooProfile.INITIAL_MESSAGE_TO_ASK, false);
		BeintooProfile.setScoreAchieved(0, false);
		BeintooProfile.setScoreToUpload(0, false);
		BeintooProfile.setCouponsAlreadyWon(0, false);
		db.closeDB();
		// getBeintooProfile runs after closeDB and still has to return the stored values.
		db.getBeintooProfile();

		assertEquals("guid-1", BeintooProfile.getGuid());
		assertEquals(BeintooProfile.STATUS_ENABLED, BeintooProfile.getBeintooStatus());
		assertEquals(BeintooProfile.INITIAL_MESSAGE_NOT_TO_ASK, BeintooProfile.getInitialMessageStatus());
		assertEquals(150, BeintooProfile.getScoreAchieved());
		assertEquals(15, BeintooProfile.getScoreToUpload());
		assertEquals(2, BeintooProfile.getCouponsAlreadyWon());

		// a new start: adding before any read starts from the stored values
		BeintooProfile.setScoreAchieved(0, false);
		BeintooProfile.setCouponsAlreadyWon(0, false);
		Field loaded = BeintooProfile.class.getDeclaredField("loaded");
		loaded.setAccessible(true);
		// With loaded false and the memory zeroed, the adds must start from the stored 150 and 2,
		// giving 160 and 3; adding to the zeros would give 10 and 1.
		loaded.set(null, false);
		BeintooProfile.addScoreAchieved(10, true);
		BeintooProfile.addCouponsAlreadyWon(1, true);
		db.getBeintooProfile();
		assertEquals(160, BeintooProfile.getScoreAchieved());
		assertEquals(3, BeintooProfile.getCouponsAlreadyWon());

		// times each level was completed: added, then updated
		db.updateBeintooLevel(7, 1);
		// A second call for level 7 replaces its count rather than adding to it; a level never
		// written reads 0, and so does a deleted one.
		db.updateBeintooLevel(7, 2);
		assertEquals(2, db.getBeintooLevelTimes(7));
		assertEquals(0, db.getBeintooLevelTimes(8));
		db.deleteBeintooLevel(7);
		assertEquals(0, db.getBeintooLevelTimes(7));
	}
}

/*
 * Checks that UserProfile values set with a second argument of true reach the database, and that
 * DBManager.getProfile reads them back over values that were only set in memory. Before each test,
 * start gives SystemInfo the Robolectric application context, runs DB.initialize, opens the DB
 * through DBManager and then loads UserProfile, in that order.
 */
package amep.games.angryfrogs;

import static org.junit.Assert.*;

import amep.games.angryfrogs.database.DB;
import amep.games.angryfrogs.database.DBManager;
import amep.games.angryfrogs.infoinit.Music;
import amep.games.angryfrogs.infoinit.SystemInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

	@Before
	public void start() {
		SystemInfo.context = RuntimeEnvironment.getApplication();
		DB.initialize();
		DBManager.getInstance().openDB();
		UserProfile.load();
	}

	@Test
	public void profileSurvivesReopeningTheDb() {
		// The assertion below expects "Frog", so the surrounding spaces and both quote characters
		// must not survive the trip through the database.
		UserProfile.setUsername("  Fro'g\" ", true);
		UserProfile.setEmail("frog@example.com", true);
		UserProfile.setSoundEnabled(true, true);
		UserProfile.setLastSync(1000L, true);
		UserProfile.setLastEditorSync(2000L, true);
		UserProfile.setLastReviewerSync(3000L, true);
		UserProfile.setAndroidId("device-1", true);
		UserProfile.setUsernameSent(UserProfile.USERNAME_SENT, true);
		UserProfile.setCurrentVersion(3, true);
		// The DB is closed before the in-memory overwrites, so the assertions below need
		// getProfile to work after closeDB.
		DBManager.getInstance().closeDB();

		// what is only in memory is not kept
		UserProfile.setUsername("other", false);
		UserProfile.setEmail("", false);
		UserProfile.setSoundEnabled(false, false);
		UserProfile.setLastSync(0, false);
		UserProfile.setLastEditorSync(0, false);
		UserProfile.setLastReviewerSync(0, false);
		UserProfile.setAndroidId("", false);
		UserProfile.setUsernameSent(UserProfile.USERNAME_NOT_SENT, false);
		UserProfile.setCurrentVersion(0, false);
		// Reloads every field from the stored row over the values just set with false, so each
		// assertion fails if its setter with true did not store the value.
		DBManager.getInstance().getProfile();

		assertEquals("Frog", UserProfile.getUsername());
		assertEquals("frog@example.com", UserProfile.getEmail());
		// setSoundEnabled(true) reads back as Music.MUSIC_ON, so the flag comes back as Music's
		// constant rather than as a boolean.
		assertEquals(Music.MUSIC_ON, UserProfile.getSoundEnabled());
		assertEquals(1000L, UserProfile.getLastSync());
		assertEquals(2000L, UserProfile.getLastEditorSync());
		assertEquals(3000L, UserProfile.getLastReviewerSync());
		assertEquals("device-1", UserProfile.getAndroidId());
		assertEquals(UserProfile.USERNAME_SENT, UserProfile.getUsernameSent());
		assertEquals(3, UserProfile.getCurrentVersion());

		// The tests share one DB: back to version 0, so the next start installs the built-in levels
		UserProfile.setCurrentVersion(0, true);
	}
}

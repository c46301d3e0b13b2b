/*
 * Drives the Rewards menu through Game and the Screen helpers, with StubServer answering the
 * network calls, and checks status, login, balance, queued uploads and coupons. Before each test,
 * start gives the device a new ANDROID_ID, starts StubServer, points SystemInfo at the
 * application, initialises DB and empties both reward tables. launch then clears BeintooProfile's
 * static state and builds a fresh Game, and logged builds on launch by clicking through to a
 * logged-in menu. Tests stop and restart StubServer to make calls fail and then succeed.
 */
package amep.games.angryfrogs.beintoo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import amep.games.angryfrogs.Game;
import amep.games.angryfrogs.Screen;
import amep.games.angryfrogs.database.DB;
import amep.games.angryfrogs.database.DBManager;
import amep.games.angryfrogs.infoinit.SystemInfo;
import amep.games.angryfrogs.menu.levelmenu.LevelInfo;
import amep.games.angryfrogs.menu.levelmenu.LevelManager;
import amep.games.angryfrogs.stub.StubServer;

import java.lang.reflect.Field;
import java.util.List;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Menu 10 as a user reaches it: Game, then Rewards. Each test has its own device (android id),
 * so the stand-in server, which keeps its players in memory, gives it a new player.
 */
@RunWith(RobolectricTestRunner.class)
public class BeintooMenuTest {

	@Before
	public void start() throws Exception {
		// The nanoTime suffix makes the id differ from test to test.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
				"device-" + System.nanoTime());
		StubServer.start();
		SystemInfo.context = RuntimeEnvironment.getApplication();
		DB.initialize();
		// The points asserted below depend on how often a level was completed, which
		// BEINTOO_LEVEL_COMPLETED counts, so rows left by an earlier test would shift them.
		DBManager.getInstance().executeQuery("DELETE FROM BEINTOO_PROFILE");
		DBManager.getInstance().executeQuery("DELETE FROM BEINTOO_LEVEL_COMPLETED");
	}

	/** A new start of the program: what was only in memory is gone. */
	private Game launch() throws Exception {
		// loaded is private, so it is reset by reflection; with it false, BeintooProfile goes back
		// to the stored values, as BeintooProfileTest checks.
		Field loaded = BeintooProfile.class.getDeclaredField("loaded");
		loaded.setAccessible(true);
		loaded.set(null, false);
		// Resets the statics that would otherwise carry the previous launch's status, message
		// choice and login into the new Game, so what it shows must come from the DB.
		BeintooProfile.beintooStatus = BeintooProfile.STATUS_DISABLED;
		BeintooProfile.initialMessageStatus = BeintooProfile.INITIAL_MESSAGE_TO_ASK;
		BeintooProfile.beintooStatusCurrentSession = BeintooProfile.STATUS_NOT_LOGGED;
		BeintooProfile.pw = null;
		Game game = Robolectric.buildActivity(Game.class).setup().get();
		Screen.idle();
		return game;
	}

	/** Started, enabled from the first message, in menu 10 and logged in. */
	private Game logged() throws Exception {
		Game game = launch();
		Screen.click(game, "Enable");
		Screen.click(game, "Rewards");
		Screen.click(game, "Login");
		// The leading and trailing newlines make this match only a line that is exactly "logged",
		// never the text "not logged".
		assertTrue(Screen.show(game).contains("\nlogged\n"));
		return game;
	}

	/** What PlayMenu.checkEnd's worker does when a level is complete. */
	private void complete(Game game, LevelInfo level, int score) {
		BeintooManager.submitScoreLevelComplete(game, level, score);
		level.setYourscore(score);
		Screen.idle();
	}

	/** The value of the menu's row with that label. */
	private String row(Game game, String label) {
		// Labels and values alternate among the top view's TextViews, so the loop stops one short
		// of the end to keep i + 1 in range; a label missing from the menu, as when the status is
		// disabled, yields null.
		List<TextView> t = Screen.texts(Screen.top(game));
		for (int i = 0; i < t.size() - 1; i++)
			if (Screen.text(t.get(i)).equals(label))
				return Screen.text(t.get(i + 1));
		return null;
	}

	@Test
	public void enableAndDisableWithConfirmationKeptOverRestart() throws Exception {
		Game game = launch();
		// A new device gets the first message; Cancel on it leaves the status disabled, so the
		// menu has no score row.
		assertTrue(Screen.show(game).contains("Complete levels to earn points"));
		Screen.click(game, "Cancel");
		Screen.click(game, "Rewards");
		assertNull(row(game, "Current score"));

		Screen.click(game, "Enable");
		// Once enabled but not yet logged in, the score row shows "-".
		assertEquals("-", row(game, "Current score"));
		assertTrue(Screen.show(game).contains("not logged"));

		// Disable asks for confirmation: Cancel keeps STATUS_ENABLED, and OK removes the score row
		// again.
		Screen.click(game, "Disable");
		assertTrue(Screen.show(game).contains("Do you really want to disable"));
		Screen.click(game, "Cancel");
		assertEquals(BeintooProfile.STATUS_ENABLED, BeintooProfile.getBeintooStatus());
		Screen.click(game, "Disable");
		Screen.click(game, "OK");
		assertNull(row(game, "Current score"));
		// The status is left enabled here, so the relaunch below has a stored enabled status to
		// read back.
		Screen.click(game, "Enable");

		// the first message shows only once; the status is read back
		game = launch();
		assertFalse(Screen.show(game).contains("Complete levels to earn points"));
		Screen.click(game, "Rewards");
		assertNotNull(row(game, "Current score"));
		Screen.click(game, "Disable");
	}

	@Test
	public void loginShowsLoggedAndFailsWithoutTheServer() throws Exception {
		Game game = logged();
		assertEquals("Login complete", ShadowToast.getTextOfLatestToast());

		// With the server stopped, the second Login fails, shows the connection error dialog and
		// returns to "not logged" once the dialog is dismissed.
		StubServer.stop();
		Screen.click(game, "Login");
		assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
		String s = Screen.show(game);
		assertTrue(s, s.contains("Connection error\nLog in to the reward service"));
		Screen.click(game, "OK");
		assertTrue(Screen.show(game).contains("not logged"));
	}

	@Test
	public void updatePlayerInfoShowsTheBalance() throws Exception {
		Game game = logged();
		// Right after login, before any update, the score row reads "Login!" rather than a number.
		assertEquals("Login!", row(game, "Current score"));
		complete(game, LevelManager.getLevelInfo(1), 100);
		Screen.click(game, "Update player info");
		assertEquals("Player info updated", ShadowToast.getTextOfLatestToast());
		// A first completion of level 1 is worth 10 points, the balance shown once the player info
		// is updated.
		assertEquals("10", row(game, "Current score"));

		StubServer.stop();
		Screen.click(game, "Update player info");
		// Without the server, the update ends in the connection error dialog.
		assertTrue(Screen.show(game).contains("Connection error\nCould not reach"));
	}

	@Test
	public void completedLevelsGivePointsAndCoupons() throws Exception {
		Game game = logged();
		LevelInfo level = LevelManager.getLevelInfo(1);
		// Offsets from the stored best make the first two submissions improvements, whatever level
		// 1 already holds.
		int best = level.yourscore;
		complete(game, level, best + 100);
		assertEquals("Score submitted (+ 10 points)", ShadowToast.getTextOfLatestToast());
		complete(game, level, best + 200);
		assertEquals("Score submitted (+ 5 points)", ShadowToast.getTextOfLatestToast());
		complete(game, level, 1);
		// Each completion of the same level is worth less: 10, then 5, then 1, even for a score of
		// 1. That gives 10 + 5 + 1 = 16, and 150 - 16 = 134 points to the next coupon.
		assertEquals("Score submitted (+ 1 points)", ShadowToast.getTextOfLatestToast());
		Screen.click(game, "Update player info");
		assertEquals("16", row(game, "Current score"));
		assertEquals("134", row(game, "Points to next coupon"));

		// 145 + 10 passes 150: a coupon, and its vgood is offered
		BeintooProfile.setScoreAchieved(145, true);
		complete(game, LevelManager.getLevelInfo(2), 100);
		// Later dismisses the vgood offer and leaves one coupon to retrieve; 145 + 10 = 155, and
		// 300 - 155 = 145 points to the next coupon.
		Screen.click(game, "Later");
		Screen.click(game, "Update player info");
		assertEquals("145", row(game, "Points to next coupon"));
		assertEquals("1", row(game, "Coupons to retrieve"));
	}

	@Test
	public void failedSubmitIsQueuedAndSentOnce() throws Exception {
		Game game = logged();
		LevelInfo level = LevelManager.getLevelInfo(1);
		int best = level.yourscore;
		complete(game, level, best + 100);
		Screen.click(game, "Update player info");
		// the balance in memory follows this level's points
		complete(game, level, best + 200);

		// With the server down, the third completion is queued, and its 1 point shows under "Score
		// to upload".
		StubServer.stop();
		complete(game, level, 1);
		assertEquals("Score not submitted, it will be uploaded later (+ 1 points)", ShadowToast.getTextOfLatestToast());
		StubServer.start();
		Screen.click(game, "Update player info");
		// After StubServer is restarted the update reports that the player is not logged in, so
		// Login has to come before Upload.
		assertEquals("You are not logged in", ShadowToast.getTextOfLatestToast());
		assertEquals("1", row(game, "Score to upload"));

		Screen.click(game, "Login");
		Screen.click(game, "Upload");
		assertEquals("Score submitted (+ 1 points)", ShadowToast.getTextOfLatestToast());
		assertEquals("0", row(game, "Score to upload"));
		// Once the queued point is accepted, the balance is 10 + 5 + 1 = 16 and the queue is back
		// to 0.
		assertEquals("16", row(game, "Current score"));

		// points taken from elsewhere: the balance does not confirm the upload, which is not sent again
		StubServer.stop();
		complete(game, level, 1);
		StubServer.start();
		Screen.click(game, "Login");
		// Adds 20 points on the server outside the menu; after Upload the balance shows 16 + 20 +
		// 1 = 37 and the upload ends with the error toast, yet the queue is emptied.
		assertTrue(Player.submitScore(game, 20));
		Screen.click(game, "Upload");
		assertEquals("BEINTOO ERROR", ShadowToast.getTextOfLatestToast());
		assertEquals("0", row(game, "Score to upload"));
		assertEquals("37", row(game, "Current score"));
	}

	@Test
	public void getVgoodShowsTheCouponForTheLocation() throws Exception {
		Game game = logged();
		Screen.click(game, "Get vgood");
		// With no coupons won, the button only shows a toast.
		assertEquals("You have no coupons yet", ShadowToast.getTextOfLatestToast());
		Screen.click(game, "Update player info");

		// no location known
		BeintooProfile.setCouponsAlreadyWon(1, true);
		// With a coupon but no known location, Show coupon ends in the Vgood error dialog.
		Screen.click(game, "Get vgood");
		Screen.click(game, "Show coupon");
		assertTrue(Screen.show(game).contains("Vgood error"));
		Screen.click(game, "Ok");

		// Granting coarse location and setting a last known network fix makes
		// Utils.getCurrentLocation return exactly these coordinates, which is why the delta is 0.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
		LocationManager lm = (LocationManager) game.getSystemService(Context.LOCATION_SERVICE);
		Location where = new Location(LocationManager.NETWORK_PROVIDER);
		where.setLatitude(45.46);
		where.setLongitude(9.19);
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, where);
		assertArrayEquals(new double[] { 45.46, 9.19 }, amep.games.angryfrogs.util.Utils.getCurrentLocation(game), 0);

		// no answer
		StubServer.stop();
		Screen.click(game, "Get vgood");
		Screen.click(game, "Show coupon");
		assertTrue(Screen.show(game).contains("Vgood error"));
		Screen.click(game, "Ok");
		StubServer.start();

		// With both a location and the server, Show coupon starts a VIEW intent whose URL holds
		// numeric vgood and user ids, and the coupon count drops back to 0.
		Screen.click(game, "Get vgood");
		Screen.click(game, "Show coupon");
		Intent shown = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, shown.getAction());
		assertTrue(shown.getDataString(), shown.getDataString().matches("https://api.beintoo.com/vgood/show/\\d+\\?user=\\d+"));
		assertEquals(0, BeintooProfile.getCouponsAlreadyWon());
	}
}

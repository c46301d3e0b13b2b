/*
 * Runs the Update and Update level buttons end to end while the Game activity talks over HTTP to
 * StubServer, polling the screen text while a worker thread does the network work. start() starts
 * the server, sets the device id, builds the activity, resets the level and highscore tables and
 * opens the tile list. The server keeps its memory for the whole JVM, so each test sets its own
 * username. The tests cover uploads and downloads, version changes, username checks, a missing
 * server, a cancelled download and an answer that asks for a newer app.
 */
package amep.games.angryfrogs.menu.levelmenu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import amep.games.angryfrogs.Game;
import amep.games.angryfrogs.Screen;
import amep.games.angryfrogs.UserProfile;
import amep.games.angryfrogs.database.DBManager;
import amep.games.angryfrogs.stub.StubServer;

import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Update buttons of the level menu against the stand-in server, whose memory lasts the JVM:
 * each test has its own username.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelSyncTest {

	// the records the stand-in serves for level 3 (version 3, the built-in one is 2)
	static final String RECORDS_3 = "7,2,380,60,20,120,0;6,3,440,40,40,40,0;10,1,500,20,30,30,0;";

	private Game game;
	private DBManager db;

	@Before
	public void start() throws Exception {
		StubServer.start();
		// Set before the activity is built, so the app reads this id from the start.
		androidId("device-1");
		// the level menu opens on the view it was left on
		LevelMenu.currentVisualization = LevelMenu.VISUALIZATION_GLOBAL;
		// setup() takes the activity through create, start and resume.
		game = Robolectric.buildActivity(Game.class).setup().get();
		// the database lasts the JVM: the built-in levels, none played, no world highscores
		db = DBManager.getInstance();
		db.executeQuery("DELETE FROM LEVEL_02");
		db.executeQuery("DELETE FROM LEVEL_RECORDS_02");
		db.executeQuery("DELETE FROM HIGHSCORE");
		db.updateVersion();
		// LevelManager keeps the last level it read
		LevelManager.getLevelInfo(400);
		// The activity is let settle before the first click.
		Screen.idle();
		Screen.click(game, "Levels");
	}

	private void androidId(String id) {
		// Robolectric keeps this value in the application's content resolver, where the app reads
		// ANDROID_ID.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
	}

	private void user(String username, int sent) {
		UserProfile.setUsername(username, true);
		UserProfile.setUsernameSent(sent, true);
	}

	/** Waits for the worker thread until the screen shows the text. */
	private void waitFor(String text) {
		// Up to 30 idle rounds. The assert after the loop prints the screen if the text never
		// came.
		for (int i = 0; i < 30 && !Screen.show(game).contains(text); i++)
			Screen.idle();
		assertTrue(Screen.show(game), Screen.show(game).contains(text));
	}

	private String progress() {
		String s = "";
		// The texts of the progress dialog's window, one per line.
		for (TextView t : Screen.texts(LevelMenu.synchProgressDialog.getWindow().getDecorView()))
			s += Screen.text(t) + "\n";
		return s;
	}

	@Test
	public void updateAllUploadsAndInstallsLevels() {
		user("alice", UserProfile.USERNAME_SENT);
		// Level 2 is scored and voted, so it is the one level waiting for upload.
		LevelManager.getLevelInfo(2).setYourscore(40000);
		LevelManager.vote(4, 2);

		Screen.click(game, "Update");
		assertTrue(Screen.show(game).contains("Synchronization"));
		waitFor("Update complete");
		// The server gives 3 new levels and new versions of levels 3 and 41.
		assertTrue(Screen.show(game).contains("New levels downloaded: 3 Levels updated: 3, 41"));
		assertTrue(progress(), progress().contains("Downloading new levels: 3/3 Downloading new versions: 2/2"));

		assertEquals(0, db.getAllLevelsToUpload().length);
		// the server counts the rating: 333 voters before it
		assertEquals(334, db.getLevelInfo(2).totNumRaters);
		// The 400 built-in levels plus the 3 downloaded.
		assertEquals(403, db.getTotalLevel());
		assertEquals("author200", db.getLevelInfo(402).author);
		LevelInfo level3 = db.getLevelInfo(3);
		// Level 3 now holds the server's version and records.
		assertEquals(3, level3.version);
		assertEquals(RECORDS_3, db.getLevelRecords(level3));
		assertEquals(UserProfile.USERNAME_SENT, UserProfile.getUsernameSent());
		Screen.click(game, "Ok");
		// After Ok, the tile list has a group that ends at the last level, 403.
		assertTrue(Screen.show(game), Screen.show(game).contains("Levels 401 - 403"));
	}

	@Test
	public void updateOneLevelReplacesItsInfoAndHighscores() {
		user("bob", UserProfile.USERNAME_SENT);
		LevelManager.getLevelInfo(3).setYourscore(30000);
		LevelManager.vote(5, 3);
		Screen.click(game, "Levels 1 - 40");
		Screen.click(game, "3");

		Screen.click(game, "Update level");
		// Screen.show prefixes toast text with "[toast]".
		waitFor("[toast] Update complete.");
		LevelInfo level = db.getLevelInfo(3);
		// The upload clears the pending count but keeps the user's own vote.
		assertEquals(0, level.toUpload);
		assertEquals(5, level.yourRating);
		assertEquals(3, level.version);
		assertEquals(RECORDS_3, db.getLevelRecords(level));
		WorldHighScore[] scores = db.getHighscores(level);
		// bob's score is the last of the stored highscores, and the level view shows it.
		assertEquals("bob", scores[scores.length - 1].username);
		assertTrue(Screen.show(game).contains("bob\n30000"));
	}

	@Test
	public void usernameOfAnotherDeviceIsAskedAgain() {
		androidId("device-2");
		// Registers carol from device-2 with an empty upload, which returns 0. upload needs
		// LevelNetwork.context set first.
		LevelNetwork.context = game;
		assertEquals(0, LevelNetwork.upload("carol", new LevelInfo[0]));
		androidId("device-1");
		// Back on device-1, carol is marked as sent, but the server holds that name for device-2.
		user("carol", UserProfile.USERNAME_SENT);

		Screen.click(game, "Update");
		waitFor("Username taken");
		// Refusal resets the name to not sent, so the next Update asks for a username again.
		assertEquals(UserProfile.USERNAME_NOT_SENT, UserProfile.getUsernameSent());
		Screen.click(game, "Ok");
		Screen.click(game, "Update");
		assertTrue(Screen.show(game).contains("Choose a username"));
	}

	@Test
	public void noServerOrCancelLeavesTheData() throws Exception {
		user("dave", UserProfile.USERNAME_SENT);
		LevelManager.getLevelInfo(5).setYourscore(10000);
		// a new device id asks for a full upload, until one goes through
		UserProfile.setAndroidId("device-0", true);
		// With no server the update fails, and the device id, the pending level and the level
		// count stay as they were.
		StubServer.stop();
		Screen.click(game, "Update");
		waitFor("Update error");
		assertEquals("device-0", UserProfile.getAndroidId());
		assertEquals(1, db.getAllLevelsToUpload().length);
		assertEquals(400, db.getTotalLevel());
		Screen.click(game, "Ok");

		// back on the progress dialog stops the download
		StubServer.start();
		// clicked without waiting: the worker waits 2 s before it starts
		for (TextView t : Screen.texts(Screen.top(game)))
			if (Screen.text(t).equals("Update"))
				t.performClick();
		// Back on the progress dialog; idling the main looper runs its handler, which sets
		// downloadToStop.
		LevelMenu.synchProgressDialog.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(LevelNetwork.downloadToStop);
		waitFor("Update error");
		// The cancelled download adds no levels.
		assertEquals(400, db.getTotalLevel());
	}

	@Test
	public void appToUpdateAnswerTellsTheUser() throws Exception {
		user("frank", UserProfile.USERNAME_SENT);
		// a server that wants a newer app: first for the upload (a POST), then for the level count (a GET)
		final String[] post = { "-98" };
		StubServer.stop();
		// A plain JDK server on loopback port 80 answers in place of StubServer.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", ex -> {
			// Paths with "timestamp" get the current Unix seconds. A POST gets post[0], and any
			// other request gets -98.
			String result = ex.getRequestURI().getPath().contains("timestamp") ? "" + System.currentTimeMillis() / 1000
					: "POST".equals(ex.getRequestMethod()) ? post[0] : "-98";
			// Each answer is wrapped in an XML root/result element.
			byte[] body = ("<?xml version=\"1.0\"?><root><result>" + result + "</result></root>").getBytes("UTF-8");
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		try {
			// In the first round both the upload and the level count answer -98. In the second
			// only the level count does, and the message must still show.
			for (String answer : new String[] { "-98", "0" }) {
				post[0] = answer;
				// Dialogs are counted before the click, so only the ones this round opens are
				// read.
				int shown = ShadowDialog.getShownDialogs().size();
				Screen.click(game, "Update");
				waitFor("Update error");
				String texts = "";
				for (Dialog d : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size()))
					for (TextView t : Screen.texts(d.getWindow().getDecorView()))
						texts += Screen.text(t) + "\n";
				assertTrue(texts, texts.contains("APPLICATION MUST BE UPDATED!!"));
				Screen.click(game, "Ok");
			}
		} finally {
			// In finally, so the port is freed even when an assert fails.
			server.stop(0);
		}
	}

	@Test
	public void updateAsksForAValidUsername() {
		user("no", UserProfile.USERNAME_NOT_SENT);
		// Each bad name is paired with the start of the toast it must give.
		String[] names = {"", "a!"};
		String[] messages = {"The username is empty", "The username must have"};
		for (int i = 0; i < names.length; i++) {
			Screen.click(game, "Update");
			assertTrue(Screen.show(game).contains("Choose a username"));
			edit().setText(names[i]);
			Screen.click(game, "Ok");
			assertTrue(Screen.show(game).contains("[toast] " + messages[i]));
			// A rejected name leaves the stored name and its unsent state as they were.
			assertEquals("no", UserProfile.getUsername());
			assertEquals(UserProfile.USERNAME_NOT_SENT, UserProfile.getUsernameSent());
		}
		Screen.click(game, "Update");
		// The spaces around the name are trimmed before it is stored, and the update then marks it
		// sent.
		edit().setText(" erin ");
		Screen.click(game, "Ok");
		assertEquals("erin", UserProfile.getUsername());
		waitFor("Update complete");
		assertEquals(UserProfile.USERNAME_SENT, UserProfile.getUsernameSent());
	}

	private EditText edit() {
		for (TextView t : Screen.texts(Screen.top(game)))
			if (t instanceof EditText)
				return (EditText) t;
		// Fails with the screen text when no input field is shown.
		throw new AssertionError(Screen.show(game));
	}
}

/*
 * Drives the level menu through the Game activity with the Screen helper, which clicks views found
 * by their text, dumps the screen as lines of text and idles the main looper. start() resets the
 * static LevelMenu fields and a GameHandler flag before Screen.start, because these keep their
 * values from earlier tests and decide where the menu opens. score() seeds levels 81 to 83 through
 * DBManager.updateLevel. After every test, putBack() zeroes each level in TOUCHED so the shared
 * database is unplayed again. Star images are checked by reading the background drawables back
 * through Robolectric shadows.
 */
package amep.games.angryfrogs.menu.levelmenu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import amep.games.angryfrogs.Game;
import amep.games.angryfrogs.GameHandler;
import amep.games.angryfrogs.R;
import amep.games.angryfrogs.Screen;
import amep.games.angryfrogs.UserProfile;
import amep.games.angryfrogs.database.DBManager;
import amep.games.angryfrogs.menu.MenuManager;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The level menu as a user goes through it from the start of the Game activity. The tests score
 * levels 81 to 84 and 400 themselves and put them back to unplayed at the end.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelMenuTest {

	/**
	 * putBack resets only these ids, so a test that scores any other level must add it here.
	 */
	private static final int[] TOUCHED = new int[] {81, 82, 83, 84, 400};
	private Game game;

	private Game start() {
		LevelMenu.currentVisualization = LevelMenu.VISUALIZATION_GLOBAL;
		LevelMenu.levelGroup = -1;
		LevelMenu.levelSelectedIdGlobal = 1;
		GameHandler.WITH_REVIEWER = false;
		// The username is set after the activity has started, as unsent, so the player owns none
		// of the levels.
		game = Screen.start();
		UserProfile.setUsername("player", true);
		UserProfile.setUsernameSent(UserProfile.USERNAME_NOT_SENT, true);
		return game;
	}

	/** 81 full, 82 half, 83 one point: 84 is open (83 played), 85 locked. */
	private void score() {
		score(81, 1f);
		score(82, 0.5f);
		// Level 83 gets a score of 1 instead of a share, so it counts as played while adding
		// almost no stars.
		LevelInfo l = LevelManager.getLevelInfo(83);
		l.yourscore = 1;
		DBManager.getInstance().updateLevel(l, null, false);
	}

	private static void score(int id, float share) {
		LevelInfo l = LevelManager.getLevelInfo(id);
		// The cast truncates: half of an odd highscore rounds down.
		l.yourscore = (int) (l.highscore * share);
		// This passes false, while putBack and the highscore test pass true; those are the two
		// places that also change worldScores.
		DBManager.getInstance().updateLevel(l, null, false);
	}

	@After
	public void putBack() {
		for (int id : TOUCHED) {
			LevelInfo l = LevelManager.getLevelInfo(id);
			l.yourscore = 0;
			l.yourRating = 0;
			l.toUpload = 0;
			l.avgRating = 0;
			// An empty array, so the level has no world highscores to show.
			l.worldScores = new WorldHighScore[0];
			DBManager.getInstance().updateLevel(l, null, true);
		}
	}

	private void back() {
		// Only the key-up event is sent. Screen.idle lets the menu change it causes finish before
		// the next check.
		game.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Screen.idle();
	}

	private String screen() {
		return Screen.show(game);
	}

	private TextView view(String text) {
		// The first view with exactly this text, or null if none; the tests use null to assert
		// that an arrow or button is gone.
		for (TextView t : Screen.texts(Screen.top(game)))
			if (Screen.text(t).equals(text))
				return t;
		return null;
	}

	private static int res(View v) {
		// The resource id the background was created from, compared against the R.drawable ids.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	/** The stars of a bar as letters, one per distinct image: 2.5 stars give "aabcc". */
	private static String stars(View bar) {
		// List.contains compares the drawables, so one shared drawable maps to one letter,
		// lettered by first appearance. Full, full, full, half, empty gives "aaabc".
		List<Object> seen = new ArrayList<Object>();
		String out = "";
		for (int i = 0; i < ((ViewGroup) bar).getChildCount(); i++) {
			Object d = ((ViewGroup) bar).getChildAt(i).getBackground();
			if (!seen.contains(d))
				seen.add(d);
			out += (char) ('a' + seen.indexOf(d));
		}
		return out;
	}

	/** The bar that stands beside a button of the level view (Play or Rate). */
	private View barBeside(String button) {
		// The button's parent sits in a row of two, and the bar is the other child: index 1 when
		// the button's container comes first, else 0.
		ViewGroup row = (ViewGroup) view(button).getParent().getParent();
		return row.getChildAt(row.getChildAt(0) == view(button).getParent() ? 1 : 0);
	}

	@Test
	public void startsOnTheMainMenuWithTheBuiltInLevelsAndASecondStartKeepsThem() {
		start();
		// Menu id 0 is the main menu.
		assertEquals(0, MenuManager.currentMenu.id);
		assertNotNull(view("Levels"));
		assertEquals(400, DBManager.getInstance().getTotalLevel());

		score(84, 1f);
		int stored = DBManager.getInstance().getLevelInfo(84).yourscore;
		assertTrue(stored > 0);
		// A second start on the same database keeps both the 400 levels and the score stored for
		// level 84.
		start();
		assertEquals(0, MenuManager.currentMenu.id);
		assertEquals(400, DBManager.getInstance().getTotalLevel());
		assertEquals(stored, DBManager.getInstance().getLevelInfo(84).yourscore);
	}

	@Test
	public void tenGroupTilesWithTheirStarsOpenTheirGroup() {
		start();
		score();
		Screen.click(game, "Levels");
		String s = screen();
		// Ten tiles of 40: i = 0 gives "Levels 1 - 40", i = 9 gives "Levels 361 - 400".
		for (int i = 0; i < 10; i++)
			assertTrue(s, s.contains("Levels " + (i * 40 + 1) + " - " + (i * 40 + 40) + "\n"));
		// 5 + 2.5 + nearly nothing of 200
		assertTrue(s, s.contains("Levels 81 - 120\n7.50/200\n"));
		// A group with no stars prints one decimal; a scored one prints two.
		assertTrue(s, s.contains("Levels 361 - 400\n0.0/200\n"));

		Screen.click(game, "Levels 81 - 120");
		s = screen();
		// The group view shows the back label, the arrows around the title, then the ids in order,
		// with Update last.
		assertTrue(s, s.startsWith("Levels\n<\nLevels 81 - 120\n>\n81\n82\n"));
		assertTrue(s, s.endsWith("119\n120\nUpdate\n"));
	}

	@Test
	public void aGroupShowsStarsByScoreLocksAndWraps() {
		start();
		score();
		Screen.click(game, "Levels");
		Screen.click(game, "Levels 81 - 120");
		for (int id = 81; id <= 120; id++)
			assertNotNull("" + id, view("" + id));
		// 81 at full score shows five stars, and 82 at half score shows the two-star image for its
		// 2.5. 83 and 84 show none, and 85 onward show as locked.
		assertEquals(R.drawable.my_button_level_5_star, res(view("81")));
		assertEquals(R.drawable.my_button_level_2_star, res(view("82")));
		assertEquals(R.drawable.my_button_level_0_star, res(view("83")));
		assertEquals(R.drawable.my_button_level_0_star, res(view("84")));
		assertEquals(R.drawable.my_button_levels_locked, res(view("85")));
		assertEquals(R.drawable.my_button_levels_locked, res(view("120")));

		// A locked level names the level to finish first and leaves the group view in place.
		Screen.click(game, "85");
		assertEquals("Locked: first finish level 84", ShadowToast.getTextOfLatestToast());
		assertEquals(LevelMenu.VISUALIZATION_GROUP, LevelMenu.currentVisualization);

		Screen.click(game, ">");
		assertNotNull(view("Levels 121 - 160"));
		// Back returns to the tile list. From the last group, > wraps to the first and < returns.
		back();
		Screen.click(game, "Levels 361 - 400");
		Screen.click(game, ">");
		assertNotNull(view("Levels 1 - 40"));
		Screen.click(game, "<");
		assertNotNull(view("Levels 361 - 400"));
	}

	@Test
	public void aLevelShowsItsDetailsAndBackStepsOut() {
		start();
		score();
		LevelInfo l = LevelManager.getLevelInfo(82);
		// Stored out of order. The detail view lists them by score, highest first: ann, cid, bob.
		l.worldScores = new WorldHighScore[] {new WorldHighScore("bob", 100),
				new WorldHighScore("ann", 300), new WorldHighScore("cid", 200)};
		DBManager.getInstance().updateLevel(l, null, true);
		Screen.click(game, "Levels");
		Screen.click(game, "Levels 81 - 120");
		Screen.click(game, "82");

		String s = screen();
		assertTrue(s, s.startsWith("Levels\n<\nLevel 82\n>\nPlay\nRate\nUpdate level\n"));
		assertTrue(s, s.contains("Author\n" + l.author + "\nYour score\n" + l.yourscore
				+ "\nHighscore\n" + l.highscore + "\n"));
		assertTrue(s, s.endsWith("Pos\nUsername\nScore\n1.\nann\n300\n2.\ncid\n200\n3.\nbob\n100\nUpdate\n"));
		// 2.5 of five yellow stars: two full, a half, two empty
		assertEquals("aabcc", stars(barBeside("Play")));
		// Same object as the first star of a five-star bar from myScore_RatingBar, so the Play bar
		// uses that bar's images.
		assertSame(LevelMenu.myScore_RatingBar.getRatingBar(5f).getChildAt(0).getBackground(),
				((LinearLayout) barBeside("Play")).getChildAt(0).getBackground());

		// From level 82, < gives 81, and three > steps reach 84.
		Screen.click(game, "<");
		assertNotNull(view("Level 81"));
		Screen.click(game, ">");
		Screen.click(game, ">");
		Screen.click(game, ">");
		// 84 is open, its next one locked: no >
		assertNotNull(view("Level 84"));
		assertNotNull(view("<"));
		assertNull(view(">"));

		// Back steps out one level at a time: level to group, group to the tile list, where the
		// last tile is in view, then to the main menu, which has no Update.
		back();
		assertNotNull(view("Levels 81 - 120"));
		assertNotNull(view("120"));
		back();
		assertNotNull(view("Levels 361 - 400"));
		back();
		assertEquals(0, MenuManager.currentMenu.id);
		assertNull(view("Update"));
	}

	@Test
	public void levelArrowsWrapAroundTheEnds() {
		start();
		// Level 400 is scored before its tile is clicked; the test expects the tile to open the
		// level view.
		score(400, 1f);
		Screen.click(game, "Levels");
		Screen.click(game, "Levels 361 - 400");
		Screen.click(game, "400");
		// > from level 400 wraps to level 1, and < from level 1 returns to 400.
		Screen.click(game, ">");
		assertNotNull(view("Level 1"));
		Screen.click(game, "<");
		assertNotNull(view("Level 400"));
		back();
		// Back leads to the group of the level last shown, not the one first opened.
		assertNotNull(view("Levels 361 - 400"));
	}

	@Test
	public void rateStoresAWholeVoteAndTheRatingRowShows() {
		start();
		score();
		LevelInfo l = LevelManager.getLevelInfo(82);
		l.avgRating = 70;
		// Shown as the count in "Rating (4)".
		l.totNumRaters = 4;
		DBManager.getInstance().updateLevel(l, null, false);
		// Read before voting so the rise can be checked.
		int toUpload = DBManager.getInstance().getLevelInfo(82).toUpload;
		Screen.click(game, "Levels");
		Screen.click(game, "Levels 81 - 120");
		Screen.click(game, "82");
		// 70 of 100 is 3.5 green stars
		assertEquals("aaabc", stars(barBeside("Rate")));

		Screen.click(game, "Rate");
		assertTrue(screen(), screen().startsWith("Rating (4) :\nRate now\n"));
		RatingBar bar = find(Screen.top(game));
		// 2.5 comes back as 3, and 3 is the vote stored for the level.
		bar.setRating(2.5f);
		assertEquals(3f, bar.getRating(), 0f);
		LevelInfo stored = DBManager.getInstance().getLevelInfo(82);
		assertEquals(3, stored.yourRating);
		assertTrue(stored.toUpload > toUpload);

		Screen.click(game, "Ok");
		// After Ok, the Rate bar still shows the 3.5 average, not the vote.
		assertEquals("aaabc", stars(barBeside("Rate")));
		assertNotNull(view("Level 82"));
	}

	/**
	 * Depth first, in child order: the first RatingBar found, or null if there is none.
	 */
	private static RatingBar find(View v) {
		if (v instanceof RatingBar)
			return (RatingBar) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				RatingBar r = find(((ViewGroup) v).getChildAt(i));
				if (r != null)
					return r;
			}
		return null;
	}
}

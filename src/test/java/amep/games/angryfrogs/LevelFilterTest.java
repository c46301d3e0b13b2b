/*
 * Checks LevelFilter against a Robolectric database: a filter stored with setFilter must survive
 * setFirstFilterByDbONLY and come back through initialize, and filter must keep only the levels
 * inside every enabled range. Before each test the application context goes to SystemInfo, then
 * the database is initialized and opened and the user profile loaded, in that order. The range
 * tests call filter on four levels built by level and compare the surviving ids as a string.
 */
package amep.games.angryfrogs;

import static amep.games.angryfrogs.LevelFilter.DISABLED;
import static amep.games.angryfrogs.LevelFilter.ENABLED;
import static org.junit.Assert.*;

import amep.games.angryfrogs.database.DB;
import amep.games.angryfrogs.database.DBManager;
import amep.games.angryfrogs.infoinit.SystemInfo;
import amep.games.angryfrogs.menu.levelmenu.LevelInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelFilterTest {

	@Before
	public void start() {
		SystemInfo.context = RuntimeEnvironment.getApplication();
		DB.initialize();
		DBManager.getInstance().openDB();
		UserProfile.load();
	}

	@Test
	public void filterIsStoredAndReloaded() {
		// The stored values differ from the defaults passed next, so the asserts show which of the
		// two initialize loaded.
		LevelFilter.setFilter(2, 300, "b", "m", 2, 4, 3, 5, ENABLED, ENABLED, DISABLED, ENABLED);
		LevelFilter.setFirstFilterByDbONLY(1, 9999, "", "", 1, 5, 1, 5, DISABLED, DISABLED, DISABLED, DISABLED);
		LevelFilter.initialize();

		assertEquals(2, LevelFilter.getFromId());
		assertEquals(300, LevelFilter.getToId());
		assertEquals("b", LevelFilter.getFromAuthor());
		assertEquals("m", LevelFilter.getToAuthor());
		assertEquals(2, LevelFilter.getFromRating());
		assertEquals(4, LevelFilter.getToRating());
		assertEquals(3, LevelFilter.getFromScore());
		assertTrue(LevelFilter.idFilterIsActive());
		assertTrue(LevelFilter.authorFilterIsActive());
		assertFalse(LevelFilter.ratingFilterIsActive());
		assertTrue(LevelFilter.scoreFilterIsActive());
	}

	@Test
	public void filterKeepsOnlyLevelsInsideTheEnabledRanges() {
		LevelInfo[] levels = {level(1, "Anna", 40, 0), level(5, "bob", 60, 500), level(9, "Carl", 80, 900),
				level(20000, "zed", 100, 1000)};

		LevelFilter.setFilter(1, 9999, "", "", 1, 5, 1, 5, DISABLED, DISABLED, DISABLED, DISABLED);
		// With every range disabled all four levels come back, in input order.
		assertEquals("1 5 9 20000", ids(LevelFilter.filter(levels)));
		// the default bounds leave a range open
		LevelFilter.setFilter(1, 9999, "", "", 1, 5, 1, 5, ENABLED, ENABLED, ENABLED, ENABLED);
		assertEquals("1 5 9 20000", ids(LevelFilter.filter(levels)));

		LevelFilter.setFilter(2, 9, "", "", 1, 5, 1, 5, ENABLED, DISABLED, DISABLED, DISABLED);
		// Id 9 stays, so the upper bound counts as inside; ids 1 and 20000 fall outside 2 to 9.
		assertEquals("5 9", ids(LevelFilter.filter(levels)));
		// authors from b to d, in any case
		LevelFilter.setFilter(1, 9999, "B", "d", 1, 5, 1, 5, DISABLED, ENABLED, DISABLED, DISABLED);
		// bob and Carl sort between the bounds, Anna and zed outside them.
		assertEquals("5 9", ids(LevelFilter.filter(levels)));
		// 3 to 4 stars of rating: 60 to 99 of 100
		LevelFilter.setFilter(1, 9999, "", "", 3, 4, 1, 5, DISABLED, DISABLED, ENABLED, DISABLED);
		assertEquals("5 9", ids(LevelFilter.filter(levels)));
		// 2 to 3 stars of score: 2.5 stars is in, 4.5 is out
		LevelFilter.setFilter(1, 9999, "", "", 1, 5, 2, 3, DISABLED, DISABLED, DISABLED, ENABLED);
		// Level 1 with score 0 and level 20000 with score 1000 also fall outside.
		assertEquals("5", ids(LevelFilter.filter(levels)));
	}

	private static LevelInfo level(int id, String author, int avgRating, int yourscore) {
		// The id fills two constructor slots, and the tests read it back through id_global.
		return new LevelInfo(id, id, author, avgRating, 1, null, 0, 0, 1000, yourscore, 0, 1, 0, LevelInfo.PLAYED);
	}

	/**
	 * Joins the id_global values with single spaces, giving an empty string when no level is left.
	 */
	private static String ids(LevelInfo[] levels) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < levels.length; i++)
			sb.append(i == 0 ? "" : " ").append(levels[i].id_global);
		return sb.toString();
	}
}

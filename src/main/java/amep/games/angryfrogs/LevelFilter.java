/*
 * Keeps one global set of level filters by id, author, rating and score and applies it to lists of
 * levels. setFilter stores new settings and writes them back through DBManager, while
 * setFirstFilterByDbONLY sets the same fields without writing, for loading saved values. filter
 * keeps the levels that isOk accepts, and the getters expose the current settings.
 */
package amep.games.angryfrogs;

import amep.games.angryfrogs.database.DBManager;
import amep.games.angryfrogs.menu.levelmenu.LevelInfo;

import java.util.ArrayList;

public class LevelFilter {

	/**
	 * Taken once when the class loads, so DBManager.getInstance must be usable by then.
	 */
	private static DBManager db = DBManager.getInstance();


	public static final int DISABLED = 0;
	public static final int ENABLED = 1;

	/* values to use when inactive */
	public static final String DEFAULT_STRING = "";
	/**
	 * isOk treats a bound equal to its default as no bound, even while its filter is enabled; e.g.
	 * toId 9999 means no upper id limit.
	 */
	public static final int DEFAULT_TO_INT = 5;
	public static final int DEFAULT_FROM_INT = 1;
	public static final int DEFAULT_ID_FROM_INT = 1;
	public static final int DEFAULT_ID_TO_INT = 9999;
	/* end */

	private static int idEnabled = DISABLED;
	private static int authorEnabled = DISABLED;
	private static int ratingEnabled = DISABLED;
	private static int scoreEnabled = DISABLED;

	
	private static int fromId = DEFAULT_ID_FROM_INT;
	private static int toId = DEFAULT_ID_TO_INT;
	
	private static String fromAuthor = DEFAULT_STRING;
	private static String toAuthor = DEFAULT_STRING;
	
	private static int fromRating = DEFAULT_FROM_INT;
	private static int toRating = DEFAULT_TO_INT;

	private static int fromScore = DEFAULT_FROM_INT;
	private static int toScore = DEFAULT_TO_INT;


	/**
	 * Asks the database to load the stored filter; during startup this runs after the database is
	 * opened.
	 */
	public static void initialize() {
		db.getLevelFilter();
	}

	public static void setFilter(int fromId, int toId, String fromAuthor, String toAuthor, int fromRating, int toRating, int fromScore, int toScore, 
			int idEnabled, int authorEnabled, int ratingEnabled, int scoreEnabled) {

		LevelFilter.fromId = fromId;
		LevelFilter.toId = toId;
		LevelFilter.fromAuthor = fromAuthor;
		LevelFilter.toAuthor = toAuthor;
		LevelFilter.fromRating = fromRating;
		LevelFilter.toRating = toRating;
		LevelFilter.fromScore = fromScore;
		LevelFilter.toScore = toScore;
		LevelFilter.idEnabled = idEnabled;
		LevelFilter.authorEnabled = authorEnabled;
		LevelFilter.ratingEnabled = ratingEnabled;
		LevelFilter.scoreEnabled = scoreEnabled;
		
		db.updateLevelFilter();
	}

	public static void setFirstFilterByDbONLY(int fromId, int toId, String fromAuthor, String toAuthor, int fromRating, int toRating, int fromScore, int toScore, 
			int idEnabled, int authorEnabled, int ratingEnabled, int scoreEnabled) {

		LevelFilter.fromId = fromId;
		LevelFilter.toId = toId;
		LevelFilter.fromAuthor = fromAuthor;
		LevelFilter.toAuthor = toAuthor;
		LevelFilter.fromRating = fromRating;
		LevelFilter.toRating = toRating;
		LevelFilter.fromScore = fromScore;
		LevelFilter.toScore = toScore;
		LevelFilter.idEnabled = idEnabled;
		LevelFilter.authorEnabled = authorEnabled;
		LevelFilter.ratingEnabled = ratingEnabled;
		LevelFilter.scoreEnabled = scoreEnabled;
	}

	
	/**
	 * Returns the accepted levels in their original order. An empty array gives an empty result,
	 * and levels must not be null.
	 */
	public static LevelInfo[] filter(LevelInfo[] levels) {
		ArrayList<LevelInfo> tempResult = new ArrayList<LevelInfo>();

		for(int i = 0; i < levels.length; i++) {
			LevelInfo info = levels[i];
			if(isOk(info))
				tempResult.add(info);
		}

		LevelInfo[] result = new LevelInfo[tempResult.size()];
		for(int i = 0; i < tempResult.size(); i++)
			result[i] = tempResult.get(i);

		return result;
	}

	/**
	 * Each enabled filter can reject a level, and a level passes only if no enabled filter rejects
	 * it. All bounds are inclusive.
	 */
	private static boolean isOk(LevelInfo level) {
		/* id */
		if(idEnabled == ENABLED) {
			if(level.id_global < fromId && fromId != DEFAULT_ID_FROM_INT)
				return false;
			if(level.id_global > toId && toId != DEFAULT_ID_TO_INT)
				return false;
		} 
		/* author */
		if(authorEnabled == ENABLED) {
			if(level.author == null) //should NOT happen
				return false;
			// Author bounds compare case-insensitively and lexicographically, so with toAuthor d
			// the name Dave is rejected because dave sorts after d.
			if(level.author.toLowerCase().compareTo(fromAuthor.toLowerCase()) < 0 && !fromAuthor.equals(DEFAULT_STRING))
				return false;
			if(level.author.toLowerCase().compareTo(toAuthor.toLowerCase()) > 0 && !toAuthor.equals(DEFAULT_STRING))
				return false;
		}
		/* rating */
		if(ratingEnabled == ENABLED) {

			// Ratings are given in stars and avgRating counts 20 per star: fromRating 3 needs
			// avgRating of at least 60, and toRating 3 allows values up to just below 80.
			if(level.avgRating < fromRating * 20 && fromRating != DEFAULT_FROM_INT)
				return false;

			if(level.avgRating >= (toRating+1) * 20 && toRating != DEFAULT_TO_INT)
				return false;
		}

		/* score */
		if(scoreEnabled == ENABLED) {
			// Maps your score over the high score onto 0 to 5 and truncates, e.g. 700/1000 gives
			// 3.5, stored as 3. A high score of 0 gives Infinity (cast to Integer.MAX_VALUE) or,
			// for 0/0, NaN (cast to 0).
			int score = (int) (((float)level.getYourscore()/level.highscore) * 5);
			if(score < fromScore &&  fromScore != DEFAULT_FROM_INT)
				return false;
			if(score >= toScore+1 && toScore != DEFAULT_TO_INT)
				return false;
		}

		return true;
	}

	/*
	 * 	-----------	   GETTERS
	 */
	
	public static boolean authorFilterIsActive() {
		return authorEnabled == ENABLED;
	}
	
	public static boolean idFilterIsActive() {
		return idEnabled == ENABLED;
	}
	
	public static boolean scoreFilterIsActive() {
		return scoreEnabled == ENABLED;
	}
	
	public static boolean ratingFilterIsActive() {
		return ratingEnabled == ENABLED;
	}

	public static DBManager getDb() {
		return db;
	}

	public static int getFromId() {
		return fromId;
	}

	public static int getToId() {
		return toId;
	}

	public static String getFromAuthor() {
		return fromAuthor;
	}

	public static String getToAuthor() {
		return toAuthor;
	}

	public static int getFromRating() {
		return fromRating;
	}

	public static int getToRating() {
		return toRating;
	}

	public static int getFromScore() {
		return fromScore;
	}

	public static int getToScore() {
		return toScore;
	}

	/**
	 * Enabled flags are stored as given; isOk treats only the exact value ENABLED as on.
	 */
	public static int getIdEnabled() {
		return idEnabled;
	}

	public static int getAuthorEnabled() {
		return authorEnabled;
	}

	public static int getRatingEnabled() {
		return ratingEnabled;
	}

	public static int getScoreEnabled() {
		return scoreEnabled;
	}

}

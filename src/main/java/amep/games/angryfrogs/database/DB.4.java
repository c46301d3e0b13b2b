package amep.games.angryfrogs.database;
import amep.games.angryfrogs.GameHandler;
import amep.games.angryfrogs.LevelFilter;
import amep.games.angryfrogs.UserProfile;
import amep.games.angryfrogs.menu.editormenu.MyLevelInfo;
import amep.games.angryfrogs.menu.editormenu.MyLevelModel;
import amep.games.angryfrogs.menu.editormenu.MyLevelVersion;
import amep.games.angryfrogs.menu.highscores.GlobalHighscoreManager;
import amep.games.angryfrogs.menu.levelmenu.LevelInfo;
import amep.games.angryfrogs.menu.levelmenu.LevelToDownload;
import amep.games.angryfrogs.menu.levelmenu.WorldHighScore;
import amep.games.angryfrogs.menu.reviewer.ReviewerLevelInfo;
import amep.games.angryfrogs.menu.reviewer.ReviewerVersion;
import amep.games.angryfrogs.util.Utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.HashMap;

// Queries that read level, version, record, highscore and profile data, and the
// helpers that build the content values and hash strings used when storing that data.
public class DB {
	
	private SQLiteDatabase mDb;
	
	/**
	 * Returns {total, count} over all LEVEL_02 rows. An empty table returns {0, 0}.
	 */
	public int[] getTotalHighscore(){
		Cursor c = mDb.query("LEVEL_02", new String[]{"YOURSCORE"}, null, null, null, null, null);
		int size = c.getCount();
		// [0] = total score, [1] = number of levels done
		int[] toReturn = new int[]{0, 0};
		if(size > 0){
			c.moveToFirst();
			for(int i = 0; i < size; i++){
				int yourscore = c.getInt(c.getColumnIndex("YOURSCORE"));
				// Only scores above 0 are counted, so a row with score 0 counts as not done and
				// adds nothing to either value.
				if(yourscore > 0){
					toReturn[0] += yourscore;
					toReturn[1]++;
				}
				c.moveToNext();
			}
		}
		c.close();
		return toReturn;
	}
	
	/**
	 * Both ends of the ID_GLOBAL range are inclusive. from and to are ints, so concatenating them
	 * into the selection cannot inject SQL text.
	 */
	public float getTotalStars(int from, int to){
		Cursor c = mDb.query("LEVEL_02", new String[]{"YOURSCORE", 
				"HIGHSCORE"}, 
				"ID_GLOBAL" + " >= " + from + " AND "
				+ "ID_GLOBAL" + " <= " + to, null, null, null, null);
		int size = c.getCount();
		float totalStars = 0;
		if(size > 0){
			c.moveToFirst();
			for(int i = 0; i < size; i++){
				float myScore = (float) c.getInt(c.getColumnIndex("YOURSCORE"));
				float highscore = (float) c.getInt(c.getColumnIndex("HIGHSCORE"));
				// Float division does not throw when HIGHSCORE is 0: 0/0 gives NaN and a positive
				// score gives Infinity. Example: a score of 800 against 1000 gives a ratio of 0.8,
				// so 4.0 is passed to getScoreStars.
				float ratio = myScore/highscore;
				float stars = LevelInfo.getScoreStars(ratio * 5);
				totalStars += stars;
				c.moveToNext();
			}
		}
		c.close();
		return totalStars;
	}
	
	/**
	 * This does the same star computation as getTotalStars, but keyed per level. If ID_GLOBAL is
	 * repeated, the last row read overwrites the earlier entry.
	 */
	public HashMap<Integer, Float> getIdGlobalStars(int from, int to){
		Cursor c = mDb.query("LEVEL_02", new String[]{"ID_GLOBAL", "YOURSCORE", 
				"HIGHSCORE"}, 
				"ID_GLOBAL" + " >= " + from + " AND "
				+ "ID_GLOBAL" + " <= " + to, null, null, null, null);
		int size = c.getCount();
		HashMap<Integer, Float> map = new HashMap<Integer, Float>();
		if(size > 0){
			c.moveToFirst();
			for(int i = 0; i < size; i++){
				int id_global = c.getInt(c.getColumnIndex("ID_GLOBAL"));
				float myScore = (float) c.getInt(c.getColumnIndex("YOURSCORE"));
				float highscore = (float) c.getInt(c.getColumnIndex("HIGHSCORE"));
				float ratio = myScore/highscore;
				float stars = LevelInfo.getScoreStars(ratio * 5);
				map.put(id_global, Float.valueOf(stars));
				c.moveToNext();
			}
		}
		c.close();
		return map;
	}
	
	/**
	 * Builds a map from ID_GLOBAL to a locked flag (true = locked) for levels from..to. Every
	 * level is unlocked when GameHandler.WITH_REVIEWER is set. Otherwise a level is unlocked if
	 * its ID_GLOBAL is 1 or lower, if it has a positive score, if the user wrote it and the
	 * username has been sent, or if the row before it has a positive score.
	 */
	public HashMap<Integer, Boolean> getIdGlobalLocked(int from, int to){
		// the level before "from" is read too, to know whether it was completed
		Cursor c = mDb.query("LEVEL_02", new String[]{"ID_GLOBAL", "YOURSCORE", 
				"AUTHOR"}, 
				"ID_GLOBAL" + " >= " + (from - 1) + " AND "
				+ "ID_GLOBAL" + " <= " + to, null, null, null, "ID_GLOBAL" +" ASC ");
		int size = c.getCount();
		HashMap<Integer, Boolean> map = new HashMap<Integer, Boolean>();
		int[] listIdGlobal = new int[size];
		int[] listYourScore = new int[size];
		String[] listAuthor = new String[size];

		if(size > 0){
			c.moveToFirst();
			for(int i = 0; i < size; i++){
				listIdGlobal[i] = c.getInt(c.getColumnIndex("ID_GLOBAL"));
				listYourScore[i] = c.getInt(c.getColumnIndex("YOURSCORE"));
				listAuthor[i] = c.getString(c.getColumnIndex("AUTHOR"));
				c.moveToNext();
			}
		}
		c.close();
		// Row 0 holds level from-1, so it is only read as the previous level and gets no entry of
		// its own. When from is 1 there is no level 0 to read, so the first row is a real level in
		// range and must be included.
		int startCompare = 1;
		if(from == 1){
			startCompare = 0;
		}
		
		for(int i = startCompare; i < size; i++){
			if(GameHandler.WITH_REVIEWER){
				map.put(Integer.valueOf(listIdGlobal[i]), Boolean.valueOf(false));
			}
			else{
				if(listIdGlobal[i] <= 1){
					map.put(Integer.valueOf(listIdGlobal[i]), Boolean.valueOf(false));
				}
				else{
					if(listYourScore[i] > 0){
						map.put(Integer.valueOf(listIdGlobal[i]), Boolean.valueOf(false));
					}
					else{
						// AUTHOR must not be null for rows that reach this check, because equals
						// is called on it.
						if(listAuthor[i].equals(UserProfile.getUsername()) && 
								UserProfile.getUsernameSent() == UserProfile.USERNAME_SENT){
							map.put(Integer.valueOf(listIdGlobal[i]), Boolean.valueOf(false));
						}
						else{
							// This assumes row i-1 is the level just before row i, which needs the
							// ASC ordering and no gaps in ID_GLOBAL. If level from-1 is missing,
							// every row shifts by one. The first in-range level then gets no
							// entry, and each level is compared with the wrong neighbour.
							if(listYourScore[i - 1] > 0){
								map.put(Integer.valueOf(listIdGlobal[i]), Boolean.valueOf(false));
							}
							else{
								map.put(Integer.valueOf(listIdGlobal[i]), Boolean.valueOf(true));
							}
						}
					}
				}
			}
		}
		return map;
	}
	
	/**
	 * This and the other Cursor-returning queries leave the cursor open, and the caller has to
	 * close it.
	 */
	public Cursor getAllFromTable(String table){
		Cursor toReturn = mDb.query(table, null, null, null, null, null, null);
		return toReturn;
	}
	
	public Cursor getLevelInfo(LevelInfo level){
		String conditions = getConditionsLevel(level);
		Cursor c = mDb.query("LEVEL_02", null,
				conditions, null,
				null, null, null);
		return c;
	}
	
	public Cursor getLevelInfo(int id_global){
		String conditions = getConditionsLevel(id_global);
		Cursor c = mDb.query("LEVEL_02", null,
				conditions, null,
				null, null, null);
		return c;
	}
	
	public Cursor getLevelRecordsInfo(LevelInfo level){
		String conditions = getConditionsLevelRecords(level);
		Cursor c = mDb.query("LEVEL_RECORDS_02", null,
				conditions, null,
				null, null, null);
		return c;
	}
	
	public Cursor getLevelVersionByType(MyLevelInfo level, int type){
		String conditions = getConditionsSingleVersionByType(level, type);
		Cursor c = mDb.query("MYLEVEL_VERSION_02", null,
				conditions, null,
				null, null, null);
		return c;
	}
	
	public Cursor getLevelVersionRecordsByType(MyLevelInfo level, int type){
		String conditions = getConditionsSingleVersionByType(level, type);
		Cursor c = mDb.query("MYLEVEL_VERSION_RECORDS_02", null,
				conditions, null,
				null, null, null);
		return c;
	}
	
	public Cursor getLevelVersionByNumVersion(ReviewerLevelInfo level, ReviewerVersion version){
		String conditions = getConditionsSingleVersionByNumVersion(level, version);
		Cursor c = mDb.query("REVIEWER_VERSION", null,
				conditions, null,
				null, null, null);
		return c;	
	}
	
	public Cursor getLevelVersionRecordsByType(ReviewerLevelInfo level, int type){
		String conditions = getConditionsSingleVersionByType(level, type);
		Cursor c = mDb.query("REVIEWER_VERSION_RECORDS", null,
				conditions, null,
				null, null, null);
		return c;
	}
	
	public Cursor getLevelVersionByNumVersion(MyLevelInfo level, MyLevelVersion version){
		String conditions = getConditionsSingleVersionByNumVersion(level, version);
		Cursor c = mDb.query("MYLEVEL_VERSION_02", null,
				conditions, null,
				null, null, null);
		return c;
	}
	
	public Cursor getLevelVersionRecordsByNumVersion(MyLevelInfo level, MyLevelVersion version){
		String conditions = getConditionsSingleVersionByNumVersion(level, version);
		Cursor c = mDb.query("MYLEVEL_VERSION_RECORDS_02", null,
				conditions, null,
				null, null, null);
		return c;
	}
	
	public Cursor getLevelVersionRecordsByNumVersion(ReviewerLevelInfo level, ReviewerVersion version){
		String conditions = getConditionsSingleVersionByNumVersion(level, version);
		Cursor c = mDb.query("REVIEWER_VERSION_RECORDS", null,
				conditions, null,
				null, null, null);
		return c;
	}
	
	public Cursor getLevelVersionByType(ReviewerLevelInfo level, int type){
		String conditions = getConditionsSingleVersionByType(level, type);
		Cursor c = mDb.query("REVIEWER_VERSION", null,
				conditions, null,
				null, null, null);
		return c;	
	}
	
	public Cursor getLevelHighScores(LevelInfo level){
		String conditions = getConditionsAllHighscores(level);
		Cursor c = mDb.query("HIGHSCORE", null,
				conditions, null,
				null, null, null);
		return c;
	}
	
	public Cursor getAllModels(){
		Cursor c = mDb.query("LEVEL_MODEL_02", null,
				null, null,
				null, null, null);
		return c;
	}
	
	/**
	 * Grouping by MODEL_LABEL returns one row per distinct label, even when a model is stored
	 * across several chunk rows.
	 */
	public Cursor getAllModelsLabels(){
		Cursor c = mDb.query("LEVEL_MODEL_02", new String[]{"MODEL_LABEL"},
				null, null,
				"MODEL_LABEL", null, null);
		return c;
	}
	
	public Cursor getProfile(){
		Cursor c = mDb.query("PROFILE", null,
				null, null,
				null, null, null);
		return c;
	}
	
	public Cursor getLevelFilter(){
		Cursor c = mDb.query("LEVEL_FILTER", null,
				null, null,
				null, null, null);
		return c;
	}
	
	public Cursor getAllGlobalHighscore(){
		Cursor c = mDb.query("GLOBAL_HIGHSCORE", null,
				null, null,
				null, null, null);
		return c;
	}
	
	private ContentValues loadLevelValues(MyLevelInfo level){
		ContentValues values = new ContentValues();
		values.put("ID_INTERNAL", level.id_internal);
		values.put("LABEL", level.label);
		values.put("ID_GLOBAL", level.id_global);
		values.put("ID_UNIQUE", level.id_unique);
		values.put("VERSION_COUNTER", level.versionCounter);
		values.put("LEVEL_STATUS", level.levelStatus);
		// When reviewerMsg is null the column is left out of the values entirely; no SQL NULL is
		// written.
		if(level.reviewerMsg != null){
			values.put("REVIEWER_MSG", level.reviewerMsg);
		}
		// One timestamp goes both into the hash input and into the TIMESTAMP column. This lets the
		// HASHCODE be rebuilt from the stored row, so the two must stay the same value.
		long timestamp = System.currentTimeMillis();
		String hashcode = getHash(level, timestamp);
		values.put("TIMESTAMP", timestamp);
		values.put("HASHCODE", hashcode);
		return values;
	}
	
	/**
	 * The fields, their order and the fixed text around them all decide the token. Changing any of
	 * these gives a different token for the same row data.
	 */
	public String getHash(MyLevelInfo level, long timestamp){
		String toHash = "First--Angry--" + level.id_internal + "_" + level.label + "_" + 
				level.id_global + "_" + level.id_unique + "_" + level.versionCounter + 
				"_" + level.levelStatus + "_" + timestamp + "--AngryHappyFinish";
		String hashcode = Utils.getToken(toHash);
		return hashcode;
	}
	
	private ContentValues loadLevelValues(ReviewerLevelInfo level){
		ContentValues values = new ContentValues();
		values.put("LABEL", level.label);
		values.put("ID_GLOBAL", level.id_global);
		values.put("ID_UNIQUE", level.id_unique);
		if(level.reviewerMsg != null){
			values.put("REVIEWER_MSG", level.reviewerMsg);
		}
		if(level.author != null){
			values.put("AUTHOR", level.author);
		}

		return values;
	}
	
	private ContentValues loadVersionValues(MyLevelInfo level, 
			MyLevelVersion version, int type){
		ContentValues values = new ContentValues();
		values.put("ID_INTERNAL", level.id_internal);
		values.put("DATA", version.timestamp);
		values.put("NUM_VERSION", version.versionNumber);
		values.put("TYPE", type);
		values.put("COMPLETED_STATUS", version.completedStatus);
		long timestamp = System.currentTimeMillis();
		String hashcode = getHash(level, version, type, timestamp);
		values.put("TIMESTAMP", timestamp);
		values.put("HASHCODE", hashcode);
		return values;
	}
	
	public String getHash(MyLevelInfo level, MyLevelVersion version, int type,
			long timestamp){
		String toHash = "First--Angry--56" + level.id_internal + "_" + version.versionNumber + "_" + type + "_" + 
				version.completedStatus + "__" + timestamp + "--AngryHappyFinish56";
		String hashcode = Utils.getToken(toHash);
		return hashcode;
	}
	
	/**
	 * Each record chunk becomes one row, and NUMPROG = i keeps the order of the chunks. An empty
	 * array gives no rows.
	 */
	private ContentValues[] loadVersionValues(MyLevelInfo level, 
			MyLevelVersion version, int type, String[] level_records){
		ContentValues[] values = new ContentValues[level_records.length];
		for(int i = 0; i < values.length; i ++){
			values[i] = new ContentValues();
			values[i].put("ID_INTERNAL", level.id_internal);
			values[i].put("NUM_VERSION", version.versionNumber);
			values[i].put("TYPE", type);
			values[i].put("NUMPROG", i);
			values[i].put("LEVEL_RECORDS", level_records[i]);
			// The timestamp is taken again for every chunk, so rows of one version can hold
			// different timestamps. Each row's hash uses its own timestamp.
			long timestamp = System.currentTimeMillis();
			String hashcode = getHash(level, type, i, level_records[i], timestamp);
			values[i].put("TIMESTAMP", timestamp);
			values[i].put("HASHCODE", hashcode);
		}
		return values;
	}
	
	public String getHash(MyLevelInfo level, int type, int numprog, String records, long timestamp){
		String toHash = "First--Angry--567" + level.id_internal + "_" + type + "_" + 
				numprog + "_" + records + "_" + timestamp + "--AngryHappyFinish76";
		String hashcode = Utils.getToken(toHash);
		return hashcode;
	}
	
	/**
	 * Unlike the MyLevelInfo rows, reviewer rows are keyed by ID_UNIQUE rather than ID_INTERNAL,
	 * and they carry no TIMESTAMP or HASHCODE.
	 */
	private ContentValues loadVersionValues(ReviewerLevelInfo level, 
			ReviewerVersion version, int type){
		ContentValues values = new ContentValues();
		values.put("ID_UNIQUE", level.id_unique);
		values.put("DATA", version.timestamp);
		values.put("NUM_VERSION", version.versionNumber);
		values.put("TYPE", type);
		return values;
	}
	
	private ContentValues[] loadVersionValues(ReviewerLevelInfo level, 
			ReviewerVersion version, int type, String[] level_records){
		ContentValues[] values = new ContentValues[level_records.length];
		for(int i = 0; i < values.length; i ++){
			values[i] = new ContentValues();
			values[i].put("ID_UNIQUE", level.id_unique);
			values[i].put("NUM_VERSION", version.versionNumber);
			values[i].put("TYPE", type);
			values[i].put("NUMPROG", i);
			values[i].put("LEVEL_RECORDS", level_records[i]);
		}
		return values;
	}
		
	private ContentValues loadLevelValues(LevelInfo level){
		ContentValues values = new ContentValues();
		values.put("ID_GLOBAL", level.id_global);
		values.put("ID_UNIQUE", level.id_unique);
		values.put("AUTHOR", level.author);
		values.put("AVG_RATING", level.avgRating);
		values.put("NUM_RATERS", level.totNumRaters);
		values.put("YOUR_RATING", level.yourRating);
		values.put("YOUR_RATING_LAST_UPLOAD", level.yourRatingLastUploaded);
		values.put("YOURSCORE", level.yourscore);
		values.put("TO_UPLOAD", level.toUpload);
		values.put("NUM_VERSION", level.version);
		values.put("LASTCHANGE", level.lastChange);
		values.put("PLAYED", level.played);
		values.put("HIGHSCORE", level.highscore);
		long timestamp = System.currentTimeMillis();
		String hashcode = getHash(level, timestamp);
		values.put("TIMESTAMP", timestamp);
		values.put("HASHCODE", hashcode);
		return values;
	}
	
	/**
	 * LASTCHANGE and HIGHSCORE are stored by loadLevelValues but are not part of this string, so
	 * changing them does not change the token.
	 */
	public String getHash(LevelInfo level, long timestamp){
		String toHash = "First--Angry---4-567" + level.id_global + "_" + level.id_unique + "_" +
				level.author + "_" + level.avgRating + "_" + level.totNumRaters + "_" + 
				level.yourRating + "_" + level.yourRatingLastUploaded + "_" +
				level.yourscore + "_" + level.toUpload + "_" + level.version + "_" + 
				level.played + "_" + timestamp + "--AngryHappyFinishBlack876";
		String hashcode = Utils.getToken(toHash);
		return hashcode;
	}
	
	/**
	 * This uses the same layout as getHash(LevelInfo, long). It gives the same string when the
	 * level holds the download's id, author, voters, score and version, and avgRating matches.
	 */
	public String getHash(LevelInfo level, LevelToDownload levelDownload, 
			long timestamp, int avgRating){
		String toHash = "First--Angry---4-567" + levelDownload.id_global + "_" + levelDownload.id_unique + "_" +
				levelDownload.author + "_" + avgRating + "_" + levelDownload.totVoters + "_" + 
				level.yourRating + "_" + level.yourRatingLastUploaded + "_" +
				levelDownload.yourscore + "_" + level.toUpload + "_" + levelDownload.version + "_" + 
				level.played + "_" + timestamp + "--AngryHappyFinishBlack876";
		String hashcode = Utils.getToken(toHash);
		return hashcode;
	}
	
	/**
	 * Each records entry becomes one row numbered by NUMPROG, and each row is hashed with its own
	 * timestamp.
	 */
	private ContentValues[] loadRecordLevelValues(LevelInfo level, String[] records){
		ContentValues[] values = new ContentValues[records.length];
		for(int i = 0; i < values.length; i++){
			values[i] = new ContentValues();
			values[i].put("ID_GLOBAL", level.id_global);
			values[i].put("ID_UNIQUE", level.id_unique);
			values[i].put("NUMPROG", i);
			values[i].put("LEVEL_RECORDS", records[i]);
			long timestamp = System.currentTimeMillis();
			String hashcode = getHash(level, i, records[i], timestamp);
			values[i].put("TIMESTAMP", timestamp);
			values[i].put("HASHCODE", hashcode);
		}
		return values; 
	}
	
	public String getHash(LevelInfo level, int numprog, String records, long timestamp){
		String toHash = "First--AngryFR---44-567" + level.id_global + "_" + level.id_unique + "_" +
				numprog + "_" + records + "_" + timestamp + "--AngryHappyFRFinishBlack876";
		String hashcode = Utils.getToken(toHash);
		return hashcode;
	}
	
	private ContentValues loadHighScoresValues(LevelInfo level, WorldHighScore score){
		ContentValues values = new ContentValues();
		values.put("ID_UNIQUE", level.id_unique);
		values.put("USERNAME", score.username);
		values.put("SCORE", score.score);
		return values;
	}
	
	private ContentValues loadProfileValues(){
		ContentValues values = new ContentValues();
		values.put("USERNAME", UserProfile.getUsername());
		values.put("EMAIL", UserProfile.getEmail());
		values.put("SOUND_ENABLED", UserProfile.getSoundEnabled());
		values.put("DATE_LAST_SYNCH", UserProfile.getLastSync());
		values.put("DATE_LAST_EDITOR_SYNCH", UserProfile.getLastEditorSync());
		values.put("DATE_LAST_REVIEWER_SYNCH", UserProfile.getLastReviewerSync());
		return values;
	}
		
	private ContentValues loadLevelFilterValues(){
		ContentValues values = new ContentValues();
		values.put("FROM_ID", LevelFilter.getFromId());
		values.put("TO_ID", LevelFilter.getToId());
		values.put("FROM_AUTHOR", LevelFilter.getFromAuthor());
		values.put("TO_AUTHOR", LevelFilter.getToAuthor());
		values.put("FROM_RATING", LevelFilter.getFromRating());
		values.put("TO_RATING", LevelFilter.getToRating());
		values.put("FROM_SCORE", LevelFilter.getFromScore());
		values.put("TO_SCORE", LevelFilter.getToScore());
		values.put("ID_ENABLED", LevelFilter.getIdEnabled());
		values.put("AUTHOR_ENABLED", LevelFilter.getAuthorEnabled());
		values.put("SCORE_ENABLED", LevelFilter.getScoreEnabled());
		values.put("RATING_ENABLED", LevelFilter.getRatingEnabled());
		return values;
	}
	
	private ContentValues loadGlobalHighscoreVlues(GlobalHighscoreManager.GlobalHighscore highscore){
		ContentValues values = new ContentValues();
		values.put("LEVELS_COMPLETED", highscore.levelsCompleted);
		values.put("SCORE", highscore.score);
		values.put("USERNAME", highscore.username);
		return values;
	}
	
	private ContentValues[] loadMyLevelModel(MyLevelModel level){
		// the model records are stored in chunks of at most 2000 characters
		String[] records = Utils.cutString(level.records, 2000);
		ContentValues[] values = new ContentValues[records.length];
		for(int i = 0; i < values.length; i++){
			values[i] = new ContentValues();
			values[i].put("MODEL_LABEL", level.label);
			values[i].put("MODEL_RECORDS", records[i]);
			values[i].put("MODEL_NUMPROG", i);
			// Each chunk row gets its own timestamp and its own hash over that chunk's
			// MODEL_NUMPROG and text.
			long timestamp = System.currentTimeMillis();
			String hashcode = getHash(level, i , records[i], timestamp);
			values[i].put("TIMESTAMP", timestamp);
			values[i].put("HASHCODE", hashcode);
		}
		return values;
	}
	
	/**
	 * This builds the same string as the MyLevelModel overload for the same label. A stored chunk
	 * row can therefore be hashed from its MODEL_LABEL column without a MyLevelModel.
	 */
	public String getHash(String label, int numprog, String records, long timestamp){
		String toHash = "First--AngryFRMOD---44-567" + label + "_" + numprog + "_" + records + "_" + 
				timestamp + "--AngryHappyFRMODFinishBlack876";
		String hashcode = Utils.getToken(toHash);
		return hashcode;
	}
	
	public String getHash(MyLevelModel level, int numprog, String records, long timestamp){
		String toHash = "First--AngryFRMOD---44-567" + level.label + "_" + numprog + "_" + records + "_" + 
				timestamp + "--AngryHappyFRMODFinishBlack876";
		String hashcode = Utils.getToken(toHash);
		return hashcode;
	}

}

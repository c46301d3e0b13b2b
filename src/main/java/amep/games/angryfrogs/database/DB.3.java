package amep.games.angryfrogs.database;

import amep.games.angryfrogs.BulletTip;
import amep.games.angryfrogs.UserProfile;
import amep.games.angryfrogs.beintoo.BeintooProfile;
import amep.games.angryfrogs.infoinit.Music;
import amep.games.angryfrogs.infoinit.SystemInfo;
import amep.games.angryfrogs.menu.editormenu.MyLevelInfo;
import amep.games.angryfrogs.menu.editormenu.MyLevelModel;
import amep.games.angryfrogs.menu.editormenu.MyLevelVersion;
import amep.games.angryfrogs.menu.highscores.GlobalHighscoreManager;
import amep.games.angryfrogs.menu.levelmenu.LevelInfo;
import amep.games.angryfrogs.menu.levelmenu.WorldHighScore;
import amep.games.angryfrogs.menu.reviewer.ReviewerLevelInfo;
import amep.games.angryfrogs.menu.reviewer.ReviewerVersion;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;

/**
 * <pre>
 * 
 * Class that give the ability to manage the database
 * 
 * </pre>
 */
public class DB {

	/** Database instance */
	private SQLiteDatabase mDb;
	
	/**
	 * Update Beintoo Profile
	 */
	public boolean updateBeintooProfile() {
		ContentValues values = loadBeintooProfileValues();
		// The "1=1" clause matches every row, so this table is kept as a single row. It returns
		// false when that row has not been inserted yet.
		return mDb.update("BEINTOO_PROFILE", values, "1=1", null) > 0;
	}

	/**
	 * 
	 * Load Beintoo Profile Custom Variables value into ContentValues
	 * 
	 * @return ContentValues
	 */
	private ContentValues loadBeintooProfileValues() {

		ContentValues values = new ContentValues();

		values.put("BEINTOO_STATUS", BeintooProfile.beintooStatus);
		values.put("SCORE_TO_UPLOAD", BeintooProfile.scoreToUpload);
		// The COUPONS_TO_REQUEST column is filled from couponsAlreadyWon.
		values.put("COUPONS_TO_REQUEST", BeintooProfile.couponsAlreadyWon);
		values.put("INITIAL_MESSAGE_STATUS", BeintooProfile.initialMessageStatus);
		values.put("SCORE_ACHIEVED", BeintooProfile.scoreAchieved);
		values.put("GUID", BeintooProfile.guid);

		return values;
	}
	
	/**
	 * 
	 * Get Beintoo Profile
	 * 
	 * @return Cursor
	 */
	public Cursor getBeintooProfile() {

		return mDb.query("BEINTOO_PROFILE", null, null, null, null, null, null);
	}
	
	/**
	 * Add one the completed level
	 */
	private long addBeintooLevel(int id_global, int times) {
		ContentValues values = loadBeintooLevelValues(id_global, times);
		return mDb.insert("BEINTOO_LEVEL_COMPLETED", null, values);
	}
	
	/**
	 * Update Beintoo Level in Database, adding it when no row was updated
	 */
	public long updateBeintooLevel(int id_global, int times) {
		ContentValues values = loadBeintooLevelValues(id_global, times);
		String conditions = getConditionsBeintooLevel(id_global);
		// This is an upsert. update returns the number of rows changed. When that is 0, the row is
		// inserted instead, so the result is then a row id, or -1 if the insert fails.
		long res = mDb.update("BEINTOO_LEVEL_COMPLETED", values, conditions, null);
		if (res <= 0) {
			res = addBeintooLevel(id_global, times);
		}
		return res;
	}
	
	/**
	 * Delete Beintoo Level
	 */
	public boolean deleteBeintooLevel(int id_global) {
		String conditions = getConditionsBeintooLevel(id_global);
		return mDb.delete("BEINTOO_LEVEL_COMPLETED", conditions, null) > 0;
	}
	
	/**
	 * Get Beintoo Level 
	 */
	public Cursor getBeintooLevel(int id_global) {
		return mDb.query("BEINTOO_LEVEL_COMPLETED", null, getConditionsBeintooLevel(id_global), null, null, null, null);
	}
	
	/**
	 * 
	 * Get All Beintoo Level 
	 * 
	 * @return Cursor
	 */
	public Cursor getAllPersonalBeintooLevel() {

		return mDb.query("BEINTOO_LEVEL_COMPLETED", null, null, null, null, null, null);
	}
	
	/**
	 * 
	 * Load one level Custom Variables value into ContentValues
	 * 
	 * @return ContentValues
	 */
	private ContentValues loadBeintooLevelValues(int id_global, int times) {

		ContentValues values = new ContentValues();

		values.put("ID_GLOBAL", id_global);
		values.put("TIMES", times);
		
		return values;
	}
	
	/**
	 * 
	 * Return conditions according to ID Level Global
	 * 
	 * @return String
	 */
	private String getConditionsBeintooLevel(int id_global){
		StringBuffer conditions = new StringBuffer();
		// id_global is an int, so the clause holds only digits and an optional minus sign, for
		// example "ID_GLOBAL=12".
		conditions.append("ID_GLOBAL"+"="+id_global);
	
		return conditions.toString();
	}
	
	/**
	 * Add one new default tip bullet
	 */
	public long addDefaultBulletTip() {
		ContentValues values = new ContentValues();

		// The default row sets 50 tip columns to 0. Later updates write only BulletTip.tips.length
		// columns, so any column past that count keeps its value.
		for (int i = 0; i < 50; i++) {
			values.put(getBulletTipAttrName(i), 0);
		}

		return mDb.insert("BULLET_TIP", null, values);
	}

	/**
	 * Update Bullet Tip in Database
	 */
	public boolean updateBulletTip() {
		ContentValues values = loadBulletTipValues();
		return mDb.update("BULLET_TIP", values, "1=1", null) > 0;
	}

	/**
	 * 
	 * Load bullet tip Custom Variables value into ContentValues
	 * 
	 * @return ContentValues
	 */
	private ContentValues loadBulletTipValues() {

		ContentValues values = new ContentValues();

		for (int i = 0; i < BulletTip.tips.length; i++) {
			values.put(getBulletTipAttrName(i), BulletTip.getTip(i));
		}

		return values;
	}

	/**
	 * Get Bullet Tip
	 * 
	 * @return Cursor
	 */
	public Cursor getBulletTip() {

		return mDb.query("BULLET_TIP", null, null, null, null, null, null);
	}
	
	/**
	 * Insert a new level into the database.
	 */
	public long addLevel(MyLevelInfo level) {
		ContentValues values = loadLevelValues(level);
		return mDb.insert("MYLEVEL_02", null, values);
	}
	
	/**
	 * Insert a new level into the database.
	 */
	public boolean addLevel(LevelInfo level, String[] level_records) {
		ContentValues values = loadLevelValues(level);
		// insert returns the new row id or -1, so "> 0" means the level row was written. Record
		// rows are inserted only after it.
		boolean ok = (mDb.insert("LEVEL_02", null, values) > 0 ? true : false);

		if (ok) {
			ContentValues[] valuesRecords = loadRecordLevelValues(level, level_records);
			// The loop stops at the first failed record insert and returns false. Rows inserted
			// before it remain, since no transaction is opened here.
			for (int i = 0; i < valuesRecords.length; i++) {
				ok = (mDb.insert("LEVEL_RECORDS_02", null, valuesRecords[i]) > 0 ? true : false);
				if (!ok) {
					return ok;
				}
			}
			return ok;
		}
		return ok;
	}
	
	/**
	 * Insert a new level into the database.
	 */
	public long addLevel(ReviewerLevelInfo level) {
		ContentValues values = loadLevelValues(level);
		return mDb.insert("REVIEWER_LEVEL", null, values);
	}

	/**
	 * Add a new version level into the database.
	 */
	public boolean addVersion(MyLevelInfo level, MyLevelVersion version, int type, String[] level_records) {
		ContentValues values = loadVersionValues(level, version, type);
		boolean ok = (mDb.insert("MYLEVEL_VERSION_02", null, values) > 0 ? true : false);

		if (ok) {
			ContentValues[] valuesRecords = loadVersionValues(level, version, type, level_records);
			for (int i = 0; i < valuesRecords.length; i++) {
				ok = (mDb.insert("MYLEVEL_VERSION_RECORDS_02", null, valuesRecords[i]) > 0 ? true : false);
				if (!ok) {
					return ok;
				}
			}
			return ok;
		}
		return ok;
	}

	/**
	 * Add a new version level into the database.
	 */
	public boolean addVersion(ReviewerLevelInfo level, ReviewerVersion version, int type, String[] level_records) {
		ContentValues values = loadVersionValues(level, version, type);
		boolean ok = (mDb.insert("REVIEWER_VERSION", null, values) > 0 ? true : false);

		if (ok) {
			ContentValues[] valuesRecords = loadVersionValues(level, version, type, level_records);
			for (int i = 0; i < valuesRecords.length; i++) {
				ok = (mDb.insert("REVIEWER_VERSION_RECORDS", null, valuesRecords[i]) > 0 ? true : false);
				if (!ok) {
					return ok;
				}
			}
			return ok;
		}
		return ok;
	}

	/**
	 * Add a new highscore level into the database.
	 */
	public long addHighScore(LevelInfo sub_level_info, WorldHighScore world_high_score) {
		ContentValues values = loadHighScoresValues(sub_level_info, world_high_score);
		return mDb.insert("HIGHSCORE", null, values);
	}

	/**
	 * Add default profile into database
	 */
	public long addDefaultProfile() {

		ContentValues values = new ContentValues();
		values.put("USERNAME", "");
		values.put("EMAIL", "");
		values.put("SOUND_ENABLED", Music.MUSIC_OFF);
		values.put("DATE_LAST_SYNCH", 0);
		values.put("DATE_LAST_EDITOR_SYNCH", 0);
		values.put("DATE_LAST_REVIEWER_SYNCH", 0);

		return mDb.insert("PROFILE", null, values);
	}
	
	/**
	 * Add default profile addons into database
	 */
	public long addDefaultProfileAddons() {

		ContentValues values = new ContentValues();
		// If the ANDROID_ID lookup throws, for example because SystemInfo.context is not set, an
		// empty string is stored and the row is still inserted.
		try	{
			values.put("ANDROID_ID", Settings.Secure.getString(SystemInfo.context.getContentResolver(),Settings.Secure.ANDROID_ID));
		}
		catch (Exception e) {
			e.printStackTrace();
			values.put("ANDROID_ID","");
		}
		// The six VALUE columns start at 0. loadProfileValuesAddons later writes only VALUE_1 and
		// VALUE_2.
		values.put("VALUE_1",0);
		values.put("VALUE_2",0);
		values.put("VALUE_3",0);
		values.put("VALUE_4",0);
		values.put("VALUE_5",0);
		values.put("VALUE_6",0);

		return mDb.insert("PROFILE_ADDONS_02", null, values);
	}

	/**
	 * Add Profile
	 */
	public long addProfile() {
		ContentValues values = loadProfileValues();
		return mDb.insert("PROFILE", null, values);
	}
	
	/**
	 * Add Profile Addons
	 */
	public long addProfileAddons() {
		ContentValues values = loadProfileValuesAddons();
		return mDb.insert("PROFILE_ADDONS_02", null, values);
	}
	
	/**
	 * Delete all Profile Addons
	 */
	public boolean deleteProfileAddons() {
		return mDb.delete("PROFILE_ADDONS_02", "1=1", null) > 0;
	}
	
	/**
	 * 
	 * Update Profile Addons
	 * 
	 * @return boolean
	 */
	public boolean updateProfileAddons() {
		ContentValues values = loadProfileValuesAddons();
		return mDb.update("PROFILE_ADDONS_02", values, "1=1", null) > 0;
	}

	/**
	 * 
	 * Load profile addons Custom Variables value into ContentValues
	 * 
	 * @return ContentValues
	 */
	private ContentValues loadProfileValuesAddons() {

		ContentValues values = new ContentValues();
		// Only VALUE_1, VALUE_2 and ANDROID_ID are set. An update leaves VALUE_3 to VALUE_6
		// unchanged, and an insert leaves them to the column defaults.
		values.put("VALUE_1",UserProfile.getUsernameSent());
		values.put("VALUE_2",UserProfile.getCurrentVersion());
		values.put("ANDROID_ID",UserProfile.getAndroidId());
		
		
		return values;
	}
	
	/**
	 * 
	 * Get Profile Addons
	 * 
	 * @return Cursor
	 */
	public Cursor getProfileAddons() {

		return mDb.query("PROFILE_ADDONS_02", null, null, null, null, null, null);
	}

	/**
	 * Add default level filter
	 */
	public long addDefaultLevelFilter() {
		ContentValues values = new ContentValues();
		// The default filter spans IDs 1 to 9999, ratings 1 to 5 and scores 1 to 5, with every
		// filter switched off (0).
		values.put("FROM_ID", 1);
		values.put("TO_ID", 9999);
		values.put("FROM_AUTHOR", "");
		values.put("TO_AUTHOR", "");
		values.put("FROM_RATING", 1);
		values.put("TO_RATING", 5);
		values.put("FROM_SCORE", 1);
		values.put("TO_SCORE", 5);
		values.put("ID_ENABLED", 0);
		values.put("AUTHOR_ENABLED", 0);
		values.put("SCORE_ENABLED", 0);
		values.put("RATING_ENABLED", 0);

		return mDb.insert("LEVEL_FILTER", null, values);
	}

	/**
	 * Add Level Filter
	 */
	public long addLevelFilter() {
		ContentValues values = loadLevelFilterValues();
		return mDb.insert("LEVEL_FILTER", null, values);
	}

	/**
	 * Add Global High Score
	 */
	public long addGlobalHighScore(GlobalHighscoreManager.GlobalHighscore global_highscore) {
		ContentValues values = loadGlobalHighscoreVlues(global_highscore);
		return mDb.insert("GLOBAL_HIGHSCORE", null, values);
	}

	/**
	 * Add Level Model
	 */
	public boolean addModel(MyLevelModel model) {
		ContentValues[] values = loadMyLevelModel(model);
		// ok starts as false, so a model with no rows returns false. Otherwise the result reflects
		// the last insert tried.
		boolean ok = false;
		for (int i = 0; i < values.length; i++) {
			ok = (mDb.insert("LEVEL_MODEL_02", null, values[i]) > 0 ? true : false);
			if (!ok) {
				break;
			}
		}
		return ok;
	}

	/**
	 * Delete my Level
	 */
	public boolean deleteLevel(MyLevelInfo level) {
		String conditions = getConditionsLevel(level);
		return mDb.delete("MYLEVEL_02", conditions, null) > 0;
	}
	
	/**
	 * Delete all informations about current level
	 */
	public boolean deleteLevel(LevelInfo level) {
		String conditions = getConditionsLevel(level);
		boolean ok = (mDb.delete("LEVEL_02", conditions, null) > 0 ? true : false); 
		// Record rows are deleted only if the level row was. The result is false when the level
		// existed but had no record rows.
		if (ok) {
			conditions = getConditionsLevelRecords(level);
			ok = (mDb.delete("LEVEL_RECORDS_02", conditions, null) > 0 ? true : false); 
		}
		return ok;
	}

	/**
	 * Delete all informations about current level
	 */
	public boolean deleteLevel(ReviewerLevelInfo level) {
		String conditions = getConditionsLevel(level);
		return mDb.delete("REVIEWER_LEVEL", conditions, null) > 0;
	}
	
	/**
	 * Delete one version
	 */
	public boolean deleteVersion(MyLevelInfo level, MyLevelVersion version, int type) {
		// The same clause is applied to the version table and to its records table, so both tables
		// must have the columns it names.
		String conditions = getConditionsSingleVersionByNumVersion(level, version);
		boolean ok = (mDb.delete("MYLEVEL_VERSION_02", conditions, null) > 0 ? true : false);
		if (ok) {
			ok = (mDb.delete("MYLEVEL_VERSION_RECORDS_02", conditions, null) > 0 ? true : false);
		}
		return ok;
	}
	
	/**
	 * Delete all versions
	 */
	public boolean deleteAllVersion(MyLevelInfo level) {
		String conditions = getConditionsAllVersion(level);
		boolean	ok = (mDb.delete("MYLEVEL_VERSION_02", conditions, null) > 0 ? true : false);
		
		if (ok) {
			ok = (mDb.delete("MYLEVEL_VERSION_RECORDS_02", conditions, null) > 0 ? true : false);
		}
		return ok;
	}

	/**
	 * Delete one version
	 */
	public boolean deleteVersion(ReviewerLevelInfo level, ReviewerVersion version, int type) {
		String conditions = getConditionsSingleVersionByNumVersion(level, version);
		boolean ok = (mDb.delete("REVIEWER_VERSION", conditions, null) > 0 ? true : false);
		
		if (ok) {
			ok = (mDb.delete("REVIEWER_VERSION_RECORDS", conditions, null) > 0 ? true : false);
		}
		return ok;
	}
	
	/**
	 * Delete all versions
	 */
	public boolean deleteAllVersion(ReviewerLevelInfo level) {
		String conditions = getConditionsAllVersion(level);
		boolean	ok = (mDb.delete("REVIEWER_VERSION", conditions, null) > 0 ? true : false);
		
		if (ok) {
			ok = (mDb.delete("REVIEWER_VERSION_RECORDS", conditions, null) > 0 ? true : false);
		}
		return ok;
	}

	/**
	 * Delete all highscores about current level
	 */
	public boolean deleteHighScore(LevelInfo level) {
		String conditions = getConditionsAllHighscores(level);
		return mDb.delete("HIGHSCORE", conditions, null) > 0;
	}

	/**
	 * Delete current profile
	 */
	public boolean deleteProfile() {
		return mDb.delete("PROFILE", "1=1", null) > 0;
	}

	/**
	 * Delete level filter
	 */
	public boolean deleteLevelFilter() {
		return mDb.delete("LEVEL_FILTER", "1=1", null) > 0;
	}

	/**
	 * Delete all global high scores into database
	 */
	public boolean deleteAllGlobalHighScore() {
		return mDb.delete("GLOBAL_HIGHSCORE", "1=1", null) > 0;
	}

	/**
	 * Update Level in Database
	 */
	public boolean updateLevel(MyLevelInfo level) {
		ContentValues values = loadLevelValues(level);
		String conditions = getConditionsLevel(level);
		return mDb.update("MYLEVEL_02", values, conditions, null) > 0;
	}
	
	/**
	 * Update Level in Database
	 */
	public boolean updateLevel(LevelInfo level, String[] level_records) {
		ContentValues values = loadLevelValues(level);
		String conditions = getConditionsLevel(level);
		boolean ok = (mDb.update("LEVEL_02", values, conditions, null) > 0 ? true : false);
		
		// Records are replaced only when level_records is non-empty. With null or an empty array
		// the old records stay and the result reflects only the level update.
		if (ok && level_records != null && level_records.length > 0) {
			conditions = getConditionsLevelRecords(level);
			// If no old record rows exist, the delete reports 0 and the new records are not
			// inserted, so the result is false even though the level row was updated.
			ok = (mDb.delete("LEVEL_RECORDS_02", conditions, null) > 0 ? true : false); 
			if (ok) {
				ContentValues[] valuesRecords = loadRecordLevelValues(level, level_records);
				for (int i=0;i<valuesRecords.length;i++) {
					// The results of these inserts are ignored, so the result does not reflect a
					// failed record insert.
					mDb.insert("LEVEL_RECORDS_02", null, valuesRecords[i]);
				}
			}
		}
		return ok;
	}
	
	/**
	 * Update Level in Database
	 */
	public boolean updateLevel(ReviewerLevelInfo level) {
		ContentValues values = loadLevelValues(level);
		String conditions = getConditionsLevel(level);
		return mDb.update("REVIEWER_LEVEL", values, conditions, null) > 0;
	}

	/**
	 * Update Version in Database
	 */
	public boolean updateVersion(MyLevelInfo level, MyLevelVersion version, int type, String[] level_records) {
		ContentValues values = loadVersionValues(level, version, type);
		// The version is matched by type, not by version number as in deleteVersion. The same
		// clause is then used to clear the records table.
		String conditions = getConditionsSingleVersionByType(level,type);
		boolean ok = (mDb.update("MYLEVEL_VERSION_02", values, conditions, null) > 0 ? true : false);

		if (ok && level_records != null && level_records.length > 0) {
			ok = (mDb.delete("MYLEVEL_VERSION_RECORDS_02", conditions, null) > 0 ? true : false);
			if (ok) {
				ContentValues[] valuesRecords = loadVersionValues(level, version, type, level_records);
				for (int i = 0; i < valuesRecords.length; i++) {
					mDb.insert("MYLEVEL_VERSION_RECORDS_02", null, valuesRecords[i]);
				}
			}
		}
		return ok;
	}

	/**
	 * Update Version in Database
	 */
	public boolean updateVersion(ReviewerLevelInfo level, ReviewerVersion version, int type, String[] level_records) {
		ContentValues values = loadVersionValues(level, version, type);
		String conditions = getConditionsSingleVersionByType(level,type);
		boolean ok = (mDb.update("REVIEWER_VERSION", values, conditions, null) > 0 ? true : false);

		if (ok && level_records != null && level_records.length > 0) {
			ok = (mDb.delete("REVIEWER_VERSION_RECORDS", conditions, null) > 0 ? true : false);
			if (ok) {
				ContentValues[] valuesRecords = loadVersionValues(level, version, type, level_records);
				for (int i = 0; i < valuesRecords.length; i++) {
					mDb.insert("REVIEWER_VERSION_RECORDS", null, valuesRecords[i]);
				}
			}
		}
		return ok;
	}

	/**
	 * Update High Score in Database
	 */
	public boolean updateHighScore(LevelInfo level) {
		// Highscores are replaced wholesale. The delete result is ignored, so a level with no
		// stored scores still proceeds.
		deleteHighScore(level);
		// With null worldScores, the level ends up with no stored highscores and the result is
		// true.
		if (level.worldScores != null) {
			for (int i = 0; i < level.worldScores.length; i++) {
				try {
					// insert reports an SQL failure by returning -1, which is not checked. Only an
					// exception gives false, and scores added before it remain.
					addHighScore(level, level.worldScores[i]);
				} catch (Exception e) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Update Profile
	 */
	public boolean updateProfile() {
		ContentValues values = loadProfileValues();
		// This updates the single profile row. It returns false if addProfile or addDefaultProfile
		// has not run first.
		return mDb.update("PROFILE", values, "1=1", null) > 0;
	}
	
	/**
	 * Update Level Filter
	 */
	public boolean updateLevelFilter() {
		ContentValues values = loadLevelFilterValues();
		return mDb.update("LEVEL_FILTER", values, "1=1", null) > 0;
	}

	/**
	 * Update Level Model
	 */
	public boolean updateModel(MyLevelModel model) {
		ContentValues[] values = loadMyLevelModel(model);
		String conditions = getConditionsModel(model);
		// If the model has no stored rows, the delete reports 0 and nothing is inserted, so
		// updateModel cannot create a new model.
		boolean ok = (mDb.delete("LEVEL_MODEL_02", conditions, null) > 0 ? true : false); 
		
		if (ok) {
			for (int i = 0; i < values.length; i++) {
				ok = (mDb.insert("LEVEL_MODEL_02", null, values[i]) > 0 ? true : false);
				if (!ok) {
					break;
				}
			}
		}
		
		return ok;
	}

	/**
	 * Return a Cursor over the list of all MyLevel in the database
	 * 
	 * @return Cursor over all Level
	 */
	public Cursor getAllMyLevelInfo() {
		return mDb.query("MYLEVEL_02", null, null, null, null, null, null);
	}
	
	/**
	 * Return a Cursor over the list of all MyLevel in the database to delete
	 * 
	 * @return Cursor over all Level
	 */
	public Cursor getAllMyLevelInfoToDelete() {
		// Rows with LEVEL_STATUS 5 are returned here and excluded from the two basic lists below.
		return mDb.query("MYLEVEL_02", null, "LEVEL_STATUS" + " = " + 5, null, null, null, null);
	}
	
	/**
	 * Return a Cursor over the list of all MyLevels basic informations
	 * 
	 * @return Cursor over all Level
	 */
	public Cursor getAllMyLevelInfoBasic() {
		return mDb.query("MYLEVEL_02", new String[] { "ID_INTERNAL", "LABEL" }, "LEVEL_STATUS" + " <> " + 5, null, null, null, "LABEL" + " ASC ");
	}
	
	/**
	 * Return a Cursor over the list of all MyLevel basic informations
	 * 
	 * @return Cursor over all Level
	 */
	public Cursor getAllMyLevelInfoBasicReviewer() {
		return mDb.query("MYLEVEL_02", new String[] { "ID_INTERNAL", "ID_GLOBAL" }, "LEVEL_STATUS" + " <> " + 5, null, null, null, "ID_GLOBAL" + " ASC ");
	}
	
	/**
	 * Return a Cursor over all informations about level level
	 * 
	 * @return Cursor over all informations about current level
	 */
	public Cursor getLevelInfo(MyLevelInfo level) {
		String conditions = getConditionsLevel(level);
		return mDb.query("MYLEVEL_02", null, conditions, null, null, null, null);
	}

	/**
	 * Return a Cursor over all informations about this level
	 * 
	 * @return Cursor over all informations about this level
	 */
	public Cursor getMyLevelInfo(int id_internal) {
		String conditions = getConditionsMyLevel(id_internal);
		return mDb.query("MYLEVEL_02", null, conditions, null, null, null, null);
	}

	/**
	 * Return a Cursor over all informations about this level
	 * 
	 * @return Cursor over all informations about this level
	 */
	public Cursor getMyLevelInfoIdUnique(int id_unique) {
		String conditions = getConditionsMyLevelId_Unique(id_unique);
		return mDb.query("MYLEVEL_02", null, conditions, null, null, null, null);
	}
	
	/**
	 * Return a Cursor over all informations about this model
	 * 
	 * @return Cursor over all informations about this model
	 */
	public Cursor getModel(String label) {
		String conditions = getConditionsModel(label);
		return mDb.query("LEVEL_MODEL_02", null, conditions, null, null, null, null);
	}
	
	/**
	 * Return a Cursor over the list of all Level in the database
	 * 
	 * @return Cursor over all Level
	 */
	public Cursor getAllReviewerLevelInfo() {
		return mDb.query("REVIEWER_LEVEL", null, null, null, null, null, null);
	}
	
	/**
	 * Return a Cursor over all informations about level level
	 * 
	 * @return Cursor over all informations about current level
	 */
	public Cursor getLevelInfo(ReviewerLevelInfo level) {
		String conditions = getConditionsLevel(level);
		return mDb.query("REVIEWER_LEVEL", null, conditions, null, null, null, null);
	}

	/**
	 * Return a Cursor over the list of all Level in the database
	 * 
	 * @return Cursor over all Level
	 */
	public Cursor getAllLevelInfo() {
		return mDb.query("LEVEL_02", null, null, null, null, null, null);
	}
	
	/**
	 * Return a Cursor over all levels to upload
	 * 
	 * @return Cursor over all Level
	 */
	public Cursor getAllLevelInfoToUpload() {
		// Only levels with TO_UPLOAD greater than 0 are returned. A value of 0 or a negative value
		// means the level is skipped.
		return mDb.query("LEVEL_02", null, "TO_UPLOAD"+" > 0 ", null, null, null, null);
	}
	
	/**
	 * Return the number of Levels in the database
	 * 
	 * @return number of Levels
	 */
	public int getTotalNumLevelInfo() {
		// A single column is enough for counting. The cursor is closed here because only the count
		// leaves this method.
		Cursor c = mDb.query("LEVEL_02", new String[]{"ID_GLOBAL"}, null, null, null, null, null);
		int size = c.getCount();
		c.close();
		return size;
	}

}// end class

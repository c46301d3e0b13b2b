/*
 * Gives the game one shared entry point to its local Android database. Most methods first make
 * sure the DB helper is open, then either pass a write to it or walk the returned Cursor row by
 * row, copy columns into game objects or static state, and close the cursor. Many level, version,
 * record and model readers recompute a row hash through DB.getHash, left-pad it to 32 characters
 * and compare it with the stored HASHCODE; on a mismatch they blank or reset the affected fields.
 * Long record strings go through Utils.cutString on write, and readers rebuild them by ordering
 * stored parts by NUMPROG and joining them. The profile, addons, filter, bullet-tip and
 * BeintooProfile readers insert a default row when their table is empty and read only the first
 * row.
 */
package amep.games.angryfrogs.database;

import amep.games.angryfrogs.BulletTip;
import amep.games.angryfrogs.LevelFilter;
import amep.games.angryfrogs.UserProfile;
import amep.games.angryfrogs.beintoo.BeintooProfile;
import amep.games.angryfrogs.infoinit.SystemInfo;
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

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Singleton: the private constructor and getInstance ensure every caller works through the same DB
 * helper, so open and close state is shared across the whole game.
 */
public class DBManager {
	
	//indici relativi alle versioni salvate delle versioni remote
	public static int 	VERSION_LAST_UPLOADED_INDEX = 0,
						VERSION_LAST_EVALUATED_INDEX = 0,
						VERSION_LAST_ACCEPTED_INDEX = 1;
	
	/**
	 * These are slots in the per-level records arrays passed to addLevel and updateLevel. Slot 0
	 * holds the last uploaded version (player levels) or the to-evaluate version (reviewer
	 * levels), since both indices above are 0. Slot 1 holds the last accepted version and slot 2
	 * the last saved one, so such arrays need three entries when all versions are present. These
	 * are non-final statics, so any reassignment is seen by every caller.
	 */
	public static int VERSION_LAST_SAVED_INDEX = 2;
	
	/**
	 * The helper that runs the actual queries. It is built once, from whatever SystemInfo.context
	 * holds at the first getInstance call.
	 */
	private final DB db;
	
	/**
	 * Opens the connection at once so the first caller finds it ready. Later methods still call
	 * openDB because closeDB may have run in between.
	 */
	private DBManager() {
		db = new DB(SystemInfo.context);
		openDB();
	}
	
	private static DBManager instance = null;
	
	/**
	 * Creates the manager lazily on the first call; every later call returns this same object and
	 * therefore the same DB helper.
	 */
	public static DBManager getInstance() {
		if (instance == null)
			instance = new DBManager();
		
		return instance;
	}
	
	/**
	 * Forwards to db.updateLevelVersion once the connection is open. This no-argument overload is
	 * separate from the per-level updateVersion overloads further down.
	 */
	public void updateVersion() {
		openDB();
		db.updateLevelVersion();
	}
	
	/**
	 * Guarded by isOpen, so calling it at the top of nearly every method never reopens a live
	 * connection, yet lets those methods work after closeDB.
	 */
	public void openDB() {
		if (!db.isOpen())
			db.open();
	}
	
	/**
	 * Closes only when open, so repeated calls do nothing extra; the next method that calls openDB
	 * reopens the connection.
	 */
	public void closeDB() {
		if (db.isOpen())
			db.close();
	}
	
	//TABELLA PROFILO BEINTOO
	public void updateBeintooProfile() {
		// Writes the BeintooProfile state through db; which values are stored is decided inside
		// DB.updateBeintooProfile.
		openDB();
		db.updateBeintooProfile();
	}
	
	/**
	 * Loads the first BeintooProfile row into BeintooProfile's static setters and returns nothing;
	 * callers read BeintooProfile afterwards.
	 */
	public void getBeintooProfile() {
		openDB();
		
		Cursor cursor = db.getBeintooProfile();
		
		// An empty table gets a default row, and the cursor is closed and queried again so the
		// read below sees that row. If there is still no row, the getCount check skips the copy
		// and BeintooProfile keeps its current values.
		if (cursor.getCount() == 0) {
			db.addDefaultBeintooProfile();
			cursor.close();
			cursor = db.getBeintooProfile();
		}
		
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			// Each setter gets false as its second argument. The COUPONS_TO_REQUEST column feeds
			// setCouponsAlreadyWon as written.
			BeintooProfile.setBeintooStatus(	cursor.getInt(	cursor.getColumnIndex("BEINTOO_STATUS")), false);
			BeintooProfile.setScoreAchieved(	cursor.getInt(	cursor.getColumnIndex("SCORE_ACHIEVED")), false);
			BeintooProfile.setCouponsAlreadyWon(cursor.getInt(	cursor.getColumnIndex("COUPONS_TO_REQUEST")), false);
			BeintooProfile.setInitialMessageStatus(cursor.getInt(	cursor.getColumnIndex("INITIAL_MESSAGE_STATUS")), false);
			BeintooProfile.setScoreToUpload(	cursor.getInt(	cursor.getColumnIndex("SCORE_TO_UPLOAD")), false);
			BeintooProfile.setGuid(				cursor.getString(cursor.getColumnIndex("GUID")), false);
		}
		
		cursor.close();
	}
	
	//TABELLA LIVELLI BEINTOO
	public void updateBeintooLevel(int levelId, int times) {
		// Stores the TIMES count for levelId through db.
		openDB();
		db.updateBeintooLevel(levelId, times);
	}
	
	public void deleteBeintooLevel(int levelId) {
		openDB();
		db.deleteBeintooLevel(levelId);
	}
	
	/**
	 * Returns the TIMES column for levelId, or 0 when no row matches.
	 */
	public int getBeintooLevelTimes(int levelId) {
		openDB();
		
		Cursor cursor = db.getBeintooLevel(levelId);
		int length = cursor.getCount(), times = 0;
		
		if (length > 0) {
			cursor.moveToFirst();
			// Every row overwrites times, so with duplicate rows for one level the last row wins;
			// for example, rows with TIMES 2 then 5 give 5.
			for (int i=0; i<length; i++) {
				times = cursor.getInt(cursor.getColumnIndex("TIMES"));
				cursor.moveToNext();
			}
		}
		
		cursor.close();
		
		return times;
	}
	
	//TABELLA BULLET TIP
	public void updateBulletTip() {
		// Persists the current tip values through db.updateBulletTip.
		openDB();
		db.updateBulletTip();
	}
	
	/**
	 * Loads tip values from the first row into the static BulletTip.tips array.
	 */
	public void getBulletTip() {
		openDB();
		
		Cursor cursor = db.getBulletTip();

		// Same default-row pattern as the profile readers: insert, close, then query again.
		if (cursor.getCount() == 0) {
			db.addDefaultBulletTip();
			cursor.close();
			cursor = db.getBulletTip();
		}
		
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			
			// Reads exactly DB.BULLET_TIP_NUM tip columns named by DB.getBulletTipAttrName, so
			// BulletTip.tips must hold at least that many entries.
			for (int i=0; i<DB.BULLET_TIP_NUM; i++)
				BulletTip.tips[i] = cursor.getInt(cursor.getColumnIndex(DB.getBulletTipAttrName(i)));
		}
		
		cursor.close();
	}
	
	//TABELLA LIVELLI MODIFICATI
	public void addLevels(MyLevelInfo levels[], String records[][]) {
		// levels and records are parallel arrays: records[i] holds the version record strings for
		// levels[i], indexed by the VERSION_*_INDEX slots, so records must be at least as long as
		// levels.
		openDB();
		for (int i=0; i<levels.length; i++)
			addLevel(levels[i], records[i]);
	}
	
	/**
	 * Inserts the level row first, then version rows for each of the three version fields that is
	 * non-null. A null version is skipped and its records slot is never read.
	 */
	public void addLevel(MyLevelInfo level, String records[]) {
		openDB();
		db.addLevel(level);
		
		if (level.lastUploadedVersion != null)
			addVersion(level, level.lastUploadedVersion, DB.VERSIONTYPE_LAST_UPLOADED, records[VERSION_LAST_UPLOADED_INDEX]);
		
		if (level.lastAcceptedVersion != null)
			addVersion(level, level.lastAcceptedVersion, DB.VERSIONTYPE_LAST_ACCEPTED, records[VERSION_LAST_ACCEPTED_INDEX]);
		
		if (level.lastSavedVersion != null)
			addVersion(level, level.lastSavedVersion, DB.VERSIONTYPE_LAST_SAVED, 	  records[VERSION_LAST_SAVED_INDEX]);
	}
	
	/**
	 * Deletes the level row, then its versions only if that succeeded. Returns false if either
	 * step fails, and a failed level delete leaves the version rows in place.
	 */
	public boolean deleteLevel(MyLevelInfo level) {
		openDB();
		boolean ok = db.deleteLevel(level);
		if (ok)
			ok = deleteAllVersion(level);
		return ok;
	}
	
	/**
	 * Aggiorna il level passato con le informazioni presenti nell'oggetto.
	 */
	public boolean updateLevel(MyLevelInfo level, String records[]) {
		// Updates the level row, then each present version in the order uploaded, accepted, saved.
		// Once any step returns false the later ones are skipped and false is returned. With
		// records null only the level row is updated and its result returned.
		openDB();
		boolean ok = db.updateLevel(level);
		
		if (records == null)
			return ok;
		
		if (ok && level.lastUploadedVersion != null)
			ok = updateVersion(level, level.lastUploadedVersion, DB.VERSIONTYPE_LAST_UPLOADED, records[VERSION_LAST_UPLOADED_INDEX]);
		
		if (ok && level.lastAcceptedVersion != null)
			ok = updateVersion(level, level.lastAcceptedVersion, DB.VERSIONTYPE_LAST_ACCEPTED, records[VERSION_LAST_ACCEPTED_INDEX]);
		
		if (ok && level.lastSavedVersion != null)
			ok = updateVersion(level, level.lastSavedVersion, DB.VERSIONTYPE_LAST_SAVED,   records[VERSION_LAST_SAVED_INDEX]);
		
		return ok;
	}
	
	/**
	 * The records text goes through Utils.cutString with DB.RECORDS_MAX_LENGTH_PER_PART before db
	 * stores it; the getLevelRecords readers rebuild it by ordering stored parts by NUMPROG.
	 */
	public void addVersion(MyLevelInfo level, MyLevelVersion version, int type, String levelRecords) {
		openDB();
		db.addVersion(level, version, type, Utils.cutString(levelRecords, DB.RECORDS_MAX_LENGTH_PER_PART));
	}
	
	/**
	 * Tries an insert first. When db.addVersion returns false it falls back to updateVersion,
	 * passing the uncut levelRecords, since updateVersion does its own cutting.
	 */
	public void addUpdateVersion(MyLevelInfo level, MyLevelVersion version, int type, String levelRecords) {
		openDB();
		boolean ok = db.addVersion(level, version, type, Utils.cutString(levelRecords, DB.RECORDS_MAX_LENGTH_PER_PART));
		if (!ok)
			updateVersion(level, version, type, levelRecords);
	}
	
	/**
	 * Removes every stored version of level; deleteLevel calls this only after the level row is
	 * gone.
	 */
	public boolean deleteAllVersion(MyLevelInfo level) {
		openDB();
		return db.deleteAllVersion(level);
	}
	
	public boolean deleteVersion(MyLevelInfo level, MyLevelVersion version, int type) {
		openDB();
		return db.deleteVersion(level, version, type);
	}
	

	/**
	 * Returns false without touching the database when levelRecords is null; otherwise returns
	 * db.updateVersion's result on the cut records.
	 */
	public boolean updateVersion(MyLevelInfo level, MyLevelVersion version, int type, String levelRecords) {
		openDB();
		
		boolean ok = false;
		
		if (levelRecords != null) 
			ok = db.updateVersion(level, version, type, Utils.cutString(levelRecords, DB.RECORDS_MAX_LENGTH_PER_PART));
		
		return ok;
	}
	
	/**
	 * Reads every player-made level, checks each row's hash and attaches its three stored
	 * versions. With no rows the result is an empty array, not null.
	 */
	public MyLevelInfo[] getAllMyLevels() {
		openDB();
		
		Cursor cursor = db.getAllMyLevelInfo();
		int length = cursor.getCount();
		
		ArrayList<MyLevelInfo> levelsTemp  = new ArrayList<MyLevelInfo>();
		
		if (length > 0) {
			cursor.moveToFirst();
			
			long timestamp;
			String hashcode, hashcodeDB;
			
			for (int i=0; i<length; i++) {
				MyLevelInfo level 					= new MyLevelInfo();
							level.id_global 		= cursor.getInt(cursor.getColumnIndex("ID_GLOBAL"));
							level.id_internal 		= cursor.getInt(cursor.getColumnIndex("ID_INTERNAL"));
							level.id_unique 		= cursor.getInt(cursor.getColumnIndex("ID_UNIQUE"));
							level.label 			= cursor.getString(cursor.getColumnIndex("LABEL"));
							level.reviewerMsg 		= cursor.getString(cursor.getColumnIndex("REVIEWER_MSG"));
							level.levelStatus 		= cursor.getInt(cursor.getColumnIndex("LEVEL_STATUS"));
							level.versionCounter 	= cursor.getInt(cursor.getColumnIndex("VERSION_COUNTER"));
							// statusDescription is derived here from the stored status, before the
							// hash check below may override levelStatus.
							level.statusDescription = MyLevelInfo.getStatusDescription(level.levelStatus);
				timestamp 			= cursor.getLong(cursor.getColumnIndex("TIMESTAMP"));
				hashcodeDB 			= cursor.getString(cursor.getColumnIndex("HASHCODE"));
				
				// The hash is recomputed from the fields just read plus the stored TIMESTAMP, then
				// left-padded with zeros to 32 characters to match the stored form; for example, a
				// 30-character result gets two leading zeros.
				hashcode = db.getHash(level, timestamp);
				while (hashcode.length() < 32)
					hashcode = "0"+hashcode;
				
				// A stored value equal to the literal "HASHCODE" exempts the row from the check.
				// Any other mismatch sets levelStatus to 4 and versionCounter to -1000, while
				// statusDescription stays as computed above.
				if (!hashcode.equals(hashcodeDB) && !hashcodeDB.equals("HASHCODE")) {
					//livello manipolato
					level.levelStatus 		= 4;
					level.versionCounter 	= -1000;
				}
				
				// Each call runs its own query and its own version-hash check; a missing version
				// yields null.
				level.lastSavedVersion	  = getVersionByType(level, DB.VERSIONTYPE_LAST_SAVED);
				level.lastAcceptedVersion = getVersionByType(level, DB.VERSIONTYPE_LAST_ACCEPTED);
				level.lastUploadedVersion = getVersionByType(level, DB.VERSIONTYPE_LAST_UPLOADED);
				
				levelsTemp.add(level);
				cursor.moveToNext();
			}
		}
		
		// Copies the list into a plain array in cursor order, because callers expect
		// MyLevelInfo[].
		MyLevelInfo levels[] = new MyLevelInfo[levelsTemp.size()];
		for (int i=0; i<levels.length; i++)
			levels[i] = levelsTemp.get(i);
		
		cursor.close();
		
		return levels;
	}
	
	/**
	 * Same row mapping as getAllMyLevels, but from the to-delete query and with no level-hash
	 * check, so the stored status and counter are kept as read. Version hashes are still checked
	 * inside getVersionByType.
	 */
	public MyLevelInfo[] getAllMyLevelsToDelete() {
		openDB();
		
		Cursor cursor = db.getAllMyLevelInfoToDelete();
		int length = cursor.getCount();
		
		ArrayList<MyLevelInfo> levelsTemp  = new ArrayList<MyLevelInfo>();
		
		if (length > 0) {
			cursor.moveToFirst();
			for (int i=0; i<length; i++) {
				MyLevelInfo level 					= new MyLevelInfo();
							level.id_global 		= cursor.getInt(cursor.getColumnIndex("ID_GLOBAL"));
							level.id_internal 		= cursor.getInt(cursor.getColumnIndex("ID_INTERNAL"));
							level.id_unique 		= cursor.getInt(cursor.getColumnIndex("ID_UNIQUE"));
							level.label 			= cursor.getString(cursor.getColumnIndex("LABEL"));
							level.reviewerMsg 		= cursor.getString(cursor.getColumnIndex("REVIEWER_MSG"));
							level.levelStatus 		= cursor.getInt(cursor.getColumnIndex("LEVEL_STATUS"));
							level.versionCounter 	= cursor.getInt(cursor.getColumnIndex("VERSION_COUNTER"));
							level.statusDescription = MyLevelInfo.getStatusDescription(level.levelStatus);
				
				level.lastSavedVersion	  = getVersionByType(level, DB.VERSIONTYPE_LAST_SAVED);
				level.lastAcceptedVersion = getVersionByType(level, DB.VERSIONTYPE_LAST_ACCEPTED);
				level.lastUploadedVersion = getVersionByType(level, DB.VERSIONTYPE_LAST_UPLOADED);
				
				levelsTemp.add(level);
				cursor.moveToNext();
			}
		}
		
		MyLevelInfo levels[] = new MyLevelInfo[levelsTemp.size()];
		for (int i=0; i<levels.length; i++)
			levels[i] = levelsTemp.get(i);
		
		cursor.close();
		
		return levels;
	}
	
	/**
	 * Maps ID_INTERNAL to LABEL for every row, with no hash check; a repeated id keeps the label
	 * from the later row.
	 */
	public HashMap<Integer, String> getTotalMyLevelInfoBasic() {
		openDB();
		Cursor cursor = db.getAllMyLevelInfoBasic();
		HashMap<Integer, String> map = new HashMap<Integer, String>();
		int length = cursor.getCount();
		
		if (length > 0) {
			cursor.moveToFirst();
			for (int i=0; i<length; i++) {
				int id = cursor.getInt(cursor.getColumnIndex("ID_INTERNAL"));
				String label = cursor.getString(cursor.getColumnIndex("LABEL"));
				map.put(id, label);
				cursor.moveToNext();
			}
		}
		
		cursor.close();
		return map;
	}
	
	/**
	 * Maps ID_INTERNAL to ID_GLOBAL the same way, with the last row winning on duplicate ids.
	 */
	public HashMap<Integer, Integer> getTotalMyLevelInfoBasicReviewer() {
		openDB();
		Cursor cursor = db.getAllMyLevelInfoBasicReviewer();
		HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
		int length = cursor.getCount();
		
		if (length > 0) {
			cursor.moveToFirst();
			for (int i=0; i<length; i++) {
				int id = cursor.getInt(cursor.getColumnIndex("ID_INTERNAL"));
				int id_global = cursor.getInt(cursor.getColumnIndex("ID_GLOBAL"));
				map.put(id, id_global);
				cursor.moveToNext();
			}
		}
		
		cursor.close();
		return map;
	}
	
	/**
	 * Never returns null: with no matching row the caller gets a fresh MyLevelInfo with default
	 * field values, so callers must inspect a field to know whether it was found. With several
	 * rows only the first is read; the hash check matches getAllMyLevels.
	 */
	public MyLevelInfo getMyLevel(int id_internal) {
		openDB();
		
		Cursor cursor = db.getMyLevelInfo(id_internal);
		int length = cursor.getCount();
		
		MyLevelInfo level = new MyLevelInfo();
		if (length > 0) {
			cursor.moveToFirst();
			long timestamp;
			String hashcode, hashcodeDB;
			level.id_global 			= cursor.getInt(cursor.getColumnIndex("ID_GLOBAL"));
			level.id_internal 			= cursor.getInt(cursor.getColumnIndex("ID_INTERNAL"));
			level.id_unique 			= cursor.getInt(cursor.getColumnIndex("ID_UNIQUE"));
			level.label 				= cursor.getString(cursor.getColumnIndex("LABEL"));
			level.reviewerMsg 			= cursor.getString(cursor.getColumnIndex("REVIEWER_MSG"));
			level.levelStatus 			= cursor.getInt(cursor.getColumnIndex("LEVEL_STATUS"));
			level.versionCounter 		= cursor.getInt(cursor.getColumnIndex("VERSION_COUNTER"));
			level.statusDescription 	= MyLevelInfo.getStatusDescription(level.levelStatus);
			timestamp 					= cursor.getLong(cursor.getColumnIndex("TIMESTAMP"));
			hashcodeDB 					= cursor.getString(cursor.getColumnIndex("HASHCODE"));
		
			hashcode = db.getHash(level, timestamp);
			while (hashcode.length() < 32)
				hashcode = "0" + hashcode;
			
			if (!hashcode.equals(hashcodeDB) && !hashcodeDB.equals("HASHCODE")) {
				level.levelStatus 		= 4;
				level.versionCounter 	= -1000;
			}
		
			level.lastSavedVersion	  = getVersionByType(level, DB.VERSIONTYPE_LAST_SAVED);
			level.lastAcceptedVersion = getVersionByType(level, DB.VERSIONTYPE_LAST_ACCEPTED);
			level.lastUploadedVersion = getVersionByType(level, DB.VERSIONTYPE_LAST_UPLOADED);
		
			cursor.moveToNext();
		}
		
		cursor.close();
		return level;
	}
	
	/**
	 * Looks up by id_unique. id_unique is preset to -1 and only overwritten when a row exists, so
	 * a caller can detect a miss by that value. The hash check and version loading match
	 * getMyLevel.
	 */
	public MyLevelInfo getMyLevelIdUnique(int id_unique) {
		openDB();
		
		Cursor cursor = db.getMyLevelInfoIdUnique(id_unique);
		int length = cursor.getCount();
		
		MyLevelInfo level = new MyLevelInfo();
		level.id_unique = -1;
		
		if (length > 0) {
			cursor.moveToFirst();
			long timestamp;
			String hashcode, hashcodeDB;
			level.id_global 			= cursor.getInt(cursor.getColumnIndex("ID_GLOBAL"));
			level.id_internal 			= cursor.getInt(cursor.getColumnIndex("ID_INTERNAL"));
			level.id_unique 			= cursor.getInt(cursor.getColumnIndex("ID_UNIQUE"));
			level.label 				= cursor.getString(cursor.getColumnIndex("LABEL"));
			level.reviewerMsg 			= cursor.getString(cursor.getColumnIndex("REVIEWER_MSG"));
			level.levelStatus 			= cursor.getInt(cursor.getColumnIndex("LEVEL_STATUS"));
			level.versionCounter 		= cursor.getInt(cursor.getColumnIndex("VERSION_COUNTER"));
			level.statusDescription 	= MyLevelInfo.getStatusDescription(level.levelStatus);
			timestamp 					= cursor.getLong(cursor.getColumnIndex("TIMESTAMP"));
			hashcodeDB 					= cursor.getString(cursor.getColumnIndex("HASHCODE"));
		
			hashcode = db.getHash(level, timestamp);
			while (hashcode.length() < 32)
				hashcode = "0" + hashcode;
			
			if (!hashcode.equals(hashcodeDB) && !hashcodeDB.equals("HASHCODE")) {
				level.levelStatus 		= 4;
				level.versionCounter 	= -1000;
			}
		
			level.lastSavedVersion	  = getVersionByType(level, DB.VERSIONTYPE_LAST_SAVED);
			level.lastAcceptedVersion = getVersionByType(level, DB.VERSIONTYPE_LAST_ACCEPTED);
			level.lastUploadedVersion = getVersionByType(level, DB.VERSIONTYPE_LAST_UPLOADED);
		
			cursor.moveToNext();
		}
		
		cursor.close();
		return level;
	}
	
	/**
	 * Restituisce versione in base al tipo della versione:
	 * 0 ultima salvata,
	 * 1 ultima caricata,
	 * 2 ultima accettata.
	 */
	private MyLevelVersion getVersionByType(MyLevelInfo level, int type) {
		// Returns null when level has no row of that type. The DATA column fills
		// version.timestamp, while the separate TIMESTAMP column only feeds the hash.
		openDB();
		
		MyLevelVersion version = null;
		
		Cursor cursor = db.getLevelVersionByType(level, type);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			version = new MyLevelVersion();
			version.timestamp 			= cursor.getLong(cursor.getColumnIndex("DATA"));
			version.versionNumber 		= cursor.getInt(cursor.getColumnIndex("NUM_VERSION"));
			version.completedStatus 	= cursor.getInt(cursor.getColumnIndex("COMPLETED_STATUS"));
			
			long timestamp;
			String hashcodeDB, hashcode;
			
			timestamp 	= cursor.getLong(cursor.getColumnIndex("TIMESTAMP"));
			hashcodeDB 	= cursor.getString(cursor.getColumnIndex("HASHCODE"));
			
			// The version hash covers level, version, type and the stored TIMESTAMP. On a mismatch
			// only completedStatus is forced to 0; the other fields stay as read.
			hashcode = db.getHash(level, version, type, timestamp);
			while (hashcode.length() < 32)
				hashcode = "0" + hashcode;
			
			if (!hashcode.equals(hashcodeDB) && !hashcodeDB.equals("HASHCODE")) 
				version.completedStatus = 0;
		}
		
		cursor.close();
		return version;
	}
	
	
	/**
	 * Prende uno alla volta i livelli dal vettore passato e li aggiunge al database.
	 */
	public void addLevels(LevelInfo[] levels, String records[]) {
		// Parallel arrays again: records[i] is the single records string for levels[i].
		openDB();
		for (int i=0; i<levels.length; i++)
			addLevel(levels[i], records[i]);
	}

	/**
	 * aggiunge o aggiorna il level passato
	 */
	public void addUpdateLevel(LevelInfo level, String records) {
		// Inserts first. On success the level's world scores are added as new highscore rows;
		// otherwise the existing row is updated and its highscores are rewritten through
		// updateLevel with the flag set to true.
		openDB();
		boolean ok = db.addLevel(level, Utils.cutString(records, DB.RECORDS_MAX_LENGTH_PER_PART));
		if (ok) {
			if (level.worldScores != null)
				for (int i=0; i<level.worldScores.length; i++)
					addHighscore(level, level.worldScores[i]);
		} else
			updateLevel(level, records, true);
	}
	
	/**
	 * Aggiunge il level passato.
	 */
	public void addLevel(LevelInfo level, String records) {
		// World scores are added only when db.addLevel returns true; otherwise nothing else is
		// written.
		openDB();
		boolean ok = db.addLevel(level, Utils.cutString(records, DB.RECORDS_MAX_LENGTH_PER_PART));

		if (ok && level.worldScores != null)
			for (int i=0; i<level.worldScores.length; i++)
				addHighscore(level, level.worldScores[i]);
	}
	
	/**
	 * Scans getAllLevels for the largest id_global. It starts at 0, so with no levels or only
	 * non-positive ids the result is 0; for example, ids 3, 7 and 5 give 7. Because it loads every
	 * level together with its highscores, its cost grows with the whole table.
	 */
	public int getMaxGlobalId() {
		int max = 0;
		
		LevelInfo[] levels = getAllLevels();
		
		if (levels != null) {
			for (int i=0; i<levels.length; i++)
				if (max < levels[i].id_global)
					max = levels[i].id_global;
		} else return max;
		
		return max;
	}
	
	/**
	 * Aggiorna il level passato
	 * @param toUpdateHighscores true per aggiornare anche le highscore del livello
	 */
	public void updateLevel(LevelInfo level, String records, boolean toUpdateHighscores) {
		// Always updates the level row; highscores are rewritten only when requested and
		// worldScores is non-null.
		openDB();
		db.updateLevel(level, Utils.cutString(records, DB.RECORDS_MAX_LENGTH_PER_PART));
		
		if (toUpdateHighscores && level.worldScores != null)
			updateAllHighscore(level);
	}
	
	/**
	 * Aggiunge highscore del livello.
	 * NON aggiorna highscore da sola.
	 */
	public void addHighscore(LevelInfo level, WorldHighScore highscore) {
		// Inserts one highscore row; existing rows for the level are left as they are.
		openDB();
		db.addHighScore(level, highscore);
	}
	
	/**
	 * Aggiorna highscore del livello
	 */
	public boolean updateAllHighscore(LevelInfo level) {
		// Rewrites the level's stored highscores through db.updateHighScore and returns its
		// result.
		openDB();
		return db.updateHighScore(level);
	}
	
	/**
	 * Restituisce tutti i livelli nel database
	 */
	public LevelInfo[] getAllLevels() {
		// Reads every downloaded level. The array is sized from the row count, so with no rows it
		// is empty rather than null.
		openDB();
		
		LevelInfo[] levels;
		Cursor cursor;
		String hashcode, hashcodeDB;
		long timestamp;
		
		cursor = db.getAllLevelInfo();
		int length = cursor.getCount();
		levels = new LevelInfo[length];
		
		if (length > 0) {
			cursor.moveToFirst();
			
			for (int i=0; i<levels.length; i++) {
				levels[i]			   = new LevelInfo();
				levels[i].id_global    = cursor.getInt(cursor.getColumnIndex("ID_GLOBAL"));
				levels[i].id_unique    = cursor.getInt(cursor.getColumnIndex("ID_UNIQUE"));
				levels[i].author 	   = cursor.getString(cursor.getColumnIndex("AUTHOR"));
				levels[i].avgRating    = cursor.getInt(cursor.getColumnIndex("AVG_RATING"));
				levels[i].totNumRaters = cursor.getInt(cursor.getColumnIndex("NUM_RATERS"));
				levels[i].toUpload     = cursor.getInt(cursor.getColumnIndex("TO_UPLOAD"));
				levels[i].yourRating   = cursor.getInt(cursor.getColumnIndex("YOUR_RATING"));
				levels[i].yourRatingLastUploaded = cursor.getInt(cursor.getColumnIndex("YOUR_RATING_LAST_UPLOAD"));
				levels[i].yourscore    = cursor.getInt(cursor.getColumnIndex("YOURSCORE"));
				levels[i].played       = cursor.getInt(cursor.getColumnIndex("PLAYED"));
				levels[i].highscore    = cursor.getInt(cursor.getColumnIndex("HIGHSCORE"));
				// getHighscores runs its own query per level and returns scores sorted from
				// highest to lowest, which the highscore fallback below relies on.
				levels[i].worldScores  = getHighscores(levels[i]);
				levels[i].version 	   = cursor.getInt(cursor.getColumnIndex("NUM_VERSION"));
				levels[i].lastChange   = cursor.getInt(cursor.getColumnIndex("LASTCHANGE"));
				
				timestamp 			= cursor.getLong(cursor.getColumnIndex("TIMESTAMP"));
				hashcodeDB 			= cursor.getString(cursor.getColumnIndex("HASHCODE"));
				
				hashcode = db.getHash(levels[i], timestamp);
				while (hashcode.length() < 32)
					hashcode = "0"+hashcode;
				
				// There is no "HASHCODE" exemption here: any mismatch resets the player's score,
				// played state, upload flag and rating, while the downloaded metadata is kept.
				if (!hashcode.equals(hashcodeDB)) {
					levels[i].yourscore = 0;
					levels[i].played = LevelInfo.NOT_PLAYED_YET;
					levels[i].toUpload = 0;
					levels[i].yourRating = 0;
				}
				
				// Two adjustments from world scores, in this order. First, a non-positive local
				// highscore takes the top world score. Then a lone world score whose username
				// contains "?" takes the local highscore. For example, highscore 1500 and one
				// entry ("?", 900) turn that entry into 1500. Highscore 0 and the same entry make
				// highscore 900, and the entry stays 900.
				if (levels[i].worldScores != null) {
					if (levels[i].worldScores.length > 0 && levels[i].highscore <= 0)
						levels[i].highscore = levels[i].worldScores[0].score;
					if (levels[i].worldScores.length == 1 && levels[i].worldScores[0].username.contains("?"))
						levels[i].worldScores[0].score = levels[i].highscore;
				}
				
				cursor.moveToNext();
			}
		}

		cursor.close();
		
		return levels;
	}
	
	/**
	 * Same mapping, hash reset and highscore adjustments as getAllLevels, applied to the rows from
	 * the to-upload query.
	 */
	public LevelInfo[] getAllLevelsToUpload() {
		openDB();
		
		LevelInfo[] levels;
		Cursor cursor;
		String hashcode, hashcodeDB;
		long timestamp;
		
		cursor = db.getAllLevelInfoToUpload();
		int length = cursor.getCount();
		levels = new LevelInfo[length];
		
		if (length > 0) {
			cursor.moveToFirst();
			
			for (int i=0; i<levels.length; i++) {
				levels[i] = new LevelInfo();
				levels[i].id_global 	 = cursor.getInt(cursor.getColumnIndex("ID_GLOBAL"));
				levels[i].id_unique 	 = cursor.getInt(cursor.getColumnIndex("ID_UNIQUE"));
				levels[i].author 	 	 = cursor.getString(cursor.getColumnIndex("AUTHOR"));
				levels[i].avgRating  	 = cursor.getInt(cursor.getColumnIndex("AVG_RATING"));
				levels[i].totNumRaters 	 = cursor.getInt(cursor.getColumnIndex("NUM_RATERS"));
				levels[i].toUpload 		 = cursor.getInt(cursor.getColumnIndex("TO_UPLOAD"));
				levels[i].yourRating 	 = cursor.getInt(cursor.getColumnIndex("YOUR_RATING"));
				levels[i].yourRatingLastUploaded = cursor.getInt(cursor.getColumnIndex("YOUR_RATING_LAST_UPLOAD"));
				levels[i].yourscore 	 = cursor.getInt(cursor.getColumnIndex("YOURSCORE"));
				levels[i].played 		 = cursor.getInt(cursor.getColumnIndex("PLAYED"));
				levels[i].highscore 	 = cursor.getInt(cursor.getColumnIndex("HIGHSCORE"));
				levels[i].worldScores 	 = getHighscores(levels[i]);
				levels[i].version 		 = cursor.getInt(cursor.getColumnIndex("NUM_VERSION"));
				levels[i].lastChange 	 = cursor.getInt(cursor.getColumnIndex("LASTCHANGE"));

				timestamp 			= cursor.getLong(cursor.getColumnIndex("TIMESTAMP"));
				hashcodeDB 			= cursor.getString(cursor.getColumnIndex("HASHCODE"));
				
				hashcode = db.getHash(levels[i], timestamp);
				while (hashcode.length() < 32)
					hashcode = "0"+hashcode;
				
				if (!hashcode.equals(hashcodeDB)) {
					levels[i].yourscore = 0;
					levels[i].played = LevelInfo.NOT_PLAYED_YET;
					levels[i].toUpload = 0;
					levels[i].yourRating = 0;
				}
				
				if (levels[i].worldScores != null) {
					if (levels[i].worldScores.length > 0 && levels[i].highscore <= 0)
						levels[i].highscore = levels[i].worldScores[0].score;
					if (levels[i].worldScores.length == 1 && levels[i].worldScores[0].username.contains("?"))
						levels[i].worldScores[0].score = levels[i].highscore;
				}
				
				cursor.moveToNext();
			}
		}

		cursor.close();
		
		return levels;
	}
	
	/**
	 * The count comes straight from db.getTotalNumLevelInfo.
	 */
	public int getTotalLevel() {
		openDB();
		return db.getTotalNumLevelInfo();
	}
	
	public int[] getTotalHighscore() {
		openDB();
		return db.getTotalHighscore();
	}
	
	/**
	 * low and high are forwarded unchanged; how the range is applied is decided in DB.
	 */
	public float getTotalStars(int low, int high) {
		openDB();
		return db.getTotalStars(low, high);
	}
	
	/**
	 * Same range forwarding, returning db's id_global-to-stars map as is.
	 */
	public HashMap<Integer, Float> getIdGlobalStars(int low, int high) {
		openDB();
		return db.getIdGlobalStars(low, high);
	}
	
	/**
	 * Same range forwarding, returning db's id_global-to-locked map as is.
	 */
	public HashMap<Integer, Boolean> getIdGlobalLocked(int low, int high) {
		openDB();
		return db.getIdGlobalLocked(low, high);
	}
	
	/**
	 * Looks up one level by id_global. id_global is preset to -1 so a caller can detect a miss.
	 * Otherwise the first matching row gets the same hash reset and highscore adjustments as in
	 * getAllLevels.
	 */
	public LevelInfo getLevelInfo(int id_global) {
		openDB();
		
		Cursor cursor = db.getLevelInfo(id_global);
		int length = cursor.getCount();
		
		LevelInfo level = new LevelInfo();
		level.id_global = -1;
		
		long timestamp;
		String hashcode, hashcodeDB;
		
		if (length > 0) {
			cursor.moveToFirst();
			level.id_global     = cursor.getInt(cursor.getColumnIndex("ID_GLOBAL"));
			level.id_unique     = cursor.getInt(cursor.getColumnIndex("ID_UNIQUE"));
			level.author 	    = cursor.getString(cursor.getColumnIndex("AUTHOR"));
			level.avgRating     = cursor.getInt(cursor.getColumnIndex("AVG_RATING"));
			level.totNumRaters  = cursor.getInt(cursor.getColumnIndex("NUM_RATERS"));
			level.toUpload      = cursor.getInt(cursor.getColumnIndex("TO_UPLOAD"));
			level.yourRating    = cursor.getInt(cursor.getColumnIndex("YOUR_RATING"));
			level.yourRatingLastUploaded = cursor.getInt(cursor.getColumnIndex("YOUR_RATING_LAST_UPLOAD"));
			level.yourscore     = cursor.getInt(cursor.getColumnIndex("YOURSCORE"));
			level.played        = cursor.getInt(cursor.getColumnIndex("PLAYED"));
			level.highscore     = cursor.getInt(cursor.getColumnIndex("HIGHSCORE"));
			level.worldScores   = getHighscores(level);
			level.version 	    = cursor.getInt(cursor.getColumnIndex("NUM_VERSION"));
			level.lastChange    = cursor.getInt(cursor.getColumnIndex("LASTCHANGE"));
			timestamp 			= cursor.getLong(cursor.getColumnIndex("TIMESTAMP"));
			hashcodeDB 			= cursor.getString(cursor.getColumnIndex("HASHCODE"));
			
			hashcode = db.getHash(level, timestamp);
			while (hashcode.length() < 32)
				hashcode = "0"+hashcode;
			
			if (!hashcode.equals(hashcodeDB)) {
				level.yourscore = 0;
				level.played = LevelInfo.NOT_PLAYED_YET;
				level.toUpload = 0;
				level.yourRating = 0;
			}
			
			if (level.worldScores != null) {
				if (level.worldScores.length > 0 && level.highscore <= 0)
					level.highscore = level.worldScores[0].score;
				if (level.worldScores.length == 1 && level.worldScores[0].username.contains("?"))
					level.worldScores[0].score = level.highscore;
			}
			
		}
		
		cursor.close();
		
		return level;
	}
	
	
	/**
	 * Loads the level's world scores, sorts them from highest to lowest and numbers pos from 1.
	 * Returns an empty array, never null, when there are none.
	 */
	public WorldHighScore[] getHighscores(LevelInfo level) {
		openDB();
		
		Cursor cursor = db.getLevelHighScores(level);
		int length = cursor.getCount();
		
		WorldHighScore[] highscores = new WorldHighScore[length];
		
		if (length > 0) {
			cursor.moveToFirst();
			
			for (int i=0; i<highscores.length; i++) {
				highscores[i] 		  = new WorldHighScore();
				highscores[i].score   = cursor.getInt(cursor.getColumnIndex("SCORE"));
				highscores[i].username= cursor.getString(cursor.getColumnIndex("USERNAME"));
				cursor.moveToNext();
			}
			
			WorldHighScore temp;
			// Exchange sort: for each i, any later entry with a higher score is swapped into slot
			// i. For example, 50, 80, 70 becomes 80, 50, 70 after i=0 and 80, 70, 50 after i=1.
			// The order among equal scores depends on the swaps made.
			for (int i=0; i<highscores.length; i++)
			for (int j=i; j<highscores.length; j++)
				if (highscores[i].score < highscores[j].score) {
					temp = highscores[i];
					highscores[i] = highscores[j];
					highscores[j] = temp;
				}
			
			// pos is assigned after sorting, so pos 1 always holds the highest score.
			for (int i=0; i<highscores.length; i++) {
				highscores[i].pos = i+1;
			}
				
		}
		
		cursor.close();
		
		return highscores;
	}
	
	//TABELLA PROFILO
	public void updateProfile() {
		// Writes the main profile row through db.
		openDB();
		db.updateProfile();
	}
	
	/**
	 * Writes the addons row through db.
	 */
	public void updateProfileAddons() {
		openDB();
		db.updateProfileAddons();
	}
	
	/**
	 * Loads the profile row into UserProfile statics, inserting a default row first on an empty
	 * table. It then always loads the addons too, so one call fills both.
	 */
	public void getProfile() {
		openDB();
		
		Cursor cursor = db.getProfile();
		
		if (cursor.getCount() == 0) {
			db.addDefaultProfile();
			cursor.close();
			cursor = db.getProfile();
		}
		
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			UserProfile.setUsername(cursor.getString(cursor.getColumnIndex("USERNAME")), false);
			UserProfile.setEmail(cursor.getString(cursor.getColumnIndex("EMAIL")), false);
			UserProfile.setLastSync(cursor.getLong(cursor.getColumnIndex("DATE_LAST_SYNCH")), false);
			UserProfile.setLastEditorSync(cursor.getLong(cursor.getColumnIndex("DATE_LAST_EDITOR_SYNCH")), false);
			UserProfile.setLastReviewerSync(cursor.getLong(cursor.getColumnIndex("DATE_LAST_REVIEWER_SYNCH")), false);
			UserProfile.setSoundEnabled(cursor.getInt(cursor.getColumnIndex("SOUND_ENABLED")), false);
		}
		
		cursor.close();
		
		getProfileAddons();
	}
	
	//TABELLA PROFILO ADDONS
	public void getProfileAddons() {
		openDB();
		
		Cursor cursor = db.getProfileAddons();
		
		if (cursor.getCount() == 0) {
			db.addDefaultProfileAddons();
			cursor.close();
			cursor = db.getProfileAddons();
		}
		
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			// VALUE_1 and VALUE_2 are generic columns; this code treats the first as the
			// username-sent value and the second as the current version.
			int sent = cursor.getInt(cursor.getColumnIndex("VALUE_1"));
			int currentVersion = cursor.getInt(cursor.getColumnIndex("VALUE_2"));
			UserProfile.setUsernameSent(sent, false);
			UserProfile.setCurrentVersion(currentVersion, false);
			UserProfile.setAndroidId(cursor.getString(cursor.getColumnIndex("ANDROID_ID")), false);
		}
		
		cursor.close();
	}
	
	//TABELLA FILTRO LIVELLI
	public void updateLevelFilter() {
		// Stores the current filter settings through db.
		openDB();
		db.updateLevelFilter();
	}
	
	/**
	 * Reads the filter row, inserting a default one first on an empty table, and hands all twelve
	 * values to LevelFilter in a single call.
	 */
	public void getLevelFilter() {
		openDB();
		
		Cursor cursor = db.getLevelFilter();
		
		if (cursor.getCount() == 0) {
			db.addDefaultLevelFilter();
			cursor.close();
			cursor = db.getLevelFilter();
		}
		
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			int from_id = 			cursor.getInt	(cursor.getColumnIndex("FROM_ID"));
			int to_id = 			cursor.getInt	(cursor.getColumnIndex("TO_ID"));
			String from_author = 	cursor.getString(cursor.getColumnIndex("FROM_AUTHOR"));
			String to_author = 		cursor.getString(cursor.getColumnIndex("TO_AUTHOR"));
			int from_rating = 		cursor.getInt	(cursor.getColumnIndex("FROM_RATING"));
			int to_rating = 		cursor.getInt	(cursor.getColumnIndex("TO_RATING"));
			int from_score = 		cursor.getInt	(cursor.getColumnIndex("FROM_SCORE"));
			int to_score = 			cursor.getInt	(cursor.getColumnIndex("TO_SCORE"));
			int id_enabled = 		cursor.getInt	(cursor.getColumnIndex("ID_ENABLED"));
			int author_enabled = 	cursor.getInt	(cursor.getColumnIndex("AUTHOR_ENABLED"));
			int rating_enabled = 	cursor.getInt	(cursor.getColumnIndex("RATING_ENABLED"));
			int score_enabled = 	cursor.getInt	(cursor.getColumnIndex("SCORE_ENABLED"));
			
			LevelFilter.setFirstFilterByDbONLY(from_id, to_id, from_author, to_author, from_rating, to_rating,
										 from_score, to_score, id_enabled, author_enabled, 
										 rating_enabled, score_enabled);
		}
		
		cursor.close();
	}
	
	//TABELLA GLOBAL HIGHSCORE
	public void setGlobalHighscore() {
		// Rebuilds the table from GlobalHighscoreManager.globalScores. It clears all rows first
		// and then inserts one per array entry, so the table ends up mirroring the array.
		openDB();
		db.deleteAllGlobalHighScore();
		for (int i=0; i<GlobalHighscoreManager.globalScores.length; i++) 
			db.addGlobalHighScore(GlobalHighscoreManager.globalScores[i]);
		
	}
	
	/**
	 * Replaces GlobalHighscoreManager.globalScores with a new array sized to the row count, so an
	 * empty table leaves an empty array rather than the old scores.
	 */
	public void getGlobalHighscore() {
		openDB();
		
		Cursor cursor = db.getAllGlobalHighscore();
		int length = cursor.getCount();
		
		GlobalHighscoreManager.globalScores = new GlobalHighscoreManager.GlobalHighscore[length];
		
		if (length > 0) {
			cursor.moveToFirst();
			for (int i=0; i<GlobalHighscoreManager.globalScores.length; i++) {
				// GlobalHighscore is an inner class, so each entry is created through the
				// manager's singleton instance.
				GlobalHighscoreManager.globalScores[i] = GlobalHighscoreManager.getInstance().new GlobalHighscore();
				GlobalHighscoreManager.globalScores[i].levelsCompleted  = cursor.getInt(cursor.getColumnIndex("LEVELS_COMPLETED")); 
				GlobalHighscoreManager.globalScores[i].username 		= cursor.getString(cursor.getColumnIndex("USERNAME"));
				GlobalHighscoreManager.globalScores[i].score 			= cursor.getLong(cursor.getColumnIndex("SCORE"));
				cursor.moveToNext();
			}
		}
		
		GlobalHighscoreManager.GlobalHighscore temp;
		// Same descending exchange sort as getHighscores, here on long scores. It is followed by
		// 1-based pos numbering, so pos 1 is the best score.
		for (int j=0; j<GlobalHighscoreManager.globalScores.length; j++)
		for (int i=j; i<GlobalHighscoreManager.globalScores.length; i++) {
			if (GlobalHighscoreManager.globalScores[j].score < GlobalHighscoreManager.globalScores[i].score) {
				temp = GlobalHighscoreManager.globalScores[j];
				GlobalHighscoreManager.globalScores[j] = GlobalHighscoreManager.globalScores[i];
				GlobalHighscoreManager.globalScores[i] = temp;
			}
		}
		
		for (int i=0; i<GlobalHighscoreManager.globalScores.length; i++)
			GlobalHighscoreManager.globalScores[i].pos = i+1;
		
		cursor.close();
	}
	
	//TABELLA LIVELLI REVISORE
	public void addLevels(ReviewerLevelInfo levels[], String records[][]) {
		// records[i] carries the version record strings for levels[i].
		openDB();
		for (int i=0; i<levels.length; i++)
			addLevel(levels[i], records[i]);
	}
	
	/**
	 * Inserts the reviewer level row. When records is null it stops there and no version rows are
	 * added. The to-evaluate version reads slot VERSION_LAST_EVALUATED_INDEX, which is 0.
	 */
	public void addLevel(ReviewerLevelInfo level, String records[]) {
		openDB();
		db.addLevel(level);
		
		if (records == null)
			return;
		
		if (level.toEvaluateVersion != null)
			addVersion(level, level.toEvaluateVersion, DB.VERSIONTYPE_TO_EVALUATE, records[VERSION_LAST_EVALUATED_INDEX]);
		
		if (level.lastAcceptedVersion != null)
			addVersion(level, level.lastAcceptedVersion, DB.VERSIONTYPE_LAST_ACCEPTED, records[VERSION_LAST_ACCEPTED_INDEX]);
		
		if (level.lastSavedVersion != null)
			addVersion(level, level.lastSavedVersion, DB.VERSIONTYPE_LAST_SAVED, 	  records[VERSION_LAST_SAVED_INDEX]);
	}
	
	/**
	 * Deletes the level row first, then all its versions only if that succeeded.
	 */
	public boolean deleteLevel(ReviewerLevelInfo level) {
		openDB();
		boolean ok = db.deleteLevel(level); 
		if (ok)
			ok = deleteAllVersion(level);
		return ok;
	}
	
	/**
	 * Aggiorna il level passato con le informazioni presenti nell'oggetto.
	 */
	public boolean updateLevel(ReviewerLevelInfo level, String records[]) {
		// Same chained update as the player-level overload, with the to-evaluate version in place
		// of the uploaded one; the first false stops the rest.
		openDB();
		boolean ok = db.updateLevel(level);
		
		if (records == null)
			return ok;
		
		if (ok && level.toEvaluateVersion != null)
			ok = updateVersion(level, level.toEvaluateVersion, DB.VERSIONTYPE_TO_EVALUATE, records[VERSION_LAST_EVALUATED_INDEX]);
		
		if (ok && level.lastAcceptedVersion != null)
			ok = updateVersion(level, level.lastAcceptedVersion, DB.VERSIONTYPE_LAST_ACCEPTED, records[VERSION_LAST_ACCEPTED_INDEX]);
		
		if (ok && level.lastSavedVersion != null)
			ok = updateVersion(level, level.lastSavedVersion, DB.VERSIONTYPE_LAST_SAVED,   records[VERSION_LAST_SAVED_INDEX]);
		
		return ok;
	}
	
	/**
	 * The records go through Utils.cutString with the per-part limit before db stores them.
	 */
	public void addVersion(ReviewerLevelInfo level, ReviewerVersion version, int type, String levelRecords) {
		openDB();
		db.addVersion(level, version, type, Utils.cutString(levelRecords, DB.RECORDS_MAX_LENGTH_PER_PART));
	}
	
	public boolean deleteAllVersion(ReviewerLevelInfo level) {
		openDB();
		return db.deleteAllVersion(level);
	}
	
	public boolean deleteVersion(ReviewerLevelInfo level, ReviewerVersion version, int type) {
		openDB();
		return db.deleteVersion(level, version, type);
	}
	
	/**
	 * Aggiorna la versione passata del livello passato
	 */
	public boolean updateVersion(ReviewerLevelInfo level, ReviewerVersion version, int type, String levelRecords) {
		// Passes the cut records straight to db.updateVersion and returns its result; there is no
		// null pre-check as in the player-level overload.
		openDB();
		return db.updateVersion(level, version, type, Utils.cutString(levelRecords, DB.RECORDS_MAX_LENGTH_PER_PART));
	}	
	
	/**
	 * Reads every reviewer level and its saved, accepted and to-evaluate versions, with no hash
	 * check on these rows. An empty table gives an empty array.
	 */
	public ReviewerLevelInfo[] getAllReviewerLevels() {
		openDB();
		
		Cursor cursor = db.getAllReviewerLevelInfo();
		int length = cursor.getCount();
		
		ReviewerLevelInfo levels[] = new ReviewerLevelInfo[length];
		
		if (length > 0) {
			cursor.moveToFirst();
			for (int i=0; i<levels.length; i++) {
				levels[i] 				= new ReviewerLevelInfo();
				levels[i].id_global 	= cursor.getInt(cursor.getColumnIndex("ID_GLOBAL"));
				levels[i].id_unique		= cursor.getInt(cursor.getColumnIndex("ID_UNIQUE"));
				levels[i].label 		= cursor.getString(cursor.getColumnIndex("LABEL"));
				levels[i].reviewerMsg	= cursor.getString(cursor.getColumnIndex("REVIEWER_MSG"));
				levels[i].author 		= cursor.getString(cursor.getColumnIndex("AUTHOR"));
				
				levels[i].lastSavedVersion	  = getVersionByType(levels[i], DB.VERSIONTYPE_LAST_SAVED);
				levels[i].lastAcceptedVersion = getVersionByType(levels[i], DB.VERSIONTYPE_LAST_ACCEPTED);
				levels[i].toEvaluateVersion   = getVersionByType(levels[i], DB.VERSIONTYPE_TO_EVALUATE);
				
				cursor.moveToNext();
			}
		}
		
		cursor.close();
		
		return levels;
	}
	
	
	
	/**
	 * Restituisce versione in base al tipo della versione:
	 * 0 ultima salvata,
	 * 2 ultima accettata,
	 * 3 da valutare.
	 */
	private ReviewerVersion getVersionByType(ReviewerLevelInfo level, int type) {
		// Returns null when no row of that type exists. Only DATA and NUM_VERSION are read, and no
		// hash is checked.
		openDB();
		
		ReviewerVersion version = null;
		
		Cursor cursor = db.getLevelVersionByType(level, type);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			version = new ReviewerVersion();
			version.timestamp 			= cursor.getLong(cursor.getColumnIndex("DATA"));
			version.versionNumber 		= cursor.getInt(cursor.getColumnIndex("NUM_VERSION"));
		}
		
		cursor.close();
		return version;
	}
	
	/**
	 * Concatena i record della versione passata del livello, in ordine numprog crescente.
	 * NON CONTROLLA L'HASHCODE.
	 */
	public String getLevelRecords(MyLevelInfo level, MyLevelVersion version) {
		// Joins the stored parts of one specific version, ordered by NUMPROG; returns an empty
		// string when there are no parts.
		openDB();
		
		Cursor cursor = db.getLevelVersionRecordsByNumVersion(level, version);
		int length = cursor.getCount();
		
		int[] numProg 			= new int[length];
		String[] level_records 	= new String[length];
		
		if (length > 0) {
			cursor.moveToFirst();
			
			for (int i=0; i<level_records.length; i++) {
				level_records[i] 	= cursor.getString(cursor.getColumnIndex("LEVEL_RECORDS"));
				numProg[i] 			= cursor.getInt(cursor.getColumnIndex("NUMPROG"));
				cursor.moveToNext();
			}
		}
		
		String tempString;
		int tempInt;
		
		// Exchange sort on NUMPROG that swaps both arrays together, so each part stays with its
		// number. For example, parts (2,"cd"), (0,"ab") and (1,"ef") end as "ab", "ef", "cd" and
		// join to "abefcd".
		for (int i=0;i<level_records.length; i++)
		for (int j=i;j<level_records.length; j++)
			if (numProg[i] > numProg[j]) {
				tempString 		= level_records[i];
				tempInt	   		= numProg[i];
				level_records[i]= level_records[j];
				numProg[i]			= numProg[j];
				level_records[j]= tempString;
				numProg[j]			= tempInt;
			}
		
		StringBuffer sb = new StringBuffer();
		
		for (int i=0; i<level_records.length; i++)
			sb.append(level_records[i]);
		
		cursor.close();
		
		return sb.toString();
	}
	
	/**
	 * Concatena i record della versione passata del livello, in ordine numprog crescente.
	 * NON CONTROLLA L'HASHCODE.
	 */
	public String getLevelRecords(ReviewerLevelInfo level, ReviewerVersion version) {
		// Reviewer counterpart of the method above, with the same ordering and join and no hash
		// check.
		openDB();
		
		Cursor cursor = db.getLevelVersionRecordsByNumVersion(level, version);
		int length = cursor.getCount();
		
		int[] numProg 			= new int[length];
		String[] level_records 	= new String[length];
		
		if (length > 0) {
			cursor.moveToFirst();
			
			for (int i=0; i<level_records.length; i++) {
				level_records[i] 	= cursor.getString(cursor.getColumnIndex("LEVEL_RECORDS"));
				numProg[i] 			= cursor.getInt(cursor.getColumnIndex("NUMPROG"));
				cursor.moveToNext();
			}
		}
		
		String tempString;
		int tempInt;
		
		for (int i=0;i<level_records.length; i++)
		for (int j=i;j<level_records.length; j++)
			if (numProg[i] > numProg[j]) {
				tempString 		= level_records[i];
				tempInt	   		= numProg[i];
				level_records[i]= level_records[j];
				numProg[i]			= numProg[j];
				level_records[j]= tempString;
				numProg[j]			= tempInt;
			}
		
		StringBuffer sb = new StringBuffer();
		
		for (int i=0; i<level_records.length; i++)
			sb.append(level_records[i]);
		
		cursor.close();
		
		return sb.toString();
	}
	
	/**
	 * Concatena la colonna "LEVEL_RECORDS" del livello passato, in ordine numprog crescente.
	 * CONTROLLA L'HASHCODE.
	 */
	public String getLevelRecords(LevelInfo level) {
		// Each part is checked on its own. A part whose hash does not match, and whose stored
		// value is not the literal "HASHCODE", becomes an empty string, so the result drops that
		// part and keeps the others.
		openDB();
		
		Cursor cursor = db.getLevelRecordsInfo(level);
		int length = cursor.getCount();
		
		int[] numprog 			= new int[length];
		String[] level_records 	= new String[length];
		
		if (length > 0) {
			cursor.moveToFirst();
			long timestamp;
			String hashcode, hashcodeDB;
			
			for (int i=0; i<level_records.length; i++) {
				level_records[i] 	= cursor.getString(cursor.getColumnIndex("LEVEL_RECORDS"));
				numprog[i] 			= cursor.getInt(cursor.getColumnIndex("NUMPROG"));
				timestamp 			= cursor.getLong(cursor.getColumnIndex("TIMESTAMP"));
				hashcodeDB 			= cursor.getString(cursor.getColumnIndex("HASHCODE"));
					
				// The hash covers level, the part number, the part text and the stored TIMESTAMP,
				// so a change to any of them in the row breaks the match.
				hashcode = db.getHash(level, numprog[i], level_records[i], timestamp);
				while (hashcode.length() < 32)
					hashcode = "0"+hashcode;
					
				if (!hashcode.equals(hashcodeDB) && !hashcodeDB.equals("HASHCODE")) {
					level_records[i] = "";
				}
					
				cursor.moveToNext();
				
			}
		}
		
		String tempString;
		int tempInt;
		
		for (int i=0;i<level_records.length; i++)
		for (int j=i;j<level_records.length; j++)
			if (numprog[i] > numprog[j]) {
				tempString 		= level_records[i];
				tempInt	   		= numprog[i];
				level_records[i]= level_records[j];
				numprog[i]		= numprog[j];
				level_records[j]= tempString;
				numprog[j]		= tempInt;
			}
		
		StringBuffer sb = new StringBuffer();
		for (int i=0; i<level_records.length; i++)
			sb.append(level_records[i]);
		
		cursor.close();
		
		return sb.toString();
	}
	
	/**
	 * Concatena la colonna "LEVEL_RECORDS" di tutte le righe la cui versione e' pari a type.
	 * Concatena in ordine numprog crescente.
	 * CONTROLLA L'HASHCODE.
	 */
	public String getLevelRecords(MyLevelInfo level, int type) {
		// Joins all parts of level's version of the given type, with the same per-part hash check
		// as the LevelInfo overload; here the hash also includes type.
		openDB();
		
		Cursor cursor = db.getLevelVersionRecordsByType(level, type);
		int length = cursor.getCount();
		
		int[] numprog 			= new int[length];
		String[] level_records 	= new String[length];
		
		if (length > 0) {
			cursor.moveToFirst();
			long timestamp;
			String hashcode, hashcodeDB;
			
			for (int i=0; i<level_records.length; i++) {
				level_records[i] 	= cursor.getString(cursor.getColumnIndex("LEVEL_RECORDS"));
				numprog[i] 			= cursor.getInt(cursor.getColumnIndex("NUMPROG"));
				
				timestamp 				= cursor.getLong(cursor.getColumnIndex("TIMESTAMP"));
				hashcodeDB 				= cursor.getString(cursor.getColumnIndex("HASHCODE"));
				
				hashcode = db.getHash(level, type, numprog[i], level_records[i], timestamp);
				while (hashcode.length() < 32)
					hashcode = "0"+hashcode;
				
				if (!hashcode.equals(hashcodeDB) && !hashcodeDB.equals("HASHCODE"))
					level_records[i] = "";
				
				cursor.moveToNext();
			}
		}
		
		String tempString;
		int tempInt;
		
		for (int i=0;i<level_records.length; i++)
		for (int j=i;j<level_records.length; j++)
			if (numprog[i] > numprog[j]) {
				tempString 		= level_records[i];
				tempInt	   		= numprog[i];
				level_records[i]= level_records[j];
				numprog[i]			= numprog[j];
				level_records[j]= tempString;
				numprog[j]			= tempInt;
			}
		
		StringBuffer sb = new StringBuffer();
		for (int i=0; i<level_records.length; i++)
			sb.append(level_records[i]);
		
		cursor.close();
		
		return sb.toString();
	}
	
	/**
	 * Concatena la colonna "LEVEL_RECORDS" di tutte le righe la cui versione e' pari a type.
	 * Concatena in ordine numprog crescente.
	 * NON CONTROLLA L'HASHCODE.
	 */
	public String getLevelRecords(ReviewerLevelInfo level, int type) {
		// Same join by type for reviewer levels, without any hash check.
		openDB();
		
		Cursor cursor = db.getLevelVersionRecordsByType(level, type);
		int length = cursor.getCount();
		
		int[] numProg 			= new int[length];
		String[] level_records 	= new String[length];
		
		if (length > 0) {
			cursor.moveToFirst();
			
			for (int i=0; i<level_records.length; i++) {
				level_records[i] 	= cursor.getString(cursor.getColumnIndex("LEVEL_RECORDS"));
				numProg[i] 			= cursor.getInt(cursor.getColumnIndex("NUMPROG"));
				cursor.moveToNext();
			}
		}
		
		String tempString;
		int tempInt;
		
		for (int i=0;i<level_records.length; i++)
		for (int j=i;j<level_records.length; j++)
			if (numProg[i] > numProg[j]) {
				tempString 		= level_records[i];
				tempInt	   		= numProg[i];
				level_records[i]= level_records[j];
				numProg[i]			= numProg[j];
				level_records[j]= tempString;
				numProg[j]			= tempInt;
			}
		
		StringBuffer sb = new StringBuffer();
		for (int i=0; i<level_records.length; i++)
			sb.append(level_records[i]);
		
		cursor.close();
		
		return sb.toString();
	}
	
	/**
	 * Stores a model through db; how it is split into rows is decided in DB.addModel.
	 */
	public void addModel(MyLevelModel model) {
		openDB();
		db.addModel(model);
	}
	
	/**
	 * Rewrites a stored model through db.updateModel.
	 */
	public void updateModel(MyLevelModel model) {
		openDB();
		db.updateModel(model);
	}

	/**
	 * Rebuilds every model from its part rows. It reads all rows with a hash check, groups them by
	 * MODEL_LABEL in first-seen order, sorts each group by MODEL_NUMPROG and joins the parts into
	 * one MyLevelModel.
	 */
	public MyLevelModel[] getAllModels() {
		openDB();
		Cursor cursor = db.getAllModels();
		int length = cursor.getCount();
		ArrayList<MyLevelModel> modelsTemp = new ArrayList<MyLevelModel>();
		
		//modelli di partenza
		String[] labels 	= new String[length];
		String[] records 	= new String[length];
		int[] 	 numProg    = new int   [length];
		
		if (length > 0) {
			cursor.moveToFirst();
			
			long timestamp;
			String hashcodeDB, hashcode;
			for (int i=0; i<length; i++) {
				labels[i] 	 = cursor.getString(cursor.getColumnIndex("MODEL_LABEL"));
				records[i] 	 = cursor.getString(cursor.getColumnIndex("MODEL_RECORDS"));
				numProg[i]   = cursor.getInt	  (cursor.getColumnIndex("MODEL_NUMPROG"));
				
				timestamp 	= cursor.getLong (cursor.getColumnIndex("TIMESTAMP"));
				hashcodeDB 	= cursor.getString(cursor.getColumnIndex("HASHCODE"));
				
				hashcode = db.getHash(labels[i], numProg[i], records[i], timestamp);
				while (hashcode.length() < 32)
					hashcode = "0" + hashcode;
				
				// A part that fails the hash check becomes an empty string, so its model is still
				// built, but without that part.
				if (!hashcode.equals(hashcodeDB) && !hashcodeDB.equals("HASHCODE"))
					records[i] = "";
				
				cursor.moveToNext();
			}
		}
		
		ArrayList<String> uniqueLabels = new ArrayList<String>();
		// Builds the distinct labels in first-seen order; the contains check makes this quadratic
		// in the row count.
		for (int i=0; i<labels.length; i++)
			if (!uniqueLabels.contains(labels[i]))
				uniqueLabels.add(labels[i]);
		
		String labelC;
		int j, k;
		for (int i=0; i<uniqueLabels.size(); i++) { //per ogni label univoca
			labelC = uniqueLabels.get(i);
			
			//ricerca di label uguali
			ArrayList<String> recordsC = new ArrayList<String>();
			ArrayList<Integer> numProgC = new ArrayList<Integer>();
			// Collects every part of the current label together with its number, rescanning the
			// full arrays for each label. For example, rows (A,1,"y"), (B,0,"p") and (A,0,"x")
			// give A as "xy" and B as "p".
			for (j=0; j<records.length; j++) 
				if (labels[j].equals(labelC)) {
					recordsC.add  (records[j]);
					numProgC.add(numProg[j]);
				}
			
			String [] recordsTemp	= new String[recordsC.size()];
			int []	  numProgTemp 	= new int[numProgC.size()];
			
			for (j=0; j<recordsTemp.length; j++)
				recordsTemp[j] = recordsC.get(j);
			
			for (j=0; j<numProgTemp.length; j++)
				numProgTemp[j] = numProgC.get(j);
			
			// Ascending NUMPROG sort within the group, with records and numbers swapped together.
			for (j=0; j<recordsTemp.length; j++)
			for (k=j; k<recordsTemp.length; k++) 
				if (numProgTemp[j] > numProgTemp[k]) {
					String temp = recordsTemp[j];
					int tempInt = numProgTemp[j];
					
					recordsTemp [j] = recordsTemp[k];
					numProgTemp	[j] = numProgTemp[k];
					
					recordsTemp [k] = temp;
					numProgTemp	[k] = tempInt;
				}
			
			StringBuffer sb = new StringBuffer();
			for (j=0; j<recordsTemp.length; j++)
				sb.append(recordsTemp[j]);
			
			MyLevelModel model = new MyLevelModel(labelC, sb.toString());
			modelsTemp.add(model);
		}
		
		MyLevelModel[] models = new MyLevelModel[modelsTemp.size()];
		for (int i=0; i<models.length; i++)
			models[i] = modelsTemp.get(i);
		
		cursor.close();
		return models;
	}
	
	/**
	 * Returns one entry per row of the label query, in cursor order, or an empty array when there
	 * are none.
	 */
	public String[] getAllModelsLabels() {
		openDB();
		Cursor cursor = db.getAllModelsLabels();
		int length = cursor.getCount();
		
		String[] models = new String[length];
		
		if (length > 0) {
			cursor.moveToFirst();
			for (int i=0; i<length; i++) {
				models[i] = cursor.getString(cursor.getColumnIndex("MODEL_LABEL"));
				cursor.moveToNext();
			}
		}
		
		cursor.close();
		
		return models;
	}
	
	/**
	 * Builds models exactly like getAllModels, but only from the rows the label query returns.
	 */
	public MyLevelModel getModel(String label) {
		openDB();
		Cursor cursor = db.getModel(label);
		int length = cursor.getCount();
		ArrayList<MyLevelModel> modelsTemp = new ArrayList<MyLevelModel>();
		
		//modelli di partenza
		String[] labels 	= new String[length];
		String[] records 	= new String[length];
		int[] 	 numProg    = new int   [length];
		
		if (length > 0) {
			cursor.moveToFirst();
			
			long timestamp;
			String hashcodeDB, hashcode;
			for (int i=0; i<length; i++) {
				labels[i] 	 = cursor.getString(cursor.getColumnIndex("MODEL_LABEL"));
				records[i] 	 = cursor.getString(cursor.getColumnIndex("MODEL_RECORDS"));
				numProg[i]   = cursor.getInt	  (cursor.getColumnIndex("MODEL_NUMPROG"));
				
				timestamp 	= cursor.getLong (cursor.getColumnIndex("TIMESTAMP"));
				hashcodeDB 	= cursor.getString(cursor.getColumnIndex("HASHCODE"));
				
				hashcode = db.getHash(labels[i], numProg[i], records[i], timestamp);
				while (hashcode.length() < 32)
					hashcode = "0" + hashcode;
				
				if (!hashcode.equals(hashcodeDB) && !hashcodeDB.equals("HASHCODE"))
					records[i] = "";
				
				cursor.moveToNext();
			}
		}
		
		ArrayList<String> uniqueLabels = new ArrayList<String>();
		for (int i=0; i<labels.length; i++)
			if (!uniqueLabels.contains(labels[i]))
				uniqueLabels.add(labels[i]);
		
		String labelC;
		int j, k;
		for (int i=0; i<uniqueLabels.size(); i++) { //per ogni label univoca
			labelC = uniqueLabels.get(i);
			
			//ricerca di label uguali
			ArrayList<String> recordsC  = new ArrayList<String>();
			ArrayList<Integer> numProgC = new ArrayList<Integer>();
			for (j=0; j<records.length; j++) 
				if (labels[j].equals(labelC)) {
					recordsC.add (records [j]);
					numProgC.add (numProg [j]);
				}
			
			String [] recordsTemp	= new String[recordsC.size()];
			int []	  numProgTemp 	= new int   [numProgC.size()];
			
			for (j=0; j<recordsTemp.length; j++)
				recordsTemp[j] = recordsC.get(j);
			
			for (j=0; j<numProgTemp.length; j++)
				numProgTemp[j] = numProgC.get(j);
			
			for (j=0; j<recordsTemp.length; j++)
			for (k=j; k<recordsTemp.length; k++) 
				if (numProgTemp[j] > numProgTemp[k]) {
					String temp = recordsTemp[j];
					int tempInt = numProgTemp[j];
					
					recordsTemp [j] = recordsTemp[k];
					numProgTemp	[j] = numProgTemp[k];
					
					recordsTemp [k] = temp;
					numProgTemp	[k] = tempInt;
				}
			
			StringBuffer sb = new StringBuffer();
			for (j=0; j<recordsTemp.length; j++)
				sb.append(recordsTemp[j]);
			
			MyLevelModel model = new MyLevelModel(labelC, sb.toString());
			modelsTemp.add(model);
		}
		
		MyLevelModel[] models = new MyLevelModel[modelsTemp.size()];
		for (int i=0; i<models.length; i++)
			models[i] = modelsTemp.get(i);
		
		cursor.close();
		// Returns the first built model in first-seen label order, or null when the query returned
		// no rows.
		return (models.length == 0) ? null : models[0];
	}
	
	/**
	 * Hands both arrays straight to db.bigInsertLevelInfo.
	 */
	public void bigInsertLevelInfo(LevelInfo[] levels, String[] records) {
		db.bigInsertLevelInfo(levels, records);
	}
	
	/**
	 * Hands the download list straight to db.bigInsertLevelAlreadyInDB.
	 */
	public void bigInsertLevelAlreadyInDB(LevelToDownload[] levels) {
		db.bigInsertLevelAlreadyInDB(levels);
	}
	
	/**
	 * LevelInfo overload of the same pass-through to db.bigInsertLevelAlreadyInDB.
	 */
	public void bigInsertLevelAlreadyInDB(LevelInfo[] levels) {
		db.bigInsertLevelAlreadyInDB(levels);
	}
	
	/**
	 * Reads levels from the table named LEVEL_02 through db.getAllFromTable. Returns null when
	 * that call returns null or throws; otherwise returns an array sized to the row count.
	 */
	public LevelInfo[] getAllLevelsOld() {
		openDB();
		
		LevelInfo[] levels = null;
		Cursor cursor;
		
		try {
			cursor = db.getAllFromTable("LEVEL_02");
			if (cursor == null)
				return null;
		} catch (Exception e) {
			return levels;
		}
		
		int length = cursor.getCount();
		levels = new LevelInfo[length];
		
		if (length > 0) {
			cursor.moveToFirst();
			
			for (int i=0; i<levels.length; i++) {
				levels[i] = new LevelInfo();
				levels[i].id_global 	 = cursor.getInt(cursor.getColumnIndex("ID_GLOBAL"));
				levels[i].id_unique 	 = cursor.getInt(cursor.getColumnIndex("ID_UNIQUE"));
				levels[i].author 	 	 = cursor.getString(cursor.getColumnIndex("AUTHOR"));
				levels[i].avgRating  	 = cursor.getInt(cursor.getColumnIndex("AVG_RATING"));
				levels[i].totNumRaters 	 = cursor.getInt(cursor.getColumnIndex("NUM_RATERS"));
				levels[i].toUpload 		 = cursor.getInt(cursor.getColumnIndex("TO_UPLOAD"));
				levels[i].yourRating 	 = cursor.getInt(cursor.getColumnIndex("YOUR_RATING"));
				levels[i].yourRatingLastUploaded = cursor.getInt(cursor.getColumnIndex("YOUR_RATING_LAST_UPLOAD"));
				levels[i].yourscore 	 = cursor.getInt(cursor.getColumnIndex("YOURSCORE"));
				levels[i].played 		 = cursor.getInt(cursor.getColumnIndex("PLAYED"));
				levels[i].worldScores 	 = getHighscores(levels[i]);
				levels[i].version 		 = cursor.getInt(cursor.getColumnIndex("NUM_VERSION"));
				levels[i].lastChange 	 = cursor.getInt(cursor.getColumnIndex("LASTCHANGE"));
				// There is no hash check here and no HIGHSCORE column is read. highscore takes the
				// top world score only when at least one exists; otherwise it keeps LevelInfo's
				// default.
				if (levels[i].worldScores.length > 0)
					levels[i].highscore = levels[i].worldScores[0].score;
				cursor.moveToNext();
			}
		}

		cursor.close();
		
		return levels;
	}

	/**
	 * Runs a raw query string. Any exception is printed and swallowed, so the caller gets no sign
	 * that it failed.
	 */
	public void executeQuery(String query) {
		openDB();
		try {
			db.executeQuery(query);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

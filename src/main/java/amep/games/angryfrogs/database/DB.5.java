package amep.games.angryfrogs.database;
import amep.games.angryfrogs.menu.editormenu.MyLevelInfo;
import amep.games.angryfrogs.menu.editormenu.MyLevelModel;
import amep.games.angryfrogs.menu.editormenu.MyLevelVersion;
import amep.games.angryfrogs.menu.levelmenu.LevelInfo;
import amep.games.angryfrogs.menu.levelmenu.LevelManager;
import amep.games.angryfrogs.menu.levelmenu.LevelToDownload;
import amep.games.angryfrogs.menu.levelmenu.WorldHighScore;
import amep.games.angryfrogs.menu.reviewer.ReviewerLevelInfo;
import amep.games.angryfrogs.menu.reviewer.ReviewerVersion;
import amep.games.angryfrogs.util.Utils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Local SQLite access for downloaded levels, their record chunks and world highscores. SQL is
 * built as text, with string values put between single quotes and numbers appended raw.
 */
public class DB {

	/**
	 * Must be open before any method here runs; every query goes through it.
	 */
	private SQLiteDatabase mDb;
	
	private String getConditionsLevel(MyLevelInfo level) {
		return "ID_INTERNAL="+level.id_internal;
	}
	
	private String getConditionsMyLevel(int id_internal) {
		return "ID_INTERNAL="+id_internal;
	}
	
	private String getConditionsMyLevelId_Unique(int id_unique){
		return "ID_UNIQUE="+id_unique;
	}
	
	private String getConditionsLevel(ReviewerLevelInfo level) {
		return "ID_UNIQUE="+level.id_unique;
	}
	
	private String getConditionsLevel(LevelInfo level) {
		return "ID_UNIQUE="+level.id_unique;
	}
	
	private String getConditionsLevel(int id_global){
		return "ID_GLOBAL="+id_global;
	}
	
	private String getConditionsLevelRecords(LevelInfo level) {
		return "ID_UNIQUE="+level.id_unique;
	}
	
	private String getConditionsSingleVersionByNumVersion(MyLevelInfo level, MyLevelVersion version) {
		StringBuffer conditions = new StringBuffer();
		conditions.append("ID_INTERNAL="+level.id_internal);
		conditions.append(" AND ");
		conditions.append("NUM_VERSION="+version.versionNumber);
		return conditions.toString();
	}
	
	private String getConditionsSingleVersionByType(MyLevelInfo level, int type) {
		StringBuffer conditions = new StringBuffer();
		conditions.append("ID_INTERNAL="+level.id_internal);
		conditions.append(" AND ");
		conditions.append("TYPE="+type);
		return conditions.toString();
	}
	
	private String getConditionsSingleVersionByNumVersion(ReviewerLevelInfo level, ReviewerVersion version) {
		StringBuffer conditions = new StringBuffer();
		conditions.append("ID_UNIQUE="+level.id_unique);
		conditions.append(" AND ");
		conditions.append("NUM_VERSION="+version.versionNumber);
		return conditions.toString();
	}
	
	private String getConditionsSingleVersionByType(ReviewerLevelInfo level, int type) {
		StringBuffer conditions = new StringBuffer();
		conditions.append("ID_UNIQUE="+level.id_unique);
		conditions.append(" AND ");
		conditions.append("TYPE="+type);
		return conditions.toString();
	}
	
	private String getConditionsAllVersion(MyLevelInfo level) {
		StringBuffer conditions = new StringBuffer();
		conditions.append("ID_INTERNAL="+level.id_internal);
		return conditions.toString();
	}
	
	private String getConditionsAllVersion(ReviewerLevelInfo level) {
		StringBuffer conditions = new StringBuffer();
		conditions.append("ID_UNIQUE="+level.id_unique);
		return conditions.toString();
	}
	
	private String getConditionsAllHighscores(LevelInfo level) {
		StringBuffer conditions = new StringBuffer();
		conditions.append("ID_UNIQUE="+level.id_unique);
		return conditions.toString();
	}
	
	private String getConditionsModel(MyLevelModel model) {
		StringBuffer conditions = new StringBuffer();
		// Doubling single quotes keeps the label inside one SQL string literal. A null label
		// becomes the text null, not SQL NULL.
		conditions.append("MODEL_LABEL="+"'"+String.valueOf(model.label).replace("'", "''")+"'");
		return conditions.toString();
	}
	
	private String getConditionsModel(String label) {
		StringBuffer conditions = new StringBuffer();
		conditions.append("MODEL_LABEL="+"'"+String.valueOf(label).replace("'", "''")+"'");
		return conditions.toString();
	}
	
	//*****************************//
	//*************BIG*************//
	//*****************************//
	
	public void bigInsertLevelInfo(LevelInfo[] levels, String[] records) {
		StringBuffer query = new StringBuffer();
		
		// One INSERT fed by SELECT rows joined with UNION ALL writes every level in a single
		// statement. The values appended below must follow this column order.
		query.append(" INSERT INTO LEVEL_02 ( ");
		query.append("ID_GLOBAL , ");
		query.append("ID_UNIQUE , ");
		query.append("AUTHOR , ");
		query.append("AVG_RATING , ");
		query.append("NUM_RATERS , ");
		query.append("YOUR_RATING , ");
		query.append("YOUR_RATING_LAST_UPLOAD , ");
		query.append("YOURSCORE ,  ");
		query.append("TO_UPLOAD , ");
		query.append("NUM_VERSION , ");
		query.append("PLAYED , ");
		query.append("LASTCHANGE , ");
		query.append("HIGHSCORE , ");
		query.append("TIMESTAMP , ");
		query.append("HASHCODE ");
		query.append(" )  ");
		
		for(int i = 0; i < levels.length; i++){
			if(i != 0)
				query.append(" UNION ALL ");
			
			query.append(" SELECT ");
			query.append(levels[i].id_global+" , ");	
			query.append(levels[i].id_unique+" , ");	
			query.append(" '"+String.valueOf(levels[i].author).replace("'", "''")+"' , ");
			query.append(levels[i].avgRating+" , ");
			query.append(levels[i].totNumRaters+" , ");
			query.append(levels[i].getYourRating()+" , ");
			query.append(levels[i].yourRatingLastUploaded+" , ");
			query.append(levels[i].getYourscore()+" , ");
			query.append(levels[i].toUpload+" , ");
			query.append(levels[i].version+" , ");
			query.append(levels[i].played+" , ");
			query.append(levels[i].lastChange+" , ");
			query.append(levels[i].highscore+" , ");
			// Each row takes its own current time, which also goes into its hash, so rows in one
			// batch may differ in TIMESTAMP.
			long timestamp = System.currentTimeMillis();
			String hashcode = getHash(levels[i], timestamp);
			query.append(timestamp+" , ");
			query.append(" '"+hashcode+"' ");
			
		}
		
		// With an empty array nothing runs. A failure in any of the three inserts is only printed,
		// and the transaction ends without success, so none of them are kept.
		if(levels.length > 0){
			mDb.beginTransaction();
			try{
				executeQuery(query.toString());
				
				// records must run parallel to levels: records[i] belongs to levels[i].
				bigInsertLevelRecords(levels, records);
				bigInsertLevelHighscores(levels);
			
				mDb.setTransactionSuccessful();
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				mDb.endTransaction();
			}
		}
	}
	
	/**
	 * Replaces stored levels: old rows with the same ID_UNIQUE are deleted, then rebuilt in the
	 * same transaction, so a failure leaves the old rows in place.
	 */
	public void bigInsertLevelAlreadyInDB(LevelToDownload[] levels) {
		
		if(levels != null && levels.length > 0){
			mDb.beginTransaction();
			try{
				int blockdim = 200;
				// Ceiling division, e.g. 450 levels give 2 full blocks plus 1 for the last 50, so
				// 3 DELETEs of at most 200 ids.
				int deleteParts = levels.length / blockdim;
				if(deleteParts * blockdim < levels.length)
					deleteParts ++;
	
				for(int k = 0; k < deleteParts; k++){
					StringBuffer deleteQuery = new StringBuffer();
					deleteQuery.append(" DELETE FROM LEVEL_02 ");
					deleteQuery.append(" WHERE ID_UNIQUE IN ( ");
					for(int i = 0; i < blockdim; i++){
						int index = k*blockdim + i;
						if(index >= levels.length)
							break;
						if(i != 0)
							deleteQuery.append(" , ");
						deleteQuery.append(levels[index].id_unique+" ");
					}
					deleteQuery.append(" ) ");
					executeQuery(deleteQuery.toString());
				}
				
				int blockdim2 = 20;
				// Inserts use smaller blocks of 20, e.g. 45 levels give 3 statements.
				int insertParts = levels.length / blockdim2;
				if(insertParts * blockdim2 < levels.length)
					insertParts ++;
				
				for(int k = 0; k < insertParts; k++){
					StringBuffer query = new StringBuffer();
					query.append(" INSERT INTO LEVEL_02 ( ");
					query.append("ID_GLOBAL , ");
					query.append("ID_UNIQUE , ");
					query.append("AUTHOR , ");
					query.append("AVG_RATING , ");
					query.append("NUM_RATERS , ");
					query.append("YOUR_RATING , ");
					query.append("YOUR_RATING_LAST_UPLOAD , ");
					query.append("YOURSCORE ,  ");
					query.append("TO_UPLOAD , ");
					query.append("NUM_VERSION , ");
					// This column order differs from bigInsertLevelInfo (PLAYED comes after
					// HIGHSCORE); the values below follow it.
					query.append("LASTCHANGE ,  ");
					query.append("HIGHSCORE ,  ");
					query.append("PLAYED , ");
					query.append("TIMESTAMP , ");
					query.append("HASHCODE ");
					query.append(" )  ");
			
					for(int i = 0; i < blockdim2; i++){
						int index = k*blockdim2 + i;
						if(index >= levels.length)
							break;
						if(i != 0)
							query.append(" UNION ALL ");
						
						// Rating state, upload flag and played flag come from the level already
						// known locally; the other values come from the downloaded data.
						LevelInfo levelTemp = LevelManager.getLevelInfo(levels[index].id_global);
						// Average scaled by 20, e.g. 18 total over 4 voters gives 4.5 * 20 = 90.
						// With 0 voters the float division yields NaN or Infinity, which the cast
						// turns into 0 or Integer.MAX_VALUE.
						int avgRating = (int)(((float)levels[index].totRating / levels[index].totVoters) * 20);
						
						query.append(" SELECT ");
						query.append(levels[index].id_global+" , ");	
						query.append(levels[index].id_unique+" , ");	
						query.append(" '"+String.valueOf(levels[index].author).replace("'", "''")+"' , ");
						query.append(avgRating+" , ");
						query.append(levels[index].totVoters+" , ");
						query.append(levelTemp.getYourRating()+" , ");
						query.append(levelTemp.yourRatingLastUploaded+" , ");
						query.append(levels[index].yourscore+" , ");
						query.append(levelTemp.toUpload+" , ");
						query.append(levels[index].version+" , ");
						query.append(levels[index].lastChange+" , ");
						query.append(levels[index].highscore+" , ");
						query.append(levelTemp.played+" , ");
						long timestamp = System.currentTimeMillis();
						String hashcode = getHash(levelTemp, levels[index], timestamp, avgRating);
						query.append(timestamp+" , ");
						query.append(" '"+hashcode+"'  ");
						
					}
					
					executeQuery(query.toString());
				}
				
				mDb.setTransactionSuccessful();
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				mDb.endTransaction();
			}
		}
	}
	
	/**
	 * Same delete-then-insert replacement, with every value taken from the given LevelInfo
	 * objects.
	 */
	public void bigInsertLevelAlreadyInDB(LevelInfo[] levels) {
		if(levels != null && levels.length > 0){
			mDb.beginTransaction();
			try{
				int blockdim = 200;
				int deleteParts = levels.length / blockdim;
				if(deleteParts * blockdim < levels.length)
					deleteParts ++;
				
				for(int k = 0; k < deleteParts; k++){
					StringBuffer deleteQuery = new StringBuffer();
					deleteQuery.append(" DELETE FROM LEVEL_02 ");
					deleteQuery.append(" WHERE ID_UNIQUE IN ( ");
					for(int i = 0; i < blockdim; i++){
						int index = k*blockdim + i;
						if(index >= levels.length)
							break;
						if(i != 0)
							deleteQuery.append(" , ");
						deleteQuery.append(levels[index].id_unique+" ");
					}
					deleteQuery.append(" ) ");
					executeQuery(deleteQuery.toString());
				}
				
				int blockdim2 = 20;
				int insertParts = levels.length / blockdim2;
				if(insertParts * blockdim2 < levels.length)
					insertParts ++;
				
				for(int k = 0; k < insertParts; k++){
					StringBuffer query = new StringBuffer();
					query.append(" INSERT INTO LEVEL_02 ( ");
					query.append("ID_GLOBAL , ");
					query.append("ID_UNIQUE , ");
					query.append("AUTHOR , ");
					query.append("AVG_RATING , ");
					query.append("NUM_RATERS , ");
					query.append("YOUR_RATING , ");
					query.append("YOUR_RATING_LAST_UPLOAD , ");
					query.append("YOURSCORE ,  ");
					query.append("TO_UPLOAD , ");
					query.append("NUM_VERSION , ");
					query.append("LASTCHANGE ,  ");
					query.append("HIGHSCORE ,  ");
					query.append("PLAYED , ");
					query.append("TIMESTAMP , ");
					query.append("HASHCODE ");
					query.append(" )  ");
					
					for(int i = 0; i < blockdim2; i++){
						int index = k*blockdim2 + i;
						if(index >= levels.length)
							break;
						
						if(i != 0)
							query.append(" UNION ALL ");
						
						query.append(" SELECT ");
						query.append(levels[index].id_global+" , ");	
						query.append(levels[index].id_unique+" , ");	
						query.append(" '"+String.valueOf(levels[index].author).replace("'", "''")+"' , ");
						query.append(levels[index].avgRating+" , ");
						query.append(levels[index].totNumRaters+" , ");
						query.append(levels[index].yourRating+" , ");
						query.append(levels[index].yourRatingLastUploaded+" , ");
						query.append(levels[index].yourscore+" , ");
						query.append(levels[index].toUpload+" , ");
						query.append(levels[index].version+" , ");
						query.append(levels[index].lastChange+" , ");
						query.append(levels[index].highscore+" , ");
						query.append(levels[index].played+" , ");
						long timestamp = System.currentTimeMillis();
						String hashcode = getHash(levels[index], timestamp);
						query.append(timestamp+" , ");
						query.append(" '"+hashcode+"'  ");
					}
					
					executeQuery(query.toString());
				}
				
				mDb.setTransactionSuccessful();
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				mDb.endTransaction();
			}
		}
	}
	
	/**
	 * Runs inside the caller's transaction and starts none itself.
	 */
	private void bigInsertLevelRecords(LevelInfo[] levels, String[] records) {
		StringBuffer query = new StringBuffer();
		
		query.append(" INSERT INTO LEVEL_RECORDS_02 ( ");
		query.append("ID_UNIQUE , ");
		query.append("ID_GLOBAL , ");
		query.append("NUMPROG , ");
		query.append("LEVEL_RECORDS , ");
		query.append("TIMESTAMP , ");
		query.append("HASHCODE ");
		query.append(" )  ");
		
		// z counts rows across all levels, so UNION ALL only goes between rows and the statement
		// runs only if at least one row exists.
		int z = 0;
		for(int i = 0; i < levels.length; i++){
			// A null result adds no rows for that level.
			String[] parts = Utils.cutString(records[i], 2000);
			if(parts != null){
				for(int j = 0; j < parts.length; j ++){
					if(z != 0)
						query.append(" UNION ALL ");
					
					query.append(" SELECT ");
					query.append(levels[i].id_unique+" , ");	
					query.append(levels[i].id_global+" , ");
					// NUMPROG keeps the piece order so the record text can be rebuilt from its
					// chunks.
					query.append(j+" , ");	
					query.append(" '"+String.valueOf(parts[j]).replace("'", "''")+"' , ");
					long timestamp = System.currentTimeMillis();
					String hashcode = getHash(levels[i], j, parts[j], timestamp);
					query.append(timestamp+" , ");
					query.append(" '"+hashcode+"' ");
					z++;
				}
			}
		}
		
		if(z > 0)
			executeQuery(query.toString());
	}
	
	/**
	 * Same pattern as the records insert; levels whose worldScores is null add nothing.
	 */
	private void bigInsertLevelHighscores(LevelInfo[] levels) {
		StringBuffer query = new StringBuffer();
		
		query.append(" INSERT INTO HIGHSCORE ( ");
		query.append("ID_UNIQUE , ");
		query.append("SCORE , ");
		query.append("USERNAME ) ");	
		
		int z = 0;
		for(int i = 0; i < levels.length; i++){
			WorldHighScore[] w = levels[i].worldScores;
			if(w != null){
				for(int j = 0; j < w.length; j ++){
					if(z != 0)
						query.append(" UNION ALL ");
					
					query.append(" SELECT ");
					query.append(levels[i].id_unique+" , ");	
					query.append(w[j].score+" , ");	
					query.append(" '"+String.valueOf(w[j].username).replace("'", "''")+"' ");
					z++;	
				}
			}
		}
		
		if(z > 0)
			executeQuery(query.toString());
	}
	
	/**
	 * Runs one statement with no result; errors propagate to the caller.
	 */
	public void executeQuery(String query){
		mDb.execSQL(query);
	}
	
	/**
	 * Indices from 1 are treated as ID_GLOBAL values, so this holds only while levels[i].id_global
	 * equals i; index 0 is never written.
	 */
	public void updateLevelVersion() {
		LevelInfo[] levels = getLevels();
		String[] records = getLevelRecords();
		
		int startIdGlobal = 1;
		int endIdGlobal = levels.length;
		int levels_length = LevelManager.getTotalLevelLength();
		if(levels_length > 0){
			// levels already stored only get their version and records refreshed
			int endIndex = Math.min(levels_length + 1, levels.length);
			// E.g. 30 stored levels and an array of 50 refresh indices 1 to 30 and then insert 31
			// to 49. A total larger than the array is clamped to its length.
			String res = addOnlyNewRecords(levels, records, startIdGlobal, endIndex);
			// A non-null result means that update was rolled back, and new levels are not inserted
			// either.
			if(res != null)
				return;
			startIdGlobal = endIndex;
		}

		ArrayList<LevelInfo> ll = new ArrayList<LevelInfo>();
		ArrayList<String> rr = new ArrayList<String>();
		for(int i = startIdGlobal; i < endIdGlobal; i++){
			ll.add(levels[i]);
			rr.add(records[i]);
			// A batch is flushed once it holds 41 levels, and the remainder is flushed at the last
			// index. Each batch commits in its own transaction.
			if(ll.size() > 40 || i == endIdGlobal-1){
				LevelInfo[] li = new LevelInfo[ll.size()];
				for(int j = 0; j < li.length; j++)
					li[j] = ll.get(j);
				
				String[] rec = new String[rr.size()];
				for(int j = 0; j < rec.length; j++)
					rec[j] = rr.get(j);

				bigInsertLevelInfo(li, rec);
				ll.clear();
				rr.clear();
			}
		}						
	}
	
	/**
	 * Returns null on success or for an empty array, otherwise an error text. Covers indices
	 * startIdGlobal up to, but not including, endIdGlobal.
	 */
	private String addOnlyNewRecords(LevelInfo[] levels, String[] records, int startIdGlobal, int endIdGlobal) {
		String result = null;
		if(levels != null && levels.length > 0){
			mDb.beginTransaction();
			
			try{
				for(int i = startIdGlobal; i < endIdGlobal; i++){
					StringBuffer updateVersionQuery = new StringBuffer();
					updateVersionQuery.append(" UPDATE LEVEL_02 ");
					// Only the version changes; ratings, scores and flags of stored levels stay as
					// they are.
					updateVersionQuery.append(" SET NUM_VERSION = "+levels[i].version);
					updateVersionQuery.append(" WHERE ID_GLOBAL = "+levels[i].id_global);
					updateVersionQuery.append(" AND ID_UNIQUE = "+levels[i].id_unique);
					executeQuery(updateVersionQuery.toString());
				}
				
				StringBuffer deleteQuery = new StringBuffer();
				deleteQuery.append(" DELETE FROM LEVEL_RECORDS_02 ");
				// The delete range uses array indices as ID_GLOBAL values, matching the loop below
				// that inserts the records again.
				deleteQuery.append(" WHERE ID_GLOBAL >= "+ startIdGlobal);
				deleteQuery.append(" AND ID_GLOBAL < "+ endIdGlobal);
				executeQuery(deleteQuery.toString());

				ArrayList<LevelInfo> ll = new ArrayList<LevelInfo>();
				ArrayList<String> rr = new ArrayList<String>();
				
				for(int i = startIdGlobal; i < endIdGlobal; i++){
					ll.add(levels[i]);
					rr.add(records[i]);
					if(ll.size() > 40 || i == endIdGlobal-1){
						LevelInfo[] li = new LevelInfo[ll.size()];
						for(int j = 0; j < li.length; j++)
							li[j] = ll.get(j);
						
						String[] rec = new String[rr.size()];
						for(int j = 0; j < rec.length; j++)
							rec[j] = rr.get(j);
						
						bigInsertLevelRecords(li, rec);
						ll.clear();
						rr.clear();
					}
				}
				
				mDb.setTransactionSuccessful();
			}catch(Exception e){
				e.printStackTrace();
				// The transaction ends without success, so the version updates and the record
				// delete are undone together.
				result = "ERROR "+e.getMessage();
			}finally{
				mDb.endTransaction();
			}	
		}	
		
		return result;
	}
	
	
}

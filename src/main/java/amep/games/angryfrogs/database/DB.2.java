package amep.games.angryfrogs.database;
import amep.games.angryfrogs.infoinit.SystemInfo;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.Settings;
import android.util.Log;

public class DB {

	/**
	 * This is set only by createTables. It is true after the old LEVEL table has been migrated
	 * into LEVEL_02.
	 */
	public static boolean TO_UPDATE = false;
	
    /**
     * These strings stay empty until initialize() fills them, so initialize() must run before
     * open().
     */
    public static String QUERY_TABLE_NAME_MYLEVEL = "";
    public static String QUERY_TABLE_NAME_MYLEVEL_VERSION = "";
    public static String QUERY_TABLE_NAME_MYLEVEL_VERSION_RECORDS = "";
    public static String QUERY_TABLE_NAME_PROFILE = "";
    public static String QUERY_TABLE_NAME_PROFILE_ADDONS = "";
    public static String QUERY_TABLE_NAME_LEVEL = "";
    public static String QUERY_TABLE_NAME_LEVEL_RECORDS = "";
    public static String QUERY_TABLE_NAME_HIGHSCORE = "";
    public static String QUERY_TABLE_NAME_GLOBAL_HIGHSCORE = "";
    public static String QUERY_TABLE_NAME_LEVEL_FILTER = "";
    
    public static String QUERY_TABLE_NAME_REVIEWER_LEVEL = "";
    public static String QUERY_TABLE_NAME_REVIEWER_VERSION = "";
    public static String QUERY_TABLE_NAME_REVIEWER_VERSION_RECORDS = "";
    
    public static String QUERY_TABLE_NAME_MODEL = "";
    public static String QUERY_TABLE_BULLET_TIP = "";
    
    public static String QUERY_TABLE_NAME_BEINTOO_PROFILE = "";
    public static String QUERY_TABLE_NAME_BEINTOO_LEVEL_COMPLETED = "";
    
    private final Context mCtx;
    
    /**
     * onCreate and onUpgrade do no schema work. createTables builds and migrates the tables on
     * every open().
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            // Database file "HappyStoneDB", schema version 2, default cursor factory.
            super(context, 
                  "HappyStoneDB", 
                  null, 
                  2);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {}

        /**
         * This only logs. No table is dropped or altered here.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, 
                              int oldVersion, 
                              int newVersion) {
            Log.w("HappyStoneDB_DB", "Upgrading database from version " + 
                  oldVersion + " to " + 
                  newVersion + ", which will destroy all old data");
        }
    }    
    
    private SQLiteDatabase mDb;
    private DatabaseHelper mDbHelper;
    
    /**
     * This builds the CREATE TABLE text for every table. Tables with the _02 suffix replace older
     * unsuffixed tables, whose rows createTables copies across.
     */
    public static void initialize(){
    	
    	StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE MYLEVEL_02 ( ");
        sb.append("	ID_INTERNAL integer not null, ");
        sb.append("	LABEL varchar(25) not null, ");
        sb.append("	ID_GLOBAL integer, ");
        sb.append("	ID_UNIQUE integer, ");
        sb.append("	VERSION_COUNTER integer, ");
        sb.append("	LEVEL_STATUS integer, ");
        sb.append("	REVIEWER_MSG varchar(1000), ");
        sb.append(" TIMESTAMP bigint default 0, ");
        // Rows that do not set HASHCODE, including migrated ones, get the literal 'HASHCODE'.
        sb.append(" HASHCODE varchar(50) default  'HASHCODE' , ");
        sb.append("	PRIMARY KEY (ID_INTERNAL) ");
        sb.append("); ");
        QUERY_TABLE_NAME_MYLEVEL = sb.toString();
        
        sb = new StringBuffer();
        sb.append("CREATE TABLE BULLET_TIP ( ");
        
        int i;
        // This emits columns BULLET_TIP0..BULLET_TIP48, each followed by a comma. The loop exits
        // with i == 49.
        for (i=0;i<49;i++){
        	sb.append(getBulletTipAttrName(i)+" integer default 0, "); 
        }
        // The last column, BULLET_TIP49, has no trailing comma, so the table has 50 columns in
        // all.
        sb.append(getBulletTipAttrName(i)+" integer default 0 "); 

        sb.append(" ) ");
        QUERY_TABLE_BULLET_TIP = sb.toString();

        sb = new StringBuffer();
        sb.append("CREATE TABLE MYLEVEL_VERSION_02 ( ");
        sb.append("	ID_INTERNAL integer not null, ");
        sb.append("	DATA bigint, ");
        sb.append("	TYPE integer, ");
        sb.append("   COMPLETED_STATUS integer, ");
        sb.append("	NUM_VERSION integer , ");
        sb.append(" TIMESTAMP bigint default 0, ");
        sb.append(" HASHCODE varchar(50) default  'HASHCODE' , ");
        // The key is (ID_INTERNAL, TYPE), so an ID_INTERNAL may have one row per TYPE.
        sb.append("	PRIMARY KEY (ID_INTERNAL,TYPE) ");
        sb.append("); ");
        QUERY_TABLE_NAME_MYLEVEL_VERSION = sb.toString();

        sb = new StringBuffer();
        sb.append("CREATE TABLE MYLEVEL_VERSION_RECORDS_02 ( ");
        sb.append(" ID_INTERNAL integer not null, ");
        sb.append(" TYPE integer, ");
        sb.append(" LEVEL_RECORDS varchar(2000), ");
        sb.append(" NUMPROG integer, ");
        sb.append(" NUM_VERSION integer, ");
        sb.append(" TIMESTAMP bigint default 0, ");
        sb.append(" HASHCODE varchar(50) default  'HASHCODE' , ");
        sb.append("	PRIMARY KEY (ID_INTERNAL,TYPE,NUMPROG) ");
        sb.append("); ");
        QUERY_TABLE_NAME_MYLEVEL_VERSION_RECORDS = sb.toString();

        sb = new StringBuffer();
        sb.append("CREATE TABLE PROFILE_ADDONS_02 ( ");
        sb.append(" ANDROID_ID varchar(55), ");
        sb.append(" VALUE_1 integer default 0, ");
        sb.append(" VALUE_2 integer default 0, ");
        sb.append(" VALUE_3 integer default 0, ");
        sb.append(" VALUE_4 integer default 0, ");
        sb.append(" VALUE_5 integer default 0, ");
        sb.append(" VALUE_6 integer default 0 ");
        sb.append("); ");
        QUERY_TABLE_NAME_PROFILE_ADDONS = sb.toString();
        
        sb = new StringBuffer();
        sb.append("CREATE TABLE PROFILE ( ");
        sb.append("	USERNAME varchar(20), ");
        sb.append("	EMAIL varchar(255), ");
        sb.append("	SOUND_ENABLED int, ");
        sb.append("	DATE_LAST_SYNCH bigint, ");
        sb.append(" DATE_LAST_EDITOR_SYNCH bigint, ");
        sb.append(" DATE_LAST_REVIEWER_SYNCH bigint ");        
        sb.append("); ");
        QUERY_TABLE_NAME_PROFILE = sb.toString();

        sb = new StringBuffer();
        sb.append("CREATE TABLE LEVEL_02 ( ");
        sb.append("	ID_GLOBAL integer not null, ");
        sb.append("	ID_UNIQUE integer not null, ");
        sb.append("	AUTHOR varchar(20), ");
        sb.append("	AVG_RATING integer, ");
        sb.append("	NUM_RATERS integer, ");
        sb.append("	YOUR_RATING integer, ");
        sb.append("	YOUR_RATING_LAST_UPLOAD integer, ");
        sb.append(" YOURSCORE integer, ");
        sb.append("	TO_UPLOAD integer default 0, ");
        sb.append("   NUM_VERSION integer, ");
        sb.append("   LASTCHANGE bigint, ");
        sb.append("   PLAYED int default 0, ");
        sb.append("   HIGHSCORE int default 0, ");
        sb.append(" TIMESTAMP bigint default 0, ");
        sb.append(" HASHCODE varchar(50) default  'HASHCODE' , ");
        // Only ID_UNIQUE is the key. Several rows may share an ID_GLOBAL.
        sb.append("	PRIMARY KEY (ID_UNIQUE) ");
        sb.append("); ");
        QUERY_TABLE_NAME_LEVEL = sb.toString();

        sb = new StringBuffer();
        sb.append("CREATE TABLE LEVEL_RECORDS_02 ( ");
        sb.append(" ID_GLOBAL integer not null, ");
        sb.append(" ID_UNIQUE integer not null, ");
        sb.append(" LEVEL_RECORDS varchar(2000), ");
        sb.append(" NUMPROG integer, ");
        sb.append(" TIMESTAMP bigint default 0, ");
        sb.append(" HASHCODE varchar(50) default  'HASHCODE' , ");
        sb.append("	PRIMARY KEY (ID_UNIQUE, NUMPROG) ");
        sb.append("); ");
        QUERY_TABLE_NAME_LEVEL_RECORDS = sb.toString();

        sb = new StringBuffer();
        sb.append("CREATE TABLE HIGHSCORE ( ");
        sb.append("	ID_UNIQUE integer not null, ");
        sb.append("	USERNAME varchar(20), ");
        sb.append("	SCORE integer ");
        sb.append("); ");
        QUERY_TABLE_NAME_HIGHSCORE = sb.toString();
        
        sb = new StringBuffer();
        sb.append("CREATE TABLE GLOBAL_HIGHSCORE ( ");
        sb.append(" LEVELS_COMPLETED integer, ");
        sb.append(" USERNAME varchar(20), ");
        sb.append(" SCORE bigint ");
        sb.append("); ");
        QUERY_TABLE_NAME_GLOBAL_HIGHSCORE = sb.toString();

        sb = new StringBuffer();
        sb.append("CREATE TABLE LEVEL_FILTER ( ");
        sb.append(" FROM_ID integer, ");
        sb.append(" TO_ID integer, ");
        sb.append(" FROM_AUTHOR varchar (20), ");
        sb.append(" TO_AUTHOR varchar(20), ");
        sb.append(" FROM_RATING integer, ");
        sb.append(" TO_RATING integer, ");
        sb.append(" FROM_SCORE integer, ");
        sb.append(" TO_SCORE integer, ");
        sb.append(" ID_ENABLED integer, ");
        sb.append(" AUTHOR_ENABLED integer, ");
        sb.append(" RATING_ENABLED integer, ");
        sb.append(" SCORE_ENABLED integer ");
        sb.append("); ");
        QUERY_TABLE_NAME_LEVEL_FILTER = sb.toString();
        
        sb = new StringBuffer();
        sb.append("CREATE TABLE REVIEWER_LEVEL ( ");
        sb.append(" LABEL varchar(25), ");
        sb.append(" ID_GLOBAL integer, ");
        sb.append(" ID_UNIQUE integer not null, ");
        sb.append(" REVIEWER_MSG varchar(1000), ");
        sb.append(" AUTHOR varchar(20), ");
        sb.append(" PRIMARY KEY (ID_UNIQUE) ");
        sb.append("); ");
        QUERY_TABLE_NAME_REVIEWER_LEVEL = sb.toString();

        sb = new StringBuffer();
        sb.append("CREATE TABLE REVIEWER_VERSION ( ");
        sb.append(" ID_UNIQUE integer not null, ");
        sb.append(" DATA bigint, ");
        sb.append(" TYPE integer, ");
        sb.append(" NUM_VERSION integer , ");
        sb.append("	PRIMARY KEY (ID_UNIQUE, TYPE) ");
        sb.append("); ");
        QUERY_TABLE_NAME_REVIEWER_VERSION = sb.toString();

        sb = new StringBuffer();
        sb.append("CREATE TABLE REVIEWER_VERSION_RECORDS ( ");
        sb.append(" ID_UNIQUE integer not null, ");
        sb.append(" TYPE integer, ");
        sb.append(" NUMPROG integer, ");
        sb.append(" LEVEL_RECORDS varchar(2000), ");
        sb.append(" NUM_VERSION integer , ");
        sb.append("	PRIMARY KEY (ID_UNIQUE, TYPE, NUMPROG) ");
        sb.append("); ");
        QUERY_TABLE_NAME_REVIEWER_VERSION_RECORDS = sb.toString();

        sb = new StringBuffer();
        sb.append("CREATE TABLE LEVEL_MODEL_02 ( ");
        sb.append(" MODEL_LABEL varchar(25), ");
        sb.append(" MODEL_NUMPROG integer, ");
        sb.append(" TIMESTAMP bigint default 0, ");
        sb.append(" HASHCODE varchar(50) default  'HASHCODE' , ");
        sb.append(" MODEL_RECORDS varchar(2000) ");
        sb.append("); ");
        QUERY_TABLE_NAME_MODEL = sb.toString();
     
        sb = new StringBuffer();
        sb.append("CREATE TABLE BEINTOO_PROFILE ( ");
        sb.append(" GUID varchar(50), ");
        sb.append("	BEINTOO_STATUS int, ");
        sb.append(" SCORE_TO_UPLOAD int, ");
        sb.append(" INITIAL_MESSAGE_STATUS int, ");
        sb.append(" SCORE_ACHIEVED int, ");
        sb.append("	COUPONS_TO_REQUEST int ");
        sb.append("); ");
        QUERY_TABLE_NAME_BEINTOO_PROFILE = sb.toString();
        
        
        sb = new StringBuffer();
        sb.append("CREATE TABLE BEINTOO_LEVEL_COMPLETED ( ");
        sb.append(" ID_GLOBAL int, ");
        sb.append(" TIMES int ");
        sb.append("); ");
        QUERY_TABLE_NAME_BEINTOO_LEVEL_COMPLETED = sb.toString();
    }
    
    /**
     * Column names are BULLET_TIP followed by the index, for example 7 gives BULLET_TIP7. Valid
     * indexes are 0..49, matching the table built in initialize().
     */
    public static String getBulletTipAttrName(int i){
    	return "BULLET_TIP"+i;
    }
        
    /**
     * The context is kept for the helper that open() creates. No database is opened here.
     */
    public DB(Context ctx) {
        this.mCtx = ctx;
    }
    
    /**
     * Each table gets its own try block because CREATE TABLE raises SQLException when the table
     * already exists. On later opens every block therefore stops at its first statement, and the
     * copy, drop or default-row steps after it run only on the open that first creates the table.
     */
    public void createTables(){
    	
    	/***** MYLEVEL *****/
    	try {
        	mDb.execSQL(QUERY_TABLE_NAME_MYLEVEL);
        	
        	// The copy names only the old columns. Copied rows take TIMESTAMP 0 and HASHCODE
        	// 'HASHCODE' from the column defaults.
        	String query = " INSERT INTO MYLEVEL_02 (ID_INTERNAL,LABEL,ID_GLOBAL,ID_UNIQUE,VERSION_COUNTER,LEVEL_STATUS,REVIEWER_MSG) "+
            		"   SELECT ID_INTERNAL,LABEL,ID_GLOBAL,ID_UNIQUE,VERSION_COUNTER,LEVEL_STATUS,REVIEWER_MSG FROM MYLEVEL ";
        	executeQuery(query);
        	
        	// The drop comes after the copy. If the copy throws, for example because no old
        	// MYLEVEL table exists, the drop is skipped and the old table is left in place.
        	query = " DROP TABLE MYLEVEL ";
        	executeQuery(query);
        	
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
    	/***** MYLEVEL_VERSION *****/
 
    	try {
        	mDb.execSQL(QUERY_TABLE_NAME_MYLEVEL_VERSION);
        	
        	String query = " INSERT INTO MYLEVEL_VERSION_02 (ID_INTERNAL,DATA,TYPE,COMPLETED_STATUS,NUM_VERSION) "+
            		"   SELECT ID_INTERNAL,DATA,TYPE,COMPLETED_STATUS,NUM_VERSION FROM MYLEVEL_VERSION ";
        	executeQuery(query);
        	
        	query = " DROP TABLE MYLEVEL_VERSION ";
        	executeQuery(query);
        	
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		/***** LEVEL *****/

    	try {
        	mDb.execSQL(QUERY_TABLE_NAME_LEVEL);

        	// The inner try keeps LEVEL_02 in place even when there is no old LEVEL table to copy
        	// from. It also records in TO_UPDATE whether the copy happened.
        	try {
            	String query = " INSERT INTO LEVEL_02 (ID_GLOBAL,ID_UNIQUE,AUTHOR,AVG_RATING,NUM_RATERS,YOUR_RATING,"+
            			"YOUR_RATING_LAST_UPLOAD,YOURSCORE,TO_UPLOAD,NUM_VERSION,LASTCHANGE,PLAYED) "+
                		"   SELECT ID_GLOBAL,ID_UNIQUE,AUTHOR,AVG_RATING,NUM_RATERS,YOUR_RATING,"+
                		"YOUR_RATING_LAST_UPLOAD,YOURSCORE,TO_UPLOAD,NUM_VERSION,LASTCHANGE,PLAYED FROM LEVEL ";
            	executeQuery(query);
            	
            	query = " DROP TABLE LEVEL ";
            	executeQuery(query);
            	
            	// This is reached only when LEVEL rows were copied and the old table dropped
            	// during this open. Because TO_UPDATE is static, it then stays true for the rest
            	// of the process.
            	TO_UPDATE = true;
        	}
        	catch(SQLException e){
        		TO_UPDATE = false;
        		e.printStackTrace();
        	}
        	
        	
		} catch (SQLException e) {
			e.printStackTrace();
		}
    	
        try {
        	mDb.execSQL(QUERY_TABLE_NAME_HIGHSCORE);
		} catch (SQLException e) {
			e.printStackTrace();
		}
        
        
        // The default profile row is inserted only when PROFILE was just created, so repeated
        // opens do not add more rows. The same holds for the other default-row inserts below.
        try {
        	mDb.execSQL(QUERY_TABLE_NAME_PROFILE);
        	this.addDefaultProfile();
		} catch (SQLException e) {
			e.printStackTrace();
		}
        
        try {
        	mDb.execSQL(QUERY_TABLE_NAME_PROFILE_ADDONS);
        	this.addDefaultProfileAddons();
		} catch (SQLException e) {
			e.printStackTrace();
		}
        
        try {
        	mDb.execSQL(QUERY_TABLE_BULLET_TIP);
        	this.addDefaultBulletTip();
		} catch (SQLException e) {
			e.printStackTrace();
		}

        try {
        	mDb.execSQL(QUERY_TABLE_NAME_GLOBAL_HIGHSCORE);
		} catch (SQLException e) {
			e.printStackTrace();
		}
        
        try {
        	mDb.execSQL(QUERY_TABLE_NAME_LEVEL_FILTER);
        	this.addDefaultLevelFilter();
		} catch (SQLException e) {
			e.printStackTrace();
		}
        
        try {
        	mDb.execSQL(QUERY_TABLE_NAME_REVIEWER_LEVEL);
		} catch (SQLException e) {
			e.printStackTrace();
		}
        
        try {
        	mDb.execSQL(QUERY_TABLE_NAME_REVIEWER_VERSION);
		} catch (SQLException e) {
			e.printStackTrace();
		}
        
        try {
        	mDb.execSQL(QUERY_TABLE_NAME_REVIEWER_VERSION_RECORDS);
		} catch (SQLException e) {
			e.printStackTrace();
		}
        
        /***** LEVEL_MODEL *****/

    	try {
        	mDb.execSQL(QUERY_TABLE_NAME_MODEL);
      	
        	String query = " INSERT INTO LEVEL_MODEL_02 (MODEL_LABEL,MODEL_NUMPROG,MODEL_RECORDS) "+
            		"   SELECT MODEL_LABEL,MODEL_NUMPROG,MODEL_RECORDS FROM LEVEL_MODEL ";
        	executeQuery(query);
        	
        	query = " DROP TABLE LEVEL_MODEL ";
        	executeQuery(query);
        	
		} catch (SQLException e) {
			e.printStackTrace();
		}
		

        try {
        	mDb.execSQL(QUERY_TABLE_NAME_LEVEL_RECORDS);
        
        	// A failed copy here leaves LEVEL_RECORDS_02 created and empty, and nothing is
        	// printed.
        	try {
        	String query = " INSERT INTO LEVEL_RECORDS_02 (ID_GLOBAL,ID_UNIQUE,LEVEL_RECORDS,NUMPROG) "+
            		"   SELECT ID_GLOBAL,ID_UNIQUE,LEVEL_RECORDS,NUMPROG FROM LEVEL_RECORDS ";
            executeQuery(query);
        	
        	query = " DROP TABLE LEVEL_RECORDS ";
        	executeQuery(query);
        	
        	}
        	catch(SQLException e){
        	}
		} catch (SQLException e) {
			e.printStackTrace();
		}
        
        /***** MYLEVEL_VERSION_RECORDS *****/
        
        try {
        	mDb.execSQL(QUERY_TABLE_NAME_MYLEVEL_VERSION_RECORDS);
        	
        	String query = " INSERT INTO MYLEVEL_VERSION_RECORDS_02 (ID_INTERNAL,TYPE,LEVEL_RECORDS,NUMPROG,NUM_VERSION) "+
            		"   SELECT ID_INTERNAL,TYPE,LEVEL_RECORDS,NUMPROG,NUM_VERSION FROM MYLEVEL_VERSION_RECORDS ";
        	executeQuery(query);
        	
        	query = " DROP TABLE MYLEVEL_VERSION_RECORDS ";
        	executeQuery(query);
        	
		} catch (SQLException e) {
			e.printStackTrace();
		}
        
        try {
        	mDb.execSQL(QUERY_TABLE_NAME_BEINTOO_PROFILE);
        	this.addDefaultBeintooProfile();        	
		} catch (SQLException e) {
			e.printStackTrace();
		}
        
        try {
        	mDb.execSQL(QUERY_TABLE_NAME_BEINTOO_LEVEL_COMPLETED);
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Opens the database and creates or migrates its tables.
     * 
     * @return this (self reference, allowing this to be chained in an
     *         initialisation call)
     */
    public DB open() {
        mDbHelper = new DatabaseHelper(mCtx);
        // The DatabaseHelper callbacks run inside this call, before createTables.
        mDb = mDbHelper.getWritableDatabase();
        // createTables catches its own SQLExceptions per table. This catch covers anything that
        // escapes it.
        try{
    		createTables();
    	}catch(SQLException e){
    		e.printStackTrace();
    	}
        // Returning this lets a caller chain the call, as in new DB(ctx).open().
        return this;
    }
    
    /**
     * Closes the database.
     */
    public void close() {
    		// Call this only after open(). Before that, mDb and mDbHelper are null.
    		mDb.close();
    		mDbHelper.close();
    }
    
    public boolean isOpen(){
    	boolean result;
    	   	 
    	 // mDb is null until open() has run, which reports as not open.
    	 if (mDb == null)
    		 result = false;
    	 else result = mDb.isOpen();
    	
    	 return result;
    }
    

    /******************Beintoo********************/
    
	//inserts a default row into BEINTOO_PROFILE
	public long addDefaultBeintooProfile (){
		
		ContentValues initialValues = new ContentValues();
		
		initialValues.put("BEINTOO_STATUS", 0);		
		initialValues.put("SCORE_TO_UPLOAD", 0);
		initialValues.put("COUPONS_TO_REQUEST", 0);
		initialValues.put("INITIAL_MESSAGE_STATUS", 0);
		initialValues.put("SCORE_ACHIEVED", 0);
		// GUID is the device's Settings.Secure.ANDROID_ID. It is read through SystemInfo.context
		// rather than mCtx, so SystemInfo.context must be set before this call.
		initialValues.put("GUID", Settings.Secure.getString(SystemInfo.context.getContentResolver(),
				Settings.Secure.ANDROID_ID));
		

		// SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
		return mDb.insert("BEINTOO_PROFILE", null, initialValues);
	}

	/**
	 * This inserts a BEINTOO_PROFILE row from loadBeintooProfileValues(). It returns the row id,
	 * or -1.
	 */
	public long addBeintooProfile (){
		
		ContentValues initialValues = loadBeintooProfileValues();

		return mDb.insert("BEINTOO_PROFILE", null, initialValues);

	}
	
	public boolean deleteBeintooProfile(){	 
	     // "1=1" matches every row, and a non-null where clause makes delete return the number of
	     // rows removed. The result is true when at least one profile row was deleted.
	     return mDb.delete("BEINTOO_PROFILE", "1=1", null)>0;
	}
    
}

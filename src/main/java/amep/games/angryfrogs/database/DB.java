package amep.games.angryfrogs.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DB 
{

	/*
	 *  Global variables for every queries and statments
	 */
	
	// Database State 
	public static boolean TO_UPDATE = false;
	
	// Queries 
	public static String QUERY_TABLE_NAME_MYLEVEL = "";	
	/**
	 * These query strings are static and not final, so any code can replace them, and every DB
	 * instance sees the change.
	 */
	public static String QUERY_TABLE_NAME_MYLEVEL_VERSION = "";	
	public static String QUERY_TABLE_NAME_MYLEVEL_VERSION_RECORDS = "";	
	public static String QUERY_TABLE_NAME_PROFILE = "";	
	public static String QUERY_TABLE_NAME_PROFILE_ADDONS = "";
	public static String QUERY_TABLE_NAME_LEVEL = "";
	public static String QUERY_TABLE_NAME_LEVEL_RECORDS = "";
	public static String QUERY_TABLE_NAME_HIGHSCORE = "";
	public static String QUERY_TABLE_NAME_GLOBAL_HIGHSCORE= "";
	public static String QUERY_TABLE_NAME_LEVEL_FILTER = "";
	public static String QUERY_TABLE_NAME_REVIEWER_LEVEL = "";
	public static String QUERY_TABLE_NAME_REVIEWER_VERSION = "";
	public static String QUERY_TABLE_NAME_REVIEWER_VERSION_RECORDS = "";
	public static String QUERY_TABLE_NAME_MODEL = "";
	public static String QUERY_TABLE_BULLET_TIP = "";
	public static String QUERY_TABLE_NAME_BEINTOO_PROFILE = "";
	public static String QUERY_TABLE_NAME_BEINTOO_LEVEL_COMPLETED = "";
	
	/**
	 * Table Columns for PROFILE
	 */
	public static final String TABLE_PROFILE_EMAIL = "EMAIL";
	public static final String TABLE_PROFILE_USERNAME = "USERNAME";
	public static final String TABLE_PROFILE_DATE_LAST_SYNCH = "DATE_LAST_SYNCH";
	public static final String TABLE_PROFILE_DATE_LAST_EDITOR_SYNCH = "DATE_LAST_EDITOR_SYNCH";
	public static final String TABLE_PROFILE_DATE_LAST_REVIEWER_SYNCH = "DATE_LAST_REVIEWER_SYNCH";
	public static final String TABLE_PROFILE_SOUND_ENABLED = "SOUND_ENABLED";
	
	/**
	 * There are four filter criteria, each with a FROM/TO pair and its own ENABLED column.
	 */
	public static final String TABLE_LEVEL_FILTER_FROM_SCORE = "FROM_SCORE";
	public static final String TABLE_LEVEL_FILTER_TO_SCORE = "TO_SCORE";
	public static final String TABLE_LEVEL_FILTER_FROM_AUTHOR = "FROM_AUTHOR";
	public static final String TABLE_LEVEL_FILTER_TO_AUTHOR = "TO_AUTHOR";
	public static final String TABLE_LEVEL_FILTER_FROM_ID = "FROM_ID";
	public static final String TABLE_LEVEL_FILTER_TO_ID = "TO_ID";
	public static final String TABLE_LEVEL_FILTER_FROM_RATING = "FROM_RATING";
	public static final String TABLE_LEVEL_FILTER_TO_RATING = "TO_RATING";
	public static final String TABLE_LEVEL_FILTER_SCORE_ENABLED = "SCORE_ENABLED";
	public static final String TABLE_LEVEL_FILTER_AUTHOR_ENABLED = "AUTHOR_ENABLED";
	public static final String TABLE_LEVEL_FILTER_ID_ENABLED = "ID_ENABLED";
	public static final String TABLE_LEVEL_FILTER_RATING_ENABLED = "RATING_ENABLED";
	
	public static final String TABLE_PROFILE_ADDONS_ANDROID_ID = "ANDROID_ID";
	/**
	 * The profile addons columns are generic VALUE_n slots. VALUE_2 holds the current version,
	 * which is why the numbered constants skip 2.
	 */
	public static final String TABLE_PROFILE_ADDONS_CURRENT_VERSION = "VALUE_2";
	public static final String TABLE_PROFILE_ADDONS_1 = "VALUE_1";
	public static final String TABLE_PROFILE_ADDONS_3 = "VALUE_3";
	public static final String TABLE_PROFILE_ADDONS_4 = "VALUE_4";
	public static final String TABLE_PROFILE_ADDONS_5 = "VALUE_5";
	public static final String TABLE_PROFILE_ADDONS_6 = "VALUE_6";
	
	
	/**
	 * Table Columns for LEVEL
	 */
	public static final String TABLE_LEVEL_ID_GLOBAL = "ID_GLOBAL";
	public static final String TABLE_LEVEL_ID_UNIQUE = "ID_UNIQUE";
	public static final String TABLE_LEVEL_AUTHOR = "AUTHOR";
	public static final String TABLE_LEVEL_LASTCHANGE = "LASTCHANGE";
	public static final String TABLE_LEVEL_AVG_RATING = "AVG_RATING";
	public static final String TABLE_LEVEL_PLAYED = "PLAYED";
	/**
	 * The constant name says VERSION, but the column is NUM_VERSION, the same name the version
	 * tables use.
	 */
	public static final String TABLE_LEVEL_VERSION = "NUM_VERSION";
	public static final String TABLE_LEVEL_HIGHSCORE = "HIGHSCORE";
	public static final String TABLE_LEVEL_YOURSCORE = "YOURSCORE";
	public static final String TABLE_LEVEL_YOUR_RATING = "YOUR_RATING";
	public static final String TABLE_LEVEL_YOUR_RATING_LAST_UPLOAD = "YOUR_RATING_LAST_UPLOAD";
	public static final String TABLE_LEVEL_NUM_RATERS = "NUM_RATERS";	
	public static final String TABLE_LEVEL_TO_UPLOAD = "TO_UPLOAD";
	
	/**
	 * Table Columns for MY LEVEL
	 */
	public static final String TABLE_MYLEVEL_VERSION_ID_INTERNAL = "ID_INTERNAL";
	/**
	 * Each _RECORDS constant repeats the column name of its version-table twin. Keep each pair
	 * equal when renaming, or the two tables no longer share that column name.
	 */
	public static final String TABLE_MYLEVEL_VERSION_RECORDS_ID_INTERNAL = "ID_INTERNAL";
	public static final String TABLE_MYLEVEL_VERSION_NUM_VERSION = "NUM_VERSION";
	public static final String TABLE_MYLEVEL_VERSION_RECORDS_NUM_VERSION = "NUM_VERSION"; 
	public static final String TABLE_MYLEVEL_VERSION_COUNTER = "VERSION_COUNTER";
	public static final String TABLE_MYLEVEL_VERSION_RECORDS_TYPE = "TYPE";
	public static final String TABLE_MYLEVEL_VERSION_TYPE = "TYPE";
	public static final String TABLE_MYLEVEL_VERSION_DATA = "DATA";
	public static final String TABLE_MYLEVEL_VERSION_RECORDS_NUMPROG = "NUMPROG";
	public static final String TABLE_MYLEVEL_VERSION_RECORDS_LEVEL_RECORDS = "LEVEL_RECORDS";
	public static final String TABLE_MYLEVEL_VERSION_COMPLETED_STATUS = "COMPLETED_STATUS";
	
	/**
	 * ID_INTERNAL here is the same column name the MYLEVEL version tables use.
	 */
	public static final String TABLE_MYLEVEL_ID_UNIQUE = "ID_UNIQUE";
	public static final String TABLE_MYLEVEL_ID_GLOBAL = "ID_GLOBAL";
	public static final String TABLE_MYLEVEL_ID_INTERNAL = "ID_INTERNAL";
	public static final String TABLE_MYLEVEL_REVIEWER_MSG = "REVIEWER_MSG";
	public static final String TABLE_MYLEVEL_LABEL = "LABEL";
	public static final String TABLE_MYLEVEL_LEVEL_STATUS = "LEVEL_STATUS";
	
	/**
	 * Table Columns for LEVEL RECORDS
	 */
	public static final String TABLE_LEVEL_RECORDS_ID_UNIQUE = "ID_UNIQUE";
	public static final String TABLE_LEVEL_RECORDS_ID_GLOBAL = "ID_GLOBAL";
	public static final String TABLE_LEVEL_RECORDS_NUMPROG = "NUMPROG";
	public static final String TABLE_LEVEL_RECORDS_RECORDS = "LEVEL_RECORDS";
	
	/**
	 * Table Columns for HIGH SCORE
	 */
	public static final String TABLE_HIGHSCORE_ID_UNIQUE = "ID_UNIQUE";
	public static final String TABLE_HIGHSCORE_SCORE = "SCORE";
	public static final String TABLE_HIGHSCORE_USERNAME = "USERNAME";
	
	/** 
	 * Table Columns ALL TABLES 
	 */
	public static final String TABLE_ALL_TIMESTAMP = "TIMESTAMP";
	/**
	 * This text is the same as HASHCODE_DEFAULT's value, but they are separate constants, so
	 * changing one does not change the other.
	 */
	public static final String TABLE_ALL_HASHCODE = "HASHCODE";
	
	/** 
	 * Table Columns GLOBAL_HIGHSCORE 
	 */
	public static final String TABLE_GLOBAL_HIGHSCORE_SCORE = "SCORE";
	/**
	 * These are the same column names as SCORE and USERNAME in HIGHSCORE.
	 */
	public static final String TABLE_GLOBAL_HIGHSCORE_USERNAME = "USERNAME";
	public static final String TABLE_GLOBAL_HIGHSCORE_LEVELS_COMPLETED = "LEVELS_COMPLETED";
	
	/** 
	 * Table Columns MODEL
	 */
	public static final String TABLE_MODEL_LABEL = "MODEL_LABEL";
	public static final String TABLE_MODEL_NUMPROG = "MODEL_NUMPROG";
	public static final String TABLE_MODEL_RECORDS = "MODEL_RECORDS";
	
	/**
	 * Table Columns for REVIEWER_LEVEL
	 */
	public static final String TABLE_REVIEWER_LEVEL_ID_UNIQUE = "ID_UNIQUE";
	public static final String TABLE_REVIEWER_LEVEL_ID_GLOBAL = "ID_GLOBAL";
	public static final String TABLE_REVIEWER_LEVEL_AUTHOR= "AUTHOR";
	public static final String TABLE_REVIEWER_LEVEL_REVIEWER_MSG = "REVIEWER_MSG";
	public static final String TABLE_REVIEWER_LEVEL_LABEL = "LABEL";
	
	/** 
	 * Table Columns FOR LEVEL RECORDS for Reviewer mode
	 */
	public static final String TABLE_REVIEWER_VERSION_ID_UNIQUE = "ID_UNIQUE";
	/**
	 * Same pairing as the MYLEVEL version tables: each version constant and its records twin give
	 * the same column name.
	 */
	public static final String TABLE_REVIEWER_VERSION_RECORDS_ID_UNIQUE = "ID_UNIQUE";
	public static final String TABLE_REVIEWER_VERSION_NUM_VERSION = "NUM_VERSION";
	public static final String TABLE_REVIEWER_VERSION_RECORDS_NUM_VERSION = "NUM_VERSION"; 
	public static final String TABLE_REVIEWER_VERSION_TYPE = "TYPE";
	public static final String TABLE_REVIEWER_VERSION_RECORDS_NUMPROG = "NUMPROG";
	public static final String TABLE_REVIEWER_VERSION_RECORDS_LEVEL_RECORDS = "LEVEL_RECORDS";
	public static final String TABLE_REVIEWER_VERSION_RECORDS_TYPE = "TYPE";
	public static final String TABLE_REVIEWER_VERSION_DATA = "DATA";

	/** 
	 * Table Columns for BULLET TIP 
	 */
	public static final String TABLE_BULLET_TIP_STRING = "BULLET_TIP_";
	
	/**
	 * Table Columns for BEINTOO
	 */
	public static final String TABLE_BEINTOO_PROFILE_GUID = "GUID";
	public static final String TABLE_BEINTOO_PROFILE_BEINTOO_STATUS = "BEINTOO_STATUS";
	public static final String TABLE_BEINTOO_PROFILE_INITIAL_MESSAGE_STATUS = "INITIAL_MESSAGE_STATUS";
	public static final String TABLE_BEINTOO_PROFILE_COUPONS_TO_REQUEST = "COUPONS_TO_REQUEST";
	public static final String TABLE_BEINTOO_PROFILE_SCORE_TO_UPLOAD = "SCORE_TO_UPLOAD";
	public static final String TABLE_BEINTOO_PROFILE_SCORE_ACHIEVED = "SCORE_ACHIEVED";
	
	/**
	 * Table Columns for BEINTOO
	 */
	public static final String TABLE_BEINTOO_LEVEL_COMPLETED_ID_GLOBAL = "ID_GLOBAL";
	public static final String TABLE_BEINTOO_LEVEL_COMPLETED_TIMES = "TIMES";
	
	public static final int INSERT_ELEM_DIM = 20;
	public static final int DELETE_ELEM_DIM = 200;
	/**
	 * These are four distinct version kinds numbered 0 to 3. A new kind needs an unused value,
	 * since two kinds sharing a number cannot be told apart.
	 */
	public static final int VERSIONTYPE_LAST_SAVED = 0;
	public static final int VERSIONTYPE_LAST_UPLOADED = 1;
	public static final int VERSIONTYPE_LAST_ACCEPTED = 2;
	public static final int VERSIONTYPE_TO_EVALUATE = 3;
	
	/**
	 * This is the longest text allowed in one part; anything longer needs several parts. For
	 * example, 4500 characters take three parts of 2000, 2000 and 500.
	 */
	public static final int RECORDS_MAX_LENGTH_PER_PART = 2000;
	
	// default values database
	public static final String HASHCODE_DEFAULT = "HASHCODE";
	
	public static final int BULLET_TIP_NUM = 50;
	
    /**
     * This is the log tag for this class's messages, including the upgrade warning.
     */
    public static final String TAG = "HappyStoneDB_DB";
    /**
     * This is the database file name on the device; renaming it opens a new, separate file and
     * leaves the rows in the old file unread.
     */
    private static final String DATABASE_NAME = "HappyStoneDB";
    /**
     * Raising this number makes SQLiteOpenHelper run onUpgrade on every existing install the next
     * time the database is opened.
     */
    private static final int DATABASE_VERSION = 2;
	/**
	 * Several table names carry a suffix. Changing any name points queries at a different table,
	 * and rows stored under the old name stay where they were.
	 */
	public static final String TABLE_NAME_MYLEVEL = "MYLEVEL_02";
	public static final String TABLE_NAME_LEVEL = "LEVEL_02";
	public static final String TABLE_NAME_HIGHSCORE = "HIGHSCORE";
	public static final String TABLE_NAME_GLOBAL_HIGHSCORE = "GLOBAL_HIGHSCORE";
	public static final String TABLE_NAME_LEVEL_MODEL = "LEVEL_MODEL_02";
	public static final String TABLE_NAME_PROFILE = "PROFILE";
	public static final String TABLE_NAME_MYLEVEL_VERSION = "MYLEVEL_VERSION_02";
	public static final String TABLE_NAME_MYLEVEL_VERSION_RECORDS = "MYLEVEL_VERSION_RECORDS_02";
	public static final String TABLE_NAME_LEVEL_RECORDS = "LEVEL_RECORDS_02";
	public static final String TABLE_NAME_LEVEL_FILTER = "LEVEL_FILTER";
	public static final String TABLE_NAME_PROFILE_ADDONS = "PROFILE_ADDONS_02";
	public static final String TABLE_NAME_REVIEWER_LEVEL = "REVIEWER_LEVEL";
	public static final String TABLE_NAME_REVIEWER_VERSION = "REVIEWER_VERSION";
	public static final String TABLE_NAME_REVIEWER_VERSION_RECORDS = "REVIEWER_VERSION_RECORDS";
	public static final String TABLE_NAME_BULLET_TIP = "BULLET_TIP";
	public static final String TABLE_NAME_BEINTOO_PROFILE= "BEINTOO_PROFILE";
	public static final String TABLE_NAME_BEINTOO_LEVEL_COMPLETED= "BEINTOO_LEVEL_COMPLETED";	
	
	/**
	 * Database Helper Class for DB
	 */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        /**
         * Passing null as the cursor factory makes SQLite use its default cursors.
         */
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Called by SQLiteOpenHelper when the version stored on the device is lower than
            // DATABASE_VERSION; as written it only logs the old and new version numbers.
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
        }
    }
    
    private final Context mCtx;

    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;
}

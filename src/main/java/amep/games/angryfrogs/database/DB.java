/*
 * Wraps the app's SQLite database. The static initialize builds each CREATE TABLE statement into a
 * static QUERY_ field, and open() then makes the helper, gets a writable database and runs
 * createTables, which creates each table, copies rows from an older unsuffixed table for six of
 * them and seeds the single-row tables with defaults. Instance methods map game objects to rows
 * through load...Values builders and to WHERE text through getConditions... helpers, and most
 * stored rows carry a TIMESTAMP and a HASHCODE made by GameNetwork.getToken over their fields.
 * Long record strings are kept as numbered parts in separate records tables. The big... methods
 * write many levels at once as INSERT ... SELECT ... UNION ALL statements inside transactions, and
 * updateLevelVersion uses them to load the built-in list from getLevels and getLevelRecords.
 */
package amep.games.angryfrogs.database;

import amep.games.angryfrogs.BulletTip;
import amep.games.angryfrogs.GameHandler;
import amep.games.angryfrogs.GameNetwork;
import amep.games.angryfrogs.LevelFilter;
import amep.games.angryfrogs.UserProfile;
import amep.games.angryfrogs.beintoo.BeintooProfile;
import amep.games.angryfrogs.infoinit.Music;
import amep.games.angryfrogs.infoinit.SystemInfo;
import amep.games.angryfrogs.menu.editormenu.MyLevelInfo;
import amep.games.angryfrogs.menu.editormenu.MyLevelModel;
import amep.games.angryfrogs.menu.editormenu.MyLevelVersion;
import amep.games.angryfrogs.menu.highscores.GlobalHighscoreManager;
import amep.games.angryfrogs.menu.levelmenu.LevelInfo;
import amep.games.angryfrogs.menu.levelmenu.LevelManager;
import amep.games.angryfrogs.menu.levelmenu.LevelToDownload;
import amep.games.angryfrogs.menu.levelmenu.WorldHighScore;
import amep.games.angryfrogs.menu.reviewer.ReviewerLevelInfo;
import amep.games.angryfrogs.menu.reviewer.ReviewerVersion;
import amep.games.angryfrogs.util.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <pre>
 * 
 * Class that give the ability to manage the database
 * 
 * </pre>
 */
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
	 * Like the other QUERY_ fields, this holds no statement until initialize fills it with the
	 * CREATE TABLE text for one table; createTables runs these fields, so initialize has to be
	 * called before open.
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
	/**
	 * Names of the PROFILE columns; loadProfileValues and addDefaultProfile write the same names
	 * as string literals, so a rename has to touch those methods and the CREATE text in initialize
	 * as well.
	 */
	public static final String TABLE_PROFILE_USERNAME = "USERNAME";
	public static final String TABLE_PROFILE_DATE_LAST_SYNCH = "DATE_LAST_SYNCH";
	public static final String TABLE_PROFILE_DATE_LAST_EDITOR_SYNCH = "DATE_LAST_EDITOR_SYNCH";
	public static final String TABLE_PROFILE_DATE_LAST_REVIEWER_SYNCH = "DATE_LAST_REVIEWER_SYNCH";
	public static final String TABLE_PROFILE_SOUND_ENABLED = "SOUND_ENABLED";
	
	/**
	 * Columns of the single LEVEL_FILTER row: a FROM/TO pair per criterion plus one _ENABLED flag
	 * per criterion. loadLevelFilterValues and addDefaultLevelFilter use the same names as
	 * literals.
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
	
	/**
	 * PROFILE_ADDONS_02 has generic VALUE_n columns; loadProfileValuesAddons stores the
	 * username-sent flag in VALUE_1 and the current version in VALUE_2, which is why the VALUE_2
	 * constant carries that name. addDefaultProfileAddons sets VALUE_1 through VALUE_6 to 0.
	 */
	public static final String TABLE_PROFILE_ADDONS_ANDROID_ID = "ANDROID_ID";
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
	 * NUM_VERSION is written from LevelInfo.version; addOnlyNewRecords sets only this column when
	 * it refreshes built-in levels that are already stored.
	 */
	public static final String TABLE_LEVEL_VERSION = "NUM_VERSION";
	public static final String TABLE_LEVEL_HIGHSCORE = "HIGHSCORE";
	public static final String TABLE_LEVEL_YOURSCORE = "YOURSCORE";
	public static final String TABLE_LEVEL_YOUR_RATING = "YOUR_RATING";
	/**
	 * bigInsertLevelAlreadyInDB(LevelToDownload[]) takes this column and YOUR_RATING from the
	 * local LevelInfo rather than from the download, so a refresh keeps the player's own rating
	 * state.
	 */
	public static final String TABLE_LEVEL_YOUR_RATING_LAST_UPLOAD = "YOUR_RATING_LAST_UPLOAD";
	public static final String TABLE_LEVEL_NUM_RATERS = "NUM_RATERS";	
	/**
	 * TO_UPLOAD defaults to 0 in the table; getAllLevelInfoToUpload selects the rows where it is
	 * greater than 0.
	 */
	public static final String TABLE_LEVEL_TO_UPLOAD = "TO_UPLOAD";
	
	/**
	 * Table Columns for MY LEVEL
	 */
	public static final String TABLE_MYLEVEL_VERSION_ID_INTERNAL = "ID_INTERNAL";
	/**
	 * Several constants in this group share the same column text because a version table and its
	 * records table use the same names; the getConditionsSingleVersion... helpers rely on that to
	 * apply one WHERE string to both tables.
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
	/**
	 * COMPLETED_STATUS exists only in MYLEVEL_VERSION_02, comes from
	 * MyLevelVersion.completedStatus and is part of that row's hash.
	 */
	public static final String TABLE_MYLEVEL_VERSION_COMPLETED_STATUS = "COMPLETED_STATUS";
	
	/**
	 * MYLEVEL_02 is keyed by ID_INTERNAL alone; ID_UNIQUE and ID_GLOBAL are nullable and not
	 * unique there.
	 */
	public static final String TABLE_MYLEVEL_ID_UNIQUE = "ID_UNIQUE";
	public static final String TABLE_MYLEVEL_ID_GLOBAL = "ID_GLOBAL";
	public static final String TABLE_MYLEVEL_ID_INTERNAL = "ID_INTERNAL";
	public static final String TABLE_MYLEVEL_REVIEWER_MSG = "REVIEWER_MSG";
	public static final String TABLE_MYLEVEL_LABEL = "LABEL";
	/**
	 * A LEVEL_STATUS of 5 selects the rows returned by getAllMyLevelInfoToDelete and leaves them
	 * out of the two Basic listings.
	 */
	public static final String TABLE_MYLEVEL_LEVEL_STATUS = "LEVEL_STATUS";
	
	/**
	 * Table Columns for LEVEL RECORDS
	 */
	public static final String TABLE_LEVEL_RECORDS_ID_UNIQUE = "ID_UNIQUE";
	public static final String TABLE_LEVEL_RECORDS_ID_GLOBAL = "ID_GLOBAL";
	/**
	 * NUMPROG orders the parts of a level's records: part i of the array given to
	 * loadRecordLevelValues, or of the cutString result in bigInsertLevelRecords, is stored with
	 * NUMPROG i, and (ID_UNIQUE, NUMPROG) is the key.
	 */
	public static final String TABLE_LEVEL_RECORDS_NUMPROG = "NUMPROG";
	public static final String TABLE_LEVEL_RECORDS_RECORDS = "LEVEL_RECORDS";
	
	/**
	 * Table Columns for HIGH SCORE
	 */
	public static final String TABLE_HIGHSCORE_ID_UNIQUE = "ID_UNIQUE";
	/**
	 * HIGHSCORE has no key, so a level can hold any number of rows; updateHighScore clears a
	 * level's rows before it writes the list again.
	 */
	public static final String TABLE_HIGHSCORE_SCORE = "SCORE";
	public static final String TABLE_HIGHSCORE_USERNAME = "USERNAME";
	
	/** 
	 * Table Columns ALL TABLES 
	 */
	public static final String TABLE_ALL_TIMESTAMP = "TIMESTAMP";
	/**
	 * Each table created with TIMESTAMP and HASHCODE gets 0 and the text HASHCODE as defaults, so
	 * rows that createTables copies in from older tables carry those defaults until they are
	 * rewritten.
	 */
	public static final String TABLE_ALL_HASHCODE = "HASHCODE";
	
	/** 
	 * Table Columns GLOBAL_HIGHSCORE 
	 */
	public static final String TABLE_GLOBAL_HIGHSCORE_SCORE = "SCORE";
	/**
	 * GLOBAL_HIGHSCORE has no key; deleteAllGlobalHighScore removes every row and
	 * addGlobalHighScore adds one row per call.
	 */
	public static final String TABLE_GLOBAL_HIGHSCORE_USERNAME = "USERNAME";
	public static final String TABLE_GLOBAL_HIGHSCORE_LEVELS_COMPLETED = "LEVELS_COMPLETED";
	
	/** 
	 * Table Columns MODEL
	 */
	public static final String TABLE_MODEL_LABEL = "MODEL_LABEL";
	/**
	 * MODEL_NUMPROG numbers the parts of one model under a shared MODEL_LABEL; the table has no
	 * key, so a model's parts are found only by the label text.
	 */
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
	 * REVIEWER_VERSION and REVIEWER_VERSION_RECORDS have neither TIMESTAMP nor HASHCODE, which is
	 * why the reviewer loadVersionValues overloads put no such values.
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
	/**
	 * BEINTOO_PROFILE is kept as one row written from BeintooProfile's static fields; its update
	 * and delete use the clause 1=1 and so touch every row.
	 */
	public static final String TABLE_BEINTOO_PROFILE_BEINTOO_STATUS = "BEINTOO_STATUS";
	public static final String TABLE_BEINTOO_PROFILE_INITIAL_MESSAGE_STATUS = "INITIAL_MESSAGE_STATUS";
	public static final String TABLE_BEINTOO_PROFILE_COUPONS_TO_REQUEST = "COUPONS_TO_REQUEST";
	public static final String TABLE_BEINTOO_PROFILE_SCORE_TO_UPLOAD = "SCORE_TO_UPLOAD";
	public static final String TABLE_BEINTOO_PROFILE_SCORE_ACHIEVED = "SCORE_ACHIEVED";
	
	/**
	 * Table Columns for BEINTOO
	 */
	public static final String TABLE_BEINTOO_LEVEL_COMPLETED_ID_GLOBAL = "ID_GLOBAL";
	/**
	 * TIMES is kept per ID_GLOBAL through updateBeintooLevel, which updates the matching row or
	 * inserts one when none matched.
	 */
	public static final String TABLE_BEINTOO_LEVEL_COMPLETED_TIMES = "TIMES";
	
	/**
	 * Levels per INSERT ... UNION ALL statement in the bigInsertLevelAlreadyInDB methods; 45
	 * levels give three statements of 20, 20 and 5 rows.
	 */
	public static final int INSERT_ELEM_DIM = 20;
	/**
	 * ID_UNIQUE values per DELETE ... IN (...) list in the same methods; 450 levels give three
	 * deletes of 200, 200 and 50 ids.
	 */
	public static final int DELETE_ELEM_DIM = 200;
	/**
	 * The VERSIONTYPE_ values are what callers pass as the type argument and end up in the TYPE
	 * column; with (ID_INTERNAL, TYPE) as the key of MYLEVEL_VERSION_02, a level holds at most one
	 * version row per type.
	 */
	public static final int VERSIONTYPE_LAST_SAVED = 0;
	public static final int VERSIONTYPE_LAST_UPLOADED = 1;
	public static final int VERSIONTYPE_LAST_ACCEPTED = 2;
	public static final int VERSIONTYPE_TO_EVALUATE = 3;
	
	/**
	 * Matches the varchar(2000) declared for LEVEL_RECORDS and MODEL_RECORDS; loadMyLevelModel and
	 * bigInsertLevelRecords pass it to Utils.cutString to split a record string into parts.
	 */
	public static final int RECORDS_MAX_LENGTH_PER_PART = 2000;
	
	// default values database
	public static final String HASHCODE_DEFAULT = "HASHCODE";
	
	/**
	 * Number of tip columns BULLET_TIP is created with by the loop in initialize, BULLET_TIP0 to
	 * BULLET_TIP49, and the number addDefaultBulletTip fills.
	 */
	public static final int BULLET_TIP_NUM = 50;
	
    /**
     * Log tag for the warning in onUpgrade.
     */
    public static final String TAG = "HappyStoneDB_DB";
    private static final String DATABASE_NAME = "HappyStoneDB";
    /**
     * Handed to SQLiteOpenHelper; the helper's callbacks do no schema work, so table changes go
     * through createTables instead.
     */
    private static final int DATABASE_VERSION = 2;
	/**
	 * Names ending in _02 replace older tables with the same name minus the suffix; createTables
	 * copies rows from those older tables and then drops them.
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
	/**
	 * A table of one row with one integer column per tip slot.
	 */
	public static final String TABLE_NAME_BULLET_TIP = "BULLET_TIP";
	public static final String TABLE_NAME_BEINTOO_PROFILE= "BEINTOO_PROFILE";
	public static final String TABLE_NAME_BEINTOO_LEVEL_COMPLETED= "BEINTOO_LEVEL_COMPLETED";	
	
	/**
	 * Database Helper Class for DB
	 */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            // Passes the file name and schema version with a null cursor factory, the default one.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Left empty: tables are made by createTables on each open, which runs every CREATE TABLE
         * and ignores the failure when a table already exists.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        /**
         * Only logs; on a version change the existing tables are left for createTables, which
         * carries old rows into the new tables.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
        }
    }
    
    /**
     * Kept until open builds the helper with it.
     */
    private final Context mCtx;

    /**
     * mDbHelper and mDb stay null until open; isOpen checks mDb for that, while the other methods
     * use mDb directly and need open to have run.
     */
    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;
    
    /**
     * Builds every CREATE TABLE statement into the static QUERY_ fields without touching any
     * database; since the fields are static, one call serves every DB instance, and calling it
     * again rebuilds the same text.
     */
    public static void initialize(){
    	
    	// A fresh StringBuffer is made before each statement, so no field shares text with the one
    	// before.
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
        // The default matches HASHCODE_DEFAULT, so a row inserted without a hash carries that
        // marker text.
        sb.append(" HASHCODE varchar(50) default  'HASHCODE' , ");
        sb.append("	PRIMARY KEY (ID_INTERNAL) ");
        sb.append("); ");
        // Stored only once the whole statement is built; the other QUERY_ fields follow the same
        // pattern.
        QUERY_TABLE_NAME_MYLEVEL = sb.toString();
        
        sb = new StringBuffer();
        sb.append("CREATE TABLE BULLET_TIP ( ");
        
        int i;
        // Appends columns 0 to 48 with a trailing comma and then column 49 without one, giving 50
        // columns, the count in BULLET_TIP_NUM; for example getBulletTipAttrName(7) names column
        // BULLET_TIP7.
        for (i=0;i<49;i++){
        	sb.append(getBulletTipAttrName(i)+" integer default 0, "); 
        }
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
        // Key (ID_INTERNAL, TYPE): a second insert for the same level and type fails, which is why
        // updateVersion changes the existing row instead.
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
        // A version's records are stored as several rows told apart by NUMPROG, so the key adds
        // NUMPROG to the version's (ID_INTERNAL, TYPE).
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
        // PROFILE has no key and is used as one row, filled by addDefaultProfile when createTables
        // first creates the table.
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
        // Only ID_UNIQUE is the key; ID_GLOBAL is not declared unique, so a lookup by ID_GLOBAL
        // can match more than one row.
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
        // Key (ID_UNIQUE, NUMPROG): each part number appears once per level, so parts must be
        // deleted before a new set with the same numbers is inserted.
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
        // GLOBAL_HIGHSCORE keeps SCORE as bigint, wider than the integer scores of the per-level
        // HIGHSCORE table.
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
        // REVIEWER_LEVEL is keyed by ID_UNIQUE; the reviewer select, update and delete methods
        // match on that column.
        sb.append(" PRIMARY KEY (ID_UNIQUE) ");
        sb.append("); ");
        QUERY_TABLE_NAME_REVIEWER_LEVEL = sb.toString();

        sb = new StringBuffer();
        sb.append("CREATE TABLE REVIEWER_VERSION ( ");
        sb.append(" ID_UNIQUE integer not null, ");
        sb.append(" DATA bigint, ");
        sb.append(" TYPE integer, ");
        sb.append(" NUM_VERSION integer , ");
        // Same (level, TYPE) key shape as MYLEVEL_VERSION_02, but on ID_UNIQUE instead of
        // ID_INTERNAL.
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
        // LEVEL_MODEL_02 has no key: a model is the set of rows that share MODEL_LABEL, one row
        // per part.
        sb.append("CREATE TABLE LEVEL_MODEL_02 ( ");
        sb.append(" MODEL_LABEL varchar(25), ");
        sb.append(" MODEL_NUMPROG integer, ");
        sb.append(" TIMESTAMP bigint default 0, ");
        sb.append(" HASHCODE varchar(50) default  'HASHCODE' , ");
        sb.append(" MODEL_RECORDS varchar(2000) ");
        sb.append("); ");
        QUERY_TABLE_NAME_MODEL = sb.toString();
     
        sb = new StringBuffer();
        // BEINTOO_PROFILE has no key and is seeded with one row by addDefaultBeintooProfile.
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
        // No key here either; updateBeintooLevel keeps one row per ID_GLOBAL by updating before it
        // inserts.
        sb.append("CREATE TABLE BEINTOO_LEVEL_COMPLETED ( ");
        sb.append(" ID_GLOBAL int, ");
        sb.append(" TIMES int ");
        sb.append("); ");
        QUERY_TABLE_NAME_BEINTOO_LEVEL_COMPLETED = sb.toString();
    }
    
    /**
     * Builds a tip column name by appending the slot number, so 0 gives BULLET_TIP0; initialize,
     * addDefaultBulletTip and loadBulletTipValues all name columns through it, which keeps them in
     * step.
     */
    public static String getBulletTipAttrName(int i){
    	return "BULLET_TIP"+i;
    }
        
    /**
     * Only stores the context; nothing reaches the database until open.
     */
    public DB(Context ctx) {
        this.mCtx = ctx;
    }
    
    /**
     * Each block begins with a CREATE TABLE; when that table exists, execSQL throws SQLException
     * and the rest of the block, including any copy or default row, is skipped. Copies from older
     * tables and default rows therefore happen only in the run that creates the table, which keeps
     * the single-row tables at one row. Blocks are independent, so a failure in one does not stop
     * the next.
     */
    public void createTables(){
    	
    	/***** MYLEVEL *****/
    	try {
        	// When the older MYLEVEL table is absent, the copy below throws after MYLEVEL_02 was
        	// created, and the catch leaves the new empty table in place.
        	mDb.execSQL(QUERY_TABLE_NAME_MYLEVEL);
        	
        	// Copies only the columns the older table had; TIMESTAMP and HASHCODE take their
        	// defaults.
        	String query = " INSERT INTO MYLEVEL_02 (ID_INTERNAL,LABEL,ID_GLOBAL,ID_UNIQUE,VERSION_COUNTER,LEVEL_STATUS,REVIEWER_MSG) "+
            		"   SELECT ID_INTERNAL,LABEL,ID_GLOBAL,ID_UNIQUE,VERSION_COUNTER,LEVEL_STATUS,REVIEWER_MSG FROM MYLEVEL ";
        	executeQuery(query);
        	
        	// The older table is dropped only after the copy has run without throwing.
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

        	// The copy has its own try so TO_UPDATE can record whether rows were carried over from
        	// LEVEL: true after a copy and drop, false when the copy fails, as when LEVEL does not
        	// exist. When LEVEL_02 already exists neither assignment runs and TO_UPDATE keeps its
        	// value.
        	try {
            	String query = " INSERT INTO LEVEL_02 (ID_GLOBAL,ID_UNIQUE,AUTHOR,AVG_RATING,NUM_RATERS,YOUR_RATING,"+
            			"YOUR_RATING_LAST_UPLOAD,YOURSCORE,TO_UPLOAD,NUM_VERSION,LASTCHANGE,PLAYED) "+
                		"   SELECT ID_GLOBAL,ID_UNIQUE,AUTHOR,AVG_RATING,NUM_RATERS,YOUR_RATING,"+
                		"YOUR_RATING_LAST_UPLOAD,YOURSCORE,TO_UPLOAD,NUM_VERSION,LASTCHANGE,PLAYED FROM LEVEL ";
            	executeQuery(query);
            	
            	query = " DROP TABLE LEVEL ";
            	executeQuery(query);
            	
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
        	// HIGHSCORE, GLOBAL_HIGHSCORE and the three reviewer tables have no older table to
        	// copy from, so their blocks only create them.
        	mDb.execSQL(QUERY_TABLE_NAME_HIGHSCORE);
		} catch (SQLException e) {
			e.printStackTrace();
		}
        
        
        try {
        	mDb.execSQL(QUERY_TABLE_NAME_PROFILE);
        	// The default row is added only right after PROFILE is created, so later opens do not
        	// add another.
        	this.addDefaultProfile();
		} catch (SQLException e) {
			e.printStackTrace();
		}
        
        try {
        	mDb.execSQL(QUERY_TABLE_NAME_PROFILE_ADDONS);
        	// Same pattern: one default addons row, written in the run that creates the table.
        	this.addDefaultProfileAddons();
		} catch (SQLException e) {
			e.printStackTrace();
		}
        
        try {
        	mDb.execSQL(QUERY_TABLE_BULLET_TIP);
        	// Seeds the single BULLET_TIP row with zeros when the table is first created.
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
        	// Seeds the single LEVEL_FILTER row with defaults when the table is first created.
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
        	// The model parts are copied without TIMESTAMP and HASHCODE, which take their
        	// defaults.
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
        
        	// A failed copy from LEVEL_RECORDS is dropped by this inner catch without printing,
        	// unlike the other blocks.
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
        	// Copies record parts of the editor's versions from the older table in the same way as
        	// the blocks above.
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
        	// The default row reads ANDROID_ID through SystemInfo.context, so that static context
        	// has to be set before the first open.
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
        // A new helper is made on each open; getWritableDatabase opens or creates the file named
        // by DATABASE_NAME.
        mDbHelper = new DatabaseHelper(mCtx);
        mDb = mDbHelper.getWritableDatabase();
        try{
    		// createTables catches SQLException table by table; this outer catch covers an
    		// SQLException that escapes those, so open returns this either way.
    		createTables();
    	}catch(SQLException e){
    		e.printStackTrace();
    	}
        return this;
    }
    
    /**
     * Closes the database.
     */
    public void close() {
    		// Closes the database before the helper; afterwards isOpen reports false and the other
    		// methods need a new open.
    		mDb.close();
    		mDbHelper.close();
    }
    
    public boolean isOpen(){
    	boolean result;
    	   	 
    	 // A null mDb means open has not run, so the result is false rather than a null
    	 // dereference.
    	 if (mDb == null)
    		 result = false;
    	 else result = mDb.isOpen();
    	
    	 return result;
    }
    

    /******************Beintoo********************/
    
	//inserts a default row into BEINTOO_PROFILE
	public long addDefaultBeintooProfile (){
		
		// Seeds the one BEINTOO_PROFILE row with zero counters and the status constants from
		// BeintooProfile; GUID is the device's ANDROID_ID read through SystemInfo.context rather
		// than mCtx.
		ContentValues initialValues = new ContentValues();
		
		initialValues.put("BEINTOO_STATUS", BeintooProfile.STATUS_DISABLED);		
		initialValues.put("SCORE_TO_UPLOAD", 0);
		initialValues.put("COUPONS_TO_REQUEST", 0);
		initialValues.put("INITIAL_MESSAGE_STATUS", BeintooProfile.INITIAL_MESSAGE_TO_ASK);
		initialValues.put("SCORE_ACHIEVED", 0);
		initialValues.put("GUID", Settings.Secure.getString(SystemInfo.context.getContentResolver(),
				Settings.Secure.ANDROID_ID));
		

		// Returns the new row id, or -1 when the insert fails.
		return mDb.insert("BEINTOO_PROFILE", null, initialValues);
	}

	public long addBeintooProfile (){
		
		// Writes the current static BeintooProfile values as a new row; after deleteBeintooProfile
		// this replaces the single row, otherwise a second row is added.
		ContentValues initialValues = loadBeintooProfileValues();

		return mDb.insert("BEINTOO_PROFILE", null, initialValues);

	}
	
	public boolean deleteBeintooProfile(){	 
	     // The clause 1=1 matches every row, so the call empties the table; it returns true when
	     // at least one row was removed.
	     return mDb.delete("BEINTOO_PROFILE", "1=1", null)>0;
	}
    

	/**
	 * Update Beintoo Profile
	 */
	public boolean updateBeintooProfile() {
		ContentValues values = loadBeintooProfileValues();
		// Overwrites every row with the static values; returns false when the table has no row,
		// for example right after deleteBeintooProfile.
		return mDb.update("BEINTOO_PROFILE", values, "1=1", null) > 0;
	}

	/**
	 * 
	 * Load Beintoo Profile Custom Variables value into ContentValues
	 * 
	 * @return ContentValues
	 */
	private ContentValues loadBeintooProfileValues() {

		// Reads BeintooProfile's static fields at call time, couponsAlreadyWon going into
		// COUPONS_TO_REQUEST.
		ContentValues values = new ContentValues();

		values.put("BEINTOO_STATUS", BeintooProfile.beintooStatus);
		values.put("SCORE_TO_UPLOAD", BeintooProfile.scoreToUpload);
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

		// Returns an open cursor over every row; the caller has to close it.
		return mDb.query("BEINTOO_PROFILE", null, null, null, null, null, null);
	}
	
	/**
	 * Add one the completed level
	 */
	private long addBeintooLevel(int id_global, int times) {
		// Only reached from updateBeintooLevel when no row for this ID_GLOBAL exists.
		ContentValues values = loadBeintooLevelValues(id_global, times);
		return mDb.insert("BEINTOO_LEVEL_COMPLETED", null, values);
	}
	
	/**
	 * Update Beintoo Level in Database, adding it when no row was updated
	 */
	public long updateBeintooLevel(int id_global, int times) {
		ContentValues values = loadBeintooLevelValues(id_global, times);
		String conditions = getConditionsBeintooLevel(id_global);
		// res is the number of rows updated, or, when none matched, the row id from the insert, -1
		// if that fails. For id_global 12 with no row yet, the update returns 0 and a row (12,
		// times) is inserted.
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
		// Removes every row for the ID_GLOBAL; true when at least one went.
		return mDb.delete("BEINTOO_LEVEL_COMPLETED", conditions, null) > 0;
	}
	
	/**
	 * Get Beintoo Level 
	 */
	public Cursor getBeintooLevel(int id_global) {
		// Cursor over the rows for one ID_GLOBAL; the caller closes it.
		return mDb.query("BEINTOO_LEVEL_COMPLETED", null, getConditionsBeintooLevel(id_global), null, null, null, null);
	}
	
	/**
	 * 
	 * Get All Beintoo Level 
	 * 
	 * @return Cursor
	 */
	public Cursor getAllPersonalBeintooLevel() {

		// Cursor over every completed-level row; the caller closes it.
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
		// Splices the number straight into the text: id_global 7 gives ID_GLOBAL=7, and an int
		// needs no quoting.
		conditions.append(TABLE_BEINTOO_LEVEL_COMPLETED_ID_GLOBAL+"="+id_global);
	
		return conditions.toString();
	}
	
	/**
	 * Add one new default tip bullet
	 */
	public long addDefaultBulletTip() {
		ContentValues values = new ContentValues();

		// The default row sets BULLET_TIP_NUM tip columns to 0. Later updates write only
		// BulletTip.tips.length columns, so any column past that count keeps its value.
		for (int i = 0; i < BULLET_TIP_NUM; i++) {
			values.put(getBulletTipAttrName(i), 0);
		}

		// Returns the new row id, or -1 when the insert fails.
		return mDb.insert("BULLET_TIP", null, values);
	}

	/**
	 * Update Bullet Tip in Database
	 */
	public boolean updateBulletTip() {
		ContentValues values = loadBulletTipValues();
		// Writes the static tip values into every BULLET_TIP row; false when no row exists.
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

		// One column per entry of BulletTip.tips, named by getBulletTipAttrName, holding
		// BulletTip.getTip(i).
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

		// Cursor over the tip row; the caller closes it.
		return mDb.query("BULLET_TIP", null, null, null, null, null, null);
	}
	
	/**
	 * Insert a new level into the database.
	 */
	public long addLevel(MyLevelInfo level) {
		ContentValues values = loadLevelValues(level);
		// MyLevelInfo goes to MYLEVEL_02 only, its versions are written by addVersion. The result
		// is the row id, or -1, for example when ID_INTERNAL already exists.
		return mDb.insert("MYLEVEL_02", null, values);
	}
	
	/**
	 * Insert a new level into the database.
	 */
	public boolean addLevel(LevelInfo level, String[] level_records) {
		ContentValues values = loadLevelValues(level);
		// The level row is inserted first and its records only when that worked; -1 from insert,
		// as on a duplicate ID_UNIQUE, ends with false and no records.
		boolean ok = (mDb.insert("LEVEL_02", null, values) > 0 ? true : false);

		if (ok) {
			ContentValues[] valuesRecords = loadRecordLevelValues(level, level_records);
			// Records are written one part per row; the loop stops at the first failed insert and
			// returns false, and parts already written stay, since no transaction wraps these
			// inserts.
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
		// Returns the new row id, or -1 on a duplicate ID_UNIQUE or other failure.
		return mDb.insert("REVIEWER_LEVEL", null, values);
	}

	/**
	 * Add a new version level into the database.
	 */
	public boolean addVersion(MyLevelInfo level, MyLevelVersion version, int type, String[] level_records) {
		// Writes the version row first, then one MYLEVEL_VERSION_RECORDS_02 row per element of
		// level_records with NUMPROG equal to its index, stopping at the first failure. An empty
		// level_records writes only the version row and returns true.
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
		// Same two-step write for the reviewer tables, whose rows carry no timestamp or hash.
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
		// Appends one HIGHSCORE row; the table has no key, so repeated calls add duplicates.
		ContentValues values = loadHighScoresValues(sub_level_info, world_high_score);
		return mDb.insert("HIGHSCORE", null, values);
	}

	/**
	 * Add default profile into database
	 */
	public long addDefaultProfile() {

		// Seeds the one PROFILE row with empty username and email, Music.MUSIC_OFF for sound and 0
		// for the three sync dates.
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
		// The ANDROID_ID lookup goes through SystemInfo.context; if anything there throws, the row
		// is still inserted with an empty ANDROID_ID.
		try	{
			values.put("ANDROID_ID", Settings.Secure.getString(SystemInfo.context.getContentResolver(),Settings.Secure.ANDROID_ID));
		}
		catch (Exception e) {
			e.printStackTrace();
			values.put("ANDROID_ID","");
		}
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
		// Inserts the current UserProfile values as a new row; without deleteProfile first, this
		// adds a second profile row.
		ContentValues values = loadProfileValues();
		return mDb.insert("PROFILE", null, values);
	}
	
	/**
	 * Add Profile Addons
	 */
	public long addProfileAddons() {
		// Inserts the addons row from UserProfile; columns loadProfileValuesAddons does not set
		// take their default 0.
		ContentValues values = loadProfileValuesAddons();
		return mDb.insert("PROFILE_ADDONS_02", null, values);
	}
	
	/**
	 * Delete all Profile Addons
	 */
	public boolean deleteProfileAddons() {
		// Empties the table through 1=1; true when at least one row was removed.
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
		// Rewrites the three columns from loadProfileValuesAddons in every row; false when the
		// table is empty.
		return mDb.update("PROFILE_ADDONS_02", values, "1=1", null) > 0;
	}

	/**
	 * 
	 * Load profile addons Custom Variables value into ContentValues
	 * 
	 * @return ContentValues
	 */
	private ContentValues loadProfileValuesAddons() {

		// Writes only VALUE_1, VALUE_2 and ANDROID_ID, so updateProfileAddons leaves VALUE_3 to
		// VALUE_6 as they are.
		ContentValues values = new ContentValues();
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

		// Cursor over the addons rows; the caller closes it.
		return mDb.query("PROFILE_ADDONS_02", null, null, null, null, null, null);
	}

	/**
	 * Add default level filter
	 */
	public long addDefaultLevelFilter() {
		// Seeds the one LEVEL_FILTER row with LevelFilter's default bounds and each of the four
		// criteria set to LevelFilter.DISABLED.
		ContentValues values = new ContentValues();
		values.put("FROM_ID", LevelFilter.DEFAULT_ID_FROM_INT);
		values.put("TO_ID", LevelFilter.DEFAULT_ID_TO_INT);
		values.put("FROM_AUTHOR", LevelFilter.DEFAULT_STRING);
		values.put("TO_AUTHOR", LevelFilter.DEFAULT_STRING);
		values.put("FROM_RATING", LevelFilter.DEFAULT_FROM_INT);
		values.put("TO_RATING", LevelFilter.DEFAULT_TO_INT);
		values.put("FROM_SCORE", LevelFilter.DEFAULT_FROM_INT);
		values.put("TO_SCORE", LevelFilter.DEFAULT_TO_INT);
		values.put("ID_ENABLED", LevelFilter.DISABLED);
		values.put("AUTHOR_ENABLED", LevelFilter.DISABLED);
		values.put("SCORE_ENABLED", LevelFilter.DISABLED);
		values.put("RATING_ENABLED", LevelFilter.DISABLED);

		return mDb.insert("LEVEL_FILTER", null, values);
	}

	/**
	 * Add Level Filter
	 */
	public long addLevelFilter() {
		// Inserts the current LevelFilter values as a new row; deleteLevelFilter first keeps the
		// table at one row.
		ContentValues values = loadLevelFilterValues();
		return mDb.insert("LEVEL_FILTER", null, values);
	}

	/**
	 * Add Global High Score
	 */
	public long addGlobalHighScore(GlobalHighscoreManager.GlobalHighscore global_highscore) {
		ContentValues values = loadGlobalHighscoreValues(global_highscore);
		// Appends one row; deleteAllGlobalHighScore is the only removal, so a full refresh deletes
		// first.
		return mDb.insert("GLOBAL_HIGHSCORE", null, values);
	}

	/**
	 * Add Level Model
	 */
	public boolean addModel(MyLevelModel model) {
		// Inserts the model's parts in NUMPROG order; ok becomes false at the first failed insert,
		// and it stays false when loadMyLevelModel yields no parts, since the loop never runs.
		ContentValues[] values = loadMyLevelModel(model);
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
		// Removes the MYLEVEL_02 row only; its versions are removed by deleteAllVersion.
		String conditions = getConditionsLevel(level);
		return mDb.delete("MYLEVEL_02", conditions, null) > 0;
	}
	
	/**
	 * Delete all informations about current level
	 */
	public boolean deleteLevel(LevelInfo level) {
		// Record parts are removed only when the level row was; the result is true only when both
		// deletes removed rows, so a level with no stored parts reports false although its row is
		// gone.
		String conditions = getConditionsLevel(level);
		boolean ok = (mDb.delete("LEVEL_02", conditions, null) > 0 ? true : false); 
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
		// Removes the REVIEWER_LEVEL row only; versions go through
		// deleteAllVersion(ReviewerLevelInfo).
		String conditions = getConditionsLevel(level);
		return mDb.delete("REVIEWER_LEVEL", conditions, null) > 0;
	}
	
	/**
	 * Delete one version
	 */
	public boolean deleteVersion(MyLevelInfo level, MyLevelVersion version, int type) {
		// The WHERE text uses ID_INTERNAL and NUM_VERSION, columns both version tables have, so
		// one string removes the version row and then its record parts.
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
		// Removes every version and part for the level's ID_INTERNAL, whatever its TYPE; parts are
		// deleted only when at least one version row was.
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
		// Same as the editor overload, keyed by ID_UNIQUE and NUM_VERSION.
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
		// Removes all reviewer versions and parts of the level by ID_UNIQUE, parts only after
		// versions.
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
		// Removes every HIGHSCORE row with the level's ID_UNIQUE.
		String conditions = getConditionsAllHighscores(level);
		return mDb.delete("HIGHSCORE", conditions, null) > 0;
	}

	/**
	 * Delete current profile
	 */
	public boolean deleteProfile() {
		// Empties PROFILE through 1=1.
		return mDb.delete("PROFILE", "1=1", null) > 0;
	}

	/**
	 * Delete level filter
	 */
	public boolean deleteLevelFilter() {
		// Empties LEVEL_FILTER through 1=1.
		return mDb.delete("LEVEL_FILTER", "1=1", null) > 0;
	}

	/**
	 * Delete all global high scores into database
	 */
	public boolean deleteAllGlobalHighScore() {
		// Empties GLOBAL_HIGHSCORE through 1=1.
		return mDb.delete("GLOBAL_HIGHSCORE", "1=1", null) > 0;
	}

	/**
	 * Update Level in Database
	 */
	public boolean updateLevel(MyLevelInfo level) {
		// Rewrites the row with a fresh TIMESTAMP and HASHCODE; a null reviewerMsg leaves the
		// stored REVIEWER_MSG as it is, since loadLevelValues omits it then.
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
		
		// Parts are replaced only when the row update matched and a non-empty array is given, so a
		// null or empty level_records keeps the stored parts. The delete must remove at least one
		// part before new parts are inserted, and the insert results do not change the returned
		// value.
		if (ok && level_records != null && level_records.length > 0) {
			conditions = getConditionsLevelRecords(level);
			ok = (mDb.delete("LEVEL_RECORDS_02", conditions, null) > 0 ? true : false); 
			if (ok) {
				ContentValues[] valuesRecords = loadRecordLevelValues(level, level_records);
				for (int i=0;i<valuesRecords.length;i++) {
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
		// Matches the version by ID_INTERNAL and TYPE, not by number, so the row of that type
		// takes on the new version number; the same condition picks the old parts to replace.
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
		// Reviewer counterpart, matched by ID_UNIQUE and TYPE, with the same rules on when parts
		// are replaced.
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
		// Clears every row for the level's ID_UNIQUE, then adds one per entry in worldScores; a
		// null worldScores leaves the level with none and still returns true. An exception from an
		// insert ends with false and keeps the entries already added.
		deleteHighScore(level);
		if (level.worldScores != null) {
			for (int i = 0; i < level.worldScores.length; i++) {
				try {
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
		// Rewrites every PROFILE row from UserProfile; false when the table is empty.
		ContentValues values = loadProfileValues();
		return mDb.update("PROFILE", values, "1=1", null) > 0;
	}
	
	/**
	 * Update Level Filter
	 */
	public boolean updateLevelFilter() {
		// Rewrites every LEVEL_FILTER row from LevelFilter; false when the table is empty.
		ContentValues values = loadLevelFilterValues();
		return mDb.update("LEVEL_FILTER", values, "1=1", null) > 0;
	}

	/**
	 * Update Level Model
	 */
	public boolean updateModel(MyLevelModel model) {
		// Deletes every part stored under the model's label, then writes the new parts. When no
		// part was stored yet, the delete removes nothing, ok is false and nothing is inserted, so
		// a model has to be added with addModel first.
		ContentValues[] values = loadMyLevelModel(model);
		String conditions = getConditionsModel(model);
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
		// Cursor over every MYLEVEL_02 row; the caller closes it.
		return mDb.query("MYLEVEL_02", null, null, null, null, null, null);
	}
	
	/**
	 * Return a Cursor over the list of all MyLevel in the database to delete
	 * 
	 * @return Cursor over all Level
	 */
	public Cursor getAllMyLevelInfoToDelete() {
		// Selects rows whose LEVEL_STATUS is 5. The two Basic queries use <> 5, and in SQL a NULL
		// LEVEL_STATUS is neither equal nor unequal to 5, so such rows appear in none of the
		// three.
		return mDb.query("MYLEVEL_02", null, TABLE_MYLEVEL_LEVEL_STATUS + " = " + 5, null, null, null, null);
	}
	
	/**
	 * Return a Cursor over the list of all MyLevels basic informations
	 * 
	 * @return Cursor over all Level
	 */
	public Cursor getAllMyLevelInfoBasic() {
		// Only ID_INTERNAL and LABEL, sorted by LABEL ascending.
		return mDb.query("MYLEVEL_02", new String[] { "ID_INTERNAL", "LABEL" }, TABLE_MYLEVEL_LEVEL_STATUS + " <> " + 5, null, null, null, TABLE_MYLEVEL_LABEL + " ASC ");
	}
	
	/**
	 * Return a Cursor over the list of all MyLevel basic informations
	 * 
	 * @return Cursor over all Level
	 */
	public Cursor getAllMyLevelInfoBasicReviewer() {
		// Same filter, returning ID_INTERNAL and ID_GLOBAL sorted by ID_GLOBAL.
		return mDb.query("MYLEVEL_02", new String[] { "ID_INTERNAL", "ID_GLOBAL" }, TABLE_MYLEVEL_LEVEL_STATUS + " <> " + 5, null, null, null, TABLE_MYLEVEL_ID_GLOBAL + " ASC ");
	}
	
	/**
	 * Return a Cursor over all informations about level level
	 * 
	 * @return Cursor over all informations about current level
	 */
	public Cursor getLevelInfo(MyLevelInfo level) {
		// Matches by ID_INTERNAL, the key, so at most one row.
		String conditions = getConditionsLevel(level);
		return mDb.query("MYLEVEL_02", null, conditions, null, null, null, null);
	}

	/**
	 * Return a Cursor over all informations about this level
	 * 
	 * @return Cursor over all informations about this level
	 */
	public Cursor getMyLevelInfo(int id_internal) {
		// Same lookup as getLevelInfo(MyLevelInfo) from a bare ID_INTERNAL.
		String conditions = getConditionsMyLevel(id_internal);
		return mDb.query("MYLEVEL_02", null, conditions, null, null, null, null);
	}

	/**
	 * Return a Cursor over all informations about this level
	 * 
	 * @return Cursor over all informations about this level
	 */
	public Cursor getMyLevelInfoIdUnique(int id_unique) {
		// ID_UNIQUE has no key in MYLEVEL_02, so more than one row can match.
		String conditions = getConditionsMyLevelId_Unique(id_unique);
		return mDb.query("MYLEVEL_02", null, conditions, null, null, null, null);
	}
	
	/**
	 * Return a Cursor over all informations about this model
	 * 
	 * @return Cursor over all informations about this model
	 */
	public Cursor getModel(String label) {
		// Returns every part of the model with this label in no guaranteed order; a reader sorts
		// by MODEL_NUMPROG to rebuild the records.
		String conditions = getConditionsModel(label);
		return mDb.query("LEVEL_MODEL_02", null, conditions, null, null, null, null);
	}
	
	/**
	 * Return a Cursor over the list of all Level in the database
	 * 
	 * @return Cursor over all Level
	 */
	public Cursor getAllReviewerLevelInfo() {
		// Cursor over every REVIEWER_LEVEL row; the caller closes it.
		return mDb.query("REVIEWER_LEVEL", null, null, null, null, null, null);
	}
	
	/**
	 * Return a Cursor over all informations about level level
	 * 
	 * @return Cursor over all informations about current level
	 */
	public Cursor getLevelInfo(ReviewerLevelInfo level) {
		// Matches by ID_UNIQUE, the key, so at most one row.
		String conditions = getConditionsLevel(level);
		return mDb.query("REVIEWER_LEVEL", null, conditions, null, null, null, null);
	}

	/**
	 * Return a Cursor over the list of all Level in the database
	 * 
	 * @return Cursor over all Level
	 */
	public Cursor getAllLevelInfo() {
		// Cursor over every LEVEL_02 row; the caller closes it.
		return mDb.query("LEVEL_02", null, null, null, null, null, null);
	}
	
	/**
	 * Return a Cursor over all levels to upload
	 * 
	 * @return Cursor over all Level
	 */
	public Cursor getAllLevelInfoToUpload() {
		// Rows with TO_UPLOAD above 0, the flag loadLevelValues copies from LevelInfo.toUpload.
		return mDb.query("LEVEL_02", null, TABLE_LEVEL_TO_UPLOAD+" > 0 ", null, null, null, null);
	}
	
	/**
	 * Return the number of Levels in the database
	 * 
	 * @return number of Levels
	 */
	public int getTotalNumLevelInfo() {
		// Counts rows by reading one column of each; the cursor is closed here, unlike the Cursor
		// getters whose callers close them.
		Cursor c = mDb.query("LEVEL_02", new String[]{"ID_GLOBAL"}, null, null, null, null, null);
		int size = c.getCount();
		c.close();
		return size;
	}


	// Queries that read level, version, record, highscore and profile data, and the
	// helpers that build the content values and hash strings used when storing that data.
	
	public int[] getTotalHighscore(){
		// Sums YOURSCORE over rows where it is above 0 and counts those rows; scores 100, 0 and
		// 250 give [350, 2], and an empty table gives [0, 0].
		Cursor c = mDb.query("LEVEL_02", new String[]{"YOURSCORE"}, null, null, null, null, null);
		int size = c.getCount();
		// [0] = total score, [1] = number of levels done
		int[] toReturn = new int[]{0, 0};
		if(size > 0){
			c.moveToFirst();
			for(int i = 0; i < size; i++){
				int yourscore = c.getInt(c.getColumnIndex("YOURSCORE"));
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
	 * For each row with ID_GLOBAL from from to to, both included, divides YOURSCORE by HIGHSCORE
	 * as floats and passes five times that ratio to LevelInfo.getScoreStars; a score of 50000
	 * against a highscore of 100000 passes 2.5. The result is the sum over the rows.
	 */
	public float getTotalStars(int from, int to){
		Cursor c = mDb.query("LEVEL_02", new String[]{"YOURSCORE", 
				"HIGHSCORE"}, 
				TABLE_LEVEL_ID_GLOBAL + " >= " + from + " AND "
				+ TABLE_LEVEL_ID_GLOBAL + " <= " + to, null, null, null, null);
		int size = c.getCount();
		float totalStars = 0;
		if(size > 0){
			c.moveToFirst();
			for(int i = 0; i < size; i++){
				float myScore = c.getInt(c.getColumnIndex("YOURSCORE"));
				float highscore = c.getInt(c.getColumnIndex("HIGHSCORE"));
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
	 * Same ratio and getScoreStars call as getTotalStars, kept per ID_GLOBAL; a later row with the
	 * same ID_GLOBAL replaces the earlier entry.
	 */
	public HashMap<Integer, Float> getIdGlobalStars(int from, int to){
		Cursor c = mDb.query("LEVEL_02", new String[]{"ID_GLOBAL", "YOURSCORE", 
				"HIGHSCORE"}, 
				TABLE_LEVEL_ID_GLOBAL + " >= " + from + " AND "
				+ TABLE_LEVEL_ID_GLOBAL + " <= " + to, null, null, null, null);
		int size = c.getCount();
		HashMap<Integer, Float> map = new HashMap<Integer, Float>();
		if(size > 0){
			c.moveToFirst();
			for(int i = 0; i < size; i++){
				int id_global = c.getInt(c.getColumnIndex("ID_GLOBAL"));
				float myScore = c.getInt(c.getColumnIndex("YOURSCORE"));
				float highscore = c.getInt(c.getColumnIndex("HIGHSCORE"));
				float ratio = myScore/highscore;
				float stars = LevelInfo.getScoreStars(ratio * 5);
				map.put(id_global, stars);
				c.moveToNext();
			}
		}
		c.close();
		return map;
	}
	
	public HashMap<Integer, Boolean> getIdGlobalLocked(int from, int to){
		// the level before "from" is read too, to know whether it was completed
		Cursor c = mDb.query("LEVEL_02", new String[]{"ID_GLOBAL", "YOURSCORE", 
				"AUTHOR"}, 
				TABLE_LEVEL_ID_GLOBAL + " >= " + (from - 1) + " AND "
				+ TABLE_LEVEL_ID_GLOBAL + " <= " + to, null, null, null, TABLE_LEVEL_ID_GLOBAL +" ASC ");
		// Rows are copied into three parallel arrays, ordered by ID_GLOBAL, so each level can be
		// compared with the row before it once the cursor is closed.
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
		// When from is 1 the extra row would have ID_GLOBAL 0, so evaluation starts at index 0;
		// otherwise index 0 is the row before the range and is only read.
		int startCompare = 1;
		if(from == 1){
			startCompare = 0;
		}
		
		// A level is unlocked (false) in reviewer mode, when its ID_GLOBAL is 1 or less, when its
		// score is above 0, when the current user wrote it and the username-sent flag is
		// USERNAME_SENT, or when the previous row's score is above 0; otherwise it is locked
		// (true). For from 5 to 7 with scores 10, 0, 0, 20 on levels 4 to 7, level 5 is unlocked,
		// 6 locked and 7 unlocked.
		for(int i = startCompare; i < size; i++){
			if(GameHandler.WITH_REVIEWER){
				map.put(listIdGlobal[i], false);
			}
			else{
				if(listIdGlobal[i] <= 1){
					map.put(listIdGlobal[i], false);
				}
				else{
					if(listYourScore[i] > 0){
						map.put(listIdGlobal[i], false);
					}
					else{
						// AUTHOR is compared to the username as exact text, so a trailing space
						// makes them differ.
						if(listAuthor[i].equals(UserProfile.getUsername()) && 
								UserProfile.getUsernameSent() == UserProfile.USERNAME_SENT){
							map.put(listIdGlobal[i], false);
						}
						else{
							// The previous row is the previous ID_GLOBAL only when the stored IDs
							// in the range have no gaps.
							if(listYourScore[i - 1] > 0){
								map.put(listIdGlobal[i], false);
							}
							else{
								map.put(listIdGlobal[i], true);
							}
						}
					}
				}
			}
		}
		return map;
	}
	
	/**
	 * Returns every row of the named table, the name going into the query as given; the caller
	 * closes the cursor.
	 */
	public Cursor getAllFromTable(String table){
		return mDb.query(table, null, null, null, null, null, null);
	}
	
	/**
	 * Matches by ID_UNIQUE, the key of LEVEL_02.
	 */
	public Cursor getLevelInfo(LevelInfo level){
		String conditions = getConditionsLevel(level);
		return mDb.query("LEVEL_02", null,
				conditions, null,
				null, null, null);
	}
	
	/**
	 * Matches by ID_GLOBAL, which is not the key of LEVEL_02, so several rows can come back.
	 */
	public Cursor getLevelInfo(int id_global){
		String conditions = getConditionsLevel(id_global);
		return mDb.query("LEVEL_02", null,
				conditions, null,
				null, null, null);
	}
	
	/**
	 * All record parts of the level in no guaranteed order; NUMPROG gives their order.
	 */
	public Cursor getLevelRecordsInfo(LevelInfo level){
		String conditions = getConditionsLevelRecords(level);
		return mDb.query("LEVEL_RECORDS_02", null,
				conditions, null,
				null, null, null);
	}
	
	/**
	 * Version row of one TYPE for the level; getLevelVersionRecordsByType reads its parts with the
	 * same condition.
	 */
	public Cursor getLevelVersionByType(MyLevelInfo level, int type){
		String conditions = getConditionsSingleVersionByType(level, type);
		return mDb.query("MYLEVEL_VERSION_02", null,
				conditions, null,
				null, null, null);
	}
	
	/**
	 * Parts of the version of one TYPE, to be ordered by NUMPROG.
	 */
	public Cursor getLevelVersionRecordsByType(MyLevelInfo level, int type){
		String conditions = getConditionsSingleVersionByType(level, type);
		return mDb.query("MYLEVEL_VERSION_RECORDS_02", null,
				conditions, null,
				null, null, null);
	}
	
	/**
	 * Reviewer version row matched by ID_UNIQUE and NUM_VERSION.
	 */
	public Cursor getLevelVersionByNumVersion(ReviewerLevelInfo level, ReviewerVersion version){
		String conditions = getConditionsSingleVersionByNumVersion(level, version);
		return mDb.query("REVIEWER_VERSION", null,
				conditions, null,
				null, null, null);
	}
	
	/**
	 * Reviewer parts matched by ID_UNIQUE and TYPE.
	 */
	public Cursor getLevelVersionRecordsByType(ReviewerLevelInfo level, int type){
		String conditions = getConditionsSingleVersionByType(level, type);
		return mDb.query("REVIEWER_VERSION_RECORDS", null,
				conditions, null,
				null, null, null);
	}
	
	/**
	 * Editor version matched by ID_INTERNAL and NUM_VERSION rather than TYPE.
	 */
	public Cursor getLevelVersionByNumVersion(MyLevelInfo level, MyLevelVersion version){
		String conditions = getConditionsSingleVersionByNumVersion(level, version);
		return mDb.query("MYLEVEL_VERSION_02", null,
				conditions, null,
				null, null, null);
	}
	
	/**
	 * Parts of the editor version with that number, whatever their TYPE.
	 */
	public Cursor getLevelVersionRecordsByNumVersion(MyLevelInfo level, MyLevelVersion version){
		String conditions = getConditionsSingleVersionByNumVersion(level, version);
		return mDb.query("MYLEVEL_VERSION_RECORDS_02", null,
				conditions, null,
				null, null, null);
	}
	
	/**
	 * Reviewer parts of the version with that number.
	 */
	public Cursor getLevelVersionRecordsByNumVersion(ReviewerLevelInfo level, ReviewerVersion version){
		String conditions = getConditionsSingleVersionByNumVersion(level, version);
		return mDb.query("REVIEWER_VERSION_RECORDS", null,
				conditions, null,
				null, null, null);
	}
	
	/**
	 * Reviewer version row of one TYPE.
	 */
	public Cursor getLevelVersionByType(ReviewerLevelInfo level, int type){
		String conditions = getConditionsSingleVersionByType(level, type);
		return mDb.query("REVIEWER_VERSION", null,
				conditions, null,
				null, null, null);
	}
	
	/**
	 * Every HIGHSCORE row for the level's ID_UNIQUE.
	 */
	public Cursor getLevelHighScores(LevelInfo level){
		String conditions = getConditionsAllHighscores(level);
		return mDb.query("HIGHSCORE", null,
				conditions, null,
				null, null, null);
	}
	
	/**
	 * Every part of every model; rows of one model share MODEL_LABEL.
	 */
	public Cursor getAllModels(){
		return mDb.query("LEVEL_MODEL_02", null,
				null, null,
				null, null, null);
	}
	
	/**
	 * Grouping by MODEL_LABEL yields one row per model although each model is stored as several
	 * parts.
	 */
	public Cursor getAllModelsLabels(){
		return mDb.query("LEVEL_MODEL_02", new String[]{"MODEL_LABEL"},
				null, null,
				"MODEL_LABEL", null, null);
	}
	
	/**
	 * Cursor over PROFILE, which is kept at one row.
	 */
	public Cursor getProfile(){
		return mDb.query("PROFILE", null,
				null, null,
				null, null, null);
	}
	
	/**
	 * Cursor over LEVEL_FILTER, which is kept at one row.
	 */
	public Cursor getLevelFilter(){
		return mDb.query("LEVEL_FILTER", null,
				null, null,
				null, null, null);
	}
	
	/**
	 * Cursor over every GLOBAL_HIGHSCORE row.
	 */
	public Cursor getAllGlobalHighscore(){
		return mDb.query("GLOBAL_HIGHSCORE", null,
				null, null,
				null, null, null);
	}
	
	private ContentValues loadLevelValues(MyLevelInfo level){
		ContentValues values = new ContentValues();
		values.put("ID_INTERNAL", level.id_internal);
		values.put("LABEL", level.label);
		values.put("ID_GLOBAL", level.id_global);
		values.put("ID_UNIQUE", level.id_unique);
		values.put("VERSION_COUNTER", level.versionCounter);
		values.put("LEVEL_STATUS", level.levelStatus);
		// Left out when null, so an update keeps the stored message and an insert leaves the
		// column NULL.
		if(level.reviewerMsg != null){
			values.put("REVIEWER_MSG", level.reviewerMsg);
		}
		// The timestamp is taken once, fed to getHash and stored, so TIMESTAMP and HASHCODE
		// describe the same moment; changing one without the other breaks their match.
		long timestamp = System.currentTimeMillis();
		String hashcode = getHash(level, timestamp);
		values.put("TIMESTAMP", timestamp);
		values.put("HASHCODE", hashcode);
		return values;
	}
	
	/**
	 * Joins ID_INTERNAL, LABEL, ID_GLOBAL, ID_UNIQUE, VERSION_COUNTER, LEVEL_STATUS and the
	 * timestamp with underscores between fixed start and end texts and returns
	 * GameNetwork.getToken of that string. REVIEWER_MSG is not part of it, and any change to the
	 * field order or fixed texts changes every hash written after.
	 */
	public String getHash(MyLevelInfo level, long timestamp){
		String toHash = "First--Angry--" + level.id_internal + "_" + level.label + "_" + 
				level.id_global + "_" + level.id_unique + "_" + level.versionCounter + 
				"_" + level.levelStatus + "_" + timestamp + "--AngryHappyFinish";
		return GameNetwork.getToken(toHash);
	}
	
	/**
	 * No TIMESTAMP or HASHCODE, since REVIEWER_LEVEL has neither column; AUTHOR and REVIEWER_MSG
	 * are left out when null, so an update keeps their stored values.
	 */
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
		// DATA holds the version's own timestamp, separate from the row's TIMESTAMP, which records
		// when the row was written.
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
	
	/**
	 * Covers ID_INTERNAL, version number, type, completed status and the timestamp, between fixed
	 * texts of its own, so it differs from the level hash even for the same numbers.
	 */
	public String getHash(MyLevelInfo level, MyLevelVersion version, int type,
			long timestamp){
		String toHash = "First--Angry--56" + level.id_internal + "_" + version.versionNumber + "_" + type + "_" + 
				version.completedStatus + "__" + timestamp + "--AngryHappyFinish56";
		return GameNetwork.getToken(toHash);
	}
	
	/**
	 * One ContentValues per part with NUMPROG equal to the array index; each part takes its own
	 * timestamp, so parts of one version can carry different TIMESTAMP values, each matching its
	 * own HASHCODE.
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
			long timestamp = System.currentTimeMillis();
			String hashcode = getHash(level, type, i, level_records[i], timestamp);
			values[i].put("TIMESTAMP", timestamp);
			values[i].put("HASHCODE", hashcode);
		}
		return values;
	}
	
	/**
	 * Hashes ID_INTERNAL, type, part number, the part's text and the timestamp; NUM_VERSION is
	 * stored beside them but not hashed.
	 */
	public String getHash(MyLevelInfo level, int type, int numprog, String records, long timestamp){
		String toHash = "First--Angry--567" + level.id_internal + "_" + type + "_" + 
				numprog + "_" + records + "_" + timestamp + "--AngryHappyFinish76";
		return GameNetwork.getToken(toHash);
	}
	
	/**
	 * Reviewer version row, keyed by ID_UNIQUE, with no timestamp or hash.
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
	
	/**
	 * One part per element with NUMPROG equal to its index, as for the editor tables but with no
	 * timestamp or hash.
	 */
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
		
	/**
	 * Fills the thirteen level columns of LEVEL_02 plus TIMESTAMP and HASHCODE; used for both
	 * insert and update, so an update rewrites every column.
	 */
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
	 * Covers each stored level column except LASTCHANGE and HIGHSCORE, plus the timestamp.
	 */
	public String getHash(LevelInfo level, long timestamp){
		String toHash = "First--Angry---4-567" + level.id_global + "_" + level.id_unique + "_" +
				level.author + "_" + level.avgRating + "_" + level.totNumRaters + "_" + 
				level.yourRating + "_" + level.yourRatingLastUploaded + "_" +
				level.yourscore + "_" + level.toUpload + "_" + level.version + "_" + 
				level.played + "_" + timestamp + "--AngryHappyFinishBlack876";
		return GameNetwork.getToken(toHash);
	}
	
	/**
	 * Same fixed texts and field order as getHash(LevelInfo, long), with ids, author, voter count,
	 * score and version from the download, the rating from avgRating, and yourRating,
	 * yourRatingLastUploaded, toUpload and played from the local level, the same mix
	 * bigInsertLevelAlreadyInDB writes.
	 */
	public String getHash(LevelInfo level, LevelToDownload levelDownload, 
			long timestamp, int avgRating){
		String toHash = "First--Angry---4-567" + levelDownload.id_global + "_" + levelDownload.id_unique + "_" +
				levelDownload.author + "_" + avgRating + "_" + levelDownload.totVoters + "_" + 
				level.yourRating + "_" + level.yourRatingLastUploaded + "_" +
				levelDownload.yourscore + "_" + level.toUpload + "_" + levelDownload.version + "_" + 
				level.played + "_" + timestamp + "--AngryHappyFinishBlack876";
		return GameNetwork.getToken(toHash);
	}
	
	/**
	 * Expects records already split: each element becomes one row with NUMPROG equal to its index
	 * and ID_GLOBAL and ID_UNIQUE copied from the level.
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
	
	/**
	 * Hashes the level's two ids, the part number, the part's text and the timestamp.
	 */
	public String getHash(LevelInfo level, int numprog, String records, long timestamp){
		String toHash = "First--AngryFR---44-567" + level.id_global + "_" + level.id_unique + "_" +
				numprog + "_" + records + "_" + timestamp + "--AngryHappyFRFinishBlack876";
		return GameNetwork.getToken(toHash);
	}
	
	/**
	 * HIGHSCORE rows carry no timestamp or hash.
	 */
	private ContentValues loadHighScoresValues(LevelInfo level, WorldHighScore score){
		ContentValues values = new ContentValues();
		values.put("ID_UNIQUE", level.id_unique);
		values.put("USERNAME", score.username);
		values.put("SCORE", score.score);
		return values;
	}
	
	/**
	 * Reads UserProfile's static getters at call time; used by both addProfile and updateProfile.
	 */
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
		
	/**
	 * Reads LevelFilter's static getters at call time for all twelve filter columns.
	 */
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
	
	/**
	 * GLOBAL_HIGHSCORE rows carry no timestamp or hash.
	 */
	private ContentValues loadGlobalHighscoreValues(GlobalHighscoreManager.GlobalHighscore highscore){
		ContentValues values = new ContentValues();
		values.put("LEVELS_COMPLETED", highscore.levelsCompleted);
		values.put("SCORE", highscore.score);
		values.put("USERNAME", highscore.username);
		return values;
	}
	
	private ContentValues[] loadMyLevelModel(MyLevelModel level){
		// the model records are stored in chunks of at most 2000 characters
		String[] records = Utils.cutString(level.records, RECORDS_MAX_LENGTH_PER_PART);
		// One row per part, all under the same MODEL_LABEL with MODEL_NUMPROG as the part's index;
		// if cutString returns three parts, they get MODEL_NUMPROG 0, 1 and 2.
		ContentValues[] values = new ContentValues[records.length];
		for(int i = 0; i < values.length; i++){
			values[i] = new ContentValues();
			values[i].put("MODEL_LABEL", level.label);
			values[i].put("MODEL_RECORDS", records[i]);
			values[i].put("MODEL_NUMPROG", i);
			long timestamp = System.currentTimeMillis();
			String hashcode = getHash(level, i , records[i], timestamp);
			values[i].put("TIMESTAMP", timestamp);
			values[i].put("HASHCODE", hashcode);
		}
		return values;
	}
	
	/**
	 * Builds the same text as the MyLevelModel overload below for the same label, so a hash made
	 * from a bare label matches one made from a model with that label.
	 */
	public String getHash(String label, int numprog, String records, long timestamp){
		String toHash = "First--AngryFRMOD---44-567" + label + "_" + numprog + "_" + records + "_" + 
				timestamp + "--AngryHappyFRMODFinishBlack876";
		return GameNetwork.getToken(toHash);
	}
	
	/**
	 * Used by loadMyLevelModel; covers label, part number, part text and timestamp.
	 */
	public String getHash(MyLevelModel level, int numprog, String records, long timestamp){
		String toHash = "First--AngryFRMOD---44-567" + level.label + "_" + numprog + "_" + records + "_" + 
				timestamp + "--AngryHappyFRMODFinishBlack876";
		return GameNetwork.getToken(toHash);
	}


	
	/**
	 * These WHERE helpers splice the value straight into the text, for example ID_INTERNAL=42;
	 * callers pass null as the bind arguments.
	 */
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
	
	/**
	 * For LevelInfo both the level row and its parts are matched by ID_UNIQUE, the key of
	 * LEVEL_02.
	 */
	private String getConditionsLevel(LevelInfo level) {
		return "ID_UNIQUE="+level.id_unique;
	}
	
	/**
	 * ID_GLOBAL is not unique in LEVEL_02, so this condition can match several rows.
	 */
	private String getConditionsLevel(int id_global){
		return "ID_GLOBAL="+id_global;
	}
	
	private String getConditionsLevelRecords(LevelInfo level) {
		return "ID_UNIQUE="+level.id_unique;
	}
	
	/**
	 * Level 3, version 2 gives ID_INTERNAL=3 AND NUM_VERSION=2, valid on both editor version
	 * tables.
	 */
	private String getConditionsSingleVersionByNumVersion(MyLevelInfo level, MyLevelVersion version) {
		StringBuffer conditions = new StringBuffer();
		conditions.append("ID_INTERNAL="+level.id_internal);
		conditions.append(" AND ");
		conditions.append("NUM_VERSION="+version.versionNumber);
		return conditions.toString();
	}
	
	/**
	 * Level 3, type 1 gives ID_INTERNAL=3 AND TYPE=1, valid on both editor version tables.
	 */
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
	
	/**
	 * Every version of the level, whatever its TYPE or number.
	 */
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
		// Quotes are doubled inside the literal, so the label frog's pond gives
		// MODEL_LABEL='frog''s pond'; String.valueOf turns a null label into the text null.
		conditions.append(TABLE_MODEL_LABEL+"='"+String.valueOf(model.label).replace("'", "''")+"'");
		return conditions.toString();
	}
	
	private String getConditionsModel(String label) {
		StringBuffer conditions = new StringBuffer();
		conditions.append(TABLE_MODEL_LABEL+"='"+String.valueOf(label).replace("'", "''")+"'");
		return conditions.toString();
	}
	
	//*****************************//
	//*************BIG*************//
	//*****************************//
	
	public void bigInsertLevelInfo(LevelInfo[] levels, String[] records) {
		// Builds one INSERT INTO LEVEL_02 statement whose rows come from a chain of SELECTs, one
		// per level.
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
		query.append("PLAYED , ");
		query.append("LASTCHANGE , ");
		query.append("HIGHSCORE , ");
		query.append("TIMESTAMP , ");
		query.append("HASHCODE ");
		query.append(" )  ");
		
		// The first SELECT follows the column list and each later one is joined with UNION ALL, so
		// three levels give INSERT ... SELECT ... UNION ALL SELECT ... UNION ALL SELECT ....
		// Values must follow the column order above, where PLAYED comes before LASTCHANGE.
		for(int i = 0; i < levels.length; i++){
			if(i != 0)
				query.append(" UNION ALL ");
			
			query.append(" SELECT ");
			query.append(levels[i].id_global+" , ");	
			query.append(levels[i].id_unique+" , ");	
			// AUTHOR is the only text value here: single quotes are doubled to keep the literal
			// intact, and a null author becomes the text null through String.valueOf.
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
			// Each level takes its own timestamp, matched by the hash made from it.
			long timestamp = System.currentTimeMillis();
			String hashcode = getHash(levels[i], timestamp);
			query.append(timestamp+" , ");
			query.append(" '"+hashcode+"' ");
			
		}
		
		// Nothing runs for an empty array. Level rows, record parts and highscores are written in
		// one transaction; an exception skips setTransactionSuccessful, so endTransaction rolls
		// all three back, and the exception is only printed.
		if(levels.length > 0){
			mDb.beginTransaction();
			try{
				executeQuery(query.toString());
				
				// records must be parallel to levels: records[i] holds the whole record text of
				// levels[i], which bigInsertLevelRecords cuts into parts.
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
	
	public void bigInsertLevelAlreadyInDB(LevelToDownload[] levels) {
		
		if(levels != null && levels.length > 0){
			mDb.beginTransaction();
			try{
				// Ceiling division: with 450 levels, 450 / 200 is 2 and 2 × 200 < 450 adds a third
				// part, whose loop stops at index 450 after 50 ids.
				int blockdim = DELETE_ELEM_DIM;
				int deleteParts = levels.length / blockdim;
				if(deleteParts * blockdim < levels.length)
					deleteParts ++;
	
				for(int k = 0; k < deleteParts; k++){
					StringBuffer deleteQuery = new StringBuffer();
					// Removes the stored LEVEL_02 rows of these levels by ID_UNIQUE so the inserts
					// below do not clash with the key; record parts and highscores are not
					// touched.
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
				
				// Inserts go out in blocks of INSERT_ELEM_DIM levels, one INSERT with a UNION ALL
				// chain per block; the same ceiling division gives 23 blocks for 450 levels, 22 of
				// 20 and one of 10.
				int blockdim2 = INSERT_ELEM_DIM;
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
						
						// Local-only fields come from the LevelInfo that LevelManager holds for
						// this ID_GLOBAL, so the player's rating, last uploaded rating, upload
						// flag and played state survive the delete and re-insert.
						LevelInfo levelTemp = LevelManager.getLevelInfo(levels[index].id_global);
						// Average rating from the download's totals scaled by 20: a total of 12
						// from 3 voters gives 4 × 20 = 80, truncated to int.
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
						// Uses the mixed-source hash, whose fields match the values written just
						// above.
						String hashcode = getHash(levelTemp, levels[index], timestamp, avgRating);
						query.append(timestamp+" , ");
						query.append(" '"+hashcode+"'  ");
						
					}
					
					executeQuery(query.toString());
				}
				
				// Deletes and inserts commit together; an exception rolls all of them back and is
				// only printed.
				mDb.setTransactionSuccessful();
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				mDb.endTransaction();
			}
		}
	}
	
	/**
	 * Same delete-then-insert in blocks as the LevelToDownload overload, but every value comes
	 * from the LevelInfo itself and the hash from getHash(LevelInfo, long).
	 */
	public void bigInsertLevelAlreadyInDB(LevelInfo[] levels) {
		if(levels != null && levels.length > 0){
			mDb.beginTransaction();
			try{
				int blockdim = DELETE_ELEM_DIM;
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
				
				int blockdim2 = INSERT_ELEM_DIM;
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
						// Hash over this level's own fields, stored with the same timestamp.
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
	 * Opens no transaction of its own; it runs inside the caller's, which is bigInsertLevelInfo's
	 * or addOnlyNewRecords'.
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
		
		// z counts rows across all levels: it decides where UNION ALL goes and whether anything
		// runs, since NUMPROG j restarts at 0 for each level.
		int z = 0;
		for(int i = 0; i < levels.length; i++){
			String[] parts = Utils.cutString(records[i], RECORDS_MAX_LENGTH_PER_PART);
			// A level whose record text yields no parts array contributes no rows.
			if(parts != null){
				for(int j = 0; j < parts.length; j ++){
					if(z != 0)
						query.append(" UNION ALL ");
					
					query.append(" SELECT ");
					query.append(levels[i].id_unique+" , ");	
					query.append(levels[i].id_global+" , ");
					query.append(j+" , ");	
					// Part text is quoted with inner single quotes doubled, as AUTHOR is in the
					// level inserts.
					query.append(" '"+String.valueOf(parts[j]).replace("'", "''")+"' , ");
					long timestamp = System.currentTimeMillis();
					String hashcode = getHash(levels[i], j, parts[j], timestamp);
					query.append(timestamp+" , ");
					query.append(" '"+hashcode+"' ");
					z++;
				}
			}
		}
		
		// Skips running the bare INSERT head when no level had parts.
		if(z > 0)
			executeQuery(query.toString());
	}
	
	/**
	 * Adds one HIGHSCORE row per WorldHighScore of each level, skipping levels whose worldScores
	 * is null; with no entries at all nothing runs.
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
					// Usernames are the only text here; quotes are doubled as for AUTHOR.
					query.append(" '"+String.valueOf(w[j].username).replace("'", "''")+"' ");
					z++;	
				}
			}
		}
		
		if(z > 0)
			executeQuery(query.toString());
	}
	
	/**
	 * Runs raw SQL through execSQL; SQLException is not caught here, so the callers' try blocks
	 * decide what a failure does.
	 */
	public void executeQuery(String query){
		mDb.execSQL(query);
	}
	
	public void updateLevelVersion() {
		// Both arrays have 401 slots with level n at index n and slot 0 empty, so the loops start
		// at 1 and treat each index as an ID_GLOBAL.
		LevelInfo[] levels = getLevels();
		String[] records = getLevelRecords();
		
		int startIdGlobal = 1;
		int endIdGlobal = levels.length;
		// Taken as the count of built-in levels already stored; 0 sends all 400 to the insert loop
		// below.
		int levels_length = LevelManager.getTotalLevelLength();
		if(levels_length > 0){
			// levels already stored only get their version and records refreshed
			int endIndex = Math.min(levels_length + 1, levels.length);
			// With 150 stored levels endIndex is 151, so ids 1 to 150 are refreshed and insertion
			// resumes at 151; with 400 or more, endIndex is 401 and nothing is inserted. A
			// non-null result means the refresh transaction failed, and the method stops before
			// inserting.
			String res = addOnlyNewRecords(levels, records, startIdGlobal, endIndex);
			if(res != null)
				return;
			startIdGlobal = endIndex;
		}

		ArrayList<LevelInfo> ll = new ArrayList<LevelInfo>();
		ArrayList<String> rr = new ArrayList<String>();
		for(int i = startIdGlobal; i < endIdGlobal; i++){
			ll.add(levels[i]);
			rr.add(records[i]);
			// A batch is flushed at 41 levels (size above 40) or at the last index; 250 new levels
			// go out as six batches of 41 and one of 4, each in its own bigInsertLevelInfo
			// transaction.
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
	 * Inside one transaction, sets NUM_VERSION for each level in [startIdGlobal, endIdGlobal),
	 * deletes every LEVEL_RECORDS_02 row in that ID_GLOBAL range, then writes new parts in batches
	 * of 41 through bigInsertLevelRecords. Returns null on success, or ERROR followed by the
	 * exception message after a rollback.
	 */
	private String addOnlyNewRecords(LevelInfo[] levels, String[] records, int startIdGlobal, int endIdGlobal) {
		String result = null;
		if(levels != null && levels.length > 0){
			mDb.beginTransaction();
			
			try{
				for(int i = startIdGlobal; i < endIdGlobal; i++){
					StringBuffer updateVersionQuery = new StringBuffer();
					updateVersionQuery.append(" UPDATE LEVEL_02 ");
					updateVersionQuery.append(" SET NUM_VERSION = "+levels[i].version);
					// The update matches both ID_GLOBAL and ID_UNIQUE, so a stored row whose
					// ID_UNIQUE differs from the built-in list keeps its version.
					updateVersionQuery.append(" WHERE ID_GLOBAL = "+levels[i].id_global);
					updateVersionQuery.append(" AND ID_UNIQUE = "+levels[i].id_unique);
					executeQuery(updateVersionQuery.toString());
				}
				
				StringBuffer deleteQuery = new StringBuffer();
				deleteQuery.append(" DELETE FROM LEVEL_RECORDS_02 ");
				// Index bounds serve as ID_GLOBAL bounds, which holds because getLevels puts level
				// n at index n, so the delete covers the same levels whose parts are written
				// below.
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
				// The message is handed back to updateLevelVersion, which stops on any non-null
				// result.
				result = "ERROR "+e.getMessage();
			}finally{
				mDb.endTransaction();
			}	
		}	
		
		return result;
	}
	
	


    /**
     * Builds a new array on each call; each entry's first argument equals its index, which
     * updateLevelVersion and addOnlyNewRecords rely on when they treat indexes as ID_GLOBAL
     * values.
     */
    protected static LevelInfo[] getLevels() {

        // Levels are numbered from 1; slot 0 stays empty.
        /* 0 */		LevelInfo levels[] = new LevelInfo[401];
        /* 1 */		levels[1]		= new LevelInfo(1, 1135, "author001", 76, 946, null, 0, 0, 50154, 0, 0, 7, 0, LevelInfo.NOT_PLAYED_YET);
        /* 2 */		levels[2]		= new LevelInfo(2, 1136, "author001", 77, 332, null, 0, 0, 104170, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 3 */		levels[3]		= new LevelInfo(3, 1137, "author001", 81, 322, null, 0, 0, 79143, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 4 */		levels[4]		= new LevelInfo(4, 1138, "author001", 81, 233, null, 0, 0, 94670, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 5 */		levels[5]		= new LevelInfo(5, 1139, "author001", 77, 370, null, 0, 0, 99970, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 6 */		levels[6]		= new LevelInfo(6, 1140, "author001", 81, 126, null, 0, 0, 114100, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 7 */		levels[7]		= new LevelInfo(7, 1141, "author001", 83, 218, null, 0, 0, 108773, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 8 */		levels[8]		= new LevelInfo(8, 1142, "author001", 84, 248, null, 0, 0, 198621, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 9 */		levels[9]		= new LevelInfo(9, 1143, "author001", 78, 165, null, 0, 0, 121300, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 10 */	levels[10]	= new LevelInfo(10, 1144, "author001", 79, 80, null, 0, 0, 109400, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 11 */	levels[11]	= new LevelInfo(11, 1145, "author001", 76, 74, null, 0, 0, 202107, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 12 */	levels[12]	= new LevelInfo(12, 1146, "author001", 77, 96, null, 0, 0, 126800, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 13 */	levels[13]	= new LevelInfo(13, 1147, "author001", 81, 37, null, 0, 0, 157856, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 14 */	levels[14]	= new LevelInfo(14, 1148, "author001", 74, 96, null, 0, 0, 178600, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 15 */	levels[15]	= new LevelInfo(15, 1149, "author001", 78, 25, null, 0, 0, 91669, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 16 */	levels[16]	= new LevelInfo(16, 1150, "author001", 93, 72, null, 0, 0, 145200, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 17 */	levels[17]	= new LevelInfo(17, 1151, "author001", 81, 94, null, 0, 0, 139873, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 18 */	levels[18]	= new LevelInfo(18, 1152, "author001", 63, 47, null, 0, 0, 407266, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 19 */	levels[19]	= new LevelInfo(19, 1153, "author001", 78, 13, null, 0, 0, 216480, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 20 */	levels[20]	= new LevelInfo(20, 1154, "author001", 88, 21, null, 0, 0, 214500, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 21 */	levels[21]	= new LevelInfo(21, 1155, "author001", 82, 19, null, 0, 0, 193987, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 22 */	levels[22]	= new LevelInfo(22, 1156, "author001", 90, 16, null, 0, 0, 330745, 0, 0, 7, 0, LevelInfo.NOT_PLAYED_YET);
        /* 23 */	levels[23]	= new LevelInfo(23, 1157, "author001", 89, 100, null, 0, 0, 172000, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 24 */	levels[24]	= new LevelInfo(24, 1158, "author001", 80, 9, null, 0, 0, 173881, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 25 */	levels[25]	= new LevelInfo(25, 1159, "author001", 96, 72, null, 0, 0, 142130, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 26 */	levels[26]	= new LevelInfo(26, 1160, "author001", 77, 8, null, 0, 0, 197258, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 27 */	levels[27]	= new LevelInfo(27, 1161, "author001", 70, 28, null, 0, 0, 131546, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 28 */	levels[28]	= new LevelInfo(28, 1162, "author001", 78, 24, null, 0, 0, 250146, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 29 */	levels[29]	= new LevelInfo(29, 1163, "author001", 67, 32, null, 0, 0, 343807, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 30 */	levels[30]	= new LevelInfo(30, 1164, "author001", 63, 26, null, 0, 0, 170400, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 31 */	levels[31]	= new LevelInfo(31, 1168, "author001", 45, 53, null, 0, 0, 361892, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 32 */	levels[32]	= new LevelInfo(32, 1169, "author001", 62, 28, null, 0, 0, 193275, 0, 0, 8, 0, LevelInfo.NOT_PLAYED_YET);
        /* 33 */	levels[33]	= new LevelInfo(33, 1170, "author001", 53, 51, null, 0, 0, 324089, 0, 0, 8, 0, LevelInfo.NOT_PLAYED_YET);
        /* 34 */	levels[34]	= new LevelInfo(34, 1171, "author001", 77, 83, null, 0, 0, 396538, 0, 0, 14, 0, LevelInfo.NOT_PLAYED_YET);
        /* 35 */	levels[35]	= new LevelInfo(35, 1172, "author001", 88, 62, null, 0, 0, 214128, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 36 */	levels[36]	= new LevelInfo(36, 1175, "author001", 87, 7, null, 0, 0, 256460, 0, 0, 10, 0, LevelInfo.NOT_PLAYED_YET);
        /* 37 */	levels[37]	= new LevelInfo(37, 1176, "author001", 77, 7, null, 0, 0, 236008, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 38 */	levels[38]	= new LevelInfo(38, 1177, "author001", 71, 13, null, 0, 0, 213873, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 39 */	levels[39]	= new LevelInfo(39, 1178, "author001", 67, 10, null, 0, 0, 412010, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 40 */	levels[40]	= new LevelInfo(40, 1179, "author001", 94, 37, null, 0, 0, 406217, 0, 0, 7, 0, LevelInfo.NOT_PLAYED_YET);
        /* 41 */	levels[41]	= new LevelInfo(41, 1173, "author002", 85, 6, null, 0, 0, 128552, 0, 0, 14, 0, LevelInfo.NOT_PLAYED_YET);
        /* 42 */	levels[42]	= new LevelInfo(42, 1174, "author002", 86, 5, null, 0, 0, 172113, 0, 0, 13, 0, LevelInfo.NOT_PLAYED_YET);
        /* 43 */	levels[43]	= new LevelInfo(43, 1180, "author003", 77, 27, null, 0, 0, 127035, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 44 */	levels[44]	= new LevelInfo(44, 1181, "author004", 80, 45, null, 0, 0, 114158, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 45 */	levels[45]	= new LevelInfo(45, 1182, "author005", 96, 33, null, 0, 0, 172951, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 46 */	levels[46]	= new LevelInfo(46, 1183, "author006", 75, 15, null, 0, 0, 105599, 0, 0, 7, 0, LevelInfo.NOT_PLAYED_YET);
        /* 47 */	levels[47]	= new LevelInfo(47, 1185, "author007", 71, 8, null, 0, 0, 286000, 0, 0, 23, 0, LevelInfo.NOT_PLAYED_YET);
        /* 48 */	levels[48]	= new LevelInfo(48, 1186, "author008", 56, 30, null, 0, 0, 657600, 0, 0, 13, 0, LevelInfo.NOT_PLAYED_YET);
        /* 49 */	levels[49]	= new LevelInfo(49, 1187, "author003", 93, 71, null, 0, 0, 145200, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 50 */	levels[50]	= new LevelInfo(50, 1188, "author009", 82, 98, null, 0, 0, 183926, 0, 0, 11, 0, LevelInfo.NOT_PLAYED_YET);
        /* 51 */	levels[51]	= new LevelInfo(51, 1189, "author007", 56, 66, null, 0, 0, 308100, 0, 0, 17, 0, LevelInfo.NOT_PLAYED_YET);
        /* 52 */	levels[52]	= new LevelInfo(52, 1190, "author007", 84, 74, null, 0, 0, 522673, 0, 0, 74, 0, LevelInfo.NOT_PLAYED_YET);
        /* 53 */	levels[53]	= new LevelInfo(53, 1191, "author010", 35, 76, null, 0, 0, 174432, 0, 0, 28, 0, LevelInfo.NOT_PLAYED_YET);
        /* 54 */	levels[54]	= new LevelInfo(54, 1193, "author007", 72, 132, null, 0, 0, 267755, 0, 0, 32, 0, LevelInfo.NOT_PLAYED_YET);
        /* 55 */	levels[55]	= new LevelInfo(55, 1194, "author011", 82, 25, null, 0, 0, 785537, 0, 0, 7, 0, LevelInfo.NOT_PLAYED_YET);
        /* 56 */	levels[56]	= new LevelInfo(56, 1196, "author012", 98, 60, null, 0, 0, 243980, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 57 */	levels[57]	= new LevelInfo(57, 1197, "author013", 84, 8, null, 0, 0, 279923, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 58 */	levels[58]	= new LevelInfo(58, 1198, "author014 ", 84, 8, null, 0, 0, 221932, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 59 */	levels[59]	= new LevelInfo(59, 1199, "author015", 76, 5, null, 0, 0, 201500, 0, 0, 13, 0, LevelInfo.NOT_PLAYED_YET);
        /* 60 */	levels[60]	= new LevelInfo(60, 1200, "author016", 95, 61, null, 0, 0, 90989, 0, 0, 8, 0, LevelInfo.NOT_PLAYED_YET);
        /* 61 */	levels[61]	= new LevelInfo(61, 1203, "author007", 98, 53, null, 0, 0, 164100, 0, 0, 9, 0, LevelInfo.NOT_PLAYED_YET);
        /* 62 */	levels[62]	= new LevelInfo(62, 1204, "author007", 62, 20, null, 0, 0, 267700, 0, 0, 18, 0, LevelInfo.NOT_PLAYED_YET);
        /* 63 */	levels[63]	= new LevelInfo(63, 1205, "author017", 51, 11, null, 0, 0, 58000, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 64 */	levels[64]	= new LevelInfo(64, 1209, "author018", 65, 6, null, 0, 0, 276900, 0, 0, 14, 0, LevelInfo.NOT_PLAYED_YET);
        /* 65 */	levels[65]	= new LevelInfo(65, 1211, "author018", 76, 4, null, 0, 0, 235359, 0, 0, 8, 0, LevelInfo.NOT_PLAYED_YET);
        /* 66 */	levels[66]	= new LevelInfo(66, 1212, "author018", 73, 2, null, 0, 0, 263198, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 67 */	levels[67]	= new LevelInfo(67, 1213, "author019", 85, 7, null, 0, 0, 95300, 0, 0, 16, 0, LevelInfo.NOT_PLAYED_YET);
        /* 68 */	levels[68]	= new LevelInfo(68, 1214, "author018", 60, 5, null, 0, 0, 176842, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 69 */	levels[69]	= new LevelInfo(69, 1217, "author018", 86, 2, null, 0, 0, 236715, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 70 */	levels[70]	= new LevelInfo(70, 1218, "author019", 84, 4, null, 0, 0, 280641, 0, 0, 7, 0, LevelInfo.NOT_PLAYED_YET);
        /* 71 */	levels[71]	= new LevelInfo(71, 1220, "author020", 88, 6, null, 0, 0, 788813, 0, 0, 11, 0, LevelInfo.NOT_PLAYED_YET);
        /* 72 */	levels[72]	= new LevelInfo(72, 1221, "author019", 52, 10, null, 0, 0, 218546, 0, 0, 29, 0, LevelInfo.NOT_PLAYED_YET);
        /* 73 */	levels[73]	= new LevelInfo(73, 1223, "author018", 70, 3, null, 0, 0, 163303, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 74 */	levels[74]	= new LevelInfo(74, 1224, "author021", 80, 4, null, 0, 0, 683380, 0, 0, 7, 0, LevelInfo.NOT_PLAYED_YET);
        /* 75 */	levels[75]	= new LevelInfo(75, 1225, "author022", 65, 3, null, 0, 0, 284864, 0, 0, 10, 0, LevelInfo.NOT_PLAYED_YET);
        /* 76 */	levels[76]	= new LevelInfo(76, 1226, "author013", 95, 41, null, 0, 0, 250881, 0, 0, 8, 0, LevelInfo.NOT_PLAYED_YET);
        /* 77 */	levels[77]	= new LevelInfo(77, 1228, "author013", 85, 3, null, 0, 0, 534728, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 78 */	levels[78]	= new LevelInfo(78, 1229, "author023", 46, 2, null, 0, 0, 172419, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 79 */	levels[79]	= new LevelInfo(79, 1231, "author018", 38, 12, null, 0, 0, 395886, 0, 0, 15, 0, LevelInfo.NOT_PLAYED_YET);
        /* 80 */	levels[80]	= new LevelInfo(80, 1232, "author022", 85, 3, null, 0, 0, 429600, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 81 */	levels[81]	= new LevelInfo(81, 1233, "author024", 76, 4, null, 0, 0, 154300, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 82 */	levels[82]	= new LevelInfo(82, 1235, "author025", 83, 5, null, 0, 0, 266400, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 83 */	levels[83]	= new LevelInfo(83, 1236, "author026", 86, 2, null, 0, 0, 562045, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 84 */	levels[84]	= new LevelInfo(84, 1237, "author018", 90, 60, null, 0, 0, 150966, 0, 0, 9, 0, LevelInfo.NOT_PLAYED_YET);
        /* 85 */	levels[85]	= new LevelInfo(85, 1238, "author027 ", 66, 5, null, 0, 0, 175077, 0, 0, 12, 0, LevelInfo.NOT_PLAYED_YET);
        /* 86 */	levels[86]	= new LevelInfo(86, 1239, "author024", 65, 3, null, 0, 0, 72500, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 87 */	levels[87]	= new LevelInfo(87, 1240, "author028", 40, 1, null, 0, 0, 286000, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 88 */	levels[88]	= new LevelInfo(88, 1241, "author029", 73, 2, null, 0, 0, 104701, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 89 */	levels[89]	= new LevelInfo(89, 1242, "author028", 86, 2, null, 0, 0, 599940, 0, 0, 13, 0, LevelInfo.NOT_PLAYED_YET);
        /* 90 */	levels[90]	= new LevelInfo(90, 1243, "author030", 70, 3, null, 0, 0, 223000, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 91 */	levels[91]	= new LevelInfo(91, 1244, "author030", 80, 2, null, 0, 0, 168400, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 92 */	levels[92]	= new LevelInfo(92, 1245, "author031", 98, 52, null, 0, 0, 111400, 0, 0, 10, 0, LevelInfo.NOT_PLAYED_YET);
        /* 93 */	levels[93]	= new LevelInfo(93, 1246, "author028", 70, 5, null, 0, 0, 160373, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 94 */	levels[94]	= new LevelInfo(94, 1248, "author032", 80, 2, null, 0, 0, 125500, 0, 0, 9, 0, LevelInfo.NOT_PLAYED_YET);
        /* 95 */	levels[95]	= new LevelInfo(95, 1249, "author032", 80, 2, null, 0, 0, 146090, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 96 */	levels[96]	= new LevelInfo(96, 1250, "author033", 56, 4, null, 0, 0, 346659, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 97 */	levels[97]	= new LevelInfo(97, 1251, "author034", 60, 1, null, 0, 0, 40535, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 98 */	levels[98]	= new LevelInfo(98, 1252, "author035", 86, 2, null, 0, 0, 227377, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 99 */	levels[99]	= new LevelInfo(99, 1253, "author036 ", 80, 1, null, 0, 0, 74100, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 100 */	levels[100]	= new LevelInfo(100, 1255, "author037", 80, 4, null, 0, 0, 73351, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 101 */	levels[101]	= new LevelInfo(101, 1256, "author016", 76, 39, null, 0, 0, 24200, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 102 */	levels[102]	= new LevelInfo(102, 1257, "author038", 95, 57, null, 0, 0, 89200, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 103 */	levels[103]	= new LevelInfo(103, 1258, "author024", 75, 60, null, 0, 0, 236400, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 104 */	levels[104]	= new LevelInfo(104, 1259, "author039", 92, 57, null, 0, 0, 614860, 0, 0, 9, 0, LevelInfo.NOT_PLAYED_YET);
        /* 105 */	levels[105]	= new LevelInfo(105, 1260, "author040", 36, 47, null, 0, 0, 60591, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 106 */	levels[106]	= new LevelInfo(106, 1261, "author039", 73, 2, null, 0, 0, 365400, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 107 */	levels[107]	= new LevelInfo(107, 1262, "author041", 60, 2, null, 0, 0, 192190, 0, 0, 11, 0, LevelInfo.NOT_PLAYED_YET);
        /* 108 */	levels[108]	= new LevelInfo(108, 1263, "author041", 86, 2, null, 0, 0, 574558, 0, 0, 10, 0, LevelInfo.NOT_PLAYED_YET);
        /* 109 */	levels[109]	= new LevelInfo(109, 1264, "author041", 86, 2, null, 0, 0, 61953, 0, 0, 10, 0, LevelInfo.NOT_PLAYED_YET);
        /* 110 */	levels[110]	= new LevelInfo(110, 1265, "author042", 73, 2, null, 0, 0, 55180, 0, 0, 15, 0, LevelInfo.NOT_PLAYED_YET);
        /* 111 */	levels[111]	= new LevelInfo(111, 1267, "author039", 72, 4, null, 0, 0, 219300, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 112 */	levels[112]	= new LevelInfo(112, 1268, "author043", 67, 10, null, 0, 0, 62198, 0, 0, 24, 0, LevelInfo.NOT_PLAYED_YET);
        /* 113 */	levels[113]	= new LevelInfo(113, 1269, "author044", 90, 3, null, 0, 0, 264700, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 114 */	levels[114]	= new LevelInfo(114, 1272, "author043", 88, 4, null, 0, 0, 138081, 0, 0, 31, 0, LevelInfo.NOT_PLAYED_YET);
        /* 115 */	levels[115]	= new LevelInfo(115, 1273, "author045", 80, 3, null, 0, 0, 138531, 0, 0, 9, 0, LevelInfo.NOT_PLAYED_YET);
        /* 116 */	levels[116]	= new LevelInfo(116, 1274, "author046", 77, 6, null, 0, 0, 181300, 0, 0, 16, 0, LevelInfo.NOT_PLAYED_YET);
        /* 117 */	levels[117]	= new LevelInfo(117, 1271, "author016", 98, 41, null, 0, 0, 169864, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 118 */	levels[118]	= new LevelInfo(118, 1275, "author047", 73, 2, null, 0, 0, 163200, 0, 0, 7, 0, LevelInfo.NOT_PLAYED_YET);
        /* 119 */	levels[119]	= new LevelInfo(119, 1276, "author016", 97, 50, null, 0, 0, 183611, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 120 */	levels[120]	= new LevelInfo(120, 1277, "author016", 99, 49, null, 0, 0, 107800, 0, 0, 8, 0, LevelInfo.NOT_PLAYED_YET);
        /* 121 */	levels[121]	= new LevelInfo(121, 1278, "author048", 56, 5, null, 0, 0, 610398, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 122 */	levels[122]	= new LevelInfo(122, 1280, "author049", 70, 3, null, 0, 0, 262200, 0, 0, 9, 0, LevelInfo.NOT_PLAYED_YET);
        /* 123 */	levels[123]	= new LevelInfo(123, 1281, "author050", 70, 1, null, 0, 0, 173773, 0, 0, 13, 0, LevelInfo.NOT_PLAYED_YET);
        /* 124 */	levels[124]	= new LevelInfo(124, 1282, "author039", 75, 3, null, 0, 0, 308014, 0, 0, 10, 0, LevelInfo.NOT_PLAYED_YET);
        /* 125 */	levels[125]	= new LevelInfo(125, 1283, "author044", 85, 3, null, 0, 0, 360512, 0, 0, 7, 0, LevelInfo.NOT_PLAYED_YET);
        /* 126 */	levels[126]	= new LevelInfo(126, 1284, "author051", 50, 3, null, 0, 0, 50000, 0, 0, 7, 0, LevelInfo.NOT_PLAYED_YET);
        /* 127 */	levels[127]	= new LevelInfo(127, 1285, "author052", 60, 1, null, 0, 0, 132531, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 128 */	levels[128]	= new LevelInfo(128, 1286, "author044", 80, 1, null, 0, 0, 292006, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 129 */	levels[129]	= new LevelInfo(129, 1287, "author016", 98, 49, null, 0, 0, 167874, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 130 */	levels[130]	= new LevelInfo(130, 1288, "author051", 80, 1, null, 0, 0, 182267, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 131 */	levels[131]	= new LevelInfo(131, 1289, "author051", 70, 1, null, 0, 0, 65000, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 132 */	levels[132]	= new LevelInfo(132, 1290, "author016", 98, 45, null, 0, 0, 35743, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 133 */	levels[133]	= new LevelInfo(133, 1291, "author016", 98, 45, null, 0, 0, 126700, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 134 */	levels[134]	= new LevelInfo(134, 1292, "author048", 60, 3, null, 0, 0, 407000, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 135 */	levels[135]	= new LevelInfo(135, 1293, "author053", 70, 1, null, 0, 0, 229837, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 136 */	levels[136]	= new LevelInfo(136, 1294, "author053", 80, 2, null, 0, 0, 257149, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 137 */	levels[137]	= new LevelInfo(137, 1296, "author018", 80, 1, null, 0, 0, 200032, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 138 */	levels[138]	= new LevelInfo(138, 1297, "author024", 60, 2, null, 0, 0, 176296, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 139 */	levels[139]	= new LevelInfo(139, 1298, "author054", 30, 3, null, 0, 0, 87042, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 140 */	levels[140]	= new LevelInfo(140, 1299, "author044", 70, 1, null, 0, 0, 532862, 0, 0, 16, 0, LevelInfo.NOT_PLAYED_YET);
        /* 141 */	levels[141]	= new LevelInfo(141, 1301, "author055", 80, 4, null, 0, 0, 161300, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 142 */	levels[142]	= new LevelInfo(142, 1300, "author055", 80, 4, null, 0, 0, 209000, 0, 0, 10, 0, LevelInfo.NOT_PLAYED_YET);
        /* 143 */	levels[143]	= new LevelInfo(143, 1302, "author056", 73, 2, null, 0, 0, 275200, 0, 0, 8, 0, LevelInfo.NOT_PLAYED_YET);
        /* 144 */	levels[144]	= new LevelInfo(144, 1303, "author056", 75, 3, null, 0, 0, 222200, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 145 */	levels[145]	= new LevelInfo(145, 1201, "author016", 97, 46, null, 0, 0, 50000, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 146 */	levels[146]	= new LevelInfo(146, 1202, "author016", 53, 2, null, 0, 0, 171700, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 147 */	levels[147]	= new LevelInfo(147, 1206, "author016", 73, 2, null, 0, 0, 364245, 0, 0, 10, 0, LevelInfo.NOT_PLAYED_YET);
        /* 148 */	levels[148]	= new LevelInfo(148, 1210, "author016", 66, 2, null, 0, 0, 370000, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 149 */	levels[149]	= new LevelInfo(149, 1230, "author016", 40, 1, null, 0, 0, 172700, 0, 0, 7, 0, LevelInfo.NOT_PLAYED_YET);
        /* 150 */	levels[150]	= new LevelInfo(150, 1304, "author057", 50, 1, null, 0, 0, 69811, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 151 */	levels[151]	= new LevelInfo(151, 1305, "author058", 84, 46, null, 0, 0, 24480, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 152 */	levels[152]	= new LevelInfo(152, 1306, "author058", 88, 9, null, 0, 0, 245703, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 153 */	levels[153]	= new LevelInfo(153, 1307, "author058", 73, 19, null, 0, 0, 157284, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 154 */	levels[154]	= new LevelInfo(154, 1309, "author055", 96, 35, null, 0, 0, 242526, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 155 */	levels[155]	= new LevelInfo(155, 1310, "author055", 83, 15, null, 0, 0, 292913, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 156 */	levels[156]	= new LevelInfo(156, 1311, "author059", 75, 3, null, 0, 0, 104661, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 157 */	levels[157]	= new LevelInfo(157, 1312, "author060", 80, 1, null, 0, 0, 506480, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 158 */	levels[158]	= new LevelInfo(158, 1313, "author055", 86, 2, null, 0, 0, 181480, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 159 */	levels[159]	= new LevelInfo(159, 1314, "author055", 86, 2, null, 0, 0, 182799, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 160 */	levels[160]	= new LevelInfo(160, 1317, "author055", 86, 2, null, 0, 0, 110900, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 161 */	levels[161]	= new LevelInfo(161, 1316, "author061", 72, 4, null, 0, 0, 203340, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 162 */	levels[162]	= new LevelInfo(162, 1318, "author060", 98, 45, null, 0, 0, 388608, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 163 */	levels[163]	= new LevelInfo(163, 1319, "author056", 33, 2, null, 0, 0, 205000, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 164 */	levels[164]	= new LevelInfo(164, 1320, "author056", 45, 3, null, 0, 0, 608900, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 165 */	levels[165]	= new LevelInfo(165, 1321, "author012", 94, 41, null, 0, 0, 183410, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 166 */	levels[166]	= new LevelInfo(166, 1322, "author062", 53, 2, null, 0, 0, 186700, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 167 */	levels[167]	= new LevelInfo(167, 1323, "author063 ", 53, 2, null, 0, 0, 311493, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 168 */	levels[168]	= new LevelInfo(168, 1324, "author064 ", 95, 25, null, 0, 0, 396200, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 169 */	levels[169]	= new LevelInfo(169, 1325, "author065", 60, 21, null, 0, 0, 574700, 0, 0, 17, 0, LevelInfo.NOT_PLAYED_YET);
        /* 170 */	levels[170]	= new LevelInfo(170, 1326, "author055", 40, 5, null, 0, 0, 155500, 0, 0, 8, 0, LevelInfo.NOT_PLAYED_YET);
        /* 171 */	levels[171]	= new LevelInfo(171, 1327, "author066 ", 80, 2, null, 0, 0, 191310, 0, 0, 14, 0, LevelInfo.NOT_PLAYED_YET);
        /* 172 */	levels[172]	= new LevelInfo(172, 1328, "author061", 80, 1, null, 0, 0, 111610, 0, 0, 7, 0, LevelInfo.NOT_PLAYED_YET);
        /* 173 */	levels[173]	= new LevelInfo(173, 1329, "author044", 44, 12, null, 0, 0, 673916, 0, 0, 14, 0, LevelInfo.NOT_PLAYED_YET);
        /* 174 */	levels[174]	= new LevelInfo(174, 1330, "author044", 77, 27, null, 0, 0, 486435, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 175 */	levels[175]	= new LevelInfo(175, 1331, "author067", 70, 1, null, 0, 0, 113000, 0, 0, 7, 0, LevelInfo.NOT_PLAYED_YET);
        /* 176 */	levels[176]	= new LevelInfo(176, 1332, "author016", 96, 34, null, 0, 0, 51800, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 177 */	levels[177]	= new LevelInfo(177, 1333, "author068", 53, 2, null, 0, 0, 28600, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 178 */	levels[178]	= new LevelInfo(178, 1334, "author016", 60, 0, null, 0, 0, 31400, 0, 0, 15, 0, LevelInfo.NOT_PLAYED_YET);
        /* 179 */	levels[179]	= new LevelInfo(179, 1335, "author067", 60, 0, null, 0, 0, 137600, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 180 */	levels[180]	= new LevelInfo(180, 1337, "author016", 60, 1, null, 0, 0, 396202, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 181 */	levels[181]	= new LevelInfo(181, 1338, "author068", 60, 2, null, 0, 0, 34600, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 182 */	levels[182]	= new LevelInfo(182, 1339, "author069", 52, 4, null, 0, 0, 207811, 0, 0, 8, 0, LevelInfo.NOT_PLAYED_YET);
        /* 183 */	levels[183]	= new LevelInfo(183, 1340, "author069", 86, 2, null, 0, 0, 318700, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 184 */	levels[184]	= new LevelInfo(184, 1341, "author070", 94, 33, null, 0, 0, 138137, 0, 0, 8, 0, LevelInfo.NOT_PLAYED_YET);
        /* 185 */	levels[185]	= new LevelInfo(185, 1342, "author071", 80, 1, null, 0, 0, 254410, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 186 */	levels[186]	= new LevelInfo(186, 1343, "author071", 60, 0, null, 0, 0, 216865, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 187 */	levels[187]	= new LevelInfo(187, 1344, "author072", 60, 1, null, 0, 0, 254400, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 188 */	levels[188]	= new LevelInfo(188, 1345, "author072", 80, 1, null, 0, 0, 92600, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 189 */	levels[189]	= new LevelInfo(189, 1346, "author073", 76, 4, null, 0, 0, 822340, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 190 */	levels[190]	= new LevelInfo(190, 1347, "author013", 92, 4, null, 0, 0, 410719, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 191 */	levels[191]	= new LevelInfo(191, 1348, "author069", 70, 1, null, 0, 0, 352598, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 192 */	levels[192]	= new LevelInfo(192, 1349, "author074", 60, 0, null, 0, 0, 100900, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 193 */	levels[193]	= new LevelInfo(193, 1350, "author069", 60, 0, null, 0, 0, 281238, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 194 */	levels[194]	= new LevelInfo(194, 1352, "author069", 60, 0, null, 0, 0, 324632, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 195 */	levels[195]	= new LevelInfo(195, 1353, "author075 ", 33, 2, null, 0, 0, 190000, 0, 0, 10, 0, LevelInfo.NOT_PLAYED_YET);
        /* 196 */	levels[196]	= new LevelInfo(196, 1354, "author069", 60, 0, null, 0, 0, 445765, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 197 */	levels[197]	= new LevelInfo(197, 1355, "author016", 60, 1, null, 0, 0, 373200, 0, 0, 11, 0, LevelInfo.NOT_PLAYED_YET);
        /* 198 */	levels[198]	= new LevelInfo(198, 1356, "author076", 40, 1, null, 0, 0, 268890, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 199 */	levels[199]	= new LevelInfo(199, 1358, "author073", 80, 1, null, 0, 0, 1664900, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 200 */	levels[200]	= new LevelInfo(200, 1359, "author077", 86, 2, null, 0, 0, 98999, 0, 0, 8, 0, LevelInfo.NOT_PLAYED_YET);
        /* 201 */	levels[201]	= new LevelInfo(201, 1336, "author067", 73, 2, null, 0, 0, 25400, 0, 0, 20, 0, LevelInfo.NOT_PLAYED_YET);
        /* 202 */	levels[202]	= new LevelInfo(202, 1360, "author078", 95, 17, null, 0, 0, 71471, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 203 */	levels[203]	= new LevelInfo(203, 1361, "author069", 60, 6, null, 0, 0, 1199983, 0, 0, 13, 0, LevelInfo.NOT_PLAYED_YET);
        /* 204 */	levels[204]	= new LevelInfo(204, 1362, "author079", 80, 4, null, 0, 0, 101950, 0, 0, 10, 0, LevelInfo.NOT_PLAYED_YET);
        /* 205 */	levels[205]	= new LevelInfo(205, 1363, "author080", 82, 21, null, 0, 0, 872772, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 206 */	levels[206]	= new LevelInfo(206, 1364, "author081", 86, 2, null, 0, 0, 1133439, 0, 0, 12, 0, LevelInfo.NOT_PLAYED_YET);
        /* 207 */	levels[207]	= new LevelInfo(207, 1365, "author080", 97, 13, null, 0, 0, 733390, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 208 */	levels[208]	= new LevelInfo(208, 1366, "author082 ", 40, 1, null, 0, 0, 72220, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 209 */	levels[209]	= new LevelInfo(209, 1367, "author082 ", 40, 2, null, 0, 0, 670000, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 210 */	levels[210]	= new LevelInfo(210, 1368, "author067", 30, 3, null, 0, 0, 80000, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 211 */	levels[211]	= new LevelInfo(211, 1369, "author083", 80, 2, null, 0, 0, 317151, 0, 0, 12, 0, LevelInfo.NOT_PLAYED_YET);
        /* 212 */	levels[212]	= new LevelInfo(212, 1370, "author081", 70, 1, null, 0, 0, 1723910, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 213 */	levels[213]	= new LevelInfo(213, 1371, "author084", 70, 1, null, 0, 0, 75200, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 214 */	levels[214]	= new LevelInfo(214, 1372, "author084", 60, 0, null, 0, 0, 57706, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 215 */	levels[215]	= new LevelInfo(215, 1373, "author082 ", 78, 17, null, 0, 0, 415000, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 216 */	levels[216]	= new LevelInfo(216, 1374, "author085", 80, 1, null, 0, 0, 442878, 0, 0, 8, 0, LevelInfo.NOT_PLAYED_YET);
        /* 217 */	levels[217]	= new LevelInfo(217, 1375, "author043", 86, 2, null, 0, 0, 1054271, 0, 0, 18, 0, LevelInfo.NOT_PLAYED_YET);
        /* 218 */	levels[218]	= new LevelInfo(218, 1376, "author086", 60, 2, null, 0, 0, 464900, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 219 */	levels[219]	= new LevelInfo(219, 1377, "author087", 70, 3, null, 0, 0, 1049800, 0, 0, 13, 0, LevelInfo.NOT_PLAYED_YET);
        /* 220 */	levels[220]	= new LevelInfo(220, 1378, "author087", 80, 1, null, 0, 0, 298100, 0, 0, 16, 0, LevelInfo.NOT_PLAYED_YET);
        /* 221 */	levels[221]	= new LevelInfo(221, 1382, "author079", 60, 0, null, 0, 0, 198887, 0, 0, 30, 0, LevelInfo.NOT_PLAYED_YET);
        /* 222 */	levels[222]	= new LevelInfo(222, 1384, "author088", 86, 2, null, 0, 0, 624300, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 223 */	levels[223]	= new LevelInfo(223, 1381, "author087", 80, 1, null, 0, 0, 369900, 0, 0, 10, 0, LevelInfo.NOT_PLAYED_YET);
        /* 224 */	levels[224]	= new LevelInfo(224, 1385, "author087", 53, 5, null, 0, 0, 609900, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 225 */	levels[225]	= new LevelInfo(225, 1387, "author082 ", 60, 0, null, 0, 0, 549300, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 226 */	levels[226]	= new LevelInfo(226, 1388, "author043", 40, 1, null, 0, 0, 217402, 0, 0, 14, 0, LevelInfo.NOT_PLAYED_YET);
        /* 227 */	levels[227]	= new LevelInfo(227, 1389, "author089", 60, 0, null, 0, 0, 677061, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 228 */	levels[228]	= new LevelInfo(228, 1390, "author079", 80, 1, null, 0, 0, 236979, 0, 0, 27, 0, LevelInfo.NOT_PLAYED_YET);
        /* 229 */	levels[229]	= new LevelInfo(229, 1391, "author090", 60, 2, null, 0, 0, 372840, 0, 0, 8, 0, LevelInfo.NOT_PLAYED_YET);
        /* 230 */	levels[230]	= new LevelInfo(230, 1392, "author081", 80, 1, null, 0, 0, 30000, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 231 */	levels[231]	= new LevelInfo(231, 1393, "author091", 86, 2, null, 0, 0, 81800, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 232 */	levels[232]	= new LevelInfo(232, 1394, "author087", 60, 0, null, 0, 0, 224559, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 233 */	levels[233]	= new LevelInfo(233, 1397, "author079", 57, 7, null, 0, 0, 485856, 0, 0, 127, 0, LevelInfo.NOT_PLAYED_YET);
        /* 234 */	levels[234]	= new LevelInfo(234, 1399, "author092", 60, 0, null, 0, 0, 76900, 0, 0, 8, 0, LevelInfo.NOT_PLAYED_YET);
        /* 235 */	levels[235]	= new LevelInfo(235, 1400, "author092", 60, 0, null, 0, 0, 52971, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 236 */	levels[236]	= new LevelInfo(236, 1401, "author092", 60, 0, null, 0, 0, 195580, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 237 */	levels[237]	= new LevelInfo(237, 1404, "author092", 86, 2, null, 0, 0, 102328, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 238 */	levels[238]	= new LevelInfo(238, 1403, "author092", 80, 1, null, 0, 0, 41361, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 239 */	levels[239]	= new LevelInfo(239, 1405, "author092", 86, 2, null, 0, 0, 77228, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 240 */	levels[240]	= new LevelInfo(240, 1407, "author092", 80, 7, null, 0, 0, 68838, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 241 */	levels[241]	= new LevelInfo(241, 1408, "author092", 53, 2, null, 0, 0, 86668, 0, 0, 9, 0, LevelInfo.NOT_PLAYED_YET);
        /* 242 */	levels[242]	= new LevelInfo(242, 1402, "author079", 60, 0, null, 0, 0, 170000, 0, 0, 49, 0, LevelInfo.NOT_PLAYED_YET);
        /* 243 */	levels[243]	= new LevelInfo(243, 1410, "author084", 80, 1, null, 0, 0, 817500, 0, 0, 7, 0, LevelInfo.NOT_PLAYED_YET);
        /* 244 */	levels[244]	= new LevelInfo(244, 1411, "author084", 60, 0, null, 0, 0, 4437022, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 245 */	levels[245]	= new LevelInfo(245, 1412, "author093", 80, 1, null, 0, 0, 85400, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 246 */	levels[246]	= new LevelInfo(246, 1413, "author094", 60, 0, null, 0, 0, 126739, 0, 0, 13, 0, LevelInfo.NOT_PLAYED_YET);
        /* 247 */	levels[247]	= new LevelInfo(247, 1414, "author095", 60, 0, null, 0, 0, 420000, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 248 */	levels[248]	= new LevelInfo(248, 1415, "author095", 60, 0, null, 0, 0, 50000, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 249 */	levels[249]	= new LevelInfo(249, 1416, "author096", 45, 3, null, 0, 0, 96000, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 250 */	levels[250]	= new LevelInfo(250, 1418, "author097", 60, 0, null, 0, 0, 336390, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 251 */	levels[251]	= new LevelInfo(251, 1419, "author081", 70, 1, null, 0, 0, 1711799, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 252 */	levels[252]	= new LevelInfo(252, 1420, "author081", 53, 2, null, 0, 0, 435000, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 253 */	levels[253]	= new LevelInfo(253, 1421, "author081", 80, 1, null, 0, 0, 1439800, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 254 */	levels[254]	= new LevelInfo(254, 1422, "author096", 86, 2, null, 0, 0, 250000, 0, 0, 8, 0, LevelInfo.NOT_PLAYED_YET);
        /* 255 */	levels[255]	= new LevelInfo(255, 1423, "author098", 60, 2, null, 0, 0, 576500, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 256 */	levels[256]	= new LevelInfo(256, 1396, "author099", 53, 2, null, 0, 0, 237071, 0, 0, 11, 0, LevelInfo.NOT_PLAYED_YET);
        /* 257 */	levels[257]	= new LevelInfo(257, 1424, "author100 ", 86, 2, null, 0, 0, 20000, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 258 */	levels[258]	= new LevelInfo(258, 1425, "author100 ", 60, 0, null, 0, 0, 124648, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 259 */	levels[259]	= new LevelInfo(259, 1426, "author101", 60, 0, null, 0, 0, 350405, 0, 0, 11, 0, LevelInfo.NOT_PLAYED_YET);
        /* 260 */	levels[260]	= new LevelInfo(260, 1429, "author102", 40, 1, null, 0, 0, 24900, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 261 */	levels[261]	= new LevelInfo(261, 1430, "author103", 40, 1, null, 0, 0, 22730, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 262 */	levels[262]	= new LevelInfo(262, 1433, "author079", 40, 1, null, 0, 0, 129231, 0, 0, 38, 0, LevelInfo.NOT_PLAYED_YET);
        /* 263 */	levels[263]	= new LevelInfo(263, 1434, "author099", 60, 0, null, 0, 0, 347136, 0, 0, 7, 0, LevelInfo.NOT_PLAYED_YET);
        /* 264 */	levels[264]	= new LevelInfo(264, 1436, "author099", 60, 0, null, 0, 0, 332288, 0, 0, 7, 0, LevelInfo.NOT_PLAYED_YET);
        /* 265 */	levels[265]	= new LevelInfo(265, 1437, "author069", 70, 1, null, 0, 0, 765607, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 266 */	levels[266]	= new LevelInfo(266, 1438, "author104", 60, 1, null, 0, 0, 134400, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 267 */	levels[267]	= new LevelInfo(267, 1439, "author105", 70, 1, null, 0, 0, 399600, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 268 */	levels[268]	= new LevelInfo(268, 1440, "author096", 60, 2, null, 0, 0, 20000, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 269 */	levels[269]	= new LevelInfo(269, 1442, "author016", 60, 0, null, 0, 0, 66200, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 270 */	levels[270]	= new LevelInfo(270, 1443, "author081", 60, 0, null, 0, 0, 4156000, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 271 */	levels[271]	= new LevelInfo(271, 1444, "author106", 40, 1, null, 0, 0, 412600, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 272 */	levels[272]	= new LevelInfo(272, 1445, "author079", 70, 1, null, 0, 0, 236169, 0, 0, 96, 0, LevelInfo.NOT_PLAYED_YET);
        /* 273 */	levels[273]	= new LevelInfo(273, 1446, "author107", 40, 1, null, 0, 0, 83800, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 274 */	levels[274]	= new LevelInfo(274, 1447, "author107", 50, 1, null, 0, 0, 80700, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 275 */	levels[275]	= new LevelInfo(275, 1448, "author107", 70, 1, null, 0, 0, 160289, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 276 */	levels[276]	= new LevelInfo(276, 1449, "author052", 40, 1, null, 0, 0, 176200, 0, 0, 8, 0, LevelInfo.NOT_PLAYED_YET);
        /* 277 */	levels[277]	= new LevelInfo(277, 1450, "author108", 80, 2, null, 0, 0, 159973, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 278 */	levels[278]	= new LevelInfo(278, 1451, "author109", 70, 1, null, 0, 0, 210249, 0, 0, 10, 0, LevelInfo.NOT_PLAYED_YET);
        /* 279 */	levels[279]	= new LevelInfo(279, 1454, "author107", 70, 1, null, 0, 0, 399000, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 280 */	levels[280]	= new LevelInfo(280, 1455, "author107", 60, 1, null, 0, 0, 280700, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 281 */	levels[281]	= new LevelInfo(281, 1456, "author107", 50, 1, null, 0, 0, 38900, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 282 */	levels[282]	= new LevelInfo(282, 1460, "author110", 60, 1, null, 0, 0, 106600, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 283 */	levels[283]	= new LevelInfo(283, 1459, "author111", 60, 0, null, 0, 0, 723990, 0, 0, 14, 0, LevelInfo.NOT_PLAYED_YET);
        /* 284 */	levels[284]	= new LevelInfo(284, 1461, "author112", 60, 0, null, 0, 0, 161264, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 285 */	levels[285]	= new LevelInfo(285, 1452, "author109", 70, 1, null, 0, 0, 709900, 0, 0, 19, 0, LevelInfo.NOT_PLAYED_YET);
        /* 286 */	levels[286]	= new LevelInfo(286, 1463, "author109", 60, 0, null, 0, 0, 329200, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 287 */	levels[287]	= new LevelInfo(287, 1465, "author113", 60, 0, null, 0, 0, 548606, 0, 0, 10, 0, LevelInfo.NOT_PLAYED_YET);
        /* 288 */	levels[288]	= new LevelInfo(288, 1466, "author112", 60, 0, null, 0, 0, 139500, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 289 */	levels[289]	= new LevelInfo(289, 1468, "author112", 60, 0, null, 0, 0, 298100, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 290 */	levels[290]	= new LevelInfo(290, 1471, "author107", 80, 1, null, 0, 0, 50000, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 291 */	levels[291]	= new LevelInfo(291, 1473, "author114", 60, 0, null, 0, 0, 2430354, 0, 0, 14, 0, LevelInfo.NOT_PLAYED_YET);
        /* 292 */	levels[292]	= new LevelInfo(292, 1469, "author112", 80, 1, null, 0, 0, 312986, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 293 */	levels[293]	= new LevelInfo(293, 1472, "author107", 70, 1, null, 0, 0, 168000, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 294 */	levels[294]	= new LevelInfo(294, 1470, "author112", 70, 1, null, 0, 0, 277200, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 295 */	levels[295]	= new LevelInfo(295, 1474, "author115", 40, 1, null, 0, 0, 435355, 0, 0, 11, 0, LevelInfo.NOT_PLAYED_YET);
        /* 296 */	levels[296]	= new LevelInfo(296, 1478, "author116", 60, 1, null, 0, 0, 327001, 0, 0, 17, 0, LevelInfo.NOT_PLAYED_YET);
        /* 297 */	levels[297]	= new LevelInfo(297, 1479, "author116", 70, 1, null, 0, 0, 506191, 0, 0, 24, 0, LevelInfo.NOT_PLAYED_YET);
        /* 298 */	levels[298]	= new LevelInfo(298, 1481, "author116", 60, 1, null, 0, 0, 82343, 0, 0, 11, 0, LevelInfo.NOT_PLAYED_YET);
        /* 299 */	levels[299]	= new LevelInfo(299, 1475, "author115", 40, 1, null, 0, 0, 467072, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 300 */	levels[300]	= new LevelInfo(300, 1483, "author116", 60, 1, null, 0, 0, 22948, 0, 0, 9, 0, LevelInfo.NOT_PLAYED_YET);
        /* 301 */	levels[301]	= new LevelInfo(301, 1484, "author116", 70, 1, null, 0, 0, 224470, 0, 0, 10, 0, LevelInfo.NOT_PLAYED_YET);
        /* 302 */	levels[302]	= new LevelInfo(302, 1485, "author116", 40, 1, null, 0, 0, 34200, 0, 0, 12, 0, LevelInfo.NOT_PLAYED_YET);
        /* 303 */	levels[303]	= new LevelInfo(303, 1486, "author117", 50, 1, null, 0, 0, 157900, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 304 */	levels[304]	= new LevelInfo(304, 1482, "author116", 60, 2, null, 0, 0, 86400, 0, 0, 9, 0, LevelInfo.NOT_PLAYED_YET);
        /* 305 */	levels[305]	= new LevelInfo(305, 1487, "author118", 60, 1, null, 0, 0, 105600, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 306 */	levels[306]	= new LevelInfo(306, 1488, "author119", 73, 2, null, 0, 0, 262700, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 307 */	levels[307]	= new LevelInfo(307, 1489, "author120", 50, 1, null, 0, 0, 56200, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 308 */	levels[308]	= new LevelInfo(308, 1490, "author112", 50, 1, null, 0, 0, 217200, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 309 */	levels[309]	= new LevelInfo(309, 1491, "author121", 50, 1, null, 0, 0, 250400, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 310 */	levels[310]	= new LevelInfo(310, 1494, "author122", 40, 1, null, 0, 0, 63760, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 311 */	levels[311]	= new LevelInfo(311, 1495, "author122", 40, 1, null, 0, 0, 65400, 0, 0, 8, 0, LevelInfo.NOT_PLAYED_YET);
        /* 312 */	levels[312]	= new LevelInfo(312, 1497, "author123", 60, 1, null, 0, 0, 318000, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 313 */	levels[313]	= new LevelInfo(313, 1496, "author122", 40, 2, null, 0, 0, 40900, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 314 */	levels[314]	= new LevelInfo(314, 1498, "author079", 60, 0, null, 0, 0, 322073, 0, 0, 284, 0, LevelInfo.NOT_PLAYED_YET);
        /* 315 */	levels[315]	= new LevelInfo(315, 1499, "author124", 40, 1, null, 0, 0, 64900, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 316 */	levels[316]	= new LevelInfo(316, 1500, "author124", 40, 1, null, 0, 0, 92900, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 317 */	levels[317]	= new LevelInfo(317, 1501, "author016", 40, 1, null, 0, 0, 73335, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 318 */	levels[318]	= new LevelInfo(318, 1502, "author069", 60, 1, null, 0, 0, 482572, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 319 */	levels[319]	= new LevelInfo(319, 1503, "author125", 50, 1, null, 0, 0, 120000, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 320 */	levels[320]	= new LevelInfo(320, 1504, "author125", 60, 0, null, 0, 0, 50000, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 321 */	levels[321]	= new LevelInfo(321, 1505, "author126", 40, 1, null, 0, 0, 114500, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 322 */	levels[322]	= new LevelInfo(322, 1507, "author127 ", 52, 4, null, 0, 0, 483730, 0, 0, 10, 0, LevelInfo.NOT_PLAYED_YET);
        /* 323 */	levels[323]	= new LevelInfo(323, 1508, "author127 ", 60, 0, null, 0, 0, 1318849, 0, 0, 13, 0, LevelInfo.NOT_PLAYED_YET);
        /* 324 */	levels[324]	= new LevelInfo(324, 1509, "author112", 53, 2, null, 0, 0, 308800, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 325 */	levels[325]	= new LevelInfo(325, 1510, "author128", 60, 1, null, 0, 0, 276960, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 326 */	levels[326]	= new LevelInfo(326, 1464, "author107", 53, 2, null, 0, 0, 188600, 0, 0, 7, 0, LevelInfo.NOT_PLAYED_YET);
        /* 327 */	levels[327]	= new LevelInfo(327, 1511, "author129", 60, 0, null, 0, 0, 359435, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 328 */	levels[328]	= new LevelInfo(328, 1512, "author130", 60, 0, null, 0, 0, 68300, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 329 */	levels[329]	= new LevelInfo(329, 1513, "author130", 60, 0, null, 0, 0, 136900, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 330 */	levels[330]	= new LevelInfo(330, 1514, "author130", 60, 0, null, 0, 0, 153100, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 331 */	levels[331]	= new LevelInfo(331, 1515, "author131", 60, 0, null, 0, 0, 62518, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 332 */	levels[332]	= new LevelInfo(332, 1516, "author122", 60, 2, null, 0, 0, 155900, 0, 0, 7, 0, LevelInfo.NOT_PLAYED_YET);
        /* 333 */	levels[333]	= new LevelInfo(333, 1517, "author090", 60, 0, null, 0, 0, 563879, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 334 */	levels[334]	= new LevelInfo(334, 1518, "author132", 60, 0, null, 0, 0, 313514, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 335 */	levels[335]	= new LevelInfo(335, 1519, "author125", 60, 0, null, 0, 0, 55200, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 336 */	levels[336]	= new LevelInfo(336, 1520, "author133", 60, 0, null, 0, 0, 158090, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 337 */	levels[337]	= new LevelInfo(337, 1521, "author134", 80, 1, null, 0, 0, 245865, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 338 */	levels[338]	= new LevelInfo(338, 1522, "author135", 60, 0, null, 0, 0, 138000, 0, 0, 7, 0, LevelInfo.NOT_PLAYED_YET);
        /* 339 */	levels[339]	= new LevelInfo(339, 1523, "author136", 60, 0, null, 0, 0, 96141, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 340 */	levels[340]	= new LevelInfo(340, 1524, "author119", 80, 2, null, 0, 0, 310727, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 341 */	levels[341]	= new LevelInfo(341, 1526, "author137", 60, 0, null, 0, 0, 70739, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 342 */	levels[342]	= new LevelInfo(342, 1527, "author138", 60, 0, null, 0, 0, 314983, 0, 0, 11, 0, LevelInfo.NOT_PLAYED_YET);
        /* 343 */	levels[343]	= new LevelInfo(343, 1528, "author124", 40, 1, null, 0, 0, 20000, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 344 */	levels[344]	= new LevelInfo(344, 1529, "author134", 80, 1, null, 0, 0, 106663, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 345 */	levels[345]	= new LevelInfo(345, 1531, "author139", 50, 1, null, 0, 0, 88100, 0, 0, 9, 0, LevelInfo.NOT_PLAYED_YET);
        /* 346 */	levels[346]	= new LevelInfo(346, 1467, "author107", 50, 1, null, 0, 0, 44000, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 347 */	levels[347]	= new LevelInfo(347, 1532, "author107", 70, 1, null, 0, 0, 83800, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 348 */	levels[348]	= new LevelInfo(348, 1533, "author140", 60, 0, null, 0, 0, 148420, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 349 */	levels[349]	= new LevelInfo(349, 1535, "author141", 60, 1, null, 0, 0, 100900, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 350 */	levels[350]	= new LevelInfo(350, 1534, "author142", 50, 1, null, 0, 0, 171200, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 351 */	levels[351]	= new LevelInfo(351, 1530, "author143", 50, 1, null, 0, 0, 492000, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 352 */	levels[352]	= new LevelInfo(352, 1536, "author144 ", 70, 1, null, 0, 0, 86673, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 353 */	levels[353]	= new LevelInfo(353, 1537, "author144 ", 70, 1, null, 0, 0, 129540, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 354 */	levels[354]	= new LevelInfo(354, 1538, "author145", 70, 1, null, 0, 0, 136200, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 355 */	levels[355]	= new LevelInfo(355, 1540, "author134", 80, 1, null, 0, 0, 208100, 0, 0, 32, 0, LevelInfo.NOT_PLAYED_YET);
        /* 356 */	levels[356]	= new LevelInfo(356, 1541, "author107", 70, 1, null, 0, 0, 244600, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 357 */	levels[357]	= new LevelInfo(357, 1542, "author069", 70, 1, null, 0, 0, 652389, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 358 */	levels[358]	= new LevelInfo(358, 1543, "author069", 70, 1, null, 0, 0, 326500, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 359 */	levels[359]	= new LevelInfo(359, 1544, "author146", 60, 1, null, 0, 0, 781992, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 360 */	levels[360]	= new LevelInfo(360, 1545, "author146", 70, 1, null, 0, 0, 314026, 0, 0, 8, 0, LevelInfo.NOT_PLAYED_YET);
        /* 361 */	levels[361]	= new LevelInfo(361, 1548, "author147", 50, 1, null, 0, 0, 75500, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 362 */	levels[362]	= new LevelInfo(362, 1549, "author148", 60, 1, null, 0, 0, 465949, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 363 */	levels[363]	= new LevelInfo(363, 1550, "author112", 70, 1, null, 0, 0, 235300, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 364 */	levels[364]	= new LevelInfo(364, 1551, "author123", 40, 2, null, 0, 0, 231700, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 365 */	levels[365]	= new LevelInfo(365, 1554, "author150", 50, 1, null, 0, 0, 20563, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 366 */	levels[366]	= new LevelInfo(366, 1553, "author043", 80, 1, null, 0, 0, 2657780, 0, 0, 19, 0, LevelInfo.NOT_PLAYED_YET);
        /* 367 */	levels[367]	= new LevelInfo(367, 1555, "author134", 80, 1, null, 0, 0, 562010, 0, 0, 23, 0, LevelInfo.NOT_PLAYED_YET);
        /* 368 */	levels[368]	= new LevelInfo(368, 1556, "author149", 60, 1, null, 0, 0, 185400, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 369 */	levels[369]	= new LevelInfo(369, 1557, "author148", 60, 0, null, 0, 0, 600000, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 370 */	levels[370]	= new LevelInfo(370, 1558, "author151", 60, 0, null, 0, 0, 116000, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 371 */	levels[371]	= new LevelInfo(371, 1560, "author152", 40, 1, null, 0, 0, 40559, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 372 */	levels[372]	= new LevelInfo(372, 1561, "author134", 80, 1, null, 0, 0, 343288, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 373 */	levels[373]	= new LevelInfo(373, 1563, "author153", 60, 0, null, 0, 0, 73000, 0, 0, 12, 0, LevelInfo.NOT_PLAYED_YET);
        /* 374 */	levels[374]	= new LevelInfo(374, 1564, "author151", 60, 0, null, 0, 0, 116457, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 375 */	levels[375]	= new LevelInfo(375, 1565, "author154", 80, 1, null, 0, 0, 117600, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 376 */	levels[376]	= new LevelInfo(376, 1566, "author073", 70, 1, null, 0, 0, 811838, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 377 */	levels[377]	= new LevelInfo(377, 1568, "author069", 60, 1, null, 0, 0, 804800, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 378 */	levels[378]	= new LevelInfo(378, 1559, "author155", 70, 1, null, 0, 0, 931873, 0, 0, 17, 0, LevelInfo.NOT_PLAYED_YET);
        /* 379 */	levels[379]	= new LevelInfo(379, 1570, "author156", 70, 1, null, 0, 0, 745000, 0, 0, 7, 0, LevelInfo.NOT_PLAYED_YET);
        /* 380 */	levels[380]	= new LevelInfo(380, 1571, "author157", 60, 0, null, 0, 0, 88800, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 381 */	levels[381]	= new LevelInfo(381, 1575, "author158", 73, 2, null, 0, 0, 42300, 0, 0, 6, 0, LevelInfo.NOT_PLAYED_YET);
        /* 382 */	levels[382]	= new LevelInfo(382, 1576, "author156", 60, 0, null, 0, 0, 631464, 0, 0, 8, 0, LevelInfo.NOT_PLAYED_YET);
        /* 383 */	levels[383]	= new LevelInfo(383, 1577, "author156", 60, 0, null, 0, 0, 2016800, 0, 0, 9, 0, LevelInfo.NOT_PLAYED_YET);
        /* 384 */	levels[384]	= new LevelInfo(384, 1579, "author159", 60, 0, null, 0, 0, 248700, 0, 0, 9, 0, LevelInfo.NOT_PLAYED_YET);
        /* 385 */	levels[385]	= new LevelInfo(385, 1580, "author160", 60, 0, null, 0, 0, 706303, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 386 */	levels[386]	= new LevelInfo(386, 1581, "author156", 80, 1, null, 0, 0, 140400, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 387 */	levels[387]	= new LevelInfo(387, 1584, "author079", 60, 0, null, 0, 0, 185147, 0, 0, 172, 0, LevelInfo.NOT_PLAYED_YET);
        /* 388 */	levels[388]	= new LevelInfo(388, 1585, "author161", 60, 0, null, 0, 0, 36100, 0, 0, 5, 0, LevelInfo.NOT_PLAYED_YET);
        /* 389 */	levels[389]	= new LevelInfo(389, 1587, "author162", 60, 0, null, 0, 0, 133900, 0, 0, 2, 0, LevelInfo.NOT_PLAYED_YET);
        /* 390 */	levels[390]	= new LevelInfo(390, 1588, "author163", 40, 1, null, 0, 0, 545199, 0, 0, 10, 0, LevelInfo.NOT_PLAYED_YET);
        /* 391 */	levels[391]	= new LevelInfo(391, 1590, "author156", 60, 0, null, 0, 0, 251063, 0, 0, 12, 0, LevelInfo.NOT_PLAYED_YET);
        /* 392 */	levels[392]	= new LevelInfo(392, 1591, "author155", 80, 1, null, 0, 0, 1241717, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 393 */	levels[393]	= new LevelInfo(393, 1592, "author155", 53, 2, null, 0, 0, 2854200, 0, 0, 23, 0, LevelInfo.NOT_PLAYED_YET);
        /* 394 */	levels[394]	= new LevelInfo(394, 1595, "author164", 60, 0, null, 0, 0, 712210, 0, 0, 4, 0, LevelInfo.NOT_PLAYED_YET);
        /* 395 */	levels[395]	= new LevelInfo(395, 1597, "author081", 60, 0, null, 0, 0, 837546, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 396 */	levels[396]	= new LevelInfo(396, 1598, "author165", 80, 1, null, 0, 0, 106300, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 397 */	levels[397]	= new LevelInfo(397, 1599, "author166", 60, 0, null, 0, 0, 391099, 0, 0, 1, 0, LevelInfo.NOT_PLAYED_YET);
        /* 398 */	levels[398]	= new LevelInfo(398, 1600, "author167", 60, 0, null, 0, 0, 471324, 0, 0, 3, 0, LevelInfo.NOT_PLAYED_YET);
        /* 399 */	levels[399]	= new LevelInfo(399, 1601, "author155", 60, 0, null, 0, 0, 1266500, 0, 0, 25, 0, LevelInfo.NOT_PLAYED_YET);
        /* 400 */	levels[400]	= new LevelInfo(400, 1603, "author168", 60, 0, null, 0, 0, 53300, 0, 0, 7, 0, LevelInfo.NOT_PLAYED_YET);

        return levels;
    }

	/**
	 * Every built-in level holds this one placeholder layout in RecordLevel's format: two stone
	 * blocks, two wood posts on them, an ice plank with an ice triangle on top, a TNT under the
	 * plank and a heavy target on the TNT.
	 */
	private static final String PLACEHOLDER_LEVEL_RECORDS =
			"8,2,500,30,40,60,0;8,2,660,30,40,60,0;7,2,500,100,20,80,0;7,2,660,100,20,80,0;" +
			"6,2,580,150,200,20,0;6,3,580,190,60,60,0;12,2,580,20,40,40,0;11,1,580,70,60,60,0;";

	/**
	 * The twin of getLevels(): the records of each built-in level by id_global, slot 0 empty.
	 */
	protected static String[] getLevelRecords() {
		// Sized like getLevels so records[n] belongs to levels[n]; each slot from 1 holds the same
		// placeholder text and slot 0 stays null.
		String records[] = new String[401];
		for (int i = 1; i < records.length; i++)
			records[i] = PLACEHOLDER_LEVEL_RECORDS;
		return records;
	}
}

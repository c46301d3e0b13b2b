package amep.games.angryfrogs.beintoo;

import amep.games.angryfrogs.database.DBManager;

/**
 * Static store of the Beintoo profile. Getters read the database once through load(), and so do
 * add and remove, which start from the stored value. Setters change the field and write to the
 * database only when saveOnDb is true.
 */
public class BeintooProfile {

	// CONSTANT
	public static final int STATUS_DISABLED = 0;
	public static final int STATUS_ENABLED = 1;

	/**
	 * The login values reuse 0 and 1 from the enabled and disabled values. Compare each field only
	 * with its own pair of constants.
	 */
	public static final int STATUS_LOGGED = 0;
	public static final int STATUS_NOT_LOGGED = 1;

	/**
	 * Values for initialMessageStatus, kept apart from the other two pairs.
	 */
	public static final int INITIAL_MESSAGE_TO_ASK = 0;
	public static final int INITIAL_MESSAGE_NOT_TO_ASK = 1;

	// points awarded when finishing levels
	public static final int POINTS_FIRST_TIME_LEVEL_FINISHED = 10;
	public static final int POINTS_OTHER_TIMES = 1;
	public static final int POINTS_AUGMENTED_HIGHSCORE = 5;
	public static final int POINTS_NEEDED_FOR_COUPONS = 150;
	public static final int MAX_NUM_TIMES_YOU_CAN_FINISH_A_LEVEL = 50;

	// Beintoo API Key
	public static final String API_KEY = "YOUR_BEINTOO_API_KEY";

	// initial message status
	public static int initialMessageStatus = INITIAL_MESSAGE_TO_ASK;

	// enable o disable this module
	public static int beintooStatus = STATUS_DISABLED;

	// can be logged or not
	public static int beintooStatusCurrentSession = STATUS_NOT_LOGGED;
	
	// current score achieved
	public static int scoreAchieved = 0;

	// score to be uploaded to the server
	public static int scoreToUpload = 0;
	
	// how many coupon to retrieve
	public static int couponsAlreadyWon = 0;

	// player profile
	public static PlayerWrapper pw = null;
	
	// GUID
	public static String guid = "";	// global unique identifier
	
	// load data
	private static boolean loaded = false;
	
	// get an instance of the database
	private static DBManager db = DBManager.getInstance();

	
	// get the beintoo profile from the database
	public static void load()
	{
		// The flag is set before the read, so a getter reached during the read does not start a
		// second one. A failed read is not retried.
		if (!loaded) {
			loaded = true;
			db.getBeintooProfile();
		}
	}
	
	
	 
	/*
	 * xxxxxxxxxxxxxxxxxxxx guid xxxxxxxxxxxxxxxxxxxxxxxxxx
	 */	
	public static void setGuid(String guid, boolean saveOnDb) {
		// Setters do not call load(), so setting a value does not trigger the first database read.
		BeintooProfile.guid = guid;
		if (saveOnDb)
			db.updateBeintooProfile();
	}
	
	public static String getGuid() {
		load();
		return BeintooProfile.guid;
	}	
	
	
	
	
	/*
	 * xxxxxxxxxxxxxxxxxxxx status xxxxxxxxxxxxxxxxxxxxxxxxxx
	 */	
	public static void setBeintooStatus(int status, boolean saveOnDb) {
		BeintooProfile.beintooStatus = status;
		if (saveOnDb)
			db.updateBeintooProfile();
	}
	
	public static int getBeintooStatus() {
		load();
		return beintooStatus;
	}	
	

		
	/*
	 * xxxxxxxxxxx initial status message xxxxxxxxxxxxxxxxx
	 */
	public static int getInitialMessageStatus() {
		load();
		return initialMessageStatus;
	}

	public static void setInitialMessageStatus(int initialMessageStatus,
			boolean saveOnDb) {
		BeintooProfile.initialMessageStatus = initialMessageStatus;
		if (saveOnDb)
			db.updateBeintooProfile();
	}
	
	
	/*
	 * xxxxxxxxxxx score achieved xxxxxxxxxxxxxxxxx
	 */
	public static int getScoreAchieved() {
		load();
		return scoreAchieved;
	}

	public static void setScoreAchieved(int scoreAchieved,
			boolean saveOnDb) {
		BeintooProfile.scoreAchieved = scoreAchieved;
		if (saveOnDb)
			db.updateBeintooProfile();
	}
	
	public static void addScoreAchieved(int scoreAchieved,
			boolean saveOnDb) {
		// No overflow check. A negative amount lowers the score.
		BeintooProfile.scoreAchieved = getScoreAchieved() + scoreAchieved;
		if (saveOnDb)
			db.updateBeintooProfile();
	}
	
	public static void removeScoreAchieved(int scoreAchieved,
			boolean saveOnDb) {
		// No lower bound. Removing more than is held leaves a negative score.
		BeintooProfile.scoreAchieved = getScoreAchieved() - scoreAchieved;
		if (saveOnDb)
			db.updateBeintooProfile();
	}
	
	
	

	/*
	 * xxxxxxxxxxx score to upload xxxxxxxxxxxxxxxxx
	 */
	public static int getScoreToUpload() {
		load();
		return scoreToUpload;
	}

	public static void setScoreToUpload(int scoreToUpload,
			boolean saveOnDb) {
		BeintooProfile.scoreToUpload = scoreToUpload;
		if (saveOnDb)
			db.updateBeintooProfile();
	}
	
	public static void addScoreToUpload(int scoreToUpload,
			boolean saveOnDb) {
		BeintooProfile.scoreToUpload = getScoreToUpload() + scoreToUpload;
		if (saveOnDb)
			db.updateBeintooProfile();
	}
	
	public static void removeScoreToUpload(int scoreToUpload,
			boolean saveOnDb) {
		// No lower bound. The to-upload count can go below zero.
		BeintooProfile.scoreToUpload = getScoreToUpload() - scoreToUpload;
		if (saveOnDb)
			db.updateBeintooProfile();
	}
	
	
	
	/*
	 * xxxxxxxxxxx coupons already won xxxxxxxxxxxxxxxxx
	 */
	public static int getCouponsAlreadyWon() {
		load();
		return couponsAlreadyWon;
	}

	public static void setCouponsAlreadyWon(int couponsAlreadyWon,
			boolean saveOnDb) {
		BeintooProfile.couponsAlreadyWon = couponsAlreadyWon;
		if (saveOnDb)
			db.updateBeintooProfile();
	}
	
	public static void addCouponsAlreadyWon(int couponsAlreadyWon,
			boolean saveOnDb) {
		BeintooProfile.couponsAlreadyWon = getCouponsAlreadyWon() + couponsAlreadyWon;
		if (saveOnDb)
			db.updateBeintooProfile();
	}
	
	public static void removeCouponsAlreadyWon(int couponsAlreadyWon,
			boolean saveOnDb) {
		// No lower bound. The coupon count can go below zero.
		BeintooProfile.couponsAlreadyWon = getCouponsAlreadyWon() - couponsAlreadyWon;
		if (saveOnDb)
			db.updateBeintooProfile();
	}
	

}

/*
 * Keeps the player's profile in static fields that are filled lazily from the database. Each
 * getter calls load first, and load asks DBManager for the profile only on its first call. Each
 * setter writes its field and, when saveOnDb is true, persists it through one of two database
 * calls. updateProfileAddons covers the version, the username-sent flag and the device id, and
 * updateProfile covers the rest. Setters do not call load.
 */
package amep.games.angryfrogs;

import amep.games.angryfrogs.database.DBManager;
import amep.games.angryfrogs.infoinit.Music;
import amep.games.angryfrogs.util.Utils;

public class UserProfile {
	
	public static int USERNAME_NOT_SENT = 0, USERNAME_SENT = 1;
	
	private static DBManager db = DBManager.getInstance();
	
	private static String 
		username = "Username",
		email = "Email",
		android_id = "id";
	
	private static long 
		lastSync = 0,
		lastEditorSync = 0,
		lastReviewerSync = 0;
	
	private static int 
		soundEnabled = 0,
		usernameSent = USERNAME_NOT_SENT;
	
	private static boolean loaded = false;
	
	private static int currentVersion = 0;
	
	/**
	 * The loaded flag is set before getProfile runs, so a getter reached during getProfile does
	 * not start a second load. The load is also not retried if getProfile fails.
	 */
	public static void load() {
		if(!loaded) {
			loaded = true;
			db.getProfile();
		}
	}
	
	public static String getUsername() {
		load();
		return username;
	}
	
	public static int getUsernameSent() {
		load();
		return usernameSent;
	}
	
	public static int getCurrentVersion() {
		load();
		return currentVersion;
	}
	
	/**
	 * With saveOnDb false only the in-memory value changes, and the change is lost unless a later
	 * save writes it.
	 */
	public static void setCurrentVersion(int version, boolean saveOnDb) {
		currentVersion = version;
		if(saveOnDb) db.updateProfileAddons();
	}
	
	public static void setUsername(String username, boolean saveOnDb) {
		// The username passes through Utils.fixString before it is stored, while the email and the
		// Android id are stored as given.
		UserProfile.username = Utils.fixString(username);
		if(saveOnDb) db.updateProfile();
	}
	
	public static void setUsernameSent(int flag, boolean saveOnDb) {
		usernameSent = flag;
		if(saveOnDb) db.updateProfileAddons();
	}
	
	public static String getEmail() {
		load();
		return email;
	}
	
	public static void setEmail(String email, boolean saveOnDb) {
		UserProfile.email = email;
		if(saveOnDb) db.updateProfile();
	}
	
	public static String getAndroidId() {
		load();
		return android_id;
	}
	
	public static void setAndroidId(String android_id, boolean saveOnDb) {
		UserProfile.android_id = android_id;
		if(saveOnDb) db.updateProfileAddons();
	}
	
	public static int getSoundEnabled() {
		load();
		return soundEnabled;
	}
	
	/**
	 * The boolean overload maps to Music.MUSIC_ON or MUSIC_OFF. The int overload below stores any
	 * value unchecked, so getSoundEnabled can return other numbers.
	 */
	public static void setSoundEnabled(boolean sound, boolean saveOnDb) {
		if(sound) soundEnabled = Music.MUSIC_ON;
		else soundEnabled = Music.MUSIC_OFF;
		if(saveOnDb)  db.updateProfile();
	}
	
	public static void setSoundEnabled(int sound, boolean saveOnDb) {
		soundEnabled = sound;
		if(saveOnDb) db.updateProfile();
	}
	
	public static long getLastSync() {
		load();
		return lastSync;
	}
	
	public static void setLastSync(long lastSync, boolean saveOnDb) {
		UserProfile.lastSync = lastSync;
		if(saveOnDb) db.updateProfile();
	}
	
	public static long getLastEditorSync() {
		load();
		return lastEditorSync;
	}
	
	public static void setLastEditorSync(long lastEditorSync, boolean saveOnDb) {
		UserProfile.lastEditorSync = lastEditorSync;
		if(saveOnDb) db.updateProfile();
	}
	
	public static long getLastReviewerSync() {
		load();
		return lastReviewerSync;
	}
	
	public static void setLastReviewerSync(long lastReviewerSync, boolean saveOnDb) {
		UserProfile.lastReviewerSync = lastReviewerSync;
		if(saveOnDb) db.updateProfile();
	}
	
	
	}

package amep.games.angryfrogs.menu.levelmenu;

import amep.games.angryfrogs.GameHandler;
import amep.games.angryfrogs.GameNetwork;
import amep.games.angryfrogs.UserProfile;
import amep.games.angryfrogs.database.DBManager;
import amep.games.angryfrogs.util.Utils;

import android.content.Context;

import java.util.HashMap;

/**
 * This class is the static class that is in charge of managing all the levels. It handle
 * everything from download of new levels to setting a new high score etc...
 *
 */
public class LevelManager
{
	//Level currently on working
	private static LevelInfo level;
	
	//Database attribute, linked to the user profile
	private static DBManager db = DBManager.getInstance();
	
	/** Return the current level in the list with the corresponding level id. */
	public static LevelInfo getLevelInfo(int id_global)
	{
		LevelInfo l = null;
		// Only the last fetched level is cached. Asking for another id replaces it.
		if (level != null && level.id_global == id_global)
			l = level;
		else
		{
			l = db.getLevelInfo(id_global);
			level = l;
		}

		return l;
	}

	public static int getTotalLevelLength() { return db.getTotalLevel(); } 
	
	/** Check if the level is locked */
	public static boolean isLocked(int id_global)
	{
		// Rules are checked in order. Reviewer mode unlocks everything, and ids up to 1 are always
		// open. Any positive score unlocks a level, as does the user's own level once the username
		// is sent. Otherwise a level stays locked until the previous level has a positive score.
		boolean locked = false;
		LevelInfo l = getLevelInfo(id_global);
		if (GameHandler.WITH_REVIEWER == true)
		{
			locked = false;
		}
		else if (l.id_global <= 1)
		{
			locked = false;
		} else if (l.yourscore > 0)
		{
			locked = false;
		} else if (l.author.equals(UserProfile.getUsername()) && UserProfile.getUsernameSent() == UserProfile.USERNAME_SENT)
		{
			locked = false;
		} else
		{
			// This lookup replaces the cached level with the previous one.
			LevelInfo lPrev = getLevelInfo(id_global-1);
			locked = lPrev.yourscore <= 0 ;
		}
				
		return locked;
	}
	
	public static boolean isNextLevelLocked(int id_global)
	{
		// Ids at or past the total count have no next level, so they count as locked.
		return (id_global >= getTotalLevelLength())?
				true:  
				isLocked(id_global+1);
	}
	
	public static boolean isPreviousLevelLocked(int id_global)
	{
		return isLocked(id_global-1);
	}
	
	public static int[] getTotalStarsAchieved(int id_global_start, int id_global_end) 
	{ 
		float totalStars = db.getTotalStars(id_global_start, id_global_end);
		// Whole stars and the two-digit fraction: 12.75 gives {12, 75}.
		return new int[] {(int)totalStars, (int)((totalStars*100f)%100)};
	}
	
	/** Synchronize the level list and the result sent back.
	 * 
	 * @return -999 if no list of levels to upload is available, otherwise the result
	 * 	of the network synchronization.
	 */
	public static int synchronize(String username, Context c, boolean onlyNewLevels)
	{
		//LOCAL
		LevelInfo[] levelsToUploadArray;
		//If the android id has changed, every level has to be uploaded
		String profileAndroidId = UserProfile.getAndroidId();
		String trueAndroidId = Utils.getAndroidId(c);
		boolean toUploadEverything = false;
		// The new id is stored only once the synchronization succeeds, so a failed one is
		// followed by another full upload.
		if (!profileAndroidId.equals(trueAndroidId)) {
			toUploadEverything = true;
		}
		if (toUploadEverything)
			levelsToUploadArray = db.getAllLevels();
		else
			levelsToUploadArray= db.getAllLevelsToUpload();
		// Stays -999 when the DB returns no list.
		int error = GameNetwork.UNKNOWN_ERROR;
		
		if (levelsToUploadArray != null) {
			//Synchronize Stars and Users highscore modification with the app
			error = LevelNetwork.synchronize(username, levelsToUploadArray, c, onlyNewLevels);
		}
		if (toUploadEverything && error == GameNetwork.OK)
			UserProfile.setAndroidId(trueAndroidId, true);
			
		return error;
	}
	
	public static void initialize()
	{
	}
	
	public static int[] getTotalHighscore() { return db.getTotalHighscore(); }
	
	public static void vote(int vote, int id_global)
	{
		LevelInfo l = getLevelInfo(id_global);
		l.setYourRating(vote);
	}
	
	public static HashMap<Integer, Float> getIdGlobalStars(int startIdGlobal, int endIdGlobal)
	{
		return db.getIdGlobalStars(startIdGlobal, endIdGlobal);
	}
	
	public static HashMap<Integer, Boolean> getIdGlobalLocked(int startIdGlobal, int endIdGlobal)
	{
		return db.getIdGlobalLocked(startIdGlobal, endIdGlobal);
	}
}

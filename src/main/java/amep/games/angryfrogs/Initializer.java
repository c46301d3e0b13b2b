/*
 * Brings the game up and tears it down through static calls made by the activity. onCreate stores
 * the activity in SystemInfo and makes the window fullscreen without a title. initializeAll then
 * sets up the screen, database, profile and all game subsystems in a fixed order, and resetAll
 * releases world state, bitmaps, textures and music. getMemoryAvailable reads free system memory
 * through the context that onCreate stored, so onCreate must run first.
 */
package amep.games.angryfrogs;

import amep.games.angryfrogs.beintoo.BeintooProfile;
import amep.games.angryfrogs.database.DB;
import amep.games.angryfrogs.database.DBManager;
import amep.games.angryfrogs.draw.CloudImpactDrawer;
import amep.games.angryfrogs.draw.ScoreDrawer;
import amep.games.angryfrogs.draw.ScreenManager;
import amep.games.angryfrogs.draw.TextureManager;
import amep.games.angryfrogs.draw.background.Background;
import amep.games.angryfrogs.draw.renderer.RenderScheduler;
import amep.games.angryfrogs.infoinit.FontsInfo;
import amep.games.angryfrogs.infoinit.Music;
import amep.games.angryfrogs.infoinit.ScreenInfo;
import amep.games.angryfrogs.infoinit.SystemInfo;
import amep.games.angryfrogs.input.GameInputHandler;
import amep.games.angryfrogs.input.InputHandler;
import amep.games.angryfrogs.menu.MenuManager;
import amep.games.angryfrogs.menu.editormenu.EditorInfo;
import amep.games.angryfrogs.menu.editormenu.MyLevelManager;
import amep.games.angryfrogs.menu.editormenu.RightMenu;
import amep.games.angryfrogs.menu.editormenu.UpperHud;
import amep.games.angryfrogs.menu.levelmenu.LevelInfo;
import amep.games.angryfrogs.menu.levelmenu.LevelManager;
import amep.games.angryfrogs.menu.reviewer.ReviewerLevelManager;
import amep.games.angryfrogs.util.Utils;
import amep.games.angryfrogs.world.GameWorld;
import amep.games.angryfrogs.world.bullet.Bullet;
import amep.games.angryfrogs.world.explosion.Explosions;
import amep.games.angryfrogs.world.fionda.Fionda;
import amep.games.angryfrogs.world.object.LineObject;
import amep.games.angryfrogs.world.targets.Target;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Window;
import android.view.WindowManager;

public class Initializer {

	public static long memUsed = 0;
	
	/**
	 * Must run before the activity sets its content view, since Android only accepts window
	 * features requested before that point.
	 */
	public static void onCreate(Activity c) {
		SystemInfo.context = c;
		c.requestWindowFeature(Window.FEATURE_NO_TITLE);
		c.getWindow().setFlags( 
				WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
	}
	
	
	/**
	 * Returns the system's available memory in bytes as reported by ActivityManager.
	 */
	public static long getMemoryAvailable() {

        ActivityManager am = (ActivityManager) SystemInfo.context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);


        return info.availMem;
}
	
	/**
	 * Order matters here. The database is opened before the level migration, the profile load and
	 * LevelFilter.initialize, which all read through DBManager, and the profile must be loaded
	 * before its stored version is compared.
	 */
	public static void initializeAll(Activity c) {
		
		memUsed = 0;
		if(GameHandler.WITH_MEMORYINFO) 
			Utils.logHeap(c.getClass(), "InitStart");
		
		ScreenInfo.initialize(c);
		DB.initialize();
		FontsInfo.initialize(c);
		Ads.initialize(c);
		
		DBManager.getInstance().openDB();
		
		// When DB.TO_UPDATE is set, levels are read in the old format and inserted again, and the
		// flag is cleared so this step runs once.
		if(DB.TO_UPDATE) {
			LevelInfo[] levels = DBManager.getInstance().getAllLevelsOld();
			DBManager.getInstance().bigInsertLevelAlreadyInDB(levels);
			DB.TO_UPDATE = false;
		}
		UserProfile.load();
		
		int currentVersion = -1;
		try {

			// If the package lookup fails, currentVersion stays -1, and the version update below
			// is skipped unless the stored version is lower still.
			currentVersion = c.getPackageManager().getPackageInfo("amep.games.angryfrogs", PackageManager.GET_META_DATA).versionCode;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if(currentVersion > UserProfile.getCurrentVersion()) {
			try {
				DBManager.getInstance().updateVersion();
				// The new version is stored only after updateVersion succeeds, so a failed update
				// is attempted again on the next start.
				UserProfile.setCurrentVersion(currentVersion,true);		
			} catch(Exception e) {
				e.printStackTrace();
			}
		
		}

		BeintooProfile.load();
	
		TextureManager.initialize();
		Fionda.initialize();
		LevelManager.initialize();
		MyLevelManager.initialize();
		ReviewerLevelManager.initialize();
		
		LevelFilter.initialize();
		Background.initialize();
		MenuManager.initialize(c);

		Explosions.initialize();
		EditorInfo.initialize();
		GameInputHandler.initialize();
		RenderScheduler.initialize();

		Bullet.initializeBitmaps();
		Target.initializeBitmaps();
		ScoreDrawer.initialize();
		CloudImpactDrawer.initialize();

		LineObject.initialize();
		
		InputHandler.initialize();
		ScreenManager.initialize();

		GameWorld.initialize();
		
		GameViewHandler.initialize();
		
		
		if(GameHandler.WITH_MEMORYINFO) 
			Utils.logHeap(c.getClass(), "InitEnd");
		
		
		
	}
	
	public static void onResume(Activity c) {

	}
	/**
	 * World state is reset before bitmaps are deleted and textures are flushed from the current GL
	 * context; music instances are released last.
	 */
	public static void resetAll() {
		
		GameWorld.reset();
		
		TextureManager.deleteAllBitmaps();
		TextureManager.flushAllTextures(OpenGLConfig.currGl);
		
		UpperHud.deleteBitmaps();
		RightMenu.deleteBitmaps();
		
		Music.releaseAllMusicInstances();
	}

}

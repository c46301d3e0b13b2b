/*
 * Plays the selected level. onCreate reads its records from the DB, parses them and builds targets
 * and walls. It then resets the slingshot, theme, scroll and scale, and starts the game view.
 * checkEnd, run after each tick, decides whether the level is won or lost. Both outcomes return to
 * menu 1, and the ended flag makes sure only one outcome fires. onDestroy stops the view and
 * resets the game.
 */
package amep.games.angryfrogs.menu;

import amep.games.angryfrogs.GameHandler;
import amep.games.angryfrogs.GameViewHandler;
import amep.games.angryfrogs.Initializer;
import amep.games.angryfrogs.beintoo.BeintooManager;
import amep.games.angryfrogs.database.DBManager;
import amep.games.angryfrogs.draw.Scaler;
import amep.games.angryfrogs.draw.Scroller;
import amep.games.angryfrogs.draw.TextureManager;
import amep.games.angryfrogs.input.GameInputHandler;
import amep.games.angryfrogs.level.record.RecordLevel;
import amep.games.angryfrogs.menu.levelmenu.LevelInfo;
import amep.games.angryfrogs.menu.levelmenu.LevelMenu;
import amep.games.angryfrogs.world.GameWorld;
import amep.games.angryfrogs.world.fionda.Fionda;
import amep.games.angryfrogs.world.object.DynamicDestructibleObject;
import amep.games.angryfrogs.world.targets.Target;
import amep.games.angryfrogs.world.walls.Wall;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;

/**
 * Menu 5: plays GameHandler.levelSelected. The level is complete when no target is left, and
 * failed when the bullets have run out with targets left; both return to the level menu.
 */
public class PlayMenu extends MyMenu {

	/**
	 * Set once the level has been won or lost, so that later ticks do not open the level menu
	 * again.
	 */
	public static boolean ended = false;

	public PlayMenu() {
		super(5);
	}

	@Override
	public void initialize(Context c) {
	}

	@Override
	public void onCreate(Context c) {
		LevelInfo level = GameHandler.levelSelected;
		// The world and the object list are emptied first, so the objects created below are the
		// only ones in the level.
		GameWorld.reset();
		float[][] objects = RecordLevel.parse(DBManager.getInstance().getLevelRecords(level));
		for (int i = 0; i < objects.length; i++) {
			float[] o = objects[i];
			int type = (int) o[RecordLevel.TYPE];
			// Any type that is not one of the three target types, including an unknown one, is
			// passed to Wall.createWall.
			if (type == Target.TYPE_NORMAL || type == Target.TYPE_MEDIUM || type == Target.TYPE_HEAVY)
				Target.createTarget(type, (int) o[RecordLevel.SHAPE], o[RecordLevel.X], o[RecordLevel.Y], o[RecordLevel.WIDTH],
						o[RecordLevel.HEIGHT], o[RecordLevel.ANGLE]);
			else
				Wall.createWall(type, (int) o[RecordLevel.SHAPE], o[RecordLevel.X], o[RecordLevel.Y], o[RecordLevel.WIDTH],
						o[RecordLevel.HEIGHT], o[RecordLevel.ANGLE]);
		}
		Fionda.reset(Fionda.BULLETS_PER_LEVEL);
		GameInputHandler.initialize();
		// Every GROUPS_LEVEL_NUM consecutive global ids share one theme. Global ids 1 to
		// GROUPS_LEVEL_NUM get theme 0, the next group gets theme 1, and the modulo wraps back to
		// the first theme when the themes run out.
		GameViewHandler.theme = TextureManager.backChooserThemes[((level.id_global - 1) / LevelMenu.GROUPS_LEVEL_NUM)
				% TextureManager.backChooserThemes.length];
		Scroller.x = 0;
		Scroller.y = 0;
		Scaler.goTo(Scaler.getInitialScale());
		ended = false;
		MenuManager.flushLayouts();
		GameViewHandler.start(c);
	}

	@Override
	public void onDestroy(Context c) {
		GameViewHandler.stop();
		Initializer.resetAll();
		MenuManager.flushLayouts();
	}

	@Override
	public boolean onKeyDown(Context c, int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(Context c, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back returns to menu 1. Opening it calls this menu's onDestroy, which stops the game
			// view.
			MenuManager.open(c, 1);
			return true;
		}
		return false;
	}

	/**
	 * Called after each tick. The score is what the broken objects scored.
	 */
	public static void checkEnd(final Context c) {
		// Mode 1 is the mode in which GameInputHandler lets a press grab the slingshot.
		if (ended || GameHandler.mCurrGameMode != 1)
			return;
		int targetsLeft = 0;
		int score = 0;
		for (int i = 0; i < GameWorld.objm.objects.size(); i++) {
			DynamicDestructibleObject o = GameWorld.objm.objects.get(i);
			// An object counts as broken once its damage passes its last threshold. For example,
			// thresholds {50, 100} and damage 120 mean broken. A broken target is not counted as
			// left, even if it is not yet destroyed.
			boolean broken = o.currentDamage > o.status_thresolds[o.status_thresolds.length - 1];
			if (broken)
				score += o.score;
			else if (o instanceof Target && !o.destroyed)
				targetsLeft++;
		}
		// The win check runs before the out-of-bullets check, so a last shot that clears every
		// target counts as a win.
		if (targetsLeft == 0) {
			ended = true;
			final LevelInfo level = GameHandler.levelSelected;
			final int levelScore = score;
			LevelMenu.currentVisualization = LevelMenu.VISUALIZATION_LEVEL;
			LevelMenu.levelSelectedIdGlobal = level.id_global;
			// The Handler is tied to the calling thread, which must have a Looper. The level menu
			// opens on that thread after the submission and the score update finish on the worker
			// thread.
			final Handler h = new Handler();
			// the submission goes over the network, so it and the score it must precede run on a
			// worker thread; the level menu opens on this thread after
			new Thread() {
				@Override
				public void run() {
					BeintooManager.submitScoreLevelComplete(c, level, levelScore);
					level.setYourscore(levelScore);
					h.post(new Runnable() {
						public void run() {
							MenuManager.open(c, 1);
						}
					});
				}
			}.start();
		} else if (Fionda.bulletsLeft == 0 && Fionda.flying == null) {
			// The level is lost only when no bullets remain and none is still in flight.
			ended = true;
			MenuManager.open(c, 1);
		}
	}

	@Override
	public void onRefresh(Context c) {
	}

	@Override
	public void onWindowFocusChanged(Context c, boolean hasFocus) {
	}
}

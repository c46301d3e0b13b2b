package amep.games.angryfrogs;

import amep.games.angryfrogs.draw.ScreenManager;
import amep.games.angryfrogs.draw.background.Background;
import amep.games.angryfrogs.draw.renderer.RenderScheduler;
import amep.games.angryfrogs.infoinit.ScreenInfo;
import amep.games.angryfrogs.input.InputHandler;
import amep.games.angryfrogs.menu.MyMenu;
import amep.games.angryfrogs.menu.PlayMenu;
import amep.games.angryfrogs.world.GameWorld;
import amep.games.angryfrogs.world.fionda.Fionda;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.view.ViewGroup.LayoutParams;

/**
 * The game view and the game loop. The loop runs on the main thread, apart from the GL thread:
 * each tick steps the world, queues its images and asks the view for a frame.
 */
public class GameViewHandler {

	public static final int TICK_MS = 33;

	public static GLSurfaceView view;
	public static Handler loop;
	public static boolean running = false;
	public static int theme = 1;
	private static Runnable ticker;

	public static void initialize() {
		loop = new Handler();
		ticker = new Runnable() {
			public void run() {
				if (!running) return;
				tick();
				if (running) loop.postDelayed(this, TICK_MS);
			}
		};
	}

	/** Shows the game view in the center root and starts the loop. */
	public static void start(Context c) {
		view = new GLSurfaceView(c);
		view.setRenderer(ScreenManager.renderer);
		view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		view.setOnTouchListener(InputHandler.listener);
		MyMenu.root_center_menu.addView(view, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		GameHandler.mCurrGameMode = 1;
		running = true;
		loop.postDelayed(ticker, TICK_MS);
	}

	public static void stop() {
		running = false;
		loop.removeCallbacks(ticker);
		GameHandler.mCurrGameMode = 0;
		view = null;
	}

	/** One frame of the level: the queue of the last frame is dropped and filled anew. */
	public static void tick() {
		synchronized (RenderScheduler.class) {
			for (int p = 0; p < RenderScheduler.size.length; p++)
				RenderScheduler.size[p] = 0;
			float w = ScreenInfo.REFER_SCREEN_WIDTH / 2;
			float h = ScreenInfo.REFER_SCREEN_HEIGHT / 2;
			RenderScheduler.scheduleToDrawBitmap(w / 2, h, w / 2, h, Background.images[theme - 1][0], 0, null, 0, 2 * w);
			RenderScheduler.scheduleToDrawBitmap(w * 3 / 2, h, w * 3 / 2, h, Background.images[theme - 1][1], 0, null, 0, 2 * w);
			Fionda.update();
			GameWorld.step();
		}
		if (view != null)
			view.requestRender();
		PlayMenu.checkEnd(view != null ? view.getContext() : null);
	}
}

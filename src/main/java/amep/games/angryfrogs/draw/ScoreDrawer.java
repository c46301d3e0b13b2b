package amep.games.angryfrogs.draw;

import amep.games.angryfrogs.Constants;
import amep.games.angryfrogs.draw.renderer.RenderScheduler;

/**
 * The scores of what breaks, written where it broke: they rise and fade for FRAMES updates. Type
 * 0 is a target's score, 1 a wall's.
 */
public class ScoreDrawer {

	public static final int MAX_SCORES = 30;
	public static final int FRAMES = 30;
	public static final float RISE = 1.5f;

	public static int[] numberIds = { Constants.number_0, Constants.number_1, Constants.number_2, Constants.number_3,
		Constants.number_4, Constants.number_5, Constants.number_6, Constants.number_7, Constants.number_8,
		Constants.number_9 };

	// by type: the size of a digit and its colour
	public static float[] digitWidth = { 24f, 16f };
	public static float[] digitHeight = { 32f, 22f };
	public static float[][] colors = { { 1f, 0.9f, 0.2f, 1f }, { 1f, 1f, 1f, 1f } };

	public static MyImage[][] digits;

	public static boolean[] busy;
	public static int[] scores;
	public static int[] types;
	public static int[] frames;
	public static float[] x;
	public static float[] y;

	private static float[] color = new float[4];

	public static void initialize() {
		digits = new MyImage[digitWidth.length][numberIds.length];
		for (int t = 0; t < digits.length; t++) {
			digits[t] = TextureManager.createImage(numberIds, digitWidth[t], digitHeight[t]);
		}
		busy = new boolean[MAX_SCORES];
		scores = new int[MAX_SCORES];
		types = new int[MAX_SCORES];
		frames = new int[MAX_SCORES];
		x = new float[MAX_SCORES];
		y = new float[MAX_SCORES];
	}

	/**
	 * Takes a free slot; with every slot busy the score is not shown.
	 */
	public static void writeScore(int score, int type, float x, float y) {
		for (int i = 0; i < MAX_SCORES; i++) {
			if (!busy[i]) {
				busy[i] = true;
				scores[i] = score;
				types[i] = type;
				frames[i] = 0;
				ScoreDrawer.x[i] = x;
				ScoreDrawer.y[i] = y;
				return;
			}
		}
	}

	/**
	 * Draws each score one frame further: a line of digits centered on its point.
	 */
	public static void update() {
		for (int i = 0; i < MAX_SCORES; i++) {
			if (!busy[i]) continue;

			int t = types[i];
			float alpha = 1f - (float) frames[i] / FRAMES;
			for (int c = 0; c < 3; c++) {
				color[c] = colors[t][c];
			}
			color[3] = colors[t][3] * alpha;

			int count = 1;
			for (int v = scores[i] / 10; v > 0; v /= 10) {
				count++;
			}
			float left = x[i] - count * digitWidth[t] / 2;
			int value = scores[i];
			for (int d = count - 1; d >= 0; d--) {
				float dx = left + (d + 0.5f) * digitWidth[t];
				RenderScheduler.scheduleToDrawBitmap(dx, y[i], dx, y[i], digits[t][value % 10], 0f, color,
						Constants.PRIORITY_CLOUDS_SCORE_DRAWERS, digitHeight[t]);
				value /= 10;
			}

			y[i] += RISE;
			frames[i]++;
			if (frames[i] >= FRAMES) {
				busy[i] = false;
			}
		}
	}
}

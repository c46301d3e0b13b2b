package amep.games.angryfrogs;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What a person sees and clicks: the texts of the activity, or of the dialog on top of it.
 */
public class Screen {

	/** Starts the game, closing the reward service's first message (shown once) if it shows. */
	public static Game start() {
		Game game = Robolectric.buildActivity(Game.class).setup().get();
		idle();
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing())
			click(game, "Cancel");
		return game;
	}

	/** Runs what the main thread has queued, giving worker threads about a second. */
	public static void idle() {
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static View top(Activity a) {
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing())
			return d.getWindow().getDecorView();
		return a.getWindow().getDecorView();
	}

	public static List<TextView> texts(View v) {
		List<TextView> out = new ArrayList<TextView>();
		collect(v, out);
		return out;
	}

	private static void collect(View v, List<TextView> out) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.add((TextView) v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}

	/** Every visible text of the dialog on top, or else of the activity, then the latest toast. */
	public static String show(Activity a) {
		StringBuilder sb = new StringBuilder();
		for (TextView t : texts(top(a)))
			sb.append(text(t)).append('\n');
		if (ShadowToast.getTextOfLatestToast() != null)
			sb.append("[toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		return sb.toString();
	}

	/** The text of the view on one line. */
	public static String text(TextView t) {
		return t.getText().toString().replace('\n', ' ').trim();
	}

	/** Clicks the first visible view whose text is the given one (or its clickable parent). */
	public static void click(Activity a, String text) {
		for (TextView t : texts(top(a))) {
			if (text(t).equals(text)) {
				View v = t;
				while (!v.hasOnClickListeners() && v.getParent() instanceof View)
					v = (View) v.getParent();
				v.performClick();
				idle();
				return;
			}
		}
		throw new AssertionError("no view with text '" + text + "' on:\n" + show(a));
	}
}

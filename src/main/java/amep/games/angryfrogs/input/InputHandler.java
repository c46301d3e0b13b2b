/*
 * Turns each touch on the game view into world coordinates (the view's scroll corner and scale,
 * with y pointing up) and passes them to GameInputHandler according to the action: down, move or
 * up.
 */
package amep.games.angryfrogs.input;

import amep.games.angryfrogs.draw.Scaler;
import amep.games.angryfrogs.draw.Scroller;
import amep.games.angryfrogs.infoinit.ScreenInfo;

import android.view.MotionEvent;
import android.view.View;

/**
 * The touches on the game view, turned into world coordinates (the view's scale and corner,
 * y up) and handed to the game's rules.
 */
public class InputHandler {

	public static float x, y;
	public static boolean pressed;

	public static View.OnTouchListener listener;

	public static void initialize() {
		pressed = false;
		listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return onTouchEvent(event);
			}
		};
	}

	public static boolean onTouchEvent(MotionEvent event) {
		// Both axes use the height ratio, so one world unit has the same size across and up. For
		// example, a 960-pixel-high screen gives a ratio of 960 / 480 = 2, and with a scale factor
		// of 1 the scale is 2.
		float scale = Scaler.getScaleFactor() * ScreenInfo.SCREEN_RATIO_HEIGHT;
		x = Scroller.x + event.getX() / scale;
		// Screen y counts down from the top, so it is measured up from the bottom edge instead.
		// With the numbers above, a touch at y = 900 gives (960 - 900) / 2 = 30 units above
		// Scroller.y.
		y = Scroller.y + (ScreenInfo.DEVICE_SCREEN_HEIGHT - event.getY()) / scale;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pressed = true;
			GameInputHandler.onPress(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			GameInputHandler.onDrag(x, y);
			break;
		case MotionEvent.ACTION_UP:
			pressed = false;
			GameInputHandler.onRelease(x, y);
			break;
		}
		// Returning true on ACTION_DOWN is what makes Android send the later MOVE and UP events of
		// the same gesture.
		return true;
	}
}

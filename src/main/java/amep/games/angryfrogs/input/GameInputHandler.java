package amep.games.angryfrogs.input;

import amep.games.angryfrogs.GameHandler;
import amep.games.angryfrogs.world.fionda.Fionda;

/**
 * The game's rules for a touch: pressing near the slingshot grabs its bullet, dragging pulls it
 * back, and releasing shoots it.
 */
public class GameInputHandler {

	public static void initialize() {
		Fionda.aiming = false;
	}

	public static void onPress(float x, float y) {
		float dx = x - Fionda.X;
		float dy = y - Fionda.Y;
		if (GameHandler.mCurrGameMode == 1 && Fionda.isReady() && dx * dx + dy * dy <= Fionda.GRAB_RADIUS * Fionda.GRAB_RADIUS) {
			Fionda.aiming = true;
			Fionda.pull(x, y);
		}
	}

	public static void onDrag(float x, float y) {
		if (Fionda.aiming)
			Fionda.pull(x, y);
	}

	public static void onRelease(float x, float y) {
		if (Fionda.aiming) {
			Fionda.pull(x, y);
			Fionda.shoot();
		}
	}
}

package amep.games.angryfrogs.world;

import java.util.ArrayList;

import amep.games.angryfrogs.infoinit.ScreenInfo;
import amep.games.angryfrogs.world.object.DynamicDestructibleObject;

/**
 * The walls and targets of the level being played, in the order they were added, and how far
 * right and up they reach (at least one reference screen), so the view can take them all in.
 */
public class ObjectManager {
	public ArrayList<DynamicDestructibleObject> objects = new ArrayList<DynamicDestructibleObject>();

	private float lastObjectX = ScreenInfo.REFER_SCREEN_WIDTH;
	private float lastObjectY = ScreenInfo.REFER_SCREEN_HEIGHT;

	public void addObject(DynamicDestructibleObject o) {
		objects.add(o);
		lastObjectX = Math.max(lastObjectX, o.centerX + o.width / 2);
		lastObjectY = Math.max(lastObjectY, o.centerY + o.height / 2);
	}

	public void reset() {
		objects.clear();
		lastObjectX = ScreenInfo.REFER_SCREEN_WIDTH;
		lastObjectY = ScreenInfo.REFER_SCREEN_HEIGHT;
	}

	public float getLastObjectX() {
		return lastObjectX;
	}

	public float getLastObjectY() {
		return lastObjectY;
	}
}

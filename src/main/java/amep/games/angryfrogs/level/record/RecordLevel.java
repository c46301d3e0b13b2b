package amep.games.angryfrogs.level.record;

import amep.games.angryfrogs.world.targets.Target;
import amep.games.angryfrogs.world.walls.Wall;

import java.util.ArrayList;

/**
 * The records of a level: the text of its objects, as the server sends it and the DB keeps it.
 * Each object is seven numbers split by commas and ended by a semicolon,
 * 
 * 		type,shape,x,y,width,height,angle;
 * 
 * e.g. "7,2,500,100,20,80,0;11,1,580,70,60,60,0;" is a wood rectangle and a heavy circle target.
 * type is a Wall.TYPE_* (6 ice, 7 wood, 8 stone, 12 TNT) or a Target.TYPE_* (10 normal, 11 heavy,
 * 13 medium), shape 1 circle, 2 rectangle, 3 triangle; x, y (the center), width, height and angle
 * are the values Wall.createWall and Target.createTarget take.
 */
public class RecordLevel {

	public static final String OBJECT_END = ";";
	public static final String VALUE_SEPARATOR = ",";

	// Index of each value in the arrays parse returns
	public static final int TYPE = 0, SHAPE = 1, X = 2, Y = 3, WIDTH = 4, HEIGHT = 5, ANGLE = 6;

	/**
	 * One float[7] per object, in the order of the records. An object that is not seven numbers
	 * (e.g. cut by a part of the records that failed its hash check) is left out.
	 */
	public static float[][] parse(String records) {
		ArrayList<float[]> objects = new ArrayList<float[]>();
		if (records != null) {
			String[] parts = records.split(OBJECT_END);
			for (int i = 0; i < parts.length; i++) {
				String[] values = parts[i].split(VALUE_SEPARATOR);
				if (values.length != 7)
					continue;
				float[] object = new float[7];
				try {
					for (int j = 0; j < values.length; j++)
						object[j] = Float.parseFloat(values[j].trim());
				} catch (NumberFormatException e) {
					continue;
				}
				objects.add(object);
			}
		}
		float[][] result = new float[objects.size()][];
		for (int i = 0; i < result.length; i++)
			result[i] = objects.get(i);
		return result;
	}

	/**
	 * The most the level's objects can score: the scores of all of them together.
	 */
	public static int getMaxScoreLevel(String records) {
		float[][] objects = parse(records);
		int max = 0;
		for (int i = 0; i < objects.length; i++) {
			switch ((int) objects[i][TYPE]) {
			// Ice.SCORE, Wood.SCORE, Stone.SCORE
			case Wall.TYPE_ICE: case Wall.TYPE_WOOD: case Wall.TYPE_STONE: max += 200; break;
			// the scores Target.createTarget gives
			case Target.TYPE_NORMAL: max += 20000; break;
			case Target.TYPE_HEAVY: max += 50000; break;
			case Target.TYPE_MEDIUM: max += 30000; break;
			// TNT.SCORE is 0
			}
		}
		return max;
	}
}

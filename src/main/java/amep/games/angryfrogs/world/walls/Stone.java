package amep.games.angryfrogs.world.walls;

import amep.games.angryfrogs.Constants;
import amep.games.angryfrogs.draw.TextureManager;
import amep.games.angryfrogs.world.GameWorld;
import amep.games.angryfrogs.world.explosion.Explosions;

/**
 * Stone wall. It has only the big explosion, so damage stages draw no medium or small explosion.
 */
public class Stone extends Wall {

	public static int SCORE = 200;

	public static int[] imagesIdRect_hor = { Constants.stone_square_hor, Constants.stone_square_hor_little_damage,
		Constants.stone_square_hor_medium_damage };
	public static int[] imagesIdRect_vert = { Constants.stone_square_vert, Constants.stone_square_vert_little_damage,
		Constants.stone_square_vert_medium_damage };
	public static int[] imagesIdCircle = { Constants.stone_circle, Constants.stone_circle_little_damage,
		Constants.stone_circle_medium_damage };
	public static int[] imagesIdTriangle = { Constants.stone_triangle, Constants.stone_triangle_little_damage,
		Constants.stone_triangle_medium_damage };

	protected Stone(){
		this.score = SCORE;
		this.densityDamageIndex = 3;
	}
	
	/**Create a stone Wall specified by its shape.
	 * It also initializes the big explosion only.
	 * 
	 * @param shape 1 circle, 2 rectangle, 3 polygon
	 * @param centerX world x coord of the center where it must be placed
	 * @param centerY world y coord of the center where it must be placed
	 * @param width its width [in world]
	 * @param height its height
	 * @param angle its initial angle
	 * @return the created wall
	 */
	public static 	Stone createWall(int shape, float centerX, float centerY, float width, float height, float angle){
		Stone o = new Stone();
		
		// setObject must run first, because the physics call and the image choice read o.angle and
		// o.isHorizontal.
		o.setObject(centerX, centerY, width, height, angle, shape);
		
		GameWorld.addObjectToPhysicWorld(o, true, shape, o.angle);
		
		// Any shape other than 1, 2 or 3 leaves imageIds null.
		int[] imageIds = null;
		if (shape == 1){
			imageIds = imagesIdCircle;
		} else if (shape == 2){
			if (o.isHorizontal){
				imageIds =imagesIdRect_hor;
			} else {
				imageIds = imagesIdRect_vert;
			}
		} else if (shape == 3){
			imageIds =imagesIdTriangle;
		}
		
		o.images = TextureManager.createImage(imageIds, width, height);
		o.exBig = Explosions.stoneBig;
		o.outputExplBig = o.exBig.initOutputArray();
		o.explBigStartX = o.exBig.getCorrectXStartExplosionIndex(o.width);
		o.explBigStartY = o.exBig.getCorrectYStartExplosionIndex(o.height);
		o.explBigIndexType = o.exBig.getCorrectExplosionIndex(o.width, o.height);
		
		// These are null so that the damage-stage branches in Wall skip the medium and small
		// explosions.
		o.exMedium = null;
		o.exSmall = null;
		
		return o;
	}
	
	@Override
	public float getWeight(){
		return Constants.WEIGHT_WALL_STONE;
	}

	@Override
	public void resetImages(boolean isForEditor) {
		for (int i=0; i<this.images.length; i++){
			TextureManager.resetImage(this.images[i], width, height);
		}
	}
}

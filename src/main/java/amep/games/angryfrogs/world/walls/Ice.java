package amep.games.angryfrogs.world.walls;

import amep.games.angryfrogs.Constants;
import amep.games.angryfrogs.draw.TextureManager;
import amep.games.angryfrogs.world.GameWorld;
import amep.games.angryfrogs.world.explosion.Explosions;

/**
 * Ice wall with all three explosion sizes: big, medium and small.
 */
public class Ice extends Wall {
	
	public static int SCORE = 200;

	/**
	 * Order matters in every image array here: index 0 is undamaged, 1 is little damage, 2 is
	 * medium damage. Wall picks the index from the damage thresholds.
	 */
	public static int[] imagesIdRect_hor = { Constants.ice_square_hor, Constants.ice_square_hor_little_damage,
		Constants.ice_square_hor_medium_damage };
	public static int[] imagesIdRect_vert = { Constants.ice_square_vert, Constants.ice_square_vert_little_damage,
		Constants.ice_square_vert_medium_damage };
	public static int[] imagesIdCircle = { Constants.ice_circle, Constants.ice_circle_little_damage,
		Constants.ice_circle_medium_damage };
	public static int[] imagesIdTriangle = { Constants.ice_triangle, Constants.ice_triangle_little_damage,
		Constants.ice_triangle_medium_damage };

	protected Ice(){
		this.currentExplosionIndex = 0;
		this.score = SCORE;
		this.densityDamageIndex = 1;
	}
	
	/**Create an ice Wall specified by its shape.
	 * It also initializes explosions.
	 * 
	 * @param shape 1 circle, 2 rectangle, 3 polygon
	 * @param centerX world x coord of the center where it must be placed
	 * @param centerY world y coord of the center where it must be placed
	 * @param width its width [in world]
	 * @param height its height
	 * @param angle its initial angle
	 * @return the created wall
	 */
	public static 	Ice createWall(int shape, float centerX, float centerY, float width, float height, float angle){
		Ice o = new Ice();
		
		// setObject must run first, because the physics call and the image choice below read
		// o.angle and o.isHorizontal, which it sets.
		o.setObject(centerX, centerY, width, height, angle, shape);
		
		GameWorld.addObjectToPhysicWorld(o, true, shape, o.angle);
		
		// Any shape other than 1, 2 or 3 leaves imageIds null, and it is passed to createImage
		// unchanged.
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
		o.exBig = Explosions.iceBig;
		// Start indices and index type come from o.width and o.height as stored by setObject.
		o.outputExplBig = o.exBig.initOutputArray();
		o.explBigStartX = o.exBig.getCorrectXStartExplosionIndex(o.width);
		o.explBigStartY = o.exBig.getCorrectYStartExplosionIndex(o.height);
		o.explBigIndexType = o.exBig.getCorrectExplosionIndex(o.width, o.height);
		
		o.exMedium = Explosions.iceMedium;
		o.outputExplMedium = o.exMedium.initOutputArray();
		o.explMediumStartX = o.exMedium.getCorrectXStartExplosionIndex(o.width);
		o.explMediumStartY = o.exMedium.getCorrectYStartExplosionIndex(o.height);
		o.explMediumIndexType = o.exMedium.getCorrectExplosionIndex(o.width, o.height);
		
		o.exSmall = Explosions.iceSmall;
		o.outputExplSmall = o.exSmall.initOutputArray();
		o.explSmallStartX = o.exSmall.getCorrectXStartExplosionIndex(o.width);
		o.explSmallStartY = o.exSmall.getCorrectYStartExplosionIndex(o.height);
		o.explSmallIndexType = o.exSmall.getCorrectExplosionIndex(o.width, o.height);
		
		return o;
	}

	@Override
	public void resetImages(boolean isForEditor) {
		// isForEditor is ignored. Every image is rebuilt at the current width and height.
		for (int i=0; i<this.images.length; i++){
			TextureManager.resetImage(this.images[i], width, height);
		}
	}
	
	@Override
	public float getWeight(){
		return Constants.WEIGHT_WALL_ICE;
	}
}

/*
 * Builds wooden wall pieces. createWall sets a wall's geometry, registers it with the physics
 * world, picks its damage images by shape and orientation, and binds its big, medium and small
 * wood explosions. setObject has to run first, because the later steps read the angle,
 * orientation, width and height it stores.
 */
package amep.games.angryfrogs.world.walls;

import amep.games.angryfrogs.Constants;
import amep.games.angryfrogs.draw.TextureManager;
import amep.games.angryfrogs.world.GameWorld;
import amep.games.angryfrogs.world.explosion.Explosions;

public class Wood extends Wall {

	public static int SCORE = 200;
	/**
	 * Each image array lists the intact picture first, then the little-damage one, then the
	 * medium-damage one.
	 */
	public static int[] imagesIdRect_hor = {Constants.wood_square_hor, Constants.wood_square_hor_little_damage, Constants.wood_square_hor_medium_damage};
	public static int[] imagesIdRect_vert = {Constants.wood_square_vert, Constants.wood_square_vert_little_damage, Constants.wood_square_vert_medium_damage};
	public static int[] imagesIdCircle = {Constants.wood_circle, Constants.wood_circle_little_damage, Constants.wood_circle_medium_damage};
	public static int[] imagesIdTriangle = {Constants.wood_triangle, Constants.wood_triangle_little_damage, Constants.wood_triangle_medium_damage};

	protected Wood() {
		score = SCORE;
		// Wood walls use damage index 2, which the shared Wall logic presumably applies when hits
		// are scored.
		densityDamageIndex = 2;
	}

	public static Wall createWall(int shape, float xcor, float ycor, float width, float height, float angle){
		Wood wood = new Wood();
		wood.setObject(xcor, ycor, width, height, angle, shape);
		// Passes wood.angle, not the raw angle argument, so it uses the value setObject stored.
		GameWorld.addObjectToPhysicWorld(wood, true, shape, wood.angle);
		int[] imageIds = null;
		// shape: 1 = circle, 2 = rectangle, 3 = triangle
		if (shape == 1){
			imageIds = imagesIdCircle;
		}else if (shape == 2){
			// Rectangles are the only shape with two image sets, chosen by the orientation that
			// setObject derived.
			if (wood.isHorizontal){
				imageIds = imagesIdRect_hor;
			}else{
				imageIds = imagesIdRect_vert;
			}
		}else if (shape == 3){
			imageIds = imagesIdTriangle;
		}
		wood.images = TextureManager.createImage(imageIds, width, height);

		// Each explosion size gets its own output array and its own start and type indexes, all
		// computed from this wall's width and height, so resizing a wall means recomputing all
		// nine values.
		wood.exBig = Explosions.woodBig;
		wood.outputExplBig = wood.exBig.initOutputArray();
		wood.explBigStartX = wood.exBig.getCorrectXStartExplosionIndex(wood.width);
		wood.explBigStartY = wood.exBig.getCorrectYStartExplosionIndex(wood.height);
		wood.explBigIndexType = wood.exBig.getCorrectExplosionIndex(wood.width, wood.height);
		wood.exMedium = Explosions.woodMedium;
		wood.outputExplMedium = wood.exMedium.initOutputArray();
		wood.explMediumStartX = wood.exMedium.getCorrectXStartExplosionIndex(wood.width);
		wood.explMediumStartY = wood.exMedium.getCorrectYStartExplosionIndex(wood.height);
		wood.explMediumIndexType = wood.exMedium.getCorrectExplosionIndex(wood.width, wood.height);
		wood.exSmall = Explosions.woodSmall;
		wood.outputExplSmall = wood.exSmall.initOutputArray();
		wood.explSmallStartX = wood.exSmall.getCorrectXStartExplosionIndex(wood.width);
		wood.explSmallStartY = wood.exSmall.getCorrectYStartExplosionIndex(wood.height);
		wood.explSmallIndexType = wood.exSmall.getCorrectExplosionIndex(wood.width, wood.height);
		return wood;
	}

	@Override
	public void resetImages(boolean isForEditor) {
		
		for (int i = 0; i < images.length; i++){
			// Rebuilds each stored image at the wall's current width and height.
			TextureManager.resetImage(images[i], width, height);
		}
		
	}

	@Override
	public float getWeight() {
		return Constants.WEIGHT_WALL_WOOD;
	}
	
}

/*
 * TNT wall block: createWall builds its physics body and one repeated texture without debris
 * explosions, and each call to scheduleDraw or performantUpdate draws the block and, once
 * exploding, runs the blast. The blast fires once, guarded by alreadyExploded: it records the
 * impact point, asks GameWorld for an explosion whose power grows with the block's width, and
 * plays a sound. Afterwards each call draws the next frame of the bullet explosion animation at
 * that point until its frames run out.
 */
package amep.games.angryfrogs.world.walls;

import amep.games.angryfrogs.Constants;
import amep.games.angryfrogs.GameHandler;
import amep.games.angryfrogs.draw.MyImage;
import amep.games.angryfrogs.draw.TextureManager;
import amep.games.angryfrogs.draw.renderer.RenderScheduler;
import amep.games.angryfrogs.infoinit.Music;
import amep.games.angryfrogs.infoinit.ScreenInfo;
import amep.games.angryfrogs.world.GameWorld;
import amep.games.angryfrogs.world.bullet.Bullet;

public class TNT extends Wall {
	
	public static final int DEFAULT_HEIGHT = 80;
	/**
	 * Reference width for blast scaling: a block 80 wide gets factor 1.
	 */
	public static final int DEFAULT_WIDTH = 80;
	
	public static int SCORE = 0;

	/**
	 * Same texture in all three damage slots, so damage never changes how TNT looks.
	 */
	public static int[] imagesIdRect_hor = { Constants.tnt, Constants.tnt,
		Constants.tnt };
	public static int[] imagesIdRect_vert = { Constants.tnt, Constants.tnt,
		Constants.tnt };
	public static int[] imagesIdCircle = { Constants.tnt, Constants.tnt,
		Constants.tnt };
	public static int[] imagesIdTriangle = { Constants.tnt, Constants.tnt,
		Constants.tnt };
	
	/**
	 * Shares the array object with Bullet; rows are animation frames and only column 0 is drawn.
	 */
	public static MyImage[][] explosion = Bullet.explosion; //it's the same explosion of the bullets

	/**
	 * Captured at detonation so later frames stay where the blast began.
	 */
	public float impact_X, impact_Y;
	public boolean alreadyExploded = false;
	
	/**
	 * Animation frame, advanced once per drawing call while exploding and stopped at
	 * explosion.length.
	 */
	private int indexExplodeImages = 0;
	public int imageExplosionId = Constants.wood_explosion;
	
	/**
	 * Score comes from the static SCORE, 0 as declared.
	 */
	protected TNT(){
		this.score = SCORE;
		this.densityDamageIndex = 4;
	}
	
	/**Create a TNT Wall specified by its shape.
	 * It has no wall explosions.
	 * 
	 * @param shape 1 circle, 2 rectangle, 3 polygon
	 * @param centerX world x coord of the center where it must be placed
	 * @param centerY world y coord of the center where it must be placed
	 * @param width its width [in world]
	 * @param height its height
	 * @param angle its initial angle
	 * @return the created wall
	 */
	public static 	Wall createWall(int shape, float centerX, float centerY, float width, float height, float angle){
		TNT o = new TNT();
		
		o.setObject(centerX, centerY, width, height, angle, shape);
		
		GameWorld.addObjectToPhysicWorld(o, true, shape, o.angle);
		
		// Shapes other than 1, 2 or 3 pass a null id array to createImage.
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
		// Debris explosions stay null; the overrides below draw the blast animation instead.
		o.exBig = null;
		o.exMedium = null;
		o.exSmall = null;
		
		return o;
	}

	@Override
	public void resetImages(boolean isForEditor) {
		for (int i=0; i<this.images.length; i++){
			TextureManager.resetImage(this.images[i], width, height);
		}
	}
	
	@Override
	public float getWeight(){
		return Constants.WEIGHT_WALL_TNT;
	}
	
	@Override
	public void scheduleDraw(){
		this.scheduleDrawHelp();

		
		if (this.exploding && !alreadyExploded){
			// Factor is 1 plus the relative excess width over 80, clamped to 1..1.4: width 80
			// gives 1, width 160 gives 2, clipped to 1.4.
			float percArea = 1 + (this.width - DEFAULT_WIDTH) / DEFAULT_WIDTH;
			
			if (percArea > 1.4f){
				percArea = 1.4f;
			} else if (percArea < 1.0f){
				percArea = 1.0f;
			}
			
			impact_X = this.centerX;
			impact_Y = this.centerY;
			
			GameWorld.generateExplosion(this, this.centerX, this.centerY, Constants.EXPLOSION_POWER_TNT_WIDTH_80 * percArea);

			Music.runSound(Music.SOUND_TNT_EXPLOSION);
			alreadyExploded = true;
		}
		
		// One frame per call, drawn unrotated at the effects priority, centred on the impact
		// point.
		if (this.exploding && indexExplodeImages < explosion.length){
			MyImage b = Bullet.explosion[indexExplodeImages][0];
			RenderScheduler.scheduleToDrawBitmap(impact_X, impact_Y, impact_X, impact_Y, b, 0f, null, 
				Constants.PRIORITY_CLOUDS_EFFECT_WORLD_OBJECT, this.diagonal);
			indexExplodeImages++;
		}
	}
	
	/**
	 * Draws the current damage image only while toDraw and not destroyed; a bodiless block has y
	 * mirrored against REFER_SCREEN_HEIGHT, a block with a body uses centerY as is.
	 */
	private void scheduleDrawHelp(){
		MyImage bitmap;
		float degrees, x, y;
		if (this.body != null) {
			bitmap = this.images[this.indexImages];
			degrees = this.angle;
			x = this.centerX;
			y = this.centerY;
			// Draw: create the arguments for the draw and put into a list (
			// outgoing queue).
			if (this.toDraw && !this.destroyed)
				RenderScheduler.scheduleToDrawBitmap(x, y,
						x, y, bitmap, -degrees, null,
						this.drawPriority, this.diagonal);
		} else {
			if (this.toDraw && !this.destroyed){
				bitmap = this.images[this.indexImages];
				degrees = this.angle;
				x = this.centerX;
				y = ScreenInfo.REFER_SCREEN_HEIGHT - this.centerY;

				
				RenderScheduler.scheduleToDrawBitmap(x, y,
						x, y, bitmap, -degrees, null,
						this.drawPriority, this.diagonal);
			}
		}
	}
	
	/**
	 * Follows Wall.performantUpdate, but draws through scheduleDrawHelp and replaces score and
	 * debris handling with the blast; an out-of-field block gets toBeDestroyed here and is reset
	 * and marked destroyed on the next call.
	 */
	@Override
	public void performantUpdate(){
		if (this.toBeDestroyed){
			this.reset(); 
			this.destroyed = true;
		}
		
		if (this.outOfGameField){
			this.toBeDestroyed = true;
		}
		
		if (this.body != null){
			// Body data is refreshed only in game mode 1; otherwise the body's last up values are
			// copied.
			if (GameHandler.mCurrGameMode == 1){
				this.body.updateData();
			}
			
			this.angle = this.body.upDegreeAngle;
			this.centerX = this.body.upPosition.x;
			this.centerY = this.body.upPosition.y;
			this.updateLinearVelocity.x = this.body.upLinearVelocity.x;
			this.updateLinearVelocity.y = this.body.upLinearVelocity.y;
			this.updateAngularVelocity = this.body.upAngularVelocity;
		}

		// check if it has exited out of screen bound. If so remove it!
		if (this.body != null
				&& (this.centerX + this.diagonal < GameWorld.CONST_OUT_OF_SCREEN_LEFT
						|| this.centerX - this.diagonal > GameWorld.CONST_OUT_OF_SCREEN_RIGHT || this.centerY+this.diagonal < GameWorld.CONST_OUT_OF_SCREEN_DOWN)) {
			// Whole block beyond the left, right or lower limit, measured with its diagonal; there
			// is no upper check.
			this.outOfGameField = true;
		}
		
		if (this.status_thresolds != null) {
			// Picks the first threshold the damage is below, else the last index: thresholds
			// {10,20,30} with damage 15 give 1, damage 35 gives 2.
			indexImages = status_thresolds.length - 1;

			for (int i = 0; i < status_thresolds.length; i++) {
				if (this.currentDamage < status_thresolds[i]) {
					indexImages = i;
					break;
				}
			}
			
			this.scheduleDrawHelp();
			
			// Without thresholds nothing here draws or detonates; alreadyExploded is shared with
			// scheduleDraw, so whichever runs first fires the blast.
			if (this.exploding && !alreadyExploded){
				float percArea = 1 + (this.width - DEFAULT_WIDTH) / DEFAULT_WIDTH;
				
				if (percArea > 1.4f){
					percArea = 1.4f;
				} else if (percArea < 1.0f){
					percArea = 1.0f;
				}
				
				impact_X = this.centerX;
				impact_Y = this.centerY;
				
				GameWorld.generateExplosion(this, this.centerX, this.centerY, Constants.EXPLOSION_POWER_TNT_WIDTH_80 * percArea);

				Music.runSound(Music.SOUND_TNT_EXPLOSION);
				alreadyExploded = true;
			}
			
			if (this.exploding && indexExplodeImages < explosion.length){
				MyImage b = Bullet.explosion[indexExplodeImages][0];
				RenderScheduler.scheduleToDrawBitmap(impact_X, impact_Y, impact_X, impact_Y, b, 0f, null, 
					Constants.PRIORITY_CLOUDS_EFFECT_WORLD_OBJECT, this.diagonal);
				indexExplodeImages++;
			}
		}
	}
}

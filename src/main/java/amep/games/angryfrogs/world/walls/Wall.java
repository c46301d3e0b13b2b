/*
 * Base for destructible wall blocks: createWall picks a material factory by type code and
 * getWallType maps an instance back to its code. Each frame, scheduleDraw or performantUpdate
 * draws the block, writes pending score and steps up to three debris explosions. A wall above its
 * last damage threshold plays the big explosion while exploding; moderate damage plays the medium
 * or small one. Every explosion keeps per-wall start positions, an output buffer handed back and
 * forth with the Explosion, a variant index and a frame counter.
 */
package amep.games.angryfrogs.world.walls;

import amep.games.angryfrogs.Constants;
import amep.games.angryfrogs.GameHandler;
import amep.games.angryfrogs.draw.MyImage;
import amep.games.angryfrogs.draw.ScoreDrawer;
import amep.games.angryfrogs.draw.renderer.RenderScheduler;
import amep.games.angryfrogs.world.GameWorld;
import amep.games.angryfrogs.world.explosion.Explosion;
import amep.games.angryfrogs.world.object.DynamicDestructibleObject;

public abstract class Wall extends DynamicDestructibleObject {
	
	/**
	 * Type codes shared by createWall and getWallType; adding a material needs both updated.
	 */
	public static final int TYPE_ICE = 6;
	public static final int TYPE_WOOD = 7;
	public static final int TYPE_STONE = 8;
	public static final int TYPE_TNT = 12;
	
	public static final float WEIGHT = 1.0f; 
	
	/**
	 * Start offsets computed at creation by the Explosion from the wall's width and height.
	 */
	protected float[] explBigStartX;
	protected float[] explBigStartY;
	
	protected float[] explMediumStartX;
	protected float[] explMediumStartY;
	
	protected float[] explSmallStartX;
	protected float[] explSmallStartY;
	
	/**
	 * Work buffers passed to Explosion.scheduleDraw and replaced by what it returns each frame.
	 */
	protected float[][] outputExplBig;
	protected float[][] outputExplMedium;
	protected float[][] outputExplSmall;
	
	/**
	 * Type is the size variant chosen at creation; Counter is the frame, incremented after every
	 * drawn step.
	 */
	protected int explBigIndexType = 0;
	protected int explBigIndexCounter = 0;
	
	protected int explMediumIndexType = 0;
	protected int explMediumIndexCounter = 0;
	
	protected int explSmallIndexType = 0;
	protected int explSmallIndexCounter = 0;
	
	/**
	 * Null where a material lacks that size, e.g. Stone has only the big one and TNT none; drawing
	 * checks for null.
	 */
	public Explosion exBig, exMedium, exSmall;
	
	/**
	 * Keeps the destruction score from being written more than once.
	 */
	public boolean scoreStarted = false;
	
	public static long timeDebug = 0, timeDebugDett1 = 0, timeDebugDett2 = 0;
	
	/**Create a Wall specified by its type then by its shape.
	 * 
	 * @param type Wall.TYPE_WOOD, Wall.TYPE_ICE, etc.
	 * @param shape 1 circle, 2 rectangle, 3 polygon
	 * @param centerX world x coord of the center where it must be placed
	 * @param centerY world y coord of the center where it must be placed
	 * @param width its width [in world]
	 * @param height its height
	 * @param angle its initial angle
	 * @return the created wall, or null if the type is unknown
	 */
	public static 	Wall createWall(int type, int shape, float centerX, float centerY, float width, float height, float angle){
		// Unknown type codes fall through and return null.
		Wall w=null;
		if (type == Wall.TYPE_WOOD){
			w = Wood.createWall(shape, centerX, centerY, width, height, angle);
		} else if (type == Wall.TYPE_STONE){
			w = Stone.createWall(shape, centerX, centerY, width, height, angle);
		} else if (type == Wall.TYPE_ICE){
			w = Ice.createWall(shape, centerX, centerY, width, height, angle);
		} else if (type == Wall.TYPE_TNT){
			w = TNT.createWall(shape, centerX, centerY, width, height, angle);
		}
		
		// Priority is set only when a body was created.
		if (w != null && w.body != null){
			w.drawPriority = Constants.PRIORITY_WALLS_TARGETS_GROUNDS;
		}
		return w;
	}
	
	/**
	 * Drops explosion references; afterwards the big-explosion branch ends exploding at once and
	 * the medium and small ones are skipped.
	 */
	public void deallocate(){
		this.exBig = null;
		this.exMedium = null;
		this.exSmall =  null;
		
		this.outputExplBig = null;
		this.explBigStartX = null;
		this.explBigStartY = null;
		this.outputExplMedium = null;
		this.explMediumStartX = null;
		this.explMediumStartY = null;
		this.outputExplSmall = null;
		this.explSmallStartX = null;
		this.explSmallStartY = null;
	}
	
	@Override
	public void scheduleDraw(){
		// Parent drawing runs first; the code below reads status_thresolds indices 0 to 2.
		super.scheduleDraw();
		
		//EXPLOSIONS
		if (this.status_thresolds != null){
			if (this.exploding) {

				// Damage above the last threshold means destroyed: any remaining score is written
				// once at the centre.
				if (currentDamage > status_thresolds[status_thresolds.length - 1] && !scoreStarted){
					//the wall just destroyed and must be erased
					
					if(this.scoreToDraw > 0){
						ScoreDrawer.writeScore(this.scoreToDraw, 1, this.centerX, this.centerY);
						this.scoreToDraw = 0;
					}
					scoreStarted = true;
				}
				
				if (this.outputExplBig != null && this.exBig != null){
					this.outputExplBig = this.exBig.scheduleDraw(this, this.explBigIndexType, this.explBigIndexCounter, 
							this.explBigStartX, this.explBigStartY, this.outputExplBig);
					this.explBigIndexCounter++;
				} else {
					// No big explosion, as for TNT or after deallocate, ends exploding immediately
					// and clears canBeUpdated.
					this.exploding=false;
					this.canBeUpdated = false;
				}
			}
			
			// Score from non-destroying hits is shown only while not exploding and visible.
			if (this.scoreToDraw > 0 && !this.exploding && this.toDraw && this.scoreToDraw > 0) {
				ScoreDrawer.writeScore(this.scoreToDraw, 1, this.centerX, this.centerY);
				this.scoreToDraw = 0;
			}
		
			if (this.currentDamage >= status_thresolds[0]){
				// With thresholds {10,20,30}: damage 15 steps the medium explosion, 25 the small
				// one, below 10 or from 30 up neither.
				if (this.currentDamage < status_thresolds[1]){//explode first type
					if (this.outputExplMedium != null && this.exMedium != null){
						this.outputExplMedium = this.exMedium.scheduleDraw(this, this.explMediumIndexType, this.explMediumIndexCounter, 
								this.explMediumStartX, this.explMediumStartY, this.outputExplMedium);
						this.explMediumIndexCounter++;
					}
				} else if (this.currentDamage < status_thresolds[2]) {//explode second type
					if (this.outputExplSmall != null && this.exSmall != null){
						this.outputExplSmall = this.exSmall.scheduleDraw(this, this.explSmallIndexType, this.explSmallIndexCounter, 
								this.explSmallStartX, this.explSmallStartY, this.outputExplSmall);
						this.explSmallIndexCounter++;
					}
				}
			}
			
		}
	}
	
	@Override
	public abstract void resetImages(boolean isForEditor);
	
	/**Returns the weight of the wall. */
	public abstract float getWeight();
	
	/**
	 * Returns -1 for any other subclass.
	 */
	public static int getWallType(Wall w){
		int type = -1;
		if (w instanceof Ice){
			type = Wall.TYPE_ICE;
		} else if (w instanceof Wood){
			type = Wall.TYPE_WOOD;
		} else if (w instanceof Stone){
			type = Wall.TYPE_STONE;
		} else if (w instanceof TNT){
			type = Wall.TYPE_TNT;
		}
		return type;
	}
	
	/**
	 * Same flow as scheduleDraw with the block drawn inline at centerY unflipped; destruction is
	 * two-step, since out-of-field sets toBeDestroyed and the reset happens on the following call.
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
			// Body data refreshed only in game mode 1; other modes copy the stored up values.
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
			// The diagonal gives a margin so the block is fully outside before removal; no top
			// limit is checked.
			this.outOfGameField = true;
		}
		
		if (this.status_thresolds != null) {
			// Damage image index: first threshold not yet reached, else the last entry.
			indexImages = status_thresolds.length - 1;

			for (int i = 0; i < status_thresolds.length; i++) {
				if (this.currentDamage < status_thresolds[i]) {
					indexImages = i;
					break;
				}
			}
			
			if (this.toDraw && !this.destroyed){
				MyImage bitmap = this.images[this.indexImages];
				float degrees = this.angle;
				float x = this.centerX;
				float y = this.centerY;
				RenderScheduler.scheduleToDrawBitmap(x, y,
						x, y, bitmap, -degrees, null,
						this.drawPriority, this.diagonal);
			}
			
			// same explosion and score handling as scheduleDraw
			if (this.exploding) {
				if (currentDamage > status_thresolds[status_thresolds.length - 1] && !scoreStarted){
					if(this.scoreToDraw > 0){
						ScoreDrawer.writeScore(this.scoreToDraw, 1, this.centerX, this.centerY);
						this.scoreToDraw = 0;
					}
					scoreStarted = true;
				}
				
				if (this.outputExplBig != null && this.exBig != null){
					this.outputExplBig = this.exBig.scheduleDraw(this, this.explBigIndexType, this.explBigIndexCounter, 
							this.explBigStartX, this.explBigStartY, this.outputExplBig);
					this.explBigIndexCounter++;
				} else {
					this.exploding=false;
					this.canBeUpdated = false;
				}
			}
			
			if (this.scoreToDraw > 0 && !this.exploding && this.toDraw && this.scoreToDraw > 0) {
				ScoreDrawer.writeScore(this.scoreToDraw, 1, this.centerX, this.centerY);
				this.scoreToDraw = 0;
			}
			
			if (this.currentDamage >= status_thresolds[0]){
				if (this.currentDamage < status_thresolds[1]){//explode first type
					if (this.outputExplMedium != null && this.exMedium != null){
						this.outputExplMedium = this.exMedium.scheduleDraw(this, this.explMediumIndexType, this.explMediumIndexCounter, 
								this.explMediumStartX, this.explMediumStartY, this.outputExplMedium);
						this.explMediumIndexCounter++;
					}
				} else if (this.currentDamage < status_thresolds[2]) {//explode second type
					if (this.outputExplSmall != null && this.exSmall != null){
						this.outputExplSmall = this.exSmall.scheduleDraw(this, this.explSmallIndexType, this.explSmallIndexCounter, 
								this.explSmallStartX, this.explSmallStartY, this.outputExplSmall);
						this.explSmallIndexCounter++;
					}
				}
			}
		}
	}
}

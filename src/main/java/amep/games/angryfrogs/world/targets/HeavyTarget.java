/*
 * Builds heavy targets and runs their per-frame behaviour. The factory attaches damage-stage
 * images and a physics body. performantUpdate copies pose and velocities from the body, flags the
 * target when it leaves the field, picks the image for its damage and schedules drawing. An
 * exploding target plays the shared cloud frames, one per call, and then stops being updated.
 */
package amep.games.angryfrogs.world.targets;

import amep.games.angryfrogs.Constants;
import amep.games.angryfrogs.GameHandler;
import amep.games.angryfrogs.draw.MyImage;
import amep.games.angryfrogs.draw.ScoreDrawer;
import amep.games.angryfrogs.draw.TextureManager;
import amep.games.angryfrogs.draw.renderer.RenderScheduler;
import amep.games.angryfrogs.world.GameWorld;

public class HeavyTarget extends Target
{
	/**
	 * Reference size that initializeBitmaps scales the explosion frames from; the target's own
	 * size comes from createTarget's width and height.
	 */
	public final static int TARGET_WIDTH = 120;
	public final static int TARGET_HEIGHT = 120;
	
	public  static int[] imagesIdRect = new int[] { 
													Constants.black_target_normal,
													Constants.black_target_medium,
													Constants.black_target_heavy, };
	
	public  static int[] imagesIdCircle = new int[] {   Constants.black_target_normal,
														Constants.black_target_medium,
														Constants.black_target_heavy, };
														
	public  static int[] imagesIdTriangle = new int[] { Constants.black_target_normal,
														Constants.black_target_medium,
														Constants.black_target_heavy, };
	
	
	public  static int[] imagesIdCloud = new int[] {   Constants.cloud_expl}; 
	
	
	/**
	 * Shared by every HeavyTarget and null until initializeBitmaps runs, so an exploding target
	 * cannot be drawn before then.
	 */
	public static MyImage[] cloudExplosion;
	
	public int indexExplodeImages=0;
	
	protected HeavyTarget() 
	{
		super();
		densityDamageIndex = 7;
	}
	
	
	/**
	 * Unlike the pool, this builds a fresh instance and fully sets it up: geometry, stage images,
	 * and a physics body added with the stored angle.
	 */
	public static Target createTarget(int figureType, float x, float y, float width, float height, float angle )
	{
		HeavyTarget s = new HeavyTarget();
		
		s.setObject( x, y, width, height, angle, figureType);
		
		int[] array_images = null;
		
		// 1 = circle, 2 = rectangle, 3 = triangle
		if(figureType == 1)
		{ 				
			array_images = imagesIdCircle;
		}
		else if(figureType == 2)
		{
			array_images = imagesIdRect;
		}
		else if(figureType == 3)
		{
			array_images = imagesIdTriangle;
		}
		
		s.images = TextureManager.createImage(array_images, width, height);
	
		GameWorld.addObjectToPhysicWorld(s, true, figureType,s.angle);
		
		return s;
	}
	

	@Override
	public void resetImages(boolean render_for_editor) 
	{
		for(int i=0;i<images.length;i++)
		{
			TextureManager.resetImage(images[i], width, height);
		}		
	}

	public static void initializeBitmaps() 
	{
		// With Target's starting values, frame i is scaled by 0.3 + min(0.2·i, 2.5). Frame 0 is
		// about 36×36, frame 12 about 324×324, and frames 13 to 17 stay at the clamped 336×336.
		cloudExplosion = new MyImage[totalExplosionImages];

		for (int i = 0; i < cloudExplosion.length; i++) 
		{
			
			float inc = i * incImages;

			if (inc > maxIncImages)
				inc = maxIncImages;

			int width = (int) ((startImages + inc) * TARGET_WIDTH);
			int height = (int) ((startImages + inc) * TARGET_HEIGHT);
						
			cloudExplosion[i] = TextureManager.createImage(imagesIdCloud[0], width, height);
		}
	}

	@Override
	public float getWeight() 
	{
		return Constants.WEIGHT_TARGET_HEAVY;
	}


	@Override
	public void scheduleDraw() 
	{
		super.scheduleDraw();
		
		// Advances one explosion frame per call; scoreStarted keeps the score text to a single
		// write, on the first frame.
		if(exploding)
		{
			if(indexExplodeImages < cloudExplosion.length)
			{
				if(!scoreStarted)
				{
					ScoreDrawer.writeScore(score, 0, centerX, centerY);
					scoreStarted = true;
				}	
				
				
				RenderScheduler.scheduleToDrawBitmap(	centerX, centerY,
														centerX, centerY,
														cloudExplosion[indexExplodeImages],
														0f, null, Constants.PRIORITY_CLOUDS_EFFECT_WORLD_OBJECT,diagonal);
				indexExplodeImages++;
			}	
		}	
		
		// This is checked after the increment, so the call that draws the last frame also stops
		// updates: drawing index 17 of 18 raises it to 18 and clears canBeUpdated at once.
		if(exploding)              
		{
			if(indexExplodeImages >= cloudExplosion.length)
			{
				canBeUpdated =false;
			}        
		}
	}

	@Override
	public void performantUpdate() 
	{
		// Flags act a call late. A target found out of field now becomes toBeDestroyed on the next
		// call and is reset on the call after.
		if(toBeDestroyed)
		{
			reset();
			destroyed = true;
		}

		if(outOfGameField)
		{
			toBeDestroyed = true;
		}
			
		if(null != body)
		{	
			// The body's cached values are refreshed here only in game mode 1; otherwise they are
			// read as they stand.
			if (GameHandler.mCurrGameMode == 1)
				body.updateData();
			
			angle = body.upDegreeAngle;
			
			centerX = body.upPosition.x;
			centerY = body.upPosition.y;

			updateLinearVelocity.x = body.upLinearVelocity.x;
			updateLinearVelocity.y = body.upLinearVelocity.y;

			updateAngularVelocity = body.upAngularVelocity;
		}
			
		if(body != null)
		{
			// The diagonal margin means the whole shape must be past the edge; the top edge is not
			// tested.
			if( 	(	centerX + diagonal < GameWorld.CONST_OUT_OF_SCREEN_LEFT ) || 
					(	centerX - diagonal > GameWorld.CONST_OUT_OF_SCREEN_RIGHT) || 
					( 	centerY + diagonal < GameWorld.CONST_OUT_OF_SCREEN_DOWN)	 		)
			{
				outOfGameField = true;
			}	
		}

		if(status_thresolds != null)
		{
			// The stage is the first threshold the damage is still below, else the last. With
			// thresholds 10, 20, 30, damage 15 picks stage 1 and damage 40 picks stage 2.
			indexImages = status_thresolds.length-1;

			for(int j=0;j<status_thresolds.length;j++)
			{
				if(currentDamage < status_thresolds[j])
				{
					indexImages = j;
					break;
				}

			}
			
			if( toDraw && !destroyed)
			{                        
				RenderScheduler.scheduleToDrawBitmap( centerX, centerY, centerX, centerY, images[indexImages], -angle, null, drawPriority,diagonal);
			}	
			
			if(exploding)
			{
				if(indexExplodeImages < cloudExplosion.length)
				{
					if(!scoreStarted)
					{
						ScoreDrawer.writeScore(score, 0, centerX, centerY);
						scoreStarted = true;
					}	
					
					RenderScheduler.scheduleToDrawBitmap(	centerX, centerY,
															centerX, centerY,
															cloudExplosion[indexExplodeImages],
															0f, null, Constants.PRIORITY_CLOUDS_EFFECT_WORLD_OBJECT,diagonal);
					indexExplodeImages++;
				}	
			}	
			
			if(exploding)              
			{
				if(indexExplodeImages >= cloudExplosion.length)
				{
					canBeUpdated =false;
				}        
			}	
		}		
	}	
}

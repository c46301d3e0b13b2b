/*
 * Animates puffs of cloud where two world objects collide, using a fixed pool of Impact slots
 * filled by addNewImpact. Each update call advances every busy slot one frame, moving five
 * shrinking cloud images by per-cloud deltas and scheduling them with RenderScheduler. initialize
 * must run before update, addNewImpact or reset touch the pool, since it creates the slots,
 * rebuilds the delta tables and only then builds the images.
 */
package amep.games.angryfrogs.draw;

import amep.games.angryfrogs.Constants;
import amep.games.angryfrogs.draw.renderer.RenderScheduler;
import amep.games.angryfrogs.world.object.WorldObject;

public class CloudImpactDrawer {
	public static final int TYPE_TARGET = 0;
	public static final int TYPE_WALL = 1;
	public static final int TYPE_ALIVE_BULLET = 2;
	
	public static MyImage[] clouds;
	public static MyImage[][] clouds_disappearing;
	public static final float WIDTH_DIM = 60;
	public static final float HEIGHT_DIM = 60;
	/**
	 * Fixed pool of 30; when every slot is busy, a new impact is dropped.
	 */
	public static Impact[] impacts = new Impact[30];
	public static int[] cloudsIds = {Constants.cloud, Constants.cloud, Constants.cloud, Constants.cloud, Constants.cloud};
	
	public static float[][] deltaImpact_X = {
											 { 1, 2, 3, 4, 5, 5},
											 {-1,-2,-2,-2,-3,-3},
											 { 1, 1, 1, 2, 2, 2},
											 {-1,-3,-3,-4,-5,-5}
											};
	public static float[][] deltaImpact_Y = {
											 { 1, 1, 1, 2, 2, 2},
											 { 1, 2, 3, 4, 5, 5},
											 {-1,-2,-3,-3,-4,-4},
											 {-1,-1,-1,-1,-1,-1}
											};
	/*
	 * Vector of the delta that must be applied to the impact to make the clouds move in a realistic way. 
	 * 4 types of clouds, with 6 delta values each (replaced in initialize()).
	 */
	public static float[][] deltaImpact_Angle = {
											 {2,2,2,2,2,2},
											 {-2,-2,-2,-2,-2,-2},
											 {-2,-2,-2,-2,-2,-2},
											 {2,2,2,2,2,2}
											};
	
	public static void initialize() {
		for(int i = 0; i<impacts.length; i++) {
			impacts[i] = new Impact();
		}
		
		// Rows follow the five cloudsIds and the 30 columns are frames, which sets the animation
		// length because update frees a slot once indexFrame reaches it.
		deltaImpact_X = new float[cloudsIds.length][30];
		deltaImpact_Y = new float[cloudsIds.length][30];
		deltaImpact_Angle = new float[cloudsIds.length][30];
		
		for(int i = 0; i<deltaImpact_X.length; i++) {
			for(int j = 0; j<deltaImpact_X[i].length; j++) {
				if(i==0) {//cloud from the bottom left, to the right and to the top
					deltaImpact_X[i][j] = 	1.3f;
					deltaImpact_Y[i][j] = 	0.7f;
					deltaImpact_Angle[i][j] = 4;
				} 
				else if(i==1) { //cloud from the bottom right, to the left
					deltaImpact_X[i][j] = -0.9f;
					deltaImpact_Y[i][j] = 	1.3f;
					deltaImpact_Angle[i][j] = -5;
				} 
				else if(i==2) {//cloud from the top left, to the down
					deltaImpact_X[i][j] = 	0.8f;
					deltaImpact_Y[i][j] = -1.4f;
					deltaImpact_Angle[i][j] = -6;
				}
				else if(i==3) { //cloud from the bottom right, to the left and to the top
					deltaImpact_X[i][j] = -1.3f;
					deltaImpact_Y[i][j] = -1.1f;
					deltaImpact_Angle[i][j] = 4;
				}
				else if(i==4) {
					deltaImpact_X[i][j] = 	0.3f;
					deltaImpact_Y[i][j] = -0.5f;
					deltaImpact_Angle[i][j] = 2;
				}
			}
		}
		
		
		initializeBitmaps();
	}
	
	public static void reset() {
		for(int i = 0; i<impacts.length; i++) {
			if(impacts[i]!=null) {
				impacts[i].busy = false;
			}
		}
	}
	
	public static void initializeBitmaps() {
		clouds = new MyImage[cloudsIds.length];
		for(int i = 0; i<clouds.length; i++) {
			// Base size shrinks with the index; cloud 0 is 60 by 48 and its static image is 1.3
			// times that, 78 by 62.
			int width = (int)( WIDTH_DIM * (1f-0.15f * i));
			int height = (int)(HEIGHT_DIM * (0.8f - 0.12f * i));
			if(width<1) width = 1;
			if(height<1) height = 1;
			// Indices 1 and 2 store their images in each other's slots, and the shrinking frames
			// below use the same swap.
			if(i==1) {
				clouds[2] = TextureManager.createImage( cloudsIds[i], (int)(width*1.3f), (int)(height*1.3f) );
			}
			else if(i==2) {
				clouds[1] = TextureManager.createImage( cloudsIds[i], (int)(width*1.3f), (int)(height*1.3f) );
			}
			else
				clouds[i] = TextureManager.createImage( cloudsIds[i], (int)(width*1.3f), (int)(height*1.3f) );
		}
		
		// The frame count is read from deltaImpact_X, so this must run after initialize rebuilds
		// the tables.
		clouds_disappearing = new MyImage[cloudsIds.length][deltaImpact_X[0].length];
		for(int i = 0; i<clouds_disappearing.length; i++) {
			int width = (int)( WIDTH_DIM * (1f-0.15f * i));
			int height = (int)(HEIGHT_DIM * (0.8f - 0.12f * i));
			for(int j = 0; j<clouds_disappearing[i].length; j++) {
				// Each frame scales the base size by 2.8 and a factor falling linearly from 1
				// toward 1/30, so cloud 0 starts 168 wide and is 84 wide at frame 15.
				int width2 = (int)(2.8f * width * (1f-(1f*j)/clouds_disappearing[i].length));
				int height2 = (int)(2.8f * height * (1f-(1f*j)/clouds_disappearing[i].length));
				if(width2<1) width2 = 1;
				if(height2<1) height2 = 1;
				
				if(i==1) {
					clouds_disappearing[2][j] = TextureManager.createImage( cloudsIds[i], width2, height2 );
				}
				else if(i==2) {
					clouds_disappearing[1][j] = TextureManager.createImage( cloudsIds[i], width2, height2 );
				}
				else
					clouds_disappearing[i][j] = TextureManager.createImage( cloudsIds[i], width2, height2 );
			}
		}
	}

	public static void update() {
		for(int i = 0; i<impacts.length; i++) {
			Impact b = impacts[i];
			// A slot past its last frame is freed here for reuse by addNewImpact.
			if(b.busy == false || b.indexFrame>=deltaImpact_X[0].length) {
				b.busy = false;
				continue;
			}
			for(int j = 0; j<clouds_disappearing.length; j++) {
				// Motion of cloud j follows delta row j, while its image comes from the row in the
				// slot's casualArray, so the look varies per slot but not the path.
				int indexImpact = b.casualArray[j];
				MyImage image = clouds_disappearing[indexImpact][b.indexFrame];
				b.x[j] += deltaImpact_X[j][b.indexFrame];
				b.y[j] += deltaImpact_Y[j][b.indexFrame];
				b.angle[j] += deltaImpact_Angle[j][b.indexFrame];
				int x = (int)b.x[j];
				int y = (int)b.y[j];
				RenderScheduler.scheduleToDrawBitmap(x, y, x, y, image, b.angle[j], null, Constants.PRIORITY_CLOUDS_SCORE_DRAWERS, 60);
			}

			b.indexFrame++;
		}
	}
	
	public static void addNewImpact(float centerX, float centerY, float angle, WorldObject b1, WorldObject b2) {
		//if the two bodies have already this impact animation active, return
		boolean alreadyIn = false;
		for(int i = 0; i<impacts.length; i++) {
			// Duplicates are checked only when both stored bodies are non-null, and a pair matches
			// in either order, so A hitting B and B hitting A share one animation.
			if(impacts[i].busy && impacts[i].body1!=null && impacts[i].body2!=null) {
				if(impacts[i].body1 == b1 && impacts[i].body2 == b2 
						|| impacts[i].body1 == b2 && impacts[i].body2 == b1) {
					alreadyIn = true;
					break;
				}
			}
		}

		if(!alreadyIn) {
			for(int i = 0; i<impacts.length; i++) {
				if(!impacts[i].busy) {
					impacts[i].init(centerX, centerY, angle, b1, b2);
					break;
				}
			}
		}
	}
}

/*
 * State of one cloud-impact slot: per-cloud position, angle and image row, the two bodies and the
 * current frame.
 */
package amep.games.angryfrogs.draw;

import amep.games.angryfrogs.world.object.WorldObject;

class Impact {
	public WorldObject body1;
	public WorldObject body2;
	public int indexFrame;
	public boolean busy = false;
	
	public float[] x;
	public float[] y;
	public float[] angle;
	public int[] casualArray;
	public static int casualConstants = 0;
	
	public Impact() {
		x = new float[CloudImpactDrawer.cloudsIds.length];
		y = new float[CloudImpactDrawer.cloudsIds.length];
		angle = new float[CloudImpactDrawer.cloudsIds.length];
		casualArray = new int[CloudImpactDrawer.cloudsIds.length];
		for(int i = 0; i<casualArray.length; i++) {
			casualArray[i] = -1;
		}
		for(int i = 0; i<casualArray.length; i++) {
			// Math.random()*100 lies in [0,100), so the remainder by five truncates to a row 0 to
			// 4; rows stay fixed when the slot is reused.
			casualArray[i] = (int) (Math.random()*100 % CloudImpactDrawer.cloudsIds.length);
		}
	}
	
	public boolean init(float x, float y, float angle, WorldObject body1, WorldObject body2) {
		if(!busy) {
			for(int i = 0; i<this.x.length; i++) {
				this.x[i] = x;
				this.y[i] = y;
				this.angle[i] = angle;
			}
			this.body1 = body1;
			this.body2 = body2;
			indexFrame = 0;
			busy = true;
			return true;
		}
		return false;
	}
}

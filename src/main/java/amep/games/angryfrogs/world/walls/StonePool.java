/*
 * Recycles Stone walls: getObject returns the next unused instance from an array filled at
 * construction, and resetPool makes all of them available again from index 0.
 */
package amep.games.angryfrogs.world.walls;

public class StonePool {
	
	private int max_dim = 128;
	private int poolCounter = 0;
	private Stone[] pool;
	
	public StonePool(int num){
		max_dim = num;
		pool = new Stone[max_dim];
		
		for (int i=0;i<pool.length;i++){
			pool[i] = new Stone();
		}
		poolCounter = 0;
	}
	
	public void resetPool(){
		poolCounter = 0;
	}

	public Stone getObject(){
		if (poolCounter >= pool.length){
			// Grows by num when exhausted, e.g. num 64 gives 64, then 128 slots.
			Stone[] newPool = new Stone[pool.length + max_dim];
			int i=0;
			for (i=0;i<pool.length;i++){
				newPool[i] = pool[i];
			}
			for (i=pool.length;i<newPool.length;i++){
				newPool[i] = new Stone();
			}
			pool = newPool;
		}
		Stone s = pool[poolCounter];
		poolCounter++;
		return s;
	}
}

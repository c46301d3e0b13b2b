/*
 * Hands out prebuilt Ice walls in order from a preallocated array, reusing the same instances
 * after resetPool rewinds the counter.
 */
package amep.games.angryfrogs.world.walls;

public class IcePool {
	
	private int max_dim = 128;
	private int poolCounter = 0;
	private Ice[] pool;
	
	public IcePool(int num){
		max_dim = num;
		pool = new Ice[max_dim];
		
		for (int i=0;i<pool.length;i++){
			pool[i] = new Ice();
		}
		poolCounter = 0;
	}
	
	public void resetPool(){
		poolCounter = 0;
	}

	public Ice getObject(){
		if (poolCounter >= pool.length){
			// A full pool grows by num, e.g. 128 to 256 slots, and existing instances keep their
			// indices.
			Ice[] newPool = new Ice[pool.length + max_dim];
			int i=0;
			for (i=0;i<pool.length;i++){
				newPool[i] = pool[i];
			}
			for (i=pool.length;i<newPool.length;i++){
				newPool[i] = new Ice();
			}
			pool = newPool;
		}
		Ice s = pool[poolCounter];
		poolCounter++;
		return s;
	}
}

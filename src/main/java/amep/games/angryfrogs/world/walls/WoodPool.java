/*
 * Hands out pre-built Wood objects in order, and resetPool rewinds the counter so the same objects
 * are reused.
 */
package amep.games.angryfrogs.world.walls;

public class WoodPool {

	private int max_dim = 128;
	private Wood[] pool;
	private int poolCounter = 0;

	public WoodPool(int num) {
		max_dim = num;
		pool = new Wood[max_dim];
		for (int i = 0; i < pool.length; i++) {
			pool[i] = new Wood();
		}
		poolCounter = 0;
	}
	
	public void resetPool(){
		poolCounter = 0;
	}
	
	public Wood getObject(){
		if (poolCounter >= pool.length){
			// create more objects
			Wood[] newPool = new Wood[pool.length + max_dim];
			for (int i = 0; i < pool.length; i++) {
				newPool[i] = pool[i];
			}
			for (int i = pool.length; i < newPool.length; i++){
				newPool[i] = new Wood();
			}
			pool = newPool;
		}
		Wood wood = pool[poolCounter];
		poolCounter++;
		return wood;
	}
}

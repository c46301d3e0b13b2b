/*
 * Recycles NormalTarget instances. The constructor creates num of them, getObject returns them one
 * by one and, once all are taken, enlarges the array by num fresh ones.
 */
package amep.games.angryfrogs.world.targets;

public class NTPool
{
	private int max_dim = 128;
	private int poolCounter = 0;
	private NormalTarget pool[];
	
	public NTPool(int num)
	{

		max_dim = num;
		pool = new NormalTarget[max_dim];
		
		for(int i=0;i<pool.length;i++)
		{
			pool[i] = new NormalTarget();
		}	
		
		poolCounter = 0;
	}
	
	public void resetPool()
	{
		poolCounter=0;
	}
	
	public NormalTarget getObject()
	{
		// pool exhausted: grow it by max_dim fresh objects
		if(!(poolCounter < pool.length))
		{
			// The new length is the old length plus the initial size, so 3 becomes 6 and then 9:
			// growth is linear, not doubling.
			NormalTarget[] newPool = new NormalTarget[pool.length + max_dim ];
			int i;
			for(i=0;i<pool.length;i++)
			{
				newPool[i] = pool[i];
			}
			
			for(i=pool.length;i<newPool.length;i++)
			{
				newPool[i] = new NormalTarget();
			}	
			
			pool = newPool;
		}
		
		NormalTarget object = pool[poolCounter];
		poolCounter++;
		return object;
	}
	
}

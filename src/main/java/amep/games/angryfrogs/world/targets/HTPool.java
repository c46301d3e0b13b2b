/*
 * Hands out HeavyTarget objects from a preallocated array by a moving index, and grows the array
 * when every object has been taken. resetPool rewinds the index so the same instances come back.
 */
package amep.games.angryfrogs.world.targets;

public class HTPool
{
	private int max_dim = 128;
	private int poolCounter = 0;
	private HeavyTarget pool[];
	
	
	public HTPool(int num)
	{

		max_dim = num;
		pool = new HeavyTarget[max_dim];
		
		for(int i=0;i<pool.length;i++)
		{
			pool[i] = new HeavyTarget();
		}	
		
		poolCounter = 0;
	}
	
	public void resetPool()
	{
		poolCounter=0;
	}
	
	public HeavyTarget getObject()
	{
		// pool exhausted: grow it by max_dim fresh objects
		if(!(poolCounter < pool.length))
		{
			// A pool built with 2 grows to 4 on the third call; old references keep their slots.
			HeavyTarget[] newPool = new HeavyTarget[pool.length + max_dim ];
			int i;
			for(i=0;i<pool.length;i++)
			{
				newPool[i] = pool[i];
			}
			
			for(i=pool.length;i<newPool.length;i++)
			{
				newPool[i] = new HeavyTarget();
			}	
			
			pool = newPool;
		}
		
		HeavyTarget object = pool[poolCounter];
		poolCounter++;
		return object;
	}
	
}

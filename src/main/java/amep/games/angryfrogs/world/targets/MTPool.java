/*
 * Keeps a growing array of reusable MediumTarget objects. getObject returns the next unused one
 * and advances a counter, and resetPool starts handing out the same instances again from the
 * first.
 */
package amep.games.angryfrogs.world.targets;

public class MTPool
{
	private int max_dim = 128;
	private int poolCounter = 0;
	private MediumTarget pool[];
	
	public MTPool(int num)
	{

		max_dim = num;
		pool = new MediumTarget[max_dim];
		
		for(int i=0;i<pool.length;i++)
		{
			pool[i] = new MediumTarget();
		}	
		
		poolCounter = 0;
	}
	
	public void resetPool()
	{
		// Objects are not cleared here, so a reused one still holds whatever state it had.
		poolCounter=0;
	}
	
	public MediumTarget getObject()
	{
		// pool exhausted: grow it by max_dim fresh objects
		if(!(poolCounter < pool.length))
		{
			
			MediumTarget[] newPool = new MediumTarget[pool.length + max_dim ];
			int i;
			for(i=0;i<pool.length;i++)
			{
				newPool[i] = pool[i];
			}
			
			for(i=pool.length;i<newPool.length;i++)
			{
				newPool[i] = new MediumTarget();
			}	
			
			pool = newPool;
		}
		
		MediumTarget object = pool[poolCounter];
		poolCounter++;
		return object;
	}
	
	
}

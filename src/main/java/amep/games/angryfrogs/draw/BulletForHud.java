/*
 * Pairs a resource id with a type code in two public ints.
 */
package amep.games.angryfrogs.draw;

public class BulletForHud {
	public int resource;
	public int type;
	
	public BulletForHud(int resource, int type) {
		this.resource = resource;
		this.type = type;
	}
}

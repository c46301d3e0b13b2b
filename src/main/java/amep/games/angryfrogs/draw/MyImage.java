/*
 * Display size, half size, color and alpha multipliers over a FixImage, with color and alpha
 * starting at 1.
 */
package amep.games.angryfrogs.draw;

public class MyImage {
	public String key;
	public FixImage fx;
	public float width;
	public float height;
	public float halfWidth;
	public float halfHeight;
	public float scaleWidth;
	public float scaleHeight;
	public float alpha = 1f;
	public float red = 1f;
	public float blue = 1f;
	public float green = 1f;
	
	public MyImage() {
	}
	
	public MyImage(String key, FixImage fx, int width, int height, int halfWidth, int halfHeight) {
		super();
		this.key = key;
		this.fx = fx;
		this.width = width;
		this.height = height;
		this.halfWidth = halfWidth;
		this.halfHeight = halfHeight;
		// Scale is display size over FixImage size, e.g. 78 over 156 gives 0.5; fx must not be
		// null.
		this.scaleWidth = this.width / fx.width;
		this.scaleHeight = this.height / fx.height;
	}
}

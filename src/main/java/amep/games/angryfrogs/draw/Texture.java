package amep.games.angryfrogs.draw;

/**
 * An atlas: the drawable it is decoded from, the size it is uploaded at and its GL name once
 * loaded. Many FixImages share one Texture.
 */
public class Texture {
	public int resourceId;
	public float width;
	public float height;
	// The GL name, -1 while the texture is not in GL
	public int textureId = -1;
	public boolean loaded = false;

	public Texture(int resourceId, float width, float height) {
		this.resourceId = resourceId;
		this.width = width;
		this.height = height;
	}
}

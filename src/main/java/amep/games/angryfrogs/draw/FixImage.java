package amep.games.angryfrogs.draw;

import amep.games.angryfrogs.surface.Grid;

/**
 * A rectangle of an atlas. Its quad (positions, centered on the origin, in atlas pixels) and its
 * texture coordinates go to the row of the grid given by its identifier when it is loaded.
 */
public class FixImage {
	public int identifier;
	public Texture texture;
	public float width;
	public float height;
	// x, y + height, width, -height: the rectangle for GL_TEXTURE_CROP_RECT_OES
	public int[] crop;
	public int row;
	// bottom left, top left, bottom right, top right: x, y, z each
	public float[] positions;
	// u, v of the same vertices
	public float[] uv;
	public Grid grid;
	public boolean fixImageLoaded = false;

	public FixImage(int identifier, Texture texture, float x, float y, float width, float height) {
		this.identifier = identifier;
		this.texture = texture;
		this.width = width;
		this.height = height;
		// The identifiers run from 1 without holes, so the rows fill the grid
		this.row = identifier - 1;
		this.crop = new int[] { (int) x, (int) (y + height), (int) width, -(int) height };

		float hw = width / 2, hh = height / 2;
		this.positions = new float[] { -hw, -hh, 0, -hw, hh, 0, hw, -hh, 0, hw, hh, 0 };

		// The bitmap's top row is at v = 0, so the top of the quad takes the smaller v
		float u0 = x / texture.width, u1 = (x + width) / texture.width;
		float v0 = y / texture.height, v1 = (y + height) / texture.height;
		this.uv = new float[] { u0, v1, u0, v0, u1, v1, u1, v0 };
	}
}

package amep.games.angryfrogs.surface;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import amep.games.angryfrogs.OpenGLConfig;

/**
 * Vertex and texture coordinates of the images, one row per image. A row holds vertsAcross
 * columns of two vertices (bottom, top) and is drawn as one triangle strip: with 2 columns a row
 * is a quad. When the GL supports them the coordinates are kept in hardware buffers.
 */
public class Grid {

	private FloatBuffer mFloatVertexBuffer;
	private FloatBuffer mFloatTexCoordBuffer;
	private IntBuffer mFixedVertexBuffer;
	private IntBuffer mFixedTexCoordBuffer;

	private int mVertsPerRow;
	private boolean mUseFixedPoint;

	private int mVertBufferIndex;
	private int mTextureCoordBufferIndex;
	private boolean mUseHardwareBuffers = false;

	public Grid(int vertsAcross, int rows, boolean useFixedPoint) {
		mVertsPerRow = vertsAcross * 2;
		mUseFixedPoint = useFixedPoint;
		int size = mVertsPerRow * rows;
		if (useFixedPoint) {
			mFixedVertexBuffer = ByteBuffer.allocateDirect(size * 3 * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
			mFixedTexCoordBuffer = ByteBuffer.allocateDirect(size * 2 * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		} else {
			mFloatVertexBuffer = ByteBuffer.allocateDirect(size * 3 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
			mFloatTexCoordBuffer = ByteBuffer.allocateDirect(size * 2 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		}
	}

	/**
	 * Writes row j from column i on: positions holds x, y, z and uv holds u, v of each vertex, the
	 * bottom and the top vertex of a column one after the other.
	 */
	public void set(int i, int j, float[] positions, float[] uv) {
		int first = j * mVertsPerRow + i * 2;
		for (int k = 0; k < uv.length / 2; k++) {
			int v = first + k;
			for (int c = 0; c < 3; c++) {
				if (mUseFixedPoint) {
					mFixedVertexBuffer.put(v * 3 + c, (int) (positions[k * 3 + c] * 65536));
				} else {
					mFloatVertexBuffer.put(v * 3 + c, positions[k * 3 + c]);
				}
			}
			for (int c = 0; c < 2; c++) {
				if (mUseFixedPoint) {
					mFixedTexCoordBuffer.put(v * 2 + c, (int) (uv[k * 2 + c] * 65536));
				} else {
					mFloatTexCoordBuffer.put(v * 2 + c, uv[k * 2 + c]);
				}
			}
		}
	}

	public void generateHardwareBuffers(GL10 gl) {
		if (!mUseHardwareBuffers && OpenGLConfig.supportVBO && gl instanceof GL11) {
			GL11 gl11 = (GL11) gl;
			int[] buffer = new int[1];
			Buffer vertices = mUseFixedPoint ? mFixedVertexBuffer : mFloatVertexBuffer;
			Buffer texCoords = mUseFixedPoint ? mFixedTexCoordBuffer : mFloatTexCoordBuffer;

			gl11.glGenBuffers(1, buffer, 0);
			mVertBufferIndex = buffer[0];
			gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, mVertBufferIndex);
			gl11.glBufferData(GL11.GL_ARRAY_BUFFER, vertices.capacity() * 4, vertices, GL11.GL_STATIC_DRAW);

			gl11.glGenBuffers(1, buffer, 0);
			mTextureCoordBufferIndex = buffer[0];
			gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, mTextureCoordBufferIndex);
			gl11.glBufferData(GL11.GL_ARRAY_BUFFER, texCoords.capacity() * 4, texCoords, GL11.GL_STATIC_DRAW);

			gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);
			mUseHardwareBuffers = true;
		}
	}

	/**
	 * Frees the hardware buffers once; later calls do nothing until they are generated again.
	 */
	public void releaseHardwareBuffers(GL10 gl) {
		if (mUseHardwareBuffers) {
			if (gl instanceof GL11) {
				int[] buffer = { mVertBufferIndex, mTextureCoordBufferIndex };
				((GL11) gl).glDeleteBuffers(2, buffer, 0);
			}
			mVertBufferIndex = 0;
			mTextureCoordBufferIndex = 0;
			mUseHardwareBuffers = false;
		}
	}

	/**
	 * Points the GL at this grid's coordinates; drawStrip then draws its rows.
	 */
	public void beginDrawingStrips(GL10 gl, boolean useTexture) {
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		if (useTexture) {
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glEnable(GL10.GL_TEXTURE_2D);
		} else {
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glDisable(GL10.GL_TEXTURE_2D);
		}
		int type = mUseFixedPoint ? GL10.GL_FIXED : GL10.GL_FLOAT;
		if (mUseHardwareBuffers) {
			GL11 gl11 = (GL11) gl;
			gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, mVertBufferIndex);
			gl11.glVertexPointer(3, type, 0, 0);
			gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, mTextureCoordBufferIndex);
			gl11.glTexCoordPointer(2, type, 0, 0);
			gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);
		} else if (mUseFixedPoint) {
			gl.glVertexPointer(3, type, 0, mFixedVertexBuffer);
			gl.glTexCoordPointer(2, type, 0, mFixedTexCoordBuffer);
		} else {
			gl.glVertexPointer(3, type, 0, mFloatVertexBuffer);
			gl.glTexCoordPointer(2, type, 0, mFloatTexCoordBuffer);
		}
	}

	public void drawStrip(GL10 gl, int row) {
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, row * mVertsPerRow, mVertsPerRow);
	}

	public static void endDrawing(GL10 gl) {
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}
}

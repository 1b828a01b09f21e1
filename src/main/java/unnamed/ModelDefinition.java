/*
 * Holds model parameters and matrices, freshly allocated or, for EMPTY, the shared DefaultBuffers
 * instances. appendToSlot copies a matrix into a numbered CacheSlot, growing the slot array and
 * creating the slot on demand, then marks it dirty and holding data.
 */
package unnamed;

import java.util.Arrays;

public class ModelDefinition {
	public float brightness;
	public int vertexCount;
	public int faceCount;
	public Matrix4 verticesBuffer;
	public float specular;
	public DefaultBuffers constants;
	/**
	 * Built with the shared constructor, so its buffers are the same objects as DefaultBuffers'
	 * statics and writes to them reach those statics.
	 */
	public static final ModelDefinition EMPTY = new ModelDefinition(true);

	public Matrix4 colorsBuffer;
	public int textureCount;
	public byte[] textureIds;
	public Matrix4 normalsBuffer;
	public float shadowStrength;
	public CacheSlot[] slots = new CacheSlot[128];

	public ModelDefinition() {
		constants = new DefaultBuffers();
		textureIds = new byte[1];

		normalsBuffer = new Matrix4();
		colorsBuffer = new Matrix4();
		verticesBuffer = new Matrix4();
	}

	// Shares the default buffers instead of allocating new ones.
	public ModelDefinition(boolean shared) {
		this.constants = DefaultBuffers.shared;
		this.textureIds = DefaultBuffers.sharedTextureIds;
		this.normalsBuffer = DefaultBuffers.sharedNormals;
		this.colorsBuffer = DefaultBuffers.sharedColors;
		this.verticesBuffer = DefaultBuffers.sharedVertices;
	}

	public static String getName(NamedValue value) {
		return value.name;
	}

	public void appendToSlot(Matrix4 buffer, int slot) {
		// Grows to exactly slot + 1, so slot 200 gives length 201; a negative slot still throws on
		// the array access below.
		if (slot >= this.slots.length) {
			this.slots = Arrays.copyOf(this.slots, slot + 1);
		}

		CacheSlot cacheSlot = this.slots[slot];
		if (cacheSlot == null) {
			cacheSlot = this.slots[slot] = new CacheSlot();
		}

		// Only mergedBuffer is written; primaryBuffer and secondaryBuffer keep their contents.
		cacheSlot.mergedBuffer.setFrom(buffer);
		cacheSlot.dirty = true;
		cacheSlot.hasData = true;
	}
}

/*
 * One slot's three matrices plus hasData and dirty flags, which ModelDefinition.appendToSlot sets.
 */
package unnamed;

class CacheSlot {
	public Matrix4 primaryBuffer;
	public Matrix4 secondaryBuffer;
	public Matrix4 mergedBuffer = new Matrix4();

	public boolean hasData;

	public boolean dirty;

	public CacheSlot() {
		primaryBuffer = new Matrix4();
		secondaryBuffer = new Matrix4();
	}
}

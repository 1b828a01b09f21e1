package unnamed;

/**
 * What a curve does past one end of its keys, in id order: CLAMP holds the edge value, EXTEND
 * carries the edge's slope on.
 */
enum KeyRef {
	CLAMP, EXTEND
}

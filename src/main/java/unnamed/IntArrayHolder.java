package unnamed;

/**
 * An int array.
 */
class IntArrayHolder {
	int[] array;
}

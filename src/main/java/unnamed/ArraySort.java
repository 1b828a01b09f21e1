package unnamed;

class ArraySort {
	/**
	 * Sorts keys ascending and moves each value with its key; equal keys keep their order.
	 */
	static void sortByKey(float[] keys, int[] values, byte flag) {
		for (int i = 1; i < keys.length; i++) {
			float key = keys[i];
			int value = values[i];
			int j = i - 1;
			for (; j >= 0 && keys[j] > key; j--) {
				keys[j + 1] = keys[j];
				values[j + 1] = values[j];
			}
			keys[j + 1] = key;
			values[j + 1] = value;
		}
	}
}

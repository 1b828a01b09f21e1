package unnamed;

/**
 * Two values held together, such as a word's start and end or a point's x and y.
 */
class Pair {
	Object first;
	Object second;

	Pair(Object first, Object second) {
		this.first = first;
		this.second = second;
	}
}

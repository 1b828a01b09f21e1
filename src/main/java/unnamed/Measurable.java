package unnamed;

/**
 * Something with a size.
 */
interface Measurable {
	int getSize();

	int getSizeAt(int flag);
}

package unnamed;

/**
 * Four categories, in the order IntWrapper.allCategories lists them.
 */
enum Category {
	FIRST, SECOND, THIRD, FOURTH
}

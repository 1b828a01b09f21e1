package unnamed;

/**
 * A menu target as the option registry holds it, by its index: how it is seen and its options.
 */
class Item extends LinkedElement {
	Visibility visibility = Visibility.NORMAL;
	ItemOptions options;

	Visibility getVisibility(int flag) {
		return visibility;
	}
}

package unnamed;

/**
 * The kind of menu action a collection offers: at a point, or toward a direction.
 */
enum InteractionType {
	POINT,
	DIRECTION
}

package unnamed;

/**
 * Where a scene entry sits; a RAISED one is drawn over others at its depth.
 */
enum LocationKind {
	RAISED
}

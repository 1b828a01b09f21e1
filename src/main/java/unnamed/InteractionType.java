package unnamed;

/**
 * How a target can be interacted with: whether the options that need the primary or the
 * secondary interaction are open on it. POINT and DIRECTION are the kinds of menu action a
 * collection offers: at a point, or toward a direction.
 */
class InteractionType {
	static final InteractionType POINT = new InteractionType(true, true);
	static final InteractionType DIRECTION = new InteractionType(true, true);

	final boolean primaryAllowed;
	final boolean secondaryAllowed;

	InteractionType(boolean primaryAllowed, boolean secondaryAllowed) {
		this.primaryAllowed = primaryAllowed;
		this.secondaryAllowed = secondaryAllowed;
	}
}

package unnamed;

/**
 * How a target can be interacted with: whether the options that need the primary or the
 * secondary interaction are open on it.
 */
class InteractionType {
	final boolean primaryAllowed;
	final boolean secondaryAllowed;

	InteractionType(boolean primaryAllowed, boolean secondaryAllowed) {
		this.primaryAllowed = primaryAllowed;
		this.secondaryAllowed = secondaryAllowed;
	}
}

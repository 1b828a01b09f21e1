package unnamed;

/**
 * The options of an Item: how it can be interacted with.
 */
class ItemOptions {
	final InteractionType interaction;

	ItemOptions(InteractionType interaction) {
		this.interaction = interaction;
	}

	InteractionType getInteraction(int flag) {
		return interaction;
	}
}

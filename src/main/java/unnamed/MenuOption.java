package unnamed;

/**
 * The ways a world entity can be interacted with from the menu.
 */
enum MenuOption {
	DEFAULT
}

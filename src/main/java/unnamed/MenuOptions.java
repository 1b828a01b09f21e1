package unnamed;

/**
 * Every MenuOption, in id order.
 */
class MenuOptions {
	static MenuOption[] getAll(byte flag) {
		return MenuOption.values();
	}
}

package unnamed;

/**
 * A state that is on or off.
 */
class FlagState {
	boolean flag;

	boolean computeFlag() {
		return flag;
	}
}

package unnamed;

import java.util.BitSet;

/**
 * A filter of four parts. secondary holds the menu options that need the target's secondary
 * interaction.
 */
class OptionFilter {
	static final BitSet secondary = new BitSet();

	float partA;
	float partB;
	float partC;
	float partD;

	int hashValue() {
		return UpdateTask.hashOf(this);
	}

	static boolean matches(int option, int flag) {
		return option >= 0 && secondary.get(option);
	}
}

package unnamed;

import java.util.BitSet;

/**
 * The menu options that fall under the flagged rule group of OptionRules.
 */
class OptionChecks {
	static final BitSet flagged = new BitSet();

	static boolean applies(int option, int flag) {
		return option >= 0 && flagged.get(option);
	}
}

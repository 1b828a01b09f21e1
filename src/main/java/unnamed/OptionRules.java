package unnamed;

/**
 * Which menu options a target allows, by option group. For each group a mask says in which of
 * three cases the group is still allowed: the target is not normally visible (HIDDEN), there is
 * no target (NONE), the target is the local one (LOCAL). A group is allowed when every case that
 * holds is in its mask.
 */
class OptionRules {
	static final int HIDDEN = 1;
	static final int NONE = 2;
	static final int LOCAL = 4;

	/** The masks of the groups: standard, extended, secondary, flagged, 1002, 1003, 1004. */
	final int[] masks;

	OptionRules(int standard, int extended, int secondary, int flagged, int option1002, int option1003, int option1004) {
		masks = new int[]{standard, extended, secondary, flagged, option1002, option1003, option1004};
	}

	boolean allows(int group, boolean hidden, boolean none, boolean local) {
		int mask = masks[group];
		return (!hidden || (mask & HIDDEN) != 0) && (!none || (mask & NONE) != 0) && (!local || (mask & LOCAL) != 0);
	}

	boolean allowsStandardOption(boolean hidden, boolean none, boolean local, byte flag) {
		return allows(0, hidden, none, local);
	}

	static boolean allowsExtendedOption(OptionRules rules, boolean hidden, boolean none, boolean local, byte flag) {
		return rules.allows(1, hidden, none, local);
	}

	boolean allowsSecondaryOption(boolean hidden, boolean none, boolean local, int flag) {
		return allows(2, hidden, none, local);
	}

	boolean allowsFlaggedOption(boolean hidden, boolean none, boolean local, int flag) {
		return allows(3, hidden, none, local);
	}

	static boolean allowsOption1002(OptionRules rules, boolean hidden, boolean none, boolean local, int flag) {
		return rules.allows(4, hidden, none, local);
	}

	boolean allowsOption1003(boolean hidden, boolean none, boolean local, byte flag) {
		return allows(5, hidden, none, local);
	}

	boolean allowsOption1004(boolean hidden, boolean none, boolean local, int flag) {
		return allows(6, hidden, none, local);
	}
}

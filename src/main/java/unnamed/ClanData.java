package unnamed;

import java.util.Arrays;

/**
 * The members of the clan, by index: their names, ranks and join days (days counted from epoch
 * day 11745).
 */
class ClanData {
	String[] memberNames = new String[0];
	int[] memberRanks = new int[0];
	int[] joinDays = new int[0];

	String[] getMemberNames() {
		return memberNames;
	}

	int[] getMemberRanks() {
		return memberRanks;
	}

	/**
	 * Adds a member at the next index.
	 */
	void addMember(String name, int rank, int joinDay) {
		int index = memberNames.length;
		memberNames = Arrays.copyOf(memberNames, index + 1);
		memberRanks = Arrays.copyOf(memberRanks, index + 1);
		joinDays = Arrays.copyOf(joinDays, index + 1);
		memberNames[index] = name;
		memberRanks[index] = rank;
		joinDays[index] = joinDay;
	}
}

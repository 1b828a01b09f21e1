/*
 * Stand-in for the RuneLite API class of the same name (no registry here serves the API): a rank
 * in a clan, by its number. Ranks of the same number are equal.
 */
package net.runelite.api.clan;

public final class ClanRank {
	private final int rank;

	public ClanRank(int rank) {
		this.rank = rank;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ClanRank && ((ClanRank) o).rank == rank;
	}

	@Override
	public int hashCode() {
		return rank;
	}

	@Override
	public String toString() {
		return "ClanRank(" + rank + ")";
	}
}

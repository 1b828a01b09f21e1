/*
 * Exposes one member of a ClanData as a RuneLite ClanMember by index: name, rank and join date are
 * read from the clan's parallel arrays on each call, not stored here. equals and hashCode use only
 * name and rank, so entries at different indices or in different clans are equal when those match.
 */
package unnamed;

import java.time.LocalDate;

import net.runelite.api.clan.ClanMember;
import net.runelite.api.clan.ClanRank;

public class ClanMemberEntry implements ClanMember
{
	public final int index;
	public final ClanData clan;

	public boolean canEqual(Object other)
	{
		return other instanceof ClanMemberEntry;
	}

	@Override
	public String getName()
	{
		return clan.getMemberNames()[index];
	}

	@Override
	public ClanRank getRank()
	{
		// Converts the stored raw rank through client.toClanRank on every call.
		return client.toClanRank(clan.getMemberRanks()[index]);
	}

	@Override
	public String toString()
	{
		return "ClanMemberImpl(getName=" + getName() + ", getRank=" + getRank() + ")";
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this)
		{
			return true;
		}
		if (!(o instanceof ClanMemberEntry))
		{
			return false;
		}
		ClanMemberEntry other = (ClanMemberEntry) o;
		// Asks the other side as well, so equality holds in both directions even for a subclass
		// that narrows canEqual.
		if (!other.canEqual(this))
		{
			return false;
		}
		String name = getName();
		String otherName = other.getName();
		if (name == null ? otherName != null : !name.equals(otherName))
		{
			return false;
		}
		ClanRank rank = getRank();
		ClanRank otherRank = other.getRank();
		if (rank == null ? otherRank != null : !rank.equals(otherRank))
		{
			return false;
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		int result = 1;
		String name = getName();
		// Uses 43 for a null part and 59 as multiplier, over the same two values equals compares.
		result = result * 59 + (name == null ? 43 : name.hashCode());
		ClanRank rank = getRank();
		return result * 59 + (rank == null ? 43 : rank.hashCode());
	}

	@Override
	public LocalDate getJoinDate()
	{
		// Adds a fixed 11745-day offset to the stored day count before converting from epoch days.
		return LocalDate.ofEpochDay(clan.joinDays[index] + 11745);
	}

	public ClanMemberEntry(ClanData clan, int index)
	{
		this.clan = clan;
		this.index = index;
	}
}

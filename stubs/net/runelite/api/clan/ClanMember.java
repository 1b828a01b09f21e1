/*
 * Stand-in for the RuneLite API interface of the same name (no registry here serves the API): a
 * member of a clan.
 */
package net.runelite.api.clan;

import java.time.LocalDate;

public interface ClanMember {
	String getName();

	ClanRank getRank();

	LocalDate getJoinDate();
}

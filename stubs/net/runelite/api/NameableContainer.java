/*
 * Stand-in for the RuneLite API interface of the same name (no registry here serves the API): a
 * name list as the host sees it.
 */
package net.runelite.api;

public interface NameableContainer {
	Nameable[] getMembers();

	int getSize();

	int getCount();

	Nameable findByName(String name);
}

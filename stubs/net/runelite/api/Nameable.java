/*
 * Stand-in for the RuneLite API interface of the same name (no registry here serves the API):
 * an entry of a name list.
 */
package net.runelite.api;

public interface Nameable {
	String getName();

	String getPrevName();
}

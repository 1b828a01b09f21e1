/*
 * Stand-in for the RuneLite API event of the same name (no registry here serves the API): the
 * names of a name list entry changed.
 */
package net.runelite.api.events;

import net.runelite.api.Nameable;

public class NameableNameChanged {
	private final Nameable nameable;

	public NameableNameChanged(Nameable nameable) {
		this.nameable = nameable;
	}

	public Nameable getNameable() {
		return nameable;
	}

	@Override
	public String toString() {
		return "NameableNameChanged(name=" + nameable.getName() + ", prevName=" + nameable.getPrevName() + ")";
	}
}

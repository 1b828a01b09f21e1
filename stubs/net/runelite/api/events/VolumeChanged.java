/*
 * Stand-in for the RuneLite API event of the same name (no registry here serves the API): a
 * volume setting changed.
 */
package net.runelite.api.events;

public class VolumeChanged {
	public enum Type {
		MUSIC, EFFECTS, AREA
	}

	private final Type type;

	public VolumeChanged(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}

	@Override
	public String toString() {
		return "VolumeChanged(type=" + type + ")";
	}
}

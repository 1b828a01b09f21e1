/*
 * Stand-in for the RuneLite API interface of the same name (no registry here serves the API):
 * the settings the host reads and changes.
 */
package net.runelite.api;

public interface Preferences {
	String getRememberedUsername();

	void setRememberedUsername(String username);

	int getSoundEffectVolume();

	void setSoundEffectVolume(int volume);

	int getAreaSoundEffectVolume();

	void setAreaSoundEffectVolume(int volume);

	boolean getHideUsername();
}

package unnamed;

/**
 * The volume levels as the sound code reads them.
 */
interface VolumeSettings {
	int getAreaVolumeLevel();

	int getScaledSoundEffectVolume();

	int getEffectsVolume(int flag);

	int getAreaSoundEffectVolumeAlt(byte flag);

	int getEffectVolume();

	int getSfxVolume();

	int getEffectsLevel();

	int getSoundVolume();

	int getSoundEffectsLevel();
}

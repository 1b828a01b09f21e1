/*
 * Holds the client's saved preferences (login options, a remembered username, a bounded map of
 * hashed usernames, screen mode, gamma, brightness, display zoom and volume levels) and converts
 * them to and from a versioned byte layout. loadSettings reads the whole preferences file into a
 * Buffer and passes it to the loading constructor, which fills fields according to the stored
 * version; any failure leaves the defaults in place. writeSettings encodes the shared
 * GlobalSettings.preferences instance with encodeSettingsChecked and writes it back. Most setters
 * change one field and then call SettingsSaver.markDirty, and the volume setters also post
 * VolumeChanged events through the client callbacks. Several numeric fields are stored multiplied
 * by a constant and read through another multiplier, so they should be changed only with the
 * arithmetic the accessors use.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.runelite.api.Preferences;
import net.runelite.api.events.VolumeChanged;

/**
 * Implements VolumeSettings and Preferences. The interface setters setSoundEffectVolume,
 * setAreaSoundEffectVolume and setRememberedUsername change their field without calling markDirty
 * or posting an event, unlike the package setters that store the same fields.
 */
public class ClientPreferences implements VolumeSettings, Preferences {

	static final int LOWER_BOUND = 21;

	static final int UPPER_BOUND = 320;

	static final int SAVE_REVISION = 67;

	static final int DEFAULT_OPTIONS_COUNT = 70;

	static final String TOKEN_PATH = "game-session/v1/tokens";

	/**
	 * Defaults to false. It is saved as a 1 or 0 byte straight after the version byte, and the
	 * loader only ever sets it to true.
	 */
	boolean autoLogin;

	boolean areaMuted;

	// hashed username -> stored value, in insertion order
	final Map rememberedUsers;

	/**
	 * The eviction code compares against this constant.
	 */
	static final int MAX_REMEMBERED_USERS = 10;

	String rememberedUsername;

	/**
	 * Stored scaled and read through getScreenModeValue's multiplier. The no-argument constructor
	 * ends with resetScreenMode, which overwrites the default assigned just before it.
	 */
	int screenMode;

	int displayZoom;

	boolean hideUsername;

	/**
	 * Saved as whole hundredths in one unsigned byte, so 0.8 is written as 80 and read back as 80
	 * / 100.0 = 0.8. Precision below 0.01 is lost, and a loaded gamma always lies between 0 and
	 * 2.55.
	 */
	double gamma;

	int voiceVolume;

	int soundEffectVolume;

	int areaSoundEffectVolume;

	/**
	 * Neither constructor assigns this field, so it stays 0 unless a file of version 10 or later
	 * supplies it. It is the only volume saved as a four-byte int instead of a byte.
	 */
	int musicVolume;

	int brightness;

	boolean musicMuted;

	boolean fadeEffects;

	/**
	 * Sets every default, including rememberedUsers. Each of the three volume assignments is
	 * followed by a VolumeChanged post through ClientHolder.instance, so that instance must exist
	 * before any ClientPreferences is built.
	 */
	ClientPreferences() {
		this.rememberedUsers = new LinkedHashMap();
		this.hideUsername = false;
		this.musicMuted = false;
		this.gamma = 0.8D;
		this.voiceVolume = 1592142807;
		this.postMusicChanged(-1);
		this.soundEffectVolume = 435926713;
		this.postEffectsChanged(-1);
		this.areaSoundEffectVolume = -1096701545;
		this.postAreaChanged(-1);
		this.brightness = 1627363809;
		this.rememberedUsername = null;
		this.screenMode = -590285391;
		this.displayZoom = 816157745;
		this.fadeEffects = false;
		applyNoop(this, true, -1423116701);
		this.resetScreenMode();
	}

	/**
	 * Lowercases the name and folds each char in as hash = 31 * hash + c, because (h << 5) - h is
	 * 31h. This matches String.hashCode of the lowercased name and wraps silently on overflow.
	 * Example: "ab" gives 97 * 31 + 98 = 3105, and so does "AB". An empty name gives 0. Different
	 * names can collide and share one map entry. Every caller in this class passes a check below
	 * -1408145195. A null name fails in toLowerCase and is rethrown through ErrorReporter.wrap.
	 */
	int hashUsername(String username, int check) {
		try {
			username = username.toLowerCase();
			int length = username.length();
			int hash = 0;
			for (int index = 0; index < length; index++) {
				if (check >= -1408145195) {
					throw new IllegalStateException();
				}
				hash = (hash << 5) - hash + username.charAt(index);
			}
			return hash;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "dk.bo()");
		}
	}

	/**
	 * Returns the stored value for the name's hash, or 0 when the hash is absent, so a stored 0
	 * cannot be told apart from a missing user. On a miss, any check other than 268434259 throws
	 * instead.
	 */
	int getRememberedValueD(String username, int check) {
		try {
			int hash = this.hashUsername(username, -1560557268);
			if (!this.rememberedUsers.containsKey(hash)) {
				if (check != 268434259) {
					throw new IllegalStateException();
				}
				return 0;
			}
			return (Integer) this.rememberedUsers.get(hash);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "dk.bh()");
		}
	}

	boolean isFadeEffectsEnabled() {
		return this.fadeEffects;
	}

	String getRememberedUsernameValue(byte unused) {
		return this.rememberedUsername;
	}

	int getAreaVolumeAlt(byte unused) {
		return -586958743 * this.areaSoundEffectVolume;
	}

	public int getBrightnessValue() {
		return brightness * -1880517153;
	}

	/**
	 * Uses the same lowercase, multiply-by-31 hash as hashUsername, without the check or the error
	 * wrapping, so both give equal keys for the same name.
	 */
	int hashUsernameB(String username) {
		username = username.toLowerCase();
		int length = username.length();
		int hash = 0;
		for (int index = 0; index < length; index++) {
			hash = (hash << 5) - hash + username.charAt(index);
		}
		return hash;
	}

	boolean isAutoLoginChecked(int unused) {
		return this.autoLogin;
	}

	boolean isAutoLoginOn() {
		return this.autoLogin;
	}

	boolean isAutoLoginEnabled() {
		return this.autoLogin;
	}

	/**
	 * Writes the flag and marks the settings dirty. Any runtime failure is rethrown wrapped with a
	 * location tag.
	 */
	public static void setAutoLoginStatic(ClientPreferences prefs, boolean autoLogin, byte check) {
		if (prefs == null) {
			prefs.setAutoLoginOption(autoLogin, check);
		}
		try {
			prefs.autoLogin = autoLogin;
			SettingsSaver.markDirty(-2010139000);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "dk.ad()");
		}
	}

	public static boolean isAutoLoginOf(ClientPreferences prefs) {
		return prefs.autoLogin;
	}

	/**
	 * Marks the settings dirty after the change, so the new value is included in the next save.
	 */
	void setHideUsername(boolean hideUsername, int unused) {
		try {
			this.hideUsername = hideUsername;
			SettingsSaver.markDirty(-2010139000);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "dk.al()");
		}
	}

	boolean hasHideUsername() {
		return this.hideUsername;
	}

	void setAutoLoginFlag(boolean autoLogin) {
		this.autoLogin = autoLogin;
		SettingsSaver.markDirty(-2010139000);
	}

	/**
	 * Case-insensitive, because it looks up the lowercase hash and not the name.
	 */
	boolean hasRememberedUserC(String username) {
		int hash = this.hashUsername(username, -1487317885);
		return this.rememberedUsers.containsKey(hash);
	}

	int getVoiceVolume(int unused) {
		return voiceVolume * 833420185;
	}

	int getDisplayZoomValue() {
		return displayZoom * -586958743;
	}

	void setAutoLoginOption(boolean autoLogin, byte unused) {
		try {
			this.autoLogin = autoLogin;
			SettingsSaver.markDirty(-2010139000);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "dk.ad()");
		}
	}

	/**
	 * Stores the value scaled but calls neither markDirty nor postMusicChanged, unlike
	 * setVoiceVolume and setVoiceVolumeLevel.
	 */
	public void setVoiceVolumeValue(int value) {
		this.voiceVolume = value * -1204934487;
	}

	double getGammaLevel() {
		return this.gamma;
	}

	/**
	 * Marks the settings dirty but posts no VolumeChanged event.
	 */
	void setMusicVolumeRaw(int value) {
		this.musicVolume = value * 397854265;
		SettingsSaver.markDirty(-2010139000);
	}

	public boolean getMusicMuted() {
		return this.musicMuted;
	}

	public static boolean isMusicMutedStatic(ClientPreferences prefs, int check) {
		return prefs == null ? prefs.isAreaMutedOption(check) : prefs.musicMuted;
	}

	void setBrightness(int value, int unused) {
		try {
			this.brightness = value * -1627363809;
			SettingsSaver.markDirty(-2010139000);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "dk.bm()");
		}
	}

	void setGamma(double gamma) {
		try {
			this.gamma = gamma;
			SettingsSaver.markDirty(-2010139000);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "dk.aa()");
		}
	}

	/**
	 * Stores the level scaled and posts an EFFECTS event before marking dirty, so listeners see
	 * the new value. setSoundEffectVolumeRaw and updateSoundEffectVolume store the same value
	 * without posting.
	 */
	void applySoundEffectVolume(int volume, byte unused) {
		try {
			this.soundEffectVolume = volume * -1822774073;
			this.postEffectsChanged(-1);
			SettingsSaver.markDirty(-2010139000);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "dk.ae()");
		}
	}

	public static int getBrightnessOf(ClientPreferences prefs, byte check) {
		return prefs == null ? prefs.getAreaVolumeAlt(check) : prefs.brightness * -1880517153;
	}

	/**
	 * Posts a MUSIC VolumeChanged through the callbacks of ClientHolder.instance. The argument is
	 * ignored.
	 */
	public void postMusicChanged(int unused) {
		ClientHolder.instance.getCallbacks().post(new VolumeChanged(VolumeChanged.Type.MUSIC));
	}

	boolean isAreaMutedOption(int unused) {
		return this.areaMuted;
	}

	/**
	 * For a non-null prefs, sets the flag and marks the settings dirty.
	 */
	public static void setFadeEffectsStatic(ClientPreferences prefs, boolean fadeEffects) {
		if (prefs == null) {
			prefs.setFadeEffectsHook(fadeEffects);
		} else {
			prefs.fadeEffects = fadeEffects;
			SettingsSaver.markDirty(-2010139000);
		}
	}

	/**
	 * Same scaling as applySoundEffectVolume but with no event. The setSoundEffectVolumeA to D
	 * wrappers all come here.
	 */
	void setSoundEffectVolumeRaw(int volume) {
		this.soundEffectVolume = volume * -1822774073;
		SettingsSaver.markDirty(-2010139000);
	}

	public int getMusicVolume() {
		return this.musicVolume * 829114377;
	}

	public double getGammaRaw() {
		return this.gamma;
	}

	public int getVoiceVolumeLevel() {
		return this.voiceVolume * 833420185;
	}

	double getGamma(int unused) {
		return this.gamma;
	}

	void setMusicVolume(int value, int unused) {
		try {
			this.musicVolume = value * 397854265;
			SettingsSaver.markDirty(-2010139000);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "dk.au()");
		}
	}

	/**
	 * Changes only the field: there is no event and no dirty mark, so on its own this change is
	 * not flagged for saving.
	 */
	@Override
	public void setSoundEffectVolume(int volume) {
		this.soundEffectVolume = volume * -1822774073;
	}

	@Override
	public void setAreaSoundEffectVolume(int volume) {
		this.areaSoundEffectVolume = volume * -482096407;
	}

	/**
	 * For a non-null prefs, stores the level scaled, posts an AREA event, then marks dirty. This
	 * is the same sequence as setAreaVolumeAlt.
	 */
	public static void setAreaVolume(ClientPreferences prefs, int value, int unused) {
		if (prefs == null) {
			prefs.setAreaVolumeAlt(value, value);
			return;
		}
		try {
			prefs.areaSoundEffectVolume = value * -482096407;
			prefs.postAreaChanged(-1);
			SettingsSaver.markDirty(-2010139000);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "dk.at()");
		}
	}

	/**
	 * Posts an EFFECTS VolumeChanged. Both constructors call this right after assigning the
	 * sound-effect default.
	 */
	public void postEffectsChanged(int unused) {
		ClientHolder.instance.getCallbacks().post(new VolumeChanged(VolumeChanged.Type.EFFECTS));
	}

	/**
	 * Posts an AREA VolumeChanged. The loading constructor calls it a second time once a file of
	 * version 7 or later has supplied the area volume.
	 */
	public void postAreaChanged(int unused) {
		ClientHolder.instance.getCallbacks().post(new VolumeChanged(VolumeChanged.Type.AREA));
	}

	boolean isHideUsernameOption(int unused) {
		return this.hideUsername;
	}

	/**
	 * Checks membership by lowercase hash, so any spelling with the same hash counts as
	 * remembered.
	 */
	boolean containsRememberedUser(String username, int unused) {
		try {
			int hash = this.hashUsername(username, -1863084527);
			return this.rememberedUsers.containsKey(hash);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "dk.bq()");
		}
	}

	int getMusicVolumeLevel() {
		return 829114377 * this.musicVolume;
	}

	/**
	 * For a non-null prefs, stores the flag and marks dirty. The toggleMusicMute variants all
	 * route through here.
	 */
	public static void setMusicMuted(ClientPreferences prefs, boolean muted, int check) {
		if (prefs == null) {
			prefs.setAreaMutedOption(muted, check);
			return;
		}
		try {
			prefs.musicMuted = muted;
			SettingsSaver.markDirty(-2010139000);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "dk.ai()");
		}
	}

	/**
	 * Writes the same bytes as encodeSettingsChecked. writeSettings and toBuffer call
	 * encodeSettingsChecked, not this.
	 */
	Buffer encodeSettings() {
		// Field order must match the loading constructor exactly: the reader has no tags, only the
		// version byte and a fixed sequence.
		Buffer buffer = new Buffer(419, true);
		Buffer.writeByte(buffer, 12, 1400456705);
		Buffer.writeByte(buffer, this.autoLogin ? 1 : 0, 1483828140);
		Buffer.writeByte(buffer, this.areaMuted ? 1 : 0, 1721403027);
		Buffer.writeByte(buffer, -1678757039 * this.screenMode, 1868526041);
		// The count is one byte. The put methods cap the map at ten entries, but the loading
		// constructor accepts up to 255 without a cap.
		Buffer.writeByte(buffer, this.rememberedUsers.size(), 1960811652);
		Iterator iterator = this.rememberedUsers.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			Buffer.writeInt(buffer, (Integer) entry.getKey(), (byte) 1);
			Buffer.writeInt(buffer, (Integer) entry.getValue(), (byte) -112);
		}
		// A null remembered username is written as an empty string, so the reader always finds a
		// string at this position.
		buffer.writeString(this.rememberedUsername != null ? this.rememberedUsername : "", 1295660043);
		buffer.writeBoolean(this.hideUsername, 200937032);
		// Casting truncates, so a gamma of 0.855 is saved as 85 and reloads as 0.85.
		Buffer.writeByte(buffer, (int) (gamma * 100.0D), 1932023200);
		Buffer.writeByte(buffer, voiceVolume * 833420185, 1774859469);
		Buffer.writeByte(buffer, soundEffectVolume * 278811895, 1767186311);
		Buffer.writeByte(buffer, areaSoundEffectVolume * 595045721, 1253409167);
		Buffer.writeByte(buffer, brightness * -1880517153, 1107170910);
		Buffer.writeByte(buffer, musicMuted ? 1 : 0, 551259387);
		// Music volume is a four-byte int here, which matches the readInt the loader uses for
		// version 10 and later.
		Buffer.writeInt(buffer, 829114377 * musicVolume, (byte) 8);
		Buffer.writeByte(buffer, displayZoom * -586958743, 1627615971);
		Buffer.writeByte(buffer, fadeEffects ? 1 : 0, 2071161433);
		return buffer;
	}

	/**
	 * Writes the same bytes as encodeSettingsChecked.
	 */
	Buffer encodeSettingsCompact() {
		Buffer buffer = new Buffer(419, true);
		Buffer.writeByte(buffer, 12, 891041296);
		Buffer.writeByte(buffer, this.autoLogin ? 1 : 0, 1764130802);
		Buffer.writeByte(buffer, this.areaMuted ? 1 : 0, 1230389157);
		Buffer.writeByte(buffer, this.screenMode * -1678757039, 2075482528);
		Buffer.writeByte(buffer, this.rememberedUsers.size(), 811972259);
		Iterator iterator = this.rememberedUsers.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			Buffer.writeInt(buffer, (Integer) entry.getKey(), (byte) -13);
			Buffer.writeInt(buffer, (Integer) entry.getValue(), (byte) -74);
		}
		buffer.writeString(this.rememberedUsername != null ? this.rememberedUsername : "", 1133139861);
		buffer.writeBoolean(this.hideUsername, 200937032);
		Buffer.writeByte(buffer, (int) (gamma * 100.0D), 1521620008);
		Buffer.writeByte(buffer, voiceVolume * 833420185, 1168547049);
		Buffer.writeByte(buffer, soundEffectVolume * 278811895, 542809035);
		Buffer.writeByte(buffer, areaSoundEffectVolume * 595045721, 1206258812);
		Buffer.writeByte(buffer, brightness * -1880517153, 916765913);
		Buffer.writeByte(buffer, musicMuted ? 1 : 0, 2100033445);
		Buffer.writeInt(buffer, 829114377 * musicVolume, (byte) 2);
		Buffer.writeByte(buffer, -586958743 * displayZoom, 770137816);
		Buffer.writeByte(buffer, fadeEffects ? 1 : 0, 1904188579);
		return buffer;
	}

	/**
	 * Writes the same bytes as encodeSettingsChecked.
	 */
	Buffer encodeSettingsFull() {
		Buffer buffer = new Buffer(419, true);
		Buffer.writeByte(buffer, 12, 884945172);
		Buffer.writeByte(buffer, autoLogin ? 1 : 0, 1456115670);
		Buffer.writeByte(buffer, areaMuted ? 1 : 0, 1428515670);
		Buffer.writeByte(buffer, -1678757039 * screenMode, 883594451);
		Buffer.writeByte(buffer, rememberedUsers.size(), 1771356146);
		Iterator iterator = rememberedUsers.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			Buffer.writeInt(buffer, (Integer) entry.getKey(), (byte) 30);
			Buffer.writeInt(buffer, (Integer) entry.getValue(), (byte) 27);
		}
		buffer.writeString(rememberedUsername != null ? rememberedUsername : "", 947564759);
		buffer.writeBoolean(hideUsername, 200937032);
		Buffer.writeByte(buffer, (int) (gamma * 100.0D), 1405968634);
		Buffer.writeByte(buffer, voiceVolume * 833420185, 740962260);
		Buffer.writeByte(buffer, soundEffectVolume * 278811895, 1054143170);
		Buffer.writeByte(buffer, areaSoundEffectVolume * 595045721, 690686443);
		Buffer.writeByte(buffer, brightness * -1880517153, 1077791865);
		Buffer.writeByte(buffer, musicMuted ? 1 : 0, 710145318);
		Buffer.writeInt(buffer, 829114377 * musicVolume, (byte) -104);
		Buffer.writeByte(buffer, -586958743 * displayZoom, 1323642980);
		Buffer.writeByte(buffer, fadeEffects ? 1 : 0, 1804376954);
		return buffer;
	}

	void setRememberedUsernameAlt(String username) {
		this.rememberedUsername = username;
		SettingsSaver.markDirty(-2010139000);
	}

	boolean isMusicMuted() {
		return this.musicMuted;
	}

	public void resetScreenMode() {
		this.screenMode = 2 * -590285391;
	}

	void setScreenMode(int value, int unused) {
		try {
			this.screenMode = value * -590285391;
			SettingsSaver.markDirty(-2010139000);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "dk.bd()");
		}
	}

	void setFadeEffects(boolean fadeEffects, int unused) {
		try {
			this.fadeEffects = fadeEffects;
			SettingsSaver.markDirty(-2010139000);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "dk.bl()");
		}
	}

	int getMusicVolumeValue() {
		return 829114377 * this.musicVolume;
	}

	// writes the version 12 layout that the loading constructor reads back
	Buffer encodeSettingsChecked(int check) {
		// Whenever a flag is true, the map has entries or a username is set, check must be
		// 1301756667 or the method throws IllegalStateException. toBuffer and writeSettings both
		// pass that value.
		try {
			Buffer buffer = new Buffer(419, true);
			// The version byte must equal the highest version the loading constructor accepts.
			// Raising it needs a matching new version branch in the reader and a new field at the
			// end of this sequence.
			Buffer.writeByte(buffer, 12, 965198761);
			int autoLoginFlag;
			if (this.autoLogin) {
				if (check != 1301756667) {
					throw new IllegalStateException();
				}
				autoLoginFlag = 1;
			} else {
				autoLoginFlag = 0;
			}
			Buffer.writeByte(buffer, autoLoginFlag, 1590150145);
			int areaMutedFlag;
			if (this.areaMuted) {
				if (check != 1301756667) {
					throw new IllegalStateException();
				}
				areaMutedFlag = 1;
			} else {
				areaMutedFlag = 0;
			}
			Buffer.writeByte(buffer, areaMutedFlag, 1637164210);
			Buffer.writeByte(buffer, this.screenMode * -1678757039, 1186088259);
			// Entries are written key then value, four bytes each, in the map's insertion order.
			// Because the reader puts them back in the same order, the oldest-first eviction order
			// survives a save and reload.
			Buffer.writeByte(buffer, this.rememberedUsers.size(), 681293522);
			Iterator iterator = this.rememberedUsers.entrySet().iterator();
			while (iterator.hasNext()) {
				if (check != 1301756667) {
					throw new IllegalStateException();
				}
				Map.Entry entry = (Map.Entry) iterator.next();
				Buffer.writeInt(buffer, (Integer) entry.getKey(), (byte) -63);
				Buffer.writeInt(buffer, (Integer) entry.getValue(), (byte) -6);
			}
			String username;
			if (this.rememberedUsername != null) {
				if (check != 1301756667) {
					throw new IllegalStateException();
				}
				username = this.rememberedUsername;
			} else {
				username = "";
			}

			buffer.writeString(username, 1777059480);
			buffer.writeBoolean(this.hideUsername, 200937032);
			// Gamma is written in hundredths and truncated, as in the other encoders.
			Buffer.writeByte(buffer, (int) (this.gamma * 100.0D), 756077590);
			Buffer.writeByte(buffer, this.voiceVolume * 833420185, 802740437);
			Buffer.writeByte(buffer, this.soundEffectVolume * 278811895, 712717933);
			Buffer.writeByte(buffer, this.areaSoundEffectVolume * 595045721, 1978245848);
			Buffer.writeByte(buffer, this.brightness * -1880517153, 1311780924);
			int mutedFlag;
			if (this.musicMuted) {
				if (check != 1301756667) {
					throw new IllegalStateException();
				}
				mutedFlag = 1;
			} else {
				mutedFlag = 0;
			}
			Buffer.writeByte(buffer, mutedFlag, 1973483436);
			// Written with readInt's width so the reader stays aligned for the zoom and fade bytes
			// that follow.
			Buffer.writeInt(buffer, 829114377 * this.musicVolume, (byte) -53);
			Buffer.writeByte(buffer, -586958743 * this.displayZoom, 1358225664);
			int fadeFlag;
			if (this.fadeEffects) {
				if (check != 1301756667) {
					throw new IllegalStateException();
				}

				fadeFlag = 1;
			} else {
				fadeFlag = 0;
			}
			Buffer.writeByte(buffer, fadeFlag, 1609697846);
			return buffer;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "dk.af()");
		}
	}

	// reads a saved layout; each field exists only from a certain version on
	ClientPreferences(Buffer buffer) {
		// Assigns the same defaults as the no-argument constructor but never calls
		// resetScreenMode, so a file older than version 4, which has no screen-mode byte, keeps
		// this raw default.
		this.rememberedUsers = new LinkedHashMap();
		this.hideUsername = false;
		this.musicMuted = false;
		this.gamma = 0.8D;
		this.voiceVolume = 1592142807;
		this.postMusicChanged(-1);
		this.soundEffectVolume = 435926713;
		this.postEffectsChanged(-1);
		this.areaSoundEffectVolume = -1096701545;
		this.postAreaChanged(-1);
		this.brightness = 1627363809;
		this.rememberedUsername = null;
		this.screenMode = -590285391;
		this.displayZoom = 816157745;
		this.fadeEffects = false;
		// With a null buffer or array, nothing is read and the defaults above remain.
		if (null != buffer && buffer.array != null) {
			int version = buffer.readUnsignedByte(2083312525);
			// A version above 12 comes from a layout this reader does not know, so it is rejected
			// as a whole and the defaults are kept rather than reading part of it.
			if (version < 0 || version > 12) {
				applyNoop(this, true, -1968432749);
				return;
			}

			// Only a stored 1 turns auto-login on. Any other byte leaves the false default.
			if (buffer.readUnsignedByte(1098118353) == 1) {
				this.autoLogin = true;
			}

			if (version > 1) {
				this.areaMuted = buffer.readUnsignedByte(1891993785) == 1;
			}

			// The screen-mode check comes before the map check because screen mode sits ahead of
			// the map in the byte order. For a version-3 file, the map follows directly after the
			// area-muted byte.
			if (version > 3) {
				this.screenMode = buffer.readUnsignedByte(1508479634) * -590285391;
			}

			if (version > 2) {
				// Repeated keys overwrite earlier ones and keep the first position. The ten-entry
				// limit used by the put methods is not applied here.
				int count = buffer.readUnsignedByte(652702475);
				for (int index = 0; index < count; index++) {
					int key = buffer.readInt(-321592527);
					int value = buffer.readInt(1633082454);
					this.rememberedUsers.put(key, value);
				}
			}

			if (version > 4) {
				this.rememberedUsername = buffer.readString((byte) -84);
			}

			if (version > 5) {
				this.hideUsername = Buffer.readBoolean(buffer, -456678070);
			}

			if (version > 6) {
				// Example: a stored byte of 80 gives a gamma of 0.8.
				this.gamma = buffer.readUnsignedByte(1891217886) / 100.0D;
				// The three volume bytes are stored scaled, and the events are posted again so
				// listeners pick up the values from the file rather than the defaults posted
				// earlier.
				this.voiceVolume = -1204934487 * buffer.readUnsignedByte(2056899172);
				this.postMusicChanged(-1);
				this.soundEffectVolume = -1822774073 * buffer.readUnsignedByte(945089688);
				this.postEffectsChanged(-1);
				this.areaSoundEffectVolume = buffer.readUnsignedByte(2064765365) * -482096407;
				this.postAreaChanged(-1);
			}

			if (version > 7) {
				this.brightness = buffer.readUnsignedByte(815143492) * -1627363809;
			}

			if (version > 8) {
				this.musicMuted = buffer.readUnsignedByte(1332991790) == 1;
			}

			if (version > 9) {
				// Read as an int to match the four bytes encodeSettingsChecked writes for music
				// volume.
				this.musicVolume = buffer.readInt(1929181223) * 397854265;
			}

			if (version > 10) {
				// Uses the same multiplier as the display-zoom setters.
				this.displayZoom = buffer.readUnsignedByte(1947462862) * 891639769;
			}

			if (version > 11) {
				this.fadeEffects = buffer.readUnsignedByte(2044448034) == 1;
			}
		} else {
			applyNoop(this, true, -1863622109);
		}

	}

	/**
	 * Starts from defaults, so a missing file, a short read or a failure while parsing all return
	 * the default preferences. No exception escapes.
	 */
	static ClientPreferences loadSettings() {
		ClientPreferences prefs = new ClientPreferences();
		SeekableFile file = null;
		try {
			file = FileStore.open("", GameInfo.current.name, false, 1688976082);
			// The array is sized to the whole file, and the loop below must fill it completely
			// before anything is parsed.
			byte[] bytes = new byte[(int) file.lengthChecked(-1578168215)];
			int read;
			// A read can return fewer bytes than requested, so the loop keeps going from the new
			// position. A -1 before the array is full raises IOException, and the catch below
			// keeps the defaults.
			for (int position = 0; position < bytes.length; position += read) {
				read = file.read(bytes, position, bytes.length - position, -1628845992);
				if (read == -1) {
					throw new IOException();
				}
			}
			// prefs is replaced only if every byte was read and the loading constructor finished;
			// if either fails, the default instance made above is returned.
			prefs = new ClientPreferences(new Buffer(bytes));
		} catch (Exception e) {
		}
		// Closing is in its own try so that a failed close cannot discard preferences that were
		// already loaded.
		try {
			if (null != file) {
				file.close(163607183);
			}
		} catch (Exception e) {
		}
		return prefs;
	}

	void applyOption(boolean value) {
	}

	/**
	 * Always saves GlobalSettings.preferences, not any particular instance. Every failure, whether
	 * in opening, encoding or writing, is swallowed, so a failed save leaves no trace.
	 */
	static void writeSettings() {
		SeekableFile file = null;
		try {
			file = FileStore.open("", GameInfo.current.name, true, 1828513821);
			Buffer buffer = GlobalSettings.preferences.encodeSettingsChecked(1301756667);
			// Writes bytes from 0 up to the buffer's position, read through its multiplier, which
			// is exactly the length encodeSettingsChecked produced.
			SeekableFile.writeStatic(file, buffer.array, 0, buffer.position * 1342780201, (byte) 7);
		} catch (Exception e) {
		}
		try {
			if (file != null) {
				file.closeFile(true, (byte) -11);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * NamedItem.refresh runs after the new zoom is stored and before markDirty. The other
	 * display-zoom setters use the same order.
	 */
	void setDisplayZoomRaw(int value) {
		this.displayZoom = value * 891639769;
		NamedItem.refresh((byte) -23);
		SettingsSaver.markDirty(-2010139000);
	}

	void setDisplayZoom(int value) {
		this.displayZoom = value * 891639769;
		NamedItem.refresh((byte) -51);
		SettingsSaver.markDirty(-2010139000);
	}

	void setFadeEffectsHook(boolean value) {
	}

	void setSoundEffectVolumeA(int volume) {
		this.setSoundEffectVolumeRaw(volume);
	}

	public boolean isAutoLoginSet() {
		return this.autoLogin;
	}

	boolean isHideUsernameOn() {
		return this.isHideUsernameOption(-160888508);
	}

	void setSoundEffectVolumeB(int volume) {
		this.setSoundEffectVolumeRaw(volume);
	}

	void setHideUsernameFlag(boolean hideUsername) {
		this.hideUsername = hideUsername;
		SettingsSaver.markDirty(-2010139000);
	}

	void setSoundEffectVolumeC(int volume) {
		this.setSoundEffectVolumeRaw(volume);
	}

	void setDisplayZoomB(int value) {
		this.displayZoom = value * 891639769;
		NamedItem.refresh((byte) 23);
		SettingsSaver.markDirty(-2010139000);
	}

	boolean isAreaMutedOn() {
		return this.isAreaMutedOption(-249501264);
	}

	void setAreaMutedFlag(boolean areaMuted) {
		this.areaMuted = areaMuted;
		SettingsSaver.markDirty(-2010139000);
	}

	int getVoiceVolumeOffset() {
		return this.voiceVolume * -1003191827;
	}

	public static boolean hasRememberedUserOf(ClientPreferences prefs, String username) {
		if (prefs == null) {
			prefs.getRememberedUsername();
		}
		int hash = prefs.hashUsername(username, -1721050420);
		return prefs.rememberedUsers.containsKey(hash);
	}

	void setVoiceVolumeLevel(int value) {
		this.voiceVolume = value * -1204934487;
		SettingsSaver.markDirty(-2010139000);
	}

	public static int getRememberedValue(ClientPreferences prefs, String username) {
		if (prefs == null) {
			prefs.getRememberedUsernameRaw();
		}

		int hash = prefs.hashUsername(username, -1970304397);
		if (!prefs.rememberedUsers.containsKey(hash)) {
			return 0;
		}
		return (Integer) prefs.rememberedUsers.get(hash);
	}

	void setSoundEffectVolumeD(int volume) {
		this.setSoundEffectVolumeRaw(volume);
	}

	void setAreaSoundEffectVolumeRaw(int volume) {
		this.areaSoundEffectVolume = volume * -482096407;
		SettingsSaver.markDirty(-2010139000);
	}

	int getDisplayZoomScaled(int unused) {
		return -1678757039 * this.displayZoom;
	}

	void setAreaVolumeAlt(int value, int unused) {
		try {
			this.areaSoundEffectVolume = -482096407 * value;
			this.postAreaChanged(-1);
			SettingsSaver.markDirty(-2010139000);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "dk.at()");
		}
	}

	@Override
	public int getSoundEffectVolume() {
		return this.soundEffectVolume * 278811895;
	}

	@Override
	public int getAreaVolumeLevel() {
		return this.getAreaSoundEffectVolume();
	}

	/**
	 * Builds an ItemStack from the arguments, appends it to the node queue at
	 * state.queues[level][x][y] and refreshes that tile. A level, x or y outside the array's
	 * bounds throws, and the error is rethrown through ErrorReporter.wrap.
	 */
	static void addSceneObject(InterfaceState state, int level, int x, int y, int id, int type, int orientation, int startDelay, int endDelay, int offset, boolean flag, byte unused) {
		try {
			ItemStack object = new ItemStack();
			object.id = -1103417481 * id;
			// The type parameter is reassigned by the multiplication, so setType receives that
			// product times -36448485, while the type field gets the product itself.
			object.setType(-36448485 * (type *= 189311763));
			object.type = type;
			object.setOrientation(orientation, (byte) 34);
			// The start and end delays are added to the current client.cycle, so both fields hold
			// absolute cycle numbers, stored scaled.
			object.startCycle = 1219633751 * (startDelay + client.cycle * -1702602613);
			object.endCycle = -1433809367 * (endDelay + client.cycle * -1702602613);
			object.offset = offset * -2031342671;
			object.flag = flag;
			// The queue for a tile is created on first use and reused for later objects on the
			// same tile.
			if (null == state.queues[level][x][y]) {
				state.queues[level][x][y] = new NodeQueue();
			}
			state.queues[level][x][y].add(object);
			SceneHelper.refreshTile(state, level, x, y, 166023597);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "dk.kj()");
		}
	}

	void updateRememberedUsername(String username) {
		this.rememberedUsername = username;
		SettingsSaver.markDirty(-2010139000);
	}

	void setFadeEffectsB(boolean fadeEffects) {
		this.fadeEffects = fadeEffects;
		SettingsSaver.markDirty(-2010139000);
	}

	/**
	 * Goes through setMusicMuted so the flipped value is marked dirty.
	 */
	void toggleMusicMuteB() {
		setMusicMuted(this, !this.musicMuted, -1590506680);
	}

	int getRememberedValueB(String username) {
		int hash = this.hashUsername(username, -1677400241);
		return !this.rememberedUsers.containsKey(hash) ? 0 : (Integer) this.rememberedUsers.get(hash);
	}

	int hashUsernameC(String username) {
		username = username.toLowerCase();
		int length = username.length();
		int hash = 0;
		for (int index = 0; index < length; index++) {
			hash = (hash << 5) - hash + username.charAt(index);
		}
		return hash;
	}

	boolean isFadeEffectsFlag() {
		return this.isFadeEffectsEnabled();
	}

	@Override
	public String getRememberedUsername() {
		return this.getRememberedUsernameValue((byte) 61);
	}

	boolean isFadeEffects(int unused) {
		return this.fadeEffects;
	}

	@Override
	public int getScaledSoundEffectVolume() {
		return this.soundEffectVolume * 278811895;
	}

	public Buffer toBuffer() {
		return this.encodeSettingsChecked(1301756667);
	}

	String getRememberedUsernameValue() {
		return this.rememberedUsername;
	}

	void toggleMusicMute() {
		setMusicMuted(this, !this.musicMuted, -1406295624);
	}

	void toggleMusicMuteAlt() {
		setMusicMuted(this, !this.musicMuted, -1589790592);
	}

	void setGammaLevel(double value) {
		gamma = value;
		SettingsSaver.markDirty(-2010139000);
	}

	public static int getScreenMode(ClientPreferences prefs, int unused) {
		return prefs == null ? prefs.getDisplayZoomScaled(unused) : prefs.screenMode * -1678757039;
	}

	public static boolean isAreaMuted(ClientPreferences prefs, int unused) {
		if (prefs == null) {
			prefs.isAutoLogin(unused);
		}
		return prefs.areaMuted;
	}

	void setDisplayZoomChecked(int value, byte unused) {
		try {
			this.displayZoom = value * 891639769;
			NamedItem.refresh((byte) -32);
			SettingsSaver.markDirty(-2010139000);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "dk.bj()");
		}
	}

	int getDisplayZoomRaw() {
		return this.getDisplayZoomValue();
	}

	String getRememberedUsernameRaw() {
		return this.rememberedUsername;
	}

	public static int hashUsernameOf(ClientPreferences prefs, String username) {
		if (prefs == null) {
			prefs.encodeSettingsCompact();
		}

		username = username.toLowerCase();
		int length = username.length();
		int hash = 0;

		for (int index = 0; index < length; index++) {
			hash = (hash << 5) - hash + username.charAt(index);
		}
		return hash;
	}

	boolean isHideUsernameOnAlt() {
		return this.isHideUsernameOn();
	}

	int getBrightnessLevel() {
		return -1880517153 * this.brightness;
	}

	boolean hasRememberedUserB(String username) {
		int hash = this.hashUsername(username, -1554279856);
		return this.rememberedUsers.containsKey(hash);
	}

	void setAreaMuted(boolean areaMuted, int unused) {
		try {
			this.areaMuted = areaMuted;
			SettingsSaver.markDirty(-2010139000);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "dk.aw()");
		}
	}

	@Override
	public int getAreaSoundEffectVolume() {
		return areaSoundEffectVolume * 595045721;
	}

	@Override
	public void setRememberedUsername(String rememberedUsername) {
		this.rememberedUsername = rememberedUsername;
	}

	void storeRememberedUsername(String username, byte unused) {
		try {
			this.rememberedUsername = username;
			SettingsSaver.markDirty(-2010139000);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "dk.ap()");
		}
	}

	boolean hasRememberedUserD(String username) {
		int hash = this.hashUsername(username, -1415303594);
		return this.rememberedUsers.containsKey(hash);
	}

	@Override
	public int getEffectsVolume(final int unused) {
		return this.getSoundEffectVolume();
	}

	public boolean isAreaMutedAlt() {
		return this.isAreaMutedOn();
	}

	@Override
	public int getAreaSoundEffectVolumeAlt(byte unused) {
		return this.getAreaSoundEffectVolume();
	}

	int getDisplayZoom(byte unused) {
		return displayZoom * -586958743;
	}

	/**
	 * Stores the scaled level, posts a MUSIC VolumeChanged, then marks dirty. setVoiceVolumeLevel
	 * and setVoiceVolumeOf skip the event.
	 */
	void setVoiceVolume(int value, int unused) {
		try {
			this.voiceVolume = value * -1204934487;
			this.postMusicChanged(-1);
			SettingsSaver.markDirty(-2010139000);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "dk.ar()");
		}
	}

	boolean isUserRemembered(String username) {
		int hash = this.hashUsername(username, -1666740597);
		return this.rememberedUsers.containsKey(hash);
	}

	/**
	 * A name whose hash is already present replaces its value in place without eviction. Inserting
	 * a new hash into a full map first removes the oldest entry. When the map is full, a check of
	 * 0 or more returns without storing anything.
	 */
	void rememberUser(String username, int value, byte check) {
		try {
			int hash = this.hashUsername(username, -2099988157);
			// evict the oldest entry once the limit is reached
			if (this.rememberedUsers.size() >= MAX_REMEMBERED_USERS) {
				if (check >= 0) {
					return;
				}
				if (!this.rememberedUsers.containsKey(hash)) {
					if (check >= 0) {
						return;
					}
					// The LinkedHashMap's first entry is the earliest inserted, so removing it
					// through the iterator evicts the oldest remembered user.
					Iterator iterator = this.rememberedUsers.entrySet().iterator();
					iterator.next();
					iterator.remove();
				}
			}
			this.rememberedUsers.put(hash, value);
			SettingsSaver.markDirty(-2010139000);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "dk.bt()");
		}
	}

	public static int getMusicVolumeOf(ClientPreferences prefs, int unused) {
		if (prefs == null) {
			prefs.getScreenModeScaled(unused);
		}
		return 829114377 * prefs.musicVolume;
	}

	/**
	 * Stores the context in a static holder, so the last call wins for the whole process.
	 */
	public static void setContext(Context context, int unused) {
		ContextHolder.context = context;
	}

	void setMusicMutedFlag(boolean muted) {
		this.musicMuted = muted;
		SettingsSaver.markDirty(-2010139000);
	}

	/**
	 * Unmuting always happens. Muting happens only when check equals -137500457; otherwise the
	 * method returns and the state is unchanged.
	 */
	void toggleMusicMuteChecked(int check) {
		try {
			boolean muted;
			if (!this.musicMuted) {
				if (check != -137500457) {
					return;
				}
				muted = true;
			} else {
				muted = false;
			}
			setMusicMuted(this, muted, -1967425638);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "dk.ab()");
		}
	}

	public static double getGammaOf(ClientPreferences prefs) {
		return prefs.gamma;
	}

	public static void applyNoop(ClientPreferences prefs, boolean value, int check) {
		if (prefs == null) {
			prefs.skipOption(value, check);
		}
	}

	/**
	 * For a non-null prefs, stores the level and marks dirty, but posts no VolumeChanged, unlike
	 * setVoiceVolume.
	 */
	public static void setVoiceVolumeOf(ClientPreferences prefs, int value) {
		if (prefs == null) {
			prefs.getVoiceVolume(value);
		}
		prefs.voiceVolume = value * -1204934487;
		SettingsSaver.markDirty(-2010139000);
	}

	void updateAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
		SettingsSaver.markDirty(-2010139000);
	}

	boolean hasFadeEffects() {
		return this.fadeEffects;
	}

	void updateSoundEffectVolume(int volume) {
		this.soundEffectVolume = -1822774073 * volume;
		SettingsSaver.markDirty(-2010139000);
	}

	public int getScreenModeValue() {
		return this.screenMode * -1678757039;
	}

	void setGammaValue(double value) {
		this.gamma = value;
		SettingsSaver.markDirty(-2010139000);
	}

	void applyGamma(double value) {
		this.gamma = value;
		SettingsSaver.markDirty(-2010139000);
	}

	@Override
	public int getEffectVolume() {
		return 278811895 * this.soundEffectVolume;
	}

	@Override
	public int getSfxVolume() {
		return 278811895 * this.soundEffectVolume;
	}

	@Override
	public int getEffectsLevel() {
		return 278811895 * this.soundEffectVolume;
	}

	@Override
	public int getSoundVolume() {
		return 278811895 * this.soundEffectVolume;
	}

	@Override
	public int getSoundEffectsLevel() {
		return 278811895 * this.soundEffectVolume;
	}

	int getBrightnessSetting() {
		return -1880517153 * this.brightness;
	}

	@Override
	public boolean getHideUsername() {
		return this.hideUsername;
	}

	/**
	 * Example: with ten entries, a new name evicts the first entry and is appended, so the size
	 * stays at ten. A name already stored just has its value replaced, keeping its position, and
	 * nothing is evicted. storeRememberedUser, addRememberedUser and saveRememberedUser follow the
	 * same steps.
	 */
	void putRememberedUser(String username, int value) {
		int hash = this.hashUsername(username, -1487185483);
		if (this.rememberedUsers.size() >= MAX_REMEMBERED_USERS && !this.rememberedUsers.containsKey(hash)) {
			Iterator iterator = this.rememberedUsers.entrySet().iterator();
			iterator.next();
			iterator.remove();
		}
		this.rememberedUsers.put(hash, value);
		SettingsSaver.markDirty(-2010139000);
	}

	void storeRememberedUser(String username, int value) {
		int hash = this.hashUsername(username, -1972501449);
		if (this.rememberedUsers.size() >= MAX_REMEMBERED_USERS && !this.rememberedUsers.containsKey(hash)) {
			Iterator iterator = this.rememberedUsers.entrySet().iterator();
			iterator.next();
			iterator.remove();
		}
		this.rememberedUsers.put(hash, value);
		SettingsSaver.markDirty(-2010139000);
	}

	void addRememberedUser(String username, int value) {
		int hash = this.hashUsername(username, -1947886285);
		if (this.rememberedUsers.size() >= MAX_REMEMBERED_USERS && !this.rememberedUsers.containsKey(hash)) {
			Iterator iterator = this.rememberedUsers.entrySet().iterator();
			iterator.next();
			iterator.remove();
		}
		this.rememberedUsers.put(hash, value);
		SettingsSaver.markDirty(-2010139000);
	}

	void saveRememberedUser(String username, int value) {
		int hash = this.hashUsername(username, -1947886285);
		if (this.rememberedUsers.size() >= MAX_REMEMBERED_USERS && !this.rememberedUsers.containsKey(hash)) {
			Iterator iterator = this.rememberedUsers.entrySet().iterator();
			iterator.next();
			iterator.remove();
		}
		this.rememberedUsers.put(hash, value);
		SettingsSaver.markDirty(-2010139000);
	}

	/**
	 * Returns 0 for an absent hash, so callers cannot tell a missing user from one stored with 0.
	 */
	int lookupRememberedValue(String username) {
		int hash = this.hashUsername(username, -2004027441);
		if (!this.rememberedUsers.containsKey(hash)) {
			return 0;
		}
		return (Integer) this.rememberedUsers.get(hash);
	}

	void updateMusicVolume(int value) {
		this.musicVolume = 397854265 * value;
		SettingsSaver.markDirty(-2010139000);
	}

	/**
	 * Locks on the pool array so the count and the slot stay consistent across threads. An empty
	 * pool yields a new PoolEntry.
	 */
	public static PoolEntry takeFromPool(int unused) {
		try {
			synchronized (PoolEntry.pool) {
				if (0 == PoolEntry.poolCount * -1115175541) {
					return new PoolEntry();
				}
				// The count is decremented first, so the slot at the new top is reset and then
				// that same slot is returned with cleared state.
				PoolEntry.pool[(PoolEntry.poolCount -= -1176782301) * -1115175541].reset(1012329223);
				return PoolEntry.pool[-1115175541 * PoolEntry.poolCount];
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "dk.ac()");
		}
	}

	// maps an angle in 2048 units to one of 16 directions
	public static int toDirection(int angle, byte unused) {
		angle += 64;
		return (angle & 0x7ff) / 128;
	}

	// maps an angle in 2048 units to one of 4 quarters, each centred on its angle like toDirection's
	static int getQuadrant(float angle, byte unused) {
		return ((int) angle + 256 & 0x7ff) / 512;
	}

	boolean isAutoLogin(int unused) {
		return this.autoLogin;
	}

	/**
	 * Writes the flag and marks the settings dirty. Any runtime failure is rethrown wrapped.
	 */
	void setAreaMutedOption(boolean areaMuted, int unused) {
		try {
			this.areaMuted = areaMuted;
			SettingsSaver.markDirty(-2010139000);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "dk.bl()");
		}
	}

	int getScreenModeScaled(int unused) {
		return 829114377 * this.screenMode;
	}

	void skipOption(boolean value, int unused) {
	}
}

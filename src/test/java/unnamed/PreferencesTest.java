/*
 * Tests the client preference record: loading defaults, changing values through setters and the
 * Preferences view, saving through the client's run cycle or writeSettings, and loading the file
 * back. Before each test, host points the settings directory at a temporary folder and installs a
 * fresh client as ClientHolder.instance. It also replaces that client's callbacks so the type of
 * each posted VolumeChanged event is recorded in events, and tests assert which volume changes
 * were announced. Other tests decode hand-built byte buffers by file version and cover the
 * remembered-user limit, timed scene objects on a tile, a static entry pool and the
 * angle-to-direction mapping.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import net.runelite.api.Preferences;
import net.runelite.api.events.VolumeChanged;
import net.runelite.api.hooks.Callbacks;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PreferencesTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Holds the type of every event the client posts, in posting order; the cast in post means any
	 * other event type fails the test with ClassCastException.
	 */
	final List<Object> events = new ArrayList<>();
	client game;

	@Before
	public void host() {
		// Points client.settings at the per-test temporary folder, so the unnamed.dat file that
		// tests save and load lives there and is removed after each test.
		System.setProperty("client.settings", folder.getRoot().getPath());
		game = new client();
		game.callbacks = new Callbacks() {
			@Override
			public void post(Object event) {
				events.add(((VolumeChanged) event).getType());
			}
		};
		// Replaced before each test, so each test starts with its own client in the static holder.
		ClientHolder.instance = game;
	}

	@Test
	public void settingsAreSavedByTheCycleAndLoadedBack() {
		ClientPreferences prefs = ClientPreferences.loadSettings();
		// With no file yet in the folder, loading announces the music, effects and area volumes
		// once each, in that order, and gives a voice level of 127 and screen mode 2.
		assertEquals(List.of(VolumeChanged.Type.MUSIC, VolumeChanged.Type.EFFECTS, VolumeChanged.Type.AREA), events);
		assertEquals(127, prefs.getVoiceVolumeLevel());
		assertEquals(2, prefs.getScreenModeValue());
		// game.run() saves what is held here, so this global must be set before the run cycle
		// below.
		GlobalSettings.preferences = prefs;
		events.clear();

		prefs.setVoiceVolume(50, 0);
		prefs.applySoundEffectVolume(60, (byte) 0);
		ClientPreferences.setAreaVolume(prefs, 70, 0);
		assertEquals(List.of(VolumeChanged.Type.MUSIC, VolumeChanged.Type.EFFECTS, VolumeChanged.Type.AREA), events);
		prefs.setBrightness(3, 0);
		prefs.setGamma(0.55);
		// A music volume of 100000 is stored as given; the reload below checks that it comes back
		// unchanged.
		prefs.setMusicVolume(100000, 0);
		prefs.setDisplayZoom(40);
		prefs.setScreenMode(1, 0);
		prefs.setAutoLoginFlag(true);
		prefs.setAreaMuted(true, 0);
		ClientPreferences.setMusicMuted(prefs, true, 0);
		prefs.setFadeEffectsB(true);
		prefs.storeRememberedUsername("Alice", (byte) 0);
		CacheLoader.setHideUsername(prefs, true);
		// Eleven distinct users go into a list that keeps ten, so the saved list holds user1 to
		// user10.
		for (int i = 0; i < 11; i++) {
			prefs.putRememberedUser("user" + i, i);
		}
		// The setters mark the saver dirty; one client cycle writes a non-empty file and clears
		// the flag.
		assertTrue(SettingsSaver.dirty);
		game.run();
		assertFalse(SettingsSaver.dirty);
		assertTrue(new File(folder.getRoot(), "unnamed.dat").length() > 0);

		// What the host changes through the Preferences view is written on the next save, as at exit.
		Preferences view = prefs;
		view.setSoundEffectVolume(90);
		view.setRememberedUsername("Bob");
		ClientPreferences.writeSettings();

		events.clear();
		ClientPreferences loaded = ClientPreferences.loadSettings();
		// Reloading this saved file posts nine volume events, against three when loading defaults.
		assertEquals(9, events.size());
		assertEquals(50, loaded.getVoiceVolumeLevel());
		assertEquals(90, loaded.getSoundEffectVolume());
		assertEquals(90, loaded.getScaledSoundEffectVolume());
		assertEquals(70, loaded.getAreaSoundEffectVolume());
		assertEquals(3, loaded.getBrightnessValue());
		assertEquals(0.55, loaded.getGammaLevel(), 1e-9);
		assertEquals(100000, loaded.getMusicVolume());
		assertEquals(40, loaded.getDisplayZoomValue());
		assertEquals(1, loaded.getScreenModeValue());
		assertTrue(loaded.isAutoLoginOn());
		assertTrue(loaded.isAreaMutedOn());
		assertTrue(loaded.getMusicMuted());
		assertTrue(loaded.isFadeEffectsEnabled());
		assertTrue(loaded.getHideUsername());
		assertEquals("Bob", loaded.getRememberedUsername());
		// Ten users are kept; the eleventh evicted the first.
		assertEquals(10, loaded.rememberedUsers.size());
		assertFalse(loaded.isUserRemembered("user0"));
		// The lookup ignores case: USER10 finds the value stored for user10.
		assertEquals(10, loaded.lookupRememberedValue("USER10"));
	}

	@Test
	public void theVoiceLevelAndAreaVolumeCopiesStoreWhatTheGettersRead() {
		ClientPreferences prefs = new ClientPreferences();
		events.clear();
		// setAreaVolumeAlt posts only an AREA event while setVoiceVolumeLevel posts none, and
		// neither moves the default display zoom of 25.
		prefs.setVoiceVolumeLevel(50);
		prefs.setAreaVolumeAlt(70, 0);
		assertEquals(50, prefs.getVoiceVolumeLevel());
		assertEquals(70, prefs.getAreaSoundEffectVolume());
		assertEquals(25, prefs.getDisplayZoomValue());
		assertEquals(List.of(VolumeChanged.Type.AREA), events);
	}

	@Test
	public void theOtherEncodersWriteWhatTheSaverWrites() {
		ClientPreferences prefs = new ClientPreferences();
		// The checked encoder, called with this constant, is the reference: the other three
		// encoders must produce the same bytes for default preferences.
		byte[] saved = prefs.encodeSettingsChecked(1301756667).array;
		assertArrayEquals(saved, prefs.encodeSettings().array);
		assertArrayEquals(saved, prefs.encodeSettingsCompact().array);
		assertArrayEquals(saved, prefs.encodeSettingsFull().array);
	}

	/**
	 * Builds preferences straight from bytes; each int is narrowed to a byte so values above 127
	 * can be written as plain numbers.
	 */
	static ClientPreferences load(int... bytes) {
		byte[] data = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			data[i] = (byte) bytes[i];
		}
		return new ClientPreferences(new Buffer(data));
	}

	@Test
	public void theLoaderReadsOnlyWhatTheFileVersionHolds() {
		// A version 0 buffer holds only the auto-login byte, so the effect volume keeps its
		// default of 127.
		ClientPreferences v0 = load(0, 1);
		assertTrue(v0.isAutoLoginOn());
		assertEquals(127, v0.getSoundEffectVolume());

		// Version 3 has the user list but no screen mode before it.
		ClientPreferences v3 = load(3, 0, 1, 1, 0, 0, 0, 7, 0, 0, 0, 9);
		assertTrue(v3.isAreaMutedOn());
		assertEquals(9, (int) v3.rememberedUsers.get(7));
		assertEquals(1, v3.getScreenModeValue());
		// A version 3 buffer stores no remembered username, so it stays null.
		assertNull(v3.getRememberedUsername());

		// An unknown version keeps every default.
		ClientPreferences v13 = load(13, 1, 1);
		assertFalse(v13.isAutoLoginOn());
		assertFalse(v13.isAreaMutedOn());
		// A null buffer is accepted and leaves every default, as an unknown version does.
		assertFalse(new ClientPreferences(null).isAutoLoginOn());
	}

	@Test
	public void aFullUserListEvictsOnlyWhenAskedTo() {
		ClientPreferences prefs = new ClientPreferences();
		// The last argument decides what happens when ten names are held: with 0 a new name is
		// refused, with -1 it evicts the oldest; re-storing an existing name such as user3 only
		// replaces its value, so user0 stays until late is added with -1.
		for (int i = 0; i < 10; i++) {
			prefs.rememberUser("user" + i, i, (byte) -1);
		}
		prefs.rememberUser("late", 1, (byte) 0);
		assertFalse(prefs.isUserRemembered("late"));
		prefs.rememberUser("user3", 33, (byte) -1);
		assertEquals(10, prefs.rememberedUsers.size());
		assertTrue(prefs.isUserRemembered("user0"));
		prefs.rememberUser("late", 1, (byte) -1);
		assertFalse(prefs.isUserRemembered("user0"));
		assertEquals(33, prefs.getRememberedValueB("User3"));
		// An unknown name gives 0.
		assertEquals(0, ClientPreferences.getRememberedValue(prefs, "nobody"));
	}

	@Test
	public void aTimedObjectIsQueuedOnItsTileAndShownWhileItLasts() {
		client.cycle = 100 * 660557603;
		InterfaceState state = new InterfaceState();
		// At the first cycle both objects go onto the tile's queue but only the first is shown;
		// once the cycle moves on, refreshTile drops the first from the queue and shows the
		// second.
		ClientPreferences.addSceneObject(state, 1, 10, 20, 555, 3, 2, 0, 10, 0, false, (byte) 0);
		ItemStack first = state.shown[1][10][20];
		assertEquals(555, first.id * -1647683001);
		assertEquals(3, first.type * -36448485);
		ClientPreferences.addSceneObject(state, 1, 10, 20, 556, 3, 2, 5, 50, 0, false, (byte) 0);
		assertEquals(first, state.shown[1][10][20]);
		assertEquals(2, NodeListTest.listOf(state.queues[1][10][20]).size());

		client.cycle = 110 * 660557603;
		SceneHelper.refreshTile(state, 1, 10, 20, 0);
		assertEquals(556, state.shown[1][10][20].id * -1647683001);
		assertEquals(1, NodeListTest.listOf(state.queues[1][10][20]).size());
	}

	@Test
	public void poolAndDirections() {
		// The pool is static; emptying it first makes takeFromPool build a fresh entry, which is
		// then put back with a count so the next call returns it.
		PoolEntry.poolCount = 0;
		PoolEntry fresh = ClientPreferences.takeFromPool(0);
		fresh.value = "held";
		PoolEntry.pool[0] = fresh;
		PoolEntry.poolCount = -1176782301;
		assertEquals(fresh, ClientPreferences.takeFromPool(0));
		// A reused entry comes back with its value cleared, and the pool count drops to 0.
		assertNull(fresh.value);
		assertEquals(0, PoolEntry.poolCount);

		// toDirection maps an angle to a direction index: 0 and -64 give 0, 100 gives 1 and 1983
		// gives 15.
		assertEquals(0, ClientPreferences.toDirection(0, (byte) 0));
		assertEquals(1, ClientPreferences.toDirection(100, (byte) 0));
		assertEquals(0, ClientPreferences.toDirection(-64, (byte) 0));
		assertEquals(15, ClientPreferences.toDirection(1983, (byte) 0));
	}
}

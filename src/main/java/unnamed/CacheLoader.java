/*
 * Pairs a loader host with a four-element float array made at construction; the static setter
 * stores the hide-username preference and then calls SettingsSaver.markDirty.
 */
package unnamed;

public class CacheLoader {
	public float[] values;
	static final int BUFFER_SIZE = 1024;
	static final String CACHE_INDEX_FILE = "main_file_cache.idx";
	static SpriteCache cacheHandle;
	final LoaderHost owner;
	static int pendingLoads;
	public SourceEntry source;
	public static void setHideUsername(ClientPreferences clientPreferences, boolean hideUsername) {
		if (clientPreferences == null) clientPreferences.getSoundEffectVolume();
		clientPreferences.hideUsername = (hideUsername);
		SettingsSaver.markDirty(-2010139000);
	}
	
	CacheLoader(LoaderHost host) {
		owner = host;
		values = new float[4];
	}
}

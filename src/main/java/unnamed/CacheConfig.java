package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The cache directory the client opened, whether one is open, and the files in it found writable.
 */
class CacheConfig {
	static boolean enabled;
	static File directory;
	static Map files = new HashMap();
}

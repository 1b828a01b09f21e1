package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * A file of the cache directory the client opened (CacheConfig.directory), held open.
 */
class Cache {
	final SeekableFile directory;

	Cache(String name) throws IOException {
		directory = new SeekableFile(new File(CacheConfig.directory, name), "rw", -1L);
	}
}

package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * The client's own files, kept in the settings directory: the system property client.settings, by
 * default .unnamed-client in the user's home.
 */
class FileStore {
	/** The most a settings file may hold; a longer one is deleted when it is opened. */
	static final long MAX_LENGTH = 10000;

	static File directory() {
		return new File(System.getProperty("client.settings", new File(System.getProperty("user.home"), ".unnamed-client").getPath()));
	}

	/**
	 * Opens the file prefix + name + ".dat", to read, or to read and write, creating the directory
	 * and the file as needed. Opening a missing file to read fails.
	 */
	static SeekableFile open(String prefix, String name, boolean writable, int flag) throws IOException {
		File directory = directory();
		if (writable) {
			directory.mkdirs();
		}
		return new SeekableFile(new File(directory, prefix + name + ".dat"), writable ? "rw" : "r", MAX_LENGTH);
	}

	/**
	 * The bytes of the file named by the id (id + ".dat"), or null when it cannot be read.
	 */
	static byte[] readFile(int id, boolean writable, byte flag) {
		try {
			SeekableFile file = open("", String.valueOf(id), writable, 0);
			try {
				byte[] data = new byte[(int) file.fileLength()];
				file.readFully(data, 0, data.length);
				return data;
			} finally {
				file.close(0);
			}
		} catch (IOException e) {
			return null;
		}
	}
}

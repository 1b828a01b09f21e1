package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * One archive of the cache: a directory with a folder per group, each holding its files named by
 * their ids. Files are read through SeekableFile.
 */
public class Archive {
	final File directory;

	public Archive(File directory) {
		this.directory = directory;
	}

	/**
	 * The bytes of the file in the group, or null when there is none.
	 */
	public byte[] getFile(int group, int file, int flag) {
		File path = new File(new File(directory, Integer.toString(group)), Integer.toString(file));
		if (!path.isFile()) {
			return null;
		}
		try {
			SeekableFile source = new SeekableFile(path, "r", -1L);
			try {
				byte[] data = new byte[(int) source.lengthChecked(0)];
				source.readFully(data, 0, data.length);
				return data;
			} finally {
				source.close(0);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public byte[] getData(int group, int file, int flag) {
		return getFile(group, file, flag);
	}

	public byte[] fetch(int group, int file, int flag) {
		return getFile(group, file, flag);
	}

	/**
	 * One more than the highest file id in the group, or 0 when there is no such group.
	 */
	public int getFileCount(int group, byte flag) {
		String[] names = new File(directory, Integer.toString(group)).list();
		int count = 0;
		if (names != null) {
			for (String name : names) {
				count = Math.max(count, Integer.parseInt(name) + 1);
			}
		}
		return count;
	}

	/**
	 * The files of the group by id, null where one is missing; null when there is no such group.
	 */
	public byte[][] getGroup(int group, int flag) {
		int count = getFileCount(group, (byte) 0);
		if (count == 0) {
			return null;
		}
		byte[][] files = new byte[count][];
		for (int file = 0; file < count; file++) {
			files[file] = getFile(group, file, flag);
		}
		return files;
	}
}

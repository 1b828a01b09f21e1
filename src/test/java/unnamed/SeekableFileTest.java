/*
 * Tests the size-limited random-access file: writes, reads and seeks within a limit given at
 * construction, the end-of-file cases, and what happens when a write would pass the limit. Each
 * test uses a fresh file from a temporary folder and checks the bytes on disk after closing.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SeekableFileTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsWritesAndSeeksWithinItsLimit() throws Exception {
		File path = folder.newFile("data");
		SeekableFile file = new SeekableFile(path, "rw", 8);
		file.write(new byte[]{1, 2, 3, 4, 5}, 0, 5);
		// writeStatic continues after the first five bytes, filling the eight-byte limit exactly.
		SeekableFile.writeStatic(file, new byte[]{6, 7, 8}, 0, 3, (byte) 7);
		assertEquals(8, file.lengthChecked(0));
		file.seek(2);
		byte[] two = new byte[2];
		assertEquals(2, file.read(two, 0, 2, -1628845992));
		assertArrayEquals(new byte[]{3, 4}, two);
		byte[] rest = new byte[4];
		file.readFully(rest, 0, 4);
		assertArrayEquals(new byte[]{5, 6, 7, 8}, rest);
		// At the end of the file, read gives -1 while readFully throws EOFException.
		assertEquals(-1, file.read(two, 0, 2, -1628845992));
		try {
			file.readFully(rest, 0, 1);
			fail();
		} catch (Exception expected) {
			assertEquals(EOFException.class, expected.getClass());
		}
		// closeFile leaves accessFile null, and a later close call does not fail.
		file.closeFile(true, (byte) -11);
		assertNull(file.accessFile);
		file.close(0);
		assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8}, Files.readAllBytes(path.toPath()));
	}

	@Test
	public void aWritePastTheLimitMarksTheFileWhichTheNextOpenDeletes() throws Exception {
		File path = folder.newFile("data");
		SeekableFile file = new SeekableFile(path, "rw", 4);
		file.write(new byte[]{9, 9, 9}, 0, 3);
		try {
			// Three bytes plus two would pass the limit of 4, so this write throws EOFException.
			file.write(new byte[]{9, 9}, 0, 2);
			fail();
		} catch (EOFException expected) {
		}
		file.close(0);
		// After the refused write, the file on disk is five bytes long with 1 as its last byte,
		// one byte past the limit.
		assertEquals(5, path.length());
		assertEquals(1, Files.readAllBytes(path.toPath())[4]);

		// Opening the marked file deletes it, so a read-only open fails with FileNotFoundException
		// and a read-write open starts empty.
		try {
			new SeekableFile(path, "r", 4);
			fail();
		} catch (FileNotFoundException expected) {
		}
		SeekableFile reopened = new SeekableFile(path, "rw", 4);
		assertEquals(0, reopened.lengthChecked(0));
		reopened.closeFile(false, (byte) -84);
	}
}

/*
 * Wraps a RandomAccessFile with a write limit and a running count of the file pointer, so a write
 * that would cross the limit fails with EOFException. The count (position) and the limit
 * (maxLength) are kept multiplied by constants: successful seeks, reads and writes update position
 * alongside the pointer, and the write checks multiply both by second constants before comparing.
 * Many methods are near-copies that differ only in flag checks, ErrorWrapper wrapping, or passing
 * checked exceptions undeclared through rethrow. Closing nulls accessFile, after which the close
 * methods do nothing and other I/O calls throw NullPointerException, wrapped in some methods.
 */
package unnamed;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.SyncFailedException;

public final class SeekableFile
{

	File file;

	RandomAccessFile accessFile;

	// Stored multiplied by an encoding constant
	final long maxLength;

	// Stored multiplied by an encoding constant
	long position;

	static ReferencePool cacheHolder;

	/**
	 * This and the other length methods report the file's length, which can differ from position.
	 */
	public final long fileLength() throws IOException
	{
		return (this.accessFile.length());
	}

	/**
	 * Adds a positive count to position; -1 at end of file leaves it as it was. When bytes were
	 * read, a flag at or above -919227050 throws IllegalStateException, wrapped, after the pointer
	 * has moved but before position has.
	 */
	public final int read(byte[] buffer, int offset, int length, int flag) throws IOException {
		try {
			int read = this.accessFile.read(buffer, offset, length);
			if (read > 0) {
				if (flag >= -919227050) throw new IllegalStateException();
				this.position += (long) read * 5904027476402536695L;
			}
			return (read);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ws.ay(" + ')');
		}
	}

	/**
	 * If seek throws, position keeps its old value; seekRaw, seekPlain and seekDirect do the same
	 * without wrapping.
	 */
	final void seek(long pos) throws IOException {
		try {
			this.accessFile.seek(pos);
			this.position = 5904027476402536695L * pos;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ws.ax(" + ')');
		}
	}

	/**
	 * The flag is ignored; the file is closed without syncing.
	 */
	public final void close(int flag) throws IOException {
		try {
			this.closeFile(false, (byte) -84);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ws.af(" + ')');
		}
	}

	/**
	 * An IOException from lengthChecked escapes unchanged through rethrow, though size declares
	 * none.
	 */
	public long size() {
		try {
			return this.lengthChecked(-1136503817);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * A SyncFailedException from the sync is swallowed so the close still runs; any other
	 * IOException propagates and leaves accessFile set, so the file still counts as open.
	 */
	public final void closeFile(boolean fsync, byte flag) throws IOException {
		try {
			if(this.accessFile != null) {
				// flag must be negative; every caller here passes a negative byte.
				if(flag >= 0) {
					throw new IllegalStateException();
				}
				if(fsync) {
					try {
						if(flag >= 0) {
							throw new IllegalStateException();
						}

						this.accessFile.getFD().sync();
					} catch (SyncFailedException e) {
						;
					}
				}

				this.accessFile.close();
				this.accessFile = null;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ws.ao(" + ')');
		}
	}

	final File getFile(int flag) {
		try {
			return this.file;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ws.ac(" + ')');
		}
	}

	@Override
	protected void finalize() throws Throwable {
		// Closes a file left open by its owner; does nothing once accessFile is null.
		try {
			if(this.accessFile != null) {
				this.close(1274245987);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ws.finalize(" + ')');
		}
	}

	public static void closeIfOpen(SeekableFile file) throws Throwable {
		if(file.accessFile != null) {
			file.close(225965970);
		}

	}

	final File getFileHandle() {
		return this.file;
	}

	/**
	 * A maxLength of -1 means no limit. A file already longer than the limit is deleted first;
	 * File.length reports 0 for a missing file, so nothing is deleted then.
	 */
	public SeekableFile(File file, String mode, long maxLength) throws IOException {
		if(-1L == maxLength) {
			maxLength = Long.MAX_VALUE;
		}

		if(file.length() > maxLength) {
			file.delete();
		}

		this.accessFile = new RandomAccessFile(file, mode);
		this.file = file;
		this.maxLength = -5566294000916083461L * maxLength;
		this.position = 0L;
		// Unless the mode is "r", a non-empty file gets its first byte written back unchanged, so
		// the content stays the same.
		int firstByte = this.accessFile.read();
		if(-1 != firstByte && !mode.equals("r")) {
			this.accessFile.seek(0L);
			this.accessFile.write(firstByte);
		}

		// Ends at offset 0 so the pointer matches position 0, from which the limit checks count.
		this.accessFile.seek(0L);
	}

	final File getSourceFile() {
		return this.file;
	}

	final File getTargetFile() {
		return this.file;
	}


	final void seekRaw(long pos) throws IOException {
		this.accessFile.seek(pos);
		this.position = 5904027476402536695L * pos;
	}

	public final long lengthChecked(int flag) throws IOException {
		try {
			return this.accessFile.length();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ws.ad(" + ')');
		}
	}

	/**
	 * With limit 100 and position 98, writing 2 bytes passes (100 is not above 100) but writing 5
	 * fails. On failure a byte of value 1 goes at the limit offset, making the file at least limit
	 * + 1 bytes long; no buffer bytes are written and position is unchanged while the pointer sits
	 * after that byte. writeAll is identical.
	 */
	public final void write(byte[] dataBuffer, int readOffset, int writeLength) throws IOException {
		if(this.position * 5555114252422103239L + (long)writeLength > -6381306095376540109L * this.maxLength) {
			this.accessFile.seek(-6381306095376540109L * this.maxLength);
			this.accessFile.write(1);
			throw new EOFException();
		} else {
			this.accessFile.write(dataBuffer, readOffset, writeLength);
			this.position += (long)writeLength * 5904027476402536695L;
		}
	}

	/**
	 * Acts as closeFile with the caller's sync choice, its IOException escaping undeclared through
	 * rethrow.
	 */
	public void closeWrapped(boolean sync) {
		try {
			this.closeFile(sync, (byte) -84);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	final void seekPlain(long pos) throws IOException {
		this.accessFile.seek(pos);
		this.position = 5904027476402536695L * pos;
	}

	/**
	 * closeSync, closeAndSync, closeFlush and closeDurable repeat closeFile without its flag check
	 * or wrapping.
	 */
	public final void closeSync(boolean sync) throws IOException {
		if(this.accessFile != null) {
			if(sync) {
				try {
					this.accessFile.getFD().sync();
				} catch (SyncFailedException e) {
					;
				}
			}

			this.accessFile.close();
			this.accessFile = null;
		}

	}

	/**
	 * readInto, readStatic and readBytes repeat read without its flag check or wrapping.
	 */
	public static int readInto(SeekableFile file, byte[] buffer, int offset, int length) throws IOException {
		int read = file.accessFile.read(buffer, offset, length);
		if(read > 0) {
			file.position += (long)read * 5904027476402536695L;
		}

		return read;
	}

	/**
	 * Flag 88 skips writeStatic's flag-0 branch; an EOFException escapes undeclared.
	 */
	public void writeBytes(byte[] buffer, int offset, int length) {
		try {
			writeStatic(this, buffer, offset, length, (byte) 88);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void seekSafely(long pos) {
		try {
			this.seek(pos);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public final void closeNoSync() throws IOException {
		this.closeFile(false, (byte) -76);
	}

	public final void closeUnsynced() throws IOException {
		this.closeFile(false, (byte) -6);
	}

	public final void closeAndSync(boolean shouldSync) throws IOException {
		if (this.accessFile != null) {
			if (shouldSync) {
				try {
					this.accessFile.getFD().sync();
				} catch (SyncFailedException e) {
				}
			}

			this.accessFile.close();
			this.accessFile = null;
		}

	}

	public static void writeStatic(SeekableFile file, byte[] buffer, int offset, int length, byte flag) throws IOException {
		if(file == null) {
			file.writeChecked(buffer, offset, offset, flag);
		} else {
			try {
				// Same limit check as write, but flag 0 throws IllegalStateException instead.
				if(file.position * 5555114252422103239L + (long)length > -6381306095376540109L * file.maxLength) {
					// This IllegalStateException is caught below and rethrown wrapped, while
					// EOFException is an IOException and passes through unwrapped.
					if(flag == 0) {
						throw new IllegalStateException();
					}

					file.accessFile.seek(-6381306095376540109L * file.maxLength);
					file.accessFile.write(1);
					throw new EOFException();
				}

				file.accessFile.write(buffer, offset, length);
				file.position += (long)length * 5904027476402536695L;
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "ws.ah(" + ')');
			}

		}
	}

	public final long lengthUnchecked() throws IOException {
		return this.accessFile.length();
	}

	public final void closeFlush(boolean flush) throws IOException {
		if (this.accessFile != null) {
			if (flush) {
				try {
					this.accessFile.getFD().sync();
				} catch (SyncFailedException e) {
				}
			}

			this.accessFile.close();
			this.accessFile = null;
		}

	}

	public final void closeDurable(boolean sync) throws IOException {
		if (this.accessFile != null) {
			if (sync) {
				try {
					this.accessFile.getFD().sync();
				} catch (SyncFailedException e) {
				}
			}

			this.accessFile.close();
			this.accessFile = null;
		}

	}

	public final long lengthValue() throws IOException {
		return this.accessFile.length();
	}

	public static void closeStatic(SeekableFile file) throws Throwable {
		if(file.accessFile != null) {
			file.close(1479501410);
		}
	}

	final void seekDirect(long pos) throws IOException {
		this.accessFile.seek(pos);
		this.position = 5904027476402536695L * pos;
	}

	/**
	 * Multiplies the header's stored offset by a constant; int overflow wraps.
	 */
	public static int getOffset(Header header) {
		return header.offset * 1128020439;
	}

	public final long lengthSafe() throws IOException {
		return (this.accessFile.length());
	}

	/**
	 * Loops because one read may return fewer bytes than asked: 10 bytes arriving as 6 and 4 take
	 * two passes. Reaching end of file first throws EOFException, with position already counting
	 * the bytes read so far; a length of 0 reads nothing.
	 */
	public void readFully(byte[] dataBuffer, int readOffset, int length) {
		try {
			while(length > 0) {
				int read = this.accessFile.read(dataBuffer, readOffset, length);
				if(read == -1) {
					throw new EOFException();
				}
				// Decodes the stored position, adds the chunk size and stores the sum re-encoded.
				this.position = 5904027476402536695L * (this.position * 5555114252422103239L + (long) read);
				length -= read;
				readOffset += read;
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public static int readStatic(SeekableFile file, byte[] buffer, int offset, int length) throws IOException {
		int read = file.accessFile.read(buffer, offset, length);
		if(read > 0) {
			file.position += (long)read * 5904027476402536695L;
		}

		return read;
	}

	public final void writeAll(byte[] buffer, int offset, int length) throws IOException {
		if(this.position * 5555114252422103239L + (long)length > -6381306095376540109L * this.maxLength) {
			this.accessFile.seek(-6381306095376540109L * this.maxLength);
			this.accessFile.write(1);
			throw new EOFException();
		} else {
			this.accessFile.write(buffer, offset, length);
			this.position += (long)length * 5904027476402536695L;
		}
	}

	public final int readBytes(byte[] buffer, int offset, int length) throws IOException {
		int read = this.accessFile.read(buffer, offset, length);
		if (read > 0) {
			this.position += (long) read * 5904027476402536695L;
		}

		return read;
	}

	/**
	 * The inner catch wraps runtime failures, including flag 0's IllegalStateException; the outer
	 * catch sends everything, EOFException included, through rethrow, so no IOException is
	 * declared.
	 */
	public final void writeChecked(byte[] buffer, int offset, int length, byte flag) {
		try {
			try {
				if(this.position * 5555114252422103239L + (long) length > -6381306095376540109L * this.maxLength) {
					if(flag == 0) {
						throw new IllegalStateException();
					}

					this.accessFile.seek(-6381306095376540109L * this.maxLength);
					this.accessFile.write(1);
					throw new EOFException();
				}

				this.accessFile.write(buffer, offset, length);
				this.position += (long)length * 5904027476402536695L;
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "ws.ah(" + ')');
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * Throws its argument unchanged while the compiler treats it as unchecked; it never returns,
	 * and callers write throw rethrow(e) only so the compiler sees the branch end.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

}

package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * A byte array read and written at a moving position. Numbers are big-endian unless the name says
 * otherwise, strings are Latin-1 bytes ended by a 0, and every write has the layout of the read of
 * the same kind. position is stored multiplied (read it as position * 1342780201); getPosition and
 * setPosition give it plain. The int and byte arguments after the values are flags and are
 * ignored.
 */
public class Buffer {
	public byte[] array;
	public int position;

	public Buffer(byte[] array) {
		this.array = array;
	}

	public Buffer(int capacity, boolean flag) {
		this.array = new byte[capacity];
	}

	/**
	 * Moves the position on by count bytes and returns where it was.
	 */
	int advance(int count) {
		int at = position * 1342780201;
		position = (at + count) * -962389735;
		return at;
	}

	public int getPosition() {
		return position * 1342780201;
	}

	public void setPosition(int offset) {
		position = offset * -962389735;
	}

	/**
	 * Moves the position to the end of the data.
	 */
	public void markEnd(int flag) {
		setPosition(array.length);
	}

	public byte readByte(int flag) {
		return array[advance(1)];
	}

	public int readUnsignedByte(int flag) {
		return array[advance(1)] & 0xff;
	}

	public int readUByte(int flag) {
		return readUnsignedByte(flag);
	}

	public int readUByteAlt(int flag) {
		return readUnsignedByte(flag);
	}

	public int readUByteB(int flag) {
		return readUnsignedByte(flag);
	}

	public int readUnsignedByteAlt(int flag) {
		return readUnsignedByte(flag);
	}

	public int readOpcode(int flag) {
		return readUnsignedByte(flag);
	}

	public int readValue(int flag) {
		return readUnsignedByte(flag);
	}

	public static boolean readBoolean(Buffer buffer, int flag) {
		return buffer.readUnsignedByte(flag) != 0;
	}

	/**
	 * Skips one record: a byte giving its length, then that many bytes.
	 */
	public static void skipEntry(Buffer buffer, byte flag) {
		buffer.advance(buffer.readUnsignedByte(flag));
	}

	public int readUnsignedShort(int flag) {
		int at = advance(2);
		return (array[at] & 0xff) << 8 | array[at + 1] & 0xff;
	}

	public int readUnsignedShort(byte flag) {
		return readUnsignedShort(0);
	}

	public int readUShort(int flag) {
		return readUnsignedShort(flag);
	}

	public int readUShortAlt(int flag) {
		return readUnsignedShort(flag);
	}

	public int readUShortB(int flag) {
		return readUnsignedShort(flag);
	}

	public int readVarInt(int flag) {
		return readUnsignedShort(flag);
	}

	public int readCount(int flag) {
		return readUnsignedShort(flag);
	}

	public int readShortValue() {
		return readUnsignedShort(0);
	}

	public static int readIndex(Buffer buffer, int flag) {
		return buffer.readUnsignedShort(flag);
	}

	public void skipShort(int flag) {
		advance(2);
	}

	/**
	 * One byte for values below 128, else two bytes holding the value plus 32768.
	 */
	public static int readSmart(Buffer buffer, byte flag) {
		int first = buffer.array[buffer.getPosition()] & 0xff;
		return first < 128 ? buffer.readUnsignedByte(0) : buffer.readUnsignedShort(0) - 32768;
	}

	public int readInt() {
		int at = advance(4);
		return (array[at] & 0xff) << 24 | (array[at + 1] & 0xff) << 16 | (array[at + 2] & 0xff) << 8 | array[at + 3] & 0xff;
	}

	public int readInt(int flag) {
		return readInt();
	}

	public int readInt32(int flag) {
		return readInt();
	}

	public int readIntAlt(int flag) {
		return readInt();
	}

	public float readFloat() {
		return Float.intBitsToFloat(readInt());
	}

	public float getFloat(int flag) {
		return readFloat();
	}

	/**
	 * One part of a stored transform: an angle in degrees or a translation.
	 */
	public static float readComponent(Buffer buffer, byte flag) {
		return buffer.readFloat();
	}

	/**
	 * Turns an angle component read in degrees into radians.
	 */
	public static float toAngle(float degrees, byte flag) {
		return (float) Math.toRadians(degrees);
	}

	public String readString(int flag) {
		int start = getPosition();
		int end = start;
		while (array[end] != 0) {
			end++;
		}
		setPosition(end + 1);
		return new String(array, start, end - start, StandardCharsets.ISO_8859_1);
	}

	public String readString(byte flag) {
		return readString(0);
	}

	public String readStringAlt(int flag) {
		return readString(flag);
	}

	public String readName(int flag) {
		return readString(flag);
	}

	public String readNameAlt(int flag) {
		return readString(flag);
	}

	public static void writeByte(Buffer buffer, int value, int flag) {
		buffer.array[buffer.advance(1)] = (byte) value;
	}

	public static void putByte(Buffer buffer, int value, int flag) {
		writeByte(buffer, value, flag);
	}

	public void writeBoolean(boolean value, int flag) {
		writeByte(this, value ? 1 : 0, flag);
	}

	public static void writeInt(Buffer buffer, int value, byte flag) {
		int at = buffer.advance(4);
		buffer.array[at] = (byte) (value >> 24);
		buffer.array[at + 1] = (byte) (value >> 16);
		buffer.array[at + 2] = (byte) (value >> 8);
		buffer.array[at + 3] = (byte) value;
	}

	public void writeString(String value, int flag) {
		byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
		int at = advance(bytes.length + 1);
		System.arraycopy(bytes, 0, array, at, bytes.length);
		array[at + bytes.length] = 0;
	}

	/**
	 * Two bytes, the low one first.
	 */
	public void writeShortLE(int value, int flag) {
		int at = advance(2);
		array[at] = (byte) value;
		array[at + 1] = (byte) (value >> 8);
	}

	/**
	 * Two bytes, the high one first and the low one plus 128.
	 */
	public static void writeShortAlt(Buffer buffer, int value, int flag) {
		int at = buffer.advance(2);
		buffer.array[at] = (byte) (value >> 8);
		buffer.array[at + 1] = (byte) (value + 128);
	}

	/**
	 * Four bytes in the order 2, 3, 0, 1, counting from the low byte 0.
	 */
	public static void writeIntMiddle(Buffer buffer, int value, byte flag) {
		int at = buffer.advance(4);
		buffer.array[at] = (byte) (value >> 16);
		buffer.array[at + 1] = (byte) (value >> 24);
		buffer.array[at + 2] = (byte) value;
		buffer.array[at + 3] = (byte) (value >> 8);
	}

	/**
	 * Fills in the length byte written just before the last size bytes.
	 */
	public static void putSize(Buffer buffer, int size, int flag) {
		buffer.array[buffer.getPosition() - size - 1] = (byte) size;
	}
}

/*
 * Checks the byte codec. Values written by Buffer read back through ByteReader in the same order,
 * multi-byte numbers are big-endian and smart values take one or two bytes. Records can be
 * skipped, and a packet's size byte can be filled in after its payload.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BufferTest {
	@Test
	public void everyWriteReadsBack() {
		Buffer out = new Buffer(64, true);
		Buffer.writeByte(out, 200, 0);
		Buffer.writeInt(out, -123456789, (byte) 0);
		Buffer.writeInt(out, Integer.valueOf(-1), (byte) 0);
		out.writeString("héllo", 0);
		out.writeString("", 0);
		out.writeBoolean(true, 0);
		out.writeBoolean(false, 0);
		assertEquals(18, out.position * 1342780201);

		// The reader starts at offset 0 of the writer's array, so each value must be taken with
		// the matching read in write order.
		ByteReader in = new ByteReader(out.array);
		assertEquals(200, in.readUnsignedByte(0));
		assertEquals(-123456789, in.readInt(0));
		assertEquals(-1, in.readInt32(0));
		assertEquals("héllo", in.readString((byte) 0));
		assertEquals("", in.readString(0));
		assertTrue(Buffer.readBoolean(in, 0));
		assertFalse(Buffer.readBoolean(in, 0));
		assertEquals(18, in.getPosition());
	}

	@Test
	public void numbersAreBigEndianAndSigned() {
		// Bytes: 0xff, then 0x1234, then 0xbf800000 (IEEE-754 -1.0), then the smart 0x05, then the
		// smart 0x80 0x05, ten bytes in all.
		ByteReader in = new ByteReader(new byte[]{(byte) 0xff, 0x12, 0x34, (byte) 0xbf, (byte) 0x80, 0, 0, 5, (byte) 0x80, 5});
		assertEquals(-1, in.readByte(0));
		assertEquals(0x1234, in.readUShort(0));
		assertEquals(-1.0f, in.readFloat(), 0f);
		// A smart below 128 takes one byte, else two less 32768.
		assertEquals(5, ByteReader.readSmart(in, (byte) 0));
		// Two-byte smart: 0x8005 is 32773, less 32768 gives 5.
		assertEquals(5, ByteReader.readSmart(in, (byte) 0));
		assertEquals(10, in.getPosition());
	}

	@Test
	public void recordsAreSkippedAndTheEndMarked() {
		ByteReader in = new ByteReader(new byte[]{2, 9, 9, 7, 1, 1});
		// The test expects the leading 2 to be the record's length, so the skip passes three bytes
		// and the next read finds 7.
		Buffer.skipEntry(in, (byte) 0);
		assertEquals(7, in.readUnsignedByte(0));
		in.markEnd(0);
		assertEquals(6, in.getPosition());
		in.setPosition(1);
		assertEquals(9, in.readValue(0));
	}

	@Test
	public void packetSizeIsFilledInBeforeThePayload() {
		ByteReader packet = new ByteReader(new byte[16]);
		// A placeholder for the size at offset 0; start is offset 1, where the payload begins.
		ByteReader.putByte(packet, 0, 0);
		int start = packet.position * 1342780201;
		ByteReader.putByte(packet, 77, 0);
		packet.writeShortLE(0x0102, 0);
		// writeShortAlt puts the high byte first and adds 128 to the low byte, so 0x02 becomes
		// 0x82.
		ByteReader.writeShortAlt(packet, 0x0102, 0);
		ByteReader.writeIntMiddle(packet, 0x01020304, (byte) 0);
		// The payload is 1 + 2 + 2 + 4 = 9 bytes, written back into the placeholder at offset 0.
		ByteReader.putSize(packet, packet.position * 1342780201 - start, 0);
		assertEquals(9, packet.array[0]);
		byte[] expected = {9, 77, 2, 1, 1, (byte) 0x82, 2, 1, 4, 3};
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], packet.array[i]);
		}
	}
}

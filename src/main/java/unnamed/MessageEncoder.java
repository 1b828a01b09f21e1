/*
 * Turns a text command into an outgoing LINK packet. The packet holds a leading zero byte, the
 * opcode, a type byte chosen from a prefix of the text, a mode byte chosen from a second prefix,
 * any digit bytes, the remaining text, and an extra byte for one registry opcode. The three encode
 * methods run the same steps and differ only in the integer arguments they pass to the
 * BufferFactory, ByteReader, StringWriter and OpcodeRegistry calls. Prefixes are matched on a
 * lowercased copy while substrings are cut from the original, so the written text keeps its case.
 * The class also holds size constants and a 36-entry int table.
 */
package unnamed;

public class MessageEncoder {
	static final int TILE_SIZE_SMALL = 4;
	static final int TILE_SIZE_LARGE = 8;
	public static final int SPRITE_SIZE = 12;
	public static final int PANEL_SIZE = 20;
	public static final int ICON_SIZE = 13;
	/**
	 * 36 values, each between 14504 and 16777215, so every entry fits in the low 24 bits of an
	 * int.
	 */
	public static final int[] colorPalette = new int[]{16777215, 14942979, 16747520, 16772352, 32806, 2375822, 7547266, 16720268, 11884176, 5261772, 10724259, 13970688, 15693351, 16577588, 494960, 2208255, 10178454, 16756679, 13722276, 8105443, 16751190, 2543274, 7591918, 10246609, 10021057, 11894492, 2894892, 9699842, 6371605, 13680896, 4882723, 14504, 8388736, 14025328, 10682978, 4004472};

	/**
	 * Always throws, so no instance can exist and the class is reached only through its static
	 * members.
	 */
	MessageEncoder() throws Throwable {
		throw new Error();
	}

	/**
	 * text must be non-null because toLowerCase is called on it before anything else. The packet
	 * is returned with its write position after the last byte written.
	 */
	public static PacketBuffer encodeLinkPacket(int opcode, String text, PacketContext context, int extra) {
		PacketBuffer packet = BufferFactory.create(PacketType.LINK, client.connection.cipher, -1779200100);
		ByteReader.putByte(packet.data, 0, 704384597);
		// The zero byte is written before startPos is taken, so the count passed to putSize at the
		// end covers only the opcode and what follows it.
		int startPos = packet.data.position * 1342780201;
		ByteReader.putByte(packet.data, opcode, 1842662309);
		// This lowercase copy is never updated as text is trimmed. The hex branch indexes into it
		// with offsets measured from the start of the untrimmed string.
		String lower = text.toLowerCase();
		int typeId = 0;
		byte[] suffix = null;
		String lowerRest;

		// Branches are tried in order and the first matching prefix wins, so a prefix that begins
		// with another listed prefix is reachable only if it is checked before that one.
		// PREFIX_TYPE_0 and "no prefix" both give typeId 0, but only the former trims the text.
		if (lower.startsWith(PrefixTable.PREFIX_TYPE_0)) {
			typeId = 0;
			text = text.substring(PrefixTable.PREFIX_TYPE_0.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_1)) {
			typeId = 1;
			text = text.substring(PrefixTable.PREFIX_TYPE_1.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_2)) {
			typeId = 2;
			text = text.substring(PrefixTable.PREFIX_TYPE_2.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_3)) {
			typeId = 3;
			text = text.substring(PrefixTable.PREFIX_TYPE_3.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_4)) {
			typeId = 4;
			text = text.substring(PrefixTable.PREFIX_TYPE_4.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_5)) {
			typeId = 5;
			text = text.substring(PrefixTable.PREFIX_TYPE_5.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_6)) {
			typeId = 6;
			text = text.substring(PrefixTable.PREFIX_TYPE_6.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_7)) {
			typeId = 7;
			text = text.substring(PrefixTable.PREFIX_TYPE_7.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_8)) {
			typeId = 8;
			text = text.substring(PrefixTable.PREFIX_TYPE_8.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_9)) {
			typeId = 9;
			text = text.substring(PrefixTable.PREFIX_TYPE_9.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_10)) {
			typeId = 10;
			text = text.substring(PrefixTable.PREFIX_TYPE_10.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_11)) {
			typeId = 11;
			text = text.substring(PrefixTable.PREFIX_TYPE_11.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_12)) {
			typeId = 12;
			text = text.substring(PrefixTable.PREFIX_TYPE_12.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_HEX)) {
			// Subtracting 48 maps '0'-'9' to 0-9, and subtracting 87 maps 'a'-'z' to 10-35.
			int digitBase = 48;
			int letterBase = 87;
			int prefixLen = PrefixTable.PREFIX_HEX.length();

			// Collects up to 8 base-36 digits terminated by ':'
			{
				int count = 0;
				byte[] digits = new byte[8];

				while (true) {
					// Reads from the lowercased copy, so uppercase letters in the original text
					// are accepted as digits too.
					int index = prefixLen + count;
					// Reaching the end of the string before a ':' rejects the whole run.
					if (index >= lower.length()) {
						suffix = null;
						break;
					}

					char ch = lower.charAt(index);
					// The ':' check comes before the length limit. Exactly 8 digits followed by
					// ':' are accepted, but a ninth character of any other kind is rejected.
					if (ch == ':') {
						// The prefix followed directly by ':' gives no suffix, so the text is sent
						// unchanged with typeId 0.
						if (count == 0) {
							suffix = null;
						} else {
							// The copy is trimmed to count, so suffix.length equals the digit
							// count used for both typeId and the substring offset below.
							byte[] result = new byte[count];
							System.arraycopy(digits, 0, result, 0, count);
							suffix = result;
						}
						break;
					}

					if (count == digits.length) {
						suffix = null;
						break;
					}

					char digit;
					if (ch >= '0' && ch <= '9') {
						digit = (char) (ch - digitBase);
					} else {
						// Any character outside 0-9 and a-z, such as a space or '-', ends the scan
						// with no suffix.
						if (ch < 'a' || ch > 'z') {
							suffix = null;
							break;
						}

						digit = (char) (ch - letterBase);
					}

					digits[count++] = (byte) digit;
				}
			}

			if (null != suffix) {
				// Example: "7z:" after the prefix stores 7 and 35, giving suffix {7, 35} and
				// typeId 14. Text is then cut after the prefix length plus 2 plus 1 characters,
				// where the final 1 skips the ':'.
				typeId = 12 + suffix.length;
				text = text.substring(PrefixTable.PREFIX_HEX.length() + suffix.length + 1);
			}
		}

		// Mode prefixes are matched on what remains after the type prefix. They only count when
		// they come directly after it, or at the very start when there is no type prefix. With no
		// match, modeId is 0.
		lowerRest = text.toLowerCase();
		int modeId = 0;
		if (lowerRest.startsWith(PrefixTable.PREFIX_MODE_1)) {
			modeId = 1;
			text = text.substring(PrefixTable.PREFIX_MODE_1.length());
		} else if (lowerRest.startsWith(PrefixTable.PREFIX_MODE_2)) {
			modeId = 2;
			text = text.substring(PrefixTable.PREFIX_MODE_2.length());
		} else if (lowerRest.startsWith(PrefixTable.PREFIX_MODE_3)) {
			modeId = 3;
			text = text.substring(PrefixTable.PREFIX_MODE_3.length());
		} else if (lowerRest.startsWith(PrefixTable.PREFIX_MODE_4)) {
			modeId = 4;
			text = text.substring(PrefixTable.PREFIX_MODE_4.length());
		} else if (lowerRest.startsWith(PrefixTable.PREFIX_MODE_5)) {
			modeId = 5;
			text = text.substring(PrefixTable.PREFIX_MODE_5.length());
		}

		// The digit count can be recovered from the type byte: for 13 to 20 it is typeId minus 12,
		// and for 0 to 12 no digit bytes are written.
		ByteReader.putByte(packet.data, typeId, 1305831552);
		ByteReader.putByte(packet.data, modeId, 1710119462);
		if (suffix != null) {
			for (int k = 0; k < suffix.length; ++k) {
				// Each digit byte holds a value from 0 to 35.
				ByteReader.putByte(packet.data, suffix[k], 1397445380);
			}
		}

		StringWriter.writeString(packet.data, text, (byte) 103);
		// extra is written after the text, and only when opcode equals the value the registry
		// returns.
		if (opcode == OpcodeRegistry.opcodes.getOpcode(-1974654410)) {
			ByteReader.putByte(packet.data, extra, 644675328);
		}

		// The byte count since startPos is computed through the same multiplier that was used to
		// read startPos.
		ByteReader.putSize(packet.data, packet.data.position * 1342780201 - startPos, -274341085);
		return packet;
	}

	/**
	 * Follows the same steps as encodeLinkPacket. A change to prefix handling or field order has
	 * to be made in all three methods to keep their output the same.
	 */
	public static PacketBuffer encodeLinkPacketAlt(int opcode, String text, PacketContext context, int extra) {
		PacketBuffer packet = BufferFactory.create(PacketType.LINK, client.connection.cipher, -1779200100);
		ByteReader.putByte(packet.data, 0, 580450808);
		// As in encodeLinkPacket, the leading zero byte falls before startPos and is left out of
		// the size.
		int startPos = packet.data.position * 1342780201;
		ByteReader.putByte(packet.data, opcode, 1579369842);
		String lower = text.toLowerCase();
		int typeId = 0;
		byte[] suffix = null;
		String lowerRest;

		if (lower.startsWith(PrefixTable.PREFIX_TYPE_0)) {
			typeId = 0;
			text = text.substring(PrefixTable.PREFIX_TYPE_0.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_1)) {
			typeId = 1;
			text = text.substring(PrefixTable.PREFIX_TYPE_1.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_2)) {
			typeId = 2;
			text = text.substring(PrefixTable.PREFIX_TYPE_2.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_3)) {
			typeId = 3;
			text = text.substring(PrefixTable.PREFIX_TYPE_3.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_4)) {
			typeId = 4;
			text = text.substring(PrefixTable.PREFIX_TYPE_4.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_5)) {
			typeId = 5;
			text = text.substring(PrefixTable.PREFIX_TYPE_5.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_6)) {
			typeId = 6;
			text = text.substring(PrefixTable.PREFIX_TYPE_6.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_7)) {
			typeId = 7;
			text = text.substring(PrefixTable.PREFIX_TYPE_7.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_8)) {
			typeId = 8;
			text = text.substring(PrefixTable.PREFIX_TYPE_8.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_9)) {
			typeId = 9;
			text = text.substring(PrefixTable.PREFIX_TYPE_9.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_10)) {
			typeId = 10;
			text = text.substring(PrefixTable.PREFIX_TYPE_10.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_11)) {
			typeId = 11;
			text = text.substring(PrefixTable.PREFIX_TYPE_11.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_12)) {
			typeId = 12;
			text = text.substring(PrefixTable.PREFIX_TYPE_12.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_HEX)) {
			int digitBase = 48;
			int letterBase = 87;
			int prefixLen = PrefixTable.PREFIX_HEX.length();

			// Collects up to 8 base-36 digits terminated by ':'
			{
				int count = 0;
				byte[] digits = new byte[8];

				while (true) {
					int index = prefixLen + count;
					if (index >= lower.length()) {
						suffix = null;
						break;
					}

					char ch = lower.charAt(index);
					if (ch == ':') {
						if (count == 0) {
							suffix = null;
						} else {
							byte[] result = new byte[count];
							System.arraycopy(digits, 0, result, 0, count);
							suffix = result;
						}
						break;
					}

					// Reached only when the character is not ':', so a ninth digit rejects the
					// run.
					if (count == digits.length) {
						suffix = null;
						break;
					}

					char digit;
					if (ch >= '0' && ch <= '9') {
						digit = (char) (ch - digitBase);
					} else {
						if (ch < 'a' || ch > 'z') {
							suffix = null;
							break;
						}

						digit = (char) (ch - letterBase);
					}

					digits[count++] = (byte) digit;
				}
			}

			if (null != suffix) {
				// The type byte, 13 to 20, encodes how many digit bytes follow the mode byte.
				typeId = 12 + suffix.length;
				text = text.substring(PrefixTable.PREFIX_HEX.length() + suffix.length + 1);
			}
		}

		// Mode detection sees only the text left after any type prefix was removed.
		lowerRest = text.toLowerCase();
		int modeId = 0;
		if (lowerRest.startsWith(PrefixTable.PREFIX_MODE_1)) {
			modeId = 1;
			text = text.substring(PrefixTable.PREFIX_MODE_1.length());
		} else if (lowerRest.startsWith(PrefixTable.PREFIX_MODE_2)) {
			modeId = 2;
			text = text.substring(PrefixTable.PREFIX_MODE_2.length());
		} else if (lowerRest.startsWith(PrefixTable.PREFIX_MODE_3)) {
			modeId = 3;
			text = text.substring(PrefixTable.PREFIX_MODE_3.length());
		} else if (lowerRest.startsWith(PrefixTable.PREFIX_MODE_4)) {
			modeId = 4;
			text = text.substring(PrefixTable.PREFIX_MODE_4.length());
		} else if (lowerRest.startsWith(PrefixTable.PREFIX_MODE_5)) {
			modeId = 5;
			text = text.substring(PrefixTable.PREFIX_MODE_5.length());
		}

		ByteReader.putByte(packet.data, typeId, 1290070462);
		ByteReader.putByte(packet.data, modeId, 1881895918);
		// Digit bytes go between the mode byte and the text, in the order they were read.
		if (suffix != null) {
			for (int k = 0; k < suffix.length; ++k) {
				ByteReader.putByte(packet.data, suffix[k], 889016251);
			}
		}
		StringWriter.writeString(packet.data, text, (byte) 56);
		// The trailing extra byte depends on the registry lookup made at call time.
		if (opcode == OpcodeRegistry.opcodes.getOpcode(-1538206272)) {
			ByteReader.putByte(packet.data, extra, 838627520);
		}
		ByteReader.putSize(packet.data, packet.data.position * 1342780201 - startPos, -274341085);
		return packet;
	}


	/**
	 * Follows the same steps as the two methods above, including the prefix order and the field
	 * layout.
	 */
	public static PacketBuffer encodeLinkPacketB(int opcode, String text, PacketContext context, int extra) {
		PacketBuffer packet = BufferFactory.create(PacketType.LINK, client.connection.cipher, -1779200100);
		ByteReader.putByte(packet.data, 0, 1217985815);
		// startPos is taken after the zero byte, so the size passed at the end starts from the
		// opcode.
		int startPos = packet.data.position * 1342780201;
		ByteReader.putByte(packet.data, opcode, 1711765436);
		String lower = text.toLowerCase();
		int typeId = 0;
		byte[] suffix = null;
		String lowerRest;

		if (lower.startsWith(PrefixTable.PREFIX_TYPE_0)) {
			typeId = 0;
			text = text.substring(PrefixTable.PREFIX_TYPE_0.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_1)) {
			typeId = 1;
			text = text.substring(PrefixTable.PREFIX_TYPE_1.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_2)) {
			typeId = 2;
			text = text.substring(PrefixTable.PREFIX_TYPE_2.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_3)) {
			typeId = 3;
			text = text.substring(PrefixTable.PREFIX_TYPE_3.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_4)) {
			typeId = 4;
			text = text.substring(PrefixTable.PREFIX_TYPE_4.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_5)) {
			typeId = 5;
			text = text.substring(PrefixTable.PREFIX_TYPE_5.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_6)) {
			typeId = 6;
			text = text.substring(PrefixTable.PREFIX_TYPE_6.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_7)) {
			typeId = 7;
			text = text.substring(PrefixTable.PREFIX_TYPE_7.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_8)) {
			typeId = 8;
			text = text.substring(PrefixTable.PREFIX_TYPE_8.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_9)) {
			typeId = 9;
			text = text.substring(PrefixTable.PREFIX_TYPE_9.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_10)) {
			typeId = 10;
			text = text.substring(PrefixTable.PREFIX_TYPE_10.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_11)) {
			typeId = 11;
			text = text.substring(PrefixTable.PREFIX_TYPE_11.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_TYPE_12)) {
			typeId = 12;
			text = text.substring(PrefixTable.PREFIX_TYPE_12.length());
		} else if (lower.startsWith(PrefixTable.PREFIX_HEX)) {
			int digitBase = 48;
			int letterBase = 87;
			int prefixLen = PrefixTable.PREFIX_HEX.length();

			// Collects up to 8 base-36 digits terminated by ':'
			{
				int count = 0;
				byte[] digits = new byte[8];

				while (true) {
					int index = prefixLen + count;
					if (index >= lower.length()) {
						suffix = null;
						break;
					}

					char ch = lower.charAt(index);
					if (ch == ':') {
						if (count == 0) {
							suffix = null;
						} else {
							byte[] result = new byte[count];
							System.arraycopy(digits, 0, result, 0, count);
							suffix = result;
						}
						break;
					}

					// A ':' after 8 digits was already accepted above, so this only rejects a
					// ninth non-':' character.
					if (count == digits.length) {
						suffix = null;
						break;
					}

					char digit;
					if (ch >= '0' && ch <= '9') {
						digit = (char) (ch - digitBase);
					} else {
						if (ch < 'a' || ch > 'z') {
							suffix = null;
							break;
						}

						digit = (char) (ch - letterBase);
					}

					digits[count++] = (byte) digit;
				}
			}

			if (null != suffix) {
				typeId = 12 + suffix.length;
				// The offset skips the prefix, every digit and the ':'.
				text = text.substring(PrefixTable.PREFIX_HEX.length() + suffix.length + 1);
			}
		}

		// With no mode prefix, modeId stays 0 and the text is not trimmed further.
		lowerRest = text.toLowerCase();
		int modeId = 0;
		if (lowerRest.startsWith(PrefixTable.PREFIX_MODE_1)) {
			modeId = 1;
			text = text.substring(PrefixTable.PREFIX_MODE_1.length());
		} else if (lowerRest.startsWith(PrefixTable.PREFIX_MODE_2)) {
			modeId = 2;
			text = text.substring(PrefixTable.PREFIX_MODE_2.length());
		} else if (lowerRest.startsWith(PrefixTable.PREFIX_MODE_3)) {
			modeId = 3;
			text = text.substring(PrefixTable.PREFIX_MODE_3.length());
		} else if (lowerRest.startsWith(PrefixTable.PREFIX_MODE_4)) {
			modeId = 4;
			text = text.substring(PrefixTable.PREFIX_MODE_4.length());
		} else if (lowerRest.startsWith(PrefixTable.PREFIX_MODE_5)) {
			modeId = 5;
			text = text.substring(PrefixTable.PREFIX_MODE_5.length());
		}

		ByteReader.putByte(packet.data, typeId, 937812688);
		ByteReader.putByte(packet.data, modeId, 1634966121);
		if (suffix != null) {
			for (int k = 0; k < suffix.length; ++k) {
				ByteReader.putByte(packet.data, suffix[k], 2061385664);
			}
		}
		// The text is written after any digit bytes, with its original case preserved.
		StringWriter.writeString(packet.data, text, (byte) 44);
		if (opcode == OpcodeRegistry.opcodes.getOpcode(226148696)) {
			ByteReader.putByte(packet.data, extra, 711287244);
		}
		// The size covers every byte from the opcode through the optional extra byte.
		ByteReader.putSize(packet.data, packet.data.position * 1342780201 - startPos, -274341085);
		return packet;
	}
}

/*
 * Six fixed Tier constants carry a code, an index and a weight, each stored as its constructor
 * argument times a fixed multiplier. They are read back by getters that multiply by a second
 * constant, and getSize and getSizeAt serve the Measurable interface from index. Static helpers
 * alongside percent-encode text, combine a value with a shifted mask and skip through an opcode
 * stream.
 */
package unnamed;

public class Tier implements Measurable {

    static final Tier SMALL = new Tier(1, 1, null, 9);

    static final Tier MEDIUM = new Tier(3, 3, null, 6);

    static final Tier LARGE = new Tier(2, 2, null, 3);

    static final Tier TINY = new Tier(4, 4, null, 1);

    static final Tier HUGE = new Tier(5, 5, null, 3);

    static final Tier NONE = new Tier(0, 0, null, 0);

    /**
     * Scaled on construction by fixed multipliers and read only through the getters, which apply a
     * second multiplier; int overflow wraps both times.
     */
    final int code;
    final int index;
    final int weight;

    static final int SEED = 1076101504;
    static final int DEFAULT_VALUE = 60;

    /**
     * Letters, digits and . - * _ pass through and a space becomes '+'. Any other char becomes %
     * followed by two uppercase hex digits of the byte from CharCodec.encode. The & 0xF keeps a
     * negative byte to one digit each, so byte -1 gives %FF and 0x2F gives %2F. A guard of
     * -295378200 or more throws on the first char. Empty text returns "" without reaching the
     * guard.
     */
    public static String encodeUrl(CharSequence text, int guard) {
        try {
            int length = text.length();
            StringBuilder builder = new StringBuilder(length);
            for (int i = 0; i < length; ++i)
            {
                if (guard >= -295378200) {
                    throw new IllegalStateException();
                }

                char ch = text.charAt(i);
                if ((ch < 'a' || ch > 'z') && (ch < 'A' || ch > 'Z') && (ch < '0' || ch > '9') && ch != '.' && ch != '-' && ch != '*' && ch != '_')
                {
                    if (ch == ' ') {
                        if (guard >= -295378200) {
                            throw new IllegalStateException();
                        }

                        builder.append('+');
                    } else {
                        // CharCodec yields one byte per char, so each escaped char becomes exactly
                        // one %XX, never a multi-byte sequence.
                        byte encoded = CharCodec.encode(ch, 993859380);
                        builder.append('%');
                        int nibble = encoded >> 4 & 0xF;
                        if (nibble >= 10)
                        {
                            builder.append((char)(nibble + 65 - 10));
                        } else
                        {
                            builder.append((char)(nibble + 48));
                        }

                        nibble = encoded & 0xF;
                        if (nibble >= 10)
                        {
                            if (guard >= -295378200) {
                                throw new IllegalStateException();
                            }

                            builder.append((char)(nibble + 65 - 10));
                        } else
                        {
                            builder.append((char)(nibble + 48));
                        }
                    }
                } else
                {
                    builder.append(ch);
                }
            }

            return builder.toString();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "fd.ac(" + ')');
        }
    }

    /**
     * Same value as getWeight, with a failure rethrown through ErrorWrapper.wrap; guard is not
     * read.
     */
    int getWeightChecked(int guard) {
        try {
            return 2112487019 * this.weight;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "fd.ac(" + ')');
        }
    }

    /**
     * label is not stored.
     */
    Tier(int code, int index, String label, int weight) {
        this.code = code * 218475413;
        this.index = index * -793790189;
        this.weight = -1064452541 * weight;
    }

    /**
     * Returns the flag field of a non-null state as it stands.
     */
    public static boolean hasFlag(FlagState state) {
        if (state == null) {
            return state.computeFlag();
        }

        return state.flag;
    }

    /**
     * guard is not read; gives the same value as getSize.
     */
    @Override
    public int getSizeAt(int guard) {
        try {
            return index * -969082597;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "fd.ax(" + ')');
        }
    }

    public static int weightOf(Tier tier) {
        return 2112487019 * tier.weight;
    }

    @Override
    public int getSize() {
        return index * -969082597;
    }

    int getWeightValue() {
        return 2112487019 * this.weight;
    }

    int getWeightRaw() {
        return 2112487019 * this.weight;
    }

    /**
     * The mask width is highBit - lowBit + 1, so bits 4 through 7 ask BitMasks.lowBits for width
     * 4. The mask is shifted up by lowBit before it is ORed into value, and Java takes a lowBit of
     * 32 or more mod 32. guard is not read.
     */
    public static int packBits(int value, int lowBit, int highBit, byte guard) {
        try {
            return value | BitMasks.lowBits(highBit - lowBit + 1, 1896552410) << lowBit;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "fd.af(" + ')');
        }
    }

    /**
     * Reads unsigned opcode bytes until 0, which returns at once, or 1, which ends the loop and
     * calls markEnd. Opcodes 2 to 49 each skip one entry, while 50 and above are read and
     * otherwise ignored. Example: bytes 50, 3, 1 ignore 50, skip one entry for 3, then mark the
     * end. Guard 8 throws on 0 or on a skipped entry, and after 1 returns without markEnd.
     */
    static void readRecords(ByteReader reader, byte guard) {
        try {
            while (true) {
                int opcode = reader.readUnsignedByte(-986513430);
                if (0 == opcode) {
                    if (guard == 8) {
                        throw new IllegalStateException();
                    }
                    return;
                }

                if (1 == opcode) {
                    break;
                }

                if (opcode <= 49) {
                    if (guard == 8) {
                        throw new IllegalStateException();
                    }

                    ByteReader.skipEntry(reader, (byte) -41);
                }
            }

            if (guard == 8) {
                return;
            }

            reader.markEnd(839750574);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "fd.al(" + ')');
        }
    }

    int getWeight() {
        return 2112487019 * this.weight;
    }
}

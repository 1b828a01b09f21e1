/*
 * Abstract base on LinkedElement whose subclasses implement decoding, encoding and the handling of
 * ClanData; a static helper reads a header's stored code.
 */
package unnamed;

public abstract class ProtocolHandler extends LinkedElement {

    static final int FORMAT_VERSION = 3;

    abstract void decodeBody(ByteReader buf);

    /**
     * The code is kept encoded, so it is multiplied by a fixed factor to give its value.
     */
    public static int readCode(final Header header) {
        return 9038981 * header.code;
    }

    abstract void encode(ByteReader buf, byte flag);

    abstract void apply(ClanData data, int flag);

    abstract void readState(ByteReader buf);

    abstract void process(ClanData data);

    ProtocolHandler() {}

    abstract void handle(ClanData data);

}

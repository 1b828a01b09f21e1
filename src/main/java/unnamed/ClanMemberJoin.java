package unnamed;

/**
 * A member joining the clan, as a record of the server's clan message carries it: the name, the
 * rank as a signed byte and the join day as an unsigned short. Reading and applying each have
 * three names in ProtocolHandler; here they are one each.
 */
class ClanMemberJoin extends ProtocolHandler {
	String name;
	int rank;
	int joinDay;

	@Override
	void decodeBody(ByteReader buf) {
		name = buf.readString(0);
		rank = buf.readByte(0);
		joinDay = buf.readUnsignedShort(0);
	}

	@Override
	void encode(ByteReader buf, byte flag) {
		decodeBody(buf);
	}

	@Override
	void readState(ByteReader buf) {
		decodeBody(buf);
	}

	@Override
	void apply(ClanData data, int flag) {
		data.addMember(name, rank, joinDay);
	}

	@Override
	void process(ClanData data) {
		apply(data, 0);
	}

	@Override
	void handle(ClanData data) {
		apply(data, 0);
	}
}

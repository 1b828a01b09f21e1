package unnamed;

/**
 * The header of a record: where it starts, stored multiplied (read it as offset * 1128020439).
 */
class Header {
	int offset;
}

package unnamed;

/**
 * The header of a record: where it starts and its code, stored multiplied (read them as
 * offset * 1128020439 and code * 9038981).
 */
class Header {
	int offset;
	int code;
}

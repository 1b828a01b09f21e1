package unnamed;

/**
 * Text constants. Their original text is not part of this source; each holds a plain stand-in made
 * from its own name.
 */
class PrefixTable {
	/** The name of a world entity whose definition gives none. */
	static final String DEFAULT_NAME = "default_name";
	/** An action text that means the slot holds no action. */
	static final String NULL_MARK = "null_mark";
	static final String NULL_MARK_ALT = "null_mark_alt";
	/** Chat prefixes that MessageEncoder cuts from a line into its type id (0 to 12). */
	static final String PREFIX_TYPE_0 = "type0:";
	static final String PREFIX_TYPE_1 = "type1:";
	static final String PREFIX_TYPE_2 = "type2:";
	static final String PREFIX_TYPE_3 = "type3:";
	static final String PREFIX_TYPE_4 = "type4:";
	static final String PREFIX_TYPE_5 = "type5:";
	static final String PREFIX_TYPE_6 = "type6:";
	static final String PREFIX_TYPE_7 = "type7:";
	static final String PREFIX_TYPE_8 = "type8:";
	static final String PREFIX_TYPE_9 = "type9:";
	static final String PREFIX_TYPE_10 = "type10:";
	static final String PREFIX_TYPE_11 = "type11:";
	static final String PREFIX_TYPE_12 = "type12:";
	/** Followed by one to eight digits 0-9 or a-z and a colon, which the line carries as its type. */
	static final String PREFIX_HEX = "hex";
	/** Chat prefixes that MessageEncoder cuts from a line into its mode id (1 to 5). */
	static final String PREFIX_MODE_1 = "mode1:";
	static final String PREFIX_MODE_2 = "mode2:";
	static final String PREFIX_MODE_3 = "mode3:";
	static final String PREFIX_MODE_4 = "mode4:";
	static final String PREFIX_MODE_5 = "mode5:";
	/** The menu options of InteractionHelper's point and direction entries. */
	static final String pointPrefix = "point_prefix";
	static final String directionPrefix = "direction_prefix";
}

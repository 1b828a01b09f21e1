package unnamed;

/**
 * The direction in which KeyTable.compareText breaks a tie between texts that differ only in
 * accents.
 */
enum CollationMode {
	FROM_START, FROM_END
}

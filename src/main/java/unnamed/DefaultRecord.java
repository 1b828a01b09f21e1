package unnamed;

/**
 * The records a curve's header can name by id, in id order.
 */
enum DefaultRecord {
	DEFAULT
}

package unnamed;

/**
 * Another name of ArrayUtils.select, used by the world entities.
 */
class Enums {
	static Object lookup(Object[] values, int id, int flag) {
		return ArrayUtils.select(values, id, flag);
	}
}

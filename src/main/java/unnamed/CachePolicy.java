package unnamed;

/**
 * How a bounded TimedCache picks the entry to evict: evictionType 0 evicts the entry touched the
 * fewest times, 1 the one accessed longest ago. evictionType is read as evictionType * -1298201199.
 */
public class CachePolicy {
	static final CachePolicy FEWEST_TOUCHES = new CachePolicy(0);
	static final CachePolicy OLDEST_ACCESS = new CachePolicy(1);

	int evictionType;

	CachePolicy(int evictionType) {
		this.evictionType = evictionType * 1502894961;
	}
}

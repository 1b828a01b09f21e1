package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The collections of the world that offer menu actions, and the kind of action each offers, by
 * collection id.
 */
class InteractiveObjects {
	final List<ObjectCollection> collections = new ArrayList<>();
	final Map<Integer, InteractionType> types = new HashMap<>();

	int count(int flag) {
		return collections.size();
	}

	Iterator iterator() {
		return collections.iterator();
	}

	InteractionType typeOf(int id, int flag) {
		return types.get(id);
	}
}

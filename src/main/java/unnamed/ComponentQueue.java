package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the child components to run again (the first count of ids; read as
 * count * -1912688021), and the components queued so far.
 */
class ComponentQueue {
	int count;
	int[] ids = new int[64];
	final List<ChildComponent> queued = new ArrayList<>();

	void add(ChildComponent component, int flag) {
		queued.add(component);
	}
}

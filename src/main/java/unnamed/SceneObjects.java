package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The objects shown in interface components, by component id and slot.
 */
class SceneObjects {
	final Map<Long, SceneObject> byKey = new HashMap<>();

	SceneObject lookup(int componentId, int slot, int flag) {
		return byKey.get((long) componentId << 32 | slot & 0xffffffffL);
	}
}

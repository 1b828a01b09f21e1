package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * What SceneTiles.canUseMenuOption decides by: the option rules of each target index and the
 * registry of the targets.
 */
class OptionContext {
	final Map<Integer, OptionRules> rules = new HashMap<>();
	final ItemRegistry registry = new ItemRegistry();

	/**
	 * The rules of the target, or null if it has none.
	 */
	OptionRules getRules(int index, byte flag) {
		return rules.get(index);
	}

	ItemRegistry getRegistry(int flag) {
		return registry;
	}
}

package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The scripts loaded, by file name.
 */
class ScriptTable {
	final Map entries = new HashMap();
}

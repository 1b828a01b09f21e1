package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu entry: its option and target texts, the opcode that says what choosing it does, its four
 * arguments, and the id of what it acts on. entries holds the menu built so far.
 */
class ActionQueue {
	static final List<ActionQueue> entries = new ArrayList<>();

	final String option;
	final String target;
	final int opcode;
	final int[] arguments;
	final boolean extra;
	final int id;

	ActionQueue(String option, String target, int opcode, int[] arguments, boolean extra, int id) {
		this.option = option;
		this.target = target;
		this.opcode = opcode;
		this.arguments = arguments;
		this.extra = extra;
		this.id = id;
	}

	static void push(String option, String target, int opcode, int arg0, int arg1, int arg2, int arg3, boolean extra, int id, int flag) {
		entries.add(new ActionQueue(option, target, opcode, new int[]{arg0, arg1, arg2, arg3}, extra, id));
	}
}

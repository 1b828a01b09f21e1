package unnamed;

import java.util.ArrayDeque;

/**
 * What the session queued to run: the tasks TaskQueue.submit hands on.
 */
class SessionState {
	final ArrayDeque<TaskState> tasks = new ArrayDeque<>();

	void reset(int flag) {
		tasks.clear();
	}
}

package unnamed;

class TaskQueue {
	/**
	 * Queues the task in the session.
	 */
	static void submit(TaskState task, int flag) {
		client.sessionState.tasks.add(task);
	}
}

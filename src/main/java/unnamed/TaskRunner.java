package unnamed;

/**
 * Work run again and again by the program's timer; state is stored multiplied by -1516792693.
 */
abstract class TaskRunner implements Runnable {
	int state;
}

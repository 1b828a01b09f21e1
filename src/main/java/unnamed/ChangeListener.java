package unnamed;

/**
 * Told when a TextEditor's text or selection changed.
 */
interface ChangeListener {
	void onChange(int flag);
}

package unnamed;

/**
 * Whether a report failed, and its message.
 */
class ReportState {
	boolean hasError;
	String errorMessage;

	void fail(String message) {
		LinkedNodeList.setErrorMessage(this, message);
	}
}

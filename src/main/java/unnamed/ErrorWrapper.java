package unnamed;

/**
 * Wraps a runtime failure on its way out of a method: the result carries the method's tag as its
 * message and the failure as its cause, so the chain of causes retraces the calls.
 */
public class ErrorWrapper {
	public static RuntimeException wrap(RuntimeException e, String tag) {
		FormattedException wrapped = new FormattedException("%s", new Object[]{tag});
		wrapped.initCause(e);
		return wrapped;
	}
}

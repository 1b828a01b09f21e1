package unnamed;

/**
 * Another name of ErrorWrapper, used by the preferences.
 */
public class ErrorReporter extends ErrorWrapper {
}

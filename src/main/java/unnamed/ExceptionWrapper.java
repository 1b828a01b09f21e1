package unnamed;

/**
 * Another name of ErrorWrapper, used by the matrices and the name lists.
 */
public class ExceptionWrapper extends ErrorWrapper {
}

package unnamed;

/**
 * Another name of ErrorWrapper, used by the matrices and the name lists. nameMode is the mode of
 * the names the client's name list holds, which findByName reads names with.
 */
public class ExceptionWrapper extends ErrorWrapper {
	static ToolbarMode nameMode = new ToolbarMode();
}

package unnamed;

/**
 * Another name of ErrorWrapper, used by the matrices and the name lists. id is the mode of the
 * names the client's name list holds, which findByName reads names with.
 */
public class ExceptionWrapper extends ErrorWrapper {
	static ToolbarMode id = new ToolbarMode();
}

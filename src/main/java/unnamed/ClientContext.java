package unnamed;

/**
 * A text and a value describing what the client is doing; contextValue is stored multiplied
 * (read it as contextValue * -511716645).
 */
class ClientContext {
	static String contextText;
	static int contextValue;
}

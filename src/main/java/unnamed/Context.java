package unnamed;

/**
 * The context a launcher hands the client.
 */
class Context {
}

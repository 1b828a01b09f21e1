package unnamed;

/**
 * The running client, through which events reach the host.
 */
class ClientHolder {
	static client instance;
}

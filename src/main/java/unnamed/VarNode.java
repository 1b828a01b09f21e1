package unnamed;

/**
 * An int array kept in KIND under its key. stackPtr is the script's object stack pointer, read as
 * stackPtr * 502205979.
 */
class VarNode extends LinkedElement {
	static NodeTable KIND = new NodeTable(64);
	static int stackPtr;

	int[] values;
}

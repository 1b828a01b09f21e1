package unnamed;

/**
 * The script's value stacks: objects (its pointer is VarNode.stackPtr) and ints, whose pointer is
 * read as intStackPtr * -1312719213. A pointer counts the values on its stack.
 */
class Locals {
	static Object[] objStack = new Object[1000];
	static int[] intStack = new int[1000];
	static int intStackPtr;
}

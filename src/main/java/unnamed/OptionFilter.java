package unnamed;

/**
 * A filter of four parts.
 */
class OptionFilter {
	float partA;
	float partB;
	float partC;
	float partD;

	int hashValue() {
		return UpdateTask.hashOf(this);
	}
}

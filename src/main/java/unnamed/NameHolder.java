package unnamed;

/**
 * Something that holds a name list entry; release is NamedItem.nullCheck on this instance.
 */
class NameHolder {
	void release() {
		NamedItem.nullCheck(this);
	}
}

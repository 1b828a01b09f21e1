package unnamed;

/**
 * The type of the file references SeekableFile keeps.
 */
class ReferencePool {
}

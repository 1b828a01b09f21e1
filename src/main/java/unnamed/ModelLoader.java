package unnamed;

/**
 * Another name of PixelGridLoader.load, used for the images of world entities.
 */
class ModelLoader {
	static PixelGrid load(Archive archive, int group, int file, byte flag) {
		return PixelGridLoader.load(archive, group, file, flag);
	}
}

package unnamed;

/**
 * The camera's turn about the vertical (yaw, 0 looking toward greater z, 512 toward greater x),
 * 2048 units a turn; read as yaw * -1003238733. Its tilt down from level is TextEditor.cameraPitch,
 * read as cameraPitch * -1062572077.
 */
class CameraAngles {
	static int yaw;
}

package unnamed;

/**
 * The camera's turn about the vertical (yaw, 0 looking toward greater z, 512 toward greater x) and
 * its tilt down from level (pitch), 2048 units a turn; read as yaw * -1003238733 and
 * pitch * -1062572077.
 */
class CameraAngles {
	static int yaw;
	static int pitch;
}

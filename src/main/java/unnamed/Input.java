package unnamed;

/**
 * The camera's turn and tilt, which the player's input steers; reset levels them.
 */
class Input {
	static void reset(byte flag) {
		CameraAngles.yaw = 0;
		TextEditor.cameraPitch = 0;
	}
}

package unnamed;

/**
 * The camera's field of view; read as fieldOfView * 1065097567.
 */
class CameraSettings {
	static int fieldOfView;
}

package unnamed;

/**
 * Facts about the running Java.
 */
class SystemInfo {
	static String javaVendor = System.getProperty("java.vendor", "");
}

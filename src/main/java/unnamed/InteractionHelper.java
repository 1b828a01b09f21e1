/*
 * Static float and fixed-point helpers sit beside one routine that turns the client's interactive
 * objects into queued menu actions. processMenuActions orders object ids by depth, keeps one id
 * per interaction type, then pushes a point action at the given coordinates or a direction action
 * built from the camera's unprojected screen centre. The constructor always throws, so the class
 * is used only through its static methods.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public class InteractionHelper {
	static final int CAPACITY = 512;
	
	/**
	 * Computes 1.0100503 + 150.75377 / (1.0100503 * (a - 75)); a = 225 gives 1.0100503 + 150.75377
	 * / 151.50754 ≈ 2.005, and a = 75 divides by zero, which in float math yields infinity rather
	 * than an exception.
	 */
	static final float computeCurve(float a) {
		final float gamma = 1.0100503F;
		final float x1 = 75F;
		final float a0 = 1.0100503F;
		final float a1 = 150.75377F;
		return a0 + a1 / (gamma * (a - x1));
	}
	
	static final int fixedCross(int ax, int ay, int bx, int by) {
		// The products wrap as ints, then the arithmetic shift divides by 65536 rounding toward
		// negative infinity; ay = 2, bx = 65536, by = 0 gives 131072 >> 16 = 2.
		return (ay * bx - by * ax) >> 16;
	}
	
	static final float crossDiff(float a, float b, float c, float d) {
		return b * c - a * d;
	}
	
	static final float dotSum(float a, float b, float c, float d) {
		return d * a + b * c;
	}
	
	static final float crossDiffAlt(float a, float b, float c, float d) {
		return b * c - a * d;
	}
	
	InteractionHelper() throws Throwable {
		throw new Error();
	}
	
	static final void processMenuActions(int x, int y, int flag) {
		try {
			// Both arrays are sized from the same count and filled in step, so ids[i] and
			// depths[i] describe one object.
			int[] ids = new int[client.interactiveObjects.count(-652052192)];
			float[] depths = new float[client.interactiveObjects.count(-652052192)];
			int i = 0;
			for (Iterator iterator = client.interactiveObjects.iterator();
			     iterator.hasNext(); i++) {
				// This flag value ends the method early throughout; an exception thrown here is
				// rewrapped by the catch below.
				if (flag == 1909601165) {
					throw new IllegalStateException();
				}
				ObjectCollection entry = (ObjectCollection) iterator.next();
				ids[i] = 1556374901 * entry.id;
				depths[i] = (entry.transform.depth);
			}
			ArraySort.sortByKey(depths, ids, (byte) 3);
			HashMap keptIds = new HashMap();
			// Map each interaction type to the qualifying id found last in the sorted order.
			int index = ids.length - 1;
			while (index >= 0) {
				if (flag == 1909601165) {
					throw new IllegalStateException();
				}
				// An entry can be recorded for its type only if its depth is positive or its id is
				// -1.
				if ((depths[index] > 0.0F) || (-1 == ids[index])) {
					if (flag == 1909601165) {
						throw new IllegalStateException();
					}
					InteractionType entryType = (client.interactiveObjects.typeOf(ids[index], 931961465));
					if (!keptIds.containsKey(entryType)) {
						if (flag == 1909601165) {
							throw new IllegalStateException();
						}
						keptIds.put(entryType, ids[index]);
					}
				}
				index--;
			}
			for (i = 0; i < ids.length; i++) {
				if (flag == 1909601165) {
					throw new IllegalStateException();
				}
				int id = ids[i];
				InteractionType type = (client.interactiveObjects.typeOf(id, 1610798832));
				Integer keptId = ((Integer) keptIds.get(type));
				// A type with no qualifying entry has no kept id, so its objects queue nothing.
				if ((null != keptId)) {
					if (flag == 1909601165) {
						throw new IllegalStateException();
					}
					// Only the kept id for a type reaches the action pushes; every other id of
					// that type is skipped.
					if (!keptId.equals(id)) {
						if (flag == 1909601165) {
							return;
						}
						continue;
					}
					if (InteractionType.POINT == type) {
						if (flag == 1909601165) {
							throw new IllegalStateException();
						}
						ActionQueue.push(PrefixTable.pointPrefix, "", 23, 0, x, y, 0, false, id, -1372869239);
					} else if (InteractionType.DIRECTION == type) {
						int halfWidth = ((-1809767725 * client.viewWidth) / 2);
						int halfHeight = ((-1930198835 * client.viewHeight) / 2);
						int zoom = ((266199759 * client.viewportZoom));
						Vector3 target = ScreenProjection.unproject(SceneManager.active.camera, 871036229 * client.originY, -1003238733 * CameraAngles.yaw, (-1062572077 * TextEditor.cameraPitch), (1065097567 * CameraSettings.fieldOfView), halfWidth, halfHeight, zoom, (byte) 54);
						// Unprojection can return null, and then no direction action is queued for
						// this id.
						if (target != null) {
							if (flag == 1909601165) {
								throw new IllegalStateException();
							}
							Vector3 origin = Vectors.obtain((-43096211 * client.mapX), (871036229 * client.originY), (2125579783 * client.mapY), 1499865127);
							Vector3 vector = Vectors.copy(target, 1149027558);
							vector.subtract(origin, -1087926684);
							Vector3 offset = vector;
							vector = (Vectors.copy(Vector3.UP, 1149027558));
							vector.cross(offset, (byte) -25);
							Vector3 cross = vector;
							// The atan2 inputs are the cross product UP × offset projected on
							// RIGHT and the offset's UP component; the resulting radians are
							// converted and then mapped to a quadrant.
							float angle = AngleConverter.fromRadians((((float) Math.atan2(Vectors.dot(cross, Vector3.RIGHT, 32995748), Vectors.dot(Vector3.UP, offset, 1216088205)))), (byte) -83);
							int direction = (ClientPreferences.getQuadrant(angle, (byte) 87));
							ActionQueue.push(PrefixTable.directionPrefix, "", 60, direction, 0, 0, 0, false, id, -546625512);
							// Each vector obtained or copied above is released once the direction
							// action has been pushed.
							origin.release(-1238976604);
							offset.release(-1852655910);
							cross.release(-2137658230);
							target.release(-1478968710);
						}
					}
				}
			}
		} catch (RuntimeException e) {
			// Any runtime exception, including those thrown for the flag value, leaves wrapped
			// with this method's label.
			throw (ErrorWrapper.wrap(e, ("jq.lu(" + ')')));
		}
	}
	
	static final float crossDiffB(float a, float b, float c, float d) {
		// Same formula as crossDiff and crossDiffAlt.
		return b * c - a * d;
	}
	
	static final float crossDiffC(float a, float b, float c, float d) {
		return b * c - a * d;
	}
	
	static final int fixedCrossB(int ax, int ay, int bx, int by) {
		// Same shifted cross product as fixedCross, with the same wraparound on large inputs.
		return (ay * bx - by * ax) >> 16;
	}
	
	static final float curveScaleB(float a) {
		final float gamma = 1.0100503F;
		final float x1 = 75F;
		final float a0 = 1.0100503F;
		final float a1 = 150.75377F;
		// Same curve as computeCurve, including the infinite result at a = 75.
		return a0 + a1 / (gamma * (a - x1));
	}
	
}

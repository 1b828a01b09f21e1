/*
 * Tests Matrix4 and ModelCache: raw 4 by 4 and affine records read from a stream, the quaternion
 * transform setters, the matrix pool, joint frames chained through a parent with merged slot
 * buffers, and Actor turning toward a target in the root view and in a sub view carried by a world
 * entity. cache writes the key 7 and each record followed by three zero floats, then builds a
 * ModelCache over that many matrices; moved gives a matrix that only translates.
 */
package unnamed;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.function.Consumer;
import org.junit.Test;

public class MatricesTest {
	/** A stream of the key 7 and one record per matrix: its floats and the three dropped. */
	static ModelCache cache(boolean extended, float[]... records) {
		// 400 bytes holds the key and the records these tests pass, two raw records of 19 floats
		// at most; any bytes left over stay zero.
		ByteBuffer bytes = ByteBuffer.allocate(400).putInt(7);
		for (float[] record : records) {
			for (float f : record) {
				bytes.putFloat(f);
			}
			bytes.putFloat(0).putFloat(0).putFloat(0);
		}
		return new ModelCache(records.length, new ByteReader(bytes.array()), extended);
	}

	static float[] moved(float x, float y, float z) {
		return new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, x, y, z, 1};
	}

	@Test
	public void decodesRawAndAffineMatricesAndTheirRows() {
		ModelCache raw = cache(false, moved(5, 6, 7));
		assertEquals(7, raw.cacheKey * -1583378711);
		assertArrayEquals(new float[]{5, 6, 7}, raw.getPositions(0), 0);
		assertArrayEquals(new float[]{1, 1, 1}, raw.getScales(0), 0);
		// getCachedModel holds the inverse, so a move by 5 along x shows as -5.
		assertEquals(-5, raw.getCachedModel(0).m12, 1e-5);

		// An extended record is three angles in degrees and a translation: {0, 0, 90, 1, 2, 3}
		// must equal a quarter turn about z, the quaternion with w and z both √0.5, moved by (1,
		// 2, 3).
		Matrix4 affine = cache(true, new float[]{0, 0, 90, 1, 2, 3}).getModelRaw(0);
		Transform quarter = new Transform();
		quarter.rotation.w = quarter.rotation.z = (float) Math.sqrt(0.5);
		quarter.translation = new Vector3(1, 2, 3);
		Matrix4 expected = new Matrix4();
		expected.setTransform(quarter, (byte) 0);
		float[] a = new float[16], e = new float[16];
		affine.writeTo(a);
		expected.writeTo(e);
		assertArrayEquals(e, a, 1e-5F);
		assertEquals(1, affine.m1, 1e-6);

		// The quaternion copies of setTransform all clear the w row a reused matrix left set.
		Matrix4 used = new Matrix4();
		for (Consumer<Matrix4> copy : List.<Consumer<Matrix4>>of(m -> m.setTransformFast(quarter), m -> m.setTransformRaw(quarter),
				m -> m.applyTransform(quarter), m -> m.loadTransform(quarter))) {
			used.m3 = used.m7 = 9;
			copy.accept(used);
			assertEquals(expected, used);
		}
	}

	@Test
	public void acquireTakesTheLastReleasedMatrixReset() {
		// Sixteen obtain calls come first; acquire then returns the recycled matrices last in,
		// first out, each reset to a new matrix's values.
		for (int i = 0; i < 16; i++) {
			Matrix4.obtain();
		}
		Matrix4 first = new Matrix4(), second = new Matrix4();
		second.m12 = 4;
		first.recycle();
		second.recycle();
		assertSame(second, Matrix4.acquire());
		assertEquals(new Matrix4(), second);
		assertSame(first, Matrix4.acquire());
	}

	@Test
	public void jointsChainTheirParentsAndPoses() {
		ModelCache parent = cache(false, moved(1, 0, 0));
		ModelCache child = cache(false, moved(0, 2, 0));
		child.parentModel = parent;
		child.sceneIndex = 1;
		// The child's frame combines its own move (0, 2, 0) with its parent's (1, 0, 0).
		Matrix4 frame = child.getFrameModel(0);
		assertEquals(1, frame.m12, 0);
		assertEquals(2, frame.m13, 0);
		ModelDefinition.EMPTY.appendToSlot(parent.getModelRaw(0), 0);
		ModelDefinition.EMPTY.appendToSlot(new Matrix4(child.getModelRaw(0)), 1);
		// The slot's buffer is edited after appending, and getMergedModel picks up that edit,
		// giving a move of (0, 0, 4).
		ModelDefinition.EMPTY.slots[1].mergedBuffer.m14 = 4;
		Matrix4 merged = child.getMergedModel(0, (byte) 1);
		assertArrayEquals(new float[]{0, 0, 4}, new float[]{merged.m12, merged.m13, merged.m14}, 1e-6F);

		// cacheModelCopy computes and keeps the inverse of the frame model, like getCachedModel.
		ModelCache pair = cache(false, moved(1, 0, 0), moved(0, 3, 0));
		// Model 1 moves by 3 along y, so its inverse has -3 there, and later calls return that
		// same cached matrix.
		assertEquals(-3, pair.cacheModelCopy(1).m13, 0);
		assertSame(pair.getCachedModel(1), pair.cacheModelCopy(1));
		// Clearing a model drops the derived cache; the other models' frames are rebuilt.
		pair.clearModel(0);
		assertEquals(3, pair.getFrameModel(1).m13, 0);
	}

	@Test
	public void actorTurnsTowardItsTargetAcrossViews() {
		Actor actor = new Actor(), npc = new Actor();
		// The target is npc 5 in the root view, 10 along y, which gives target orientation 1024;
		// one update turns the actor 32 toward it and plays turnRightAnimation, 7.
		actor.interactingIndex = 5 * 1996346275;
		actor.turnRightAnimation = 7 * -1110099011;
		npc.y = 10 * -1695982841;
		client.rootView.npcs.insert(npc, 5);
		Matrix4.updateOrientation(client.rootView, actor, 0, 0);
		assertEquals(1024, actor.targetOrientation * -1312455809);
		assertEquals(32, actor.orientation * -1517311265);
		assertEquals(7, actor.currentAnimation((byte) 0));

		WorldView sub = new WorldView(3);
		client.rootView.subViews.add(sub);
		sub.players.insert(npc, 2);
		WorldEntity ship = new WorldEntity();
		// The sub view 3 is carried by a ship at worldX -10 facing 512, and the target is resolved
		// through it, giving 256.
		ship.worldX = -10;
		ship.facing = 512;
		SceneState.current.worldEntities.put(3, ship);
		actor.interactingIndex = 65538 * 1996346275;
		npc.x = 10 * -1960393713;
		npc.y = 0;
		actor.turnLeftAnimation = 6199799;
		actor.orientation = 512 * -663842529;
		Matrix4.updateOrientation(client.rootView, actor, 0, 0);
		assertEquals(256, actor.targetOrientation * -1312455809);
		assertEquals("a later left turn plays its animation", 9, actor.currentAnimation((byte) 0));
		client.clearSession();
	}
}

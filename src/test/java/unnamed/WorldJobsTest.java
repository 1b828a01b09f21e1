/*
 * Tests client jobs that work on shared static state: building menu actions from interactive
 * views, sending location action packets, sampling terrain height, depth sorting of scene entries
 * and overlays, resetting everything on logout, the key code table and a few small lookups. Most
 * tests write static fields on client and other classes. menuKeepsTheDeepestViewOfEachType clears
 * the session when it ends, and logoutResetsEachPart fills each part of the state before checking
 * that resetClientState empties it.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class WorldJobsTest {
	/**
	 * Adds a view with the given id and depth to the client's interactive objects and maps the id
	 * to its interaction type.
	 */
	static void view(int id, float depth, InteractionType type) {
		ObjectCollection view = new ObjectCollection();
		view.id = id * -497843491;
		view.transform.depth = depth;
		client.interactiveObjects.collections.add(view);
		client.interactiveObjects.types.put(id, type);
	}

	@Test
	public void menuKeepsTheDeepestViewOfEachType() {
		// Two views per type: for POINT the deeper one is id 1, since 5 is greater than 3, and for
		// DIRECTION it is id 4, since 2 is greater than -1; only those two become entries.
		view(1, 5, InteractionType.POINT);
		view(2, 3, InteractionType.POINT);
		view(3, -1, InteractionType.DIRECTION);
		view(4, 2, InteractionType.DIRECTION);
		client.originY = 100 * 477844877;
		TextEditor.cameraPitch = 256 * 1724170331;
		ActionQueue.entries.clear();
		InteractionHelper.processMenuActions(30, 40, 0);
		ActionQueue direction = ActionQueue.entries.get(0), point = ActionQueue.entries.get(1);
		assertEquals(2, ActionQueue.entries.size());
		// The DIRECTION entry comes first, with opcode 60 and first argument 2; the POINT entry
		// has opcode 23 and carries the 30 and 40 passed to processMenuActions.
		assertEquals(Arrays.asList(60, 4, 2), Arrays.asList(direction.opcode, direction.id, direction.arguments[0]));
		assertEquals(Arrays.asList(23, 1, 30, 40), Arrays.asList(point.opcode, point.id, point.arguments[1], point.arguments[2]));
		// Run last because the views and queue entries stay in static fields.
		client.clearSession();
	}

	@Test
	public void locActionsSendTheirPacketsWhenAllowed() {
		List<byte[]> sent = new ArrayList<>();
		// The stub records each packet's bytes from index 1 up to the write position, so the
		// leading byte is not compared.
		client.connection = new Connection("t") {
			@Override
			void send(PacketBuffer packet, byte flag) {
				sent.add(Arrays.copyOfRange(packet.data.array, 1, packet.data.getPosition()));
			}
		};
		SceneObject loc = new SceneObject();
		loc.actionMask = 2;
		loc.actionArgs = new Object[]{"x"};
		// The key holds the first id in the high 32 bits and the second in the low bits, matching
		// the 9 and 4 passed to sendLocAction.
		Scene.objects.byKey.put(9L << 32 | 4, loc);
		// The four calls, with one change of accessLevel between them, give two packets and two
		// queued tasks; the second packet ends with an extra 0, -126 pair.
		ModelCache.sendLocAction(2, 9, 4, 77, "Use", (byte) 0);
		ModelCache.sendLocAction(0x30002, 9, 4, 77, "Use", (byte) 0);
		ModelCache.sendLocAction(1, 9, 4, 77, "Use", (byte) 0);
		loc.accessLevel = -1790739029;
		ModelCache.sendLocAction(2, 9, 4, 77, "Use", (byte) 0);
		assertArrayEquals(new byte[]{0, 0, 9, 0, 4, 0, 77, 0, 0, -126}, sent.get(0));
		assertArrayEquals(new byte[]{0, 0, 9, 0, 4, 0, 77, 0, 0, -126, 0, -126}, sent.get(1));
		assertEquals(Arrays.asList(2, 4), Arrays.asList(sent.size(), client.sessionState.tasks.size()));
		assertEquals(2, client.sessionState.tasks.peek().actionIndex * 219341689);
	}

	@Test
	public void heightIsClampedNoise() {
		// For every seventh x below 3000, sampleHeight must equal three noise octaves weighted 1,
		// 1/2 and 1/4 by shifts, scaled by 0.3, offset by 35 and clamped to 10..60.
		for (int x = 0; x < 3000; x += 7) {
			int raw = 35 + (int) ((Scene.noise(x + 45365, x + 91923, 4, 0) - 128 + (Scene.noise(x + 10294, x + 37821, 2, 0) - 128 >> 1) + (Scene.noise(x, x, 1, 0) - 128 >> 2)) * 0.3);
			assertEquals(Math.max(10, Math.min(60, raw)), ModelCache.sampleHeight(x, x, 0));
		}
	}

	@Test
	public void sortsByDepthRaisedLastAndOverlaysByTick() {
		// Entries sort farthest first by z, and a RAISED entry goes after the rest even at the
		// same z as far.
		ObjectDistanceComparator.projector = new Projector();
		SortEntry near = new SortEntry(), far = new SortEntry(), raised = new SortEntry();
		near.z = 10 * 1833189015;
		far.z = raised.z = 20 * 1833189015;
		raised.kind = LocationKind.RAISED;
		List<SortEntry> entries = new ArrayList<>(Arrays.asList(raised, near, far));
		entries.sort(new ObjectDistanceComparator());
		assertEquals(Arrays.asList(far, near, raised), entries);
		// Overlays sort by lastTick ascending, so early, whose tick was never set, comes before
		// late with tick 9.
		OverlayState late = new OverlayState(), early = new OverlayState();
		late.lastTick = 9;
		List<OverlayState> overlays = new ArrayList<>(Arrays.asList(late, early));
		overlays.sort(new ContextComparator(new SortContext(1, 1, 1)));
		assertEquals(Arrays.asList(early, late), overlays);
	}

	@Test
	public void logoutResetsEachPart() {
		// Each line below puts something into one piece of state, so the checks after
		// resetClientState show that each piece was cleared.
		client.connection = new Connection("t");
		ClientHolder.instance = new client();
		ClientHolder.instance.callbacks = new net.runelite.api.hooks.Callbacks();
		GlobalSettings.preferences = ClientPreferences.loadSettings();
		WorldEntity.modelCache = new LruCache(4);
		WorldEntity.modelCache.put("m", 1);
		client.sessionState.tasks.add(new TaskState());
		SceneState.current.worldEntities.put(1, new WorldEntity());
		client.interfaceState.queues[0][1][2] = new NodeQueue();
		ActionQueue.push("o", "", 1, 0, 0, 0, 0, false, 1, 0);
		CameraAngles.yaw = 5;
		Output.messages.lines.add("hi");
		client.sessionActive = true;
		client.loginStep = 3;
		client.rootView.npcs.insert(new Actor(), 1);
		ModelCache.resetClientState(0);
		assertNull(WorldEntity.modelCache.get(1));
		assertTrue(client.sessionState.tasks.isEmpty() && SceneState.current.worldEntities.isEmpty() && ActionQueue.entries.isEmpty() && Output.messages.lines.isEmpty());
		assertNull(client.interfaceState.queues[0][1][2]);
		assertNull(client.rootView.npcs.get(1));
		assertEquals(Arrays.asList(0, false, 0, 10), Arrays.asList(CameraAngles.yaw, client.sessionActive, client.loginStep, GameState.state));
	}

	@Test
	public void keyMapFollowsTheVendor() {
		SystemInfo.javaVendor = "Microsoft Corp";
		// With this vendor string initKeyMap maps key 186 to 57; with another vendor, 520 maps to
		// 59.
		ModelCache.initKeyMap(758548911);
		assertEquals(57, Tables.keyCodes[186]);
		SystemInfo.javaVendor = "other";
		ModelCache.initKeyMap(0);
		assertEquals(59, Tables.keyCodes[520]);
	}

	@Test
	public void smallStrays() {
		ObjectCollection collection = new ObjectCollection();
		ChildComponent child = new ChildComponent();
		collection.children = new ChildComponent[]{null, child};
		client.collections.byId.put(4, collection);
		// refreshInterfaces(4) queues the non-null child of collection 4 and removes that
		// collection from client.collections.
		client.componentQueue.ids[0] = 1;
		client.componentQueue.count = -2061145533;
		StateKind.refreshInterfaces(4, (byte) 0);
		assertEquals(Arrays.asList(child), client.componentQueue.queued);
		assertNull(client.collections.get(4, (byte) 0));
		assertSame(StateKind.LAST, StateKind.fromHash(2));

		QueryEngine engine = new QueryEngine();
		// The query writes four steps into xs and ys, giving the points (0,1), (1,1), (2,1) and
		// (2,0) in that order.
		engine.layers = new int[][][]{{{0, 0}, {1, 0}, {0, 0}}};
		QueryStrategy to = new QueryStrategy();
		to.targetX = 2;
		int[] xs = new int[4], ys = new int[4];
		assertEquals(4, GridPosition.dispatchQuery(engine, 0, 0, 1, to, null, false, xs, ys));
		assertArrayEquals(new int[]{0, 1, 2, 2, 1, 1, 1, 0}, new int[]{xs[0], xs[1], xs[2], xs[3], ys[0], ys[1], ys[2], ys[3]});

		ItemDef item = new ItemDef();
		item.collection = collection;
		((ItemSet) collection.items).items.add(item);
		// The adapter reaches the collection through its single item: index 0 gives it, index 1
		// gives null, and the iterator's first element is it.
		ObjectSetAdapter adapter = new ObjectSetAdapter(collection);
		assertSame(collection, adapter.byIndex(0));
		assertNull(adapter.byIndex(1));
		assertSame(collection, adapter.iterator().next());
	}
}

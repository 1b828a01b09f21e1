package unnamed;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.io.File;
import javax.swing.JFrame;
import javax.swing.Timer;
import net.runelite.api.clan.ClanRank;
import net.runelite.api.hooks.Callbacks;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The game client and its start. main loads the preferences (saved again on exit), opens the
 * cache and the window, then runs one cycle every 20 ms on the event thread: the cycle counts
 * itself, saves the preferences if they changed, hands on the server's messages (and resets to logged out when the server
 * closes), turns the actors of the root view, moves the textures on, fits the viewport to the
 * canvas and draws a frame with the chat field, which the canvas feeds its keys and mouse.
 * The encoded statics are stored multiplied; the comments give the factor to read them with.
 */
public final class client extends CanvasContainer {
	/** Cycles run so far; read as cycle * -1702602613. */
	static int cycle;
	/** The canvas size the viewport was last fitted to; read as viewportWidth * -1455555169 and viewportHeight * 1005783733. */
	static int viewportWidth;
	static int viewportHeight;
	/** The viewport's zoom; read as viewportZoom * 266199759. */
	static int viewportZoom;
	/** The rectangle KeyTable.setSharedArea fills and hands out. */
	static Area sharedArea = new Area();
	/** Whether a frame is being drawn; TextSpan.changeTileObject clears it while it changes a tile. */
	static boolean drawing;

	static final int BACKGROUND = 0x000000;
	static final int CHAT_LENGTH = 200;
	static final int BORDER = 0x5a5245;

	/** The textures of the cache, by id, with their pixels loaded. */
	static TextureDefinition[] textures = new TextureDefinition[0];

	/** The connection to the game server (host, port and key from settings), opened at start. */
	static Connection connection = new Connection(System.getProperty("client.key", "unnamed"));
	/** EntryRegistry copies changeCounter to pendingChanges on each add, marking a redraw due. */
	static int changeCounter;
	static int pendingChanges;

	/**
	 * The server's messages that fill the name list (40: name records to the end) and the clan (41:
	 * member records to the end); the README gives their layout.
	 */
	static final int NAMES_MESSAGE = 40;
	static final int CLAN_MESSAGE = 41;
	/** The name list, filled by NAMES_MESSAGE: records as SceneTiles reads them. */
	static SceneTiles names = new SceneTiles(ExceptionWrapper.nameMode);
	/** The clan, filled by CLAN_MESSAGE: member records, each read and applied by a ClanMemberJoin. */
	static ClanData clan = new ClanData();

	static {
		Connection.decoders.put(NAMES_MESSAGE, reader -> names.readLocationsChecked(reader, reader.array.length, -2000000000));
		Connection.decoders.put(CLAN_MESSAGE, reader -> {
			while (reader.getPosition() < reader.array.length) {
				ProtocolHandler join = new ClanMemberJoin();
				join.decodeBody(reader);
				join.apply(clan, 0);
				System.out.println("clan member " + new ClanMemberEntry(clan, clan.getMemberNames().length - 1));
			}
		});
	}

	/** The menu option rules and targets; localIndex is the local target's index, read as localIndex * -1898935733. */
	static OptionContext optionContext = new OptionContext();
	static int localIndex;

	/** The camera's turn; read as cameraYaw * 448267915. */
	static int cameraYaw;
	/** The map position the minimap centres on and the camera stands over; read as mapX * -43096211 and mapY * 2125579783. */
	static int mapX;
	static int mapY;
	/** The minimap's zoom, 128 for one pixel a map unit. */
	static int mapZoom = 128;
	/** Whether the minimap shows the world's tiles instead of the map image. */
	static boolean hideMinimap;
	static int viewState;
	static int viewStateDefault;
	static PixelGrid minimapImage;
	static PixelGrid minimapBuffer;
	static final Logger logger = LoggerFactory.getLogger(client.class);

	/** The root view of the world, whose actors turn each cycle. */
	static WorldView rootView = new WorldView(-1);
	/** The collections that offer menu actions. */
	static InteractiveObjects interactiveObjects = new InteractiveObjects();
	/** The 3D view's size, read as viewWidth * -1809767725 and viewHeight * -1930198835, and the height it looks from, read as originY * 871036229. */
	static int viewWidth;
	static int viewHeight;
	static int originY;
	/** The collections loaded, and the child components to run again. */
	static CollectionCache collections = new CollectionCache();
	static ComponentQueue componentQueue = new ComponentQueue();
	/** The state a logout resets. */
	static SessionState sessionState = new SessionState();
	static SceneState worldState = SceneState.current;
	static InterfaceState interfaceState = new InterfaceState();
	static InputState inputState = new InputState();
	/** Whether the connection to the server is open, and the step reached in logging in. */
	static boolean sessionActive;
	static int loginStep;

	Callbacks callbacks;
	PixelGrid[] crossSprites;
	/** The chat field, fed the canvas's keys and mouse by chatInput, which draws it. */
	TextEditor chatField;
	ChatInput chatInput;

	static ClanRank toClanRank(int rank) {
		return new ClanRank(rank);
	}

	public Callbacks getCallbacks() {
		return callbacks;
	}

	/**
	 * The sprites drawn where the mouse clicks; none are loaded yet.
	 */
	public PixelGrid[] getCrossSprites() {
		return crossSprites;
	}

	public static void main(String[] args) {
		client game = new client();
		game.callbacks = new Callbacks();
		ClientHolder.instance = game;
		GlobalSettings.preferences = ClientPreferences.loadSettings();
		openCache(new File(System.getProperty("client.cache", "cache")));
		connection.connect(System.getProperty("client.host", "localhost"), Integer.getInteger("client.port", 40000));
		sessionActive = connection.socket != null;
		ModelCache.initKeyMap(1000000000);
		Runtime.getRuntime().addShutdownHook(new Thread(ClientPreferences::writeSettings));
		EventQueue.invokeLater(() -> game.openWindow(765, 503));
	}

	/**
	 * Opens the cache in the directory and hands its archives to the definitions: config (the
	 * definitions' groups), sprites, and textures (group 0, whose pixels are loaded here).
	 */
	static void openCache(File directory) {
		CacheConfig.directory = directory;
		CacheConfig.enabled = true;
		Archive config = new Archive(new File(directory, "config"));
		Archive sprites = new Archive(new File(directory, "sprites"));
		ObjectDefinition.configArchive = config;
		Archives.entityArchive = config;
		StringCodec.DEFAULT = config;
		ModelDefinition2.archive = config;
		ModelArchives.archive = sprites;
		MapElementDefinition.init(config, sprites);
		Archive textureArchive = new Archive(new File(directory, "textures"));
		textures = new TextureDefinition[textureArchive.getFileCount(0, (byte) 0)];
		for (int id = 0; id < textures.length; id++) {
			byte[] data = textureArchive.getFile(0, id, 0);
			if (data != null) {
				TextureDefinition texture = new TextureDefinition(new ByteReader(data));
				texture.loaded = texture.loadPixels(GlobalSettings.preferences.getGammaLevel(), 128, sprites);
				textures[id] = texture;
			}
		}
	}

	/**
	 * Shows the canvas in a window that ends the program when it closes, and starts the cycles.
	 */
	void openWindow(int width, int height) {
		JFrame frame = new JFrame("client");
		canvas = new java.awt.Canvas();
		canvas.setPreferredSize(new Dimension(width, height));
		canvas.addComponentListener(new CanvasResizeListener(this));
		frame.add(canvas);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
		size = canvas.getSize();
		RasterOps.target = canvas;
		openChat(ChatInput.systemClipboard());
		canvas.requestFocus();
		new Timer(20, event -> run()).start();
	}

	/**
	 * Makes the chat field, binds its font and has the canvas feed it.
	 */
	void openChat(java.awt.datatransfer.Clipboard clipboard) {
		chatField = new TextEditor();
		chatField.bindFont(new SkyState(new java.awt.Font(java.awt.Font.DIALOG, java.awt.Font.PLAIN, 12)), 0);
		// At most CHAT_LENGTH characters (the editor's maxLength), so a LINK packet's size fits its size byte.
		chatField.applyMaxLength(CHAT_LENGTH, 0);
		chatInput = new ChatInput(chatField, clipboard);
		canvas.setFocusTraversalKeysEnabled(false);
		canvas.addKeyListener(chatInput);
		canvas.addMouseListener(chatInput);
		canvas.addMouseMotionListener(chatInput);
		canvas.addFocusListener(chatInput);
	}

	/**
	 * One cycle.
	 */
	@Override
	public void run() {
		cycle += 660557603;
		SettingsSaver.saveIfDirty();
		if (!connection.poll()) {
			ModelCache.resetClientState(0);
		}
		for (Object npc : rootView.npcs) {
			Matrix4.updateOrientation(rootView, (Actor) npc, cycle * -1702602613, 0);
		}
		for (Object player : rootView.players) {
			Matrix4.updateOrientation(rootView, (Actor) player, cycle * -1702602613, 0);
		}
		for (TextureDefinition texture : textures) {
			if (texture != null && texture.loaded) {
				texture.animateScroll(1);
			}
		}
		Dimension now = size;
		if (now.width <= 0 || now.height <= 0) {
			return;
		}
		if (now.width != viewportWidth * -1455555169 || now.height != viewportHeight * 1005783733) {
			viewportWidth = now.width * -1752048033;
			viewportHeight = now.height * -1494543459;
			viewWidth = now.width * -340032165;
			viewHeight = now.height * 2022206469;
			OverlayState.refreshViewport(this, true);
		}
		drawFrame(Canvas.main, chatInput);
	}

	/**
	 * Forgets the world of the session: the actors of the root view and the collections that
	 * offered actions.
	 */
	static void clearSession() {
		rootView.npcs.clear();
		rootView.players.clear();
		rootView.subViews.clear();
		interactiveObjects.collections.clear();
		interactiveObjects.types.clear();
	}

	static PixelGrid createMinimapBuffer() {
		return new PixelGrid(512, 512);
	}

	/**
	 * Marks the player at the middle of the widget's minimap, with a white 3×3 square at any scale
	 * (the map's pixels per map unit).
	 */
	static void drawMinimapMarker(Widget widget, int x, int y, float scale) {
		Sprite sprite = widget.getSprite(Sprites.MINIMAP, false);
		int half = 1;
		for (int dy = -half; dy <= half; dy++) {
			for (int dx = -half; dx <= half; dx++) {
				Canvas.main.set(x + sprite.getWidth() / 2 + dx, y + sprite.getHeight() / 2 + dy, 0xffffff);
			}
		}
	}

	/**
	 * Paints the world's tiles of the level into the image: the tile (minTileX, minTileY) at
	 * (offsetX, offsetY), each tile zoom pixels wide.
	 */
	static void drawMinimapImage(World world, PixelGrid image, double zoom, int level, int minTileX, int minTileY, int offsetX, int offsetY) {
		int side = Math.max(1, (int) zoom);
		for (int py = 0; py < image.height; py++) {
			for (int px = 0; px < image.width; px++) {
				image.cells[px + py * image.width] = world.data.colorAt(level, minTileX + Math.floorDiv(px - offsetX, side), minTileY + Math.floorDiv(py - offsetY, side));
			}
		}
	}

	/**
	 * Clears the frame, outlines the viewport, draws the chat field and puts the frame on screen.
	 */
	static void drawFrame(Canvas frame, ChatInput chat) {
		frame.color = BACKGROUND;
		frame.fillRect(0, 0, frame.getWidth(), frame.getHeight(), (byte) 0);
		frame.color = BORDER;
		frame.drawRect(0, 0, frame.getWidth(), frame.getHeight());
		if (chat != null) {
			chat.draw(frame);
		}
		frame.drawSelf();
	}
}

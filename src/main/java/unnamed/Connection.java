package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;
import org.bouncycastle.crypto.engines.ISAACEngine;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * The connection to the game server. Each direction masks its opcodes with an ISAAC stream keyed by
 * the key both ends share. The client sends whole packets; the server sends frames of an opcode, a
 * two-byte length and the payload, which a reader thread queues and poll hands, on the client's
 * cycle, to the decoder registered for the opcode. A message its decoder can't read is reported
 * and skipped.
 */
class Connection {
	/** The decoders of the server's messages, by opcode. */
	static final Map<Integer, Consumer<ByteReader>> decoders = new HashMap<>();

	/** Masks the opcodes the client sends. */
	final ISAACEngine cipher;
	final ISAACEngine inCipher;
	final Queue<Object> received = new ConcurrentLinkedQueue<>();
	Socket socket;

	Connection(String key) {
		cipher = cipher(key, 0);
		inCipher = cipher(key, 1);
	}

	/**
	 * The stream of one direction, 0 from the client to the server and 1 back, keyed by the
	 * SHA-256 of the key and the direction.
	 */
	static ISAACEngine cipher(String key, int direction) {
		ISAACEngine engine = new ISAACEngine();
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			engine.init(true, new KeyParameter(digest.digest((key + direction).getBytes(StandardCharsets.UTF_8))));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
		return engine;
	}

	void connect(String host, int port) {
		try {
			socket = new Socket(host, port);
			DataInputStream in = new DataInputStream(socket.getInputStream());
			Socket open = socket;
			Thread reader = new Thread(() -> {
				try {
					while (true) {
						int opcode = inCipher.returnByte((byte) in.readUnsignedByte()) & 0xff;
						byte[] payload = new byte[in.readUnsignedShort()];
						in.readFully(payload);
						received.add(new Object[]{opcode, payload});
					}
				} catch (IOException e) {
					received.add(open);
				}
			}, "server reader");
			reader.setDaemon(true);
			reader.start();
		} catch (IOException e) {
			System.err.println("no server at " + host + ":" + port + ": " + e.getMessage());
		}
	}

	void send(PacketBuffer packet, byte flag) {
		if (socket == null) {
			System.err.println("not connected: packet " + packet.type.opcode + " dropped");
			return;
		}
		try {
			OutputStream out = socket.getOutputStream();
			out.write(packet.data.array, 0, packet.data.getPosition());
			out.flush();
		} catch (IOException e) {
			System.err.println("send failed: " + e.getMessage());
			reset((byte) 0);
		}
	}

	/**
	 * Hands each message received since the last cycle to its decoder. Returns false when the
	 * server closed the connection.
	 */
	boolean poll() {
		for (Object message; (message = received.poll()) != null; ) {
			if (message == socket) {
				System.err.println("connection closed by the server");
				reset((byte) 0);
				return false;
			}
			if (message instanceof Object[]) {
				Object[] frame = (Object[]) message;
				Consumer<ByteReader> decoder = decoders.get(frame[0]);
				if (decoder == null) {
					System.err.println("message " + frame[0] + " has no decoder");
				} else {
					try {
						decoder.accept(new ByteReader((byte[]) frame[1]));
					} catch (RuntimeException e) {
						System.err.println("message " + frame[0] + " could not be read: " + e + (e.getCause() == null ? "" : ", " + e.getCause()));
					}
				}
			}
		}
		return true;
	}

	/**
	 * Closes the connection; later packets are dropped.
	 */
	void reset(byte flag) {
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (IOException ignored) {
		}
		socket = null;
	}
}

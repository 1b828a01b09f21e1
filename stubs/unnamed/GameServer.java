package unnamed;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HexFormat;
import org.bouncycastle.crypto.engines.ISAACEngine;

/**
 * Stand-in for the game server, for trying the client: a plain TCP server on loopback that takes
 * one client at a time. It prints each packet the client sends (opcode, length, bytes) and sends
 * the client each line typed on its standard input, read as hex bytes: the opcode, then the
 * payload. It has no game logic and answers nothing by itself.
 */
public class GameServer {
	static DataOutputStream out;
	static ISAACEngine outCipher;

	public static void main(String[] args) throws IOException {
		int port = Integer.getInteger("client.port", 40000);
		String key = System.getProperty("client.key", "unnamed");
		Thread typed = new Thread(GameServer::sendTyped, "typed messages");
		typed.setDaemon(true);
		typed.start();
		try (ServerSocket server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress())) {
			System.out.println("listening on " + server.getLocalSocketAddress());
			while (true) {
				try (Socket socket = server.accept()) {
					System.out.println("client connected");
					ISAACEngine inCipher = Connection.cipher(key, 0);
					synchronized (GameServer.class) {
						outCipher = Connection.cipher(key, 1);
						out = new DataOutputStream(socket.getOutputStream());
					}
					readPackets(new DataInputStream(socket.getInputStream()), inCipher);
				} catch (IOException e) {
					System.out.println("client gone: " + e.getMessage());
				}
			}
		}
	}

	static void readPackets(DataInputStream in, ISAACEngine inCipher) throws IOException {
		while (true) {
			int opcode = inCipher.returnByte((byte) in.readUnsignedByte()) & 0xff;
			PacketType type = PacketType.byOpcode[opcode];
			if (type == null) {
				System.out.println("packet " + opcode + " unknown: the stream is lost");
				return;
			}
			byte[] body = new byte[type.size < 0 ? in.readUnsignedByte() : type.size];
			in.readFully(body);
			System.out.println("packet opcode=" + opcode + " length=" + body.length + " bytes=" + HexFormat.of().formatHex(body));
		}
	}

	static void sendTyped() {
		BufferedReader lines = new BufferedReader(new InputStreamReader(System.in));
		try {
			for (String line; (line = lines.readLine()) != null; ) {
				try {
					byte[] message = HexFormat.of().parseHex(line.replace(" ", ""));
					synchronized (GameServer.class) {
						out.writeByte(outCipher.returnByte(message[0]));
						out.writeShort(message.length - 1);
						out.write(message, 1, message.length - 1);
						out.flush();
					}
					System.out.println("sent opcode=" + (message[0] & 0xff) + " length=" + (message.length - 1));
				} catch (IOException | RuntimeException e) {
					System.out.println("not sent (no client, or not hex): " + e);
				}
			}
		} catch (IOException e) {
			System.out.println("standard input ends: " + e.getMessage());
		}
	}
}

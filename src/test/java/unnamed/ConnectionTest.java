/*
 * Tests the packet path of Connection: link packets built by MessageEncoder, whose opcode byte is
 * masked by a cipher keyed on the connection's name, and a loopback round trip in which typed chat
 * input reaches a server socket and server messages come back to be decoded. The link helper puts
 * a fresh Connection on client before encoding and leaves it there.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import org.junit.Test;

public class ConnectionTest {
	/** The packet's bytes after its opcode, which must unmask to LINK's. */
	static byte[] link(int opcode, String text, int extra) {
		client.connection = new Connection("test");
		byte[] bytes = MessageEncoder.encodeLinkPacket(opcode, text, null, extra).data.array;
		// cipher(name, 0) masks what the client sends and cipher(name, 1) what it receives, as the
		// socket test below uses them.
		assertEquals(PacketType.LINK.opcode, Connection.cipher("test", 0).returnByte(bytes[0]));
		// The second byte is the body length, so the copy spans it plus that many bytes: for "Hi",
		// bytes[1] is 6 and the result holds 7 bytes.
		return Arrays.copyOfRange(bytes, 1, 2 + bytes[1]);
	}

	static byte[] bytes(int... values) {
		byte[] bytes = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			bytes[i] = (byte) values[i];
		}
		return bytes;
	}

	@Test
	public void linkPacketsCarryPrefixesAsIds() {
		// The byte after the length echoes the opcode argument; in the opcode 1 case extra (9)
		// follows the text, and a recognised prefix is removed and its ids written in the bytes
		// before the text.
		assertArrayEquals(bytes(6, 0, 0, 0, 'H', 'i', 0), link(0, "Hi", 9));
		assertArrayEquals(bytes(7, 1, 3, 2, 'H', 'i', 0, 9), link(1, "TYPE3:mode2:Hi", 9));
		assertArrayEquals(bytes(8, 0, 14, 0, 1, 35, 'H', 'i', 0), link(0, "hex1Z:Hi", 9));
	}

	@Test
	public void badDigitPrefixStaysInTheText() {
		// A prefix with a non-digit ('!') is not taken: the ids stay zero and the whole text,
		// colon included, is sent.
		assertArrayEquals(bytes(10, 0, 0, 0, 'h', 'e', 'x', '!', ':', 'a', 0), link(0, "hex!:a", 9));
	}

	@Test
	public void enterSendsTheLineAndMessagesComeBackMasked() throws Exception {
		// Port 0 lets the system pick a free loopback port, which connect then uses.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Connection connection = new Connection("shared");
			connection.connect("localhost", server.getLocalPort());
			Socket socket = server.accept();
			// ChatInput sends through client.connection, so the test's own connection is swapped
			// in while keys are typed and the old one is put back.
			Connection running = client.connection;
			client.connection = connection;
			TextEditor field = new TextEditor();
			field.bindFont(ChatFieldTest.FONT, 0);
			ChatInput input = new ChatInput(field, null);
			input.focusGained(null);
			for (char c : "Hi\n".toCharArray()) {
				// The trailing newline is what submits the line, after which the field is empty.
				input.keyTyped(new java.awt.event.KeyEvent(new java.awt.Canvas(), java.awt.event.KeyEvent.KEY_TYPED, 0, 0, 0, c));
			}
			client.connection = running;
			assertEquals("", field.document.getText((byte) 0));
			DataInputStream in = new DataInputStream(socket.getInputStream());
			assertEquals(PacketType.LINK.opcode, Connection.cipher("shared", 0).returnByte(in.readByte()));
			byte[] body = new byte[7];
			in.readFully(body);
			assertArrayEquals(bytes(6, 0, 0, 0, 'H', 'i', 0), body);

			int[] got = new int[1];
			Connection.decoders.put(200, buffer -> got[0] = buffer.readUnsignedByte(0));
			// A message its decoder can't read is skipped; the next one is still decoded.
			Connection.decoders.put(201, buffer -> buffer.readUnsignedByte(0));
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			org.bouncycastle.crypto.engines.ISAACEngine mask = Connection.cipher("shared", 1);
			// Each message is a masked opcode, a two-byte length and the body; one mask object
			// serves both so its stream advances in sending order.
			out.writeByte(mask.returnByte((byte) 201));
			out.writeShort(0);
			out.writeByte(mask.returnByte((byte) 200));
			out.writeShort(1);
			out.writeByte(77);
			// Closing the server side makes poll report the connection closed; the loop below
			// tries up to 100 times, 10 ms apart.
			socket.close();
			boolean open = true;
			for (int i = 0; i < 100 && open; i++) {
				Thread.sleep(10);
				open = connection.poll();
			}
			assertFalse(open);
			assertEquals(77, got[0]);
			assertNull(connection.socket);
		}
	}
}

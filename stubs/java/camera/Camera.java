// Device stand-in: a plain replacement for the Wi-Fi camera, so that the live screen can run on
// this machine. It serves the video port and, on request, connects back to the app's command and
// picture ports. Protocol as the app's Video screen speaks it.
package camera;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.scale.ColorUtil;

public class Camera implements Runnable {
	public static final int VIDEO_PORT = 40003;
	public static final int COMMAND_PORT = 40004;
	public static final int PICTURE_PORT = 40013;
	/** Commands of the command port (byte 8 of the 10 bytes). */
	public static final int LIVE = 0, CAPTURE = 1, DELETE_ONE = 4, NO_PICTURE = 5, DELETE_ALL = 6;
	private static final int PACKET = 8230, NAME = 24, DATA_OFFSET = 38, DATA = 8192;

	private final ServerSocket server;
	private final byte[] frame;
	private final int framesPerSecond;

	/** Serves the H.264 stream of the picture on the video port of this machine. */
	public Camera(File picture, int framesPerSecond) throws IOException {
		this.frame = encode(ImageIO.read(picture));
		this.framesPerSecond = framesPerSecond;
		this.server = new ServerSocket(VIDEO_PORT);
		Thread thread = new Thread(this, "camera");
		thread.setDaemon(true);
		thread.start();
	}

	/** One H.264 access unit (SPS, PPS, IDR slice, with 4-byte start codes) of the picture. */
	static byte[] encode(BufferedImage image) {
		int w = image.getWidth(), h = image.getHeight();
		Picture rgb = Picture.create(w, h, ColorSpace.RGB);
		int[] data = rgb.getPlaneData(0);
		for (int y = 0, i = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int c = image.getRGB(x, y);
				data[i++] = (c >> 16) & 0xff;
				data[i++] = (c >> 8) & 0xff;
				data[i++] = c & 0xff;
			}
		}
		H264Encoder encoder = new H264Encoder();
		Picture yuv = Picture.create(w, h, encoder.getSupportedColorSpaces()[0]);
		ColorUtil.getTransform(ColorSpace.RGB, yuv.getColor()).transform(rgb, yuv);
		ByteBuffer out = encoder.encodeFrame(yuv, ByteBuffer.allocate(w * h * 4));
		byte[] result = new byte[out.remaining()];
		out.get(result);
		return result;
	}

	public void run() {
		while (!server.isClosed()) {
			try {
				final Socket client = server.accept();
				new Thread(new Runnable() {
					public void run() {
						stream(client);
					}
				}, "camera-stream").start();
			} catch (IOException e) {
				return;
			}
		}
	}

	/** After the app's 12-byte start, the same picture again and again until the app goes. */
	private void stream(Socket client) {
		try {
			InputStream in = client.getInputStream();
			byte[] start = new byte[12];
			for (int n = 0; n < start.length;) {
				int r = in.read(start, n, start.length - n);
				if (r < 0)
					return;
				n += r;
			}
			OutputStream out = client.getOutputStream();
			while (!server.isClosed()) {
				out.write(frame);
				out.flush();
				Thread.sleep(1000 / framesPerSecond);
			}
		} catch (IOException | InterruptedException e) {
			// the app closed the stream
		} finally {
			try {
				client.close();
			} catch (IOException e) {
			}
		}
	}

	public void close() throws IOException {
		server.close();
	}

	/** Sends one command to the app's command port: byte 8 the command, bytes 6 and 7 its values. */
	public static void command(String host, int what, int value6, int value7) throws IOException {
		byte[] message = new byte[10];
		message[6] = (byte) value6;
		message[7] = (byte) value7;
		message[8] = (byte) what;
		try (Socket socket = new Socket(host, COMMAND_PORT)) {
			socket.getOutputStream().write(message);
		}
	}

	/**
	 * Pushes a picture file to the app's picture port in 8230-byte packets: bytes 0-23 the name,
	 * 24-27 the data length (big-endian), 28-37 unused, 38 on up to 8192 bytes of data; a packet
	 * with fewer than 8192 bytes ends the file.
	 */
	public static void push(String host, File file, String name) throws IOException {
		byte[] packet = new byte[PACKET];
		byte[] label = name.getBytes(StandardCharsets.UTF_8);
		System.arraycopy(label, 0, packet, 0, Math.min(label.length, NAME));
		try (Socket socket = new Socket(host, PICTURE_PORT); InputStream in = new FileInputStream(file)) {
			OutputStream out = socket.getOutputStream();
			int n;
			do {
				n = in.readNBytes(packet, DATA_OFFSET, DATA);
				ByteBuffer.wrap(packet, NAME, 4).putInt(n);
				out.write(packet);
			} while (n == DATA);
			out.flush();
			socket.shutdownOutput();
			socket.getInputStream().read(); // until the app has the file and closes
		}
	}

	/**
	 * camera.Camera serve PICTURE [FRAMES_PER_SECOND] | command HOST WHAT [VALUE6 VALUE7] |
	 * push HOST FILE NAME
	 */
	public static void main(String[] args) throws Exception {
		if (args[0].equals("serve")) {
			new Camera(new File(args[1]), args.length > 2 ? Integer.parseInt(args[2]) : 5);
			System.out.println("camera: H.264 of " + args[1] + " on port " + VIDEO_PORT);
			Thread.currentThread().join();
		} else if (args[0].equals("command")) {
			command(args[1], Integer.parseInt(args[2]), args.length > 3 ? Integer.parseInt(args[3]) : 0,
					args.length > 4 ? Integer.parseInt(args[4]) : 0);
		} else {
			push(args[1], new File(args[2]), args[3]);
		}
	}
}

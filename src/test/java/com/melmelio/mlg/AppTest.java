package com.melmelio.mlg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * The host's part for every test (storage mounted, a video decoder with room for frames) and the
 * steps a user takes from the start screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Positions in the start screen's toolbar grid; they must follow the grid's order.
	 */
	static final int REGISTER = 0, CONFIG = 1, PLAYER = 2, DELETE = 3, ENTER = 4;

	@Before
	public void host() {
		// Storage mounted and permissions granted so screens can read and write Download.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
		// Decoders are static: a fake AVC decoder with 1 MiB buffers that consumes each input
		// buffer whole and writes nothing out. It is cleared after each test.
		ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(1 << 20, 1 << 20,
				(in, out) -> in.position(in.limit())));
	}

	/** The live screen a test entered, left again afterwards so that its ports are free. */
	Video video;

	@After
	public void clearHost() {
		// Leaving by Back frees the live screen's ports for the next test; a screen already
		// finishing is left alone.
		if (video != null && !video.isFinishing())
			back(video);
		ShadowMediaCodec.clearCodecs();
	}

	/**
	 * Enters the live screen of user 10000 in the given work mode, with the camera at this
	 * machine's address and the named pictures in the user's folder.
	 */
	Video liveScreen(int workmode, String... pictures) throws Exception {
		for (int i = 0; i < pictures.length; i++)
			picture(new File(download(), "10000/" + pictures[i]), 240, new int[] { 0x3060C0 + i * 0x400000 },
					new int[] { 320 });
		settings("127.0.0.1", R.id.English);
		// Written directly because the Config screen keeps workmode as stored.
		StartScreenTest.settings().edit().putInt("workmode", workmode).commit();
		video = toolbar(ENTER, Video.class);
		return video;
	}

	/** Ticks the check box of a picture of the live screen's list. */
	static void tick(Video video, int position) {
		ListView list = video.findViewById(R.id.ListView_catalog);
		list.getAdapter().getView(position, null, list).findViewById(R.id.cb).performClick();
	}

	static File download() {
		return new File(Environment.getExternalStorageDirectory(), "Download");
	}

	static FacedetectActivity startScreen() {
		return Robolectric.buildActivity(FacedetectActivity.class).setup().get();
	}

	/** Taps an item of the start screen's toolbar and returns the screen it starts. */
	static <T extends Activity> T toolbar(int position, Class<T> screen) {
		FacedetectActivity start = startScreen();
		GridView grid = start.findViewById(R.id.GridView_toolbar);
		grid.performItemClick(null, position, position);
		return next(start, screen);
	}

	/** The screen that from started last, created from its intent. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		// Fails unless the last started intent names this screen; the new screen is built from
		// that intent.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static void back(Activity screen) {
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** Settings through the Config screen: the device IP and a language button. */
	static void settings(String ip, int languageButton) {
		Net net = toolbar(CONFIG, Net.class);
		((EditText) net.findViewById(R.id.edittext2)).setText(ip);
		net.findViewById(languageButton).performClick();
		net.findViewById(R.id.button1).performClick();
		// Net starts the start screen after saving; that intent is taken and dropped here.
		shadowOf(net).getNextStartedActivity();
	}

	/** Answers the dialog shown last with its Yes or No button. */
	static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idles so work the click posted to the main thread runs before the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps a row of a list, as a finger does. */
	static void tap(ListView list, int position) {
		// Unlike performItemClick with null, a built row view is passed, as a real tap does.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Lets the main thread run until the condition holds, for at most the given seconds. */
	static void waitFor(BooleanSupplier condition, int seconds) throws InterruptedException {
		// 1000L keeps the multiplication in long; 20 seconds give 20000 ms.
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			// Checked after the condition, so the last try before the deadline still counts.
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}

	/** Writes a picture of side-by-side colour bands, each of the given width. */
	static File picture(File file, int height, int[] colours, int[] widths) throws Exception {
		int width = 0;
		for (int w : widths)
			width += w;
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int band = 0, x0 = 0; band < colours.length; x0 += widths[band], band++) {
			for (int x = x0; x < x0 + widths[band]; x++)
				for (int y = 0; y < height; y++)
					image.setRGB(x, y, colours[band]);
		}
		file.getParentFile().mkdirs();
		// Only ".png" gets PNG; every other name, ".bmp" included, gets JPEG data, so colours are
		// close but not exact.
		ImageIO.write(image, file.getName().endsWith(".png") ? "png" : "jpg", file);
		return file;
	}
}

/*
 * Runs the live screen against a Camera that serves an H.264 picture over local sockets and sends
 * commands and pictures to the app's ports. Before each test a two-band picture is encoded and
 * served at 10 frames a second, and the settings point at the local host. Each test then waits
 * until the screen has counted a frame, and the camera is closed afterwards. The tests cover
 * capture, recording, camera commands, pushed pictures, deletion and leaving the screen, mostly by
 * polling Video's fields and its static imagePaths list.
 */
package com.melmelio.mlg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import camera.Camera;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;

/** Job 5: the live screen with the camera stand-in on this machine. */
public class VideoTest extends AppTest {
	/**
	 * Colours of the two bands; assertClose allows for the change they go through in the encode
	 * and decode.
	 */
	static final int RED = 0xE02020, BLUE = 0x2040E0;
	Camera camera;
	File user;

	@Before
	public void enter() throws Exception {
		File sent = picture(new File(download(), "camera/sent.png"), 240, new int[] { RED, BLUE },
				new int[] { 160, 160 });
		camera = new Camera(sent, 10);
		settings("127.0.0.1", R.id.English);
		video = toolbar(ENTER, Video.class);
		user = new File(download(), "10000");
		// Each test starts with the stream running, so a connection failure shows up here rather
		// than inside a test's own checks.
		waitFor(() -> video.mCount > 0, 20); // the live picture is on the screen
	}

	@After
	public void stopCamera() throws Exception {
		camera.close();
	}

	/**
	 * Counts the .jpg files in the user's folder; a missing folder counts as 0 because listFiles
	 * then returns null.
	 */
	private int pictures() {
		File[] files = user.listFiles((dir, name) -> name.endsWith(".jpg"));
		return files == null ? 0 : files.length;
	}

	@Test
	public void captureSavesTheStreamedPictureAndListsIt() throws Exception {
		video.findViewById(R.id.face_capturebtn).performClick();
		waitFor(() -> Video.imagePaths.size() == 1, 20);
		Bitmap saved = BitmapFactory.decodeFile(Video.imagePaths.get(0));
		// The capture is 320 by 240, the size of the streamed frame.
		assertEquals(320, saved.getWidth());
		assertEquals(240, saved.getHeight());
		// Points (60,120) and (260,120) lie in the red and the blue band.
		assertClose(RED, saved.getPixel(60, 120));
		assertClose(BLUE, saved.getPixel(260, 120));
		assertEquals(1, ((ListView) video.findViewById(R.id.ListView_catalog)).getAdapter().getCount());
	}

	/**
	 * Each channel may be off by up to 23; the actual pixel in hex is the failure message.
	 */
	private static void assertClose(int expected, int actual) {
		assertTrue(Integer.toHexString(actual), Math.abs(Color.red(actual) - Color.red(expected)) < 24
				&& Math.abs(Color.green(actual) - Color.green(expected)) < 24
				&& Math.abs(Color.blue(actual) - Color.blue(expected)) < 24);
	}

	@Test
	public void recordWritesTheStreamToAnH264File() throws Exception {
		File records = new File(download(), "20022");
		video.findViewById(R.id.face_recordtbtn).performClick();
		// Waits for a single file in 20022 of more than 2000 bytes, so some frames are written
		// before recording stops.
		waitFor(() -> records.list().length == 1 && new File(records, records.list()[0]).length() > 2000, 20);
		video.findViewById(R.id.face_recordtbtn).performClick();
		File record = records.listFiles()[0];
		assertTrue(record.getName().endsWith(".h264"));
		byte[] stream = Files.readAllBytes(record.toPath());
		// The recording begins with a 4-byte start code.
		assertArrayEquals(new byte[] { 0, 0, 0, 1 }, Arrays.copyOf(stream, 4));
		// Scans for a start code followed by a NAL header whose low five bits are 7, which marks
		// an SPS.
		int sps = 0;
		while (!(stream[sps] == 0 && stream[sps + 1] == 0 && stream[sps + 2] == 0 && stream[sps + 3] == 1
				&& (stream[sps + 4] & 0x1f) == 7))
			sps++;
		// The SPS taken from the recording gives the frame size, 320 by 240.
		assertArrayEquals(new int[] { 320, 240 },
				H264SpsParser.getSizeFromSps(Arrays.copyOfRange(stream, sps, stream.length)));
	}

	@Test
	public void cameraCaptureCommandStoresOilAndWater() throws Exception {
		// CAPTURE with 30 in byte 6 and 40 in byte 7.
		Camera.command("127.0.0.1", Camera.CAPTURE, 30, 40);
		waitFor(() -> Video.imagePaths.size() == 1, 20);
		byte[] saved = Files.readAllBytes(new File(Video.imagePaths.get(0)).toPath());
		// The saved file ends with four fixed bytes followed by the two command values, 30 then
		// 40.
		assertArrayEquals(new byte[] { 0x11, 0x12, 0x13, 0x14, 30, 40 },
				Arrays.copyOfRange(saved, saved.length - 6, saved.length));
		// LIVE puts the screen back, seen here as Video.MYCAP turning 0.
		Camera.command("127.0.0.1", Camera.LIVE, 0, 0);
		waitFor(() -> Video.MYCAP == 0, 10);
	}

	@Test
	public void pushedPicturesAreSavedUnderTheirNames() throws Exception {
		File sent = picture(new File(download(), "camera/pushed.jpg"), 480, new int[] { RED, BLUE },
				new int[] { 400, 400 });
		// The first name has a folder prefix; the file is saved under its last part only.
		Camera.push("127.0.0.1", sent, "/tf0/20261212080910.jpg");
		Camera.push("127.0.0.1", sent, "IMG_20261212_0007.jpg");
		waitFor(() -> Video.imagePaths.size() == 2, 20);
		assertArrayEquals(Files.readAllBytes(sent.toPath()),
				Files.readAllBytes(new File(user, "20261212080910.jpg").toPath()));
		assertArrayEquals(Files.readAllBytes(sent.toPath()),
				Files.readAllBytes(new File(user, "IMG_20261212_0007.jpg").toPath()));
	}

	@Test
	public void cameraDeleteAndNoPictureCommands() throws Exception {
		File sent = picture(new File(download(), "camera/pushed.jpg"), 48, new int[] { RED }, new int[] { 64 });
		Camera.push("127.0.0.1", sent, "IMG_20261212_0007.jpg");
		Camera.push("127.0.0.1", sent, "IMG_20261212_0008.jpg");
		waitFor(() -> Video.imagePaths.size() == 2, 20);
		// DELETE_ONE with 7 in byte 7 removes the picture numbered 7 and leaves the one numbered
		// 8.
		Camera.command("127.0.0.1", Camera.DELETE_ONE, 0, 7);
		waitFor(() -> Video.imagePaths.size() == 1, 20);
		assertTrue(Video.imagePaths.get(0).endsWith("IMG_20261212_0008.jpg"));
		Camera.command("127.0.0.1", Camera.NO_PICTURE, 0, 0);
		// NO_PICTURE only shows this toast.
		waitFor(() -> "There is no JPG picture in the TF Card!".equals(ShadowToast.getTextOfLatestToast()), 20);
		Camera.command("127.0.0.1", Camera.DELETE_ALL, 0, 0);
		// DELETE_ALL empties both the list and the folder's .jpg files.
		waitFor(() -> Video.imagePaths.isEmpty(), 20);
		assertEquals(0, pictures());
	}

	@Test
	public void delRemovesTheTickedPictures() throws Exception {
		video.findViewById(R.id.face_capturebtn).performClick();
		waitFor(() -> Video.imagePaths.size() == 1, 20);
		Thread.sleep(1000); // the next capture gets another name
		video.findViewById(R.id.face_capturebtn).performClick();
		waitFor(() -> Video.imagePaths.size() == 2, 20);
		tick(video, 1);
		video.findViewById(R.id.face_delbtn).performClick();
		// The confirm dialog's negative button reads No.
		assertEquals("No", ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE)
				.getText().toString());
		answer(DialogInterface.BUTTON_POSITIVE);
		// After row 1 is ticked and the delete confirmed, one of the two captures is left in the
		// folder and in the list.
		assertEquals(1, pictures());
		assertEquals(1, ((ListView) video.findViewById(R.id.ListView_catalog)).getAdapter().getCount());
	}

	@Test
	public void theLiveViewStopsWhenTheCameraCloses() throws Exception {
		// Closing the camera's server ends its stream loop and closes the connection, and the
		// screen must then set stopvideo to 0.
		camera.close();
		waitFor(() -> video.stopvideo == 0, 10);
	}

	@Test
	public void aMissingPictureFolderGivesAnEmptyList() throws Exception {
		// Leaving the screen stops its video first, so the next Video starts from scratch.
		back(video);
		waitFor(() -> video.stopvideo == 0, 10);
		FacedetectActivity start = startScreen();
		((GridView) start.findViewById(R.id.GridView_toolbar)).performItemClick(null, ENTER, ENTER);
		// The user folder is removed after the toolbar click and before the new screen is built,
		// so that screen opens with no folder.
		assertTrue(user.delete());
		video = next(start, Video.class);
		assertEquals(0, ((ListView) video.findViewById(R.id.ListView_catalog)).getAdapter().getCount());
	}

	@Test
	public void returnInDentalModeGoesToTheStartScreen() throws Exception {
		Button button = video.findViewById(R.id.face_analysisbtn);
		// In Dental mode this button reads Return and leads to the start screen.
		assertEquals("Return", button.getText().toString());
		button.performClick();
		assertEquals(FacedetectActivity.class.getName(),
				shadowOf(video).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backReturnsToTheStartScreenAndFreesThePorts() throws Exception {
		back(video);
		assertEquals(FacedetectActivity.class.getName(),
				shadowOf(video).getNextStartedActivity().getComponent().getClassName());
		waitFor(() -> video.stopvideo == 0, 10);
		// Binding both ports works only once the screen has released them; a port still held makes
		// the ServerSocket constructor throw.
		new ServerSocket(Camera.COMMAND_PORT).close();
		new ServerSocket(Camera.PICTURE_PORT).close();
		assertFalse(video.isChangingConfigurations());
	}
}

/*
 * Robolectric tests of the Compare screen, reached by ticking pictures on the live screen and
 * pressing compare. The compare helper writes the three PICTURES in user 10000's folder, ticks the
 * first n and returns the started Compare. Colours are read at each view's centre and matched per
 * channel within a tolerance; free places must show the default colour, saved as
 * Download/default.jpg. In scalp mode a tap on a shown picture offers 16 reference pictures, the
 * chosen one replacing it and saved as reference.bmp, and Back returns to Video with the saved IP.
 */
package com.melmelio.mlg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Job 7: pictures side by side. */
public class CompareTest extends AppTest {
	/**
	 * liveScreen gives each picture its own colour (0x3060C0 plus i times 0x400000), so the test
	 * can tell them apart on screen.
	 */
	static final String[] PICTURES = { "20261212080910.jpg", "20261212080911.jpg", "20261212080912.jpg" };

	private Compare compare(int workmode, int ticked) throws Exception {
		Video live = liveScreen(workmode, PICTURES);
		for (int i = 0; i < ticked; i++)
			tick(live, i);
		live.findViewById(R.id.face_Comparebtn).performClick();
		return next(live, Compare.class);
	}

	/**
	 * The centre pixel falls inside the picture whatever scaling the view applied.
	 */
	private static int colour(ImageView view) {
		Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
		return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
	}

	/**
	 * Allows 11 levels per channel, since the pictures are JPEGs and lossy compression shifts
	 * colours slightly.
	 */
	private static void assertColour(int expected, int actual) {
		assertTrue(Integer.toHexString(actual), Math.abs(Color.red(actual) - Color.red(expected)) < 12
				&& Math.abs(Color.green(actual) - Color.green(expected)) < 12
				&& Math.abs(Color.blue(actual) - Color.blue(expected)) < 12);
	}

	/**
	 * Reads the stored file itself, not the view, as the reference colour.
	 */
	private static int pictureColour(String path) {
		return BitmapFactory.decodeFile(path).getPixel(10, 10);
	}

	@Test
	public void onePictureShowsBesideTheDefaultPicture() throws Exception {
		Compare compare = compare(0, 1);
		// One ticked picture is expected to show 640 pixels wide.
		assertEquals(640, ((BitmapDrawable) compare.item1.getDrawable()).getBitmap().getWidth());
		assertColour(pictureColour(Video.imagePaths.get(0)), colour(compare.item1));
		assertColour(0xFFB0BEC5, colour(compare.item2));
		assertTrue(new File(download(), "default.jpg").isFile());
	}

	@Test
	public void threePicturesLeaveTheFourthPlaceToTheDefault() throws Exception {
		Compare compare = compare(0, 3);
		assertEquals(400, ((BitmapDrawable) compare.item1.getDrawable()).getBitmap().getHeight());
		assertColour(pictureColour(Video.imagePaths.get(2)), colour(compare.item3));
		assertColour(0xFFB0BEC5, colour(compare.item4));
	}

	@Test
	public void noTickedPictureIsRefused() throws Exception {
		Video live = liveScreen(0, PICTURES);
		live.findViewById(R.id.face_Comparebtn).performClick();
		assertEquals("please select 1-4 pictures!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(live).getNextStartedActivity());
	}

	@Test
	public void scalpModeReplacesATappedPictureByAReferencePicture() throws Exception {
		Compare compare = compare(1, 2);
		long now = SystemClock.uptimeMillis();
		// Only an ACTION_UP at (10, 10) is sent, as the tap that opens the reference list.
		compare.item2.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
		AlertDialog references = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(16, references.getListView().getAdapter().getCount());
		// Item 4 is the fifth reference, so it is compared with sample5.
		shadowOf(references).clickOnItem(4);
		shadowOf(Looper.getMainLooper()).idle();
		int reference = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(),
				R.drawable.sample5).getPixel(10, 10);
		assertColour(reference, colour(compare.item2));
		assertColour(reference, pictureColour(new File(download(), "reference.bmp").getPath()));

		// Back must start Video with the IP saved by settings.
		back(compare);
		Intent live = shadowOf(compare).getNextStartedActivity();
		assertEquals(Video.class.getName(), live.getComponent().getClassName());
		assertEquals("127.0.0.1", live.getStringExtra("IP"));
	}
}

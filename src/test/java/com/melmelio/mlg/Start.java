/*
 * Builds the start screen as on a device with mounted storage, then lays it out at the display
 * size from the resources. The decor view is measured with EXACTLY specs so that it fills the
 * display before it is laid out and drawn into an ARGB_8888 bitmap. It asserts nothing: its output
 * is the printed labels and the picture.
 */
package com.melmelio.mlg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start on this host (Robolectric): mounts external storage, as a device with its
 * storage in place, starts FacedetectActivity on the landscape tablet screen of
 * robolectric.properties, prints the labels it shows and saves the screen as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		// Storage is mounted first because setup() runs the activity's start at once.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		FacedetectActivity activity = Robolectric.buildActivity(FacedetectActivity.class).setup().get();
		View screen = activity.getWindow().getDecorView();
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		// Drawing needs the sizes set by this measure and the layout after it.
		screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, width, height);
		printLabels(screen);
		Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// Relative path, so the PNG goes to target under the working directory; that folder must
		// already exist for the stream to open.
		File png = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality value of 100 does not change the output.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen saved: " + png.getAbsolutePath());
	}

	/**
	 * Walks the tree depth-first, skipping any view that is not VISIBLE together with all its
	 * children; TextViews with empty text print nothing.
	 */
	private static void printLabels(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("label: " + ((TextView) view).getText());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printLabels(((ViewGroup) view).getChildAt(i));
		}
	}
}

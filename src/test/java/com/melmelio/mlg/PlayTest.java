/*
 * Checks the file browser in its two toolbar modes. In Player mode a tapped picture is opened by
 * an ACTION_VIEW intent, and folders are entered and left through their rows. In Delete mode a tap
 * asks first and deletes only on a yes. Before each test one picture is put in folder 10000 and an
 * empty .h264 file in folder 20022.
 */
package com.melmelio.mlg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

import java.io.File;

/** Job 4: Player and Delete. */
public class PlayTest extends AppTest {
	/**
	 * Set by files() before each test; the delete test checks whether this file still exists.
	 */
	File picture;

	@Before
	public void files() throws Exception {
		picture = picture(new File(download(), "10000/20261212080910.jpg"), 24, new int[] { 0x808080 },
				new int[] { 32 });
		new File(download(), "20022").mkdirs();
		new File(download(), "20022/20261212081011.h264").createNewFile();
	}

	/**
	 * Returns the first row whose adapter item equals the name, or -1 when none does; folder rows
	 * end in a slash, as in "../" and "20022/".
	 */
	private static int row(Play play, String name) {
		ListAdapter rows = play.getListView().getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			if (rows.getItem(i).equals(name))
				return i;
		}
		return -1;
	}

	private static void open(Play play, String name) {
		tap(play.getListView(), row(play, name));
	}

	@Test
	public void playerOpensFilesAndFolders() {
		Play play = toolbar(PLAYER, Play.class);
		// The browser opens in the picture's folder, 10000 under the download folder.
		assertEquals(picture.getParent(), ((TextView) play.findViewById(R.id.mPath)).getText().toString());
		assertEquals(0, row(play, "../"));
		open(play, "20261212080910.jpg");
		Intent view = shadowOf(play).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("image/jpeg", view.getType());
		assertTrue(view.getData().getPath().endsWith("/Download/10000/20261212080910.jpg"));

		open(play, "../");
		open(play, "20022/");
		// Inside 20022 the parent row is row 0, so the only file there is row 1.
		assertEquals(1, row(play, "20261212081011.h264"));
	}

	@Test
	public void deleteAsksFirst() {
		Play play = toolbar(DELETE, Play.class);
		open(play, "20261212080910.jpg");
		// A no keeps the file, and the same row can be tapped again.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(picture.exists());
		open(play, "20261212080910.jpg");
		answer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(picture.exists());
		assertEquals(-1, row(play, "20261212080910.jpg"));
		// Delete mode starts no viewer for the tapped picture.
		assertEquals(null, shadowOf(play).getNextStartedActivity());
	}
}

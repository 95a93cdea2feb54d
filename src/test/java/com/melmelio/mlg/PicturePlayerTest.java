/*
 * Opens the picture viewer from the live screen's catalog, deletes one picture after a yes,
 * toggles the page marks and returns. After a delete, the pager and the indicator must both shrink
 * to the remaining count. The return intent must carry the address back to the live screen. The
 * static Video.imagePaths list is read for the paths the viewer shows.
 */
package com.melmelio.mlg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import java.io.File;

/** Job 6: a tapped picture in Dental mode. */
public class PicturePlayerTest extends AppTest {
	@Test
	public void picturesPageDeleteAndReturn() throws Exception {
		Video live = liveScreen(0, "20261212080910.jpg", "20261212080911.jpg");
		tap((ListView) live.findViewById(R.id.ListView_catalog), 1);
		// Tapping row 1 opens the viewer on that picture, so the pager starts at item 1 of 2.
		PicturePlayer player = next(live, PicturePlayer.class);
		ViewPager pager = player.findViewById(R.id.pager);
		LinearLayout marks = player.findViewById(R.id.indicator);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		assertEquals(2, marks.getChildCount());

		// Moving to page 0 aims the delete at the first path in Video.imagePaths.
		pager.setCurrentItem(0);
		File first = new File(Video.imagePaths.get(0));
		player.findViewById(R.id.picture_delbtn).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(first.exists());
		assertEquals(1, pager.getAdapter().getCount());
		// One mark per remaining picture.
		assertEquals(1, marks.getChildCount());

		player.findViewById(R.id.picture_hidebtn).performClick();
		assertEquals(View.INVISIBLE, marks.getVisibility());
		player.findViewById(R.id.picture_hidebtn).performClick();
		assertEquals(View.VISIBLE, marks.getVisibility());

		player.findViewById(R.id.picture_returnbtn).performClick();
		Intent back = shadowOf(player).getNextStartedActivity();
		assertEquals(Video.class.getName(), back.getComponent().getClassName());
		assertEquals("127.0.0.1", back.getStringExtra("IP"));
		// After the delete the list's first path is the picture that was kept, and its file is
		// still there.
		assertTrue(new File(Video.imagePaths.get(0)).exists());
	}
}

/*
 * Drives the e-mail screen from picking a file to sending it. It puts a bitmap, a text file and a
 * subfolder under the download folder, opens the file dialog, walks it down to that folder and
 * picks the bitmap. It then checks that the path reaches the file field and that the send button
 * starts an ACTION_SEND intent carrying it. The list and rows helpers read the dialog's list
 * without depending on how the dialog lays it out.
 */
package com.melmelio.mlg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Job 9: e-mail with a picture attached. */
public class EmailTest extends AppTest {
	/**
	 * Depth-first search of the view tree for the first ListView, so the dialog's list is found
	 * however deeply its layout nests it; returns null when the tree holds none.
	 */
	private static ListView list(View view) {
		if (view instanceof ListView)
			return (ListView) view;
		// The instanceof test in the loop condition keeps leaf views from being cast, so a leaf
		// that is not a ListView ends the loop at once.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ListView found = list(((ViewGroup) view).getChildAt(i));
			if (found != null)
				return found;
		}
		return null;
	}

	/**
	 * Has the adapter build each row afresh, with no recycled view, and takes the text of its name
	 * TextView, so the array follows the adapter's order.
	 */
	private static String[] rows(ListView files) {
		String[] names = new String[files.getAdapter().getCount()];
		for (int i = 0; i < names.length; i++) {
			View row = files.getAdapter().getView(i, null, files);
			names[i] = ((TextView) row.findViewById(R.id.filedialogitem_name)).getText().toString();
		}
		return names;
	}

	@Test
	public void aPickedBitmapIsSent() throws Exception {
		File bmp = picture(new File(download(), "mail/skin.bmp"), 8, new int[] { 0x808080 }, new int[] { 8 });
		new File(download(), "mail/notes.txt").createNewFile();
		new File(download(), "mail/sub").mkdirs();
		EmailActivity email = Robolectric.buildActivity(EmailActivity.class,
				new Intent().putExtra("sendto", "doctor@example.com")).setup().get();
		email.findViewById(R.id.emailfilebtn).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView files = list(dialog.getWindow().getDecorView());
		// The first two rows are the root and parent entries; folders and files follow them.
		assertEquals("/", rows(files)[0]);
		assertEquals("..", rows(files)[1]);
		// Rows are looked up by name because the order of the download folder's other entries is
		// not fixed here.
		tap(files, java.util.Arrays.asList(rows(files)).indexOf("Download"));
		tap(files, java.util.Arrays.asList(rows(files)).indexOf("mail"));
		// The text file is not listed and the folder comes first, so the bitmap is row 3.
		assertArrayEquals(new String[] { "/", "..", "sub", "skin.bmp" }, rows(files));
		tap(files, 3);
		assertTrue(!dialog.isShowing());
		assertEquals(bmp.getPath(), ((EditText) email.findViewById(R.id.emailfile)).getText().toString());

		email.findViewById(R.id.sendtobtn).performClick();
		Intent sent = shadowOf(email).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("message/rfc822", sent.getType());
		assertArrayEquals(new String[] { "doctor@example.com" }, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("hello", sent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("bmp file", sent.getStringExtra(Intent.EXTRA_TEXT));
		// The attachment is a file URI built from the path chosen in the dialog.
		assertEquals(Uri.parse("file://" + bmp.getPath()), sent.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}

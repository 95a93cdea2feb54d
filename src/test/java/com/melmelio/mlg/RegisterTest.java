/*
 * Exercises the user screen: adding users by phone and name, finding one by phone, deleting one,
 * resetting to defaults, calling and logging in. Each test gets a freshly opened Register screen.
 * The user count is read from the spinner's adapter, which holds one entry, user 10000, on a fresh
 * screen.
 */
package com.melmelio.mlg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Job 2: users. */
public class RegisterTest extends AppTest {
	Register register;

	@Before
	public void open() {
		register = toolbar(REGISTER, Register.class);
	}

	private void type(int field, String text) {
		((EditText) register.findViewById(field)).setText(text);
	}

	private String text(int field) {
		return ((EditText) register.findViewById(field)).getText().toString();
	}

	/**
	 * Idling the main looper runs what the click posted, such as dialogs and toasts, before the
	 * caller checks them.
	 */
	private void click(int button) {
		register.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Types both fields and presses register; each added phone also gets a folder of that name
	 * under the download folder.
	 */
	private void add(String phone, String name) {
		type(R.id.phone, phone);
		type(R.id.uname, name);
		click(R.id.registerbtn);
	}

	private int users() {
		return ((Spinner) register.findViewById(R.id.Spinner)).getAdapter().getCount();
	}

	@Test
	public void addedUsersAreFoundByPhone() {
		add("13800000001", "Ann");
		add("13800000002", "Bob");
		// Three users: the default one plus the two added.
		assertEquals(3, users());
		assertTrue(new File(download(), "13800000002").isDirectory());
		type(R.id.phone, "13800000001");
		click(R.id.searchbtn);
		assertEquals("Ann", text(R.id.uname));
		type(R.id.phone, "13899999999");
		click(R.id.searchbtn);
		// A phone that was never added gives this toast instead of filling the name.
		assertEquals("No user!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyPhoneAddsNothing() {
		add("", "Nobody");
		// An empty phone leaves the list at the one default user.
		assertEquals(1, users());
	}

	@Test
	public void user10000CannotBeDeleted() {
		// The screen opens on user 10000, which the delete refuses even after a yes.
		assertEquals("10000", text(R.id.phone));
		click(R.id.delbtn);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("delete user invalid!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, users());
	}

	@Test
	public void deleteTakesTheShownPhonesFolderAndRecordOnly() {
		add("13800000006", "Fay");
		add("13800000007", "Fay");
		// A phone of one space matches no user, so the delete removes nothing and both added users
		// stay.
		type(R.id.phone, " ");
		click(R.id.delbtn);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(new File(download(), "13800000006").isDirectory());
		assertEquals(3, users());
		type(R.id.phone, "13800000007");
		click(R.id.delbtn);
		answer(DialogInterface.BUTTON_POSITIVE);
		// Deleting by the shown phone removes that phone's folder and record only; the other user
		// with the same name keeps its folder.
		assertFalse(new File(download(), "13800000007").exists());
		assertTrue(new File(download(), "13800000006").isDirectory());
		assertEquals(2, users());
		type(R.id.phone, "13800000007");
		click(R.id.searchbtn);
		assertEquals("No user!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theScreenOpensWhenStorageFails() throws Exception {
		// Storage missing at start must not close the screen.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertFalse(toolbar(REGISTER, Register.class).isFinishing());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The data folder is replaced by a plain file of the same name, so the screen cannot write
		// its data there.
		File data = new File(download(), "mlguser");
		for (File file : data.listFiles())
			file.delete();
		data.delete();
		data.createNewFile(); // a file where the data folder belongs: no data file can be written
		assertFalse(toolbar(REGISTER, Register.class).isFinishing());
	}

	@Test
	public void callDialsTheShownPhone() {
		add("13800000004", "Dan");
		click(R.id.callbtn);
		Intent call = shadowOf(register).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13800000004", call.getDataString());
	}

	@Test
	public void loadDefaultForgetsTheAddedUsers() {
		add("13800000005", "Eve");
		click(R.id.loaddefaultbtn);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(FacedetectActivity.class.getName(),
				shadowOf(register).getNextStartedActivity().getComponent().getClassName());
		// A new screen is opened so the count comes from what was stored, not from the old
		// screen's list.
		register = toolbar(REGISTER, Register.class);
		assertEquals(1, users());
	}

	@Test
	public void loginStartsTheLiveScreenForTheShownUser() {
		add("13800000003", "Cid");
		click(R.id.loginbtn);
		Intent live = shadowOf(register).getNextStartedActivity();
		assertEquals(Video.class.getName(), live.getComponent().getClassName());
		assertEquals("13800000003", live.getStringExtra("CHANNEL"));
		// The port extra is the same number as Camera.VIDEO_PORT.
		assertEquals("40003", live.getStringExtra("PORT"));
	}
}

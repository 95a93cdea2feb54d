/*
 * Checks that the start screen's toolbar labels and work-mode radio group follow the stored
 * preferences. It reads and writes the same SharedPreferences file as the app. NetTest reuses
 * settings() and toolbarLabels.
 */
package com.melmelio.mlg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.GridView;
import android.widget.RadioButton;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;

import java.util.Map;

/** Job 1: the start screen. */
public class StartScreenTest extends AppTest {
	/**
	 * The checks only see the app's values while this file name matches the one the app uses.
	 */
	static SharedPreferences settings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MLGwifi0", Context.MODE_PRIVATE);
	}

	/**
	 * Each toolbar adapter item is a map whose "itemText" value is the label, so the array follows
	 * the grid's order.
	 */
	static String[] toolbarLabels(FacedetectActivity start) {
		GridView grid = start.findViewById(R.id.GridView_toolbar);
		String[] labels = new String[grid.getAdapter().getCount()];
		for (int i = 0; i < labels.length; i++)
			labels[i] = (String) ((Map<?, ?>) grid.getAdapter().getItem(i)).get("itemText");
		return labels;
	}

	@Test
	public void labelsFollowTheSavedLanguage() {
		// With nothing stored, the labels are English.
		assertArrayEquals(new String[] { "Register", "Config", "Player", "Delete", "Enter" },
				toolbarLabels(startScreen()));
		// Language type 2 gives the label set checked below, including the dental radio button's
		// text.
		settings().edit().putInt("languagetype", 2).commit();
		FacedetectActivity start = startScreen();
		assertArrayEquals(new String[] { "注册", "配置", "播放", "删除", "登录" }, toolbarLabels(start));
		assertEquals("牙科", ((RadioButton) start.findViewById(R.id.tooth)).getText().toString());
	}

	@Test
	public void workModeRadioSavesTheMode() {
		settings().edit().putString("netip", "127.0.0.1").commit();
		FacedetectActivity start = startScreen();
		start.findViewById(R.id.skin).performClick();
		assertEquals(2, settings().getInt("workmode", 0));
		// Saving the work mode keeps the other stored values, such as the address.
		assertEquals("127.0.0.1", settings().getString("netip", ""));
		// A new start screen reads the saved mode back and checks the skin button.
		assertEquals(R.id.skin, ((android.widget.RadioGroup) startScreen().findViewById(R.id.myworkmodeGroup))
				.getCheckedRadioButtonId());
	}
}

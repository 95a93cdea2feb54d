/*
 * Saves new settings on the Config screen and follows them onward. After the save, the start
 * screen shows the Korean labels and holds the chosen resolution while keeping the stored work
 * mode. Entering from its toolbar then starts the live screen with the typed address.
 */
package com.melmelio.mlg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;

import org.junit.Test;

/** Job 3: settings. */
public class NetTest extends AppTest {
	@Test
	public void savedSettingsReachTheStartScreenAndTheLiveScreen() {
		// Work mode 1 is stored beforehand so the check below can show that the save keeps it.
		StartScreenTest.settings().edit().putInt("workmode", 1).commit();
		Net net = toolbar(CONFIG, Net.class);
		// No address was stored before this, so the field shows the screen's own starting value.
		assertEquals("192.168.1.1", ((EditText) net.findViewById(R.id.edittext2)).getText().toString());
		assertEquals(R.id.English, ((RadioGroup) net.findViewById(R.id.myRadioGroupLanguage)).getCheckedRadioButtonId());
		((EditText) net.findViewById(R.id.edittext2)).setText("127.0.0.1");
		net.findViewById(R.id.Korean).performClick();
		net.findViewById(R.id.D1).performClick();
		net.findViewById(R.id.button1).performClick();

		FacedetectActivity start = next(net, FacedetectActivity.class);
		assertArrayEquals(new String[] { "등록", "설정", "재생", "삭제", "로그인 " },
				StartScreenTest.toolbarLabels(start));
		// Resolution 1 is what the save stored after the button clicks above.
		assertEquals(1, StartScreenTest.settings().getInt("resolution", 0));
		assertEquals(1, StartScreenTest.settings().getInt("workmode", 0));
		((GridView) start.findViewById(R.id.GridView_toolbar)).performItemClick(null, ENTER, ENTER);
		Intent live = shadowOf(start).getNextStartedActivity();
		assertEquals(Video.class.getName(), live.getComponent().getClassName());
		// The live screen gets the address typed on the Config screen, not the one shown first.
		assertEquals("127.0.0.1", live.getStringExtra("IP"));
	}
}

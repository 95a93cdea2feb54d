/*
 * Lets the user edit the camera address, language, resolution and video type, loading each from
 * the preferences into an edit box and three radio groups, then writing all four back on Save.
 * Each radio choice is stored as a position: on load a stored int picks the button id at that
 * index of its array, and on save indexOf maps the checked button id back to its index. After
 * saving, and on Back or Home, the screen starts FacedetectActivity and finishes itself.
 */
package com.melmelio.mlg;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

/**
 * Settings screen: device IP, language, resolution and video type, kept in the "MLGwifi0"
 * preferences that every screen reads.
 */
public class Net extends Activity {
	/** The radio buttons in the order of the stored codes. */
	private final int[] language_ids = { R.id.English, R.id.PORTU, R.id.Chinese, R.id.Japanese,
			R.id.Korean, R.id.French };
	/**
	 * Stored "resolution" 0 checks VGA and 1 checks D1.
	 */
	private final int[] resolution_ids = { R.id.VGA, R.id.D1 };
	/**
	 * Stored "videotype" 0, 1 and 2 check PIC15, PIC25 and PICALL.
	 */
	private final int[] video_ids = { R.id.PIC15, R.id.PIC25, R.id.PICALL };
	private EditText ipedit;
	private RadioGroup languageGroup;
	private RadioGroup resolutionGroup;
	private RadioGroup videoGroup;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Uses the longer side, so the choice is the same in either orientation: a 1920x1080
		// display gets net1920x1080, a 1280x800 one gets net1024x768.
		if (Math.max(dm.widthPixels, dm.heightPixels) >= 1920)
			setContentView(R.layout.net1920x1080);
		else
			setContentView(R.layout.net1024x768);

		ipedit = (EditText) findViewById(R.id.edittext2);
		languageGroup = (RadioGroup) findViewById(R.id.myRadioGroupLanguage);
		resolutionGroup = (RadioGroup) findViewById(R.id.myRadioGroupResolution);
		videoGroup = (RadioGroup) findViewById(R.id.myRadioGroupVideo);
		// Keys and defaults as FacedetectActivity reads them.
		final SharedPreferences sharepre = getSharedPreferences("MLGwifi0", MODE_PRIVATE);
		ipedit.setText(sharepre.getString("netip", "192.168.1.1"));
		// A missing key falls back to code 0, so each group starts on its first button.
		languageGroup.check(language_ids[sharepre.getInt("languagetype", 0)]);
		resolutionGroup.check(resolution_ids[sharepre.getInt("resolution", 0)]);
		videoGroup.check(video_ids[sharepre.getInt("videotype", 0)]);

		Button savebtn = (Button) findViewById(R.id.button1);
		savebtn.setOnClickListener(new View.OnClickListener() {
			// commit() writes synchronously, so all four values are stored before backToStart
			// launches the start screen.
			public void onClick(View v) {
				// formattype and workmode are kept as they are.
				sharepre.edit().putString("netip", ipedit.getText().toString().trim())
						.putInt("languagetype", indexOf(language_ids, languageGroup.getCheckedRadioButtonId()))
						.putInt("resolution", indexOf(resolution_ids, resolutionGroup.getCheckedRadioButtonId()))
						.putInt("videotype", indexOf(video_ids, videoGroup.getCheckedRadioButtonId()))
						.commit();
				backToStart();
			}
		});
	}

	/**
	 * Linear search that returns 0 when the id is absent; getCheckedRadioButtonId gives -1 for a
	 * group with nothing checked, so such a group saves code 0.
	 */
	private static int indexOf(int[] ids, int id) {
		for (int i = 0; i < ids.length; i++) {
			if (ids[i] == id)
				return i;
		}
		return 0;
	}

	/**
	 * Finishing after the start keeps Net off the back stack.
	 */
	private void backToStart() {
		Intent intent = new Intent();
		intent.setClass(Net.this, FacedetectActivity.class);
		startActivity(intent);
		finish();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Both keys are consumed by returning true; every other key gets the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			backToStart();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}

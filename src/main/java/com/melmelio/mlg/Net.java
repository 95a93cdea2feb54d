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
	String currentip = "192.168.1.1";
	int currenvideo = 0;
	int currentvideoformat = 1;
	int currentlanguage = 0;
	int currentresolution = 0;
	int currentworkmode = 0;
	/** The radio buttons in the order of the stored codes. */
	private final int[] language_ids = { R.id.English, R.id.PORTU, R.id.Chinese, R.id.Japanese,
			R.id.Korean, R.id.French };
	private final int[] resolution_ids = { R.id.VGA, R.id.D1 };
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
		if (Math.max(dm.widthPixels, dm.heightPixels) >= 1920)
			setContentView(R.layout.net1920x1080);
		else
			setContentView(R.layout.net1024x768);

		ipedit = (EditText) findViewById(R.id.edittext2);
		languageGroup = (RadioGroup) findViewById(R.id.myRadioGroupLanguage);
		resolutionGroup = (RadioGroup) findViewById(R.id.myRadioGroupResolution);
		videoGroup = (RadioGroup) findViewById(R.id.myRadioGroupVideo);
		ReadNetConfig();
		ipedit.setText(currentip);
		languageGroup.check(language_ids[currentlanguage]);
		resolutionGroup.check(resolution_ids[currentresolution]);
		videoGroup.check(video_ids[currenvideo]);

		Button savebtn = (Button) findViewById(R.id.button1);
		savebtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				currentip = ipedit.getText().toString().trim();
				currentlanguage = indexOf(language_ids, languageGroup.getCheckedRadioButtonId());
				currentresolution = indexOf(resolution_ids, resolutionGroup.getCheckedRadioButtonId());
				currenvideo = indexOf(video_ids, videoGroup.getCheckedRadioButtonId());
				SaveNet();
				backToStart();
			}
		});
	}

	private static int indexOf(int[] ids, int id) {
		for (int i = 0; i < ids.length; i++) {
			if (ids[i] == id)
				return i;
		}
		return 0;
	}

	private void backToStart() {
		Intent intent = new Intent();
		intent.setClass(Net.this, FacedetectActivity.class);
		startActivity(intent);
		finish();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			backToStart();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private boolean SaveNet() {
		SharedPreferences.Editor editor = getSharedPreferences("MLGwifi0", 0).edit();
		editor.putString("netip", currentip);
		editor.putInt("videotype", currenvideo);
		editor.putInt("formattype", currentvideoformat);
		editor.putInt("languagetype", currentlanguage);
		editor.putInt("resolution", currentresolution);
		editor.putInt("workmode", currentworkmode);
		editor.commit();
		return true;
	}

	private boolean ReadNetConfig() {
		SharedPreferences sharepre = getSharedPreferences("MLGwifi0", 0);
		currentip = sharepre.getString("netip", "192.168.1.1");
		currenvideo = sharepre.getInt("videotype", 0);
		currentvideoformat = sharepre.getInt("formattype", 1);
		currentlanguage = sharepre.getInt("languagetype", 0);
		currentresolution = sharepre.getInt("resolution", 0);
		currentworkmode = sharepre.getInt("workmode", 0);
		return true;
	}
}

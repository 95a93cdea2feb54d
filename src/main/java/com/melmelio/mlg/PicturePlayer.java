/*
 * A ViewPager shows one ImageView per path in the static list Video.imagePaths, which this screen
 * reads and shortens. A row of small square marks mirrors the pager and is rebuilt on every page
 * change and after each deletion. Deleting removes the path from the shared list, passes it to
 * Video.deleteOneFile and notifies the adapter; because getItemPosition reports POSITION_NONE,
 * every page is then rebuilt from the shorter list. Leaving, by button or key, restarts Video with
 * extras built from the preferences and the display size.
 */
package com.melmelio.mlg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melmelio.mlg.databinding.PictureBinding;

/**
 * Shows the pictures of Video.imagePaths one a page, from the tapped one ("pos"), with a mark a
 * picture; Del deletes the shown picture, Hide hides the other buttons and the marks, Return goes
 * back to Video.
 */
public class PicturePlayer extends Activity {
	private PictureBinding binding;
	/**
	 * Flipped by Hide; the Hide button itself is never hidden, so a second tap brings the others
	 * back.
	 */
	private boolean hidden = false;

	/**
	 * Every call reads Video.imagePaths afresh, so the count always follows the list; any change
	 * to the list has to be followed by notifyDataSetChanged.
	 */
	private final PagerAdapter adapter = new PagerAdapter() {
		public int getCount() {
			return Video.imagePaths.size();
		}

		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		public Object instantiateItem(ViewGroup container, int position) {
			ImageView picture = new ImageView(PicturePlayer.this);
			// decodeFile returns null for a file it cannot read, which leaves that page empty.
			picture.setImageBitmap(BitmapFactory.decodeFile(Video.imagePaths.get(position)));
			container.addView(picture);
			return picture;
		}

		// The page key is the ImageView itself, which is why isViewFromObject compares identity.
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		public int getItemPosition(Object object) {
			// Pages are made again after a deletion.
			return POSITION_NONE;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		binding = PictureBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		binding.pager.setAdapter(adapter);
		// The listener fires only when the page changes, so opening at page 0 reports nothing; the
		// explicit showIndicator below draws the marks in every case.
		binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			public void onPageSelected(int position) {
				showIndicator();
			}
		});
		// No smooth scroll, so the tapped picture shows at once; ViewPager clamps a "pos" outside
		// 0..count-1 to the nearest page.
		binding.pager.setCurrentItem(getIntent().getExtras().getInt("pos"), false);
		showIndicator();

		binding.pictureDelbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ShowDelHintDialog();
			}
		});
		binding.pictureHidebtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				hidden = !hidden;
				// INVISIBLE rather than GONE keeps the views' space, so the picture does not shift
				// when they hide.
				int visibility = hidden ? View.INVISIBLE : View.VISIBLE;
				binding.pictureDelbtn.setVisibility(visibility);
				binding.pictureReturnbtn.setVisibility(visibility);
				binding.indicator.setVisibility(visibility);
			}
		});
		binding.pictureReturnbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				backToVideo();
			}
		});
	}

	/** One mark a picture, the shown one in white. */
	private void showIndicator() {
		// All marks are rebuilt: with 5 pictures on page 2 this adds five 16x16 pixel views with 6
		// pixel side margins, the third white.
		binding.indicator.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			View mark = new View(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(16, 16);
			lp.setMargins(6, 0, 6, 0);
			mark.setLayoutParams(lp);
			mark.setBackgroundColor(i == binding.pager.getCurrentItem() ? Color.WHITE : Color.GRAY);
			binding.indicator.addView(mark);
		}
	}

	private void ShowDelHintDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon);
		builder.setTitle("");
		builder.setMessage("Delete file?");
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				int current = binding.pager.getCurrentItem();
				// With an empty list getCurrentItem is 0, and this check skips the deletion.
				if (current < Video.imagePaths.size()) {
					// After removal the pager keeps the same index clamped to the new size, so the
					// next picture slides into place, or the previous one when the last was
					// deleted.
					Video.deleteOneFile(Video.imagePaths.remove(current));
					adapter.notifyDataSetChanged();
					showIndicator();
				}
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		builder.create().show();
	}

	/**
	 * Type 1 and port "40003" are fixed; the channel comes from the "mlgid" preferences, default
	 * "10000", and width and height are the display's current pixels.
	 */
	private void backToVideo() {
		SharedPreferences net = getSharedPreferences("MLGwifi0", MODE_PRIVATE);
		SharedPreferences id = getSharedPreferences("mlgid", MODE_PRIVATE);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Intent intent = new Intent();
		intent.setClass(this, Video.class);
		Bundle bundle = new Bundle();
		bundle.putInt("type", 1);
		bundle.putString("IP", net.getString("netip", "192.168.1.1"));
		bundle.putString("PORT", "40003");
		bundle.putInt("CHANNELS", net.getInt("videotype", 0));
		bundle.putString("CHANNEL", id.getString("No", "10000"));
		bundle.putInt("width", dm.widthPixels);
		bundle.putInt("high", dm.heightPixels);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Both keys return to Video instead of closing this screen on its own.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			backToVideo();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}

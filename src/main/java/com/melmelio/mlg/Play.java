/*
 * Lists one folder at a time, starting at the user's folder under Download, with a parent row,
 * then sub folders, then files. A tap on a folder row lists that folder; a tap on a file either
 * opens it in another app through FileProvider or asks to delete it, as dellabel from the intent
 * decides. getFileDir replaces items and files together so that one row position indexes both, and
 * currentDir lets a deletion relist the folder in view.
 */
package com.melmelio.mlg;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.core.content.FileProvider;

import com.melmelio.mlg.databinding.PlayBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The user's files: Player (dellabel 0) opens a tapped file, Delete (dellabel 1) deletes it after
 * a question. Folders open in place; the first entry is the parent folder.
 */
public class Play extends ListActivity {
	private PlayBinding binding;
	private List<String> items;
	private List<File> files;
	/**
	 * Kept so a deletion can relist the same folder.
	 */
	private File currentDir;
	/**
	 * Zero opens files; any other value takes the delete path.
	 */
	private int dellabel = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		binding = PlayBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		Bundle bundle = getIntent().getExtras();
		dellabel = bundle.getInt("dellabel");
		// The trimmed "userid" is joined under Download: "10000" gives .../Download/10000.
		getFileDir(new File(getSDPath(), bundle.getString("userid").trim()));
	}

	private void getFileDir(File dir) {
		currentDir = dir;
		binding.mPath.setText(dir.getPath());
		items = new ArrayList<String>();
		files = new ArrayList<File>();
		// The parent row is added even at the user's folder, so browsing can go above it.
		if (dir.getParentFile() != null) {
			items.add("../");
			files.add(dir.getParentFile());
		}
		// A missing folder lists as empty, leaving only the parent row.
		File[] list = dir.listFiles();
		if (list == null)
			list = new File[0];
		Arrays.sort(list);
		// Pass folders == 1 adds directories and pass 0 adds files, each in path order: entries
		// b.jpg, a, c become "../", "a/", "c/", "b.jpg".
		for (int folders = 1; folders >= 0; folders--) {
			for (File file : list) {
				if (file.isDirectory() == (folders == 1)) {
					items.add(file.isDirectory() ? file.getName() + "/" : file.getName());
					files.add(file);
				}
			}
		}
		setListAdapter(new ArrayAdapter<String>(this, R.layout.file_row, items));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Valid because items and files were filled in step by getFileDir.
		File file = files.get(position);
		if (file.isDirectory())
			getFileDir(file);
		else if (dellabel == 0)
			openFile(file);
		else
			ShowDelHintDialog(file);
	}

	private void openFile(File file) {
		// The content URI comes from FileProvider under this authority, and the read grant lets
		// the receiving app open it.
		Uri uri = FileProvider.getUriForFile(this, "com.melmelio.mlg.fileprovider", file);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, getMIMEType(file));
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(intent);
	}

	private String getMIMEType(File file) {
		String name = file.getName();
		String end = name.substring(name.lastIndexOf(".") + 1).toLowerCase();
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(end);
		return type != null ? type : "*/*";
	}

	private void ShowDelHintDialog(final File file) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon);
		builder.setTitle("");
		builder.setMessage("Delete file?");
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				file.delete();
				// The folder is reread from disk, so the row goes away only if the file was really
				// removed.
				getFileDir(currentDir);
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		builder.create().show();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			Intent intent = new Intent();
			intent.setClass(Play.this, FacedetectActivity.class);
			startActivity(intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public String getSDPath() {
		return Environment.getExternalStorageDirectory().toString() + "/Download";
	}
}

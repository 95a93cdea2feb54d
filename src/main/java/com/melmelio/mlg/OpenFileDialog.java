/*
 * Builds an AlertDialog around a ListView whose FileAdapter lists one folder at a time, starting
 * at the external storage directory. A tap on a folder row, including the root and parent rows,
 * refills the same adapter in place; a tap on a file row puts its path in a Bundle, calls the
 * callback and dismisses the dialog. The adapter keeps three parallel lists (files, names, icon
 * keys) that open() clears and rebuilds together, and getView turns a row's icon key into a
 * drawable through the caller's images map.
 */
package com.melmelio.mlg;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.melmelio.mlg.databinding.FiledialogitemBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * A dialog that browses folders from external storage and hands the chosen file's full path to
 * the callback under "path". Rows: "/" (the root), ".." (the parent), the folders, then the files
 * whose extension is in the ";"-separated suffix list.
 */
public class OpenFileDialog {
	/**
	 * These strings are both row labels and icon keys: an entry in the images map under "/", "..",
	 * "." or "" gives root, parent, folder or plain-file rows their icon.
	 */
	public static final String sRoot = "/";
	public static final String sParent = "..";
	public static final String sFolder = ".";
	public static final String sEmpty = "";

	/**
	 * suffix such as "jpg;.PNG" becomes the extensions "jpg" and "png"; images maps a lower-case
	 * extension or one of the keys above to a drawable resource id.
	 */
	public static Dialog createDialog(int id, Context context, String title,
			final CallbackBundle callback, String suffix, Map<String, Integer> images) {
		final ListView list = new ListView(context);
		final FileAdapter adapter = new FileAdapter(context, suffix, images);
		final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(list).create();
		list.setAdapter(adapter);
		adapter.open(Environment.getExternalStorageDirectory());
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
				// Row position indexes adapter.files directly, because open() adds exactly one
				// file per row.
				File file = adapter.files.get(position);
				if (file.isDirectory()) {
					adapter.open(file);
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("path", file.getPath());
					callback.callback(bundle);
					dialog.dismiss();
				}
			}
		});
		return dialog;
	}

	private static class FileAdapter extends BaseAdapter {
		private final LayoutInflater inflater;
		/**
		 * Lower-case extensions without the dot, compared against each file's extension in open().
		 */
		private final List<String> suffixes = new ArrayList<String>();
		private final Map<String, Integer> images;
		final List<File> files = new ArrayList<File>();
		private final List<String> names = new ArrayList<String>();
		private final List<String> icons = new ArrayList<String>();

		FileAdapter(Context context, String suffix, Map<String, Integer> images) {
			inflater = LayoutInflater.from(context);
			this.images = images;
			// Blank pieces, as from ";;" or a trailing ";", are skipped.
			for (String s : suffix.split(";")) {
				if (s.trim().length() > 0)
					suffixes.add(extension(s.trim()));
			}
		}

		private static String extension(String name) {
			// With no dot lastIndexOf gives -1, so the whole name counts: "README" yields
			// "readme".
			return name.substring(name.lastIndexOf(".") + 1).toLowerCase();
		}

		private void add(File file, String name, String icon) {
			files.add(file);
			names.add(name);
			icons.add(icon);
		}

		void open(File dir) {
			files.clear();
			names.clear();
			icons.clear();
			// The root row comes first in every folder; at "/" there is no parent, so only this
			// row precedes the folders.
			add(new File(sRoot), sRoot, sRoot);
			if (dir.getParentFile() != null)
				add(dir.getParentFile(), sParent, sParent);
			// listFiles gives null for an unreadable path; treating it as empty still leaves the
			// root and parent rows to navigate away.
			File[] list = dir.listFiles();
			if (list == null)
				list = new File[0];
			// File sorts by pathname, so entries of one folder come in name order.
			Arrays.sort(list);
			for (File file : list) {
				if (file.isDirectory())
					add(file, file.getName(), sFolder);
			}
			// Second pass after all folders: a file is listed only when its extension is in
			// suffixes, and gets the extension as icon key only when images holds it, otherwise
			// "".
			for (File file : list) {
				String end = extension(file.getName());
				if (file.isFile() && suffixes.contains(end))
					add(file, file.getName(), images.containsKey(end) ? end : sEmpty);
			}
			// Tells the ListView to redraw from the rebuilt lists.
			notifyDataSetChanged();
		}

		public int getCount() {
			return files.size();
		}

		public Object getItem(int position) {
			return files.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row view is bound again instead of inflating a new one.
			FiledialogitemBinding row = convertView == null
					? FiledialogitemBinding.inflate(inflater, parent, false)
					: FiledialogitemBinding.bind(convertView);
			Integer icon = images.get(icons.get(position));
			if (icon != null)
				row.filedialogitemImg.setImageResource(icon);
			row.filedialogitemName.setText(names.get(position));
			row.filedialogitemPath.setText(files.get(position).getPath());
			return row.getRoot();
		}
	}
}

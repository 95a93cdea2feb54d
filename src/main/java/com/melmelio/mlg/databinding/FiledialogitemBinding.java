/*
 * Binds the filedialogitem layout, a LinearLayout root holding an image and two text views that
 * are found by id and kept as final fields. inflate builds the view, optionally adds it to a
 * parent, and passes it to bind, which either returns a complete binding or throws naming the
 * first absent id.
 */
package com.melmelio.mlg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelio.mlg.R;

public final class FiledialogitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filedialogitemImg;

  @NonNull
  public final TextView filedialogitemName;

  @NonNull
  public final TextView filedialogitemPath;

  /**
   * Holds the root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout vw1;

  private FiledialogitemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filedialogitemImg, @NonNull TextView filedialogitemName,
      @NonNull TextView filedialogitemPath, @NonNull LinearLayout vw1) {
    this.rootView = rootView;
    this.filedialogitemImg = filedialogitemImg;
    this.filedialogitemName = filedialogitemName;
    this.filedialogitemPath = filedialogitemPath;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiledialogitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiledialogitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the new row rather than parent, yet still applies parent's
    // layout params when parent is non-null.
    View root = inflater.inflate(R.layout.filedialogitem, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiledialogitemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Ids are checked in the order img, name, path; if both name and path are missing, id still
    // holds filedialogitem_name at the break, so that is the one reported.
    missingId: {
      id = R.id.filedialogitem_img;
      ImageView filedialogitemImg = ViewBindings.findChildViewById(rootView, id);
      if (filedialogitemImg == null) {
        break missingId;
      }

      id = R.id.filedialogitem_name;
      TextView filedialogitemName = ViewBindings.findChildViewById(rootView, id);
      if (filedialogitemName == null) {
        break missingId;
      }

      id = R.id.filedialogitem_path;
      TextView filedialogitemPath = ViewBindings.findChildViewById(rootView, id);
      if (filedialogitemPath == null) {
        break missingId;
      }

      // This cast comes after all lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-id error.
      LinearLayout vw1 = (LinearLayout) rootView;

      return new FiledialogitemBinding((LinearLayout) rootView, filedialogitemImg,
          filedialogitemName, filedialogitemPath, vw1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the play layout's list, path text view and menu radio group under a
 * LinearLayout root; inflate builds the layout, and bind finds the three views by id, throwing
 * NullPointerException on the first one absent.
 */
package com.melmelio.mlg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelio.mlg.R;

public final class PlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView mPath;

  @NonNull
  public final RadioGroup menu;

  private PlayBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
      @NonNull TextView mPath, @NonNull RadioGroup menu) {
    this.rootView = rootView;
    this.list = list;
    this.mPath = mPath;
    this.menu = menu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no parent layout params, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Uses the platform id android.R.id.list rather than the app's R, so the layout must declare
      // that id; if it is absent, the message names it as android:id/list.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mPath;
      TextView mPath = ViewBindings.findChildViewById(rootView, id);
      if (mPath == null) {
        break missingId;
      }

      id = R.id.menu;
      RadioGroup menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups pass.
      return new PlayBinding((LinearLayout) rootView, list, mPath, menu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

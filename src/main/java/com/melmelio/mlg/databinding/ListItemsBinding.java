/*
 * Binds the list_items layout, a LinearLayout root holding an ImageView and a TextView that are
 * looked up by id. inflate builds the view, adds it to parent only on request, and hands it to
 * bind, which returns the binding or throws naming the first absent id.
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

public final class ListItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ImageManager;

  @NonNull
  public final TextView ItemManager;

  /**
   * Refers to the root LinearLayout, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout LinearLayout01;

  private ListItemsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ImageManager,
      @NonNull TextView ItemManager, @NonNull LinearLayout LinearLayout01) {
    this.rootView = rootView;
    this.ImageManager = ImageManager;
    this.ItemManager = ItemManager;
    this.LinearLayout01 = LinearLayout01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new row itself instead of parent, with parent's
    // layout params applied when parent is non-null.
    View root = inflater.inflate(R.layout.list_items, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // ImageManager is tried first; if it and ItemManager are both missing, id still holds
    // ImageManager at the break and that name is reported.
    missingId: {
      id = R.id.ImageManager;
      ImageView ImageManager = ViewBindings.findChildViewById(rootView, id);
      if (ImageManager == null) {
        break missingId;
      }

      id = R.id.ItemManager;
      TextView ItemManager = ViewBindings.findChildViewById(rootView, id);
      if (ItemManager == null) {
        break missingId;
      }

      LinearLayout LinearLayout01 = (LinearLayout) rootView;

      return new ListItemsBinding((LinearLayout) rootView, ImageManager, ItemManager,
          LinearLayout01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_menu layout, a RelativeLayout root with an image and a text view. inflate creates
 * the view and passes it to bind, which looks up both children by id and builds the binding, or
 * throws naming the first absent id.
 */
package com.melmelio.mlg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelio.mlg.R;

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root RelativeLayout, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout RelativeLayoutItem;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemText;

  private ItemMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayoutItem, @NonNull ImageView itemImage,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.RelativeLayoutItem = RelativeLayoutItem;
    this.itemImage = itemImage;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new item rather than parent; a non-null parent still supplies
    // layout params before the manual addView, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type throws ClassCastException even
    // when both children exist.
    RelativeLayout RelativeLayoutItem = (RelativeLayout) rootView;

    // A missing child breaks out with its id, which is reported below.
    int id;
    // item_image is checked before item_text; if both are missing, id holds item_image at the
    // break and the message names it.
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new ItemMenuBinding((RelativeLayout) rootView, RelativeLayoutItem, itemImage, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

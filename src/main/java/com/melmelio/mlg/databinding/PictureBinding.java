/*
 * Holds typed references to the views of the picture layout, rooted at a LinearLayout: a
 * ViewPager, a LinearLayout with id indicator, two RelativeLayouts and three image buttons.
 * inflate builds the layout and hands its root to bind. bind finds each child by id and stops at
 * the first missing one with a NullPointerException naming it; otherwise it passes all seven to
 * the private constructor.
 */
package com.melmelio.mlg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melmelio.mlg.R;

public final class PictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentJPG0;

  @NonNull
  public final RelativeLayout contentJPG1;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageButton pictureDelbtn;

  @NonNull
  public final ImageButton pictureHidebtn;

  @NonNull
  public final ImageButton pictureReturnbtn;

  private PictureBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout contentJPG0,
      @NonNull RelativeLayout contentJPG1, @NonNull LinearLayout indicator,
      @NonNull ViewPager pager, @NonNull ImageButton pictureDelbtn,
      @NonNull ImageButton pictureHidebtn, @NonNull ImageButton pictureReturnbtn) {
    this.rootView = rootView;
    this.contentJPG0 = contentJPG0;
    this.contentJPG1 = contentJPG1;
    this.indicator = indicator;
    this.pager = pager;
    this.pictureDelbtn = pictureDelbtn;
    this.pictureHidebtn = pictureHidebtn;
    this.pictureReturnbtn = pictureReturnbtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false; when attachToParent is
    // true, parent must not be null, and the root is added before bind checks its children.
    View root = inflater.inflate(R.layout.picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Field names differ from the ids here, e.g. content_JPG0 becomes contentJPG0 and
      // picture_delbtn becomes pictureDelbtn, so renaming an id in the layout means changing the
      // matching constant on its lookup line.
      id = R.id.content_JPG0;
      RelativeLayout contentJPG0 = ViewBindings.findChildViewById(rootView, id);
      if (contentJPG0 == null) {
        break missingId;
      }

      id = R.id.content_JPG1;
      RelativeLayout contentJPG1 = ViewBindings.findChildViewById(rootView, id);
      if (contentJPG1 == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.picture_delbtn;
      ImageButton pictureDelbtn = ViewBindings.findChildViewById(rootView, id);
      if (pictureDelbtn == null) {
        break missingId;
      }

      id = R.id.picture_hidebtn;
      ImageButton pictureHidebtn = ViewBindings.findChildViewById(rootView, id);
      if (pictureHidebtn == null) {
        break missingId;
      }

      id = R.id.picture_returnbtn;
      ImageButton pictureReturnbtn = ViewBindings.findChildViewById(rootView, id);
      if (pictureReturnbtn == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so bind on a view that is not a
      // LinearLayout fails with ClassCastException here.
      return new PictureBinding((LinearLayout) rootView, contentJPG0, contentJPG1, indicator, pager,
          pictureDelbtn, pictureHidebtn, pictureReturnbtn);
    }
    // id still holds the constant of the lookup that broke out, so the message names the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

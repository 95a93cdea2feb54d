/*
 * Binds the comparepic layout resource, a LinearLayout root holding two RelativeLayouts and two
 * ImageViews. The inflate overloads inflate the layout and call bind, and bind also works on a
 * view that already exists. It looks up the four children in order and throws at the first missing
 * ID; otherwise it builds the instance through the private constructor.
 */
package com.melmelio.mlg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelio.mlg.R;

/**
 * Only bind creates instances, and each field is final, so the references never change after
 * binding.
 */
public final class ComparepicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout compareId;

  @NonNull
  public final RelativeLayout compareIdEnd;

  @NonNull
  public final ImageView mypicture1;

  @NonNull
  public final ImageView mypicture2;

  private ComparepicBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout compareId,
      @NonNull RelativeLayout compareIdEnd, @NonNull ImageView mypicture1,
      @NonNull ImageView mypicture2) {
    this.rootView = rootView;
    this.compareId = compareId;
    this.compareIdEnd = compareIdEnd;
    this.mypicture1 = mypicture1;
    this.mypicture2 = mypicture2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparepicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set with a null parent fails at addView; inflation itself always passes false
   * so that the layout root, not the parent, reaches bind.
   */
  @NonNull
  public static ComparepicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comparepic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparepicBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it on the first missing view.
    int id;
    missingId: {
      id = R.id.compare_id;
      RelativeLayout compareId = ViewBindings.findChildViewById(rootView, id);
      if (compareId == null) {
        break missingId;
      }

      id = R.id.compare_id_end;
      RelativeLayout compareIdEnd = ViewBindings.findChildViewById(rootView, id);
      if (compareIdEnd == null) {
        break missingId;
      }

      // Example: if both layouts exist but this image is absent, id ends as R.id.mypicture1, and
      // mypicture2 is never looked up.
      id = R.id.mypicture1;
      ImageView mypicture1 = ViewBindings.findChildViewById(rootView, id);
      if (mypicture1 == null) {
        break missingId;
      }

      id = R.id.mypicture2;
      ImageView mypicture2 = ViewBindings.findChildViewById(rootView, id);
      if (mypicture2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new ComparepicBinding((LinearLayout) rootView, compareId, compareIdEnd, mypicture1,
          mypicture2);
    }
    // Turns the numeric ID back into its full resource name, through the root's Resources, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

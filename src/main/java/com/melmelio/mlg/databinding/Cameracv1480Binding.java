/*
 * Wraps the cameracv1480 layout and gives typed references to thirteen of its views, so callers
 * need no findViewById calls of their own. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child in a fixed order, stops at the first one that is
 * absent, and either builds the binding or throws. The root is a LinearLayout, and container
 * points at that same root object rather than at a child. Every field is final and set once in the
 * private constructor, so instances come only from inflate or bind.
 */
package com.melmelio.mlg.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelio.mlg.R;

public final class Cameracv1480Binding implements ViewBinding {
  /**
   * This is the same object that is stored in container; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView ListViewCatalog;

  @NonNull
  public final ImageButton alarm;

  @NonNull
  public final ImageButton alarmrec;

  /**
   * This is filled with the root view itself rather than found by id, so it and getRoot return one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button faceAnalysisbtn;

  @NonNull
  public final Button faceCapturebtn;

  @NonNull
  public final Button faceComparebtn;

  @NonNull
  public final Button faceDelbtn;

  @NonNull
  public final Button faceRecordtbtn;

  @NonNull
  public final ImageView mypicture;

  @NonNull
  public final SurfaceView surfaceView1;

  @NonNull
  public final RelativeLayout usrmeetingContentImage1;

  @NonNull
  public final RelativeLayout usrmeetingEnd0;

  /**
   * The constructor is private, so every instance passes through bind's null checks first, and
   * each argument arrives already verified non-null.
   */
  private Cameracv1480Binding(@NonNull LinearLayout rootView, @NonNull ListView ListViewCatalog,
      @NonNull ImageButton alarm, @NonNull ImageButton alarmrec, @NonNull LinearLayout container,
      @NonNull Button faceAnalysisbtn, @NonNull Button faceCapturebtn,
      @NonNull Button faceComparebtn, @NonNull Button faceDelbtn, @NonNull Button faceRecordtbtn,
      @NonNull ImageView mypicture, @NonNull SurfaceView surfaceView1,
      @NonNull RelativeLayout usrmeetingContentImage1, @NonNull RelativeLayout usrmeetingEnd0) {
    this.rootView = rootView;
    this.ListViewCatalog = ListViewCatalog;
    this.alarm = alarm;
    this.alarmrec = alarmrec;
    this.container = container;
    this.faceAnalysisbtn = faceAnalysisbtn;
    this.faceCapturebtn = faceCapturebtn;
    this.faceComparebtn = faceComparebtn;
    this.faceDelbtn = faceDelbtn;
    this.faceRecordtbtn = faceRecordtbtn;
    this.mypicture = mypicture;
    this.surfaceView1 = surfaceView1;
    this.usrmeetingContentImage1 = usrmeetingContentImage1;
    this.usrmeetingEnd0 = usrmeetingEnd0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Cameracv1480Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout params for the root from a container, so
    // its root-level layout attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Cameracv1480Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params from parent without adding
    // the view; attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.cameracv1480, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static Cameracv1480Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and go straight to the
    // error report, with id still holding the failed lookup.
    missingId: {
      id = R.id.ListView_catalog;
      // The lookup searches below the root, not the root itself. If a view with this id exists but
      // has another type, the generic result fails here with a ClassCastException instead of the
      // missing-view error.
      ListView ListViewCatalog = ViewBindings.findChildViewById(rootView, id);
      if (ListViewCatalog == null) {
        break missingId;
      }

      id = R.id.alarm;
      ImageButton alarm = ViewBindings.findChildViewById(rootView, id);
      if (alarm == null) {
        break missingId;
      }

      id = R.id.alarmrec;
      ImageButton alarmrec = ViewBindings.findChildViewById(rootView, id);
      if (alarmrec == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a LinearLayout fails with a
      // ClassCastException, not the missing-id message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.face_analysisbtn;
      Button faceAnalysisbtn = ViewBindings.findChildViewById(rootView, id);
      if (faceAnalysisbtn == null) {
        break missingId;
      }

      id = R.id.face_capturebtn;
      Button faceCapturebtn = ViewBindings.findChildViewById(rootView, id);
      if (faceCapturebtn == null) {
        break missingId;
      }

      id = R.id.face_Comparebtn;
      Button faceComparebtn = ViewBindings.findChildViewById(rootView, id);
      if (faceComparebtn == null) {
        break missingId;
      }

      id = R.id.face_delbtn;
      Button faceDelbtn = ViewBindings.findChildViewById(rootView, id);
      if (faceDelbtn == null) {
        break missingId;
      }

      id = R.id.face_recordtbtn;
      Button faceRecordtbtn = ViewBindings.findChildViewById(rootView, id);
      if (faceRecordtbtn == null) {
        break missingId;
      }

      id = R.id.mypicture;
      ImageView mypicture = ViewBindings.findChildViewById(rootView, id);
      if (mypicture == null) {
        break missingId;
      }

      id = R.id.surfaceView1;
      SurfaceView surfaceView1 = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView1 == null) {
        break missingId;
      }

      id = R.id.usrmeeting_content_image1;
      RelativeLayout usrmeetingContentImage1 = ViewBindings.findChildViewById(rootView, id);
      if (usrmeetingContentImage1 == null) {
        break missingId;
      }

      id = R.id.usrmeeting_end0;
      RelativeLayout usrmeetingEnd0 = ViewBindings.findChildViewById(rootView, id);
      if (usrmeetingEnd0 == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups returned non-null.
      return new Cameracv1480Binding((LinearLayout) rootView, ListViewCatalog, alarm, alarmrec,
          container, faceAnalysisbtn, faceCapturebtn, faceComparebtn, faceDelbtn, faceRecordtbtn,
          mypicture, surfaceView1, usrmeetingContentImage1, usrmeetingEnd0);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name; for example, a
    // missing alarmrec yields a message ending in ":id/alarmrec".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is named, even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

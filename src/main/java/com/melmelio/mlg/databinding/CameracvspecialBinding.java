/*
 * Binds the views of the cameracvspecial layout resource into one object with fourteen final view
 * fields, the root among them. Either inflate overload inflates that layout and hands the root to
 * bind, or a caller passes an existing view to bind directly. bind looks up twelve required
 * children by ID in a fixed order, stops at the first one that is absent and throws with its
 * resource name. When every lookup succeeds, it builds the instance through the private
 * constructor, so a returned binding never holds a null view.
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

/**
 * Only bind creates instances; the private constructor and final fields fix the view references
 * for the binding's lifetime.
 */
public final class CameracvspecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView ListViewCatalog;

  @NonNull
  public final ImageButton alarm;

  @NonNull
  public final ImageButton alarmrec;

  /**
   * Filled with the root itself rather than a looked-up child, so it is the same object that
   * getRoot returns.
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
   * Assigns references only; the null checks were already done in bind.
   */
  private CameracvspecialBinding(@NonNull LinearLayout rootView, @NonNull ListView ListViewCatalog,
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
  public static CameracvspecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which leaves the root detached and without
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static CameracvspecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, and the parent, when given, still
    // shapes its layout params; attaching separately keeps bind working on that root.
    View root = inflater.inflate(R.layout.cameracvspecial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required IDs; the root has to be a LinearLayout,
   * or the casts throw ClassCastException.
   */
  @NonNull
  public static CameracvspecialBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the failing view for the
    // message.
    int id;
    // Any break leaves this labelled block and goes to the exception below; falling off its end is
    // impossible, because it ends with a return.
    missingId: {
      id = R.id.ListView_catalog;
      // The found view is cast to the declared type by generic inference, so a wrong widget class
      // under a right ID throws ClassCastException here.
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

      // A cast instead of a lookup, so it cannot fail the missing-view check and leaves id
      // unchanged.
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

      // Example: with the first four buttons present and this one absent, id ends as
      // R.id.face_delbtn, and the three lookups after it never run.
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

      // Runs only when all twelve lookups found a view.
      return new CameracvspecialBinding((LinearLayout) rootView, ListViewCatalog, alarm, alarmrec,
          container, faceAnalysisbtn, faceCapturebtn, faceComparebtn, faceDelbtn, faceRecordtbtn,
          mypicture, surfaceView1, usrmeetingContentImage1, usrmeetingEnd0);
    }
    // Converts the numeric ID into its full resource name through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; callers
    // that catch it see the missing name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

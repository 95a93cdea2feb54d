/*
 * Binds the emailcn layout resource, a LinearLayout root with four EditTexts and two Buttons. The
 * inflate overloads inflate it and pass the root to bind, which also accepts a view that already
 * exists. bind fetches the six children in order; the first missing one ends the lookups with an
 * exception naming its ID, so a constructed binding always holds all six views.
 */
package com.melmelio.mlg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelio.mlg.R;

/**
 * bind is the only way to build an instance; the fields are final and fixed once set.
 */
public final class EmailcnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailbody;

  @NonNull
  public final EditText emailfile;

  @NonNull
  public final Button emailfilebtn;

  @NonNull
  public final EditText emailsubject;

  @NonNull
  public final EditText sendto;

  @NonNull
  public final Button sendtobtn;

  private EmailcnBinding(@NonNull LinearLayout rootView, @NonNull EditText emailbody,
      @NonNull EditText emailfile, @NonNull Button emailfilebtn, @NonNull EditText emailsubject,
      @NonNull EditText sendto, @NonNull Button sendtobtn) {
    this.rootView = rootView;
    this.emailbody = emailbody;
    this.emailfile = emailfile;
    this.emailfilebtn = emailfilebtn;
    this.emailsubject = emailsubject;
    this.sendto = sendto;
    this.sendtobtn = sendtobtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailcnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the inflated root detached.
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is only valid with attachToParent false, because addView is called on parent
   * otherwise.
   */
  @NonNull
  public static EmailcnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag makes the inflater return the layout root itself, which bind then receives
    // whether or not it is attached below.
    View root = inflater.inflate(R.layout.emailcn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailcnBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the missing view's ID.
    int id;
    // Breaking out leads straight to the exception; the constructor is reached only from inside
    // the block.
    missingId: {
      id = R.id.emailbody;
      EditText emailbody = ViewBindings.findChildViewById(rootView, id);
      if (emailbody == null) {
        break missingId;
      }

      // Example: if emailbody is found but this field is absent, id ends as R.id.emailfile, and
      // the remaining four lookups are skipped.
      id = R.id.emailfile;
      EditText emailfile = ViewBindings.findChildViewById(rootView, id);
      if (emailfile == null) {
        break missingId;
      }

      id = R.id.emailfilebtn;
      Button emailfilebtn = ViewBindings.findChildViewById(rootView, id);
      if (emailfilebtn == null) {
        break missingId;
      }

      id = R.id.emailsubject;
      EditText emailsubject = ViewBindings.findChildViewById(rootView, id);
      if (emailsubject == null) {
        break missingId;
      }

      id = R.id.sendto;
      EditText sendto = ViewBindings.findChildViewById(rootView, id);
      if (sendto == null) {
        break missingId;
      }

      id = R.id.sendtobtn;
      Button sendtobtn = ViewBindings.findChildViewById(rootView, id);
      if (sendtobtn == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the bound view is not a LinearLayout.
      return new EmailcnBinding((LinearLayout) rootView, emailbody, emailfile, emailfilebtn,
          emailsubject, sendto, sendtobtn);
    }
    // Converts the numeric ID to its full resource name, using the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the email layout resource, a LinearLayout root with four EditTexts and two Buttons. Either
 * inflate overload inflates the layout and passes its root to bind, which can also be applied to
 * an existing view. bind finds the six children in a fixed order and throws, naming the first
 * absent ID, before any instance is created; a built binding therefore never holds a null view.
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
 * Constructed only inside bind; all fields are final.
 */
public final class EmailBinding implements ViewBinding {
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

  private EmailBinding(@NonNull LinearLayout rootView, @NonNull EditText emailbody,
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
  public static EmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is invoked on it.
   */
  @NonNull
  public static EmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the layout root itself, and a given parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so it names the failing view after a break.
    int id;
    // A break from this labelled block skips the constructor and reaches the exception; only full
    // success returns inside it.
    missingId: {
      id = R.id.emailbody;
      // Generic inference casts the result, so a view of another class under this ID throws
      // ClassCastException instead.
      EditText emailbody = ViewBindings.findChildViewById(rootView, id);
      if (emailbody == null) {
        break missingId;
      }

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

      // Example: if the five other views exist and this button does not, id stays R.id.sendtobtn,
      // and the exception names it.
      id = R.id.sendtobtn;
      Button sendtobtn = ViewBindings.findChildViewById(rootView, id);
      if (sendtobtn == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the bound view is not a LinearLayout.
      return new EmailBinding((LinearLayout) rootView, emailbody, emailfile, emailfilebtn,
          emailsubject, sendto, sendtobtn);
    }
    // The root's Resources resolve the numeric ID into its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the full resource name, for example "Missing required view with ID:
    // com.melmelio.mlg:id/sendto".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

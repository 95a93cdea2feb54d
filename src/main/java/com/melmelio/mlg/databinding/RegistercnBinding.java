/*
 * Holds typed references to the registercn layout's views under a LinearLayout root. These are the
 * same Spinner, edit texts and buttons as in RegisterBinding, under the same R.id constants, plus
 * three check boxes and an inner LinearLayout. inflate builds the layout and passes its root to
 * bind. bind looks up all sixteen views by id and throws NullPointerException naming the first one
 * absent; otherwise it hands them to the private constructor, so every public field is non-null.
 */
package com.melmelio.mlg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelio.mlg.R;

public final class RegistercnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner Spinner;

  @NonNull
  public final EditText address;

  @NonNull
  public final Button callbtn;

  @NonNull
  public final EditText date;

  @NonNull
  public final Button delbtn;

  @NonNull
  public final EditText detail;

  /**
   * The three check boxes are separate views; bind checks only that each id exists, not how they
   * are grouped or whether they are checked.
   */
  @NonNull
  public final CheckBox game;

  /**
   * Found by id like the other children; although it is a LinearLayout like the root, it is a
   * different view, and bind gets the root by casting rootView instead.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final Button loaddefaultbtn;

  @NonNull
  public final Button loginbtn;

  @NonNull
  public final CheckBox music;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button registerbtn;

  @NonNull
  public final Button searchbtn;

  @NonNull
  public final CheckBox sport;

  @NonNull
  public final EditText uname;

  /**
   * Parameters follow the same case-sensitive sorted order as the fields and the lookups in bind,
   * with uppercase Spinner first; the call at the end of bind must keep that order, since several
   * neighbours share a type and a swap would still compile.
   */
  private RegistercnBinding(@NonNull LinearLayout rootView, @NonNull Spinner Spinner,
      @NonNull EditText address, @NonNull Button callbtn, @NonNull EditText date,
      @NonNull Button delbtn, @NonNull EditText detail, @NonNull CheckBox game,
      @NonNull LinearLayout linear, @NonNull Button loaddefaultbtn, @NonNull Button loginbtn,
      @NonNull CheckBox music, @NonNull EditText phone, @NonNull Button registerbtn,
      @NonNull Button searchbtn, @NonNull CheckBox sport, @NonNull EditText uname) {
    this.rootView = rootView;
    this.Spinner = Spinner;
    this.address = address;
    this.callbtn = callbtn;
    this.date = date;
    this.delbtn = delbtn;
    this.detail = detail;
    this.game = game;
    this.linear = linear;
    this.loaddefaultbtn = loaddefaultbtn;
    this.loginbtn = loginbtn;
    this.music = music;
    this.phone = phone;
    this.registerbtn = registerbtn;
    this.searchbtn = searchbtn;
    this.sport = sport;
    this.uname = uname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistercnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistercnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null, and the root is added before bind checks its children.
    View root = inflater.inflate(R.layout.registercn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistercnBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the first absent view; e.g. with
      // every view up to game present and linear absent, id holds R.id.linear and the message
      // names linear.
      id = R.id.Spinner;
      Spinner Spinner = ViewBindings.findChildViewById(rootView, id);
      if (Spinner == null) {
        break missingId;
      }

      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.callbtn;
      Button callbtn = ViewBindings.findChildViewById(rootView, id);
      if (callbtn == null) {
        break missingId;
      }

      id = R.id.date;
      EditText date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delbtn;
      Button delbtn = ViewBindings.findChildViewById(rootView, id);
      if (delbtn == null) {
        break missingId;
      }

      id = R.id.detail;
      EditText detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.game;
      CheckBox game = ViewBindings.findChildViewById(rootView, id);
      if (game == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.loaddefaultbtn;
      Button loaddefaultbtn = ViewBindings.findChildViewById(rootView, id);
      if (loaddefaultbtn == null) {
        break missingId;
      }

      id = R.id.loginbtn;
      Button loginbtn = ViewBindings.findChildViewById(rootView, id);
      if (loginbtn == null) {
        break missingId;
      }

      id = R.id.music;
      CheckBox music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.registerbtn;
      Button registerbtn = ViewBindings.findChildViewById(rootView, id);
      if (registerbtn == null) {
        break missingId;
      }

      id = R.id.searchbtn;
      Button searchbtn = ViewBindings.findChildViewById(rootView, id);
      if (searchbtn == null) {
        break missingId;
      }

      id = R.id.sport;
      CheckBox sport = ViewBindings.findChildViewById(rootView, id);
      if (sport == null) {
        break missingId;
      }

      id = R.id.uname;
      EditText uname = ViewBindings.findChildViewById(rootView, id);
      if (uname == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all sixteen lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new RegistercnBinding((LinearLayout) rootView, Spinner, address, callbtn, date, delbtn,
          detail, game, linear, loaddefaultbtn, loginbtn, music, phone, registerbtn, searchbtn,
          sport, uname);
    }
    // getResourceName gives the package:type/entry form of the id for the message and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

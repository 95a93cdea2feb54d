/*
 * Holds typed references to the register layout's views under a LinearLayout root: a Spinner, five
 * edit texts and six buttons. inflate builds the layout and hands the root to bind, which looks
 * each view up by id in a fixed order and throws NullPointerException naming the first one absent.
 * When all are found, the private constructor stores them in final fields, so an instance never
 * holds a null view.
 */
package com.melmelio.mlg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelio.mlg.R;

public final class RegisterBinding implements ViewBinding {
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

  @NonNull
  public final Button loaddefaultbtn;

  @NonNull
  public final Button loginbtn;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button registerbtn;

  @NonNull
  public final Button searchbtn;

  @NonNull
  public final EditText uname;

  /**
   * Private, so only bind creates instances, after it has checked every argument against null; the
   * call at the end of bind must keep this parameter order, since neighbours such as callbtn and
   * delbtn share a type and a swap would still compile.
   */
  private RegisterBinding(@NonNull LinearLayout rootView, @NonNull Spinner Spinner,
      @NonNull EditText address, @NonNull Button callbtn, @NonNull EditText date,
      @NonNull Button delbtn, @NonNull EditText detail, @NonNull Button loaddefaultbtn,
      @NonNull Button loginbtn, @NonNull EditText phone, @NonNull Button registerbtn,
      @NonNull Button searchbtn, @NonNull EditText uname) {
    this.rootView = rootView;
    this.Spinner = Spinner;
    this.address = address;
    this.callbtn = callbtn;
    this.date = date;
    this.delbtn = delbtn;
    this.detail = detail;
    this.loaddefaultbtn = loaddefaultbtn;
    this.loginbtn = loginbtn;
    this.phone = phone;
    this.registerbtn = registerbtn;
    this.searchbtn = searchbtn;
    this.uname = uname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null, and the root is added before bind runs.
    View root = inflater.inflate(R.layout.register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that, when a break leaves the block, it holds the first
      // missing view's id; e.g. with Spinner and address present and callbtn absent, the error
      // names callbtn.
      id = R.id.Spinner;
      // The local shares its name with the Spinner class; Java reads the bare name as the class in
      // the declaration and as the variable in expressions such as the null check below.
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

      id = R.id.uname;
      EditText uname = ViewBindings.findChildViewById(rootView, id);
      if (uname == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all twelve lookups succeed; a root of another
      // type then throws ClassCastException.
      return new RegisterBinding((LinearLayout) rootView, Spinner, address, callbtn, date, delbtn,
          detail, loaddefaultbtn, loginbtn, phone, registerbtn, searchbtn, uname);
    }
    // getResourceName turns the int into its package:type/entry form for the message and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the login layout: a LinearLayout root holding a GridView, two EditTexts, two TextViews, a
 * RadioGroup, two RelativeLayouts and three RadioButtons, each found by id. inflate creates the
 * view and hands it to bind, which checks the ids one after another and either returns a binding
 * with every field non-null or throws naming the first absent id. rootView and loginRoot hold one
 * object.
 */
package com.melmelio.mlg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelio.mlg.R;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView GridViewToolbar;

  @NonNull
  public final EditText loginPhone;

  /**
   * The root LinearLayout, cast from rootView in bind rather than looked up by id, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final LinearLayout loginRoot;

  @NonNull
  public final EditText loginSex;

  @NonNull
  public final TextView loginTvPwd;

  @NonNull
  public final TextView loginVersion;

  @NonNull
  public final RadioGroup myworkmodeGroup;

  @NonNull
  public final RelativeLayout rlLoginLogin;

  @NonNull
  public final RelativeLayout rlLoginLoginroot;

  @NonNull
  public final RadioButton scalp;

  @NonNull
  public final RadioButton skin;

  @NonNull
  public final RadioButton tooth;

  private LoginBinding(@NonNull LinearLayout rootView, @NonNull GridView GridViewToolbar,
      @NonNull EditText loginPhone, @NonNull LinearLayout loginRoot, @NonNull EditText loginSex,
      @NonNull TextView loginTvPwd, @NonNull TextView loginVersion,
      @NonNull RadioGroup myworkmodeGroup, @NonNull RelativeLayout rlLoginLogin,
      @NonNull RelativeLayout rlLoginLoginroot, @NonNull RadioButton scalp,
      @NonNull RadioButton skin, @NonNull RadioButton tooth) {
    this.rootView = rootView;
    this.GridViewToolbar = GridViewToolbar;
    this.loginPhone = loginPhone;
    this.loginRoot = loginRoot;
    this.loginSex = loginSex;
    this.loginTvPwd = loginTvPwd;
    this.loginVersion = loginVersion;
    this.myworkmodeGroup = myworkmodeGroup;
    this.rlLoginLogin = rlLoginLogin;
    this.rlLoginLoginroot = rlLoginLoginroot;
    this.scalp = scalp;
    this.skin = skin;
    this.tooth = tooth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the new view itself rather than parent, while a non-null parent still
    // supplies layout params; attaching is done next by hand.
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must not be null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before its lookup, so a break leaves id at the first missing child:
    // with login_phone and tooth both absent, checking stops at login_phone and that name is
    // reported.
    missingId: {
      id = R.id.GridView_toolbar;
      GridView GridViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (GridViewToolbar == null) {
        break missingId;
      }

      id = R.id.login_phone;
      EditText loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      // The root cast sits after two lookups: if GridView_toolbar or login_phone is missing, the
      // missing-id error comes first; otherwise a non-LinearLayout root throws ClassCastException
      // here before login_sex is checked.
      LinearLayout loginRoot = (LinearLayout) rootView;

      id = R.id.login_sex;
      EditText loginSex = ViewBindings.findChildViewById(rootView, id);
      if (loginSex == null) {
        break missingId;
      }

      id = R.id.login_tv_pwd;
      TextView loginTvPwd = ViewBindings.findChildViewById(rootView, id);
      if (loginTvPwd == null) {
        break missingId;
      }

      id = R.id.login_version;
      TextView loginVersion = ViewBindings.findChildViewById(rootView, id);
      if (loginVersion == null) {
        break missingId;
      }

      id = R.id.myworkmodeGroup;
      RadioGroup myworkmodeGroup = ViewBindings.findChildViewById(rootView, id);
      if (myworkmodeGroup == null) {
        break missingId;
      }

      id = R.id.rl_login_login;
      RelativeLayout rlLoginLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginLogin == null) {
        break missingId;
      }

      id = R.id.rl_login_loginroot;
      RelativeLayout rlLoginLoginroot = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginLoginroot == null) {
        break missingId;
      }

      id = R.id.scalp;
      RadioButton scalp = ViewBindings.findChildViewById(rootView, id);
      if (scalp == null) {
        break missingId;
      }

      id = R.id.skin;
      RadioButton skin = ViewBindings.findChildViewById(rootView, id);
      if (skin == null) {
        break missingId;
      }

      id = R.id.tooth;
      RadioButton tooth = ViewBindings.findChildViewById(rootView, id);
      if (tooth == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; swapping same-typed views such as
      // loginPhone and loginSex would still compile but bind the wrong fields.
      return new LoginBinding((LinearLayout) rootView, GridViewToolbar, loginPhone, loginRoot,
          loginSex, loginTvPwd, loginVersion, myworkmodeGroup, rlLoginLogin, rlLoginLoginroot,
          scalp, skin, tooth);
    }
    // id is an R.id value at this point; getResourceName turns it into the full resource name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

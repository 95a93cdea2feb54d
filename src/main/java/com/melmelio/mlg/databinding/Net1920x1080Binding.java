/*
 * Holds typed references to the views of the net1920x1080 layout, whose root is an AbsoluteLayout.
 * Callers get an instance in one of two ways: inflate builds the layout and hands its root to
 * bind, or they call bind directly on a view that is already inflated. bind looks up eleven radio
 * buttons, three radio groups, a button, an edit text and a text view by id. It fails on the first
 * one absent, and otherwise passes them all to the private constructor, so every public field is
 * set and non-null once an instance exists.
 */
package com.melmelio.mlg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelio.mlg.R;

public final class Net1920x1080Binding implements ViewBinding {
  /**
   * Same object that getRoot returns and widget0 refers to; bind casts the root to AbsoluteLayout
   * to fill it.
   */
  @NonNull
  private final AbsoluteLayout rootView;

  @NonNull
  public final RadioButton Chinese;

  @NonNull
  public final RadioButton D1;

  @NonNull
  public final RadioButton English;

  @NonNull
  public final RadioButton French;

  @NonNull
  public final RadioButton Japanese;

  @NonNull
  public final RadioButton Korean;

  @NonNull
  public final RadioButton PIC15;

  @NonNull
  public final RadioButton PIC25;

  @NonNull
  public final RadioButton PICALL;

  @NonNull
  public final RadioButton PORTU;

  @NonNull
  public final RadioButton VGA;

  @NonNull
  public final Button button1;

  @NonNull
  public final EditText edittext2;

  /**
   * bind only checks that each group id and button id exists somewhere under the root, not which
   * group a button sits in.
   */
  @NonNull
  public final RadioGroup myRadioGroupLanguage;

  @NonNull
  public final RadioGroup myRadioGroupResolution;

  @NonNull
  public final RadioGroup myRadioGroupVideo;

  @NonNull
  public final TextView textview2;

  /**
   * Not found by id: bind assigns the root itself, so widget0 and getRoot() return the same
   * object.
   */
  @NonNull
  public final AbsoluteLayout widget0;

  /**
   * Private, so instances come only from bind, which has null-checked every argument; the
   * constructor checks nothing itself.
   */
  private Net1920x1080Binding(@NonNull AbsoluteLayout rootView, @NonNull RadioButton Chinese,
      @NonNull RadioButton D1, @NonNull RadioButton English, @NonNull RadioButton French,
      @NonNull RadioButton Japanese, @NonNull RadioButton Korean, @NonNull RadioButton PIC15,
      @NonNull RadioButton PIC25, @NonNull RadioButton PICALL, @NonNull RadioButton PORTU,
      @NonNull RadioButton VGA, @NonNull Button button1, @NonNull EditText edittext2,
      @NonNull RadioGroup myRadioGroupLanguage, @NonNull RadioGroup myRadioGroupResolution,
      @NonNull RadioGroup myRadioGroupVideo, @NonNull TextView textview2,
      @NonNull AbsoluteLayout widget0) {
    this.rootView = rootView;
    this.Chinese = Chinese;
    this.D1 = D1;
    this.English = English;
    this.French = French;
    this.Japanese = Japanese;
    this.Korean = Korean;
    this.PIC15 = PIC15;
    this.PIC25 = PIC25;
    this.PICALL = PICALL;
    this.PORTU = PORTU;
    this.VGA = VGA;
    this.button1 = button1;
    this.edittext2 = edittext2;
    this.myRadioGroupLanguage = myRadioGroupLanguage;
    this.myRadioGroupResolution = myRadioGroupResolution;
    this.myRadioGroupVideo = myRadioGroupVideo;
    this.textview2 = textview2;
    this.widget0 = widget0;
  }

  @Override
  @NonNull
  public AbsoluteLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Net1920x1080Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it unattached; the caller
    // adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Net1920x1080Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params here; the
    // next step adds the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.net1920x1080, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Net1920x1080Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is set before each search, so on a break it holds the first view not found in this order;
    // e.g. with Chinese present and D1 absent, the message names D1 even if later views are absent
    // too.
    missingId: {
      id = R.id.Chinese;
      // The generic result is cast to the variable's type, so a view of another class under this
      // id throws ClassCastException instead of the missing-id error.
      RadioButton Chinese = ViewBindings.findChildViewById(rootView, id);
      if (Chinese == null) {
        break missingId;
      }

      id = R.id.D1;
      RadioButton D1 = ViewBindings.findChildViewById(rootView, id);
      if (D1 == null) {
        break missingId;
      }

      id = R.id.English;
      RadioButton English = ViewBindings.findChildViewById(rootView, id);
      if (English == null) {
        break missingId;
      }

      id = R.id.French;
      RadioButton French = ViewBindings.findChildViewById(rootView, id);
      if (French == null) {
        break missingId;
      }

      id = R.id.Japanese;
      RadioButton Japanese = ViewBindings.findChildViewById(rootView, id);
      if (Japanese == null) {
        break missingId;
      }

      id = R.id.Korean;
      RadioButton Korean = ViewBindings.findChildViewById(rootView, id);
      if (Korean == null) {
        break missingId;
      }

      id = R.id.PIC15;
      RadioButton PIC15 = ViewBindings.findChildViewById(rootView, id);
      if (PIC15 == null) {
        break missingId;
      }

      id = R.id.PIC25;
      RadioButton PIC25 = ViewBindings.findChildViewById(rootView, id);
      if (PIC25 == null) {
        break missingId;
      }

      id = R.id.PICALL;
      RadioButton PICALL = ViewBindings.findChildViewById(rootView, id);
      if (PICALL == null) {
        break missingId;
      }

      id = R.id.PORTU;
      RadioButton PORTU = ViewBindings.findChildViewById(rootView, id);
      if (PORTU == null) {
        break missingId;
      }

      id = R.id.VGA;
      RadioButton VGA = ViewBindings.findChildViewById(rootView, id);
      if (VGA == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.edittext2;
      EditText edittext2 = ViewBindings.findChildViewById(rootView, id);
      if (edittext2 == null) {
        break missingId;
      }

      id = R.id.myRadioGroupLanguage;
      RadioGroup myRadioGroupLanguage = ViewBindings.findChildViewById(rootView, id);
      if (myRadioGroupLanguage == null) {
        break missingId;
      }

      id = R.id.myRadioGroupResolution;
      RadioGroup myRadioGroupResolution = ViewBindings.findChildViewById(rootView, id);
      if (myRadioGroupResolution == null) {
        break missingId;
      }

      id = R.id.myRadioGroupVideo;
      RadioGroup myRadioGroupVideo = ViewBindings.findChildViewById(rootView, id);
      if (myRadioGroupVideo == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      // The cast runs only after all seventeen lookups succeed, so a root of another type that has
      // every id fails here with ClassCastException.
      AbsoluteLayout widget0 = (AbsoluteLayout) rootView;

      return new Net1920x1080Binding((AbsoluteLayout) rootView, Chinese, D1, English, French,
          Japanese, Korean, PIC15, PIC25, PICALL, PORTU, VGA, button1, edittext2,
          myRadioGroupLanguage, myRadioGroupResolution, myRadioGroupVideo, textview2, widget0);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name, and throws Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

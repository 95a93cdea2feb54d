/*
 * Binds the net1024x768 layout, an AbsoluteLayout root holding eleven RadioButtons, three
 * RadioGroups, a Button, an EditText and a TextView. inflate builds the view, optionally adds it
 * to parent, and hands it to bind, which looks up each child by id in a fixed order and returns a
 * binding whose fields are all non-null, or throws naming the first id not found. widget0 and
 * rootView hold the same root object.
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

public final class Net1024x768Binding implements ViewBinding {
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
   * The three groups and the eleven buttons are looked up independently by id; which button sits
   * in which group comes from the layout and is not checked here.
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
   * The root AbsoluteLayout itself, taken by casting rootView in bind, so it equals getRoot().
   */
  @NonNull
  public final AbsoluteLayout widget0;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private Net1024x768Binding(@NonNull AbsoluteLayout rootView, @NonNull RadioButton Chinese,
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
  public static Net1024x768Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container's layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Net1024x768Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new view rather than parent; a non-null parent still
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.net1024x768, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, which runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Net1024x768Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before its lookup, so a break leaves id at the first missing child:
    // with English and VGA both absent, checking stops at English and its name is reported.
    missingId: {
      id = R.id.Chinese;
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

      // The cast runs only after all seventeen lookups succeed; a root of another type then throws
      // ClassCastException instead of the missing-id error.
      AbsoluteLayout widget0 = (AbsoluteLayout) rootView;

      // Arguments follow the constructor's parameter order; many share the RadioButton type, so a
      // swap would compile yet bind the wrong view to a field.
      return new Net1024x768Binding((AbsoluteLayout) rootView, Chinese, D1, English, French,
          Japanese, Korean, PIC15, PIC25, PICALL, PORTU, VGA, button1, edittext2,
          myRadioGroupLanguage, myRadioGroupResolution, myRadioGroupVideo, textview2, widget0);
    }
    // id is an R.id value here; getResourceName turns it into the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

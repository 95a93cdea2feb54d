/*
 * Exposes typed references to the views of the analysis2048 layout, so no caller has to find them
 * by ID. inflate builds the tree from that layout and forwards it to bind, and bind can also be
 * applied to an existing tree. bind looks up thirteen child views in a fixed sequence and
 * constructs an instance only when all are present, so each public field stays non-null for as
 * long as the instance exists.
 */
package com.melmelio.mlg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelio.mlg.R;

public final class Analysis2048Binding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot; bind assigns it by casting the view passed to
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button analysisBtn;

  @NonNull
  public final TextView analysisColor;

  @NonNull
  public final TextView analysisOil;

  @NonNull
  public final TextView analysisResult;

  @NonNull
  public final TextView analysisTanxin;

  @NonNull
  public final TextView analysisWater;

  @NonNull
  public final RelativeLayout compareId;

  @NonNull
  public final RelativeLayout compareIdEnd;

  @NonNull
  public final Button elasticityBtn;

  @NonNull
  public final ImageView mypicture1;

  @NonNull
  public final ImageView mypicture2;

  @NonNull
  public final Button pigmentBtn;

  @NonNull
  public final Button waterBtn;

  /**
   * Private, so every instance is built by bind after each view has passed its null check.
   */
  private Analysis2048Binding(@NonNull LinearLayout rootView, @NonNull Button analysisBtn,
      @NonNull TextView analysisColor, @NonNull TextView analysisOil,
      @NonNull TextView analysisResult, @NonNull TextView analysisTanxin,
      @NonNull TextView analysisWater, @NonNull RelativeLayout compareId,
      @NonNull RelativeLayout compareIdEnd, @NonNull Button elasticityBtn,
      @NonNull ImageView mypicture1, @NonNull ImageView mypicture2, @NonNull Button pigmentBtn,
      @NonNull Button waterBtn) {
    this.rootView = rootView;
    this.analysisBtn = analysisBtn;
    this.analysisColor = analysisColor;
    this.analysisOil = analysisOil;
    this.analysisResult = analysisResult;
    this.analysisTanxin = analysisTanxin;
    this.analysisWater = analysisWater;
    this.compareId = compareId;
    this.compareIdEnd = compareIdEnd;
    this.elasticityBtn = elasticityBtn;
    this.mypicture1 = mypicture1;
    this.mypicture2 = mypicture2;
    this.pigmentBtn = pigmentBtn;
    this.waterBtn = waterBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout params set on the layout's root element are not resolved
   * against any container.
   */
  @NonNull
  public static Analysis2048Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Analysis2048Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater hands back the layout's root rather than parent, and a non-null
    // parent still gives that root its layout params.
    View root = inflater.inflate(R.layout.analysis2048, parent, false);
    // parent has to be non-null when attachToParent is true, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Analysis2048Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup jumps out of this labeled block to the error path. id always carries the
    // last ID tried, so it identifies the first missing view. For example, if analysis_btn itself
    // is absent, the very first break leaves id at R.id.analysis_btn and none of the other twelve
    // lookups run.
    missingId: {
      id = R.id.analysis_btn;
      // Looks among the views under rootView; a null here stops the remaining lookups.
      Button analysisBtn = ViewBindings.findChildViewById(rootView, id);
      if (analysisBtn == null) {
        break missingId;
      }

      id = R.id.analysis_color;
      TextView analysisColor = ViewBindings.findChildViewById(rootView, id);
      if (analysisColor == null) {
        break missingId;
      }

      id = R.id.analysis_oil;
      TextView analysisOil = ViewBindings.findChildViewById(rootView, id);
      if (analysisOil == null) {
        break missingId;
      }

      id = R.id.analysis_result;
      TextView analysisResult = ViewBindings.findChildViewById(rootView, id);
      if (analysisResult == null) {
        break missingId;
      }

      id = R.id.analysis_tanxin;
      TextView analysisTanxin = ViewBindings.findChildViewById(rootView, id);
      if (analysisTanxin == null) {
        break missingId;
      }

      id = R.id.analysis_water;
      TextView analysisWater = ViewBindings.findChildViewById(rootView, id);
      if (analysisWater == null) {
        break missingId;
      }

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

      id = R.id.elasticity_btn;
      Button elasticityBtn = ViewBindings.findChildViewById(rootView, id);
      if (elasticityBtn == null) {
        break missingId;
      }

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

      id = R.id.pigment_btn;
      Button pigmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (pigmentBtn == null) {
        break missingId;
      }

      id = R.id.water_btn;
      Button waterBtn = ViewBindings.findChildViewById(rootView, id);
      if (waterBtn == null) {
        break missingId;
      }

      // Reached only with all thirteen views found; the cast throws ClassCastException if the root
      // given to bind is not a LinearLayout.
      return new Analysis2048Binding((LinearLayout) rootView, analysisBtn, analysisColor,
          analysisOil, analysisResult, analysisTanxin, analysisWater, compareId, compareIdEnd,
          elasticityBtn, mypicture1, mypicture2, pigmentBtn, waterBtn);
    }
    // Resolves the failed numeric ID to its full resource name; an ID these resources do not
    // contain makes getResourceName throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the analysis800 layout through public final fields, so
 * callers need no id lookups of their own. inflate builds the tree from R.layout.analysis800 and
 * hands it to bind; bind can also be called directly on an existing tree. bind looks up each
 * required id under the root in a set order and builds the object only once all of them are found,
 * so a built instance never has a null field. getRoot returns the LinearLayout that bind was
 * given.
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

public final class Analysis800Binding implements ViewBinding {
    /**
     * Private, with getRoot as its only accessor; holds the view passed to bind after the cast to
     * LinearLayout.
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
     * Only bind calls this, and only after every lookup has succeeded, so each argument is already
     * non-null when it is stored.
     */
    private Analysis800Binding(@NonNull LinearLayout rootView, @NonNull Button analysisBtn,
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
     * Passes a null parent and no attaching, so the root is built without layout parameters from
     * any container.
     */
    @NonNull
    public static Analysis800Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Analysis800Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here so the inflater never attaches; the parent still lets it
        // create the right layout parameters for the root.
        View root = inflater.inflate(R.layout.analysis800, parent, false);
        // A null parent with attachToParent true fails here, because addView is called on the
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ends in NullPointerException for the first id that cannot be found, or ClassCastException at
     * the constructor call if all views are found but the root is not a LinearLayout.
     */
    @NonNull
    public static Analysis800Binding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Each step stores the id before looking it up, so a break leaves id on the missing
            // view. If analysis_btn through compare_id are found and compare_id_end is not, id
            // ends as R.id.compare_id_end and the earlier views are discarded.
            id = R.id.analysis_btn;
            // The found view is cast to Button when assigned, so a match of another class throws
            // ClassCastException instead of taking the break.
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

            // Only reached after the last lookup succeeds.
            return new Analysis800Binding((LinearLayout) rootView, analysisBtn, analysisColor,
                    analysisOil, analysisResult, analysisTanxin, analysisWater, compareId,
                    compareIdEnd, elasticityBtn, mypicture1, mypicture2, pigmentBtn, waterBtn);
        }
        // The numeric id is turned back into its full resource name so the message shows which
        // entry was absent, such as <package>:id/compare_id_end.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

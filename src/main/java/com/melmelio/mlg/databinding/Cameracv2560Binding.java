/*
 * Inflates or wraps the cameracv2560 layout, whose root must be a LinearLayout, and keeps
 * references to its views in public final fields. Both inflate overloads end in bind, which looks
 * up twelve child views by id in a fixed order and hands them, with the root, to the private
 * constructor. If any required id is absent, bind stops at the first one and throws a
 * NullPointerException naming it, so a caller never receives a partly filled instance.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelio.mlg.R;

/**
 * A view binding for the `cameracv2560.xml` layout.
 */
public final class Cameracv2560Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final ListView ListViewCatalog;

    public final ImageButton alarm;

    public final ImageButton alarmrec;

    /**
     * Not looked up by id: bind assigns the root LinearLayout itself here, so container and
     * getRoot() are the same object.
     */
    public final LinearLayout container;

    public final Button faceAnalysisbtn;

    public final Button faceCapturebtn;

    public final Button faceComparebtn;

    public final Button faceDelbtn;

    public final Button faceRecordtbtn;

    public final ImageView mypicture;

    public final SurfaceView surfaceView1;

    public final RelativeLayout usrmeetingContentImage1;

    public final RelativeLayout usrmeetingEnd0;

    /**
     * Private so that bind is the only way to build an instance; bind calls it only after every
     * lookup returned non-null.
     */
    private Cameracv2560Binding(LinearLayout rootView, ListView ListViewCatalog, ImageButton alarm,
            ImageButton alarmrec, LinearLayout container, Button faceAnalysisbtn,
            Button faceCapturebtn, Button faceComparebtn, Button faceDelbtn, Button faceRecordtbtn,
            ImageView mypicture, SurfaceView surfaceView1, RelativeLayout usrmeetingContentImage1,
            RelativeLayout usrmeetingEnd0) {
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
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is attached to nothing and the caller must place
     * getRoot() in a hierarchy itself.
     */
    public static Cameracv2560Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static Cameracv2560Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false so the call returns the layout's own root; with
        // true it would return the parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.cameracv2560, parent, false);
        // With attachToParent true the parent must be non-null, or parent.addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static Cameracv2560Binding bind(View rootView) {
        int id;
        // Labelled block: each failed lookup breaks out to the error path below, and the only
        // normal exit is the return at its end. Example: if face_delbtn is absent, the first five
        // lookups succeed, id is left at face_delbtn, and control jumps to the throw.
        missingId: {
            id = R.id.ListView_catalog;
            // The result is typed by the assignment, so a view with this id but another class
            // fails with a ClassCastException, not the missing-view error.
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

            // This cast throws a ClassCastException if the layout's root is not a LinearLayout.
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

            return new Cameracv2560Binding((LinearLayout) rootView, ListViewCatalog, alarm,
                    alarmrec, container, faceAnalysisbtn, faceCapturebtn, faceComparebtn,
                    faceDelbtn, faceRecordtbtn, mypicture, surfaceView1, usrmeetingContentImage1,
                    usrmeetingEnd0);
        }
        // getResourceName gives the package:type/entry form, so a missing alarm view yields a
        // message ending in ":id/alarm".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Maps the views of the cameracv1024 layout to typed public fields, including container, which is
 * the root itself. inflate builds the tree from R.layout.cameracv1024 and passes it to bind, which
 * can also be called on an existing tree. bind looks up each required id under the root in a fixed
 * order, casts the root to LinearLayout partway through, and calls the private constructor only
 * when every lookup has succeeded, so no field of a built instance is null. getRoot and container
 * then refer to the same object.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelio.mlg.R;

public final class Cameracv1024Binding implements ViewBinding {
    /**
     * Private and reached through getRoot; it is the same object as container.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ListView ListViewCatalog;
    @NonNull
    public final ImageButton alarm;
    @NonNull
    public final ImageButton alarmrec;
    /**
     * Not looked up by id: bind fills it by casting the root, so it and rootView are one view.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Button faceAnalysisbtn;
    @NonNull
    public final Button faceCapturebtn;
    @NonNull
    public final Button faceComparebtn;
    @NonNull
    public final Button faceDelbtn;
    @NonNull
    public final Button faceRecordtbtn;
    @NonNull
    public final ImageView mypicture;
    @NonNull
    public final SurfaceView surfaceView1;
    @NonNull
    public final RelativeLayout usrmeetingContentImage1;
    @NonNull
    public final RelativeLayout usrmeetingEnd0;

    /**
     * Only bind calls this, after every view has been found, so the arguments are stored as given.
     */
    private Cameracv1024Binding(@NonNull LinearLayout rootView, @NonNull ListView ListViewCatalog,
            @NonNull ImageButton alarm, @NonNull ImageButton alarmrec,
            @NonNull LinearLayout container, @NonNull Button faceAnalysisbtn,
            @NonNull Button faceCapturebtn, @NonNull Button faceComparebtn,
            @NonNull Button faceDelbtn, @NonNull Button faceRecordtbtn, @NonNull ImageView mypicture,
            @NonNull SurfaceView surfaceView1, @NonNull RelativeLayout usrmeetingContentImage1,
            @NonNull RelativeLayout usrmeetingEnd0) {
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
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no container layout parameters and is not attached.
     */
    @NonNull
    public static Cameracv1024Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Cameracv1024Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, which always receives false; the parent is
        // passed so it can create layout parameters for the root.
        View root = inflater.inflate(R.layout.cameracv1024, parent, false);
        // The parent must be non-null when attachToParent is true, because addView is called on it
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing view, or ClassCastException if the root
     * is not a LinearLayout.
     */
    @NonNull
    public static Cameracv1024Binding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // id is set before each lookup, so a break leaves it on the missing view. If
            // ListView_catalog is found but alarm is not, id ends as R.id.alarm and the found list
            // view is discarded.
            id = R.id.ListView_catalog;
            // The found view is cast to ListView on assignment, so a view of another class with
            // this id throws ClassCastException rather than breaking out.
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

            // The root is cast here, between lookups, so a missing ListView_catalog, alarm or
            // alarmrec is still reported first, but a root that is not a LinearLayout throws
            // ClassCastException here even when a later view is also missing.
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

            // Only reached after every lookup succeeded; the root cast gives the same object as
            // container.
            return new Cameracv1024Binding((LinearLayout) rootView, ListViewCatalog, alarm, alarmrec,
                    container, faceAnalysisbtn, faceCapturebtn, faceComparebtn, faceDelbtn,
                    faceRecordtbtn, mypicture, surfaceView1, usrmeetingContentImage1,
                    usrmeetingEnd0);
        }
        // The id is turned back into its full resource name, such as <package>:id/alarm, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

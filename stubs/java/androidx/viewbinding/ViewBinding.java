// Stand-in for androidx.viewbinding (no reachable registry serves it): only what the binding
// classes in com.melmelio.mlg.databinding call.
package androidx.viewbinding;

import android.view.View;

/** A class that holds the views of one inflated layout. */
public interface ViewBinding {
    /** The root view of the layout. */
    View getRoot();
}

/*
 * Binds the wininfo_row layout, with a label and from- and to-value text views. inflate builds the
 * row, adds it to parent only on request, and calls bind, which looks the three views up by id in
 * order and wraps them with the LinearLayout root. A missing view makes bind throw a
 * NullPointerException naming it, so no binding is made with a null field.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout wininfo_row, as the view-binding generator writes it (only the views the code uses).
 */
public final class WininfoRowBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView winInfoFromValueTextview;
    public final TextView wininfoLabelTextview;
    public final TextView wininfoToValueTextview;

    private WininfoRowBinding(LinearLayout rootView, TextView winInfoFromValueTextview, TextView wininfoLabelTextview, TextView wininfoToValueTextview) {
        this.rootView = rootView;
        this.winInfoFromValueTextview = winInfoFromValueTextview;
        this.wininfoLabelTextview = wininfoLabelTextview;
        this.wininfoToValueTextview = wininfoToValueTextview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WininfoRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WininfoRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wininfo_row, parent, false);
        // The row is added after inflation, so bind runs on a view already in parent; a null
        // parent with attachToParent true throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WininfoRowBinding bind(View rootView) {
        // Example: a row missing only the to-value view passes the first two checks, then breaks
        // with id set to wininfoToValueTextview, and the message ends with that resource's name.
        int id;
        missingId: {
            id = R.id.winInfoFromValueTextview;
            TextView winInfoFromValueTextview = ViewBindings.findChildViewById(rootView, id);
            if (winInfoFromValueTextview == null) {
                break missingId;
            }
            id = R.id.wininfo_label_textview;
            TextView wininfoLabelTextview = ViewBindings.findChildViewById(rootView, id);
            if (wininfoLabelTextview == null) {
                break missingId;
            }
            id = R.id.wininfoToValueTextview;
            TextView wininfoToValueTextview = ViewBindings.findChildViewById(rootView, id);
            if (wininfoToValueTextview == null) {
                break missingId;
            }
            // Only a LinearLayout root can be wrapped; any other root type throws
            // ClassCastException.
            return new WininfoRowBinding((LinearLayout) rootView, winInfoFromValueTextview, wininfoLabelTextview, wininfoToValueTextview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

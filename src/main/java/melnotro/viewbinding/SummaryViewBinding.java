/*
 * Binds the summary_view layout, a LinearLayout holding a label text and a value text, so callers
 * get both TextViews as final fields without repeated lookups.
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
 * View binding of layout summary_view, as the view-binding generator writes it (only the views the code uses).
 */
public final class SummaryViewBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView label;
    public final TextView value;

    private SummaryViewBinding(LinearLayout rootView, TextView label, TextView value) {
        this.rootView = rootView;
        this.label = label;
        this.value = value;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SummaryViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent while keeping attachToRoot false lets the parent's layout params apply to the
     * root, yet keeps the returned view the layout root that bind expects.
     */
    public static SummaryViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.summary_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SummaryViewBinding bind(View rootView) {
        int id;
        // The label is checked before the value, so if both are absent the exception names label.
        // The message carries the full resource name from getResourceName.
        missingId: {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }
            // A root that is not a LinearLayout fails here with ClassCastException.
            return new SummaryViewBinding((LinearLayout) rootView, label, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

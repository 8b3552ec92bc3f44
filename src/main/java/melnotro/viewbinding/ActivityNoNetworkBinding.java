/*
 * Binds layout activity_no_network, with a LinearLayout root, to its two text views, errorMapper
 * and message. bind checks errorMapper first and message second. Whichever is found missing first
 * is named in a NullPointerException, and the binding is built only when both exist. Both inflate
 * forms end in bind.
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
 * View binding of layout activity_no_network, as the view-binding generator writes it (only the views the code uses).
 */
public final class ActivityNoNetworkBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView errorMapper;
    public final TextView message;

    private ActivityNoNetworkBinding(LinearLayout rootView, TextView errorMapper, TextView message) {
        this.rootView = rootView;
        this.errorMapper = errorMapper;
        this.message = message;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityNoNetworkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNoNetworkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflated root, not the parent, reaches bind; the addView below
        // attaches it when asked.
        View root = inflater.inflate(R.layout.activity_no_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityNoNetworkBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.errorMapper;
            TextView errorMapper = ViewBindings.findChildViewById(rootView, id);
            if (errorMapper == null) {
                break missingId;
            }
            // If both views are missing, only errorMapper is reported, since its break comes
            // first.
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            // The root is cast to LinearLayout with no other check, so another root type throws
            // ClassCastException here.
            return new ActivityNoNetworkBinding((LinearLayout) rootView, errorMapper, message);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

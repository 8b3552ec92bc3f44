/*
 * Pairs the root of fragment_os_acknowledgments with its RecyclerView, the only child the code
 * needs from that layout. inflate creates the tree and calls bind, which finds the list by ID or
 * throws a NullPointerException carrying the ID's resource name. The binding sets no adapter or
 * data; that is left to whoever uses recyclerViewContent.
 */
package cz.pelvalin.fortuna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_os_acknowledgments, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentOsAcknowledgmentsBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView recyclerViewContent;

    private FragmentOsAcknowledgmentsBinding(LinearLayout rootView, RecyclerView recyclerViewContent) {
        this.rootView = rootView;
        this.recyclerViewContent = recyclerViewContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOsAcknowledgmentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOsAcknowledgmentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout parameters. Attaching happens below, so a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_os_acknowledgments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOsAcknowledgmentsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerViewContent;
            RecyclerView recyclerViewContent = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewContent == null) {
                break missingId;
            }
            // The cast demands a LinearLayout root; a layout whose root element is of another type
            // throws ClassCastException here.
            return new FragmentOsAcknowledgmentsBinding((LinearLayout) rootView, recyclerViewContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the recycler_view_no_data layout: a LinearLayout root with a title and a
 * description text view. inflate creates the tree and then calls bind. bind can also be handed a
 * tree inflated elsewhere, and it throws NullPointerException unless both texts are present.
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
 * View binding of layout recycler_view_no_data, as the view-binding generator writes it (only the views the code uses).
 */
public final class RecyclerViewNoDataBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView description;
    public final TextView title;

    private RecyclerViewNoDataBinding(LinearLayout rootView, TextView description, TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument overload with no parent and no attaching, so the caller
     * must add getRoot() to a container itself.
     */
    public static RecyclerViewNoDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerViewNoDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_view_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * description is checked before title, so when both are absent the error names description.
     */
    public static RecyclerViewNoDataBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new RecyclerViewNoDataBinding((LinearLayout) rootView, description, title);
        }
        // Reached only after a break, so id holds the ID of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

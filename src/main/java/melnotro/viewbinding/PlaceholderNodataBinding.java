/*
 * Binds placeholder_nodata to the same five views, in the same order, as the loading placeholder
 * binding: description, list, spinner, swipe container and title. Inflating routes through bind.
 * bind fails fast on the first missing child, naming it in a NullPointerException, and casts the
 * root to LinearLayout only after every child is found.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout placeholder_nodata, as the view-binding generator writes it (only the views the code uses).
 */
public final class PlaceholderNodataBinding implements ViewBinding {

    /**
     * Held as the concrete LinearLayout so getRoot can return that type without a cast at each
     * call.
     */
    private final LinearLayout rootView;

    public final TextView description;
    public final RecyclerView recyclerView;
    public final Spinner spinner;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView title;

    private PlaceholderNodataBinding(LinearLayout rootView, TextView description, RecyclerView recyclerView, Spinner spinner, SwipeRefreshLayout swipeRefreshLayout, TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form: with no parent, the root gets no parent-derived layout params and is left
     * unattached.
     */
    public static PlaceholderNodataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated with attach false even when a parent is given, so the inflater returns this
     * layout's root rather than the parent.
     */
    public static PlaceholderNodataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.placeholder_nodata, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The search never matches the root view itself, only its descendants, so a root whose own ID
     * is one of these still fails.
     */
    public static PlaceholderNodataBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new PlaceholderNodataBinding((LinearLayout) rootView, description, recyclerView, spinner, swipeRefreshLayout, title);
        }
        // Reached only through a break, with id fixed at the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the progress bar and swipe-to-refresh container of
 * fragment_streams_overview, along with the LinearLayout root. Creation goes through inflate,
 * which inflates the layout and passes the root to bind. bind resolves progressbar and then
 * swipe_refresh_layout, returning a binding only if both exist. A missing view ends in a
 * NullPointerException whose message carries the resource name, never in a binding with null
 * fields.
 */
package cz.pelvalin.fortuna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_streams_overview, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentStreamsOverviewBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ContentLoadingProgressBar progressbar;
    /**
     * Bound from the ID swipe_refresh_layout, while the field name uses camel case, so a search
     * for the field name will not find the XML ID.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentStreamsOverviewBinding(LinearLayout rootView, ContentLoadingProgressBar progressbar, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.progressbar = progressbar;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentStreamsOverviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentStreamsOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_streams_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentStreamsOverviewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.progressbar;
            ContentLoadingProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }
            // If progressbar was found but this lookup fails, id now holds swipe_refresh_layout,
            // and the exception names that ID.
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            return new FragmentStreamsOverviewBinding((LinearLayout) rootView, progressbar, swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

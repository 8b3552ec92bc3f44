package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/fragment_recyclerview.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class FragmentRecyclerviewBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView spinner;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final FrameLayout groupFilterLayoutContainer;
    public final FrameLayout overlayContainer;
    public final FrameLayout pellaDexWarningContainer;
    public final TextView pellaDexWarningText;

    private FragmentRecyclerviewBinding(FrameLayout rootView, TextView spinner, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, FrameLayout groupFilterLayoutContainer, FrameLayout overlayContainer, FrameLayout pellaDexWarningContainer, TextView pellaDexWarningText) {
        this.rootView = rootView;
        this.spinner = spinner;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.groupFilterLayoutContainer = groupFilterLayoutContainer;
        this.overlayContainer = overlayContainer;
        this.pellaDexWarningContainer = pellaDexWarningContainer;
        this.pellaDexWarningText = pellaDexWarningText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentRecyclerviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRecyclerviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRecyclerviewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.spinner;
            TextView spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.group_filter_layout_container;
            FrameLayout groupFilterLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (groupFilterLayoutContainer == null) {
                break missingId;
            }
            id = R.id.overlay_container;
            FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (overlayContainer == null) {
                break missingId;
            }
            id = R.id.pella_dex_warning_container;
            FrameLayout pellaDexWarningContainer = ViewBindings.findChildViewById(rootView, id);
            if (pellaDexWarningContainer == null) {
                break missingId;
            }
            id = R.id.pella_dex_warning_text;
            TextView pellaDexWarningText = ViewBindings.findChildViewById(rootView, id);
            if (pellaDexWarningText == null) {
                break missingId;
            }
            return new FragmentRecyclerviewBinding((FrameLayout) rootView, spinner, recyclerView, swipeRefreshLayout, groupFilterLayoutContainer, overlayContainer, pellaDexWarningContainer, pellaDexWarningText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

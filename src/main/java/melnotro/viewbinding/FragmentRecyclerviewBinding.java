/*
 * Wraps an inflated fragment_recyclerview tree (a LinearLayout root) and exposes its required
 * children: a filter area bound as its own nested binding, two FrameLayout containers, a warning
 * text, the list, a spinner and the pull-to-refresh layout. inflate creates the tree and calls
 * bind. bind resolves each id in a fixed order and wraps the filter view with
 * GroupFilterLayoutBinding.bind before continuing. It throws with the first missing id's name when
 * a lookup fails.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_recyclerview, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentRecyclerviewBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Holds a nested binding rather than a raw view. The view found at
     * R.id.groupFilterLayoutContainer is passed to GroupFilterLayoutBinding.bind, and that object
     * is stored here.
     */
    public final GroupFilterLayoutBinding groupFilterLayoutContainer;
    public final FrameLayout overlayContainer;
    public final FrameLayout pellaDexWarningContainer;
    public final TextView pellaDexWarningText;
    /**
     * Bound from R.id.content_recyclerview, not from an id named recyclerView. A missing list is
     * therefore reported as content_recyclerview.
     */
    public final RecyclerView recyclerView;
    public final Spinner spinner;
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentRecyclerviewBinding(LinearLayout rootView, GroupFilterLayoutBinding groupFilterLayoutContainer, FrameLayout overlayContainer, FrameLayout pellaDexWarningContainer, TextView pellaDexWarningText, RecyclerView recyclerView, Spinner spinner, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.groupFilterLayoutContainer = groupFilterLayoutContainer;
        this.overlayContainer = overlayContainer;
        this.pellaDexWarningContainer = pellaDexWarningContainer;
        this.pellaDexWarningText = pellaDexWarningText;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentRecyclerviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRecyclerviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view by itself. If attachToParent is true, parent must be
        // non-null for the addView call.
        View root = inflater.inflate(R.layout.fragment_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRecyclerviewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.groupFilterLayoutContainer;
            // Looked up as a plain View because only the nested binding's type is kept. The null
            // check still belongs to this method's error path.
            View groupFilterLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (groupFilterLayoutContainer == null) {
                break missingId;
            }
            // Runs before the remaining lookups. Anything GroupFilterLayoutBinding.bind throws
            // surfaces from this method before overlayContainer is even searched for.
            GroupFilterLayoutBinding binding_groupFilterLayoutContainer = GroupFilterLayoutBinding.bind(groupFilterLayoutContainer);
            id = R.id.overlayContainer;
            FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (overlayContainer == null) {
                break missingId;
            }
            id = R.id.pellaDexWarningContainer;
            FrameLayout pellaDexWarningContainer = ViewBindings.findChildViewById(rootView, id);
            if (pellaDexWarningContainer == null) {
                break missingId;
            }
            id = R.id.pellaDexWarningText;
            TextView pellaDexWarningText = ViewBindings.findChildViewById(rootView, id);
            if (pellaDexWarningText == null) {
                break missingId;
            }
            // The id name differs from the field name. The error message uses the resource name,
            // content_recyclerview.
            id = R.id.content_recyclerview;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }
            // Also bound from a snake_case id, swipe_refresh_layout, into a camelCase field.
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            // Passes the nested binding, not the found view, as the second argument. Order must
            // match the constructor's parameters.
            return new FragmentRecyclerviewBinding((LinearLayout) rootView, binding_groupFilterLayoutContainer, overlayContainer, pellaDexWarningContainer, pellaDexWarningText, recyclerView, spinner, swipeRefreshLayout);
        }
        // Example: with every view present except the spinner, id equals R.id.spinner at the
        // break, and the message ends in ":id/spinner".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds layout activity_navigation_single, with a LinearLayout root, to the one layout it
 * includes. bind looks up the include's root view by id and wraps it in
 * ActivityContentContainerBinding. When no view is found, it throws a NullPointerException naming
 * the id. inflate and its no-parent shortcut both end in bind.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.databinding.ActivityContentContainerBinding;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout activity_navigation_single, as the view-binding generator writes it (only the views the code uses).
 */
public final class ActivityNavigationSingleBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The field is the nested binding, not a view; the container's own views are reached through
     * it.
     */
    public final ActivityContentContainerBinding layoutActivityContentContainer;

    private ActivityNavigationSingleBinding(LinearLayout rootView, ActivityContentContainerBinding layoutActivityContentContainer) {
        this.rootView = rootView;
        this.layoutActivityContentContainer = layoutActivityContentContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityNavigationSingleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNavigationSingleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the layout's own root, which bind needs; the
        // parent still gives layout params, and addView below attaches only when asked.
        View root = inflater.inflate(R.layout.activity_navigation_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityNavigationSingleBinding bind(View rootView) {
        int id;
        // With a single lookup the block has one way out, and at the exception id can only hold
        // R.id.layoutActivityContentContainer.
        missingId: {
            id = R.id.layoutActivityContentContainer;
            View layoutActivityContentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityContentContainerView == null) {
                break missingId;
            }
            ActivityContentContainerBinding layoutActivityContentContainer = ActivityContentContainerBinding.bind(layoutActivityContentContainerView);
            return new ActivityNavigationSingleBinding((LinearLayout) rootView, layoutActivityContentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

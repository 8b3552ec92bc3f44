package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/activity_navigation_single.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class ActivityNavigationSingleBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final FrameLayout layoutActivityContentContainer;

    private ActivityNavigationSingleBinding(FrameLayout rootView, FrameLayout layoutActivityContentContainer) {
        this.rootView = rootView;
        this.layoutActivityContentContainer = layoutActivityContentContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityNavigationSingleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNavigationSingleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_navigation_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityNavigationSingleBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.layout_activity_content_container;
            FrameLayout layoutActivityContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityContentContainer == null) {
                break missingId;
            }
            return new ActivityNavigationSingleBinding((FrameLayout) rootView, layoutActivityContentContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

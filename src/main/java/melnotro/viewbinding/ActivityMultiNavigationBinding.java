package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/activity_multi_navigation.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class ActivityMultiNavigationBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final BottomNavigationView bottomNavigationView;
    public final FrameLayout layoutActivityContentContainer;

    private ActivityMultiNavigationBinding(FrameLayout rootView, BottomNavigationView bottomNavigationView, FrameLayout layoutActivityContentContainer) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.layoutActivityContentContainer = layoutActivityContentContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMultiNavigationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMultiNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_multi_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMultiNavigationBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_navigation_view;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }
            id = R.id.layout_activity_content_container;
            FrameLayout layoutActivityContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityContentContainer == null) {
                break missingId;
            }
            return new ActivityMultiNavigationBinding((FrameLayout) rootView, bottomNavigationView, layoutActivityContentContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds layout activity_multi_navigation, whose root is a DrawerLayout, to its bottom navigation
 * view and two included layouts. bind finds the bottom navigation view directly. For each include,
 * it finds that layout's root view by the include's id and passes it to the nested binding's own
 * bind. The first id that finds no view is named in a NullPointerException, and the binding is
 * built only after all three lookups succeed.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import cz.pelvalin.fortuna.databinding.ActivityContentContainerBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout activity_multi_navigation, as the view-binding generator writes it (only the views the code uses).
 */
public final class ActivityMultiNavigationBinding implements ViewBinding {

    private final DrawerLayout rootView;

    public final BottomNavigationView bottomNavigationView;
    /**
     * These two hold whole nested bindings rather than views, so code reaches the content
     * container's and drawer container's views through them.
     */
    public final ActivityContentContainerBinding layoutActivityContentContainer;
    public final LayoutDrawerContainerBinding layoutDrawerContainer;

    private ActivityMultiNavigationBinding(DrawerLayout rootView, BottomNavigationView bottomNavigationView, ActivityContentContainerBinding layoutActivityContentContainer, LayoutDrawerContainerBinding layoutDrawerContainer) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.layoutActivityContentContainer = layoutActivityContentContainer;
        this.layoutDrawerContainer = layoutDrawerContainer;
    }

    @Override
    public DrawerLayout getRoot() {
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
            id = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }
            // The include's id stands for the included layout's root view, which is why the lookup
            // asks for a plain View before binding it.
            id = R.id.layoutActivityContentContainer;
            View layoutActivityContentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityContentContainerView == null) {
                break missingId;
            }
            // Runs before the drawer container is even looked up, so any failure from this nested
            // bind comes ahead of that lookup.
            ActivityContentContainerBinding layoutActivityContentContainer = ActivityContentContainerBinding.bind(layoutActivityContentContainerView);
            id = R.id.layoutDrawerContainer;
            View layoutDrawerContainerView = ViewBindings.findChildViewById(rootView, id);
            if (layoutDrawerContainerView == null) {
                break missingId;
            }
            LayoutDrawerContainerBinding layoutDrawerContainer = LayoutDrawerContainerBinding.bind(layoutDrawerContainerView);
            // The root is cast to DrawerLayout, and each nested binding comes from the view found
            // under its include id.
            return new ActivityMultiNavigationBinding((DrawerLayout) rootView, bottomNavigationView, layoutActivityContentContainer, layoutDrawerContainer);
        }
        // If layoutDrawerContainer is missing, id still holds that id from its last assignment, so
        // the message names it even though the other two views were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

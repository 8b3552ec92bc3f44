/*
 * Binds the drawer layout, whose root is a DrawerLayout holding a FrameLayout container. inflate
 * creates the tree and passes the root to bind. bind finds the container below the root and pairs
 * it with the root cast to DrawerLayout. Callers reach both through getRoot and the public field.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/drawer.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class DrawerBinding implements ViewBinding {

    /**
     * Typed DrawerLayout, so getRoot gives callers the drawer without a cast of their own.
     */
    private final DrawerLayout rootView;
    public final FrameLayout layoutDrawerContainer;

    private DrawerBinding(DrawerLayout rootView, FrameLayout layoutDrawerContainer) {
        this.rootView = rootView;
        this.layoutDrawerContainer = layoutDrawerContainer;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    public static DrawerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DrawerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater; addView below does it when asked, and needs a non-null
        // parent then.
        View root = inflater.inflate(R.layout.drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DrawerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.layout_drawer_container;
            FrameLayout layoutDrawerContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutDrawerContainer == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout root is not a DrawerLayout, even
            // though the container was found.
            return new DrawerBinding((DrawerLayout) rootView, layoutDrawerContainer);
        }
        // Reports the container's resource name when it cannot be found below the root.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

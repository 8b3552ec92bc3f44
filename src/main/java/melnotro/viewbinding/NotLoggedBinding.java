/*
 * Wraps the not_logged layout, whose only required child is an included container that
 * NotLoggedSnapshotContainerBinding binds in turn. Inflating and binding form one path: the tree
 * is created, the container is found, and the container's own bind checks its children before this
 * holder is built.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout not_logged, as the view-binding generator writes it (only the views the code uses).
 */
public final class NotLoggedBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Nested binding rather than a raw View; its root is the container view found under this
     * layout.
     */
    public final NotLoggedSnapshotContainerBinding notLoggedSnapshotContainer;


    private NotLoggedBinding(LinearLayout rootView, NotLoggedSnapshotContainerBinding notLoggedSnapshotContainer) {
        this.rootView = rootView;
        this.notLoggedSnapshotContainer = notLoggedSnapshotContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NotLoggedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NotLoggedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.not_logged, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotLoggedBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.notLoggedSnapshotContainer;
            View notLoggedSnapshotContainerView = ViewBindings.findChildViewById(rootView, id);
            if (notLoggedSnapshotContainerView == null) {
                break missingId;
            }
            // The nested bind throws its own exception naming the container's missing child, so
            // such a failure surfaces before this class's cast. It also requires the container
            // itself to be a LinearLayout.
            NotLoggedSnapshotContainerBinding notLoggedSnapshotContainer = NotLoggedSnapshotContainerBinding.bind(notLoggedSnapshotContainerView);
            return new NotLoggedBinding((LinearLayout) rootView, notLoggedSnapshotContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the inflated view_ticket_snapshot layout: a LinearLayout root with another LinearLayout,
 * container, inside it. Both inflate overloads end in bind, which also takes a view inflated
 * elsewhere and either returns both views or throws a NullPointerException naming the missing id.
 */
package melnotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout view_ticket_snapshot, as the view-binding generator writes it (only the views the code uses).
 */
public final class ViewTicketSnapshotBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final LinearLayout container;

    private ViewTicketSnapshotBinding(LinearLayout rootView, LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewTicketSnapshotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewTicketSnapshotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating, so bind receives the layout's own root;
        // parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_ticket_snapshot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewTicketSnapshotBinding bind(View rootView) {
        // The lookup searches only the views below rootView, never rootView itself, and the cast
        // at the return expects rootView to be this layout's LinearLayout root.
        LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.container)));
        }
        return new ViewTicketSnapshotBinding((LinearLayout) rootView, container);
    }
}

/*
 * Binds the ticket_fab_container layout: a ConstraintLayout root holding a single ComposeView,
 * reached by inflating the layout or by binding a root that is already inflated.
 */
package cz.pelvalin.fortuna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout ticket_fab_container, as the view-binding generator writes it (only the views the code uses).
 */
public final class TicketFabContainerBinding implements ViewBinding {

    /**
     * Exposed through getRoot, typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ComposeView composeView;

    private TicketFabContainerBinding(ConstraintLayout rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TicketFabContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TicketFabContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching happens separately from inflation, so bind always receives this layout's root.
        // With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.ticket_fab_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TicketFabContainerBinding bind(View rootView) {
        int id;
        missingId: {
            // The resource id is compose_view, while the field is named composeView.
            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws.
            return new TicketFabContainerBinding((ConstraintLayout) rootView, composeView);
        }
        // Reached only when compose_view is missing, so the message always names that one id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

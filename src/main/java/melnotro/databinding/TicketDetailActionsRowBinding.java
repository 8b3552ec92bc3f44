/*
 * Wraps the inflated ticket_detail_actions_row layout, a LinearLayout root, together with the
 * ComposeView found under it. Both inflate overloads end in bind, which also takes a row inflated
 * elsewhere. bind either returns a binding holding both views or throws a NullPointerException
 * naming the missing id, so a binding never holds a null view.
 */
package melnotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout ticket_detail_actions_row, as the view-binding generator writes it (only the views the code uses).
 */
public final class TicketDetailActionsRowBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ComposeView composeView;

    private TicketDetailActionsRowBinding(LinearLayout rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TicketDetailActionsRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TicketDetailActionsRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, and the root is added below, so bind always gets the row's
        // own root and not the parent; parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.ticket_detail_actions_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TicketDetailActionsRowBinding bind(View rootView) {
        int id;
        // Breaking out of this labelled block skips the return and falls through to the shared
        // throw, with id still holding the id that was not found.
        missingId: {
            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }
            return new TicketDetailActionsRowBinding((LinearLayout) rootView, composeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

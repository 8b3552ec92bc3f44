/*
 * Binds the ticket sending layout, which has a close button and a status text. inflate builds
 * R.layout.ticket_sending and passes the root to bind. bind looks up both views, checks each
 * against null and builds the binding through the private constructor. If either view is missing,
 * bind throws and names that view's ID.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout ticket_sending, as the view-binding generator writes it (only the views the code uses).
 */
public final class TicketSendingBinding implements ViewBinding {

    /**
     * Root returned by getRoot. bind casts it to LinearLayout.
     */
    private final LinearLayout rootView;

    public final Button closeButton;

    public final TextView statusTextview;

    private TicketSendingBinding(LinearLayout rootView, Button closeButton, TextView statusTextview) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.statusTextview = statusTextview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TicketSendingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself. addView does that only when asked, which
     * requires a non-null parent.
     */
    public static TicketSendingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ticket_sending, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up close_button first and then status_textview. If both are missing, only close_button
     * is reported, because the first failed lookup breaks out of the block at once.
     */
    public static TicketSendingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.status_textview;
            TextView statusTextview = ViewBindings.findChildViewById(rootView, id);
            if (statusTextview == null) {
                break missingId;
            }
            // Reached only with both views present.
            return new TicketSendingBinding((LinearLayout) rootView, closeButton, statusTextview);
        }
        // Reached only through a break. id holds the ID of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

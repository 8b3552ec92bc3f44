/*
 * Binds the restricted ticket-sending layout, which has cancel and confirm buttons and title,
 * amount and countdown texts. inflate builds R.layout.ticket_sending_restricted and passes the
 * root to bind. bind fetches the five views in a fixed order, stops at the first one that is
 * missing, and otherwise builds the binding through the private constructor. Callers then update
 * the three texts and attach handlers to the two buttons through the public fields.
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
 * View binding of layout ticket_sending_restricted, as the view-binding generator writes it (only the views the code uses).
 */
public final class TicketSendingRestrictedBinding implements ViewBinding {

    /**
     * Root of the layout. The cast in bind requires it to be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final Button cancelButton;
    public final Button confirmButton;
    public final TextView title;
    public final TextView amount;
    public final TextView countdown;

    /**
     * Private, so every instance comes from bind with all five views already checked against null.
     */
    private TicketSendingRestrictedBinding(LinearLayout rootView, Button cancelButton, Button confirmButton, TextView title, TextView amount, TextView countdown) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.title = title;
        this.amount = amount;
        this.countdown = countdown;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TicketSendingRestrictedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false in the inflater call. Attaching is a separate addView call, made
     * only when attachToParent is true and then requiring a non-null parent.
     */
    public static TicketSendingRestrictedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ticket_sending_restricted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is cancel_button, confirm_button, title, amount, countdown. id is set before
     * each lookup, so if confirm_button is absent, for example, the exception names confirm_button
     * and the three text views are never looked up.
     */
    public static TicketSendingRestrictedBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }
            id = R.id.countdown;
            TextView countdown = ViewBindings.findChildViewById(rootView, id);
            if (countdown == null) {
                break missingId;
            }
            // Built only when all five lookups have returned views.
            return new TicketSendingRestrictedBinding((LinearLayout) rootView, cancelButton, confirmButton, title, amount, countdown);
        }
        // The resource name of the ID that failed is appended to the message, and the method
        // throws.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

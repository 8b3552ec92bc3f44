/*
 * Binds the dialog_prepare_ticket layout, which has four buttons and an info text view. The
 * inflate overloads create the tree and pass its root to bind. bind finds each child below the
 * root, checking them in the order branchesButton, close_button, infoText, myTicketsButton,
 * showTicketButton. It then returns a holder that keeps the root and the five views.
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
 * View binding of layout dialog_prepare_ticket, as the view-binding generator writes it (only the views the code uses).
 */
public final class DialogPrepareTicketBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Set only by the private constructor. Since bind checks every lookup, these fields are never
     * null on a holder it returns.
     */
    public final Button branchesButton;
    public final Button closeButton;
    public final TextView infoText;
    public final Button myTicketsButton;
    public final Button showTicketButton;

    private DialogPrepareTicketBinding(LinearLayout rootView, Button branchesButton, Button closeButton, TextView infoText, Button myTicketsButton, Button showTicketButton) {
        this.rootView = rootView;
        this.branchesButton = branchesButton;
        this.closeButton = closeButton;
        this.infoText = infoText;
        this.myTicketsButton = myTicketsButton;
        this.showTicketButton = showTicketButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false: the tree is built unattached and without
     * parent-derived layout parameters.
     */
    public static DialogPrepareTicketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPrepareTicketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is separated from inflation so that bind always receives the layout's own
        // root, not the parent.
        View root = inflater.inflate(R.layout.dialog_prepare_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any missing view aborts the whole bind; there is no partial holder.
     */
    public static DialogPrepareTicketBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.branchesButton;
            Button branchesButton = ViewBindings.findChildViewById(rootView, id);
            if (branchesButton == null) {
                break missingId;
            }
            // The ids mix camel case and underscore styles; each must match the layout exactly as
            // written here.
            id = R.id.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }
            id = R.id.myTicketsButton;
            Button myTicketsButton = ViewBindings.findChildViewById(rootView, id);
            if (myTicketsButton == null) {
                break missingId;
            }
            id = R.id.showTicketButton;
            Button showTicketButton = ViewBindings.findChildViewById(rootView, id);
            if (showTicketButton == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after all lookups pass; another root type
            // throws ClassCastException.
            return new DialogPrepareTicketBinding((LinearLayout) rootView, branchesButton, closeButton, infoText, myTicketsButton, showTicketButton);
        }
        // The id of the failed lookup is turned into a readable resource name for the exception
        // text. For example, a missing close button gives a message ending in id/close_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

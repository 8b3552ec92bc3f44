package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/dialog_prepare_ticket.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class DialogPrepareTicketBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView infoText;
    public final Button myTicketsButton;
    public final Button showTicketButton;
    public final Button branchesButton;
    public final Button closeButton;

    private DialogPrepareTicketBinding(FrameLayout rootView, TextView infoText, Button myTicketsButton, Button showTicketButton, Button branchesButton, Button closeButton) {
        this.rootView = rootView;
        this.infoText = infoText;
        this.myTicketsButton = myTicketsButton;
        this.showTicketButton = showTicketButton;
        this.branchesButton = branchesButton;
        this.closeButton = closeButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogPrepareTicketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPrepareTicketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_prepare_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPrepareTicketBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }
            id = R.id.my_tickets_button;
            Button myTicketsButton = ViewBindings.findChildViewById(rootView, id);
            if (myTicketsButton == null) {
                break missingId;
            }
            id = R.id.show_ticket_button;
            Button showTicketButton = ViewBindings.findChildViewById(rootView, id);
            if (showTicketButton == null) {
                break missingId;
            }
            id = R.id.branches_button;
            Button branchesButton = ViewBindings.findChildViewById(rootView, id);
            if (branchesButton == null) {
                break missingId;
            }
            id = R.id.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            return new DialogPrepareTicketBinding((FrameLayout) rootView, infoText, myTicketsButton, showTicketButton, branchesButton, closeButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

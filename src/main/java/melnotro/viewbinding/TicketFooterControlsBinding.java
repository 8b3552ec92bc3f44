/*
 * Gives typed access to the views of the ticket footer controls. inflate builds
 * R.layout.ticket_footer_controls and hands the root to bind. bind looks up ten child views by ID
 * and passes them, with the root, to the private constructor, which stores them in final public
 * fields. Callers then read the buttons, texts and containers straight off the binding. If any one
 * of the ten views cannot be found, bind throws, so a binding is never created with a missing
 * view.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout ticket_footer_controls, as the view-binding generator writes it (only the views the code uses).
 */
public final class TicketFooterControlsBinding implements ViewBinding {

    /**
     * Returned unchanged by getRoot. bind casts whatever view it is given to LinearLayout, so a
     * layout whose root is another class fails there with a ClassCastException.
     */
    private final LinearLayout rootView;

    public final Button acceptTicketButton;
    public final View bottomSpacer;
    public final Button closeButton;
    public final FrameLayout controlsContainer;
    public final View layoutProgress;
    public final TextView noMoneyText;
    public final Button sendTicketButton;
    public final TextView ticketBottomInfo;
    public final TextView txtProgressText;
    public final TextView txtRegistrationLink;

    /**
     * Private, so instances come only from bind, and bind has already checked every argument
     * against null.
     */
    private TicketFooterControlsBinding(LinearLayout rootView, Button acceptTicketButton, View bottomSpacer, Button closeButton, FrameLayout controlsContainer, View layoutProgress, TextView noMoneyText, Button sendTicketButton, TextView ticketBottomInfo, TextView txtProgressText, TextView txtRegistrationLink) {
        this.rootView = rootView;
        this.acceptTicketButton = acceptTicketButton;
        this.bottomSpacer = bottomSpacer;
        this.closeButton = closeButton;
        this.controlsContainer = controlsContainer;
        this.layoutProgress = layoutProgress;
        this.noMoneyText = noMoneyText;
        this.sendTicketButton = sendTicketButton;
        this.ticketBottomInfo = ticketBottomInfo;
        this.txtProgressText = txtProgressText;
        this.txtRegistrationLink = txtRegistrationLink;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
     * itself.
     */
    public static TicketFooterControlsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so it can build matching layout params, and
     * attachToRoot is always false there. Attaching is done separately by addView, so parent must
     * be non-null whenever attachToParent is true.
     */
    public static TicketFooterControlsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ticket_footer_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view in the written order and stops at the first one that is missing.
     * id is reassigned before every lookup, so when a break leaves the labeled block it still
     * holds the ID that failed. If a view is found but is not of the declared local type, the
     * assignment fails with a ClassCastException instead of the message below.
     */
    public static TicketFooterControlsBinding bind(View rootView) {
        int id;
        // The normal exit is the return at the end of this block. Any break skips that return and
        // falls through to the throw.
        missingId: {
            id = R.id.acceptTicketButton;
            // ViewBindings.findChildViewById searches only the children of rootView and their
            // descendants, never rootView itself.
            Button acceptTicketButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptTicketButton == null) {
                break missingId;
            }
            id = R.id.bottom_spacer;
            View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpacer == null) {
                break missingId;
            }
            id = R.id.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.controlsContainer;
            FrameLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
            if (controlsContainer == null) {
                break missingId;
            }
            id = R.id.layoutProgress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            id = R.id.noMoneyText;
            TextView noMoneyText = ViewBindings.findChildViewById(rootView, id);
            if (noMoneyText == null) {
                break missingId;
            }
            id = R.id.sendTicketButton;
            Button sendTicketButton = ViewBindings.findChildViewById(rootView, id);
            if (sendTicketButton == null) {
                break missingId;
            }
            id = R.id.ticketBottomInfo;
            TextView ticketBottomInfo = ViewBindings.findChildViewById(rootView, id);
            if (ticketBottomInfo == null) {
                break missingId;
            }
            id = R.id.txtProgressText;
            TextView txtProgressText = ViewBindings.findChildViewById(rootView, id);
            if (txtProgressText == null) {
                break missingId;
            }
            id = R.id.txtRegistrationLink;
            TextView txtRegistrationLink = ViewBindings.findChildViewById(rootView, id);
            if (txtRegistrationLink == null) {
                break missingId;
            }
            // Reached only after all ten lookups have returned non-null views.
            return new TicketFooterControlsBinding((LinearLayout) rootView, acceptTicketButton, bottomSpacer, closeButton, controlsContainer, layoutProgress, noMoneyText, sendTicketButton, ticketBottomInfo, txtProgressText, txtRegistrationLink);
        }
        // Reached only through a break. getResourceName turns the failing int ID into a readable
        // package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

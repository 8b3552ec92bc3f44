package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/ticket_footer_controls.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class TicketFooterControlsBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView sendTicketButton;
    public final TextView acceptTicketButton;
    public final TextView closeButton;
    public final TextView txtProgressText;
    public final ProgressBar layoutProgress;
    public final TextView noMoneyText;
    public final View bottomSpacer;
    public final TextView ticketBottomInfo;
    public final TextView txtRegistrationLink;
    public final FrameLayout controlsContainer;

    private TicketFooterControlsBinding(FrameLayout rootView, TextView sendTicketButton, TextView acceptTicketButton, TextView closeButton, TextView txtProgressText, ProgressBar layoutProgress, TextView noMoneyText, View bottomSpacer, TextView ticketBottomInfo, TextView txtRegistrationLink, FrameLayout controlsContainer) {
        this.rootView = rootView;
        this.sendTicketButton = sendTicketButton;
        this.acceptTicketButton = acceptTicketButton;
        this.closeButton = closeButton;
        this.txtProgressText = txtProgressText;
        this.layoutProgress = layoutProgress;
        this.noMoneyText = noMoneyText;
        this.bottomSpacer = bottomSpacer;
        this.ticketBottomInfo = ticketBottomInfo;
        this.txtRegistrationLink = txtRegistrationLink;
        this.controlsContainer = controlsContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static TicketFooterControlsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TicketFooterControlsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ticket_footer_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TicketFooterControlsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.send_ticket_button;
            TextView sendTicketButton = ViewBindings.findChildViewById(rootView, id);
            if (sendTicketButton == null) {
                break missingId;
            }
            id = R.id.accept_ticket_button;
            TextView acceptTicketButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptTicketButton == null) {
                break missingId;
            }
            id = R.id.close_button;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.txt_progress_text;
            TextView txtProgressText = ViewBindings.findChildViewById(rootView, id);
            if (txtProgressText == null) {
                break missingId;
            }
            id = R.id.layout_progress;
            ProgressBar layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            id = R.id.no_money_text;
            TextView noMoneyText = ViewBindings.findChildViewById(rootView, id);
            if (noMoneyText == null) {
                break missingId;
            }
            id = R.id.bottom_spacer;
            View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpacer == null) {
                break missingId;
            }
            id = R.id.ticket_bottom_info;
            TextView ticketBottomInfo = ViewBindings.findChildViewById(rootView, id);
            if (ticketBottomInfo == null) {
                break missingId;
            }
            id = R.id.txt_registration_link;
            TextView txtRegistrationLink = ViewBindings.findChildViewById(rootView, id);
            if (txtRegistrationLink == null) {
                break missingId;
            }
            id = R.id.controls_container;
            FrameLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
            if (controlsContainer == null) {
                break missingId;
            }
            return new TicketFooterControlsBinding((FrameLayout) rootView, sendTicketButton, acceptTicketButton, closeButton, txtProgressText, layoutProgress, noMoneyText, bottomSpacer, ticketBottomInfo, txtRegistrationLink, controlsContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

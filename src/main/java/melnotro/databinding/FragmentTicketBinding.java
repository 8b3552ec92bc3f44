package melnotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/fragment_ticket.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class FragmentTicketBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final SwipeRefreshLayout ticketSwipeRefreshLayout;
    public final TextView viewEmptyTicket;
    public final FrameLayout focusHolder;
    public final TextView viewRejectedTicket;
    public final TextView viewErrorTicket;
    public final TextView viewAcceptedTicket;
    public final TextView viewAcceptedTicketNew;
    public final TextView viewOtpErrorTicket;
    public final FrameLayout controlsLayout;
    public final RecyclerView ticketList;
    public final View scrollShadow;

    private FragmentTicketBinding(FrameLayout rootView, SwipeRefreshLayout ticketSwipeRefreshLayout, TextView viewEmptyTicket, FrameLayout focusHolder, TextView viewRejectedTicket, TextView viewErrorTicket, TextView viewAcceptedTicket, TextView viewAcceptedTicketNew, TextView viewOtpErrorTicket, FrameLayout controlsLayout, RecyclerView ticketList, View scrollShadow) {
        this.rootView = rootView;
        this.ticketSwipeRefreshLayout = ticketSwipeRefreshLayout;
        this.viewEmptyTicket = viewEmptyTicket;
        this.focusHolder = focusHolder;
        this.viewRejectedTicket = viewRejectedTicket;
        this.viewErrorTicket = viewErrorTicket;
        this.viewAcceptedTicket = viewAcceptedTicket;
        this.viewAcceptedTicketNew = viewAcceptedTicketNew;
        this.viewOtpErrorTicket = viewOtpErrorTicket;
        this.controlsLayout = controlsLayout;
        this.ticketList = ticketList;
        this.scrollShadow = scrollShadow;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentTicketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTicketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTicketBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ticket_swipe_refresh_layout;
            SwipeRefreshLayout ticketSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (ticketSwipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.view_empty_ticket;
            TextView viewEmptyTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewEmptyTicket == null) {
                break missingId;
            }
            id = R.id.focus_holder;
            FrameLayout focusHolder = ViewBindings.findChildViewById(rootView, id);
            if (focusHolder == null) {
                break missingId;
            }
            id = R.id.view_rejected_ticket;
            TextView viewRejectedTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewRejectedTicket == null) {
                break missingId;
            }
            id = R.id.view_error_ticket;
            TextView viewErrorTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewErrorTicket == null) {
                break missingId;
            }
            id = R.id.view_accepted_ticket;
            TextView viewAcceptedTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewAcceptedTicket == null) {
                break missingId;
            }
            id = R.id.view_accepted_ticket_new;
            TextView viewAcceptedTicketNew = ViewBindings.findChildViewById(rootView, id);
            if (viewAcceptedTicketNew == null) {
                break missingId;
            }
            id = R.id.view_otp_error_ticket;
            TextView viewOtpErrorTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewOtpErrorTicket == null) {
                break missingId;
            }
            id = R.id.controls_layout;
            FrameLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlsLayout == null) {
                break missingId;
            }
            id = R.id.ticket_list;
            RecyclerView ticketList = ViewBindings.findChildViewById(rootView, id);
            if (ticketList == null) {
                break missingId;
            }
            id = R.id.scroll_shadow;
            View scrollShadow = ViewBindings.findChildViewById(rootView, id);
            if (scrollShadow == null) {
                break missingId;
            }
            return new FragmentTicketBinding((FrameLayout) rootView, ticketSwipeRefreshLayout, viewEmptyTicket, focusHolder, viewRejectedTicket, viewErrorTicket, viewAcceptedTicket, viewAcceptedTicketNew, viewOtpErrorTicket, controlsLayout, ticketList, scrollShadow);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

package melnotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_ticket, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentTicketBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final FrameLayout controlsLayout;
    public final View focusHolder;
    public final View scrollShadow;
    public final RecyclerView ticketList;
    public final SwipeRefreshLayout ticketSwipeRefreshLayout;
    public final View viewAcceptedTicket;
    public final View viewAcceptedTicketNew;
    public final TextView viewEmptyTicket;
    public final View viewErrorTicket;
    public final View viewOtpErrorTicket;
    public final View viewRejectedTicket;

    private FragmentTicketBinding(LinearLayout rootView, FrameLayout controlsLayout, View focusHolder, View scrollShadow, RecyclerView ticketList, SwipeRefreshLayout ticketSwipeRefreshLayout, View viewAcceptedTicket, View viewAcceptedTicketNew, TextView viewEmptyTicket, View viewErrorTicket, View viewOtpErrorTicket, View viewRejectedTicket) {
        this.rootView = rootView;
        this.controlsLayout = controlsLayout;
        this.focusHolder = focusHolder;
        this.scrollShadow = scrollShadow;
        this.ticketList = ticketList;
        this.ticketSwipeRefreshLayout = ticketSwipeRefreshLayout;
        this.viewAcceptedTicket = viewAcceptedTicket;
        this.viewAcceptedTicketNew = viewAcceptedTicketNew;
        this.viewEmptyTicket = viewEmptyTicket;
        this.viewErrorTicket = viewErrorTicket;
        this.viewOtpErrorTicket = viewOtpErrorTicket;
        this.viewRejectedTicket = viewRejectedTicket;
    }

    @Override
    public LinearLayout getRoot() {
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
            id = R.id.controlsLayout;
            FrameLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlsLayout == null) {
                break missingId;
            }
            id = R.id.focusHolder;
            View focusHolder = ViewBindings.findChildViewById(rootView, id);
            if (focusHolder == null) {
                break missingId;
            }
            id = R.id.scrollShadow;
            View scrollShadow = ViewBindings.findChildViewById(rootView, id);
            if (scrollShadow == null) {
                break missingId;
            }
            id = R.id.ticketList;
            RecyclerView ticketList = ViewBindings.findChildViewById(rootView, id);
            if (ticketList == null) {
                break missingId;
            }
            id = R.id.ticketSwipeRefreshLayout;
            SwipeRefreshLayout ticketSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (ticketSwipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.viewAcceptedTicket;
            View viewAcceptedTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewAcceptedTicket == null) {
                break missingId;
            }
            id = R.id.viewAcceptedTicketNew;
            View viewAcceptedTicketNew = ViewBindings.findChildViewById(rootView, id);
            if (viewAcceptedTicketNew == null) {
                break missingId;
            }
            id = R.id.viewEmptyTicket;
            TextView viewEmptyTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewEmptyTicket == null) {
                break missingId;
            }
            id = R.id.viewErrorTicket;
            View viewErrorTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewErrorTicket == null) {
                break missingId;
            }
            id = R.id.viewOtpErrorTicket;
            View viewOtpErrorTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewOtpErrorTicket == null) {
                break missingId;
            }
            id = R.id.viewRejectedTicket;
            View viewRejectedTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewRejectedTicket == null) {
                break missingId;
            }
            return new FragmentTicketBinding((LinearLayout) rootView, controlsLayout, focusHolder, scrollShadow, ticketList, ticketSwipeRefreshLayout, viewAcceptedTicket, viewAcceptedTicketNew, viewEmptyTicket, viewErrorTicket, viewOtpErrorTicket, viewRejectedTicket);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_ticket layout, looking up eleven child views under the root and exposing them
 * as public final fields next to the root LinearLayout that getRoot returns. Six of these are
 * included sub-layouts. For each of them, the found view is passed straight to that sub-layout's
 * own bind, and the field holds the resulting nested binding rather than the raw view. Both
 * inflate overloads lead into bind, which checks ids in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The private constructor is reached only
 * after every lookup and nested bind has completed.
 */
package melnotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.compose.ui.platform.ComposeView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import melnotro.viewbinding.TicketFooterControlsBinding;
import melnotro.viewbinding.TicketOtpErrorBinding;
import melnotro.viewbinding.TicketDetailBinding;
import melnotro.viewbinding.TicketErrorBinding;
import melnotro.viewbinding.TicketSendingBinding;
import melnotro.viewbinding.TicketEmptyBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_ticket, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentTicketBinding implements ViewBinding {

    /**
     * Top view of the layout, cast to LinearLayout in bind and returned by getRoot.
     */
    private final LinearLayout rootView;

    /**
     * Fields typed as a Binding class hold the nested binding built from an included layout. Code
     * reaches those views through that object's own fields, not through a View stored here.
     */
    public final TicketFooterControlsBinding controlsLayout;
    public final View focusHolder;
    public final View scrollShadow;
    public final RecyclerView ticketList;
    public final SwipeRefreshLayout ticketSwipeRefreshLayout;
    public final TicketDetailBinding viewAcceptedTicket;
    /**
     * Looked up as an ordinary view and kept as the ComposeView itself, not wrapped in a nested
     * binding.
     */
    public final ComposeView viewAcceptedTicketNew;
    public final TicketEmptyBinding viewEmptyTicket;
    public final TicketErrorBinding viewErrorTicket;
    public final TicketOtpErrorBinding viewOtpErrorTicket;
    public final TicketSendingBinding viewRejectedTicket;

    /**
     * Stores its arguments without checks; bind has already built the nested bindings it passes
     * in.
     */
    private FragmentTicketBinding(LinearLayout rootView, TicketFooterControlsBinding controlsLayout, View focusHolder, View scrollShadow, RecyclerView ticketList, SwipeRefreshLayout ticketSwipeRefreshLayout, TicketDetailBinding viewAcceptedTicket, ComposeView viewAcceptedTicketNew, TicketEmptyBinding viewEmptyTicket, TicketErrorBinding viewErrorTicket, TicketOtpErrorBinding viewOtpErrorTicket, TicketSendingBinding viewRejectedTicket) {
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

    /**
     * When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    public static FragmentTicketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so root is the layout's top view that bind expects. The
        // parent only supplies layout parameters here.
        View root = inflater.inflate(R.layout.fragment_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTicketBinding bind(View rootView) {
        // Holds the id being looked up, so the throw after the block can name the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.controlsLayout;
            // Looked up as a plain View because only the id matters here; the included layout's
            // root class is left to the nested binding.
            View controlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlsLayout == null) {
                break missingId;
            }
            // The nested bind runs as soon as the view is found, before the next id is tried. Any
            // exception it throws escapes bind directly rather than through the missing-view
            // message below.
            TicketFooterControlsBinding binding_controlsLayout = TicketFooterControlsBinding.bind(controlsLayout);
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
            TicketDetailBinding binding_viewAcceptedTicket = TicketDetailBinding.bind(viewAcceptedTicket);
            id = R.id.viewAcceptedTicketNew;
            // Unlike the included layouts, this lookup requires the view itself to be a
            // ComposeView; a view of another class fails with ClassCastException.
            ComposeView viewAcceptedTicketNew = ViewBindings.findChildViewById(rootView, id);
            if (viewAcceptedTicketNew == null) {
                break missingId;
            }
            id = R.id.viewEmptyTicket;
            View viewEmptyTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewEmptyTicket == null) {
                break missingId;
            }
            TicketEmptyBinding binding_viewEmptyTicket = TicketEmptyBinding.bind(viewEmptyTicket);
            id = R.id.viewErrorTicket;
            View viewErrorTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewErrorTicket == null) {
                break missingId;
            }
            TicketErrorBinding binding_viewErrorTicket = TicketErrorBinding.bind(viewErrorTicket);
            id = R.id.viewOtpErrorTicket;
            View viewOtpErrorTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewOtpErrorTicket == null) {
                break missingId;
            }
            TicketOtpErrorBinding binding_viewOtpErrorTicket = TicketOtpErrorBinding.bind(viewOtpErrorTicket);
            id = R.id.viewRejectedTicket;
            View viewRejectedTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewRejectedTicket == null) {
                break missingId;
            }
            TicketSendingBinding binding_viewRejectedTicket = TicketSendingBinding.bind(viewRejectedTicket);
            // For the six included layouts this passes the nested bindings, not the raw views. The
            // root is cast to LinearLayout only at this point.
            return new FragmentTicketBinding((LinearLayout) rootView, binding_controlsLayout, focusHolder, scrollShadow, ticketList, ticketSwipeRefreshLayout, binding_viewAcceptedTicket, viewAcceptedTicketNew, binding_viewEmptyTicket, binding_viewErrorTicket, binding_viewOtpErrorTicket, binding_viewRejectedTicket);
        }
        // Resolves the id that broke out of the block into its resource name. For example, with
        // viewEmptyTicket absent, the message names that id, and the ids after it are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

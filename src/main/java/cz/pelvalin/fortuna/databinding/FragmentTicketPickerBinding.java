/*
 * Binds the fragment_ticket_picker layout's seven child views, one of them a nested header
 * binding, to typed final fields under a LinearLayout root. A caller gets an instance by inflating
 * the layout or by binding a root it already inflated, and both paths go through bind. bind fails
 * fast with a NullPointerException naming the first required view it cannot find.
 */
package cz.pelvalin.fortuna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.FloatingBadgeButton;

/**
 * View binding of layout fragment_ticket_picker, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentTicketPickerBinding implements ViewBinding {

    /**
     * The root is not among the looked-up views. It is the view passed to bind, cast to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Every public field is set once in the constructor and cannot be null in any binding that
     * bind returns.
     */
    public final FloatingBadgeButton fab;
    public final RecyclerView recyclerViewTickets;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView infoText;
    /**
     * Wraps the included header view in its own binding rather than exposing the bare view.
     */
    public final melnotro.viewbinding.BettingHistoryHeaderBinding header;
    public final TextView textViewEmpty;
    public final ProgressBar progressBarLoading;

    private FragmentTicketPickerBinding(LinearLayout rootView, FloatingBadgeButton fab, RecyclerView recyclerViewTickets, SwipeRefreshLayout swipeRefresh, TextView infoText, melnotro.viewbinding.BettingHistoryHeaderBinding header, TextView textViewEmpty, ProgressBar progressBarLoading) {
        this.rootView = rootView;
        this.fab = fab;
        this.recyclerViewTickets = recyclerViewTickets;
        this.swipeRefresh = swipeRefresh;
        this.infoText = infoText;
        this.header = header;
        this.textViewEmpty = textViewEmpty;
        this.progressBarLoading = progressBarLoading;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTicketPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTicketPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added to the parent only after inflation, so the value handed to bind is
        // always this layout's root and never the parent.
        View root = inflater.inflate(R.layout.fragment_ticket_picker, parent, false);
        // Passing attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTicketPickerBinding bind(View rootView) {
        int id;
        // id is overwritten before every lookup, so after a break it still holds the id that
        // failed.
        missingId: {
            id = R.id.fab;
            FloatingBadgeButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }
            id = R.id.recyclerViewTickets;
            RecyclerView recyclerViewTickets = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTickets == null) {
                break missingId;
            }
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // The nested header binding is created between the header lookup and the textViewEmpty
            // lookup. A missing textViewEmpty is therefore only found after the header has been
            // bound.
            melnotro.viewbinding.BettingHistoryHeaderBinding header = melnotro.viewbinding.BettingHistoryHeaderBinding.bind(headerView);
            id = R.id.textViewEmpty;
            TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (textViewEmpty == null) {
                break missingId;
            }
            id = R.id.progressBarLoading;
            ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoading == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout.
            return new FragmentTicketPickerBinding((LinearLayout) rootView, fab, recyclerViewTickets, swipeRefresh, infoText, header, textViewEmpty, progressBarLoading);
        }
        // For example, if progressBarLoading is missing, this resolves R.id.progressBarLoading to
        // a name such as package:id/progressBarLoading for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

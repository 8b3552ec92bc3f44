/*
 * Holds typed references to the views of the fragment_ticket_list layout so callers never search
 * the hierarchy themselves. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor. bind looks up the views in a fixed order and throws on the first one that
 * is absent, so every field of a returned binding is non-null.
 */
package cz.pelvalin.fortuna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_ticket_list, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentTicketListBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView bettingHistoryEmptyMessage;
    public final TextView bettingHistoryError;
    public final ContentLoadingProgressBar bettingHistoryProgress;
    public final RecyclerView bettingHistoryRecyclerView;
    public final android.widget.Button bettingHistoryRetry;
    /**
     * A nested binding for the included header layout. bind builds it from the view with id
     * header, so it is not a plain view reference.
     */
    public final melnotro.viewbinding.BettingHistoryHeaderBinding header;
    public final View layoutBettingHistoryEmpty;
    public final SwipeRefreshLayout swipeRefresh;

    private FragmentTicketListBinding(LinearLayout rootView, TextView bettingHistoryEmptyMessage, TextView bettingHistoryError, ContentLoadingProgressBar bettingHistoryProgress, RecyclerView bettingHistoryRecyclerView, android.widget.Button bettingHistoryRetry, melnotro.viewbinding.BettingHistoryHeaderBinding header, View layoutBettingHistoryEmpty, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.bettingHistoryEmptyMessage = bettingHistoryEmptyMessage;
        this.bettingHistoryError = bettingHistoryError;
        this.bettingHistoryProgress = bettingHistoryProgress;
        this.bettingHistoryRecyclerView = bettingHistoryRecyclerView;
        this.bettingHistoryRetry = bettingHistoryRetry;
        this.header = header;
        this.layoutBettingHistoryEmpty = layoutBettingHistoryEmpty;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTicketListBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root takes no layout params from a parent and is attached
        // to nothing.
        return inflate(inflater, null, false);
    }

    public static FragmentTicketListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which bind needs for its LinearLayout cast. The parent is still passed so the root's
        // layout params match it.
        View root = inflater.inflate(R.layout.fragment_ticket_list, parent, false);
        // parent must be non-null whenever attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTicketListBinding bind(View rootView) {
        int id;
        // Each step stores the id before its lookup, so a null result that breaks out of this
        // block leaves id naming the missing view. Only the first absent view in this order is
        // reported.
        missingId: {
            id = R.id.bettingHistoryEmptyMessage;
            TextView bettingHistoryEmptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (bettingHistoryEmptyMessage == null) {
                break missingId;
            }
            id = R.id.bettingHistoryError;
            TextView bettingHistoryError = ViewBindings.findChildViewById(rootView, id);
            if (bettingHistoryError == null) {
                break missingId;
            }
            id = R.id.bettingHistoryProgress;
            ContentLoadingProgressBar bettingHistoryProgress = ViewBindings.findChildViewById(rootView, id);
            if (bettingHistoryProgress == null) {
                break missingId;
            }
            id = R.id.bettingHistoryRecyclerView;
            RecyclerView bettingHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (bettingHistoryRecyclerView == null) {
                break missingId;
            }
            id = R.id.bettingHistoryRetry;
            android.widget.Button bettingHistoryRetry = ViewBindings.findChildViewById(rootView, id);
            if (bettingHistoryRetry == null) {
                break missingId;
            }
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // Built only after the header view is found, so a missing header is reported under id
            // header before any nested binding is attempted.
            melnotro.viewbinding.BettingHistoryHeaderBinding header = melnotro.viewbinding.BettingHistoryHeaderBinding.bind(headerView);
            id = R.id.layoutBettingHistoryEmpty;
            View layoutBettingHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutBettingHistoryEmpty == null) {
                break missingId;
            }
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new FragmentTicketListBinding((LinearLayout) rootView, bettingHistoryEmptyMessage, bettingHistoryError, bettingHistoryProgress, bettingHistoryRecyclerView, bettingHistoryRetry, header, layoutBettingHistoryEmpty, swipeRefresh);
        }
        // For example, if bettingHistoryError is absent, id still holds R.id.bettingHistoryError,
        // and the message ends with its name in the form package:id/bettingHistoryError.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package cz.pelvalin.fortuna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import cz.pelvalin.fortuna.widgets.FloatingBadgeButton;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_ticket_picker, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentTicketPickerBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final FloatingBadgeButton fab;
    public final RecyclerView recyclerViewTickets;
    public final SwipeRefreshLayout swipeRefresh;

    private FragmentTicketPickerBinding(LinearLayout rootView, FloatingBadgeButton fab, RecyclerView recyclerViewTickets, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.fab = fab;
        this.recyclerViewTickets = recyclerViewTickets;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTicketPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTicketPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ticket_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTicketPickerBinding bind(View rootView) {
        int id;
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
            return new FragmentTicketPickerBinding((LinearLayout) rootView, fab, recyclerViewTickets, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

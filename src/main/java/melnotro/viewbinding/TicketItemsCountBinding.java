/*
 * Binds the item-count row. inflate builds R.layout.ticket_items_count, and bind looks up its only
 * required view, the TextView items_count. That view is kept in itemsCount next to the
 * LinearLayout root. Because there is just one lookup, a missing view always reports items_count
 * in the error.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout ticket_items_count, as the view-binding generator writes it (only the views the code uses).
 * The item-count row that app.ticket.summary.ItemsCountRow fills.
 */
public final class TicketItemsCountBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView itemsCount;

    private TicketItemsCountBinding(LinearLayout rootView, TextView itemsCount) {
        this.rootView = rootView;
        this.itemsCount = itemsCount;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TicketItemsCountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against the parent for its layout params but never attaches during inflation.
     * parent must be non-null if attachToParent is true.
     */
    public static TicketItemsCountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ticket_items_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Makes a single lookup. On failure id still equals R.id.items_count, and that is the name
     * that appears in the thrown message.
     */
    public static TicketItemsCountBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.items_count;
            TextView itemsCount = ViewBindings.findChildViewById(rootView, id);
            if (itemsCount == null) {
                break missingId;
            }
            return new TicketItemsCountBinding((LinearLayout) rootView, itemsCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the ticket_detail layout: a status text and three buttons. bind resolves them in order and
 * throws on the first missing id. Both inflate overloads end in bind, so callers receive either a
 * complete binding or an exception.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout ticket_detail, as the view-binding generator writes it (only the views the code uses).
 */
public final class TicketDetailBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView statusTextview;
    public final Button prepareSameTicketButton;
    public final Button closeButton;
    public final Button myBetsButton;

    /**
     * All three button parameters share the Button type, so their order must match bind's call
     * exactly; a swap would compile and wire the wrong views.
     */
    private TicketDetailBinding(LinearLayout rootView, TextView statusTextview, Button prepareSameTicketButton, Button closeButton, Button myBetsButton) {
        this.rootView = rootView;
        this.statusTextview = statusTextview;
        this.prepareSameTicketButton = prepareSameTicketButton;
        this.closeButton = closeButton;
        this.myBetsButton = myBetsButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TicketDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly. The new root is added to parent afterwards only when
     * asked, and a null parent with attachToParent true fails at addView.
     */
    public static TicketDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ticket_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TicketDetailBinding bind(View rootView) {
        int id;
        // The status text is checked first and my_bets_button last. The id reported is that of the
        // first view findChildViewById does not find among the root's children and their
        // descendants.
        missingId: {
            id = R.id.status_textview;
            TextView statusTextview = ViewBindings.findChildViewById(rootView, id);
            if (statusTextview == null) {
                break missingId;
            }
            id = R.id.prepare_same_ticket_button;
            Button prepareSameTicketButton = ViewBindings.findChildViewById(rootView, id);
            if (prepareSameTicketButton == null) {
                break missingId;
            }
            id = R.id.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.my_bets_button;
            Button myBetsButton = ViewBindings.findChildViewById(rootView, id);
            if (myBetsButton == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a layout rooted in another type throws
            // ClassCastException here.
            return new TicketDetailBinding((LinearLayout) rootView, statusTextview, prepareSameTicketButton, closeButton, myBetsButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

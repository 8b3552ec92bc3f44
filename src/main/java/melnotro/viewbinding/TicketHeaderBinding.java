/*
 * Binds the ticket detail header layout. inflate builds R.layout.ticket_header and passes the root
 * to bind. bind fetches nine text views and one image view by ID, checks each against null, and
 * stores them in final public fields. Each caption and its value are separate views, for example
 * ticketNumberLabel and ticketNumber, so either can be filled or hidden on its own. A single
 * missing view makes bind throw instead of returning a partly filled binding.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout ticket_header, as the view-binding generator writes it (only the views the code uses).
 * The ticket detail header that app.ticket.summary.TicketInfoHeader fills.
 */
public final class TicketHeaderBinding implements ViewBinding {

    /**
     * Root view that getRoot returns. It holds a LinearLayout only because bind casts its
     * argument, and any other root class fails there.
     */
    private final LinearLayout rootView;

    public final TextView title;
    public final TextView ticketNumberLabel;
    public final TextView ticketNumber;
    public final TextView placementTimeLabel;
    public final TextView placementTime;
    public final TextView sourceLabel;
    public final TextView source;
    public final TextView statusLabel;
    public final TextView status;
    /**
     * The only field here that is not a TextView. bind requires the barcode view to be an
     * ImageView.
     */
    public final ImageView barcode;

    /**
     * Only bind calls this constructor, so every argument arrives already checked against null.
     */
    private TicketHeaderBinding(LinearLayout rootView, TextView title, TextView ticketNumberLabel, TextView ticketNumber, TextView placementTimeLabel, TextView placementTime, TextView sourceLabel, TextView source, TextView statusLabel, TextView status, ImageView barcode) {
        this.rootView = rootView;
        this.title = title;
        this.ticketNumberLabel = ticketNumberLabel;
        this.ticketNumber = ticketNumber;
        this.placementTimeLabel = placementTimeLabel;
        this.placementTime = placementTime;
        this.sourceLabel = sourceLabel;
        this.source = source;
        this.statusLabel = statusLabel;
        this.status = status;
        this.barcode = barcode;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload: the layout is inflated without a parent and is left detached.
     */
    public static TicketHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflater call. Attaching happens afterwards through
     * addView, so a null parent together with attachToParent set to true throws before bind runs.
     */
    public static TicketHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ticket_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the ten views in the order title, ticket number, placement time, source, status and
     * barcode, with each label checked before its value. id always holds the ID being tried, so
     * after a break it names the first view that is absent.
     */
    public static TicketHeaderBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the single error path below with one
        // break statement.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.ticket_number_label;
            TextView ticketNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (ticketNumberLabel == null) {
                break missingId;
            }
            id = R.id.ticket_number;
            TextView ticketNumber = ViewBindings.findChildViewById(rootView, id);
            if (ticketNumber == null) {
                break missingId;
            }
            id = R.id.placement_time_label;
            TextView placementTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (placementTimeLabel == null) {
                break missingId;
            }
            id = R.id.placement_time;
            TextView placementTime = ViewBindings.findChildViewById(rootView, id);
            if (placementTime == null) {
                break missingId;
            }
            id = R.id.source_label;
            TextView sourceLabel = ViewBindings.findChildViewById(rootView, id);
            if (sourceLabel == null) {
                break missingId;
            }
            id = R.id.source;
            TextView source = ViewBindings.findChildViewById(rootView, id);
            if (source == null) {
                break missingId;
            }
            id = R.id.status_label;
            TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
                break missingId;
            }
            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }
            id = R.id.barcode;
            ImageView barcode = ViewBindings.findChildViewById(rootView, id);
            if (barcode == null) {
                break missingId;
            }
            // Creates the binding only after every lookup in this block has succeeded.
            return new TicketHeaderBinding((LinearLayout) rootView, title, ticketNumberLabel, ticketNumber, placementTimeLabel, placementTime, sourceLabel, source, statusLabel, status, barcode);
        }
        // getResourceName maps the failing ID to its full resource name, and the name is appended
        // to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the adapter_ticket_detail_footer layout: a barcode block, a set of SummaryView rows, the
 * early cash-out button, the footer container and a denial reason text. inflate builds the footer
 * and calls bind, which looks each view up by id in a fixed order and wraps them with the
 * LinearLayout root. The barcode block is found as a plain view and then wrapped in its own
 * BarcodeLayoutBinding, so callers reach its contents through that nested binding. Any missing
 * view makes bind throw a NullPointerException naming the first one missing, so a returned binding
 * never holds a null field.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import cz.pelvalin.fortuna.view.SummaryView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout adapter_ticket_detail_footer (the ticket detail footer row; the callers name the class brand), as the view-binding generator writes it (only the views the code uses).
 */
public final class brand implements ViewBinding {

    private final LinearLayout rootView;

    public final BarcodeLayoutBinding barcodeLayout;
    public final SummaryView dateEvaluated;
    public final TextView deniedReasonText;
    public final SummaryView datePayedOut;
    public final Button earlycashoutButton;
    public final SummaryView exchangeRate;
    public final LinearLayout footerLayout;
    public final SummaryView ownerNickname;
    public final SummaryView placementTime;
    public final SummaryView source;
    public final SummaryView ticketNumber;

    /**
     * Takes the denial reason text last while the fields declare it second; bind passes the
     * arguments in this parameter order, so the two must change together.
     */
    private brand(LinearLayout rootView, BarcodeLayoutBinding barcodeLayout, SummaryView dateEvaluated, SummaryView datePayedOut, Button earlycashoutButton, SummaryView exchangeRate, LinearLayout footerLayout, SummaryView ownerNickname, SummaryView placementTime, SummaryView source, SummaryView ticketNumber, TextView deniedReasonText) {
        this.rootView = rootView;
        this.deniedReasonText = deniedReasonText;
        this.barcodeLayout = barcodeLayout;
        this.dateEvaluated = dateEvaluated;
        this.datePayedOut = datePayedOut;
        this.earlycashoutButton = earlycashoutButton;
        this.exchangeRate = exchangeRate;
        this.footerLayout = footerLayout;
        this.ownerNickname = ownerNickname;
        this.placementTime = placementTime;
        this.source = source;
        this.ticketNumber = ticketNumber;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static brand inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static brand inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The footer is inflated against parent for its layout params but attached only when
        // attachToParent asks; true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.adapter_ticket_detail_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static brand bind(View rootView) {
        int id;
        // Checks run in the order below and stop at the first missing view, leaving id set to that
        // view's id for the message; for example, with both source and ticketNumber absent, the
        // error names source, as it is searched first.
        missingId: {
            id = R.id.barcodeLayout;
            View barcodeLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (barcodeLayoutView == null) {
                break missingId;
            }
            // The included barcode view is handed to BarcodeLayoutBinding.bind, whose result
            // becomes the barcodeLayout field; only after that are the remaining views searched.
            BarcodeLayoutBinding barcodeLayout = BarcodeLayoutBinding.bind(barcodeLayoutView);
            id = R.id.dateEvaluated;
            // Typed lookups rely on the generic return of findChildViewById; a view of another
            // type under the same id fails with ClassCastException rather than the missing-view
            // error.
            SummaryView dateEvaluated = ViewBindings.findChildViewById(rootView, id);
            if (dateEvaluated == null) {
                break missingId;
            }
            id = R.id.datePayedOut;
            SummaryView datePayedOut = ViewBindings.findChildViewById(rootView, id);
            if (datePayedOut == null) {
                break missingId;
            }
            id = R.id.earlycashoutButton;
            Button earlycashoutButton = ViewBindings.findChildViewById(rootView, id);
            if (earlycashoutButton == null) {
                break missingId;
            }
            id = R.id.exchangeRate;
            SummaryView exchangeRate = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRate == null) {
                break missingId;
            }
            id = R.id.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.ownerNickname;
            SummaryView ownerNickname = ViewBindings.findChildViewById(rootView, id);
            if (ownerNickname == null) {
                break missingId;
            }
            id = R.id.placementTime;
            SummaryView placementTime = ViewBindings.findChildViewById(rootView, id);
            if (placementTime == null) {
                break missingId;
            }
            id = R.id.source;
            SummaryView source = ViewBindings.findChildViewById(rootView, id);
            if (source == null) {
                break missingId;
            }
            id = R.id.ticketNumber;
            SummaryView ticketNumber = ViewBindings.findChildViewById(rootView, id);
            if (ticketNumber == null) {
                break missingId;
            }
            id = R.id.deniedReasonText;
            TextView deniedReasonText = ViewBindings.findChildViewById(rootView, id);
            if (deniedReasonText == null) {
                break missingId;
            }
            // The root is cast to LinearLayout; a different root type throws ClassCastException.
            return new brand((LinearLayout) rootView, barcodeLayout, dateEvaluated, datePayedOut, earlycashoutButton, exchangeRate, footerLayout, ownerNickname, placementTime, source, ticketNumber, deniedReasonText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

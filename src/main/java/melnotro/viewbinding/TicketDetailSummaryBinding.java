/*
 * Binds the ticket_detail_summary layout, a LinearLayout holding twelve SummaryView rows, and
 * exposes each row as a final field. inflate creates the tree and defers to bind, which checks the
 * rows one by one and throws on the first absent id, so a returned binding has all twelve set. The
 * class only collects references; it fills in no values and changes no visibility.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.view.SummaryView;

/**
 * View binding of layout ticket_detail_summary, as the view-binding generator writes it (only the views the code uses).
 */
public final class TicketDetailSummaryBinding implements ViewBinding {

    /**
     * Exposed through getRoot as its concrete LinearLayout type.
     */
    private final LinearLayout rootView;

    /**
     * Every row is a SummaryView, so each id here must name a view of that class; a different
     * widget with a matching id causes ClassCastException in bind.
     */
    public final SummaryView bonus;
    public final SummaryView fee;
    public final SummaryView indicator;
    public final SummaryView odds;
    public final SummaryView possibleWinning;
    public final SummaryView stake;
    public final SummaryView stakeDualCurrency;
    public final SummaryView subTax;
    public final SummaryView tax;
    public final SummaryView totalPrice;
    public final SummaryView totalTaking;
    public final SummaryView extraFee;

    /**
     * Twelve parameters of the same SummaryView type follow the root, so only bind's call order
     * keeps each row in its own field; a reordering compiles without error and silently swaps
     * rows.
     */
    private TicketDetailSummaryBinding(LinearLayout rootView, SummaryView bonus, SummaryView fee, SummaryView indicator, SummaryView odds, SummaryView possibleWinning, SummaryView stake, SummaryView stakeDualCurrency, SummaryView subTax, SummaryView tax, SummaryView totalPrice, SummaryView totalTaking, SummaryView extraFee) {
        this.rootView = rootView;
        this.bonus = bonus;
        this.fee = fee;
        this.indicator = indicator;
        this.odds = odds;
        this.possibleWinning = possibleWinning;
        this.stake = stake;
        this.stakeDualCurrency = stakeDualCurrency;
        this.subTax = subTax;
        this.tax = tax;
        this.totalPrice = totalPrice;
        this.totalTaking = totalTaking;
        this.extraFee = extraFee;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TicketDetailSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The tree is inflated without attaching so bind sees the layout's own root. addView attaches
     * it afterwards when attachToParent is true, which needs a non-null parent.
     */
    public static TicketDetailSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ticket_detail_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TicketDetailSummaryBinding bind(View rootView) {
        int id;
        // Lookups run from bonus to extraFee in this order, and id is updated before each. A break
        // leaves id on the first missing row: for example, when bonus exists but fee does not, the
        // message names fee.
        missingId: {
            id = R.id.bonus;
            SummaryView bonus = ViewBindings.findChildViewById(rootView, id);
            if (bonus == null) {
                break missingId;
            }
            id = R.id.fee;
            SummaryView fee = ViewBindings.findChildViewById(rootView, id);
            if (fee == null) {
                break missingId;
            }
            id = R.id.indicator;
            SummaryView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            id = R.id.odds;
            SummaryView odds = ViewBindings.findChildViewById(rootView, id);
            if (odds == null) {
                break missingId;
            }
            id = R.id.possibleWinning;
            SummaryView possibleWinning = ViewBindings.findChildViewById(rootView, id);
            if (possibleWinning == null) {
                break missingId;
            }
            id = R.id.stake;
            SummaryView stake = ViewBindings.findChildViewById(rootView, id);
            if (stake == null) {
                break missingId;
            }
            id = R.id.stakeDualCurrency;
            SummaryView stakeDualCurrency = ViewBindings.findChildViewById(rootView, id);
            if (stakeDualCurrency == null) {
                break missingId;
            }
            id = R.id.subTax;
            SummaryView subTax = ViewBindings.findChildViewById(rootView, id);
            if (subTax == null) {
                break missingId;
            }
            id = R.id.tax;
            SummaryView tax = ViewBindings.findChildViewById(rootView, id);
            if (tax == null) {
                break missingId;
            }
            id = R.id.totalPrice;
            SummaryView totalPrice = ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }
            id = R.id.totalTaking;
            SummaryView totalTaking = ViewBindings.findChildViewById(rootView, id);
            if (totalTaking == null) {
                break missingId;
            }
            id = R.id.extraFee;
            SummaryView extraFee = ViewBindings.findChildViewById(rootView, id);
            if (extraFee == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after all twelve rows are found.
            return new TicketDetailSummaryBinding((LinearLayout) rootView, bonus, fee, indicator, odds, possibleWinning, stake, stakeDualCurrency, subTax, tax, totalPrice, totalTaking, extraFee);
        }
        // Only a break reaches this point; getResourceName expands the stored id into a full
        // resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout ticket_detail_summary, as the view-binding generator writes it (only the views the code uses).
 */
public final class TicketDetailSummaryBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final View bonus;
    public final View indicator;
    public final View odds;
    public final View possibleWinning;
    public final View stake;
    public final View stakeDualCurrency;
    public final View subTax;
    public final View tax;
    public final View totalPrice;
    public final View totalTaking;

    private TicketDetailSummaryBinding(LinearLayout rootView, View bonus, View indicator, View odds, View possibleWinning, View stake, View stakeDualCurrency, View subTax, View tax, View totalPrice, View totalTaking) {
        this.rootView = rootView;
        this.bonus = bonus;
        this.indicator = indicator;
        this.odds = odds;
        this.possibleWinning = possibleWinning;
        this.stake = stake;
        this.stakeDualCurrency = stakeDualCurrency;
        this.subTax = subTax;
        this.tax = tax;
        this.totalPrice = totalPrice;
        this.totalTaking = totalTaking;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TicketDetailSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TicketDetailSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ticket_detail_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TicketDetailSummaryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bonus;
            View bonus = ViewBindings.findChildViewById(rootView, id);
            if (bonus == null) {
                break missingId;
            }
            id = R.id.indicator;
            View indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            id = R.id.odds;
            View odds = ViewBindings.findChildViewById(rootView, id);
            if (odds == null) {
                break missingId;
            }
            id = R.id.possibleWinning;
            View possibleWinning = ViewBindings.findChildViewById(rootView, id);
            if (possibleWinning == null) {
                break missingId;
            }
            id = R.id.stake;
            View stake = ViewBindings.findChildViewById(rootView, id);
            if (stake == null) {
                break missingId;
            }
            id = R.id.stakeDualCurrency;
            View stakeDualCurrency = ViewBindings.findChildViewById(rootView, id);
            if (stakeDualCurrency == null) {
                break missingId;
            }
            id = R.id.subTax;
            View subTax = ViewBindings.findChildViewById(rootView, id);
            if (subTax == null) {
                break missingId;
            }
            id = R.id.tax;
            View tax = ViewBindings.findChildViewById(rootView, id);
            if (tax == null) {
                break missingId;
            }
            id = R.id.totalPrice;
            View totalPrice = ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }
            id = R.id.totalTaking;
            View totalTaking = ViewBindings.findChildViewById(rootView, id);
            if (totalTaking == null) {
                break missingId;
            }
            return new TicketDetailSummaryBinding((LinearLayout) rootView, bonus, indicator, odds, possibleWinning, stake, stakeDualCurrency, subTax, tax, totalPrice, totalTaking);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

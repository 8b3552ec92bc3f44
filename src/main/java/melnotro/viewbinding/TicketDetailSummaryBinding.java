package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/ticket_detail_summary.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class TicketDetailSummaryBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView odds;
    public final TextView stake;
    public final TextView stakeDualCurrency;
    public final TextView possibleWinning;
    public final TextView totalPrice;
    public final TextView tax;
    public final TextView totalTaking;
    public final TextView indicator;
    public final TextView subTax;
    public final TextView fee;
    public final TextView bonus;

    private TicketDetailSummaryBinding(FrameLayout rootView, TextView odds, TextView stake, TextView stakeDualCurrency, TextView possibleWinning, TextView totalPrice, TextView tax, TextView totalTaking, TextView indicator, TextView subTax, TextView fee, TextView bonus) {
        this.rootView = rootView;
        this.odds = odds;
        this.stake = stake;
        this.stakeDualCurrency = stakeDualCurrency;
        this.possibleWinning = possibleWinning;
        this.totalPrice = totalPrice;
        this.tax = tax;
        this.totalTaking = totalTaking;
        this.indicator = indicator;
        this.subTax = subTax;
        this.fee = fee;
        this.bonus = bonus;
    }

    @Override
    public FrameLayout getRoot() {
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
            id = R.id.odds;
            TextView odds = ViewBindings.findChildViewById(rootView, id);
            if (odds == null) {
                break missingId;
            }
            id = R.id.stake;
            TextView stake = ViewBindings.findChildViewById(rootView, id);
            if (stake == null) {
                break missingId;
            }
            id = R.id.stake_dual_currency;
            TextView stakeDualCurrency = ViewBindings.findChildViewById(rootView, id);
            if (stakeDualCurrency == null) {
                break missingId;
            }
            id = R.id.possible_winning;
            TextView possibleWinning = ViewBindings.findChildViewById(rootView, id);
            if (possibleWinning == null) {
                break missingId;
            }
            id = R.id.total_price;
            TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }
            id = R.id.tax;
            TextView tax = ViewBindings.findChildViewById(rootView, id);
            if (tax == null) {
                break missingId;
            }
            id = R.id.total_taking;
            TextView totalTaking = ViewBindings.findChildViewById(rootView, id);
            if (totalTaking == null) {
                break missingId;
            }
            id = R.id.indicator;
            TextView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            id = R.id.sub_tax;
            TextView subTax = ViewBindings.findChildViewById(rootView, id);
            if (subTax == null) {
                break missingId;
            }
            id = R.id.fee;
            TextView fee = ViewBindings.findChildViewById(rootView, id);
            if (fee == null) {
                break missingId;
            }
            id = R.id.bonus;
            TextView bonus = ViewBindings.findChildViewById(rootView, id);
            if (bonus == null) {
                break missingId;
            }
            return new TicketDetailSummaryBinding((FrameLayout) rootView, odds, stake, stakeDualCurrency, possibleWinning, totalPrice, tax, totalTaking, indicator, subTax, fee, bonus);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds betting_history_header: a LinearLayout root with five text views and a nested row whose
 * binding comes from CombinationRowBinding. bind resolves state, stake, returns, type, date and
 * then row, throwing with the first missing id's name. Once the row view is found it is handed to
 * CombinationRowBinding.bind. The resulting nested binding is stored alongside the text views.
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
 * View binding of layout betting_history_header, as the view-binding generator writes it (only the views the code uses).
 */
public final class BettingHistoryHeaderBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Holds a nested binding rather than the raw row view.
     */
    public final CombinationRowBinding row;

    public final TextView state;
    public final TextView stake;
    public final TextView returns;
    public final TextView type;
    public final TextView date;

    /**
     * row is the last parameter though its field is declared first; bind passes arguments in this
     * parameter order.
     */
    private BettingHistoryHeaderBinding(LinearLayout rootView, TextView state, TextView stake, TextView returns, TextView type, TextView date, CombinationRowBinding row) {
        this.rootView = rootView;
        this.row = row;
        this.state = state;
        this.stake = stake;
        this.returns = returns;
        this.type = type;
        this.date = date;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BettingHistoryHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; the root is added to parent only when attachToParent is true,
     * so parent must then be non-null.
     */
    public static BettingHistoryHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.betting_history_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BettingHistoryHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.state;
            TextView state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }
            id = R.id.stake;
            TextView stake = ViewBindings.findChildViewById(rootView, id);
            if (stake == null) {
                break missingId;
            }
            id = R.id.returns;
            TextView returns = ViewBindings.findChildViewById(rootView, id);
            if (returns == null) {
                break missingId;
            }
            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }
            id = R.id.row;
            // Fetched as a plain View and passed on whole; if it is absent, the error names the
            // row id like any other lookup.
            View rowView = ViewBindings.findChildViewById(rootView, id);
            if (rowView == null) {
                break missingId;
            }
            // An exception thrown by the nested bind is not caught here and propagates unchanged,
            // rather than producing this method's missing-view message.
            CombinationRowBinding row = CombinationRowBinding.bind(rowView);
            return new BettingHistoryHeaderBinding((LinearLayout) rootView, state, stake, returns, type, date, row);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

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

    public final TextView date;
    public final TextView returns;
    public final TextView stake;
    public final TextView state;
    public final TextView type;

    private BettingHistoryHeaderBinding(LinearLayout rootView, TextView date, TextView returns, TextView stake, TextView state, TextView type) {
        this.rootView = rootView;
        this.date = date;
        this.returns = returns;
        this.stake = stake;
        this.state = state;
        this.type = type;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BettingHistoryHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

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
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }
            id = R.id.returns;
            TextView returns = ViewBindings.findChildViewById(rootView, id);
            if (returns == null) {
                break missingId;
            }
            id = R.id.stake;
            TextView stake = ViewBindings.findChildViewById(rootView, id);
            if (stake == null) {
                break missingId;
            }
            id = R.id.state;
            TextView state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }
            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }
            return new BettingHistoryHeaderBinding((LinearLayout) rootView, date, returns, stake, state, type);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

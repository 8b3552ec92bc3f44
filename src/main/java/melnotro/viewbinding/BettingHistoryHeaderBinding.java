package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout betting_history_header, as the view-binding generator writes it (only the views the code uses).
 */
public final class BettingHistoryHeaderBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final CombinationRowBinding row;


    private BettingHistoryHeaderBinding(LinearLayout rootView, CombinationRowBinding row) {
        this.rootView = rootView;
        this.row = row;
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
            id = R.id.row;
            View rowView = ViewBindings.findChildViewById(rootView, id);
            if (rowView == null) {
                break missingId;
            }
            CombinationRowBinding row = CombinationRowBinding.bind(rowView);
            return new BettingHistoryHeaderBinding((LinearLayout) rootView, row);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

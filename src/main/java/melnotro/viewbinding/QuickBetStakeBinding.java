/*
 * Binds the quick_bet_stake layout: a root LinearLayout holding a stakeLabel text view and a
 * stakeButton. Lookups run in a fixed order inside bind, and the first one that comes back null
 * decides which ID the thrown error names.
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
 * View binding of layout quick_bet_stake, as the view-binding generator writes it (only the views the code uses).
 */
public final class QuickBetStakeBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView stakeLabel;
    public final Button stakeButton;

    private QuickBetStakeBinding(LinearLayout rootView, TextView stakeLabel, Button stakeButton) {
        this.rootView = rootView;
        this.stakeLabel = stakeLabel;
        this.stakeButton = stakeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static QuickBetStakeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null. The root is inflated unattached and
     * then appended as the parent's last child.
     */
    public static QuickBetStakeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quick_bet_stake, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if stake_label is found but stake_button is not, id has been reassigned on the way,
     * so the message reports stake_button rather than stake_label.
     */
    public static QuickBetStakeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.stake_label;
            TextView stakeLabel = ViewBindings.findChildViewById(rootView, id);
            if (stakeLabel == null) {
                break missingId;
            }
            id = R.id.stake_button;
            Button stakeButton = ViewBindings.findChildViewById(rootView, id);
            if (stakeButton == null) {
                break missingId;
            }
            // The cast assumes the root is a LinearLayout. Binding a root of another type throws
            // ClassCastException here, after both children were found.
            return new QuickBetStakeBinding((LinearLayout) rootView, stakeLabel, stakeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

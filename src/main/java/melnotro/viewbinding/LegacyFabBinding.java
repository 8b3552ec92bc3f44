package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/legacy_fab.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class LegacyFabBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final ImageView badgeIcon;
    public final TextView countText;
    public final TextView oddsValue;
    public final TextView oddsLabel;
    public final TextView payValue;
    public final TextView payLabel;
    public final TextView winValue;
    public final TextView winLabel;
    public final ImageView modeIcon;
    public final TextView ticketFab;

    private LegacyFabBinding(FrameLayout rootView, ImageView badgeIcon, TextView countText, TextView oddsValue, TextView oddsLabel, TextView payValue, TextView payLabel, TextView winValue, TextView winLabel, ImageView modeIcon, TextView ticketFab) {
        this.rootView = rootView;
        this.badgeIcon = badgeIcon;
        this.countText = countText;
        this.oddsValue = oddsValue;
        this.oddsLabel = oddsLabel;
        this.payValue = payValue;
        this.payLabel = payLabel;
        this.winValue = winValue;
        this.winLabel = winLabel;
        this.modeIcon = modeIcon;
        this.ticketFab = ticketFab;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LegacyFabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LegacyFabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.legacy_fab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LegacyFabBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.badge_icon;
            ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }
            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.odds_value;
            TextView oddsValue = ViewBindings.findChildViewById(rootView, id);
            if (oddsValue == null) {
                break missingId;
            }
            id = R.id.odds_label;
            TextView oddsLabel = ViewBindings.findChildViewById(rootView, id);
            if (oddsLabel == null) {
                break missingId;
            }
            id = R.id.pay_value;
            TextView payValue = ViewBindings.findChildViewById(rootView, id);
            if (payValue == null) {
                break missingId;
            }
            id = R.id.pay_label;
            TextView payLabel = ViewBindings.findChildViewById(rootView, id);
            if (payLabel == null) {
                break missingId;
            }
            id = R.id.win_value;
            TextView winValue = ViewBindings.findChildViewById(rootView, id);
            if (winValue == null) {
                break missingId;
            }
            id = R.id.win_label;
            TextView winLabel = ViewBindings.findChildViewById(rootView, id);
            if (winLabel == null) {
                break missingId;
            }
            id = R.id.mode_icon;
            ImageView modeIcon = ViewBindings.findChildViewById(rootView, id);
            if (modeIcon == null) {
                break missingId;
            }
            id = R.id.ticket_fab;
            TextView ticketFab = ViewBindings.findChildViewById(rootView, id);
            if (ticketFab == null) {
                break missingId;
            }
            return new LegacyFabBinding((FrameLayout) rootView, badgeIcon, countText, oddsValue, oddsLabel, payValue, payLabel, winValue, winLabel, modeIcon, ticketFab);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

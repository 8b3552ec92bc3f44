/*
 * Binds the legacy_fab layout to ten child views: two icons, a count text, label and value pairs
 * for odds, pay and win, and a ticketFab view. inflate builds the tree and defers to bind, which
 * resolves the ten ids in field order and throws on the first missing one. A binding is only built
 * when all ten are found, so no field of a returned instance is null.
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
 * View binding of layout legacy_fab, as the view-binding generator writes it (only the views the code uses).
 */
public final class LegacyFabBinding implements ViewBinding {

    /**
     * The layout root as a LinearLayout; getRoot returns it so the whole fab can be added, shown
     * or hidden as one view.
     */
    private final LinearLayout rootView;

    public final ImageView badgeIcon;
    public final TextView countText;
    public final ImageView modeIcon;
    public final TextView oddsLabel;
    public final TextView oddsValue;
    public final TextView payLabel;
    public final TextView payValue;
    /**
     * Typed as plain View, so the lookup for ticketFab accepts any view class under that id. The
     * other nine fields have their classes checked at assignment.
     */
    public final View ticketFab;
    public final TextView winLabel;
    public final TextView winValue;

    private LegacyFabBinding(LinearLayout rootView, ImageView badgeIcon, TextView countText, ImageView modeIcon, TextView oddsLabel, TextView oddsValue, TextView payLabel, TextView payValue, View ticketFab, TextView winLabel, TextView winValue) {
        this.rootView = rootView;
        this.badgeIcon = badgeIcon;
        this.countText = countText;
        this.modeIcon = modeIcon;
        this.oddsLabel = oddsLabel;
        this.oddsValue = oddsValue;
        this.payLabel = payLabel;
        this.payValue = payValue;
        this.ticketFab = ticketFab;
        this.winLabel = winLabel;
        this.winValue = winValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LegacyFabBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the view is returned unattached and the
        // caller decides where it goes.
        return inflate(inflater, null, false);
    }

    public static LegacyFabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached. Passing true here would make inflate return parent, and bind
        // would then cast and search the wrong view.
        View root = inflater.inflate(R.layout.legacy_fab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LegacyFabBinding bind(View rootView) {
        int id;
        // The labelled block lets any of the ten checks jump to one shared error path, and id, set
        // before each lookup, tells that path which view failed. For example, a missing payLabel
        // after five successful lookups reports payLabel.
        missingId: {
            id = R.id.badgeIcon;
            ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }
            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.modeIcon;
            ImageView modeIcon = ViewBindings.findChildViewById(rootView, id);
            if (modeIcon == null) {
                break missingId;
            }
            id = R.id.oddsLabel;
            TextView oddsLabel = ViewBindings.findChildViewById(rootView, id);
            if (oddsLabel == null) {
                break missingId;
            }
            id = R.id.oddsValue;
            TextView oddsValue = ViewBindings.findChildViewById(rootView, id);
            if (oddsValue == null) {
                break missingId;
            }
            id = R.id.payLabel;
            TextView payLabel = ViewBindings.findChildViewById(rootView, id);
            if (payLabel == null) {
                break missingId;
            }
            id = R.id.payValue;
            TextView payValue = ViewBindings.findChildViewById(rootView, id);
            if (payValue == null) {
                break missingId;
            }
            id = R.id.ticketFab;
            View ticketFab = ViewBindings.findChildViewById(rootView, id);
            if (ticketFab == null) {
                break missingId;
            }
            id = R.id.winLabel;
            TextView winLabel = ViewBindings.findChildViewById(rootView, id);
            if (winLabel == null) {
                break missingId;
            }
            id = R.id.winValue;
            TextView winValue = ViewBindings.findChildViewById(rootView, id);
            if (winValue == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new LegacyFabBinding((LinearLayout) rootView, badgeIcon, countText, modeIcon, oddsLabel, oddsValue, payLabel, payValue, ticketFab, winLabel, winValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

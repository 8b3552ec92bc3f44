/*
 * Holds the eight typed child views of one odds_match_item row, including a custom OddButtonBar,
 * so row-filling code can reach them without lookups. inflate creates the row tree, optionally
 * attaching it, and bind resolves every child in the order the fields are declared. The first
 * lookup that yields null jumps out of the labelled block to an exception built from the pending
 * ID.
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
import cz.pelvalin.fortuna.widgets.odds.OddButtonBar;

/**
 * View binding of layout odds_match_item, as the view-binding generator writes it (only the views the code uses).
 */
public final class OddsMatchItemBinding implements ViewBinding {

    /**
     * getRoot exposes this as a LinearLayout; the cast in bind happens only after all eight
     * lookups succeed.
     */
    private final LinearLayout rootView;

    public final ImageView sportIconImageview;
    public final TextView matchTitleTextview;
    public final TextView matchTimeInfo;
    public final TextView oddsNumber;
    /**
     * Typed as the custom bar class. The generic lookup casts whatever view carries
     * match_oddsbuttonbar to it, so a view of another class there fails with ClassCastException
     * rather than the missing-view exception.
     */
    public final OddButtonBar matchOddsbuttonbar;
    public final TextView emptyMarketTextview;
    public final ImageView matchAnalyticsImg;
    public final TextView pellaDexBadge;

    private OddsMatchItemBinding(LinearLayout rootView, ImageView sportIconImageview, TextView matchTitleTextview, TextView matchTimeInfo, TextView oddsNumber, OddButtonBar matchOddsbuttonbar, TextView emptyMarketTextview, ImageView matchAnalyticsImg, TextView pellaDexBadge) {
        this.rootView = rootView;
        this.sportIconImageview = sportIconImageview;
        this.matchTitleTextview = matchTitleTextview;
        this.matchTimeInfo = matchTimeInfo;
        this.oddsNumber = oddsNumber;
        this.matchOddsbuttonbar = matchOddsbuttonbar;
        this.emptyMarketTextview = emptyMarketTextview;
        this.matchAnalyticsImg = matchAnalyticsImg;
        this.pellaDexBadge = pellaDexBadge;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OddsMatchItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at addView, after inflation has already
     * happened.
     */
    public static OddsMatchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.odds_match_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order. For a row lacking both match_time_info and pella_dex_badge, id
     * is match_time_info when the break fires, so only that name appears in the message.
     */
    public static OddsMatchItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.sport_icon_imageview;
            ImageView sportIconImageview = ViewBindings.findChildViewById(rootView, id);
            if (sportIconImageview == null) {
                break missingId;
            }
            id = R.id.match_title_textview;
            TextView matchTitleTextview = ViewBindings.findChildViewById(rootView, id);
            if (matchTitleTextview == null) {
                break missingId;
            }
            id = R.id.match_time_info;
            TextView matchTimeInfo = ViewBindings.findChildViewById(rootView, id);
            if (matchTimeInfo == null) {
                break missingId;
            }
            id = R.id.odds_number;
            TextView oddsNumber = ViewBindings.findChildViewById(rootView, id);
            if (oddsNumber == null) {
                break missingId;
            }
            id = R.id.match_oddsbuttonbar;
            OddButtonBar matchOddsbuttonbar = ViewBindings.findChildViewById(rootView, id);
            if (matchOddsbuttonbar == null) {
                break missingId;
            }
            id = R.id.empty_market_textview;
            TextView emptyMarketTextview = ViewBindings.findChildViewById(rootView, id);
            if (emptyMarketTextview == null) {
                break missingId;
            }
            id = R.id.match_analytics_img;
            ImageView matchAnalyticsImg = ViewBindings.findChildViewById(rootView, id);
            if (matchAnalyticsImg == null) {
                break missingId;
            }
            // Last required child; reaching the constructor means all eight were found.
            id = R.id.pella_dex_badge;
            TextView pellaDexBadge = ViewBindings.findChildViewById(rootView, id);
            if (pellaDexBadge == null) {
                break missingId;
            }
            return new OddsMatchItemBinding((LinearLayout) rootView, sportIconImageview, matchTitleTextview, matchTimeInfo, oddsNumber, matchOddsbuttonbar, emptyMarketTextview, matchAnalyticsImg, pellaDexBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though nothing was dereferenced, so
        // callers that handle layout mismatches must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the live_match_item row to seven child views: sport icon, title, time info, odds number,
 * score, an OddButtonBar and an empty-market text. inflate creates the row and passes its root to
 * bind. bind resolves the ids from sport_icon_imageview to empty_market_textview in that order and
 * throws NullPointerException naming the first missing one, so every returned binding has all
 * seven fields set.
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
 * View binding of layout live_match_item, as the view-binding generator writes it (only the views the code uses).
 */
public final class LiveMatchItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView sportIconImageview;
    public final TextView matchTitleTextview;
    public final TextView matchTimeInfo;
    public final TextView oddsNumber;
    public final TextView matchScoreTextview;
    /**
     * A custom widget type; the view found under match_oddsbuttonbar must be an OddButtonBar or
     * its subclass, else the assignment in bind throws ClassCastException.
     */
    public final OddButtonBar matchOddsbuttonbar;
    public final TextView emptyMarketTextview;

    private LiveMatchItemBinding(LinearLayout rootView, ImageView sportIconImageview, TextView matchTitleTextview, TextView matchTimeInfo, TextView oddsNumber, TextView matchScoreTextview, OddButtonBar matchOddsbuttonbar, TextView emptyMarketTextview) {
        this.rootView = rootView;
        this.sportIconImageview = sportIconImageview;
        this.matchTitleTextview = matchTitleTextview;
        this.matchTimeInfo = matchTimeInfo;
        this.oddsNumber = oddsNumber;
        this.matchScoreTextview = matchScoreTextview;
        this.matchOddsbuttonbar = matchOddsbuttonbar;
        this.emptyMarketTextview = emptyMarketTextview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LiveMatchItemBinding inflate(LayoutInflater inflater) {
        // Delegates with null parent and false, so the row is returned unattached and gets no
        // LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    public static LiveMatchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets inflate build LayoutParams for it, while attachToRoot false keeps
        // the return value the row root that bind needs.
        View root = inflater.inflate(R.layout.live_match_item, parent, false);
        // When true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LiveMatchItemBinding bind(View rootView) {
        int id;
        // id is reassigned before every lookup so that on a break it names the failing view. If
        // both odds_number and empty_market_textview are missing, the checks stop at odds_number,
        // the fourth lookup, and only that one is reported.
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
            id = R.id.match_score_textview;
            TextView matchScoreTextview = ViewBindings.findChildViewById(rootView, id);
            if (matchScoreTextview == null) {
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
            // The cast fails with ClassCastException if rootView is not a LinearLayout.
            return new LiveMatchItemBinding((LinearLayout) rootView, sportIconImageview, matchTitleTextview, matchTimeInfo, oddsNumber, matchScoreTextview, matchOddsbuttonbar, emptyMarketTextview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

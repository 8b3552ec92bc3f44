/*
 * Binds one score_match_item row: a LinearLayout root with a sport icon and three text views for
 * the match title, time and score. A row is either inflated through inflate, which then calls
 * bind, or an existing row is passed to bind directly. bind resolves all four children before
 * building the immutable holder, and a missing one aborts with a NullPointerException.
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
 * View binding of layout score_match_item, as the view-binding generator writes it (only the views the code uses).
 */
public final class ScoreMatchItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Each reference is found once at bind time, so code that sets the image or the texts reaches
     * the views without another search.
     */
    public final ImageView sportIconImageview;
    public final TextView matchTitleTextview;
    public final TextView matchTimeTextview;
    public final TextView matchScoreTextview;

    private ScoreMatchItemBinding(LinearLayout rootView, ImageView sportIconImageview, TextView matchTitleTextview, TextView matchTimeTextview, TextView matchScoreTextview) {
        this.rootView = rootView;
        this.sportIconImageview = sportIconImageview;
        this.matchTitleTextview = matchTitleTextview;
        this.matchTimeTextview = matchTimeTextview;
        this.matchScoreTextview = matchScoreTextview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ScoreMatchItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false lets the inflater create layout params from that
     * parent while leaving the row unattached.
     */
    public static ScoreMatchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.score_match_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The four lookups run in field order. Example: with the icon and title present but
     * match_time_textview missing, the break leaves id at that ID, and match_score_textview is
     * never searched.
     */
    public static ScoreMatchItemBinding bind(View rootView) {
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
            id = R.id.match_time_textview;
            TextView matchTimeTextview = ViewBindings.findChildViewById(rootView, id);
            if (matchTimeTextview == null) {
                break missingId;
            }
            id = R.id.match_score_textview;
            TextView matchScoreTextview = ViewBindings.findChildViewById(rootView, id);
            if (matchScoreTextview == null) {
                break missingId;
            }
            return new ScoreMatchItemBinding((LinearLayout) rootView, sportIconImageview, matchTitleTextview, matchTimeTextview, matchScoreTextview);
        }
        // getResourceName is called only on this failure path, so a successful bind does no
        // resource-name lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to sixteen views of the inflated fragment_markets_analytics tree. These are
 * two parallel sets of title, author, author label, date, time and body texts (one set with
 * analysis-prefixed names), plus a loading indicator, two recycler views and a progress bar. The
 * inflate overloads build the tree and pass its root to bind. bind checks every id in field order
 * and builds the binding only if all sixteen are found; otherwise it throws with the first missing
 * id.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_markets_analytics, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentMarketsAnalyticsBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The six analysis-prefixed fields and the six unprefixed texts are all TextViews with
     * distinct ids; bind requires every one, so a layout carrying only one set fails.
     */
    public final TextView analysisAuthor;
    public final TextView analysisAuthorLabel;
    public final TextView analysisDate;
    public final TextView analysisText;
    public final TextView analysisTime;
    public final TextView analysisTitle;
    public final TextView author;
    public final TextView authorLabel;
    public final TextView body;
    public final TextView date;
    /**
     * Typed as plain View, so a view of any class with the loadingIndicator id is accepted.
     */
    public final View loadingIndicator;
    /**
     * marketsList and marketsRecycler are separate RecyclerViews with separate ids, and bind needs
     * both.
     */
    public final RecyclerView marketsList;
    public final RecyclerView marketsRecycler;
    /**
     * Found by R.id.progress_bar, the same id FragmentHomepageBinding uses for its own progressBar
     * field.
     */
    public final ProgressBar progressBar;
    public final TextView time;
    public final TextView title;

    /**
     * Private and called only from bind. Its sixteen parameters are positional and mostly
     * TextView, so misplacing one still compiles.
     */
    private FragmentMarketsAnalyticsBinding(LinearLayout rootView, TextView analysisAuthor, TextView analysisAuthorLabel, TextView analysisDate, TextView analysisText, TextView analysisTime, TextView analysisTitle, TextView author, TextView authorLabel, TextView body, TextView date, View loadingIndicator, RecyclerView marketsList, RecyclerView marketsRecycler, ProgressBar progressBar, TextView time, TextView title) {
        this.rootView = rootView;
        this.analysisAuthor = analysisAuthor;
        this.analysisAuthorLabel = analysisAuthorLabel;
        this.analysisDate = analysisDate;
        this.analysisText = analysisText;
        this.analysisTime = analysisTime;
        this.analysisTitle = analysisTitle;
        this.author = author;
        this.authorLabel = authorLabel;
        this.body = body;
        this.date = date;
        this.loadingIndicator = loadingIndicator;
        this.marketsList = marketsList;
        this.marketsRecycler = marketsRecycler;
        this.progressBar = progressBar;
        this.time = time;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMarketsAnalyticsBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root is left unattached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentMarketsAnalyticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach; addView below does it, and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_markets_analytics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMarketsAnalyticsBinding bind(View rootView) {
        int id;
        // Each id is stored before its search, so after a break id names the missing view; the
        // first gap in field order ends the search.
        missingId: {
            id = R.id.analysisAuthor;
            // The result type is inferred from the variable, so a view with this id but another
            // class throws ClassCastException instead of yielding null.
            TextView analysisAuthor = ViewBindings.findChildViewById(rootView, id);
            if (analysisAuthor == null) {
                break missingId;
            }
            id = R.id.analysisAuthorLabel;
            TextView analysisAuthorLabel = ViewBindings.findChildViewById(rootView, id);
            if (analysisAuthorLabel == null) {
                break missingId;
            }
            id = R.id.analysisDate;
            TextView analysisDate = ViewBindings.findChildViewById(rootView, id);
            if (analysisDate == null) {
                break missingId;
            }
            id = R.id.analysisText;
            TextView analysisText = ViewBindings.findChildViewById(rootView, id);
            if (analysisText == null) {
                break missingId;
            }
            id = R.id.analysisTime;
            TextView analysisTime = ViewBindings.findChildViewById(rootView, id);
            if (analysisTime == null) {
                break missingId;
            }
            id = R.id.analysisTitle;
            TextView analysisTitle = ViewBindings.findChildViewById(rootView, id);
            if (analysisTitle == null) {
                break missingId;
            }
            id = R.id.author;
            TextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }
            id = R.id.authorLabel;
            TextView authorLabel = ViewBindings.findChildViewById(rootView, id);
            if (authorLabel == null) {
                break missingId;
            }
            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }
            id = R.id.loadingIndicator;
            // Any view type passes this check, since only null is rejected.
            View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }
            id = R.id.marketsList;
            RecyclerView marketsList = ViewBindings.findChildViewById(rootView, id);
            if (marketsList == null) {
                break missingId;
            }
            id = R.id.marketsRecycler;
            RecyclerView marketsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (marketsRecycler == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The LinearLayout cast comes only after all sixteen checks; a root of another class
            // fails here with ClassCastException.
            return new FragmentMarketsAnalyticsBinding((LinearLayout) rootView, analysisAuthor, analysisAuthorLabel, analysisDate, analysisText, analysisTime, analysisTitle, author, authorLabel, body, date, loadingIndicator, marketsList, marketsRecycler, progressBar, time, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, with only title and time absent, the message ends in id/time, because time
        // is checked before title.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/fragment_markets_analytics.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class FragmentMarketsAnalyticsBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView analysisTitle;
    public final TextView analysisText;
    public final TextView analysisAuthor;
    public final TextView analysisAuthorLabel;
    public final TextView analysisDate;
    public final TextView analysisTime;
    public final RecyclerView marketsList;
    public final ProgressBar progressBar;
    public final RecyclerView marketsRecycler;
    public final TextView loadingIndicator;
    public final TextView title;
    public final TextView body;
    public final TextView author;
    public final TextView authorLabel;
    public final TextView date;
    public final TextView time;

    private FragmentMarketsAnalyticsBinding(FrameLayout rootView, TextView analysisTitle, TextView analysisText, TextView analysisAuthor, TextView analysisAuthorLabel, TextView analysisDate, TextView analysisTime, RecyclerView marketsList, ProgressBar progressBar, RecyclerView marketsRecycler, TextView loadingIndicator, TextView title, TextView body, TextView author, TextView authorLabel, TextView date, TextView time) {
        this.rootView = rootView;
        this.analysisTitle = analysisTitle;
        this.analysisText = analysisText;
        this.analysisAuthor = analysisAuthor;
        this.analysisAuthorLabel = analysisAuthorLabel;
        this.analysisDate = analysisDate;
        this.analysisTime = analysisTime;
        this.marketsList = marketsList;
        this.progressBar = progressBar;
        this.marketsRecycler = marketsRecycler;
        this.loadingIndicator = loadingIndicator;
        this.title = title;
        this.body = body;
        this.author = author;
        this.authorLabel = authorLabel;
        this.date = date;
        this.time = time;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentMarketsAnalyticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMarketsAnalyticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_markets_analytics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMarketsAnalyticsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.analysis_title;
            TextView analysisTitle = ViewBindings.findChildViewById(rootView, id);
            if (analysisTitle == null) {
                break missingId;
            }
            id = R.id.analysis_text;
            TextView analysisText = ViewBindings.findChildViewById(rootView, id);
            if (analysisText == null) {
                break missingId;
            }
            id = R.id.analysis_author;
            TextView analysisAuthor = ViewBindings.findChildViewById(rootView, id);
            if (analysisAuthor == null) {
                break missingId;
            }
            id = R.id.analysis_author_label;
            TextView analysisAuthorLabel = ViewBindings.findChildViewById(rootView, id);
            if (analysisAuthorLabel == null) {
                break missingId;
            }
            id = R.id.analysis_date;
            TextView analysisDate = ViewBindings.findChildViewById(rootView, id);
            if (analysisDate == null) {
                break missingId;
            }
            id = R.id.analysis_time;
            TextView analysisTime = ViewBindings.findChildViewById(rootView, id);
            if (analysisTime == null) {
                break missingId;
            }
            id = R.id.markets_list;
            RecyclerView marketsList = ViewBindings.findChildViewById(rootView, id);
            if (marketsList == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.markets_recycler;
            RecyclerView marketsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (marketsRecycler == null) {
                break missingId;
            }
            id = R.id.loading_indicator;
            TextView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }
            id = R.id.author;
            TextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }
            id = R.id.author_label;
            TextView authorLabel = ViewBindings.findChildViewById(rootView, id);
            if (authorLabel == null) {
                break missingId;
            }
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }
            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }
            return new FragmentMarketsAnalyticsBinding((FrameLayout) rootView, analysisTitle, analysisText, analysisAuthor, analysisAuthorLabel, analysisDate, analysisTime, marketsList, progressBar, marketsRecycler, loadingIndicator, title, body, author, authorLabel, date, time);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

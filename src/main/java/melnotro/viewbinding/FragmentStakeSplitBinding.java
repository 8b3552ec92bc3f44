package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.odds.OddButtonBar;

/**
 * View binding for res/layout/fragment_stake_split.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class FragmentStakeSplitBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView stakeSplitEmpty;
    public final ProgressBar progressBar;
    public final FrameLayout barChartsLayout;
    public final TextView homeChart;
    public final TextView homeLabel;
    public final TextView drawChart;
    public final TextView drawLabel;
    public final TextView awayChart;
    public final TextView awayLabel;
    public final OddButtonBar oddButtonBar;

    private FragmentStakeSplitBinding(FrameLayout rootView, SwipeRefreshLayout swipeRefresh, TextView stakeSplitEmpty, ProgressBar progressBar, FrameLayout barChartsLayout, TextView homeChart, TextView homeLabel, TextView drawChart, TextView drawLabel, TextView awayChart, TextView awayLabel, OddButtonBar oddButtonBar) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.stakeSplitEmpty = stakeSplitEmpty;
        this.progressBar = progressBar;
        this.barChartsLayout = barChartsLayout;
        this.homeChart = homeChart;
        this.homeLabel = homeLabel;
        this.drawChart = drawChart;
        this.drawLabel = drawLabel;
        this.awayChart = awayChart;
        this.awayLabel = awayLabel;
        this.oddButtonBar = oddButtonBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentStakeSplitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentStakeSplitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_stake_split, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentStakeSplitBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.stake_split_empty;
            TextView stakeSplitEmpty = ViewBindings.findChildViewById(rootView, id);
            if (stakeSplitEmpty == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.bar_charts_layout;
            FrameLayout barChartsLayout = ViewBindings.findChildViewById(rootView, id);
            if (barChartsLayout == null) {
                break missingId;
            }
            id = R.id.home_chart;
            TextView homeChart = ViewBindings.findChildViewById(rootView, id);
            if (homeChart == null) {
                break missingId;
            }
            id = R.id.home_label;
            TextView homeLabel = ViewBindings.findChildViewById(rootView, id);
            if (homeLabel == null) {
                break missingId;
            }
            id = R.id.draw_chart;
            TextView drawChart = ViewBindings.findChildViewById(rootView, id);
            if (drawChart == null) {
                break missingId;
            }
            id = R.id.draw_label;
            TextView drawLabel = ViewBindings.findChildViewById(rootView, id);
            if (drawLabel == null) {
                break missingId;
            }
            id = R.id.away_chart;
            TextView awayChart = ViewBindings.findChildViewById(rootView, id);
            if (awayChart == null) {
                break missingId;
            }
            id = R.id.away_label;
            TextView awayLabel = ViewBindings.findChildViewById(rootView, id);
            if (awayLabel == null) {
                break missingId;
            }
            id = R.id.odd_button_bar;
            OddButtonBar oddButtonBar = ViewBindings.findChildViewById(rootView, id);
            if (oddButtonBar == null) {
                break missingId;
            }
            return new FragmentStakeSplitBinding((FrameLayout) rootView, swipeRefresh, stakeSplitEmpty, progressBar, barChartsLayout, homeChart, homeLabel, drawChart, drawLabel, awayChart, awayLabel, oddButtonBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

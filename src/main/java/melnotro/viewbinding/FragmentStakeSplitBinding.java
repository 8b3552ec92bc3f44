/*
 * Wraps an inflated fragment_stake_split tree (a LinearLayout root) and exposes eleven required
 * children. These are three VerticalStakeBarChart widgets, each with a matching TextView label
 * (home, draw and away), the FrameLayout that holds the charts, an OddButtonBar, a progress bar,
 * an empty-state text and a SwipeRefreshLayout. inflate builds the tree and calls bind. bind looks
 * each id up in a fixed order and constructs the binding only when all are present, otherwise
 * throwing with the missing id's name.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import cz.pelvalin.fortuna.widgets.odds.OddButtonBar;
import cz.pelvalin.fortuna.widgets.statistics.VerticalStakeBarChart;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_stake_split, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentStakeSplitBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The chart fields are typed as the custom VerticalStakeBarChart. findChildViewById is
     * generic, so a view with this id but another type would fail with a ClassCastException at the
     * assignment.
     */
    public final VerticalStakeBarChart awayChart;
    public final TextView awayLabel;
    /**
     * The FrameLayout that contains the charts is bound separately from the charts themselves.
     * Each chart is still looked up under rootView, not under this layout.
     */
    public final FrameLayout barChartsLayout;
    public final VerticalStakeBarChart drawChart;
    public final TextView drawLabel;
    public final VerticalStakeBarChart homeChart;
    public final TextView homeLabel;
    /**
     * Custom widget bound by type like the charts. Its own behaviour is defined in its class and
     * not here.
     */
    public final OddButtonBar oddButtonBar;
    public final ProgressBar progressBar;
    public final TextView stakeSplitEmpty;
    /**
     * Pull-to-refresh wrapper found by R.id.swipeRefresh. The field holds only a reference to it.
     */
    public final SwipeRefreshLayout swipeRefresh;

    private FragmentStakeSplitBinding(LinearLayout rootView, VerticalStakeBarChart awayChart, TextView awayLabel, FrameLayout barChartsLayout, VerticalStakeBarChart drawChart, TextView drawLabel, VerticalStakeBarChart homeChart, TextView homeLabel, OddButtonBar oddButtonBar, ProgressBar progressBar, TextView stakeSplitEmpty, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.awayChart = awayChart;
        this.awayLabel = awayLabel;
        this.barChartsLayout = barChartsLayout;
        this.drawChart = drawChart;
        this.drawLabel = drawLabel;
        this.homeChart = homeChart;
        this.homeLabel = homeLabel;
        this.oddButtonBar = oddButtonBar;
        this.progressBar = progressBar;
        this.stakeSplitEmpty = stakeSplitEmpty;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false), giving a root with no parent and no layout
     * params from a container.
     */
    public static FragmentStakeSplitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentStakeSplitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached and attached manually if requested. parent may be null
        // only when attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_stake_split, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentStakeSplitBinding bind(View rootView) {
        int id;
        // Lookups follow the order away, draw, home, then the remaining views. When several views
        // are missing, the one reported is the first in this order, for example awayChart before
        // homeChart.
        missingId: {
            id = R.id.awayChart;
            VerticalStakeBarChart awayChart = ViewBindings.findChildViewById(rootView, id);
            if (awayChart == null) {
                break missingId;
            }
            id = R.id.awayLabel;
            TextView awayLabel = ViewBindings.findChildViewById(rootView, id);
            if (awayLabel == null) {
                break missingId;
            }
            id = R.id.barChartsLayout;
            FrameLayout barChartsLayout = ViewBindings.findChildViewById(rootView, id);
            if (barChartsLayout == null) {
                break missingId;
            }
            id = R.id.drawChart;
            VerticalStakeBarChart drawChart = ViewBindings.findChildViewById(rootView, id);
            if (drawChart == null) {
                break missingId;
            }
            id = R.id.drawLabel;
            TextView drawLabel = ViewBindings.findChildViewById(rootView, id);
            if (drawLabel == null) {
                break missingId;
            }
            id = R.id.homeChart;
            VerticalStakeBarChart homeChart = ViewBindings.findChildViewById(rootView, id);
            if (homeChart == null) {
                break missingId;
            }
            id = R.id.homeLabel;
            TextView homeLabel = ViewBindings.findChildViewById(rootView, id);
            if (homeLabel == null) {
                break missingId;
            }
            id = R.id.oddButtonBar;
            OddButtonBar oddButtonBar = ViewBindings.findChildViewById(rootView, id);
            if (oddButtonBar == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.stakeSplitEmpty;
            TextView stakeSplitEmpty = ViewBindings.findChildViewById(rootView, id);
            if (stakeSplitEmpty == null) {
                break missingId;
            }
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            // The constructor's parameter order matches the field order, and this call must keep
            // that order. Swapping two same-typed arguments, such as two charts or two labels,
            // would compile but bind the wrong views.
            return new FragmentStakeSplitBinding((LinearLayout) rootView, awayChart, awayLabel, barChartsLayout, drawChart, drawLabel, homeChart, homeLabel, oddButtonBar, progressBar, stakeSplitEmpty, swipeRefresh);
        }
        // id is the last id assigned before the break. If only stakeSplitEmpty is missing, the
        // message ends in ":id/stakeSplitEmpty".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

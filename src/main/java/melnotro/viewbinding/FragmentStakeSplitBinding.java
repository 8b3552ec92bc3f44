package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_stake_split, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentStakeSplitBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final View awayChart;
    public final View homeChart;
    public final ProgressBar progressBar;
    public final View stakeSplitEmpty;
    public final SwipeRefreshLayout swipeRefresh;

    private FragmentStakeSplitBinding(LinearLayout rootView, View awayChart, View homeChart, ProgressBar progressBar, View stakeSplitEmpty, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.awayChart = awayChart;
        this.homeChart = homeChart;
        this.progressBar = progressBar;
        this.stakeSplitEmpty = stakeSplitEmpty;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public LinearLayout getRoot() {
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
            id = R.id.awayChart;
            View awayChart = ViewBindings.findChildViewById(rootView, id);
            if (awayChart == null) {
                break missingId;
            }
            id = R.id.homeChart;
            View homeChart = ViewBindings.findChildViewById(rootView, id);
            if (homeChart == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.stakeSplitEmpty;
            View stakeSplitEmpty = ViewBindings.findChildViewById(rootView, id);
            if (stakeSplitEmpty == null) {
                break missingId;
            }
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            return new FragmentStakeSplitBinding((LinearLayout) rootView, awayChart, homeChart, progressBar, stakeSplitEmpty, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

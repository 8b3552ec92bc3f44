/*
 * Gives typed access to the views of the inflated fragment_esports tree. The inflate overloads
 * build the tree and pass its root to bind. bind looks up each required child by id and wraps the
 * no-data child in its own binding. It then either returns a filled binding or throws, naming the
 * first id it could not find.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_esports, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentEsportsBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerViewNoDataBinding bindingRecyclerViewNoData;
    public final ProgressBar progressBarEsportsLoading;
    public final TabLayout tabLayoutFilter;
    public final TextView textViewIvgAlert;
    public final ViewPager viewPagerContent;

    /**
     * Private, so only bind calls it, after every view has been found non-null.
     */
    private FragmentEsportsBinding(LinearLayout rootView, RecyclerViewNoDataBinding bindingRecyclerViewNoData, ProgressBar progressBarEsportsLoading, TabLayout tabLayoutFilter, TextView textViewIvgAlert, ViewPager viewPagerContent) {
        this.rootView = rootView;
        this.bindingRecyclerViewNoData = bindingRecyclerViewNoData;
        this.progressBarEsportsLoading = progressBarEsportsLoading;
        this.tabLayoutFilter = tabLayoutFilter;
        this.textViewIvgAlert = textViewIvgAlert;
        this.viewPagerContent = viewPagerContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentEsportsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one and is not attached.
        return inflate(inflater, null, false);
    }

    public static FragmentEsportsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the root by hand, so root is the layout's own
        // root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_esports, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEsportsBinding bind(View rootView) {
        int id;
        // id is assigned before each lookup so that, after a break, it still holds the id of the
        // first view found missing.
        missingId: {
            id = R.id.bindingRecyclerViewNoData;
            View bindingRecyclerViewNoDataView = ViewBindings.findChildViewById(rootView, id);
            if (bindingRecyclerViewNoDataView == null) {
                break missingId;
            }
            // This nested bind runs before the later lookups, so any exception it throws comes
            // ahead of a missing progress bar or tab layout.
            RecyclerViewNoDataBinding bindingRecyclerViewNoData = RecyclerViewNoDataBinding.bind(bindingRecyclerViewNoDataView);
            id = R.id.progressBarEsportsLoading;
            ProgressBar progressBarEsportsLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarEsportsLoading == null) {
                break missingId;
            }
            id = R.id.tabLayout_filter;
            TabLayout tabLayoutFilter = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutFilter == null) {
                break missingId;
            }
            id = R.id.textViewIvgAlert;
            TextView textViewIvgAlert = ViewBindings.findChildViewById(rootView, id);
            if (textViewIvgAlert == null) {
                break missingId;
            }
            id = R.id.viewPager_content;
            ViewPager viewPagerContent = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerContent == null) {
                break missingId;
            }
            return new FragmentEsportsBinding((LinearLayout) rootView, bindingRecyclerViewNoData, progressBarEsportsLoading, tabLayoutFilter, textViewIvgAlert, viewPagerContent);
        }
        // The name has the form package:type/entry; for example, it ends in id/tabLayout_filter
        // when only the tab layout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

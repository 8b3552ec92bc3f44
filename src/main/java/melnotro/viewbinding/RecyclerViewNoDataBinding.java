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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout recycler_view_no_data, as the view-binding generator writes it (only the views the code uses).
 */
public final class RecyclerViewNoDataBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView bindingRecyclerViewNoData;
    public final ProgressBar progressBarEsportsLoading;
    public final TabLayout tabLayoutFilter;
    public final TextView textViewIvgAlert;
    public final ViewPager2 viewPagerContent;

    private RecyclerViewNoDataBinding(LinearLayout rootView, RecyclerView bindingRecyclerViewNoData, ProgressBar progressBarEsportsLoading, TabLayout tabLayoutFilter, TextView textViewIvgAlert, ViewPager2 viewPagerContent) {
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

    public static RecyclerViewNoDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerViewNoDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_view_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerViewNoDataBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bindingRecyclerViewNoData;
            RecyclerView bindingRecyclerViewNoData = ViewBindings.findChildViewById(rootView, id);
            if (bindingRecyclerViewNoData == null) {
                break missingId;
            }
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
            ViewPager2 viewPagerContent = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerContent == null) {
                break missingId;
            }
            return new RecyclerViewNoDataBinding((LinearLayout) rootView, bindingRecyclerViewNoData, progressBarEsportsLoading, tabLayoutFilter, textViewIvgAlert, viewPagerContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

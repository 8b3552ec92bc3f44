package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/fragment_fenta_lio.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class FragmentFentaLioBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView viewPagerContent;
    public final TabLayout filtersTablayout;
    public final TextView progressbar;

    private FragmentFentaLioBinding(FrameLayout rootView, SwipeRefreshLayout swipeRefresh, TextView viewPagerContent, TabLayout filtersTablayout, TextView progressbar) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.viewPagerContent = viewPagerContent;
        this.filtersTablayout = filtersTablayout;
        this.progressbar = progressbar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentFentaLioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFentaLioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fenta_lio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFentaLioBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.view_pager_content;
            TextView viewPagerContent = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerContent == null) {
                break missingId;
            }
            id = R.id.filters_tablayout;
            TabLayout filtersTablayout = ViewBindings.findChildViewById(rootView, id);
            if (filtersTablayout == null) {
                break missingId;
            }
            id = R.id.progressbar;
            TextView progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }
            return new FragmentFentaLioBinding((FrameLayout) rootView, swipeRefresh, viewPagerContent, filtersTablayout, progressbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

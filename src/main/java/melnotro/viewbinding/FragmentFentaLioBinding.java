/*
 * Gives typed access to four views of the inflated fragment_fenta_lio tree: a tab layout, a
 * ContentLoadingProgressBar, a swipe-refresh layout and a view pager. The inflate overloads build
 * the tree and pass its root to bind. bind returns a binding only if all four ids are found and
 * otherwise throws, naming the first missing one.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_fenta_lio, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentFentaLioBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TabLayout filtersTablayout;
    public final ContentLoadingProgressBar progressbar;
    public final SwipeRefreshLayout swipeRefresh;
    public final ViewPager viewPagerContent;

    /**
     * Private, reached only from bind once all four lookups are non-null.
     */
    private FragmentFentaLioBinding(LinearLayout rootView, TabLayout filtersTablayout, ContentLoadingProgressBar progressbar, SwipeRefreshLayout swipeRefresh, ViewPager viewPagerContent) {
        this.rootView = rootView;
        this.filtersTablayout = filtersTablayout;
        this.progressbar = progressbar;
        this.swipeRefresh = swipeRefresh;
        this.viewPagerContent = viewPagerContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentFentaLioBinding inflate(LayoutInflater inflater) {
        // A null parent and false mean no layout params from a parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static FragmentFentaLioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView below rather than by inflate, so a true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_fenta_lio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFentaLioBinding bind(View rootView) {
        int id;
        // id is set before each search so that, after a break, it names the view that was absent;
        // lookups run in field order.
        missingId: {
            id = R.id.filters_tablayout;
            TabLayout filtersTablayout = ViewBindings.findChildViewById(rootView, id);
            if (filtersTablayout == null) {
                break missingId;
            }
            id = R.id.progressbar;
            ContentLoadingProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            // FragmentEsportsBinding looks up this same viewPager_content id, so both layouts
            // depend on it.
            id = R.id.viewPager_content;
            ViewPager viewPagerContent = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerContent == null) {
                break missingId;
            }
            // The LinearLayout cast is reached only after all lookups pass; a root of another type
            // fails here with ClassCastException.
            return new FragmentFentaLioBinding((LinearLayout) rootView, filtersTablayout, progressbar, swipeRefresh, viewPagerContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

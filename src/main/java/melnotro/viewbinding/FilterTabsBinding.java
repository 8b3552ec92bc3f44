/*
 * Binds a layout whose root is a ViewPager to typed fields, looking up the one required TabLayout
 * inside that root.
 */
package melnotro.viewbinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import cz.pelvalin.fortuna.ro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterTabsBinding implements ViewBinding {

    public final TabLayout tabLayoutFilter;

    /**
     * rootView and viewPager refer to the same object, because bind passes the root, cast to
     * ViewPager, for both.
     */
    public final ViewPager rootView;

    public final ViewPager viewPager;

    public FilterTabsBinding(ViewPager rootView, TabLayout tabLayoutFilter, ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayoutFilter = tabLayoutFilter;
        this.viewPager = viewPager;
    }

    /**
     * Throws NullPointerException naming the resource when tabLayout_filter is not found inside
     * rootView, and ClassCastException when rootView is not a ViewPager; it never returns null.
     */
    public static FilterTabsBinding bind(View rootView) {
        int id = R.id.tabLayout_filter;
        TabLayout tabLayoutFilter = ViewBindings.findChildViewById(rootView, R.id.tabLayout_filter);
        if (tabLayoutFilter != null) {
            ViewPager viewPager = (ViewPager) rootView;
            return new FilterTabsBinding(viewPager, tabLayoutFilter, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ViewPager getRoot() {
        return this.rootView;
    }
}

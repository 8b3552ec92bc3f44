package melnotro.viewbinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import cz.pelvalin.fortuna.ro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding whose root is itself the ViewPager. No inflate method exists here, so the caller must
 * inflate the view and pass it in.
 */
public final class FilterTabsBinding implements ViewBinding {

    public final TabLayout tabLayoutFilter;

    public final ViewPager rootView;

    public final ViewPager viewPager;

    public FilterTabsBinding(ViewPager rootView, TabLayout tabLayoutFilter, ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayoutFilter = tabLayoutFilter;
        this.viewPager = viewPager;
    }

    public static FilterTabsBinding bind(View view) {
        int i = R.id.tabLayout_filter;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout_filter);
        if (tabLayout != null) {
            // The root and the viewPager field are the same object. Passing a view that is not a
            // ViewPager throws ClassCastException.
            ViewPager viewPager = (ViewPager) view;
            return new FilterTabsBinding(viewPager, tabLayout, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ViewPager getRoot() {
        return this.rootView;
    }
}

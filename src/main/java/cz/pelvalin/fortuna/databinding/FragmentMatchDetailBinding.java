/*
 * Binds the inflated fragment_match_detail layout to typed references for its tab strip and view
 * pager, so callers reach those views through fields instead of repeated lookups. Either inflate
 * overload creates the view tree and hands its root to bind. bind resolves each required child in
 * turn and builds the immutable binding. bind can also be called on a tree that was inflated
 * elsewhere.
 */
package cz.pelvalin.fortuna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_match_detail, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentMatchDetailBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private FragmentMatchDetailBinding(LinearLayout rootView, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMatchDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMatchDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater use parent for layout parameters without attaching.
        // Attaching happens on the next lines, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_match_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMatchDetailBinding bind(View rootView) {
        int id;
        // id keeps the last looked-up ID, so a break leaves it naming the first view that is
        // missing in lookup order, tabLayout before viewPager.
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentMatchDetailBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

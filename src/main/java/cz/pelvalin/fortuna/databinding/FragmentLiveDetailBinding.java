/*
 * Binds fragment_live_detail, requiring one ViewPager under R.id.viewPager_markets below a
 * LinearLayout root. If that ViewPager is absent, bind throws a NullPointerException that names
 * it.
 */
package cz.pelvalin.fortuna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_live_detail, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentLiveDetailBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ViewPager viewPagerMarkets;

    private FragmentLiveDetailBinding(LinearLayout rootView, ViewPager viewPagerMarkets) {
        this.rootView = rootView;
        this.viewPagerMarkets = viewPagerMarkets;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentLiveDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLiveDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout's root; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_live_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLiveDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.viewPager_markets;
            // The search covers the root's children and their subtrees, not the root itself, so
            // the pager cannot be the layout root here.
            ViewPager viewPagerMarkets = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerMarkets == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new FragmentLiveDetailBinding((LinearLayout) rootView, viewPagerMarkets);
        }
        // The only id that can appear here is viewPager_markets, in "package:id/entry" form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

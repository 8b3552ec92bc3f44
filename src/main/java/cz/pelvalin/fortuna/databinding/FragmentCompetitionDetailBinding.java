/*
 * Binds fragment_competition_detail, whose root view is itself a ViewPager. bind looks up the tab
 * row among the pager's children, then reuses the root as both rootView and viewPager. Because
 * only one id is looked up, that is the only id the missing-view error can name.
 */
package cz.pelvalin.fortuna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_competition_detail, as the view-binding generator writes it (only the views the code uses):
 * the root is the pager itself, with the tab row as its decor child.
 */
public final class FragmentCompetitionDetailBinding implements ViewBinding {

    private final ViewPager rootView;

    public final TabLayout tabLayoutPrematch;

    /**
     * The same object as rootView, so getRoot() and viewPager refer to one pager.
     */
    public final ViewPager viewPager;

    private FragmentCompetitionDetailBinding(ViewPager rootView, TabLayout tabLayoutPrematch, ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayoutPrematch = tabLayoutPrematch;
        this.viewPager = viewPager;
    }

    @Override
    public ViewPager getRoot() {
        return rootView;
    }

    public static FragmentCompetitionDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCompetitionDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_competition_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCompetitionDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tabLayoutPrematch;
            // Found through the pager's children, so the tab row must be placed inside the pager
            // in the layout.
            TabLayout tabLayoutPrematch = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutPrematch == null) {
                break missingId;
            }
            // The root is used directly, because findChildViewById never matches the root itself;
            // the cast is reached only after the tab row is found, and throws ClassCastException
            // if the root is not a ViewPager.
            ViewPager viewPager = (ViewPager) rootView;
            return new FragmentCompetitionDetailBinding(viewPager, tabLayoutPrematch, viewPager);
        }
        // For example, "<package>:id/tabLayoutPrematch".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds fragment_forum_main: bind requires a ViewPager under R.id.pager and a TabLayout under
 * R.id.tabLayout, both below a LinearLayout root, and throws a NullPointerException naming the
 * first one it cannot find. The binding only holds these references; connecting the tabs to the
 * pager is left to the code that uses it.
 */
package cz.pelvalin.fortuna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_forum_main, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentForumMainBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ViewPager pager;
    public final TabLayout tabLayout;

    private FragmentForumMainBinding(LinearLayout rootView, ViewPager pager, TabLayout tabLayout) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentForumMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentForumMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout root; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_forum_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentForumMainBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.pager;
            // pager is checked before tabLayout, so if both are absent, the message names pager.
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout, even when both children
            // were found.
            return new FragmentForumMainBinding((LinearLayout) rootView, pager, tabLayout);
        }
        // The name comes from the last id assigned before the break, in "package:id/entry" form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

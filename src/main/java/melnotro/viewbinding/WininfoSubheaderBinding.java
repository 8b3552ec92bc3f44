/*
 * Binds the adapter_ticketdetail_wininfo_subheader layout, a FrameLayout root that wraps one
 * included row, and leaves the row's own views to WininfoRowBinding.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cz.pelvalin.fortuna.ro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WininfoSubheaderBinding implements ViewBinding {

    /**
     * A nested binding for the included row, not a view; its fields come from
     * WininfoRowBinding.bind called on the wininfo_layout view.
     */
    public final WininfoRowBinding wininfo;

    public final FrameLayout rootView;

    public WininfoSubheaderBinding(FrameLayout rootView, WininfoRowBinding wininfo) {
        this.rootView = rootView;
        this.wininfo = wininfo;
    }

    public static WininfoSubheaderBinding bind(View rootView) {
        int id = R.id.wininfo_layout;
        // The ID is kept in id so the exception below can name the view that is missing.
        View wininfoLayoutView = ViewBindings.findChildViewById(rootView, R.id.wininfo_layout);
        if (wininfoLayoutView != null) {
            // Runs only after wininfo_layout has been found; any failure inside the row comes from
            // WininfoRowBinding.bind. The root must be a FrameLayout, or the cast on the next line
            // throws.
            WininfoRowBinding wininfo = WininfoRowBinding.bind(wininfoLayoutView);
            return new WininfoSubheaderBinding((FrameLayout) rootView, wininfo);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates detached so that bind receives the layout root rather than viewGroup; addView
     * happens only when attachToParent is true.
     */
    public static WininfoSubheaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.adapter_ticketdetail_wininfo_subheader, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

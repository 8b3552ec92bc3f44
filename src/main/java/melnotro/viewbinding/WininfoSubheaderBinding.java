package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cz.pelvalin.fortuna.ro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the adapter_ticketdetail_wininfo_subheader layout. The root is a FrameLayout, and it
 * holds one nested binding.
 */
public final class WininfoSubheaderBinding implements ViewBinding {

    public final WininfoRowBinding wininfo;

    public final FrameLayout rootView;

    public WininfoSubheaderBinding(FrameLayout rootView, WininfoRowBinding wininfo) {
        this.rootView = rootView;
        this.wininfo = wininfo;
    }

    public static WininfoSubheaderBinding bind(View view) {
        int i = R.id.wininfo_layout;
        // The ID is kept in i so the exception below can name the view that is missing.
        View wininfoLayoutView = ViewBindings.findChildViewById(view, R.id.wininfo_layout);
        if (wininfoLayoutView != null) {
            WininfoRowBinding wininfoLayoutBinding = WininfoRowBinding.bind(wininfoLayoutView);
            return new WininfoSubheaderBinding((FrameLayout) view, wininfoLayoutBinding);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static WininfoSubheaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached and added by hand. bind must get the inflated root, and
        // inflate with attach set to true would return the parent instead.
        View inflate = layoutInflater.inflate(R.layout.adapter_ticketdetail_wininfo_subheader, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the responsible_gaming_banner layout, a LinearLayout root under which four views are found
 * by ID: a FrameLayout, a plain View, an inner LinearLayout and a TextView. All four are required.
 * bind builds the instance only after every lookup succeeds, and otherwise throws naming the first
 * one missing. The inflate overloads just create the tree and defer to bind.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout responsible_gaming_banner, as the view-binding generator writes it (only the views the code uses).
 */
public final class ResponsibleGamingBannerBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final FrameLayout frameLayoutResponsibleGamingBanner;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    public final View infoView;
    public final LinearLayout layoutResponsibleGamingBanner;
    public final TextView textViewResponsibleGamingBanner;

    private ResponsibleGamingBannerBinding(LinearLayout rootView, FrameLayout frameLayoutResponsibleGamingBanner, View infoView, LinearLayout layoutResponsibleGamingBanner, TextView textViewResponsibleGamingBanner) {
        this.rootView = rootView;
        this.frameLayoutResponsibleGamingBanner = frameLayoutResponsibleGamingBanner;
        this.infoView = infoView;
        this.layoutResponsibleGamingBanner = layoutResponsibleGamingBanner;
        this.textViewResponsibleGamingBanner = textViewResponsibleGamingBanner;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResponsibleGamingBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent only controls the explicit addView below. The inflater call itself always
     * gets false, so the binding's root is the newly inflated view, not the parent.
     */
    public static ResponsibleGamingBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.responsible_gaming_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is the frame layout, infoView, the inner layout, then the text view. Each step
     * overwrites id before searching, so a break leaves it naming the failed view. Example: if all
     * are found except textView_responsibleGamingBanner, the error names that ID.
     */
    public static ResponsibleGamingBannerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.frameLayoutResponsibleGamingBanner;
            FrameLayout frameLayoutResponsibleGamingBanner = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutResponsibleGamingBanner == null) {
                break missingId;
            }
            id = R.id.infoView;
            View infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }
            id = R.id.layout_responsibleGamingBanner;
            LinearLayout layoutResponsibleGamingBanner = ViewBindings.findChildViewById(rootView, id);
            if (layoutResponsibleGamingBanner == null) {
                break missingId;
            }
            id = R.id.textView_responsibleGamingBanner;
            TextView textViewResponsibleGamingBanner = ViewBindings.findChildViewById(rootView, id);
            if (textViewResponsibleGamingBanner == null) {
                break missingId;
            }
            // The root is the view passed in, cast to LinearLayout. Any other root type throws
            // ClassCastException.
            return new ResponsibleGamingBannerBinding((LinearLayout) rootView, frameLayoutResponsibleGamingBanner, infoView, layoutResponsibleGamingBanner, textViewResponsibleGamingBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

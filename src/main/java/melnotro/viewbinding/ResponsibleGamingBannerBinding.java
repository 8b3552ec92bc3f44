package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/responsible_gaming_banner.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class ResponsibleGamingBannerBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView frameLayoutResponsibleGamingBanner;
    public final View infoView;

    private ResponsibleGamingBannerBinding(FrameLayout rootView, TextView frameLayoutResponsibleGamingBanner, View infoView) {
        this.rootView = rootView;
        this.frameLayoutResponsibleGamingBanner = frameLayoutResponsibleGamingBanner;
        this.infoView = infoView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ResponsibleGamingBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ResponsibleGamingBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.responsible_gaming_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ResponsibleGamingBannerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.frame_layout_responsible_gaming_banner;
            TextView frameLayoutResponsibleGamingBanner = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutResponsibleGamingBanner == null) {
                break missingId;
            }
            id = R.id.info_view;
            View infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }
            return new ResponsibleGamingBannerBinding((FrameLayout) rootView, frameLayoutResponsibleGamingBanner, infoView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

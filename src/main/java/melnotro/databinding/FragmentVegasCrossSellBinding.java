package melnotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/fragment_vegas_cross_sell.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class FragmentVegasCrossSellBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final ImageView imgCrossSellIcon;
    public final ImageView progressIcon;
    public final TextView imgPreview;
    public final TextView progressPreview;
    public final Button backButton;
    public final Button retryButton;
    public final TextView howTo;

    private FragmentVegasCrossSellBinding(FrameLayout rootView, ImageView imgCrossSellIcon, ImageView progressIcon, TextView imgPreview, TextView progressPreview, Button backButton, Button retryButton, TextView howTo) {
        this.rootView = rootView;
        this.imgCrossSellIcon = imgCrossSellIcon;
        this.progressIcon = progressIcon;
        this.imgPreview = imgPreview;
        this.progressPreview = progressPreview;
        this.backButton = backButton;
        this.retryButton = retryButton;
        this.howTo = howTo;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentVegasCrossSellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVegasCrossSellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vegas_cross_sell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVegasCrossSellBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.img_cross_sell_icon;
            ImageView imgCrossSellIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgCrossSellIcon == null) {
                break missingId;
            }
            id = R.id.progress_icon;
            ImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
            if (progressIcon == null) {
                break missingId;
            }
            id = R.id.img_preview;
            TextView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }
            id = R.id.progress_preview;
            TextView progressPreview = ViewBindings.findChildViewById(rootView, id);
            if (progressPreview == null) {
                break missingId;
            }
            id = R.id.back_button;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.retry_button;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }
            id = R.id.how_to;
            TextView howTo = ViewBindings.findChildViewById(rootView, id);
            if (howTo == null) {
                break missingId;
            }
            return new FragmentVegasCrossSellBinding((FrameLayout) rootView, imgCrossSellIcon, progressIcon, imgPreview, progressPreview, backButton, retryButton, howTo);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

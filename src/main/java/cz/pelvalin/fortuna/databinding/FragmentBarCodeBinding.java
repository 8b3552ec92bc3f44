/*
 * Binds the fragment_bar_code layout: the two TextViews and the logo image are used directly, and
 * the view under R.id.barcodeLayout is wrapped in a BarcodeViewBinding. bind checks the four ids
 * in order and throws a NullPointerException naming the first one missing. When all four are
 * found, it builds an instance that only returns those references.
 */
package cz.pelvalin.fortuna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import melnotro.viewbinding.BarcodeViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_bar_code, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentBarCodeBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView barcodeInfo;
    /**
     * Holds a binding object rather than a view, so the barcode's inner views are reached through
     * it.
     */
    public final BarcodeViewBinding barcodeLayout;
    public final TextView barcodeNumber;
    public final ImageView imgLogo;

    private FragmentBarCodeBinding(LinearLayout rootView, TextView barcodeInfo, BarcodeViewBinding barcodeLayout, TextView barcodeNumber, ImageView imgLogo) {
        this.rootView = rootView;
        this.barcodeInfo = barcodeInfo;
        this.barcodeLayout = barcodeLayout;
        this.barcodeNumber = barcodeNumber;
        this.imgLogo = imgLogo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentBarCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBarCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; it is attached separately so
        // that bind receives the layout root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_bar_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBarCodeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.barcodeInfo;
            TextView barcodeInfo = ViewBindings.findChildViewById(rootView, id);
            if (barcodeInfo == null) {
                break missingId;
            }
            id = R.id.barcodeLayout;
            // Looked up as a plain View, because only its sub-tree matters here; it is passed
            // straight to BarcodeViewBinding.bind.
            View barcodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (barcodeLayout == null) {
                break missingId;
            }
            // The wrapping runs before barcodeNumber and imgLogo are checked, so an exception from
            // it comes first even if those views are also missing.
            BarcodeViewBinding binding_barcodeLayout = BarcodeViewBinding.bind(barcodeLayout);
            id = R.id.barcodeNumber;
            TextView barcodeNumber = ViewBindings.findChildViewById(rootView, id);
            if (barcodeNumber == null) {
                break missingId;
            }
            id = R.id.imgLogo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new FragmentBarCodeBinding((LinearLayout) rootView, barcodeInfo, binding_barcodeLayout, barcodeNumber, imgLogo);
        }
        // For example, a layout that lacks both barcodeNumber and imgLogo reports barcodeNumber,
        // because it is checked earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

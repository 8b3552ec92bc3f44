/*
 * Binds the barcode_layout layout and exposes only its FrameLayout root; no child lookups are
 * made, so bind cannot fail on a missing id.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout barcode_layout, the frame a ticket's barcode is drawn into (only the root is used).
 */
public final class BarcodeLayoutBinding implements ViewBinding {

    private final FrameLayout rootView;

    private BarcodeLayoutBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static BarcodeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the root to parent only when asked, so parent must be non-null
     * if attachToParent is true.
     */
    public static BarcodeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.barcode_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The only check is this cast: a root that is not a FrameLayout throws ClassCastException.
     */
    public static BarcodeLayoutBinding bind(View rootView) {
        return new BarcodeLayoutBinding((FrameLayout) rootView);
    }
}

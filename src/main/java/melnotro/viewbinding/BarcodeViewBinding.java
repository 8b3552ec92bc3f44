/*
 * Binds barcode_view: a FrameLayout root with an image view, a text view and a placeholder view
 * beneath it. inflate produces the hierarchy and calls bind. bind resolves the three ids in the
 * order image, number text, placeholder. It either returns a binding with all three non-null or
 * throws a NullPointerException naming the first id it could not find.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/barcode_view.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class BarcodeViewBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final ImageView barcodeImage;
    public final TextView numberText;
    /**
     * Typed as a plain View, so any view class with this id satisfies the lookup.
     */
    public final View placeholder;

    private BarcodeViewBinding(FrameLayout rootView, ImageView barcodeImage, TextView numberText, View placeholder) {
        this.rootView = rootView;
        this.barcodeImage = barcodeImage;
        this.numberText = numberText;
        this.placeholder = placeholder;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static BarcodeViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added to parent only when attachToParent is true, which
     * then requires a non-null parent.
     */
    public static BarcodeViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.barcode_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BarcodeViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.barcode_image;
            ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
            if (barcodeImage == null) {
                break missingId;
            }
            id = R.id.number_text;
            TextView numberText = ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }
            id = R.id.placeholder;
            View placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }
            return new BarcodeViewBinding((FrameLayout) rootView, barcodeImage, numberText, placeholder);
        }
        // The failing id's resource name is looked up only on this path, so a successful bind
        // never queries the Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds fragment_scanner to its DecoratedBarcodeView, the barcode-scanning view from the ZXing
 * Android Embedded library, so callers can reach the scanner through one field. inflate builds the
 * layout, optionally adds it to a parent, then calls bind. bind returns the binding only when the
 * scanner view is found and otherwise throws. No camera or decoding work happens here; the binding
 * only holds references.
 */
package cz.pelvalin.fortuna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_scanner, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentScannerBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final DecoratedBarcodeView scannerView;

    private FragmentScannerBinding(LinearLayout rootView, DecoratedBarcodeView scannerView) {
        this.rootView = rootView;
        this.scannerView = scannerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentScannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentScannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentScannerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.scannerView;
            // If a view with this ID exists but is not a DecoratedBarcodeView, the assignment
            // throws ClassCastException rather than breaking out to the missing-view message.
            DecoratedBarcodeView scannerView = ViewBindings.findChildViewById(rootView, id);
            if (scannerView == null) {
                break missingId;
            }
            return new FragmentScannerBinding((LinearLayout) rootView, scannerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

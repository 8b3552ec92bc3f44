/*
 * Binds item_ticket_barcode with no child lookups. bind only casts the given root to FrameLayout
 * and wraps it, and getRoot returns that FrameLayout.
 */
package melnotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout item_ticket_barcode, as the view-binding generator writes it (only the views the code uses).
 */
public final class ItemTicketBarcodeBinding implements ViewBinding {

    /**
     * The only state. There are no view fields to check, so bind never throws the missing-view
     * exception.
     */
    private final FrameLayout rootView;


    private ItemTicketBarcodeBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemTicketBarcodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent is passed to the inflater only for layout parameters. Attaching happens through
     * addView, which needs a non-null parent when attachToParent is true.
     */
    public static ItemTicketBarcodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ticket_barcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTicketBarcodeBinding bind(View rootView) {
        // A root that is not a FrameLayout fails here with ClassCastException.
        return new ItemTicketBarcodeBinding((FrameLayout) rootView);
    }
}

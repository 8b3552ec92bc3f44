package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout barcode_layout, as the view-binding generator writes it (only the views the code uses).
 */
public final class BarcodeLayoutBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final FrameLayout barcodeLayout;
    public final View dateEvaluated;
    public final View datePayedOut;
    public final Button earlycashoutButton;
    public final View exchangeRate;
    public final FrameLayout footerLayout;
    public final TextView ownerNickname;
    public final TextView placementTime;
    public final View source;
    public final TextView ticketNumber;

    private BarcodeLayoutBinding(LinearLayout rootView, FrameLayout barcodeLayout, View dateEvaluated, View datePayedOut, Button earlycashoutButton, View exchangeRate, FrameLayout footerLayout, TextView ownerNickname, TextView placementTime, View source, TextView ticketNumber) {
        this.rootView = rootView;
        this.barcodeLayout = barcodeLayout;
        this.dateEvaluated = dateEvaluated;
        this.datePayedOut = datePayedOut;
        this.earlycashoutButton = earlycashoutButton;
        this.exchangeRate = exchangeRate;
        this.footerLayout = footerLayout;
        this.ownerNickname = ownerNickname;
        this.placementTime = placementTime;
        this.source = source;
        this.ticketNumber = ticketNumber;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BarcodeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BarcodeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.barcode_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BarcodeLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.barcodeLayout;
            FrameLayout barcodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (barcodeLayout == null) {
                break missingId;
            }
            id = R.id.dateEvaluated;
            View dateEvaluated = ViewBindings.findChildViewById(rootView, id);
            if (dateEvaluated == null) {
                break missingId;
            }
            id = R.id.datePayedOut;
            View datePayedOut = ViewBindings.findChildViewById(rootView, id);
            if (datePayedOut == null) {
                break missingId;
            }
            id = R.id.earlycashout_button;
            Button earlycashoutButton = ViewBindings.findChildViewById(rootView, id);
            if (earlycashoutButton == null) {
                break missingId;
            }
            id = R.id.exchangeRate;
            View exchangeRate = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRate == null) {
                break missingId;
            }
            id = R.id.footerLayout;
            FrameLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.ownerNickname;
            TextView ownerNickname = ViewBindings.findChildViewById(rootView, id);
            if (ownerNickname == null) {
                break missingId;
            }
            id = R.id.placementTime;
            TextView placementTime = ViewBindings.findChildViewById(rootView, id);
            if (placementTime == null) {
                break missingId;
            }
            id = R.id.source;
            View source = ViewBindings.findChildViewById(rootView, id);
            if (source == null) {
                break missingId;
            }
            id = R.id.ticketNumber;
            TextView ticketNumber = ViewBindings.findChildViewById(rootView, id);
            if (ticketNumber == null) {
                break missingId;
            }
            return new BarcodeLayoutBinding((LinearLayout) rootView, barcodeLayout, dateEvaluated, datePayedOut, earlycashoutButton, exchangeRate, footerLayout, ownerNickname, placementTime, source, ticketNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/barcode_layout.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class BarcodeLayoutBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final Button earlycashoutButton;
    public final TextView exchangeRate;
    public final TextView ownerNickname;
    public final TextView ticketNumber;
    public final TextView placementTime;
    public final TextView source;
    public final TextView dateEvaluated;
    public final TextView datePayedOut;
    public final FrameLayout footerLayout;
    public final FrameLayout barcodeLayout;

    private BarcodeLayoutBinding(FrameLayout rootView, Button earlycashoutButton, TextView exchangeRate, TextView ownerNickname, TextView ticketNumber, TextView placementTime, TextView source, TextView dateEvaluated, TextView datePayedOut, FrameLayout footerLayout, FrameLayout barcodeLayout) {
        this.rootView = rootView;
        this.earlycashoutButton = earlycashoutButton;
        this.exchangeRate = exchangeRate;
        this.ownerNickname = ownerNickname;
        this.ticketNumber = ticketNumber;
        this.placementTime = placementTime;
        this.source = source;
        this.dateEvaluated = dateEvaluated;
        this.datePayedOut = datePayedOut;
        this.footerLayout = footerLayout;
        this.barcodeLayout = barcodeLayout;
    }

    @Override
    public FrameLayout getRoot() {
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
            id = R.id.earlycashout_button;
            Button earlycashoutButton = ViewBindings.findChildViewById(rootView, id);
            if (earlycashoutButton == null) {
                break missingId;
            }
            id = R.id.exchange_rate;
            TextView exchangeRate = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRate == null) {
                break missingId;
            }
            id = R.id.owner_nickname;
            TextView ownerNickname = ViewBindings.findChildViewById(rootView, id);
            if (ownerNickname == null) {
                break missingId;
            }
            id = R.id.ticket_number;
            TextView ticketNumber = ViewBindings.findChildViewById(rootView, id);
            if (ticketNumber == null) {
                break missingId;
            }
            id = R.id.placement_time;
            TextView placementTime = ViewBindings.findChildViewById(rootView, id);
            if (placementTime == null) {
                break missingId;
            }
            id = R.id.source;
            TextView source = ViewBindings.findChildViewById(rootView, id);
            if (source == null) {
                break missingId;
            }
            id = R.id.date_evaluated;
            TextView dateEvaluated = ViewBindings.findChildViewById(rootView, id);
            if (dateEvaluated == null) {
                break missingId;
            }
            id = R.id.date_payed_out;
            TextView datePayedOut = ViewBindings.findChildViewById(rootView, id);
            if (datePayedOut == null) {
                break missingId;
            }
            id = R.id.footer_layout;
            FrameLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.barcode_layout;
            FrameLayout barcodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (barcodeLayout == null) {
                break missingId;
            }
            return new BarcodeLayoutBinding((FrameLayout) rootView, earlycashoutButton, exchangeRate, ownerNickname, ticketNumber, placementTime, source, dateEvaluated, datePayedOut, footerLayout, barcodeLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

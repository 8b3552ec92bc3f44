/*
 * Binds the OTP error layout, which holds two text views and two buttons. inflate builds
 * R.layout.ticket_otp_error and passes the root to bind. bind finds info_textview, info2_textview,
 * close_button and my_bets_button in that order and hands them, with the root, to the private
 * constructor. A missing view stops bind with an exception that names it.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout ticket_otp_error, as the view-binding generator writes it (only the views the code uses).
 */
public final class TicketOtpErrorBinding implements ViewBinding {

    /**
     * The bound root. bind casts it to LinearLayout, so it must have that class.
     */
    private final LinearLayout rootView;

    public final TextView infoTextview;
    public final TextView info2Textview;
    public final Button closeButton;
    public final Button myBetsButton;

    /**
     * Reached only from bind, after each view has been found.
     */
    private TicketOtpErrorBinding(LinearLayout rootView, TextView infoTextview, TextView info2Textview, Button closeButton, Button myBetsButton) {
        this.rootView = rootView;
        this.infoTextview = infoTextview;
        this.info2Textview = info2Textview;
        this.closeButton = closeButton;
        this.myBetsButton = myBetsButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TicketOtpErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * addView is called only when attachToParent is true. In that case parent has to be non-null,
     * because it is dereferenced directly.
     */
    public static TicketOtpErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ticket_otp_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the four views in the order they are declared. The lookups are limited to the subtree
     * below rootView, so R.id.close_button resolves to this layout's button even though the footer
     * and sending layouts declare the same ID.
     */
    public static TicketOtpErrorBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.info_textview;
            TextView infoTextview = ViewBindings.findChildViewById(rootView, id);
            if (infoTextview == null) {
                break missingId;
            }
            id = R.id.info2_textview;
            TextView info2Textview = ViewBindings.findChildViewById(rootView, id);
            if (info2Textview == null) {
                break missingId;
            }
            id = R.id.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.my_bets_button;
            Button myBetsButton = ViewBindings.findChildViewById(rootView, id);
            if (myBetsButton == null) {
                break missingId;
            }
            // Runs only once all four views have been found.
            return new TicketOtpErrorBinding((LinearLayout) rootView, infoTextview, info2Textview, closeButton, myBetsButton);
        }
        // id holds the first ID whose lookup returned null. Its resource name becomes part of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

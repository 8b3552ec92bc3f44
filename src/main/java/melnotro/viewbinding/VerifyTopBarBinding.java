/*
 * Binds the verification top bar, which has a title text and a help image button. inflate builds
 * R.layout.verify_top_bar and passes the root to bind. bind resolves title_text and help_button by
 * ID, checks each against null and builds the binding through the private constructor. A missing
 * view makes bind throw instead of returning a binding.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout verify_top_bar, as the view-binding generator writes it (only the views the code uses).
 */
public final class VerifyTopBarBinding implements ViewBinding {

    /**
     * Root of the bar. bind casts it to LinearLayout, so any other root class fails there.
     */
    private final LinearLayout rootView;

    public final TextView titleText;
    public final ImageButton helpButton;

    private VerifyTopBarBinding(LinearLayout rootView, TextView titleText, ImageButton helpButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.helpButton = helpButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static VerifyTopBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater only reads the parent's layout params, and attachment happens through addView.
     * attachToParent must not be true with a null parent.
     */
    public static VerifyTopBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.verify_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * help_button must be an ImageButton. A view of another class with that ID passes the null
     * check but fails on assignment with a ClassCastException, not with the message below.
     */
    public static VerifyTopBarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.help_button;
            ImageButton helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }
            // Reached with both views present.
            return new VerifyTopBarBinding((LinearLayout) rootView, titleText, helpButton);
        }
        // id holds the first ID that was not found, and its name is added to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

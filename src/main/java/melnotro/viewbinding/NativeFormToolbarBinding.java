/*
 * Holds typed references to the title text and close button of the native_form_toolbar layout.
 * Both inflate overloads create the view tree and hand it to bind, which checks each required
 * child in a fixed order. bind then either builds the immutable holder or throws, naming the first
 * absent ID.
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
 * View binding of layout native_form_toolbar, as the view-binding generator writes it (only the views the code uses).
 */
public final class NativeFormToolbarBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView titleText;
    public final ImageButton closeButton;

    private NativeFormToolbarBinding(LinearLayout rootView, TextView titleText, ImageButton closeButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.closeButton = closeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NativeFormToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false and adds the root itself afterwards. When attachToParent
     * is true, parent must be non-null, because addView is called on it.
     */
    public static NativeFormToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.native_form_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NativeFormToolbarBinding bind(View rootView) {
        int id;
        // id always holds the last ID tried, so when both children are missing the message names
        // title_text, the first one checked.
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            return new NativeFormToolbarBinding((LinearLayout) rootView, titleText, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the verification overlay, which has a title text and a close button. inflate builds
 * R.layout.verify_overlay and passes the root to bind. bind fetches overlay_title and then
 * overlay_close_button and stores them in final public fields through the private constructor. If
 * a lookup fails, bind throws and no binding is created.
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
 * View binding of layout verify_overlay, as the view-binding generator writes it (only the views the code uses).
 */
public final class VerifyOverlayBinding implements ViewBinding {

    /**
     * Root view that getRoot returns. The cast in bind requires it to be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView overlayTitle;
    public final Button overlayCloseButton;

    /**
     * Called only by bind, with both views already checked against null.
     */
    private VerifyOverlayBinding(LinearLayout rootView, TextView overlayTitle, Button overlayCloseButton) {
        this.rootView = rootView;
        this.overlayTitle = overlayTitle;
        this.overlayCloseButton = overlayCloseButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static VerifyOverlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by addView, not by the inflater. With attachToParent true, parent must be
     * non-null.
     */
    public static VerifyOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.verify_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Both lookups search only below rootView. If overlay_title is missing, the method stops
     * before overlay_close_button is looked up.
     */
    public static VerifyOverlayBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.overlay_title;
            TextView overlayTitle = ViewBindings.findChildViewById(rootView, id);
            if (overlayTitle == null) {
                break missingId;
            }
            id = R.id.overlay_close_button;
            Button overlayCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (overlayCloseButton == null) {
                break missingId;
            }
            // Builds the binding once both views have been found.
            return new VerifyOverlayBinding((LinearLayout) rootView, overlayTitle, overlayCloseButton);
        }
        // The resource name of the ID still held in id becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

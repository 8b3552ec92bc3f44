/*
 * Binds the error layout, which has a message text view and a retry button. inflate builds the
 * tree from the resource and hands its root to bind. bind looks up the message and then the button
 * below that root and wraps both with the root. Callers set the text and attach a click handler
 * through the public fields.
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
 * View binding of layout error, as the view-binding generator writes it (only the views the code uses).
 */
public final class ErrorBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView message;
    /**
     * Typed Button; a view of another class under retryButton throws ClassCastException during
     * bind, not the missing-view error.
     */
    public final Button retryButton;

    private ErrorBinding(LinearLayout rootView, TextView message, Button retryButton) {
        this.rootView = rootView;
        this.message = message;
        this.retryButton = retryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and attachToParent false.
     */
    public static ErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true, addView adds the root, and a
        // null parent then throws.
        View root = inflater.inflate(R.layout.error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If both views are absent, the exception names message, because it is looked up first.
     */
    public static ErrorBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.retryButton;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }
            // The root cast is the last check; a root other than LinearLayout fails here.
            return new ErrorBinding((LinearLayout) rootView, message, retryButton);
        }
        // Resolves the failing id to a name such as package:id/retryButton for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

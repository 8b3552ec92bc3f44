/*
 * Binds biometric_login: a LinearLayout root with a cancel button, a frame, and title, message and
 * status text views. inflate creates the views and hands them to bind. bind looks up the five ids
 * in the order cancel_button, layoutFingerprintRoot, messageView, statusView, titleView. It builds
 * the binding only when all resolve, and otherwise throws with the resource name of the first one
 * absent.
 */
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
 * View binding of layout biometric_login, as the view-binding generator writes it (only the views the code uses).
 */
public final class BiometricLoginBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Button cancelButton;
    public final FrameLayout layoutFingerprintRoot;
    public final TextView messageView;
    public final TextView statusView;
    public final TextView titleView;

    private BiometricLoginBinding(LinearLayout rootView, Button cancelButton, FrameLayout layoutFingerprintRoot, TextView messageView, TextView statusView, TextView titleView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.layoutFingerprintRoot = layoutFingerprintRoot;
        this.messageView = messageView;
        this.statusView = statusView;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BiometricLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater makes it return the layout's own root; the root is attached to
     * parent afterwards only when attachToParent is true, so parent must then be non-null.
     */
    public static BiometricLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.biometric_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches below rootView rather than rootView itself and assigns through an
     * unchecked generic cast, so a view of the wrong class under an id throws ClassCastException
     * at that assignment.
     */
    public static BiometricLoginBinding bind(View rootView) {
        int id;
        missingId: {
            // The resource id is cancel_button with an underscore while the field is cancelButton;
            // the other four ids match their field names.
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.layoutFingerprintRoot;
            FrameLayout layoutFingerprintRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutFingerprintRoot == null) {
                break missingId;
            }
            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }
            id = R.id.statusView;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // Reached only when all five lookups succeeded; a root that is not a LinearLayout
            // makes this cast throw.
            return new BiometricLoginBinding((LinearLayout) rootView, cancelButton, layoutFingerprintRoot, messageView, statusView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/biometric_login.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class BiometricLoginBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView titleView;
    public final TextView messageView;
    public final TextView statusView;
    public final TextView cancelButton;
    public final TextView layoutFingerprintRoot;

    private BiometricLoginBinding(FrameLayout rootView, TextView titleView, TextView messageView, TextView statusView, TextView cancelButton, TextView layoutFingerprintRoot) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.statusView = statusView;
        this.cancelButton = cancelButton;
        this.layoutFingerprintRoot = layoutFingerprintRoot;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static BiometricLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BiometricLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.biometric_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BiometricLoginBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.message_view;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }
            id = R.id.status_view;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }
            id = R.id.cancel_button;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.layout_fingerprint_root;
            TextView layoutFingerprintRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutFingerprintRoot == null) {
                break missingId;
            }
            return new BiometricLoginBinding((FrameLayout) rootView, titleView, messageView, statusView, cancelButton, layoutFingerprintRoot);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

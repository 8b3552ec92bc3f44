package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/fingerprint.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class FingerprintBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView message;
    public final SwitchCompat checkbox;

    private FingerprintBinding(FrameLayout rootView, TextView message, SwitchCompat checkbox) {
        this.rootView = rootView;
        this.message = message;
        this.checkbox = checkbox;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FingerprintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FingerprintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fingerprint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FingerprintBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.checkbox;
            SwitchCompat checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }
            return new FingerprintBinding((FrameLayout) rootView, message, checkbox);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

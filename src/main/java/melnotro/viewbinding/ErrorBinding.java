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
 * View binding for res/layout/error.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class ErrorBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView message;
    public final TextView retryButton;

    private ErrorBinding(FrameLayout rootView, TextView message, TextView retryButton) {
        this.rootView = rootView;
        this.message = message;
        this.retryButton = retryButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ErrorBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.retry_button;
            TextView retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }
            return new ErrorBinding((FrameLayout) rootView, message, retryButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

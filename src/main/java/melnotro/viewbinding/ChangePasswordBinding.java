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
 * View binding for res/layout/change_password.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class ChangePasswordBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView newPasswordLayout;
    public final TextView repeatPasswordLayout;

    private ChangePasswordBinding(FrameLayout rootView, TextView newPasswordLayout, TextView repeatPasswordLayout) {
        this.rootView = rootView;
        this.newPasswordLayout = newPasswordLayout;
        this.repeatPasswordLayout = repeatPasswordLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChangePasswordBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.new_password_layout;
            TextView newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordLayout == null) {
                break missingId;
            }
            id = R.id.repeat_password_layout;
            TextView repeatPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordLayout == null) {
                break missingId;
            }
            return new ChangePasswordBinding((FrameLayout) rootView, newPasswordLayout, repeatPasswordLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

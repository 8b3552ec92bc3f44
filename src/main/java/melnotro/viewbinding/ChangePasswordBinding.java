package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
    public final EditText newPasswordInput;
    public final EditText repeatPasswordInput;

    private ChangePasswordBinding(FrameLayout rootView, TextView newPasswordLayout, TextView repeatPasswordLayout, EditText newPasswordInput, EditText repeatPasswordInput) {
        this.rootView = rootView;
        this.newPasswordLayout = newPasswordLayout;
        this.repeatPasswordLayout = repeatPasswordLayout;
        this.newPasswordInput = newPasswordInput;
        this.repeatPasswordInput = repeatPasswordInput;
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
            id = R.id.new_password_input;
            EditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordInput == null) {
                break missingId;
            }
            id = R.id.repeat_password_input;
            EditText repeatPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordInput == null) {
                break missingId;
            }
            return new ChangePasswordBinding((FrameLayout) rootView, newPasswordLayout, repeatPasswordLayout, newPasswordInput, repeatPasswordInput);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

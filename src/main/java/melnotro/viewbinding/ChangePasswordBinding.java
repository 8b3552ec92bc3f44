/*
 * Binds change_password: a LinearLayout root with four TextInputLayout children under the ids
 * newPasswordInput, newPasswordLayout, repeatPasswordInput and repeatPasswordLayout. inflate
 * builds the hierarchy and passes it to bind. bind resolves those ids in that order and returns a
 * binding only if all four exist. Otherwise it throws, naming the first missing id.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout change_password, as the view-binding generator writes it (only the views the code uses).
 */
public final class ChangePasswordBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Every field here, including the ones ending in Input, is a TextInputLayout rather than an
     * EditText, so text is reached through the layout's own edit text.
     */
    public final TextInputLayout newPasswordInput;
    public final TextInputLayout newPasswordLayout;
    public final TextInputLayout repeatPasswordInput;
    public final TextInputLayout repeatPasswordLayout;

    private ChangePasswordBinding(LinearLayout rootView, TextInputLayout newPasswordInput, TextInputLayout newPasswordLayout, TextInputLayout repeatPasswordInput, TextInputLayout repeatPasswordLayout) {
        this.rootView = rootView;
        this.newPasswordInput = newPasswordInput;
        this.newPasswordLayout = newPasswordLayout;
        this.repeatPasswordInput = repeatPasswordInput;
        this.repeatPasswordLayout = repeatPasswordLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached so the inflater returns it rather than parent; it is added
     * to parent only when attachToParent is true, which requires a non-null parent.
     */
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
            id = R.id.newPasswordInput;
            // The lookup result is cast on assignment, so a view of another class under this id
            // throws ClassCastException, not the missing-view error.
            TextInputLayout newPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordInput == null) {
                break missingId;
            }
            id = R.id.newPasswordLayout;
            TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordLayout == null) {
                break missingId;
            }
            id = R.id.repeatPasswordInput;
            TextInputLayout repeatPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordInput == null) {
                break missingId;
            }
            id = R.id.repeatPasswordLayout;
            TextInputLayout repeatPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordLayout == null) {
                break missingId;
            }
            // All four lookups passed, so no field of the result is null; the root must be a
            // LinearLayout or the cast throws.
            return new ChangePasswordBinding((LinearLayout) rootView, newPasswordInput, newPasswordLayout, repeatPasswordInput, repeatPasswordLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout change_password, as the view-binding generator writes it (only the views the code uses).
 */
public final class ChangePasswordBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView newPasswordLayout;

    private ChangePasswordBinding(LinearLayout rootView, TextView newPasswordLayout) {
        this.rootView = rootView;
        this.newPasswordLayout = newPasswordLayout;
    }

    @Override
    public LinearLayout getRoot() {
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
            id = R.id.newPasswordLayout;
            TextView newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordLayout == null) {
                break missingId;
            }
            return new ChangePasswordBinding((LinearLayout) rootView, newPasswordLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the verification header, which has a title text and a back button. inflate builds
 * R.layout.verify_header and passes the root to bind. bind looks up title and btn_back and passes
 * both, with the root cast to LinearLayout, to the private constructor. If either view is missing,
 * bind throws a NullPointerException naming that view's ID.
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
 * View binding of layout verify_header, as the view-binding generator writes it (only the views the code uses).
 */
public final class VerifyHeaderBinding implements ViewBinding {

    /**
     * Root of the inflated header. It is only valid as a LinearLayout, because bind casts it to
     * that class.
     */
    private final LinearLayout rootView;

    public final TextView title;
    public final Button btnBack;

    private VerifyHeaderBinding(LinearLayout rootView, TextView title, Button btnBack) {
        this.rootView = rootView;
        this.title = title;
        this.btnBack = btnBack;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static VerifyHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is given the parent for layout params and never attaches. addView attaches only
     * when attachToParent is true, which needs a non-null parent.
     */
    public static VerifyHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.verify_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * title is checked before btn_back, so if both are missing the error names title. The title
     * lookup is limited to this root, so other layouts that use R.id.title do not affect it.
     */
    public static VerifyHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.btn_back;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            // Reached only when both views have been found.
            return new VerifyHeaderBinding((LinearLayout) rootView, title, btnBack);
        }
        // Reached only through a break. id names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout terms_and_conditions, as the view-binding generator writes it (only the views the code uses).
 */
public final class TermsAndConditionsBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ProgressBar progressBar;
    public final TextView txtError;

    private TermsAndConditionsBinding(LinearLayout rootView, ProgressBar progressBar, TextView txtError) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.txtError = txtError;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TermsAndConditionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TermsAndConditionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.terms_and_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TermsAndConditionsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.txtError;
            TextView txtError = ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }
            return new TermsAndConditionsBinding((LinearLayout) rootView, progressBar, txtError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

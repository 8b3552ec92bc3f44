package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/terms_and_conditions.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class TermsAndConditionsBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final ProgressBar progressBar;
    public final TextView txtError;

    private TermsAndConditionsBinding(FrameLayout rootView, ProgressBar progressBar, TextView txtError) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.txtError = txtError;
    }

    @Override
    public FrameLayout getRoot() {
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
            id = R.id.txt_error;
            TextView txtError = ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }
            return new TermsAndConditionsBinding((FrameLayout) rootView, progressBar, txtError);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

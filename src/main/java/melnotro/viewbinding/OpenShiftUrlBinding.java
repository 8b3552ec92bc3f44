package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/open_shift_url.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class OpenShiftUrlBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final RecyclerView apiVersionSpinner;
    public final RecyclerView endpointSpinner;
    public final TextView editTextUrl;

    private OpenShiftUrlBinding(FrameLayout rootView, RecyclerView apiVersionSpinner, RecyclerView endpointSpinner, TextView editTextUrl) {
        this.rootView = rootView;
        this.apiVersionSpinner = apiVersionSpinner;
        this.endpointSpinner = endpointSpinner;
        this.editTextUrl = editTextUrl;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static OpenShiftUrlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OpenShiftUrlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.open_shift_url, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OpenShiftUrlBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.api_version_spinner;
            RecyclerView apiVersionSpinner = ViewBindings.findChildViewById(rootView, id);
            if (apiVersionSpinner == null) {
                break missingId;
            }
            id = R.id.endpoint_spinner;
            RecyclerView endpointSpinner = ViewBindings.findChildViewById(rootView, id);
            if (endpointSpinner == null) {
                break missingId;
            }
            id = R.id.edit_text_url;
            TextView editTextUrl = ViewBindings.findChildViewById(rootView, id);
            if (editTextUrl == null) {
                break missingId;
            }
            return new OpenShiftUrlBinding((FrameLayout) rootView, apiVersionSpinner, endpointSpinner, editTextUrl);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

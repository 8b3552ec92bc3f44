/*
 * Binds the dialog_endpoint layout, which holds two checkboxes, a URL text field and two spinners.
 * inflate builds the tree and passes its root to bind. bind looks up all five children in a fixed
 * order and wraps them with the root in a holder. Callers read and write the widgets through its
 * public final fields. If a child is missing, bind throws NullPointerException with that child's
 * resource name.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout dialog_endpoint, as the view-binding generator writes it (only the views the code uses).
 */
public final class DialogEndpointBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final CheckBox checkboxFirst;

    public final CheckBox checkboxSecond;

    public final EditText editTextUrl;

    public final Spinner spinnerName;

    public final Spinner spinnerUrl;

    private DialogEndpointBinding(LinearLayout rootView, CheckBox checkboxFirst, CheckBox checkboxSecond,
            EditText editTextUrl, Spinner spinnerName, Spinner spinnerUrl) {
        this.rootView = rootView;
        this.checkboxFirst = checkboxFirst;
        this.checkboxSecond = checkboxSecond;
        this.editTextUrl = editTextUrl;
        this.spinnerName = spinnerName;
        this.spinnerUrl = spinnerUrl;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so layout parameters declared on the root element are not applied
     * against a container.
     */
    public static DialogEndpointBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogEndpointBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to generate layout parameters; attachToParent is
        // honoured by the explicit addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_endpoint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups happen in this order: checkbox_first, checkbox_second, edit_text_url, spinner_name,
     * spinner_url. When several are absent, only the first in this order is reported.
     */
    public static DialogEndpointBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.checkbox_first;
            // The generic lookup is cast to the declared local type. A view of another class under
            // this id throws ClassCastException instead of being reported missing.
            CheckBox checkboxFirst = ViewBindings.findChildViewById(rootView, id);
            if (checkboxFirst == null) {
                break missingId;
            }
            id = R.id.checkbox_second;
            CheckBox checkboxSecond = ViewBindings.findChildViewById(rootView, id);
            if (checkboxSecond == null) {
                break missingId;
            }
            id = R.id.edit_text_url;
            EditText editTextUrl = ViewBindings.findChildViewById(rootView, id);
            if (editTextUrl == null) {
                break missingId;
            }
            id = R.id.spinner_name;
            Spinner spinnerName = ViewBindings.findChildViewById(rootView, id);
            if (spinnerName == null) {
                break missingId;
            }
            id = R.id.spinner_url;
            Spinner spinnerUrl = ViewBindings.findChildViewById(rootView, id);
            if (spinnerUrl == null) {
                break missingId;
            }
            // Reached only when all five lookups returned non-null, so every field of the holder
            // is set.
            return new DialogEndpointBinding((LinearLayout) rootView, checkboxFirst, checkboxSecond, editTextUrl,
                    spinnerName, spinnerUrl);
        }
        // Because id is reassigned before each lookup, it names the view whose lookup broke out of
        // the block. For example, if spinner_name is missing, the message ends in id/spinner_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

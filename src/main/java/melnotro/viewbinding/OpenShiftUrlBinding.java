/*
 * Binds the open_shift_url layout to seven typed fields: a list view, two edit texts, a spinner, a
 * text input wrapper, a text and a web view. inflate feeds bind, and bind walks the IDs in a fixed
 * sequence, storing each in id before its lookup so the failure path can name it.
 * PopupWebviewBinding also binds the message, inputLayoutUsername, inputUsername and popup_webview
 * IDs, each class searching only within its own root.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout open_shift_url, as the view-binding generator writes it (only the views the code uses).
 */
public final class OpenShiftUrlBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Declared as a RecyclerView, so the view under apiVersionSpinner must be one; a platform
     * Spinner with that ID would fail the cast.
     */
    public final RecyclerView apiVersionSpinner;
    public final EditText editTextUrl;
    public final Spinner endpointSpinner;
    /**
     * The wrapper and the edit text are looked up separately by their own IDs; nothing here checks
     * that one sits inside the other.
     */
    public final TextInputLayout inputLayoutUsername;
    public final EditText inputUsername;
    public final TextView message;
    public final WebView popupWebview;

    private OpenShiftUrlBinding(LinearLayout rootView, RecyclerView apiVersionSpinner, EditText editTextUrl, Spinner endpointSpinner, TextInputLayout inputLayoutUsername, EditText inputUsername, TextView message, WebView popupWebview) {
        this.rootView = rootView;
        this.apiVersionSpinner = apiVersionSpinner;
        this.editTextUrl = editTextUrl;
        this.endpointSpinner = endpointSpinner;
        this.inputLayoutUsername = inputLayoutUsername;
        this.inputUsername = inputUsername;
        this.message = message;
        this.popupWebview = popupWebview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OpenShiftUrlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach false so the parent supplies layout params while the inflater still
     * returns this layout's root, not the parent. addView then attaches the root, which needs
     * parent non-null.
     */
    public static OpenShiftUrlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.open_shift_url, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each failing check leaves id at its own constant; for example, a missing endpointSpinner
     * with editTextUrl present reports endpointSpinner.
     */
    public static OpenShiftUrlBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.apiVersionSpinner;
            RecyclerView apiVersionSpinner = ViewBindings.findChildViewById(rootView, id);
            if (apiVersionSpinner == null) {
                break missingId;
            }
            id = R.id.editTextUrl;
            EditText editTextUrl = ViewBindings.findChildViewById(rootView, id);
            if (editTextUrl == null) {
                break missingId;
            }
            id = R.id.endpointSpinner;
            Spinner endpointSpinner = ViewBindings.findChildViewById(rootView, id);
            if (endpointSpinner == null) {
                break missingId;
            }
            id = R.id.inputLayoutUsername;
            TextInputLayout inputLayoutUsername = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutUsername == null) {
                break missingId;
            }
            id = R.id.inputUsername;
            EditText inputUsername = ViewBindings.findChildViewById(rootView, id);
            if (inputUsername == null) {
                break missingId;
            }
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.popup_webview;
            WebView popupWebview = ViewBindings.findChildViewById(rootView, id);
            if (popupWebview == null) {
                break missingId;
            }
            // The root is cast last, so a non-LinearLayout root surfaces only once all seven
            // children exist.
            return new OpenShiftUrlBinding((LinearLayout) rootView, apiVersionSpinner, editTextUrl, endpointSpinner, inputLayoutUsername, inputUsername, message, popupWebview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

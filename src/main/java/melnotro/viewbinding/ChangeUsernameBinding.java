package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/change_username.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class ChangeUsernameBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final WebView popupWebview;
    public final TextView popupTitle;
    public final TextView message;
    public final TextView inputLayoutUsername;
    public final TextView inputUsername;
    public final EditText usernameInput;

    private ChangeUsernameBinding(FrameLayout rootView, WebView popupWebview, TextView popupTitle, TextView message, TextView inputLayoutUsername, TextView inputUsername, EditText usernameInput) {
        this.rootView = rootView;
        this.popupWebview = popupWebview;
        this.popupTitle = popupTitle;
        this.message = message;
        this.inputLayoutUsername = inputLayoutUsername;
        this.inputUsername = inputUsername;
        this.usernameInput = usernameInput;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ChangeUsernameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChangeUsernameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.change_username, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChangeUsernameBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.popup_webview;
            WebView popupWebview = ViewBindings.findChildViewById(rootView, id);
            if (popupWebview == null) {
                break missingId;
            }
            id = R.id.popup_title;
            TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
            if (popupTitle == null) {
                break missingId;
            }
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.input_layout_username;
            TextView inputLayoutUsername = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutUsername == null) {
                break missingId;
            }
            id = R.id.input_username;
            TextView inputUsername = ViewBindings.findChildViewById(rootView, id);
            if (inputUsername == null) {
                break missingId;
            }
            id = R.id.username_input;
            EditText usernameInput = ViewBindings.findChildViewById(rootView, id);
            if (usernameInput == null) {
                break missingId;
            }
            return new ChangeUsernameBinding((FrameLayout) rootView, popupWebview, popupTitle, message, inputLayoutUsername, inputUsername, usernameInput);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

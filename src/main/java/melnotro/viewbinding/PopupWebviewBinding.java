package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/popup_webview.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class PopupWebviewBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final WebView popupWebview;
    public final TextView popupTitle;
    public final TextView message;
    public final TextView inputLayoutUsername;
    public final TextView inputUsername;

    private PopupWebviewBinding(FrameLayout rootView, WebView popupWebview, TextView popupTitle, TextView message, TextView inputLayoutUsername, TextView inputUsername) {
        this.rootView = rootView;
        this.popupWebview = popupWebview;
        this.popupTitle = popupTitle;
        this.message = message;
        this.inputLayoutUsername = inputLayoutUsername;
        this.inputUsername = inputUsername;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PopupWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupWebviewBinding bind(View rootView) {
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
            return new PopupWebviewBinding((FrameLayout) rootView, popupWebview, popupTitle, message, inputLayoutUsername, inputUsername);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

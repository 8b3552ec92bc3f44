/*
 * Wraps the popup_webview layout with typed references to a text input wrapper and its edit text,
 * a message, a title and a web view. After inflation, bind resolves them in declared order and
 * throws on the first absent ID. The private constructor is reached only when all five exist.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout popup_webview, as the view-binding generator writes it (only the views the code uses).
 */
public final class PopupWebviewBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Found by its own ID, independent of inputUsername; both must be present for binding to
     * succeed.
     */
    public final TextInputLayout inputLayoutUsername;
    public final EditText inputUsername;
    public final TextView message;
    public final TextView popupTitle;
    /**
     * The WebView is created with the rest of the tree, so the one-argument inflate builds it even
     * when the caller never attaches the root.
     */
    public final WebView popupWebview;

    private PopupWebviewBinding(LinearLayout rootView, TextInputLayout inputLayoutUsername, EditText inputUsername, TextView message, TextView popupTitle, WebView popupWebview) {
        this.rootView = rootView;
        this.inputLayoutUsername = inputLayoutUsername;
        this.inputUsername = inputUsername;
        this.message = message;
        this.popupTitle = popupTitle;
        this.popupWebview = popupWebview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PopupWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent only for layout params. The root is attached by addView when
     * requested, which needs a non-null parent.
     */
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
            // popup_title is checked after message; when both are missing, only message is
            // reported.
            id = R.id.popup_title;
            TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
            if (popupTitle == null) {
                break missingId;
            }
            id = R.id.popup_webview;
            WebView popupWebview = ViewBindings.findChildViewById(rootView, id);
            if (popupWebview == null) {
                break missingId;
            }
            // The root must be a LinearLayout; another root class throws ClassCastException, not
            // the missing-view exception.
            return new PopupWebviewBinding((LinearLayout) rootView, inputLayoutUsername, inputUsername, message, popupTitle, popupWebview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

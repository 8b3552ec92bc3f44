/*
 * Binds the terms_and_conditions layout, collecting a progress bar, error and title texts, a
 * WebView, three buttons and a check box into final fields. inflate creates the tree and passes it
 * to bind, which looks the views up in a fixed order and throws on the first one missing, so a
 * returned binding never holds null. The binding only stores references and sets no listeners,
 * content or visibility itself.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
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

    /**
     * Kept private; getRoot returns it as a LinearLayout, the type that the cast in bind requires.
     */
    private final LinearLayout rootView;

    public final ProgressBar progressBar;
    public final TextView txtError;
    public final TextView title;
    public final WebView webview;
    public final Button cancelButton;
    public final Button confirmButton;
    public final CheckBox checkBox;
    public final Button nextButton;

    /**
     * Private, so instances come only from bind. The argument order must match the call at the end
     * of bind, because several parameters share a type and a swap would still compile.
     */
    private TermsAndConditionsBinding(LinearLayout rootView, ProgressBar progressBar, TextView txtError, TextView title, WebView webview, Button cancelButton, Button confirmButton, CheckBox checkBox, Button nextButton) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.txtError = txtError;
        this.title = title;
        this.webview = webview;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.checkBox = checkBox;
        this.nextButton = nextButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TermsAndConditionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating into parent without attaching keeps the returned root the layout's own view.
     * Attaching is then a separate addView call, which fails with NullPointerException when parent
     * is null.
     */
    public static TermsAndConditionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.terms_and_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TermsAndConditionsBinding bind(View rootView) {
        int id;
        // Eight lookups run in declaration order, progress bar first and nextButton last. A break
        // at any step skips the rest and leaves id set to that step's resource.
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
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }
            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.nextButton;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            return new TermsAndConditionsBinding((LinearLayout) rootView, progressBar, txtError, title, webview, cancelButton, confirmButton, checkBox, nextButton);
        }
        // getResourceName turns the int id into its full name for the message, and the
        // NullPointerException then propagates to whoever called bind or inflate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

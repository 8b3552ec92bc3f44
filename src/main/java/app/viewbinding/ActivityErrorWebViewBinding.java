/*
 * Binds the views of the error web-view layout. inflate builds the view tree, optionally attaches
 * it to a parent, and hands the root to bind. bind looks up the web view and the text view and
 * throws when either is missing. The root must be a LinearLayout, since bind casts it.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of activity_error_web_view, as the view-binding generator writes it.
 */
public final class ActivityErrorWebViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final WebView webView;
    public final TextView errorMapper;

    private ActivityErrorWebViewBinding(LinearLayout rootView, WebView webView, TextView errorMapper) {
        this.rootView = rootView;
        this.webView = webView;
        this.errorMapper = errorMapper;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityErrorWebViewBinding inflate(LayoutInflater inflater) {
        // With no parent, the root stays unattached.
        return inflate(inflater, null, false);
    }

    public static ActivityErrorWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so the root is added by hand below; attaching needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_error_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityErrorWebViewBinding bind(View rootView) {
        WebView webView = rootView.findViewById(R.id.webView);
        TextView errorMapper = rootView.findViewById(R.id.errorMapper);
        // Throwing here means every constructed binding holds both views.
        if (webView == null || errorMapper == null) {
            throw new NullPointerException("Missing required view in activity_error_web_view");
        }
        return new ActivityErrorWebViewBinding((LinearLayout) rootView, webView, errorMapper);
    }
}

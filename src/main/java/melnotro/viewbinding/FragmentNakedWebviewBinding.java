/*
 * Wraps an inflated fragment_naked_webview tree, whose root is a LinearLayout, and exposes two
 * required children: an inner LinearLayout container and a WebView. The inflate overloads create
 * the tree and delegate to bind. bind resolves container first and then webview, stopping at the
 * first id it cannot find and throwing with that id's resource name.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_naked_webview, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentNakedWebviewBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Inner LinearLayout found by R.id.container. It is a separate view from rootView, even though
     * both are LinearLayouts.
     */
    public final LinearLayout container;
    public final WebView webview;

    private FragmentNakedWebviewBinding(LinearLayout rootView, LinearLayout container, WebView webview) {
        this.rootView = rootView;
        this.container = container;
        this.webview = webview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentNakedWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNakedWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand through addView after inflation, so a true flag with a
        // null parent fails there.
        View root = inflater.inflate(R.layout.fragment_naked_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNakedWebviewBinding bind(View rootView) {
        int id;
        // Lookups run in a fixed order: container, then webview. If both are missing, only
        // container is reported, because the block is left on the first null.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }
            // Reached only when both lookups succeeded, so neither child field of the new binding
            // is null.
            return new FragmentNakedWebviewBinding((LinearLayout) rootView, container, webview);
        }
        // id holds the last id that was assigned. After a failed webview lookup, the message
        // therefore ends in ":id/webview".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

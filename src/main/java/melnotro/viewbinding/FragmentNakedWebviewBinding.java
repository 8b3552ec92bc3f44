package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/fragment_naked_webview.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class FragmentNakedWebviewBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final LinearLayout container;
    public final WebView webview;

    private FragmentNakedWebviewBinding(FrameLayout rootView, LinearLayout container, WebView webview) {
        this.rootView = rootView;
        this.container = container;
        this.webview = webview;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentNakedWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNakedWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_naked_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNakedWebviewBinding bind(View rootView) {
        int id;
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
            return new FragmentNakedWebviewBinding((FrameLayout) rootView, container, webview);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

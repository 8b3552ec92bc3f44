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
 * View binding for res/layout/view_ufc_match_statistics.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class ViewUfcMatchStatisticsBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final WebView webview;
    public final TextView renderState;

    private ViewUfcMatchStatisticsBinding(FrameLayout rootView, WebView webview, TextView renderState) {
        this.rootView = rootView;
        this.webview = webview;
        this.renderState = renderState;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewUfcMatchStatisticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewUfcMatchStatisticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_ufc_match_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewUfcMatchStatisticsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }
            id = R.id.render_state;
            TextView renderState = ViewBindings.findChildViewById(rootView, id);
            if (renderState == null) {
                break missingId;
            }
            return new ViewUfcMatchStatisticsBinding((FrameLayout) rootView, webview, renderState);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

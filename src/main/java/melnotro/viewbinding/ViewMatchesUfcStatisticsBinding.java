/*
 * Binds a layout that pairs a ProgressBar with a WebView. inflate builds
 * R.layout.view_matches_ufc_statistics and passes the root to bind. bind looks up loading and
 * webview and stores them in final public fields through the private constructor. Any code that
 * drives the page or the spinner works through those two fields. If either view is missing, bind
 * throws and names its ID.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout view_matches_ufc_statistics, as the view-binding generator writes it (only the views the code uses).
 */
public final class ViewMatchesUfcStatisticsBinding implements ViewBinding {

    /**
     * The LinearLayout root that getRoot returns. bind casts to this class.
     */
    private final LinearLayout rootView;

    public final ProgressBar loading;
    public final WebView webview;

    private ViewMatchesUfcStatisticsBinding(LinearLayout rootView, ProgressBar loading, WebView webview) {
        this.rootView = rootView;
        this.loading = loading;
        this.webview = webview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewMatchesUfcStatisticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself. addView does so only when attachToParent is
     * true, and parent must then be non-null.
     */
    public static ViewMatchesUfcStatisticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_matches_ufc_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * loading is checked first, so if both views are absent the error names loading. webview must
     * be a WebView, or the assignment throws a ClassCastException.
     */
    public static ViewMatchesUfcStatisticsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }
            // Runs only when both lookups have succeeded.
            return new ViewMatchesUfcStatisticsBinding((LinearLayout) rootView, loading, webview);
        }
        // Reached only through a break. id holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

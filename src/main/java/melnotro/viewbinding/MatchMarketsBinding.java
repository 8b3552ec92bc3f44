package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/match_markets.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class MatchMarketsBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView emptyMessage;
    public final FrameLayout groupFilterLayoutContainer;
    public final FrameLayout pellaDexWarningContainer;
    public final TextView pellaDexWarningText;

    private MatchMarketsBinding(FrameLayout rootView, TextView emptyMessage, FrameLayout groupFilterLayoutContainer, FrameLayout pellaDexWarningContainer, TextView pellaDexWarningText) {
        this.rootView = rootView;
        this.emptyMessage = emptyMessage;
        this.groupFilterLayoutContainer = groupFilterLayoutContainer;
        this.pellaDexWarningContainer = pellaDexWarningContainer;
        this.pellaDexWarningText = pellaDexWarningText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static MatchMarketsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MatchMarketsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.match_markets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MatchMarketsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.empty_message;
            TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessage == null) {
                break missingId;
            }
            id = R.id.group_filter_layout_container;
            FrameLayout groupFilterLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (groupFilterLayoutContainer == null) {
                break missingId;
            }
            id = R.id.pella_dex_warning_container;
            FrameLayout pellaDexWarningContainer = ViewBindings.findChildViewById(rootView, id);
            if (pellaDexWarningContainer == null) {
                break missingId;
            }
            id = R.id.pella_dex_warning_text;
            TextView pellaDexWarningText = ViewBindings.findChildViewById(rootView, id);
            if (pellaDexWarningText == null) {
                break missingId;
            }
            return new MatchMarketsBinding((FrameLayout) rootView, emptyMessage, groupFilterLayoutContainer, pellaDexWarningContainer, pellaDexWarningText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds match_markets to an empty-message text, a nested GroupFilterLayoutBinding, and the
 * pellaDexWarning container and text. bind looks up the ids in field order. For
 * groupFilterLayoutContainer it finds the view and then binds it with
 * GroupFilterLayoutBinding.bind, so the field holds that nested binding rather than the raw view.
 * Any missing id ends in a NullPointerException naming it.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout match_markets, as the view-binding generator writes it (only the views the code uses).
 */
public final class MatchMarketsBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView emptyMessage;
    /**
     * Holds a binding, not a view, so callers reach the group filter's own fields through it.
     */
    public final GroupFilterLayoutBinding groupFilterLayoutContainer;
    public final FrameLayout pellaDexWarningContainer;
    public final TextView pellaDexWarningText;

    private MatchMarketsBinding(LinearLayout rootView, TextView emptyMessage, GroupFilterLayoutBinding groupFilterLayoutContainer, FrameLayout pellaDexWarningContainer, TextView pellaDexWarningText) {
        this.rootView = rootView;
        this.emptyMessage = emptyMessage;
        this.groupFilterLayoutContainer = groupFilterLayoutContainer;
        this.pellaDexWarningContainer = pellaDexWarningContainer;
        this.pellaDexWarningText = pellaDexWarningText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MatchMarketsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MatchMarketsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the match_markets root that bind casts;
        // attachment happens afterwards with addView.
        View root = inflater.inflate(R.layout.match_markets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MatchMarketsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.emptyMessage;
            TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessage == null) {
                break missingId;
            }
            id = R.id.groupFilterLayoutContainer;
            View groupFilterLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (groupFilterLayoutContainer == null) {
                break missingId;
            }
            // Runs before the pellaDexWarning lookups, so the nested bind happens even if one of
            // those later turns out missing and the whole call throws.
            GroupFilterLayoutBinding binding_groupFilterLayoutContainer = GroupFilterLayoutBinding.bind(groupFilterLayoutContainer);
            id = R.id.pellaDexWarningContainer;
            FrameLayout pellaDexWarningContainer = ViewBindings.findChildViewById(rootView, id);
            if (pellaDexWarningContainer == null) {
                break missingId;
            }
            id = R.id.pellaDexWarningText;
            TextView pellaDexWarningText = ViewBindings.findChildViewById(rootView, id);
            if (pellaDexWarningText == null) {
                break missingId;
            }
            // Throws ClassCastException if rootView is not a LinearLayout.
            return new MatchMarketsBinding((LinearLayout) rootView, emptyMessage, binding_groupFilterLayoutContainer, pellaDexWarningContainer, pellaDexWarningText);
        }
        // id is the last one tried; for example, it is pellaDexWarningText when only that view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

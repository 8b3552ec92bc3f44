/*
 * Binds layout_live_data to four typed TextView fields. Callers get it through inflate, which
 * creates the tree and passes its root to bind, or through bind directly on an existing tree. bind
 * resolves the four ids in a fixed order and throws on the first one missing, so every field of a
 * returned binding is non-null.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout layout_live_data, as the view-binding generator writes it (only the views the code uses).
 */
public final class LayoutLiveDataBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView livescoreTextview;
    public final TextView liveInfoTextview;
    public final TextView liveactualTextview;
    public final TextView livetimeTextview;

    private LayoutLiveDataBinding(LinearLayout rootView, TextView livescoreTextview, TextView liveInfoTextview, TextView liveactualTextview, TextView livetimeTextview) {
        this.rootView = rootView;
        this.livescoreTextview = livescoreTextview;
        this.liveInfoTextview = liveInfoTextview;
        this.liveactualTextview = liveactualTextview;
        this.livetimeTextview = livetimeTextview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutLiveDataBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes get no LayoutParams and the
        // caller must attach the view itself.
        return inflate(inflater, null, false);
    }

    public static LayoutLiveDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the return value is the layout root that bind expects.
        View root = inflater.inflate(R.layout.layout_live_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutLiveDataBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id pointing at the missing view. For
        // example, if only livetimeTextview is absent, the first three lookups succeed and the
        // message names livetimeTextview.
        missingId: {
            id = R.id.livescoreTextview;
            TextView livescoreTextview = ViewBindings.findChildViewById(rootView, id);
            if (livescoreTextview == null) {
                break missingId;
            }
            id = R.id.liveInfoTextview;
            TextView liveInfoTextview = ViewBindings.findChildViewById(rootView, id);
            if (liveInfoTextview == null) {
                break missingId;
            }
            id = R.id.liveactualTextview;
            TextView liveactualTextview = ViewBindings.findChildViewById(rootView, id);
            if (liveactualTextview == null) {
                break missingId;
            }
            id = R.id.livetimeTextview;
            TextView livetimeTextview = ViewBindings.findChildViewById(rootView, id);
            if (livetimeTextview == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new LayoutLiveDataBinding((LinearLayout) rootView, livescoreTextview, liveInfoTextview, liveactualTextview, livetimeTextview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the bet layout: a LinearLayout root with a badge image and two text views, name and desc.
 * bind finds badge, desc and name in that order and builds the binding only if all three exist.
 * Otherwise it throws, naming the first missing id.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout bet, as the view-binding generator writes it (only the views the code uses).
 */
public final class BetBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView name;

    public final ImageView badge;
    public final TextView desc;

    /**
     * Parameters come in the order badge, desc, name, unlike the field declarations; bind passes
     * them in this parameter order.
     */
    private BetBinding(LinearLayout rootView, ImageView badge, TextView desc, TextView name) {
        this.rootView = rootView;
        this.name = name;
        this.badge = badge;
        this.desc = desc;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since the root is added to it by hand.
     */
    public static BetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BetBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.badge;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }
            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }
            // Looked up last, so name is reported as missing only when badge and desc were both
            // found.
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            return new BetBinding((LinearLayout) rootView, badge, desc, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

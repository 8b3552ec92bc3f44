/*
 * Binds one share_target_item view, keeping its root LinearLayout and its single name text view.
 * Both inflate overloads build the tree and hand it to bind, which throws if textView_name is
 * absent.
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
 * View binding of layout share_target_item (a forum target of the share sheet: its name), as the view-binding generator writes it.
 */
public final class ShareTargetItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView textViewName;

    /**
     * Only bind calls this, and only after confirming the text view is non-null.
     */
    private ShareTargetItemBinding(LinearLayout rootView, TextView textViewName) {
        this.rootView = rootView;
        this.textViewName = textViewName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ShareTargetItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach. Attaching, when asked for, is a separate addView,
     * and the binding is built from the new root either way.
     */
    public static ShareTargetItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.share_target_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShareTargetItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.textView_name;
            TextView textViewName = ViewBindings.findChildViewById(rootView, id);
            if (textViewName == null) {
                break missingId;
            }
            return new ShareTargetItemBinding((LinearLayout) rootView, textViewName);
        }
        // With a single lookup, reaching this line always means textView_name was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

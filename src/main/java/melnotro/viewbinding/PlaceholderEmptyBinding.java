/*
 * Gives typed access to the title and message texts of the placeholder_empty layout. Both inflate
 * overloads end in bind, which requires both texts and a LinearLayout root and otherwise throws.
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
 * View binding of layout placeholder_empty, as the view-binding generator writes it (only the views the code uses).
 */
public final class PlaceholderEmptyBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Fields are public and final; they are assigned once in the private constructor, which only
     * bind reaches.
     */
    public final TextView message;
    public final TextView title;

    private PlaceholderEmptyBinding(LinearLayout rootView, TextView message, TextView title) {
        this.rootView = rootView;
        this.message = message;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PlaceholderEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the root itself; attaching is done here, after layout params are
     * taken from parent.
     */
    public static PlaceholderEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.placeholder_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlaceholderEmptyBinding bind(View rootView) {
        int id;
        missingId: {
            // message is checked before title, so a layout missing both reports message.
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new PlaceholderEmptyBinding((LinearLayout) rootView, message, title);
        }
        // The resource name of the absent ID, in package:type/name form, becomes the message
        // suffix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

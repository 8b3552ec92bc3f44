/*
 * Binds the dialog_vegas_cross_sell layout, which holds a checkbox field named errorMapper and a
 * message text view. inflate builds the tree from the resource and hands the root to bind. bind
 * locates both children below the root and returns them with the root in a holder. A missing child
 * stops binding with an exception naming its id.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout dialog_vegas_cross_sell, as the view-binding generator writes it (only the views the code uses).
 */
public final class DialogVegasCrossSellBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Typed CheckBox; the view with id errorMapper in the layout must be a CheckBox or a subclass,
     * or bind throws ClassCastException.
     */
    public final CheckBox errorMapper;
    public final TextView message;

    private DialogVegasCrossSellBinding(LinearLayout rootView, CheckBox errorMapper, TextView message) {
        this.rootView = rootView;
        this.errorMapper = errorMapper;
        this.message = message;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching.
     */
    public static DialogVegasCrossSellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogVegasCrossSellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters during inflation; adding it to the
        // parent happens below, and only on request.
        View root = inflater.inflate(R.layout.dialog_vegas_cross_sell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * errorMapper is checked before message, so if both are missing the exception names
     * errorMapper.
     */
    public static DialogVegasCrossSellBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.errorMapper;
            CheckBox errorMapper = ViewBindings.findChildViewById(rootView, id);
            if (errorMapper == null) {
                break missingId;
            }
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout; it is checked after both
            // lookups.
            return new DialogVegasCrossSellBinding((LinearLayout) rootView, errorMapper, message);
        }
        // Converts the failing numeric id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

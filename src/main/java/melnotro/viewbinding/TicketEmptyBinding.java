/*
 * Binds the ticket_empty layout and holds its two info TextViews as final fields. bind requires
 * both to be present before returning, and inflate always ends in bind.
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
 * View binding of layout ticket_empty, as the view-binding generator writes it (only the views the code uses).
 */
public final class TicketEmptyBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView emptyInfoText;
    public final TextView emptyInfoText2;

    private TicketEmptyBinding(LinearLayout rootView, TextView emptyInfoText, TextView emptyInfoText2) {
        this.rootView = rootView;
        this.emptyInfoText = emptyInfoText;
        this.emptyInfoText2 = emptyInfoText2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TicketEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so the view given to bind is the layout root. The optional addView
     * then attaches it and needs a non-null parent.
     */
    public static TicketEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ticket_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TicketEmptyBinding bind(View rootView) {
        int id;
        // empty_info_text is checked before empty_info_text2, so if neither exists the exception
        // names the first one.
        missingId: {
            id = R.id.empty_info_text;
            TextView emptyInfoText = ViewBindings.findChildViewById(rootView, id);
            if (emptyInfoText == null) {
                break missingId;
            }
            id = R.id.empty_info_text2;
            TextView emptyInfoText2 = ViewBindings.findChildViewById(rootView, id);
            if (emptyInfoText2 == null) {
                break missingId;
            }
            // A root of any type other than LinearLayout throws ClassCastException at this cast.
            return new TicketEmptyBinding((LinearLayout) rootView, emptyInfoText, emptyInfoText2);
        }
        // The message carries the resource name that getResourceName derives from id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds fragment_ticket_check to its LinearLayout root and its one loading ProgressBar, which
 * callers reach through progressBarLoading. inflate creates the tree and delegates to bind. bind
 * either returns a binding whose progress bar is non-null or throws a NullPointerException naming
 * the missing ID.
 */
package cz.pelvalin.fortuna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_ticket_check, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentTicketCheckBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ProgressBar progressBarLoading;

    private FragmentTicketCheckBinding(LinearLayout rootView, ProgressBar progressBarLoading) {
        this.rootView = rootView;
        this.progressBarLoading = progressBarLoading;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTicketCheckBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTicketCheckBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching. With attachToParent true the root
        // is added to parent right after, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_ticket_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTicketCheckBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.progressBarLoading;
            ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoading == null) {
                break missingId;
            }
            return new FragmentTicketCheckBinding((LinearLayout) rootView, progressBarLoading);
        }
        // Reached only through the break, when id still holds progressBarLoading; getResourceName
        // turns that number into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

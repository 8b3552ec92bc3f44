/*
 * Wraps the quick_bet_sending layout, exposing its root LinearLayout and the statusText view as
 * final fields set once at construction. Callers either inflate a fresh tree or bind an existing
 * one, and both paths end in bind.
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
 * View binding of layout quick_bet_sending, as the view-binding generator writes it (only the views the code uses).
 */
public final class QuickBetSendingBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView statusText;

    private QuickBetSendingBinding(LinearLayout rootView, TextView statusText) {
        this.rootView = rootView;
        this.statusText = statusText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static QuickBetSendingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QuickBetSendingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quick_bet_sending, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labeled block lets a failed lookup jump straight to the error path while id still holds
     * the ID that was searched for.
     */
    public static QuickBetSendingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            return new QuickBetSendingBinding((LinearLayout) rootView, statusText);
        }
        // Turns the numeric ID into its full resource name in package:type/entry form, so the
        // message names the missing view. A NullPointerException is thrown rather than returning
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

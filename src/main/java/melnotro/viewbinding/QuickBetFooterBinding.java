/*
 * Holds typed references to the quick_bet_footer layout's root LinearLayout and its send button,
 * so callers skip repeated view lookups. Both inflate overloads lead into bind, which is the one
 * place that finds the child and builds the instance.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout quick_bet_footer, as the view-binding generator writes it (only the views the code uses).
 */
public final class QuickBetFooterBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Button sendButton;

    /**
     * Private so that every instance comes from bind, which has already checked that sendButton is
     * non-null.
     */
    private QuickBetFooterBinding(LinearLayout rootView, Button sendButton) {
        this.rootView = rootView;
        this.sendButton = sendButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * detached.
     */
    public static QuickBetFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QuickBetFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false here even when attachToParent is true, and adds the view itself afterwards.
        // A null parent with attachToParent true fails with NullPointerException at addView.
        View root = inflater.inflate(R.layout.quick_bet_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QuickBetFooterBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.send_button;
            Button sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }
            return new QuickBetFooterBinding((LinearLayout) rootView, sendButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

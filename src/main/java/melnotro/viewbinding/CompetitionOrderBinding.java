/*
 * Binds the competition_order layout, whose one required child is the order text view. The inflate
 * overloads create the tree and hand the root to bind, which finds that text view beneath it and
 * wraps it with the root. bind also works on a tree that is already inflated, as long as the view
 * with id order_text sits below the root.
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
 * View binding of layout competition_order (an e-sports competition header with its order), as the
 * view-binding generator writes it (only the views the code uses).
 */
public final class CompetitionOrderBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView orderText;

    private CompetitionOrderBinding(LinearLayout rootView, TextView orderText) {
        this.rootView = rootView;
        this.orderText = orderText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CompetitionOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CompetitionOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; the manual addView keeps attaching separate from the
        // parent's use in computing layout parameters.
        View root = inflater.inflate(R.layout.competition_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches only below rootView, so a root that itself carries
     * order_text is not matched.
     */
    public static CompetitionOrderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.order_text;
            TextView orderText = ViewBindings.findChildViewById(rootView, id);
            if (orderText == null) {
                break missingId;
            }
            // The root is cast only once the lookup has succeeded; a non-LinearLayout root throws
            // ClassCastException here.
            return new CompetitionOrderBinding((LinearLayout) rootView, orderText);
        }
        // getResourceName gives the full name, of the form package:id/order_text, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

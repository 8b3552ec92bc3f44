/*
 * Turns the combination_row layout into a holder of its currency, label and values text views. The
 * inflate overloads build the view tree from the layout resource and pass its root to bind. bind
 * looks up each required child under that root and returns a holder whose fields are final. If any
 * child is absent, no holder is made and an exception names the missing id.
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
 * View binding of layout combination_row, as the view-binding generator writes it (only the views the code uses).
 */
public final class CombinationRowBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView currencyTextview;
    public final TextView labelTextview;
    public final TextView valuesTextview;

    private CombinationRowBinding(LinearLayout rootView, TextView currencyTextview, TextView labelTextview, TextView valuesTextview) {
        this.rootView = rootView;
        this.currencyTextview = currencyTextview;
        this.labelTextview = labelTextview;
        this.valuesTextview = valuesTextview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters from the XML are not resolved
     * against any container.
     */
    public static CombinationRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only so it can build layout parameters for the root.
     * Attaching is done here by hand. attachToParent true with a null parent therefore fails at
     * addView.
     */
    public static CombinationRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.combination_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and stop at the first miss. The constructor is private, so every
     * instance comes from here and has no null view field.
     */
    public static CombinationRowBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.currencyTextview;
            TextView currencyTextview = ViewBindings.findChildViewById(rootView, id);
            if (currencyTextview == null) {
                break missingId;
            }
            id = R.id.label_textview;
            TextView labelTextview = ViewBindings.findChildViewById(rootView, id);
            if (labelTextview == null) {
                break missingId;
            }
            id = R.id.valuesTextview;
            TextView valuesTextview = ViewBindings.findChildViewById(rootView, id);
            if (valuesTextview == null) {
                break missingId;
            }
            // The cast runs only after all three lookups succeed. A root that is not a
            // LinearLayout throws ClassCastException, not the missing-view error.
            return new CombinationRowBinding((LinearLayout) rootView, currencyTextview, labelTextview, valuesTextview);
        }
        // id still holds the last id tried, which is the first one not found. For example, if only
        // label_textview is absent, the message ends in "id/label_textview".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the wininfo layout's three text views (currency, label and values). inflate builds the
 * view from the layout and passes it to bind, which finds each view by id under the root in turn
 * and wraps them with the LinearLayout root. The first view not found stops the lookup, and bind
 * throws a NullPointerException naming its resource, so a returned binding always holds all three
 * views.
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
 * View binding of layout wininfo, as the view-binding generator writes it (only the views the code uses).
 */
public final class WininfoBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView wininfoCurrencyTextview;
    public final TextView wininfoLabelTextview;
    public final TextView wininfoValuesTextview;

    private WininfoBinding(LinearLayout rootView, TextView wininfoCurrencyTextview, TextView wininfoLabelTextview, TextView wininfoValuesTextview) {
        this.rootView = rootView;
        this.wininfoCurrencyTextview = wininfoCurrencyTextview;
        this.wininfoLabelTextview = wininfoLabelTextview;
        this.wininfoValuesTextview = wininfoValuesTextview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WininfoBinding inflate(LayoutInflater inflater) {
        // The one-argument form has no parent, so the layout root's layout_* attributes are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    public static WininfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wininfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WininfoBinding bind(View rootView) {
        // id always holds the id being looked up, so after a break it names the missing view; for
        // example, if the label is missing, the error names wininfo_label_textview and the values
        // view is never searched.
        int id;
        missingId: {
            id = R.id.wininfo_currency_textview;
            TextView wininfoCurrencyTextview = ViewBindings.findChildViewById(rootView, id);
            if (wininfoCurrencyTextview == null) {
                break missingId;
            }
            id = R.id.wininfo_label_textview;
            TextView wininfoLabelTextview = ViewBindings.findChildViewById(rootView, id);
            if (wininfoLabelTextview == null) {
                break missingId;
            }
            id = R.id.wininfo_values_textview;
            TextView wininfoValuesTextview = ViewBindings.findChildViewById(rootView, id);
            if (wininfoValuesTextview == null) {
                break missingId;
            }
            return new WininfoBinding((LinearLayout) rootView, wininfoCurrencyTextview, wininfoLabelTextview, wininfoValuesTextview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

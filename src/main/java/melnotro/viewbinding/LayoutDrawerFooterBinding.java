/*
 * Binds the layout_drawer_footer view tree to typed fields for its exchange-rate row, login time
 * and version text. Both inflate overloads build the tree and then call bind. bind looks up five
 * children by id and throws if any is missing, so a returned instance never has a null view field.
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
 * View binding of layout layout_drawer_footer, as the view-binding generator writes it (only the views the code uses).
 */
public final class LayoutDrawerFooterBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView exchangeRate;
    public final LinearLayout exchangeRateContainer;
    public final TextView exchangeRateLabel;
    public final TextView textViewLoginTime;
    public final TextView textViewVersion;

    private LayoutDrawerFooterBinding(LinearLayout rootView, TextView exchangeRate, LinearLayout exchangeRateContainer, TextView exchangeRateLabel, TextView textViewLoginTime, TextView textViewVersion) {
        this.rootView = rootView;
        this.exchangeRate = exchangeRate;
        this.exchangeRateContainer = exchangeRateContainer;
        this.exchangeRateLabel = exchangeRateLabel;
        this.textViewLoginTime = textViewLoginTime;
        this.textViewVersion = textViewVersion;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutDrawerFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutDrawerFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root rather than the
        // parent, which is the view bind needs. Attachment is then done by hand with addView, and
        // a null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.layout_drawer_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutDrawerFooterBinding bind(View rootView) {
        // id keeps the last id tried, so after a break out of missingId the exception names the
        // first missing view in lookup order. With exchangeRate and textView_version both absent,
        // only exchangeRate is reported.
        int id;
        missingId: {
            id = R.id.exchangeRate;
            TextView exchangeRate = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRate == null) {
                break missingId;
            }
            id = R.id.exchangeRateContainer;
            LinearLayout exchangeRateContainer = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRateContainer == null) {
                break missingId;
            }
            id = R.id.exchangeRateLabel;
            TextView exchangeRateLabel = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRateLabel == null) {
                break missingId;
            }
            id = R.id.textView_loginTime;
            TextView textViewLoginTime = ViewBindings.findChildViewById(rootView, id);
            if (textViewLoginTime == null) {
                break missingId;
            }
            id = R.id.textView_version;
            TextView textViewVersion = ViewBindings.findChildViewById(rootView, id);
            if (textViewVersion == null) {
                break missingId;
            }
            // Throws ClassCastException if rootView is not a LinearLayout, even when all five
            // children were found.
            return new LayoutDrawerFooterBinding((LinearLayout) rootView, exchangeRate, exchangeRateContainer, exchangeRateLabel, textViewLoginTime, textViewVersion);
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

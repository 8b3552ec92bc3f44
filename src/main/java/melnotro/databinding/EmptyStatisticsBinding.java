/*
 * Binds the empty_statistics layout, whose root LinearLayout is the only view held. bind makes no
 * child lookup and only casts the root, so a root of another type throws ClassCastException.
 */
package melnotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout empty_statistics, as the view-binding generator writes it (only the views the code uses).
 */
public final class EmptyStatisticsBinding implements ViewBinding {

    private final LinearLayout rootView;


    private EmptyStatisticsBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static EmptyStatisticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyStatisticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false, root is the inflated layout itself; adding it afterwards gives the
        // attachment only when the caller asks for it.
        View root = inflater.inflate(R.layout.empty_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyStatisticsBinding bind(View rootView) {
        return new EmptyStatisticsBinding((LinearLayout) rootView);
    }
}

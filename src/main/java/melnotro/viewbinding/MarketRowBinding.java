package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/market_row.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class MarketRowBinding implements ViewBinding {

    private final FrameLayout rootView;

    private MarketRowBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static MarketRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MarketRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.market_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MarketRowBinding bind(View rootView) {
        return new MarketRowBinding((FrameLayout) rootView);
    }
}

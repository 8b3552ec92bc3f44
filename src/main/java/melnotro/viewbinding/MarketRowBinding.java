/*
 * Binds market_row, which has a FrameLayout root, to its description text, market name text and an
 * OddButtonMatrix. inflate builds the row and passes its root to bind, which looks up all three
 * ids and throws if any is missing.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.odds.OddButtonMatrix;

/**
 * View binding for res/layout/market_row.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class MarketRowBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final TextView marketDescription;

    public final TextView marketNameTextview;

    public final OddButtonMatrix marketodds;

    private MarketRowBinding(FrameLayout rootView, TextView marketDescription, TextView marketNameTextview,
            OddButtonMatrix marketodds) {
        this.rootView = rootView;
        this.marketDescription = marketDescription;
        this.marketNameTextview = marketNameTextview;
        this.marketodds = marketodds;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static MarketRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MarketRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the row root. With attachToParent true the
        // row is then added by hand, which throws if parent is null.
        View root = inflater.inflate(R.layout.market_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MarketRowBinding bind(View rootView) {
        // All three lookups run before any check, so each search of the subtree happens even when
        // an earlier view is absent.
        TextView marketDescription = ViewBindings.findChildViewById(rootView, R.id.market_description);
        TextView marketNameTextview = ViewBindings.findChildViewById(rootView, R.id.market_name_textview);
        OddButtonMatrix marketodds = ViewBindings.findChildViewById(rootView, R.id.marketodds);
        if (marketDescription == null || marketNameTextview == null || marketodds == null) {
            // The message names only the layout, not which of the three ids was missing.
            throw new NullPointerException("Missing required view in market_row");
        }
        return new MarketRowBinding((FrameLayout) rootView, marketDescription, marketNameTextview, marketodds);
    }
}

/*
 * Wraps the system_bet layout and exposes its RecyclerView grid and its title TextView as final
 * fields. bind checks both children before building the object, and inflate delegates to bind, so
 * an instance always holds two non-null views.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout system_bet, as the view-binding generator writes it (only the views the code uses).
 */
public final class SystemBetBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView systemBetDetailGrid;
    public final TextView titleTextview;

    private SystemBetBinding(LinearLayout rootView, RecyclerView systemBetDetailGrid, TextView titleTextview) {
        this.rootView = rootView;
        this.systemBetDetailGrid = systemBetDetailGrid;
        this.titleTextview = titleTextview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SystemBetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null; the view added to it is the same one that
     * is bound.
     */
    public static SystemBetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.system_bet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SystemBetBinding bind(View rootView) {
        int id;
        // Each lookup's result is cast to the declared type by generic inference, so a view with
        // the right id but another class throws ClassCastException instead of breaking out.
        missingId: {
            id = R.id.systemBetDetailGrid;
            RecyclerView systemBetDetailGrid = ViewBindings.findChildViewById(rootView, id);
            if (systemBetDetailGrid == null) {
                break missingId;
            }
            id = R.id.title_textview;
            TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
            if (titleTextview == null) {
                break missingId;
            }
            return new SystemBetBinding((LinearLayout) rootView, systemBetDetailGrid, titleTextview);
        }
        // Reached only through a break, with id still holding the failed lookup's value: either
        // the grid id or the title id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

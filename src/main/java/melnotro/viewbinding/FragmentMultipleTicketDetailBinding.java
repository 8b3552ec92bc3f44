/*
 * Wraps an inflated fragment_multiple_ticket_detail view tree, whose root is a LinearLayout, and
 * exposes its one required child, the ViewPager. Both inflate overloads build the tree and pass it
 * to bind. bind looks the pager up by id and either returns a binding holding the root and the
 * pager, or throws a NullPointerException naming the id it could not find.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_multiple_ticket_detail, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentMultipleTicketDetailBinding implements ViewBinding {

    /**
     * The root view of the layout as given to bind. It is returned unchanged by getRoot, so
     * callers can add it to a parent or set it as a fragment's content.
     */
    private final LinearLayout rootView;

    /**
     * Required child found under the root by R.id.viewPager. It is never null in a constructed
     * binding, because bind throws before construction when the lookup fails.
     */
    public final ViewPager viewPager;

    private FragmentMultipleTicketDetailBinding(LinearLayout rootView, ViewPager viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload for callers without a parent: it inflates with no parent and no
     * attachment, so the root gets no layout params from a container.
     */
    public static FragmentMultipleTicketDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMultipleTicketDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and attaches by hand below. The parent, when given,
        // only supplies layout params here. If attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_multiple_ticket_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMultipleTicketDetailBinding bind(View rootView) {
        int id;
        // The labelled block lets a failed lookup jump straight to the error path. At that point
        // id still holds the id that was being searched for, so the message names the exact view
        // that is absent.
        missingId: {
            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // Casts the root to LinearLayout. A root of any other type fails here with a
            // ClassCastException rather than a missing-view error.
            return new FragmentMultipleTicketDetailBinding((LinearLayout) rootView, viewPager);
        }
        // getResourceName turns the numeric id into its "package:id/name" form for the message, so
        // a missing pager is reported as ending in ":id/viewPager".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

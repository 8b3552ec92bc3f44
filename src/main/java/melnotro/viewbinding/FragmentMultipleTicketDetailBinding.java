package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/fragment_multiple_ticket_detail.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class FragmentMultipleTicketDetailBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final RecyclerView viewPager;

    private FragmentMultipleTicketDetailBinding(FrameLayout rootView, RecyclerView viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentMultipleTicketDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMultipleTicketDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_multiple_ticket_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMultipleTicketDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.view_pager;
            RecyclerView viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            return new FragmentMultipleTicketDetailBinding((FrameLayout) rootView, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import cz.pelvalin.fortuna.databinding.ActivityContentContainerBinding;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout activity_multi_navigation, as the view-binding generator writes it (only the views the code uses).
 */
public final class ActivityMultiNavigationBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final BottomNavigationView bottomNavigationView;
    public final ActivityContentContainerBinding layoutActivityContentContainer;

    private ActivityMultiNavigationBinding(LinearLayout rootView, BottomNavigationView bottomNavigationView, ActivityContentContainerBinding layoutActivityContentContainer) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.layoutActivityContentContainer = layoutActivityContentContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMultiNavigationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMultiNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_multi_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMultiNavigationBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }
            id = R.id.layoutActivityContentContainer;
            View layoutActivityContentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityContentContainerView == null) {
                break missingId;
            }
            ActivityContentContainerBinding layoutActivityContentContainer = ActivityContentContainerBinding.bind(layoutActivityContentContainerView);
            return new ActivityMultiNavigationBinding((LinearLayout) rootView, bottomNavigationView, layoutActivityContentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

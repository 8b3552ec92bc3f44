package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/activity_responsible_gaming.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class ActivityResponsibleGamingBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView loginTime;
    public final TextView disclaimer;

    private ActivityResponsibleGamingBinding(FrameLayout rootView, TextView loginTime, TextView disclaimer) {
        this.rootView = rootView;
        this.loginTime = loginTime;
        this.disclaimer = disclaimer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityResponsibleGamingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityResponsibleGamingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_responsible_gaming, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityResponsibleGamingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.login_time;
            TextView loginTime = ViewBindings.findChildViewById(rootView, id);
            if (loginTime == null) {
                break missingId;
            }
            id = R.id.disclaimer;
            TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
            if (disclaimer == null) {
                break missingId;
            }
            return new ActivityResponsibleGamingBinding((FrameLayout) rootView, loginTime, disclaimer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

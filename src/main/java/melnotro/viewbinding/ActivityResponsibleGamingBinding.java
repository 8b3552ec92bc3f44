/*
 * Wraps an inflated activity_responsible_gaming layout, holding its LinearLayout root and the two
 * text views found beneath it so callers reach them without repeated lookups. Either inflate
 * overload builds the hierarchy and hands it to bind. bind resolves each required id in turn and
 * either returns a binding whose fields are all non-null or throws, naming the first id it could
 * not find.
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
 * View binding of layout activity_responsible_gaming, as the view-binding generator writes it (only the views the code uses).
 */
public final class ActivityResponsibleGamingBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView disclaimer;
    public final TextView loginTime;

    private ActivityResponsibleGamingBinding(LinearLayout rootView, TextView disclaimer, TextView loginTime) {
        this.rootView = rootView;
        this.disclaimer = disclaimer;
        this.loginTime = loginTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityResponsibleGamingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so it returns the layout's own root rather than
     * the parent; attaching is then done by hand, so parent must be non-null when attachToParent
     * is true.
     */
    public static ActivityResponsibleGamingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_responsible_gaming, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityResponsibleGamingBinding bind(View rootView) {
        int id;
        // Leaving this block by break keeps in id the lookup that failed; for example, if
        // disclaimer resolves but loginTime does not, the message names the loginTime resource.
        missingId: {
            id = R.id.disclaimer;
            TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
            if (disclaimer == null) {
                break missingId;
            }
            id = R.id.loginTime;
            TextView loginTime = ViewBindings.findChildViewById(rootView, id);
            if (loginTime == null) {
                break missingId;
            }
            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityResponsibleGamingBinding((LinearLayout) rootView, disclaimer, loginTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

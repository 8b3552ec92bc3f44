/*
 * Wraps the inflated activity_launcher root, a LinearLayout, and hands it back through getRoot,
 * without looking up any child view. Both inflate overloads end in bind, and the one-argument form
 * passes no parent and no attach.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout activity_launcher, as the view-binding generator writes it (only the views the code uses).
 */
public final class ActivityLauncherBinding implements ViewBinding {

    private final LinearLayout rootView;


    private ActivityLauncherBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLauncherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLauncherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater take layout params from it, while
        // the add just below happens only when asked.
        View root = inflater.inflate(R.layout.activity_launcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLauncherBinding bind(View rootView) {
        // This cast is the only check, so a root of another view type throws ClassCastException.
        return new ActivityLauncherBinding((LinearLayout) rootView);
    }
}

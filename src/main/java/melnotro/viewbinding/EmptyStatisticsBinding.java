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
 * View binding for res/layout/empty_statistics.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class EmptyStatisticsBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView title;
    public final TextView message;

    private EmptyStatisticsBinding(FrameLayout rootView, TextView title, TextView message) {
        this.rootView = rootView;
        this.title = title;
        this.message = message;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static EmptyStatisticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyStatisticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyStatisticsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            return new EmptyStatisticsBinding((FrameLayout) rootView, title, message);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

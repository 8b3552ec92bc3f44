/*
 * Binds the group layout's label and value text views by id, creating the view tree first when
 * inflate is used; bind either returns both references or throws on the first one missing.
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
 * View binding of layout group, as the view-binding generator writes it (only the views the code uses).
 */
public final class GroupBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView groupLabelTextview;
    public final TextView groupValueTextview;

    private GroupBinding(LinearLayout rootView, TextView groupLabelTextview, TextView groupValueTextview) {
        this.rootView = rootView;
        this.groupLabelTextview = groupLabelTextview;
        this.groupValueTextview = groupValueTextview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static GroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView afterwards keeps the returned root the inflated layout
        // rather than parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GroupBinding bind(View rootView) {
        int id;
        missingId: {
            // Each lookup records its id before searching, so the error path below can name the
            // view that failed. If group_label_textview is found but group_value_textview is not,
            // id equals R.id.group_value_textview at the break.
            id = R.id.group_label_textview;
            TextView groupLabelTextview = ViewBindings.findChildViewById(rootView, id);
            if (groupLabelTextview == null) {
                break missingId;
            }
            id = R.id.group_value_textview;
            TextView groupValueTextview = ViewBindings.findChildViewById(rootView, id);
            if (groupValueTextview == null) {
                break missingId;
            }
            // The root cast happens only after both lookups succeed, so a root that is not a
            // LinearLayout but has both children still reaches this point and fails here with
            // ClassCastException.
            return new GroupBinding((LinearLayout) rootView, groupLabelTextview, groupValueTextview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

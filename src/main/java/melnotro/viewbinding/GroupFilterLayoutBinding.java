/*
 * Binds the group filter layout: a container, a horizontal scroll view, two radio groups and two
 * radio buttons, each found by id under the inflated root. inflate creates the tree and delegates
 * to bind. bind checks the six ids in declaration order and stops at the first absent one with a
 * NullPointerException naming it. Callers read the public fields directly, and the binding holds
 * nothing beyond them.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout group_filter_layout, as the view-binding generator writes it (only the views the code uses).
 */
public final class GroupFilterLayoutBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Typed as plain View, so a view of any class under this id passes the lookup without a cast
     * failure.
     */
    public final View groupFilterContainer;
    public final HorizontalScrollView groupFilterLayout;
    public final RadioGroup filterGroup;
    public final RadioGroup groupFilterGroup;
    /**
     * Both radio buttons are looked up from the root, not from groupFilterGroup, so bind only
     * requires them to sit somewhere under the root with these ids.
     */
    public final RadioButton groupFilterAll;
    public final RadioButton groupFilterCombinable;

    private GroupFilterLayoutBinding(LinearLayout rootView, View groupFilterContainer, HorizontalScrollView groupFilterLayout, RadioGroup filterGroup, RadioGroup groupFilterGroup, RadioButton groupFilterAll, RadioButton groupFilterCombinable) {
        this.rootView = rootView;
        this.groupFilterContainer = groupFilterContainer;
        this.groupFilterLayout = groupFilterLayout;
        this.filterGroup = filterGroup;
        this.groupFilterGroup = groupFilterGroup;
        this.groupFilterAll = groupFilterAll;
        this.groupFilterCombinable = groupFilterCombinable;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static GroupFilterLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GroupFilterLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind receives the layout root and not parent; attaching
        // happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.group_filter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GroupFilterLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.groupFilter_container;
            // Each result is assigned to a typed local, so a view of the wrong class under the id
            // raises ClassCastException here instead of giving null.
            View groupFilterContainer = ViewBindings.findChildViewById(rootView, id);
            if (groupFilterContainer == null) {
                break missingId;
            }
            id = R.id.groupFilter_layout;
            HorizontalScrollView groupFilterLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupFilterLayout == null) {
                break missingId;
            }
            id = R.id.filter_group;
            RadioGroup filterGroup = ViewBindings.findChildViewById(rootView, id);
            if (filterGroup == null) {
                break missingId;
            }
            id = R.id.groupFilter_group;
            RadioGroup groupFilterGroup = ViewBindings.findChildViewById(rootView, id);
            if (groupFilterGroup == null) {
                break missingId;
            }
            id = R.id.groupFilter_all;
            RadioButton groupFilterAll = ViewBindings.findChildViewById(rootView, id);
            if (groupFilterAll == null) {
                break missingId;
            }
            id = R.id.groupFilter_combinable;
            RadioButton groupFilterCombinable = ViewBindings.findChildViewById(rootView, id);
            if (groupFilterCombinable == null) {
                break missingId;
            }
            return new GroupFilterLayoutBinding((LinearLayout) rootView, groupFilterContainer, groupFilterLayout, filterGroup, groupFilterGroup, groupFilterAll, groupFilterCombinable);
        }
        // getResourceName turns the failing integer id into its package:type/entry name for the
        // message. For example, if the first two lookups succeed and filter_group is missing, the
        // message reports the filter_group entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the not_logged_snapshot_container layout: a plain container view, an included barcode
 * layout wrapped in its own binding, a text and a button. bind checks the four children in
 * declared order, stops at the first absent one and reports it by resource name. Only after all
 * four are found does it cast the root, so a complete tree binds only when its root is a
 * LinearLayout.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout not_logged_snapshot_container, as the view-binding generator writes it (only the views the code uses).
 */
public final class NotLoggedSnapshotContainerBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final View notLoggedContainer;
    /**
     * Built from the included view before snapshotText is looked up, so an error inside the
     * barcode layout is raised ahead of a missing text or button.
     */
    public final BarcodeLayoutBinding barcodeLayout;
    public final TextView snapshotText;
    public final Button snapshotButton;

    private NotLoggedSnapshotContainerBinding(LinearLayout rootView, View notLoggedContainer, BarcodeLayoutBinding barcodeLayout, TextView snapshotText, Button snapshotButton) {
        this.rootView = rootView;
        this.notLoggedContainer = notLoggedContainer;
        this.barcodeLayout = barcodeLayout;
        this.snapshotText = snapshotText;
        this.snapshotButton = snapshotButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NotLoggedSnapshotContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent while attach is false lets the inflater give the root layout params from
     * the parent. Attaching is then done by addView, which needs a non-null parent.
     */
    public static NotLoggedSnapshotContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.not_logged_snapshot_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotLoggedSnapshotContainerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.notLoggedContainer;
            View notLoggedContainer = ViewBindings.findChildViewById(rootView, id);
            if (notLoggedContainer == null) {
                break missingId;
            }
            id = R.id.barcodeLayout;
            View barcodeLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (barcodeLayoutView == null) {
                break missingId;
            }
            BarcodeLayoutBinding barcodeLayout = BarcodeLayoutBinding.bind(barcodeLayoutView);
            id = R.id.snapshotText;
            TextView snapshotText = ViewBindings.findChildViewById(rootView, id);
            if (snapshotText == null) {
                break missingId;
            }
            id = R.id.snapshotButton;
            Button snapshotButton = ViewBindings.findChildViewById(rootView, id);
            if (snapshotButton == null) {
                break missingId;
            }
            return new NotLoggedSnapshotContainerBinding((LinearLayout) rootView, notLoggedContainer, barcodeLayout, snapshotText, snapshotButton);
        }
        // Runs only after a break. getResourceName turns the int in id into a package:type/name
        // string, so a missing snapshotButton is reported by its id resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

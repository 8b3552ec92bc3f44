/*
 * Wraps an inflated fragment_verify_id_card tree (a LinearLayout root) and exposes thirteen
 * required children for front and back scans. These are help and upload buttons, a header held as
 * a nested VerifyHeaderBinding, and, for each side, a delete image, a Label button, a
 * selected-state container and a selected-state text, plus a title and subtitle. inflate builds
 * the tree and calls bind. bind resolves the ids in a fixed order, wraps the header view with
 * VerifyHeaderBinding.bind, and throws with the first missing id's resource name when a lookup
 * fails.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.Label;

/**
 * View binding of layout fragment_verify_id_card, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentVerifyIdCardBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Bound from R.id.btn_help, so a missing help button is reported as btn_help. By contrast,
     * btnUpload uses an id spelled the same as its field.
     */
    public final Button btnHelp;
    public final Button btnUpload;
    /**
     * Holds the nested binding made by VerifyHeaderBinding.bind from the view at R.id.header, not
     * the raw view.
     */
    public final VerifyHeaderBinding header;
    public final ImageView imageViewBackScanSelectedDelete;
    public final ImageView imageViewFrontScanSelectedDelete;
    /**
     * Both scan buttons are of the custom Label type. A view with the same id but of another type
     * would fail with a ClassCastException during lookup.
     */
    public final Label labelBackScanButton;
    public final Label labelFrontScanButton;
    /**
     * The selected-state containers are typed only as ViewGroup, so the layout may use any
     * container class for them.
     */
    public final ViewGroup layoutBackScanSelected;
    public final ViewGroup layoutFrontScanSelected;
    public final TextView subtitle;
    public final TextView textViewBackScanSelected;
    public final TextView textViewFrontScanSelected;
    public final TextView title;

    /**
     * Private, so instances only come from bind once every child is known to be non-null. The many
     * same-typed parameters, such as ImageView, Label, ViewGroup and TextView pairs, make argument
     * order significant.
     */
    private FragmentVerifyIdCardBinding(LinearLayout rootView, Button btnHelp, Button btnUpload, VerifyHeaderBinding header, ImageView imageViewBackScanSelectedDelete, ImageView imageViewFrontScanSelectedDelete, Label labelBackScanButton, Label labelFrontScanButton, ViewGroup layoutBackScanSelected, ViewGroup layoutFrontScanSelected, TextView subtitle, TextView textViewBackScanSelected, TextView textViewFrontScanSelected, TextView title) {
        this.rootView = rootView;
        this.btnHelp = btnHelp;
        this.btnUpload = btnUpload;
        this.header = header;
        this.imageViewBackScanSelectedDelete = imageViewBackScanSelectedDelete;
        this.imageViewFrontScanSelectedDelete = imageViewFrontScanSelectedDelete;
        this.labelBackScanButton = labelBackScanButton;
        this.labelFrontScanButton = labelFrontScanButton;
        this.layoutBackScanSelected = layoutBackScanSelected;
        this.layoutFrontScanSelected = layoutFrontScanSelected;
        this.subtitle = subtitle;
        this.textViewBackScanSelected = textViewBackScanSelected;
        this.textViewFrontScanSelected = textViewFrontScanSelected;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): a detached root with no parent layout params.
     */
    public static FragmentVerifyIdCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVerifyIdCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached only through the addView below. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_verify_id_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVerifyIdCardBinding bind(View rootView) {
        int id;
        // Each lookup assigns id before searching, so breaking out of this block leaves the
        // failing view's id for the message.
        missingId: {
            id = R.id.btn_help;
            Button btnHelp = ViewBindings.findChildViewById(rootView, id);
            if (btnHelp == null) {
                break missingId;
            }
            id = R.id.btnUpload;
            Button btnUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnUpload == null) {
                break missingId;
            }
            id = R.id.header;
            // Found as a plain View. Its typing and inner lookups are left to
            // VerifyHeaderBinding.bind.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Runs before the image, label, layout and text lookups. An exception from
            // VerifyHeaderBinding.bind ends this method before those views are checked.
            VerifyHeaderBinding binding_header = VerifyHeaderBinding.bind(header);
            // Back-side views are looked up before front-side ones within each kind, so with both
            // sides missing the back-side id is reported.
            id = R.id.imageViewBackScanSelectedDelete;
            ImageView imageViewBackScanSelectedDelete = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBackScanSelectedDelete == null) {
                break missingId;
            }
            id = R.id.imageViewFrontScanSelectedDelete;
            ImageView imageViewFrontScanSelectedDelete = ViewBindings.findChildViewById(rootView, id);
            if (imageViewFrontScanSelectedDelete == null) {
                break missingId;
            }
            id = R.id.labelBackScanButton;
            Label labelBackScanButton = ViewBindings.findChildViewById(rootView, id);
            if (labelBackScanButton == null) {
                break missingId;
            }
            id = R.id.labelFrontScanButton;
            Label labelFrontScanButton = ViewBindings.findChildViewById(rootView, id);
            if (labelFrontScanButton == null) {
                break missingId;
            }
            id = R.id.layoutBackScanSelected;
            ViewGroup layoutBackScanSelected = ViewBindings.findChildViewById(rootView, id);
            if (layoutBackScanSelected == null) {
                break missingId;
            }
            id = R.id.layoutFrontScanSelected;
            ViewGroup layoutFrontScanSelected = ViewBindings.findChildViewById(rootView, id);
            if (layoutFrontScanSelected == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.textViewBackScanSelected;
            TextView textViewBackScanSelected = ViewBindings.findChildViewById(rootView, id);
            if (textViewBackScanSelected == null) {
                break missingId;
            }
            id = R.id.textViewFrontScanSelected;
            TextView textViewFrontScanSelected = ViewBindings.findChildViewById(rootView, id);
            if (textViewFrontScanSelected == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The header argument is the nested binding, not the found view. Back and front
            // arguments of the same type must stay in the constructor's order, or the two sides
            // would be swapped without any compile error.
            return new FragmentVerifyIdCardBinding((LinearLayout) rootView, btnHelp, btnUpload, binding_header, imageViewBackScanSelectedDelete, imageViewFrontScanSelectedDelete, labelBackScanButton, labelFrontScanButton, layoutBackScanSelected, layoutFrontScanSelected, subtitle, textViewBackScanSelected, textViewFrontScanSelected, title);
        }
        // Example: if only title is missing, every other lookup succeeds, id is R.id.title at the
        // break, and the message ends in ":id/title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/fragment_verify_id_card.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class FragmentVerifyIdCardBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final Button labelFrontScanButton;
    public final Button labelBackScanButton;
    public final TextView layoutFrontScanSelected;
    public final TextView layoutBackScanSelected;
    public final TextView textViewFrontScanSelected;
    public final TextView textViewBackScanSelected;
    public final TextView btnUpload;
    public final TextView imageViewFrontScanSelectedDelete;
    public final TextView imageViewBackScanSelectedDelete;
    public final TextView title;
    public final TextView subtitle;
    public final TextView btnHelp;
    public final Toolbar header;

    private FragmentVerifyIdCardBinding(FrameLayout rootView, Button labelFrontScanButton, Button labelBackScanButton, TextView layoutFrontScanSelected, TextView layoutBackScanSelected, TextView textViewFrontScanSelected, TextView textViewBackScanSelected, TextView btnUpload, TextView imageViewFrontScanSelectedDelete, TextView imageViewBackScanSelectedDelete, TextView title, TextView subtitle, TextView btnHelp, Toolbar header) {
        this.rootView = rootView;
        this.labelFrontScanButton = labelFrontScanButton;
        this.labelBackScanButton = labelBackScanButton;
        this.layoutFrontScanSelected = layoutFrontScanSelected;
        this.layoutBackScanSelected = layoutBackScanSelected;
        this.textViewFrontScanSelected = textViewFrontScanSelected;
        this.textViewBackScanSelected = textViewBackScanSelected;
        this.btnUpload = btnUpload;
        this.imageViewFrontScanSelectedDelete = imageViewFrontScanSelectedDelete;
        this.imageViewBackScanSelectedDelete = imageViewBackScanSelectedDelete;
        this.title = title;
        this.subtitle = subtitle;
        this.btnHelp = btnHelp;
        this.header = header;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentVerifyIdCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVerifyIdCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_verify_id_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVerifyIdCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.label_front_scan_button;
            Button labelFrontScanButton = ViewBindings.findChildViewById(rootView, id);
            if (labelFrontScanButton == null) {
                break missingId;
            }
            id = R.id.label_back_scan_button;
            Button labelBackScanButton = ViewBindings.findChildViewById(rootView, id);
            if (labelBackScanButton == null) {
                break missingId;
            }
            id = R.id.layout_front_scan_selected;
            TextView layoutFrontScanSelected = ViewBindings.findChildViewById(rootView, id);
            if (layoutFrontScanSelected == null) {
                break missingId;
            }
            id = R.id.layout_back_scan_selected;
            TextView layoutBackScanSelected = ViewBindings.findChildViewById(rootView, id);
            if (layoutBackScanSelected == null) {
                break missingId;
            }
            id = R.id.text_view_front_scan_selected;
            TextView textViewFrontScanSelected = ViewBindings.findChildViewById(rootView, id);
            if (textViewFrontScanSelected == null) {
                break missingId;
            }
            id = R.id.text_view_back_scan_selected;
            TextView textViewBackScanSelected = ViewBindings.findChildViewById(rootView, id);
            if (textViewBackScanSelected == null) {
                break missingId;
            }
            id = R.id.btn_upload;
            TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnUpload == null) {
                break missingId;
            }
            id = R.id.image_view_front_scan_selected_delete;
            TextView imageViewFrontScanSelectedDelete = ViewBindings.findChildViewById(rootView, id);
            if (imageViewFrontScanSelectedDelete == null) {
                break missingId;
            }
            id = R.id.image_view_back_scan_selected_delete;
            TextView imageViewBackScanSelectedDelete = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBackScanSelectedDelete == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.btn_help;
            TextView btnHelp = ViewBindings.findChildViewById(rootView, id);
            if (btnHelp == null) {
                break missingId;
            }
            id = R.id.header;
            Toolbar header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            return new FragmentVerifyIdCardBinding((FrameLayout) rootView, labelFrontScanButton, labelBackScanButton, layoutFrontScanSelected, layoutBackScanSelected, textViewFrontScanSelected, textViewBackScanSelected, btnUpload, imageViewFrontScanSelectedDelete, imageViewBackScanSelectedDelete, title, subtitle, btnHelp, header);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/fragment_verify_deposit.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class FragmentVerifyDepositBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView subtitle;
    public final FrameLayout progressBarContainer;
    public final FrameLayout fileContainer;
    public final TextView fileNameText;
    public final TextView titleText;
    public final TextView infoText;
    public final Button clearButton;
    public final TextView uploadingText;
    public final Button uploadButton;
    public final TextView buttonVerifyDeposit;
    public final TextView buttonHelp;
    public final View overlay;

    private FragmentVerifyDepositBinding(FrameLayout rootView, TextView subtitle, FrameLayout progressBarContainer, FrameLayout fileContainer, TextView fileNameText, TextView titleText, TextView infoText, Button clearButton, TextView uploadingText, Button uploadButton, TextView buttonVerifyDeposit, TextView buttonHelp, View overlay) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.progressBarContainer = progressBarContainer;
        this.fileContainer = fileContainer;
        this.fileNameText = fileNameText;
        this.titleText = titleText;
        this.infoText = infoText;
        this.clearButton = clearButton;
        this.uploadingText = uploadingText;
        this.uploadButton = uploadButton;
        this.buttonVerifyDeposit = buttonVerifyDeposit;
        this.buttonHelp = buttonHelp;
        this.overlay = overlay;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentVerifyDepositBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVerifyDepositBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_verify_deposit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVerifyDepositBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.progress_bar_container;
            FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressBarContainer == null) {
                break missingId;
            }
            id = R.id.file_container;
            FrameLayout fileContainer = ViewBindings.findChildViewById(rootView, id);
            if (fileContainer == null) {
                break missingId;
            }
            id = R.id.file_name_text;
            TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
            if (fileNameText == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }
            id = R.id.clear_button;
            Button clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.uploading_text;
            TextView uploadingText = ViewBindings.findChildViewById(rootView, id);
            if (uploadingText == null) {
                break missingId;
            }
            id = R.id.upload_button;
            Button uploadButton = ViewBindings.findChildViewById(rootView, id);
            if (uploadButton == null) {
                break missingId;
            }
            id = R.id.button_verify_deposit;
            TextView buttonVerifyDeposit = ViewBindings.findChildViewById(rootView, id);
            if (buttonVerifyDeposit == null) {
                break missingId;
            }
            id = R.id.button_help;
            TextView buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) {
                break missingId;
            }
            id = R.id.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }
            return new FragmentVerifyDepositBinding((FrameLayout) rootView, subtitle, progressBarContainer, fileContainer, fileNameText, titleText, infoText, clearButton, uploadingText, uploadButton, buttonVerifyDeposit, buttonHelp, overlay);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Wraps an inflated fragment_verify_deposit tree (a LinearLayout root) and exposes twelve required
 * children: three action buttons plus an upload button, file and progress containers, several
 * texts, and an overlay held as a nested VerifyOverlayBinding. inflate builds the tree and calls
 * bind. bind looks each id up in a fixed order, wraps the overlay view with
 * VerifyOverlayBinding.bind partway through, and throws with the first missing id's name if any
 * lookup fails.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_verify_deposit, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentVerifyDepositBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Button buttonHelp;
    public final Button buttonVerifyDeposit;
    public final Button clearButton;
    public final FrameLayout fileContainer;
    public final TextView fileNameText;
    public final TextView infoText;
    /**
     * Holds the binding produced by VerifyOverlayBinding.bind for the view found at R.id.overlay,
     * not the view itself. The overlay's root is reached through that binding.
     */
    public final VerifyOverlayBinding overlay;
    /**
     * Bound from the snake_case id progress_bar_container. A missing container is reported under
     * that name, not under the field name.
     */
    public final FrameLayout progressBarContainer;
    public final TextView subtitle;
    public final TextView titleText;
    /**
     * Bound from R.id.upload_button. It is a different view from buttonVerifyDeposit, although
     * both are Buttons.
     */
    public final Button uploadButton;
    public final TextView uploadingText;

    private FragmentVerifyDepositBinding(LinearLayout rootView, Button buttonHelp, Button buttonVerifyDeposit, Button clearButton, FrameLayout fileContainer, TextView fileNameText, TextView infoText, VerifyOverlayBinding overlay, FrameLayout progressBarContainer, TextView subtitle, TextView titleText, Button uploadButton, TextView uploadingText) {
        this.rootView = rootView;
        this.buttonHelp = buttonHelp;
        this.buttonVerifyDeposit = buttonVerifyDeposit;
        this.clearButton = clearButton;
        this.fileContainer = fileContainer;
        this.fileNameText = fileNameText;
        this.infoText = infoText;
        this.overlay = overlay;
        this.progressBarContainer = progressBarContainer;
        this.subtitle = subtitle;
        this.titleText = titleText;
        this.uploadButton = uploadButton;
        this.uploadingText = uploadingText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentVerifyDepositBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVerifyDepositBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done with addView after inflation. A true attachToParent therefore
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_verify_deposit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVerifyDepositBinding bind(View rootView) {
        int id;
        // Every lookup sets id first, so the error path after the block always names the view that
        // was just searched for.
        missingId: {
            id = R.id.buttonHelp;
            Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) {
                break missingId;
            }
            id = R.id.buttonVerifyDeposit;
            Button buttonVerifyDeposit = ViewBindings.findChildViewById(rootView, id);
            if (buttonVerifyDeposit == null) {
                break missingId;
            }
            id = R.id.clearButton;
            Button clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.fileContainer;
            FrameLayout fileContainer = ViewBindings.findChildViewById(rootView, id);
            if (fileContainer == null) {
                break missingId;
            }
            id = R.id.fileNameText;
            TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
            if (fileNameText == null) {
                break missingId;
            }
            id = R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }
            id = R.id.overlay;
            // Found as a plain View because the nested binding's bind does its own typing.
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }
            // Called as soon as the overlay view is found. An exception from
            // VerifyOverlayBinding.bind stops this method before progress_bar_container and the
            // later views are looked up.
            VerifyOverlayBinding binding_overlay = VerifyOverlayBinding.bind(overlay);
            id = R.id.progress_bar_container;
            FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressBarContainer == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.upload_button;
            Button uploadButton = ViewBindings.findChildViewById(rootView, id);
            if (uploadButton == null) {
                break missingId;
            }
            id = R.id.uploadingText;
            TextView uploadingText = ViewBindings.findChildViewById(rootView, id);
            if (uploadingText == null) {
                break missingId;
            }
            // The overlay argument is the nested binding created above. This call's argument order
            // must match the constructor's, which matters because several arguments share the
            // Button and TextView types.
            return new FragmentVerifyDepositBinding((LinearLayout) rootView, buttonHelp, buttonVerifyDeposit, clearButton, fileContainer, fileNameText, infoText, binding_overlay, progressBarContainer, subtitle, titleText, uploadButton, uploadingText);
        }
        // Example: with every view present except uploadingText, id is R.id.uploadingText at the
        // break, and the message ends in ":id/uploadingText".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

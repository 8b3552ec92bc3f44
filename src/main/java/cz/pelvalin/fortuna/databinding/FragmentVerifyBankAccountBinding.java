/*
 * Binds the fragment_verify_bank_account layout: sixteen child views, one of them turned into a
 * nested top bar binding, all under a LinearLayout root. inflate inflates the layout and
 * optionally attaches it to a parent, then delegates to bind. bind searches for each required view
 * in a fixed sequence and throws a NullPointerException naming the first one it cannot find.
 * Because bind is the only way to build an instance, code holding a binding can use every field
 * without null checks.
 */
package cz.pelvalin.fortuna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_verify_bank_account, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentVerifyBankAccountBinding implements ViewBinding {

    /**
     * Private and returned by getRoot typed as LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Assigned once in the constructor. A returned binding never holds null in any of these
     * fields.
     */
    public final TextView ibanError;
    public final EditText ibanInput;
    public final TextView inputFieldLabel;
    /**
     * Typed only as View, so the lookup accepts any widget with this id.
     */
    public final View inputField;
    public final Button uploadButton;
    public final Button verifyBankCameraButton;
    public final TextView verifyBankCameraInfo;
    public final TextView infoTitle;
    public final TextView infoText;
    public final TextView ibanTitle;
    public final TextView documentTitle;
    public final TextView documentText;
    public final TextView progressText;
    /**
     * Also a plain View, so any view type with the closeButton id satisfies the lookup.
     */
    public final View closeButton;
    /**
     * A nested binding for the included top bar, created in bind from the view with id topBar.
     */
    public final melnotro.viewbinding.VerifyTopBarBinding topBar;
    public final View progressBarContainer;

    private FragmentVerifyBankAccountBinding(LinearLayout rootView, TextView ibanError, EditText ibanInput, TextView inputFieldLabel, View inputField, Button uploadButton, Button verifyBankCameraButton, TextView verifyBankCameraInfo, TextView infoTitle, TextView infoText, TextView ibanTitle, TextView documentTitle, TextView documentText, TextView progressText, View closeButton, melnotro.viewbinding.VerifyTopBarBinding topBar, View progressBarContainer) {
        this.rootView = rootView;
        this.ibanError = ibanError;
        this.ibanInput = ibanInput;
        this.inputFieldLabel = inputFieldLabel;
        this.inputField = inputField;
        this.uploadButton = uploadButton;
        this.verifyBankCameraButton = verifyBankCameraButton;
        this.verifyBankCameraInfo = verifyBankCameraInfo;
        this.infoTitle = infoTitle;
        this.infoText = infoText;
        this.ibanTitle = ibanTitle;
        this.documentTitle = documentTitle;
        this.documentText = documentText;
        this.progressText = progressText;
        this.closeButton = closeButton;
        this.topBar = topBar;
        this.progressBarContainer = progressBarContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentVerifyBankAccountBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false inflates the layout detached, with no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    public static FragmentVerifyBankAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is not attached during inflation, so the root given to bind is the layout's
        // own root and not the parent.
        View root = inflater.inflate(R.layout.fragment_verify_bank_account, parent, false);
        // parent must be non-null here, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVerifyBankAccountBinding bind(View rootView) {
        int id;
        // Before each lookup the id is stored, so breaking out on a null result leaves id naming
        // the absent view. The sixteen lookups run in the order written, and only the first
        // failure is reported.
        missingId: {
            id = R.id.ibanError;
            TextView ibanError = ViewBindings.findChildViewById(rootView, id);
            if (ibanError == null) {
                break missingId;
            }
            id = R.id.ibanInput;
            EditText ibanInput = ViewBindings.findChildViewById(rootView, id);
            if (ibanInput == null) {
                break missingId;
            }
            id = R.id.inputFieldLabel;
            TextView inputFieldLabel = ViewBindings.findChildViewById(rootView, id);
            if (inputFieldLabel == null) {
                break missingId;
            }
            id = R.id.inputField;
            // inputField and inputFieldLabel are separate lookups. Both must be present even
            // though only one of them is typed as a TextView.
            View inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }
            id = R.id.uploadButton;
            Button uploadButton = ViewBindings.findChildViewById(rootView, id);
            if (uploadButton == null) {
                break missingId;
            }
            id = R.id.verifyBankCameraButton;
            Button verifyBankCameraButton = ViewBindings.findChildViewById(rootView, id);
            if (verifyBankCameraButton == null) {
                break missingId;
            }
            id = R.id.verifyBankCameraInfo;
            TextView verifyBankCameraInfo = ViewBindings.findChildViewById(rootView, id);
            if (verifyBankCameraInfo == null) {
                break missingId;
            }
            id = R.id.infoTitle;
            TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
            if (infoTitle == null) {
                break missingId;
            }
            id = R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }
            id = R.id.ibanTitle;
            TextView ibanTitle = ViewBindings.findChildViewById(rootView, id);
            if (ibanTitle == null) {
                break missingId;
            }
            id = R.id.documentTitle;
            TextView documentTitle = ViewBindings.findChildViewById(rootView, id);
            if (documentTitle == null) {
                break missingId;
            }
            id = R.id.documentText;
            TextView documentText = ViewBindings.findChildViewById(rootView, id);
            if (documentText == null) {
                break missingId;
            }
            id = R.id.progressText;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }
            id = R.id.closeButton;
            View closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.topBar;
            View topBarView = ViewBindings.findChildViewById(rootView, id);
            if (topBarView == null) {
                break missingId;
            }
            // Bound only after topBarView is known to exist, so a missing top bar is reported
            // under id topBar rather than failing inside the nested bind.
            melnotro.viewbinding.VerifyTopBarBinding topBar = melnotro.viewbinding.VerifyTopBarBinding.bind(topBarView);
            // progressBarContainer is checked last, after the top bar's binding has already been
            // built.
            id = R.id.progressBarContainer;
            View progressBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressBarContainer == null) {
                break missingId;
            }
            // Reached only when all sixteen lookups succeed. The root must be a LinearLayout, or
            // the cast throws ClassCastException.
            return new FragmentVerifyBankAccountBinding((LinearLayout) rootView, ibanError, ibanInput, inputFieldLabel, inputField, uploadButton, verifyBankCameraButton, verifyBankCameraInfo, infoTitle, infoText, ibanTitle, documentTitle, documentText, progressText, closeButton, topBar, progressBarContainer);
        }
        // For example, if ibanInput is missing, id holds R.id.ibanInput, and the thrown message
        // ends with a name of the form package:id/ibanInput.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Turns the fragment_verify_bank_account layout into a binding with a RelativeLayout root and
 * public fields that refer to its views. inflate builds the view tree and passes its root to bind.
 * bind looks up each required ID inside that root in a fixed order and binds the included top bar
 * through FragmentTopBarBinding.bind. Only when every lookup succeeds does it hand all the views
 * to the constructor. A failed lookup ends in a NullPointerException naming the missing ID, so a
 * caller never receives a binding from bind with a null field.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.pelvalin.fortuna.ro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VerifyBankAccountBinding implements ViewBinding {
    /**
     * The same object that bind received as rootView, cast to RelativeLayout; getRoot returns it.
     */
    public final RelativeLayout rootView;
    public final ImageView closeButton;
    /**
     * A nested binding, not a view: it wraps the included fragment_top_bar view and exposes that
     * layout's own fields.
     */
    public final FragmentTopBarBinding fragmentTopBar;
    /**
     * Each view field from here on is filled from the ID with the matching name, such as
     * iban_error for ibanError. The field order matches both the constructor parameters and the
     * lookup order in bind.
     */
    public final TextView ibanError;
    public final ImageView iconCheck1;
    /**
     * Typed RelativeLayout, so the view with ID input_field must be a RelativeLayout in the
     * layout.
     */
    public final RelativeLayout inputField;
    public final TextView inputFieldLabel;
    public final ProgressBar progressBar;
    public final RelativeLayout progressBarContainer;
    public final TextView textViewProgress;
    public final Button uploadButton;
    public final Button verifyBankCameraButton;
    public final TextView verifyBankCameraInfo;
    public final ImageView verifyBankCoin;
    public final TextView verifyBankDocumentText;
    public final TextView verifyBankDocumentTitle;
    /**
     * Typed EditText rather than TextView; if the layout changes this view's class, this field and
     * the matching local in bind must change together.
     */
    public final EditText verifyBankIbanInput;
    public final TextView verifyBankIbanTitle;
    public final TextView verifyBankInfoText;
    public final TextView verifyBankInfoTitle;
    public final TextView verifyBankStepOne;
    public final TextView verifyBankStepTwo;

    /**
     * Only stores the references it is given and does no lookups or null checks, so code that
     * builds it directly instead of through bind must supply all twenty-two arguments itself.
     */
    public VerifyBankAccountBinding(RelativeLayout rootView, ImageView closeButton, FragmentTopBarBinding fragmentTopBar, TextView ibanError, ImageView iconCheck1, RelativeLayout inputField, TextView inputFieldLabel, ProgressBar progressBar, RelativeLayout progressBarContainer, TextView textViewProgress, Button uploadButton, Button verifyBankCameraButton, TextView verifyBankCameraInfo, ImageView verifyBankCoin, TextView verifyBankDocumentText, TextView verifyBankDocumentTitle, EditText verifyBankIbanInput, TextView verifyBankIbanTitle, TextView verifyBankInfoText, TextView verifyBankInfoTitle, TextView verifyBankStepOne, TextView verifyBankStepTwo) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.fragmentTopBar = fragmentTopBar;
        this.ibanError = ibanError;
        this.iconCheck1 = iconCheck1;
        this.inputField = inputField;
        this.inputFieldLabel = inputFieldLabel;
        this.progressBar = progressBar;
        this.progressBarContainer = progressBarContainer;
        this.textViewProgress = textViewProgress;
        this.uploadButton = uploadButton;
        this.verifyBankCameraButton = verifyBankCameraButton;
        this.verifyBankCameraInfo = verifyBankCameraInfo;
        this.verifyBankCoin = verifyBankCoin;
        this.verifyBankDocumentText = verifyBankDocumentText;
        this.verifyBankDocumentTitle = verifyBankDocumentTitle;
        this.verifyBankIbanInput = verifyBankIbanInput;
        this.verifyBankIbanTitle = verifyBankIbanTitle;
        this.verifyBankInfoText = verifyBankInfoText;
        this.verifyBankInfoTitle = verifyBankInfoTitle;
        this.verifyBankStepOne = verifyBankStepOne;
        this.verifyBankStepTwo = verifyBankStepTwo;
    }

    /**
     * Looks up twenty-one IDs, one of them the included top bar, with each nested if continuing
     * only on success. Example: if iban_error is absent, close_button and fragment_top_bar are
     * found, id is set to iban_error, that lookup returns null, and control falls through to the
     * throw naming iban_error.
     */
    public static VerifyBankAccountBinding bind(View rootView) {
        // id is updated before each lookup. At the throw it always holds the ID whose lookup
        // returned null. Adding a field without updating id would report the wrong name.
        int id = R.id.close_button;
        // findChildViewById has a generic result, so each local's declared type acts as a cast; a
        // view of some other class under an ID fails with ClassCastException at its assignment,
        // before the null check.
        ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
        if (closeButton != null) {
            id = R.id.fragment_top_bar;
            // Found as a plain View because it is the root of an included layout; it is bound by
            // FragmentTopBarBinding.bind rather than stored directly.
            View fragmentTopBarView = ViewBindings.findChildViewById(rootView, R.id.fragment_top_bar);
            if (fragmentTopBarView != null) {
                // This nested bind runs before the remaining lookups, so an exception from it
                // stops this method before the views after it are checked.
                FragmentTopBarBinding fragmentTopBar = FragmentTopBarBinding.bind(fragmentTopBarView);
                id = R.id.iban_error;
                TextView ibanError = ViewBindings.findChildViewById(rootView, R.id.iban_error);
                if (ibanError != null) {
                    id = R.id.icon_check1;
                    ImageView iconCheck1 = ViewBindings.findChildViewById(rootView, R.id.icon_check1);
                    if (iconCheck1 != null) {
                        id = R.id.input_field;
                        RelativeLayout inputField = ViewBindings.findChildViewById(rootView, R.id.input_field);
                        if (inputField != null) {
                            id = R.id.input_field_label;
                            TextView inputFieldLabel = ViewBindings.findChildViewById(rootView, R.id.input_field_label);
                            if (inputFieldLabel != null) {
                                id = R.id.progress_bar;
                                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
                                if (progressBar != null) {
                                    id = R.id.progress_bar_container;
                                    RelativeLayout progressBarContainer = ViewBindings.findChildViewById(rootView, R.id.progress_bar_container);
                                    if (progressBarContainer != null) {
                                        id = R.id.textView_progress;
                                        TextView textViewProgress = ViewBindings.findChildViewById(rootView, R.id.textView_progress);
                                        if (textViewProgress != null) {
                                            id = R.id.upload_button;
                                            Button uploadButton = ViewBindings.findChildViewById(rootView, R.id.upload_button);
                                            if (uploadButton != null) {
                                                id = R.id.verify_bank_camera_button;
                                                Button verifyBankCameraButton = ViewBindings.findChildViewById(rootView, R.id.verify_bank_camera_button);
                                                if (verifyBankCameraButton != null) {
                                                    id = R.id.verify_bank_camera_info;
                                                    TextView verifyBankCameraInfo = ViewBindings.findChildViewById(rootView, R.id.verify_bank_camera_info);
                                                    if (verifyBankCameraInfo != null) {
                                                        id = R.id.verify_bank_coin;
                                                        ImageView verifyBankCoin = ViewBindings.findChildViewById(rootView, R.id.verify_bank_coin);
                                                        if (verifyBankCoin != null) {
                                                            id = R.id.verify_bank_document_text;
                                                            TextView verifyBankDocumentText = ViewBindings.findChildViewById(rootView, R.id.verify_bank_document_text);
                                                            if (verifyBankDocumentText != null) {
                                                                id = R.id.verify_bank_document_title;
                                                                TextView verifyBankDocumentTitle = ViewBindings.findChildViewById(rootView, R.id.verify_bank_document_title);
                                                                if (verifyBankDocumentTitle != null) {
                                                                    id = R.id.verify_bank_iban_input;
                                                                    EditText verifyBankIbanInput = ViewBindings.findChildViewById(rootView, R.id.verify_bank_iban_input);
                                                                    if (verifyBankIbanInput != null) {
                                                                        id = R.id.verify_bank_iban_title;
                                                                        TextView verifyBankIbanTitle = ViewBindings.findChildViewById(rootView, R.id.verify_bank_iban_title);
                                                                        if (verifyBankIbanTitle != null) {
                                                                            id = R.id.verify_bank_info_text;
                                                                            TextView verifyBankInfoText = ViewBindings.findChildViewById(rootView, R.id.verify_bank_info_text);
                                                                            if (verifyBankInfoText != null) {
                                                                                id = R.id.verify_bank_info_title;
                                                                                TextView verifyBankInfoTitle = ViewBindings.findChildViewById(rootView, R.id.verify_bank_info_title);
                                                                                if (verifyBankInfoTitle != null) {
                                                                                    id = R.id.verify_bank_step_one;
                                                                                    TextView verifyBankStepOne = ViewBindings.findChildViewById(rootView, R.id.verify_bank_step_one);
                                                                                    if (verifyBankStepOne != null) {
                                                                                        id = R.id.verify_bank_step_two;
                                                                                        TextView verifyBankStepTwo = ViewBindings.findChildViewById(rootView, R.id.verify_bank_step_two);
                                                                                        if (verifyBankStepTwo != null) {
                                                                                            // Reached only after every lookup has succeeded. The
                                                                                            // cast requires the layout root to be a
                                                                                            // RelativeLayout, otherwise ClassCastException is
                                                                                            // thrown even though every child was found.
                                                                                            return new VerifyBankAccountBinding((RelativeLayout) rootView, closeButton, fragmentTopBar, ibanError, iconCheck1, inputField, inputFieldLabel, progressBar, progressBarContainer, textViewProgress, uploadButton, verifyBankCameraButton, verifyBankCameraInfo, verifyBankCoin, verifyBankDocumentText, verifyBankDocumentTitle, verifyBankIbanInput, verifyBankIbanTitle, verifyBankInfoText, verifyBankInfoTitle, verifyBankStepOne, verifyBankStepTwo);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Because of the chain above, id names the
        // first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates without attaching, so the returned view is the layout root itself, then binds that
     * root. With attachToParent false, viewGroup only supplies layout parameters for the root.
     */
    public static VerifyBankAccountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_verify_bank_account, viewGroup, false);
        // viewGroup is used here without a null check, so passing attachToParent true requires a
        // non-null parent.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Binding happens after addView, so when attachToParent is true and bind throws, the root
        // has already been added to the parent.
        return bind(root);
    }

    /**
     * Returns the same root that bind was given, typed as RelativeLayout rather than plain View.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}

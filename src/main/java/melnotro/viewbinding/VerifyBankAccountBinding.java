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

/**
 * Binding for fragment_verify_bank_account. Every field is required, so an instance only exists
 * when all 21 child views are found.
 */
public final class VerifyBankAccountBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView closeButton;
    /**
     * This is a nested binding, not a View. Its root has the fragment_top_bar ID inside this
     * layout.
     */
    public final FragmentTopBarBinding fragmentTopBar;
    public final TextView ibanError;
    public final ImageView iconCheck1;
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
    public final EditText verifyBankIbanInput;
    public final TextView verifyBankIbanTitle;
    public final TextView verifyBankInfoText;
    public final TextView verifyBankInfoTitle;
    public final TextView verifyBankStepOne;
    public final TextView verifyBankStepTwo;

    /**
     * The constructor does no checks. Only bind guarantees that every argument is non-null and
     * comes from the same inflated layout.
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
     * Looks up each required child in a fixed order and stops at the first one that is missing.
     * Only that first missing ID is reported, even if later views are missing too. Each cast
     * assumes the layout's view type. A child whose type differs throws ClassCastException, not
     * the NullPointerException below.
     */
    public static VerifyBankAccountBinding bind(View view) {
        // i is updated before each lookup. At the throw it always holds the ID whose lookup
        // returned null. Adding a field without updating i would report the wrong name.
        int i = R.id.close_button;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.close_button);
        if (imageView != null) {
            i = R.id.fragment_top_bar;
            View fragmentTopBarView = ViewBindings.findChildViewById(view, R.id.fragment_top_bar);
            if (fragmentTopBarView != null) {
                // The nested binding is built as soon as its root is found, before the remaining
                // lookups. Any exception it throws comes out ahead of checks on the later views.
                FragmentTopBarBinding fragmentTopBarBinding = FragmentTopBarBinding.bind(fragmentTopBarView);
                i = R.id.iban_error;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.iban_error);
                if (textView != null) {
                    i = R.id.icon_check1;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_check1);
                    if (imageView2 != null) {
                        i = R.id.input_field;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.input_field);
                        if (relativeLayout != null) {
                            i = R.id.input_field_label;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.input_field_label);
                            if (textView2 != null) {
                                i = R.id.progress_bar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                                if (progressBar != null) {
                                    i = R.id.progress_bar_container;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.progress_bar_container);
                                    if (relativeLayout2 != null) {
                                        i = R.id.textView_progress;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.textView_progress);
                                        if (textView3 != null) {
                                            i = R.id.upload_button;
                                            Button button = (Button) ViewBindings.findChildViewById(view, R.id.upload_button);
                                            if (button != null) {
                                                i = R.id.verify_bank_camera_button;
                                                Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.verify_bank_camera_button);
                                                if (button2 != null) {
                                                    i = R.id.verify_bank_camera_info;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.verify_bank_camera_info);
                                                    if (textView4 != null) {
                                                        i = R.id.verify_bank_coin;
                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.verify_bank_coin);
                                                        if (imageView3 != null) {
                                                            i = R.id.verify_bank_document_text;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.verify_bank_document_text);
                                                            if (textView5 != null) {
                                                                i = R.id.verify_bank_document_title;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.verify_bank_document_title);
                                                                if (textView6 != null) {
                                                                    i = R.id.verify_bank_iban_input;
                                                                    EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.verify_bank_iban_input);
                                                                    if (editText != null) {
                                                                        i = R.id.verify_bank_iban_title;
                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.verify_bank_iban_title);
                                                                        if (textView7 != null) {
                                                                            i = R.id.verify_bank_info_text;
                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.verify_bank_info_text);
                                                                            if (textView8 != null) {
                                                                                i = R.id.verify_bank_info_title;
                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.verify_bank_info_title);
                                                                                if (textView9 != null) {
                                                                                    i = R.id.verify_bank_step_one;
                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.verify_bank_step_one);
                                                                                    if (textView10 != null) {
                                                                                        i = R.id.verify_bank_step_two;
                                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.verify_bank_step_two);
                                                                                        if (textView11 != null) {
                                                                                            // The argument order must match the constructor's
                                                                                            // parameter order. Several neighbouring parameters
                                                                                            // share a type, so a swap would still compile.
                                                                                            return new VerifyBankAccountBinding((RelativeLayout) view, imageView, fragmentTopBarBinding, textView, imageView2, relativeLayout, textView2, progressBar, relativeLayout2, textView3, button, button2, textView4, imageView3, textView5, textView6, editText, textView7, textView8, textView9, textView10, textView11);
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
        // Reached only when some lookup returned null. Because of the chain above, i names the
        // first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static VerifyBankAccountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached and added by hand. bind therefore receives the layout
        // root, not the parent. viewGroup may be null only when attachToParent is false.
        View inflate = layoutInflater.inflate(R.layout.fragment_verify_bank_account, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so an attached view that fails to bind is left in the parent.
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}

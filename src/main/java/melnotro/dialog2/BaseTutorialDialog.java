package melnotro.dialog2;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import cz.pelvalin.fortuna.ro.R;

/**
 * All tutorial dialogs share the TutorialDialog style, which is set before the dialog is built.
 */
public abstract class BaseTutorialDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.TutorialDialog);
    }

    /** Closes the tutorial, as the wrapper dialog's close and last-page buttons do. */
    protected void dismissTutorial() {
        dismissAllowingStateLoss();
    }

    /** Closes the tutorial, as the feature dialog's buttons do. */
    protected void dismissDialog() {
        dismissAllowingStateLoss();
    }
}

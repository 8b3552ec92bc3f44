/*
 * Shows a non-cancelable dialog with a title in the dialog_progress_bar layout. Callers create it
 * through newInstance, which stores the title in the arguments under "TitleProgressBarDialog".
 * onCreateView reads it back from there, so an instance built without newInstance fails at
 * requireArguments. setCancelable(false) blocks the usual back dismissal, so onCreateDialog
 * installs a key listener that handles back itself by dismissing the dialog and finishing the host
 * activity.
 */
package melnotro.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cz.pelvalin.fortuna.ro.R;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;

/**
 * {@link DialogFragment} subclass that creates and manages a ProgressBar dialog.
 */
public final class ProgressBarDialog extends DialogFragment {

    public static final Companion Companion = new Companion();

    /** The companion's factory, reachable from Kotlin callers as ProgressBarDialog.newInstance. */
    public static ProgressBarDialog newInstance(String title) {
        return Companion.newInstance(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setStyle(STYLE_NORMAL, R.style.AppOverlayDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_progress_bar, container, false);

        TextView textView = view.findViewById(R.id.dialog_title);
        // The key must match the one written in Companion.newInstance; keeping the title in the
        // arguments lets it survive fragment re-creation.
        textView.setText(requireArguments().getString("TitleProgressBarDialog"));
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The lambda passes this fragment to the static onKeyBack, which needs it both to dismiss
        // and to reach the activity.
        dialog.setOnKeyListener((di, keyCode, event) -> onKeyBack(ProgressBarDialog.this, di, keyCode, event));
        return dialog;
    }


    public static final class Companion {
        public Companion() {
        }

        /**
         * @param title Dialog title
         */
        public final ProgressBarDialog newInstance(String title) {
            ProgressBarDialog progressBarDialog = new ProgressBarDialog();

            progressBarDialog.setArguments(BundleKt.bundleOf(
                    TuplesKt.to("TitleProgressBarDialog", title)));

            return progressBarDialog;
        }
    }

    /**
     * The back key closes the dialog and finishes the hosting activity.
     */
    public static boolean onKeyBack(ProgressBarDialog this$0, DialogInterface dialog, int keyCode,
                                    KeyEvent event) {
        boolean handled = false;
        // Other keys return false and keep their default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this$0.dismiss();
            Activity activity = this$0.getActivity();
            // getActivity returns null once the fragment is detached; finishing is then skipped,
            // but the dialog is still dismissed.
            if (activity != null) {
                activity.finish();
            }
            handled = true;
        }
        return handled;
    }
}

/*
 * Shows a message dialog with a single button, and one download progress dialog. The progress
 * dialog is kept in progressDialog and reused, so repeated showProgressDialog calls update one
 * window instead of stacking new ones. dismissProgressDialog hides it but keeps the reference for
 * the next show.
 */
package melnotro.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

import melnotro.progress.DownloadProgressDialog;

public final class DialogHelper {
    public DownloadProgressDialog progressDialog;

    public final void showMessageDialog(Context context, String message, TranslationsRepository translationsRepository) {
        // A null context shows nothing and does not touch the translations.
        if (context != null) {
            new AlertDialog.Builder(context, R.style.BaseDialog).setMessage(message).setNegativeButton(translationsRepository.lookup("crosssell.vegas.dialog.cancel"), null).show();
        }
    }

    public final DownloadProgressDialog showProgressDialog(Context context, int progress, TranslationsRepository translationsRepository) {
        DownloadProgressDialog downloadProgressDialog = this.progressDialog;
        // Built only on the first call, so max 100, the message and non-cancelable are set once.
        // Later calls change only visibility and progress.
        if (downloadProgressDialog == null) {
            downloadProgressDialog = new DownloadProgressDialog(context, true);
            downloadProgressDialog.setMax(100);
            downloadProgressDialog.setMessage(translationsRepository.lookup("crosssell.vegas.downloading"));
            downloadProgressDialog.setCancelable(false);
        }
        downloadProgressDialog.show();
        // Any negative progress, such as -1, switches to indeterminate mode; 0 to 100 sets a
        // determinate bar, for example 40 shows 40 of 100.
        if (progress < 0) {
            downloadProgressDialog.setIndeterminate(true);
        } else {
            downloadProgressDialog.setIndeterminate(false);
            downloadProgressDialog.setProgress(progress);
        }
        this.progressDialog = downloadProgressDialog;
        return downloadProgressDialog;
    }

    public final void dismissProgressDialog() {
        Dialog dialog = this.progressDialog;
        // The field is not cleared, so the next showProgressDialog shows this same instance again.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

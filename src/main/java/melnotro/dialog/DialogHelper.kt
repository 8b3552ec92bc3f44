/*
 * Gives a message dialog with one cancel button, and a single download progress dialog that the
 * first call builds and later calls update in place until it is dismissed.
 */
package melnotro.dialog

import android.app.AlertDialog
import android.content.Context
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import melnotro.progress.DownloadProgressDialog

/**
 * The casino download screens' dialogs. Built in Kotlin from DialogHelper.java because the screens
 * call it with named arguments.
 */
class DialogHelper {
    /**
     * Kept across calls: dismissing does not clear it, so a later showProgressDialog shows this
     * same instance again.
     */
    var progressDialog: DownloadProgressDialog? = null

    fun showMessageDialog(context: Context?, message: String?, translations: TranslationsRepository) {
        // Without a context nothing is shown.
        if (context != null) {
            AlertDialog.Builder(context, R.style.BaseDialog).setMessage(message)
                .setNegativeButton(translations.lookup("crosssell.vegas.dialog.cancel"), null).show()
        }
    }

    fun showProgressDialog(context: Context, progress: Int, translations: TranslationsRepository): DownloadProgressDialog {
        val dialog = progressDialog ?: DownloadProgressDialog(context, true).apply {
            max = 100
            setMessage(translations.lookup("crosssell.vegas.downloading"))
            setCancelable(false)
        }
        dialog.show()
        // A negative progress means the share is unknown, giving an indeterminate bar; for
        // example, -1 spins, while 40 fills 40 of the 100 set as max.
        if (progress < 0) {
            dialog.isIndeterminate = true
        } else {
            dialog.isIndeterminate = false
            dialog.progress = progress
        }
        progressDialog = dialog
        return dialog
    }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }
}

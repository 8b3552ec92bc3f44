/*
 * Zips the app's logs, shows the zip size, and emails the file when the user confirms, then
 * reports the result. onCreateView builds the views with both buttons hidden. onStart runs the zip
 * task, which either shows the ready state or the failure screen. The confirm button starts the
 * mail task, whose response switches the dialog to the result screen. logFile is shared between
 * the zip and send steps. The dialog is not cancelable while either background task runs.
 */
package cz.pelvalin.fortuna.fragments.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.DialogFragment
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.etlogger.SendLogByEmailAsyncTask
import app.network.ZipLogsTask
import melnotro.mail.MailClient
import org.koin.android.ext.android.inject
import java.io.File
import kotlin.math.ln
import kotlin.math.pow

class SendLogDialog : DialogFragment() {

    private val translationsLazy: TranslationsRepository by inject()
    /**
     * Null until the zip task finishes, and it stays null if zipping fails.
     */
    private var logFile: File? = null

    /**
     * Set in onCreateView, which runs before onStart and the task callbacks that use these views.
     */
    private lateinit var rootView: ViewGroup
    private lateinit var titleTextView: TextView
    private lateinit var messageTextView: TextView
    private lateinit var progress: ContentLoadingProgressBar
    private lateinit var confirmButton: Button
    private lateinit var closeButton: Button

    @SuppressLint("DefaultLocale")
    private fun formatFileSize(bytes: Long, si: Boolean): String {
        val unit = if (si) 1000 else 1024
        if (bytes < unit) return "$bytes B"
        // The exponent picks the unit prefix; e.g. 1500 bytes with si gives ln1500/ln1000 ≈ 1.06,
        // so exp 1, prefix "k" and "1.5 kB"; 2048 without si gives exp 1, "Ki" and "2.0 KiB".
        // Values below one unit return early as plain bytes.
        val exp = (ln(bytes.toDouble()) / ln(unit.toDouble())).toInt()
        val pre = (if (si) "kMGTPE" else "KMGTPE")[exp - 1] + if (si) "" else "i"
        // Formats with the device's default locale, so the decimal separator may be a comma.
        return String.format("%.1f %sB", bytes / unit.toDouble().pow(exp.toDouble()), pre)
    }

    private fun showLogReady() {
        setCancelable(true)
        // A missing file is shown as 0 B.
        val fileSize = logFile?.length() ?: 0L
        messageTextView.text = translationsLazy.format("about.dialog.log.text", formatFileSize(fileSize, true))
        progress.hide()
        messageTextView.visibility = View.VISIBLE
        closeButton.visibility = View.VISIBLE
        confirmButton.visibility = View.VISIBLE
    }

    private fun showSendResult(success: Boolean) {
        setCancelable(true)
        titleTextView.text = translationsLazy.translate(
                if (success) "about.dialog.success.log.title"
                else "about.dialog.log.title"
        )
        messageTextView.text = translationsLazy.translate(
                if (success) "about.dialog.success.log.text"
                else "about.dialog.unsuccess.log.text"
        )
        // Confirm is removed so the result screen cannot start another send; only Close remains.
        confirmButton.visibility = View.GONE
        progress.hide()
        messageTextView.visibility = View.VISIBLE
        closeButton.visibility = View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.dialog_log_send, container, false) as ViewGroup
        titleTextView = rootView.findViewById(R.id.dialog_title)
        messageTextView = rootView.findViewById(R.id.message_textview)
        progress = rootView.findViewById(R.id.progressbar)
        // Both button ids are resolved from another library's R class rather than the app's own.
        confirmButton = rootView.findViewById(com.exponea.sdk.R.id.confirm_button)
        closeButton = rootView.findViewById(com.exponea.sdk.R.id.cancel_button)

        titleTextView.text = translationsLazy.translate("about.dialog.log.title")
        confirmButton.text = translationsLazy.translate("about.dialog.send")
        // INVISIBLE keeps the buttons' layout space, so showing them later does not shift the
        // layout.
        confirmButton.visibility = View.INVISIBLE
        closeButton.text = translationsLazy.translate("about.dialog.close")
        closeButton.visibility = View.INVISIBLE

        closeButton.setOnClickListener { dismiss() }
        confirmButton.setOnClickListener { startSending() }
        return rootView
    }

    private fun startSending() {
        // Back press or an outside touch cannot dismiss the dialog while the mail task runs;
        // showSendResult makes it cancelable again.
        setCancelable(false)
        messageTextView.text = translationsLazy.translate("about.dialog.sending.progress")
        progress.show()
        closeButton.visibility = View.INVISIBLE
        confirmButton.visibility = View.INVISIBLE
        object : SendLogByEmailAsyncTask() {
            override fun onPostExecute(response: MailClient.Response) {
                super.onPostExecute(response)
                val code = response.code()
                Log.d("AboutActivity", "Send logs response code: $code")
                // Any 2xx code counts as success, e.g. 202; a code such as 400 or 500 shows the
                // failure text.
                showSendResult(code in 200..299)
            }
        }.execute(logFile)
    }

    /**
     * Because this runs in onStart, zipping starts again each time the fragment is started again.
     */
    override fun onStart() {
        super.onStart()
        setCancelable(false)
        messageTextView.visibility = View.GONE
        progress.show()
        object : ZipLogsTask(context) {
            override fun onPostExecute(file: File?) {
                logFile = file
                if (logFile != null) {
                    showLogReady()
                } else {
                    // A failed zip goes straight to the failure screen, so Send is never offered
                    // without a file.
                    showSendResult(false)
                }
            }
        }.execute()
    }

    companion object {
        fun createInstance(): SendLogDialog {
            return SendLogDialog()
        }
    }
}

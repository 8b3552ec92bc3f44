package cz.pelvalin.fortuna.utils.etlogger

import android.os.AsyncTask
import app.cms.chat.ConfigurationHolder
import java.io.File
import melnotro.mail.MailClient

/**
 * Sends the zipped log file by e-mail off the main thread, as SendLogDialog runs it; the dialog reads
 * the answer's status code in onPostExecute. A missing file gives code 0.
 */
@Suppress("DEPRECATION")
open class SendLogByEmailAsyncTask : AsyncTask<File?, Unit, MailClient.Response>() {

    override fun doInBackground(vararg params: File?): MailClient.Response {
        val file = params.firstOrNull() ?: return MailClient.Response(0)
        return MailClient(ConfigurationHolder.configuration?.getEndpointUrl("mail")).send(file.name, file)
    }

    override fun onPostExecute(response: MailClient.Response) {
        super.onPostExecute(response)
    }
}

package melnotro.mail

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Sends a file as an e-mail attachment through the mail endpoint, written from its caller
 * (SendLogByEmailAsyncTask, which SendLogDialog runs): the answer is the HTTP status code, and 0
 * when there is no endpoint or the request fails.
 */
class MailClient(
    private val endpoint: String?,
    private val client: OkHttpClient = OkHttpClient(),
) {
    class Response(private val code: Int) {
        fun code(): Int = code
    }

    fun send(subject: String, attachment: File): Response {
        val url = endpoint ?: return Response(0)
        return try {
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("subject", subject)
                .addFormDataPart("attachment", attachment.name, attachment.asRequestBody("application/zip".toMediaType()))
                .build()
            client.newCall(Request.Builder().url(url).post(body).build()).execute().use { Response(it.code) }
        } catch (e: Exception) {
            Response(0)
        }
    }
}

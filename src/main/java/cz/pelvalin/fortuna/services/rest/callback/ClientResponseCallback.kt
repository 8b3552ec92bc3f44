/*
 * Base Retrofit callback for client overview requests that logs every outcome under a tag built
 * from requestId and then hands the result to a subclass. Transport failures reach onFailure and
 * end in onError. Any HTTP response reaches onResponse and ends in onSuccess, with the body when
 * the status is successful and null otherwise.
 */
package cz.pelvalin.fortuna.services.rest.callback

import melnotro.client.ClientOverview
import app.callbacks.StreamUtils
import app.logging.FileLogger
import app.network.NetworkLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ClientResponseCallback(
    val requestId: Int
) : Callback<ClientOverview> {
    /**
     * Only thrown exceptions land here, for example a broken connection; HTTP error codes go to
     * onResponse instead.
     */
    override fun onFailure(call: Call<ClientOverview>, t: Throwable) {
        FileLogger.logError("ClientOverviewResponse-$requestId", "FAILED: due exception", t)

        onError()
    }

    override fun onResponse(
        call: Call<ClientOverview>,
        response: Response<ClientOverview>
    ) {
        val result = if (response.isSuccessful) {
            val body = response.body()
            // Logged copy with the 1st, 7th and 12th properties cleared
            val logged = body?.let {
                // Arguments are positional, so their order must match the constructor. Only the
                // log line uses this copy, and the unchanged body is what gets returned.
                it.copy(
                    null,
                    it.component2(),
                    it.component3(),
                    it.component4(),
                    it.component5(),
                    it.component6(),
                    null,
                    it.component8(),
                    it.component9(),
                    it.component10(),
                    it.component11(),
                    null
                )
            }
            FileLogger.logInfo("ClientOverviewResponse-$requestId", "OK: $logged${NetworkLogger.instance.cookieHeader()}")
            body
        } else {
            val errorMessage = if (response.errorBody() != null) {
                // The error body text is read only to go into the log message.
                StreamUtils.readToString(response.errorBody()!!.byteStream())
            } else {
                null
            }
            FileLogger.logInfo("ClientOverviewResponse-$requestId", "FAILED: (${response.code()}) ${response.message()} - $errorMessage${NetworkLogger.instance.cookieHeader()}")
            null
        }
        // Both branches end here, so subclasses receive null for non-2xx statuses rather than an
        // onError call.
        onSuccess(result)
    }

    abstract fun onSuccess(overview: ClientOverview?)

    abstract fun onError()
}

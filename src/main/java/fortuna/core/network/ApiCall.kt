package fortuna.core.network

import melnotro.result.Outcome
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.io.IOException

/**
 * Runs one request: its body as a success; an HTTP error goes to [onError] with the status, the
 * error body and the message; a network failure is an error without status.
 */
suspend fun <T> apiCall(
    onError: suspend (code: Int?, errorBody: ResponseBody, message: String?) -> Outcome<T> =
        { code, _, message -> Outcome.error(message, code) },
    block: suspend () -> T,
): Outcome<T> =
    try {
        Outcome.success(block())
    } catch (e: HttpException) {
        val errorBody = e.response()?.errorBody() ?: ResponseBody.create(null, "")
        onError(e.code(), errorBody, e.message())
    } catch (e: IOException) {
        Outcome.error(e.message, null)
    }

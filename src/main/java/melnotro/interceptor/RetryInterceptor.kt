package melnotro.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Tries an idempotent (GET or HEAD) request once more when the connection fails; other requests fail at once.
 */
class RetryInterceptor(private val retries: Int = 1) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val idempotent = request.method == "GET" || request.method == "HEAD"
        var attempt = 0
        while (true) {
            try {
                return chain.proceed(request)
            } catch (e: IOException) {
                if (!idempotent || attempt >= retries || chain.call().isCanceled()) throw e
                attempt++
            }
        }
    }
}

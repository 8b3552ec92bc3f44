package melnotro.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app version and the Android version with every request.
 */
class AppHeadersInterceptor(
    private val appVersion: String,
    private val androidVersion: String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("app-version", appVersion)
                .header("android-version", androidVersion)
                .build()
        )
}

package melnotro.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the API channel the app is built for with every request.
 */
class ChannelInterceptor(private val apiChannel: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("channel", apiChannel).build())
}

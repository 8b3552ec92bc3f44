package melnotro.interceptor

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the device on every request: its brand and model, and the platform.
 */
class DeviceInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("device", "${Build.BRAND} ${Build.MODEL}")
                .header("platform", "android")
                .build()
        )
}

/*
 * Builds one OkHttpClient per qualifier through createDefaultHttpClient and stores it in
 * serviceCache. Later Koin resolutions reuse it, and the lookup and creation both run under that
 * map's lock.
 */
package cz.pelvalin.fortuna.di

import android.content.Context
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CachedOkHttpClient(private val qualifierName: String?) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val suffix = qualifierName?.let { "_$it" } ?: ""
        // The key is "okhttp3.OkHttpClient", with "_" and the qualifier added when one is present.
        val cacheKey = "${OkHttpClient::class.qualifiedName}$suffix"

        return synchronized(serviceCache) {
            serviceCache[cacheKey] as? OkHttpClient ?: run {
                // The Android Context is taken from the scope only on the first build.
                val context: Context = scope.get()
                // Unlike CachedHttpClient, this client gets the response cache (cacheEnabled = true).
                val okHttpClient = createDefaultHttpClient(scope, context, true)
                serviceCache[cacheKey] = okHttpClient
                okHttpClient
            }
        }
    }
}

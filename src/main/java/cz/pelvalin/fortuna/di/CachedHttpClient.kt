/*
 * Provides one okhttp3 Call.Factory per qualifier. It is built through createDefaultHttpClient on
 * the first resolution and afterwards served from serviceCache under that map's lock.
 */
package cz.pelvalin.fortuna.di

import android.content.Context
import okhttp3.Call
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CachedHttpClient(private val qualifierName: String?) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val suffix = qualifierName?.let { "_$it" } ?: ""
        // The key starts with "okhttp3.Call.Factory". A qualifier such as "x" adds "_x".
        val cacheKey = "${Call.Factory::class.qualifiedName}$suffix"

        return synchronized(serviceCache) {
            serviceCache[cacheKey] as? Call.Factory ?: run {
                val context: Context = scope.get()
                // This passes false for the flag that CachedOkHttpClient sets to true.
                val httpClient = createDefaultHttpClient(scope, context, false)
                serviceCache[cacheKey] = httpClient
                httpClient
            }
        }
    }
}

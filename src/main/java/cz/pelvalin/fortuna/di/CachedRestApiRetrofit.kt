package cz.pelvalin.fortuna.di

import melnotro.network.ErrorMappingCallAdapterFactory
import app.network2.NetworkFactory
import melnotro.network3.CalendarConverterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Builds and caches a single Retrofit for the "restapiServiceEndpoint" base URL. It uses the
 * "default" OkHttpClient, a scope-supplied CalendarConverterFactory, and
 * ErrorMappingCallAdapterFactory. The check and the build both happen under serviceCache's lock,
 * so a key is never built twice at once.
 */
class CachedRestApiRetrofit(private val qualifierName: String?) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val suffix = qualifierName?.let { "_$it" } ?: ""
        // For example, qualifier "rest" yields "retrofit2.Retrofit_rest", and a null qualifier
        // yields "retrofit2.Retrofit".
        val cacheKey = "${Retrofit::class.qualifiedName}$suffix"

        val retrofit = synchronized(serviceCache) {
            serviceCache[cacheKey] as? Retrofit ?: run {
                val networkFactory = scope.get<NetworkFactory>()
                val httpClient = scope.get<OkHttpClient>(named("default"))
                // This value is read only on the first build. Rebinding it later does not change
                // the cached client.
                val baseUrl = scope.get<String>(named("restapiServiceEndpoint"))
                val newRetrofit = networkFactory.createRetrofit(
                    httpClient,
                    baseUrl,
                    null,
                    listOf(
                        CalendarConverterFactory(scope.get()),
                    ),
                    listOf(
                        ErrorMappingCallAdapterFactory(),
                    ),
                )
                // The client is stored only after createRetrofit succeeds. A thrown exception
                // leaves no entry, so the next resolution tries again.
                serviceCache.put(cacheKey, newRetrofit)
                newRetrofit
            }
        }
        return retrofit
    }
}

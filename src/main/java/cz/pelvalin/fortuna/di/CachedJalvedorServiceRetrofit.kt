/*
 * Builds the Retrofit client for "jalvedorServiceEndpoint" on first use and caches it in
 * serviceCache. It uses the "default" OkHttpClient, a CalendarConverterFactory fed from the scope,
 * and ErrorMappingCallAdapterFactory. The lookup and construction hold that map's lock together.
 */
package cz.pelvalin.fortuna.di

import melnotro.network.ErrorMappingCallAdapterFactory
import app.network2.NetworkFactory
import melnotro.network3.CalendarConverterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class CachedJalvedorServiceRetrofit(private val qualifierName: String?) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val suffix = qualifierName?.let { "_$it" } ?: ""
        // A null qualifier leaves the key as "retrofit2.Retrofit"; qualifier "svc" makes it
        // "retrofit2.Retrofit_svc".
        val cacheKey = "${Retrofit::class.qualifiedName}$suffix"

        val retrofit = synchronized(serviceCache) {
            // A stored value of another type fails the safe cast and is replaced by a newly built
            // client.
            serviceCache[cacheKey] as? Retrofit ?: run {
                val networkFactory = scope.get<NetworkFactory>()
                val httpClient = scope.get<OkHttpClient>(named("default"))
                // This is read only while the key is absent, so a later change to this binding
                // does not affect the cached client.
                val baseUrl = scope.get<String>(named("jalvedorServiceEndpoint"))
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
                // The client is cached only after a successful build. An exception leaves the key
                // empty, and the next call tries again.
                serviceCache.put(cacheKey, newRetrofit)
                newRetrofit
            }
        }
        return retrofit
    }
}

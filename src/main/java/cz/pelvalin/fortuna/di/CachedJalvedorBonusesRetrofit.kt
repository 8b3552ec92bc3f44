/*
 * Creates and caches a single Retrofit for the endpoint string registered as
 * "jalvedorBonusesEndpoint". The HTTP client is the one registered as "default", and the calendar
 * converter and error-mapping call adapter are attached. The build happens under serviceCache's
 * lock, so concurrent resolutions of the same key wait and then share one instance.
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

class CachedJalvedorBonusesRetrofit(private val qualifierName: String?) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val suffix = qualifierName?.let { "_$it" } ?: ""
        // The key starts with "retrofit2.Retrofit" and has "_" plus the qualifier appended when
        // one is given.
        val cacheKey = "${Retrofit::class.qualifiedName}$suffix"

        return synchronized(serviceCache) {
            serviceCache[cacheKey] as? Retrofit ?: run {
                val networkFactory = scope.get<NetworkFactory>()
                val httpClient = scope.get<OkHttpClient>(named("default"))
                // Both this URL and the "default" client are fetched only during the first build.
                // Later changes to them do not reach the cached Retrofit.
                val baseUrl = scope.get<String>(named("jalvedorBonusesEndpoint"))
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
                // Nothing is stored if an earlier step throws, so a failed build is attempted
                // again on the next call.
                serviceCache.put(cacheKey, newRetrofit)
                newRetrofit
            }
        }
    }
}

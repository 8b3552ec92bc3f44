/*
 * Builds one Retrofit client for the base URL registered as "apiGatewayEndpoint" and then keeps
 * reusing it. It is written as a Koin definition function that receives the resolving scope. The
 * shared serviceCache holds the instance under a key made from the Retrofit class name and the
 * optional qualifier. The whole lookup-or-build runs while holding that map's lock.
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

class CachedApiGatewayRetrofit(private val qualifierName: String?) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val suffix = qualifierName?.let { "_$it" } ?: ""
        // With qualifier "gw" the key is "retrofit2.Retrofit_gw"; with a null qualifier it is
        // plain "retrofit2.Retrofit".
        val cacheKey = "${Retrofit::class.qualifiedName}$suffix"

        val retrofit = synchronized(serviceCache) {
            // If the entry is missing or holds a non-Retrofit value, the safe cast yields null, so
            // a new client is built and replaces that entry.
            serviceCache[cacheKey] as? Retrofit ?: run {
                val networkFactory = scope.get<NetworkFactory>()
                val httpClient = scope.get<OkHttpClient>(named("default"))
                val baseUrl = scope.get<String>(named("apiGatewayEndpoint"))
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
                // The client is stored only after createRetrofit returns. If any scope.get or the
                // build throws, nothing is cached and the next resolution tries again.
                serviceCache.put(cacheKey, newRetrofit)
                newRetrofit
            }
        }
        return retrofit
    }
}

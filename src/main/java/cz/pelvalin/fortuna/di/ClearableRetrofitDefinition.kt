/*
 * Builds and caches the Retrofit for the CMS service. On the first lookup for each qualifier it
 * combines the NetworkFactory, the "default" OkHttpClient and the "gmCmsServiceEndpoint" URL. The
 * result stays in serviceCache until clearCache runs, so factory lookups in between get the same
 * instance.
 */
package cz.pelvalin.fortuna.di

import melnotro.network.ErrorMappingCallAdapterFactory
import melnotro.network3.CalendarConverterFactory
import app.network2.NetworkFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

// Returns the cached Retrofit for this qualifier, creating it on first use
class ClearableRetrofitDefinition(private val qualifierName: String?) : (Scope, ParametersHolder) -> Retrofit {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Retrofit {
        // With the qualifier "gmCmsService", the key becomes Retrofit's qualified name followed by
        // "_gmCmsService". This keeps it apart from the cached OkHttpClient and String entries.
        val key = "${Retrofit::class.qualifiedName}${qualifierName?.let { "_$it" }.orEmpty()}"

        synchronized(serviceCache) {
            return serviceCache[key] as? Retrofit
                ?: run {
                    val networkFactory = scope.get<NetworkFactory>()
                    // Both of these lookups lock serviceCache again inside this lock, which works
                    // because JVM monitors are reentrant. Both values are themselves cached
                    // entries, so after clearCache they are rebuilt together with this Retrofit.
                    val okHttpClient = scope.get<OkHttpClient>(named("default"))
                    val baseUrl = scope.get<String>(named("gmCmsServiceEndpoint"))

                    networkFactory.createRetrofit(
                        okHttpClient,
                        baseUrl,
                        null,
                        listOf(
                            CalendarConverterFactory(
                                scope.get<CalendarConverterFactory.CalendarStringConverter>(),
                            ),
                        ),
                        listOf(
                            ErrorMappingCallAdapterFactory(),
                        ),
                    )
                }.also {
                    serviceCache[key] = it
                }
        }
    }
}

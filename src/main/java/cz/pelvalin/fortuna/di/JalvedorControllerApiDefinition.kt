/*
 * Wires the generated JalvedorControllerApi to the EvlaFen configuration. The NetworkFactory
 * builds Retrofit over the cached "default" OkHttpClient. It wraps the shared
 * CalendarStringConverter in a CalendarConverterFactory and attaches
 * ErrorMappingCallAdapterFactory, and Retrofit then generates the service implementation.
 */
package cz.pelvalin.fortuna.di

import fortuna.core.generated.api.JalvedorControllerApi
import melnotro.network.ErrorMappingCallAdapterFactory
import melnotro.network3.CalendarConverterFactory
import app.network2.NetworkFactory
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * A factory like the other EvlaFen services, rebuilding Retrofit on each lookup.
 */
internal object JalvedorControllerApiDefinition : (Scope, ParametersHolder) -> JalvedorControllerApi {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): JalvedorControllerApi {
        val networkFactory = scope.get<NetworkFactory>()
        // Resolved from serviceCache through ClearableOkHttpClientDefinition, so after clearCache
        // the next lookup here also gets a newly created client.
        val okHttpClient = scope.get<OkHttpClient>(named("default"))
        val config = scope.get<EvlaFenConfigLoader>().configuration
        // Base URL is jalvedorUrl from the EvlaFen configuration, read fresh on each lookup.
        val baseUrl = config.jalvedorUrl

        // Callers that hold the returned service keep its old base URL and client. They must
        // resolve it again to pick up changes.
        return networkFactory.createRetrofit(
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
        ).create(JalvedorControllerApi::class.java)
    }
}

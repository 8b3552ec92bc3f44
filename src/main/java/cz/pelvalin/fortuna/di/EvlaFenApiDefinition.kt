/*
 * Builds the EvlaFenApi Retrofit service on every lookup, because RemoteModule registers it as a
 * factory. The base URL is the evlaFenUrl from EvlaFenConfigLoader, and HTTP goes through the
 * cached "default" OkHttpClient. CalendarConverterFactory and ErrorMappingCallAdapterFactory are
 * attached to Retrofit.
 */
package cz.pelvalin.fortuna.di

import fortuna.feature.evlaFen.data.EvlaFenApi
import melnotro.network.ErrorMappingCallAdapterFactory
import melnotro.network3.CalendarConverterFactory
import app.network2.NetworkFactory
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object EvlaFenApiDefinition : (Scope, ParametersHolder) -> EvlaFenApi {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): EvlaFenApi {
        val networkFactory = scope.get<NetworkFactory>()
        val okHttpClient = scope.get<OkHttpClient>(named("default"))
        // The configuration is read at each lookup, so a changed evlaFenUrl takes effect for the
        // next service created. Nothing here caches the Retrofit.
        val config = scope.get<EvlaFenConfigLoader>().configuration
        val baseUrl = config.evlaFenUrl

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
        ).create(EvlaFenApi::class.java)
    }
}

/*
 * Creates an EvlaFenSearchSportsApi on each lookup, the same way as EvlaFenApi, except that it
 * uses searchSportsUrl as the base URL.
 */
package cz.pelvalin.fortuna.di

import fortuna.feature.evlaFen.data.EvlaFenSearchSportsApi
import melnotro.network.ErrorMappingCallAdapterFactory
import melnotro.network3.CalendarConverterFactory
import app.network2.NetworkFactory
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object EvlaFenSearchSportsApiDefinition : (Scope, ParametersHolder) -> EvlaFenSearchSportsApi {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): EvlaFenSearchSportsApi {
        val networkFactory = scope.get<NetworkFactory>()
        // The "default" client comes from serviceCache, so every service built here shares it
        // until clearCache runs. The Retrofit wrapper itself is new each time.
        val okHttpClient = scope.get<OkHttpClient>(named("default"))
        val config = scope.get<EvlaFenConfigLoader>().configuration
        // This value is read fresh from EvlaFenConfigLoader on each lookup, so configuration
        // changes reach the next service instance.
        val baseUrl = config.searchSportsUrl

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
        ).create(EvlaFenSearchSportsApi::class.java)
    }
}

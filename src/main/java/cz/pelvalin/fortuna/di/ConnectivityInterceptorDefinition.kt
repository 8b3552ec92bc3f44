/*
 * Builds the ConnectivityInterceptor around the scope's ConnectivityRepository. As a single in
 * RemoteModule, it is shared by every HTTP client that createHttpClient builds.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.ConnectivityRepository
import melnotro.network2.ConnectivityInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConnectivityInterceptorDefinition : (Scope, ParametersHolder) -> ConnectivityInterceptor {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ConnectivityInterceptor {
        return ConnectivityInterceptor(scope.get<ConnectivityRepository>())
    }
}

/*
 * Builds the AndroidVersionInterceptor for Koin from the device's semantic version and the
 * ConnectivityRepository resolved from the calling scope.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.ConnectivityRepository
import melnotro.network2.AndroidVersionInterceptor
import app.util.DeviceInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AndroidVersionInterceptorDefinition : (Scope, ParametersHolder) -> AndroidVersionInterceptor {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AndroidVersionInterceptor {
        // RemoteModule registers this as a single, so the version and repository captured here
        // stay fixed for that Koin instance.
        return AndroidVersionInterceptor(
            DeviceInfo.semanticVersion,
            scope.get<ConnectivityRepository>(),
        )
    }
}

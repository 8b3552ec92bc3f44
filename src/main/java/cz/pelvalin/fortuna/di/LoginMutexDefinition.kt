/*
 * Supplies the LoginMutexService. RemoteModule registers it as a single, so every component that
 * resolves it from Koin shares one instance.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.service.LoginMutexService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginMutexDefinition : (Scope, ParametersHolder) -> LoginMutexService {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LoginMutexService {
        return LoginMutexService()
    }
}

/*
 * Koin definition lambda that builds a LoadUserConsentUseCaseImpl, resolving its one dependency
 * from the scope by type; Koin throws if no definition matches.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.usecases.LoadUserConsentUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LoadUserConsentUseCaseSingleton: Function2<Scope, ParametersHolder, LoadUserConsentUseCaseImpl> = { scope, parameterHolder ->
    LoadUserConsentUseCaseImpl(scope.get())
}

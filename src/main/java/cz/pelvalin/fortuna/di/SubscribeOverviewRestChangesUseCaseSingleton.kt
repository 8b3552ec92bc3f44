/*
 * Koin definition lambda that builds a SubscribeOverviewRestChangesUseCase, with each of its two
 * constructor arguments resolved separately from the scope by its own declared type.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.usecases.SubscribeOverviewRestChangesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SubscribeOverviewRestChangesUseCaseSingleton: Function2<Scope, ParametersHolder, SubscribeOverviewRestChangesUseCase> = { scope, parameterHolder ->
    SubscribeOverviewRestChangesUseCase(scope.get(), scope.get())
}

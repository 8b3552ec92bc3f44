/*
 * Koin definition lambda that builds a ShareToEvlaFenUseCaseImpl, resolving its one dependency
 * from the scope by type; resolution fails if nothing matching is registered.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.usecases.ShareToEvlaFenUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ShareToEvlaFenUseCaseSingleton: Function2<Scope, ParametersHolder, ShareToEvlaFenUseCaseImpl> = { scope, parameterHolder ->
    ShareToEvlaFenUseCaseImpl(scope.get())
}

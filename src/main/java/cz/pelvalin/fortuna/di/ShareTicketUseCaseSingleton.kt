/*
 * Koin definition lambda that builds a ShareTicketUseCaseImpl, with its single constructor
 * argument resolved from the scope by its declared type.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.usecases.ShareTicketUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ShareTicketUseCaseSingleton: Function2<Scope, ParametersHolder, ShareTicketUseCaseImpl> = { scope, parameterHolder ->
    ShareTicketUseCaseImpl(scope.get())
}

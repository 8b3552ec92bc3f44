/*
 * Koin definition lambda that builds a ConsentSaverImpl, with its one constructor argument
 * resolved from the scope by type.
 */
package cz.pelvalin.fortuna.di

import app.fentalio.ConsentSaverImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ConsentSaverImplSingleton: Function2<Scope, ParametersHolder, ConsentSaverImpl> = { scope, parameterHolder ->
    ConsentSaverImpl(scope.get())
}

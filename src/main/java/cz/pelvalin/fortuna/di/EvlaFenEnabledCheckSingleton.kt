/*
 * Koin definition lambda that builds an EvlaFenEnabledCheck, with its single constructor
 * dependency looked up in the scope by type.
 */
package cz.pelvalin.fortuna.di

import app.fentalio.EvlaFenEnabledCheck
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val EvlaFenEnabledCheckSingleton: Function2<Scope, ParametersHolder, EvlaFenEnabledCheck> = { scope, parameterHolder ->
    EvlaFenEnabledCheck(scope.get())
}

/*
 * Koin definition lambda that builds a LiveLocaleProvider through its no-argument constructor,
 * resolving nothing from the scope.
 */
package cz.pelvalin.fortuna.di

import app.fentalio.LiveLocaleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LiveLocaleProviderFactory: Function2<Scope, ParametersHolder, LiveLocaleProvider> = { scope, parameterHolder ->
    LiveLocaleProvider()
}

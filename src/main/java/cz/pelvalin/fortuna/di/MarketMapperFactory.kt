/*
 * Koin definition lambda that builds a MarketMapper with its no-argument constructor, resolving
 * nothing.
 */
package cz.pelvalin.fortuna.di

import app.fentalio.MarketMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MarketMapperFactory: Function2<Scope, ParametersHolder, MarketMapper> = { scope, parameterHolder ->
    MarketMapper()
}

/*
 * Koin definition lambda that builds a MatchTimerFormatter through its no-argument constructor,
 * taking nothing from the scope.
 */
package cz.pelvalin.fortuna.di

import app.matchdetail.MatchTimerFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MatchTimerFormatterSingleton: Function2<Scope, ParametersHolder, MatchTimerFormatter> = { scope, parameterHolder ->
    MatchTimerFormatter()
}

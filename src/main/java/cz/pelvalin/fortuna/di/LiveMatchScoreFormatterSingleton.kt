/*
 * Koin definition lambda that builds a LiveMatchScoreFormatter through its no-argument
 * constructor, taking nothing from the scope.
 */
package cz.pelvalin.fortuna.di

import app.matchdetail.LiveMatchScoreFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LiveMatchScoreFormatterSingleton: Function2<Scope, ParametersHolder, LiveMatchScoreFormatter> = { scope, parameterHolder ->
    LiveMatchScoreFormatter()
}

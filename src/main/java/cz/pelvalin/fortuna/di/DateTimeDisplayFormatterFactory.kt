/*
 * Builds a fresh DateTimeDisplayFormatter on every call as a Koin definition, using neither the
 * scope nor any passed parameters.
 */
package cz.pelvalin.fortuna.di

import app.fentalio.DateTimeDisplayFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DateTimeDisplayFormatterFactory : (Scope, ParametersHolder) -> DateTimeDisplayFormatter {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): DateTimeDisplayFormatter = DateTimeDisplayFormatter()
}

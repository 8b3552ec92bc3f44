/*
 * Supplies Koin with a new CalendarStringConverter. RemoteModule registers it as a single, so
 * every CalendarConverterFactory built in this package receives that shared instance.
 */
package cz.pelvalin.fortuna.di

import melnotro.network3.CalendarConverterFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CalendarStringConverterDefinition :
    (Scope, ParametersHolder) -> CalendarConverterFactory.CalendarStringConverter {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CalendarConverterFactory.CalendarStringConverter {
        return CalendarConverterFactory.CalendarStringConverter()
    }
}

/*
 * Exposes one shared factory instance that creates a new FilterClearer on each call, ignoring the
 * scope and the parameters.
 */
package cz.pelvalin.fortuna.di

import app.fentalio.FilterClearer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

fun interface FilterClearerFactory : (Scope, ParametersHolder) -> FilterClearer {
    companion object {
        val instance: FilterClearerFactory = FilterClearerFactory { _, _ ->
            FilterClearer()
        }
    }
}

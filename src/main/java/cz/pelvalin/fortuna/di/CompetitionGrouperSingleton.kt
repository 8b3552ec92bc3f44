/*
 * Koin definition lambda that builds a CompetitionGrouper through its no-argument constructor,
 * resolving nothing from the scope.
 */
package cz.pelvalin.fortuna.di

import app.fentalio.CompetitionGrouper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CompetitionGrouperSingleton: Function2<Scope, ParametersHolder, CompetitionGrouper> = { scope, parameterHolder ->
    CompetitionGrouper()
}

/*
 * Creates a PrematchMatchViewModel for Koin by resolving three dependencies by type from the scope
 * in constructor order; no caller parameters are used.
 */
package cz.pelvalin.fortuna.di

import melnotro.viewmodel.PrematchMatchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PrematchMatchViewModelDefinition : Function2<Scope, ParametersHolder, PrematchMatchViewModel> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): PrematchMatchViewModel {
        return PrematchMatchViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}

/*
 * Supplies PrematchTournamentViewModel to Koin, filling its three constructor arguments with scope
 * lookups by type; the parameters holder passed in goes unused.
 */
package cz.pelvalin.fortuna.di

import melnotro.viewmodel.PrematchTournamentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PrematchTournamentViewModelDefinition : Function2<Scope, ParametersHolder, PrematchTournamentViewModel> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): PrematchTournamentViewModel {
        return PrematchTournamentViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}

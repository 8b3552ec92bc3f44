/*
 * Creates a MatchesViewModel from a caller-supplied CompetitionIds filter plus two scope-resolved
 * dependencies.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.MatchesViewModel
import melnotro.competition.CompetitionIds
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MatchesViewModelFactory : (Scope, ParametersHolder) -> MatchesViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MatchesViewModel {
        // The first call parameter must be a CompetitionIds, or Koin fails.
        val filter = parametersHolder.component1<CompetitionIds>()
        return MatchesViewModel(filter, scope.get(), scope.get())
    }
}

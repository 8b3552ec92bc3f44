/*
 * Creates a LoadPrematchOverviewUseCase per call, giving it the FilterState resolved from the Koin
 * scope, and never reads the parameters holder.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.usecases.LoadPrematchOverviewUseCase
import app.home.FilterState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoadPrematchOverviewUseCaseFactory : (Scope, ParametersHolder) -> LoadPrematchOverviewUseCase {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): LoadPrematchOverviewUseCase = LoadPrematchOverviewUseCase(p1.get<FilterState>())
}

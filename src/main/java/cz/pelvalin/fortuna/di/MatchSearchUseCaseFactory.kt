/*
 * Builds a MatchSearchUseCase on every call, wiring in the MatchesRepository resolved from the
 * Koin scope, and the parameters argument goes unused.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.MatchesRepository
import app.fentalio.MatchSearchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MatchSearchUseCaseFactory : (Scope, ParametersHolder) -> MatchSearchUseCase {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): MatchSearchUseCase = MatchSearchUseCase(p1.get<MatchesRepository>())
}

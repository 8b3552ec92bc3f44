/*
 * Builds a MatchesRepository from six scope-resolved dependencies. Each get call infers its
 * requested type from the matching named constructor parameter, and the parameters holder is
 * ignored.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.MatchesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MatchesRepositoryFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = MatchesRepository(
        trefikStatsService = scope.get(),
        prematchService = scope.get(),
        liveService = scope.get(),
        esportRepository = scope.get(),
        splitOddsFeature = scope.get(),
        persistentData = scope.get(),
    )
}

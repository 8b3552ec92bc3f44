/*
 * Koin definition that builds an EvlaFenJalvedorFeedRepository for ArenaSectionRepository requests
 * from four lookups in the requesting scope: the API, the config mapper, the config loader and the
 * jalvedor mapper. Each one must be bound and reachable from that scope, or Koin throws when this
 * repository is first requested.
 */
package fortuna.feature.evlaFen.di

import melnotro.search2.JalvedorMapper2
import fortuna.feature.evlaFen.data.EvlaFenApi
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import melnotro.search2.EvlaFenConfigMapper
import melnotro.evlafen.EvlaFenJalvedorFeedRepository
import evlafen.usecases.ArenaSectionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Registered under ArenaSectionRepository; the API needs the "evlaFenApi" qualifier, the rest
 * resolve unqualified.
 */
internal object EvlaFenJalvedorFeedRepositoryDefinition : Function2<Scope, ParametersHolder, ArenaSectionRepository> {
    /**
     * The four lookups run top to bottom, each resolved by class alone, and are passed in that
     * order to the constructor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ArenaSectionRepository =
        EvlaFenJalvedorFeedRepository(
            scope.get(EvlaFenApi::class, null, null),
            scope.get(EvlaFenConfigMapper::class, null, null),
            scope.get(EvlaFenConfigLoader::class, null, null),
            scope.get(JalvedorMapper2::class, null, null),
        )
}

package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.data.JalvedorMapper
import fortuna.feature.evlaFen.data.EvlaFenApi
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import melnotro.search2.EvlaFenConfigMapper
import melnotro.evlafen.EvlaFenJalvedorFeedRepository
import evlafen.usecases.ArenaSectionRepository
import melnotro.x30.a_2
import melnotro.y30.b
import org.koin.core.scope.Scope

/**
 * Registered under ArenaSectionRepository; the API needs the "evlaFenApi" qualifier, the rest
 * resolve unqualified.
 */
internal object EvlaFenJalvedorFeedRepositoryDefinition : Function2<Scope, a_2, ArenaSectionRepository> {
    override fun invoke(scope: Scope, parameters: a_2): ArenaSectionRepository =
        EvlaFenJalvedorFeedRepository(
            jalvedorApi = scope.g(EvlaFenApi::class, b("evlaFenApi"), null),
            segmentationRepository = scope.g(EvlaFenConfigMapper::class, null, null),
            configLoader = scope.g(EvlaFenConfigLoader::class, null, null),
            mapper = scope.g(JalvedorMapper::class, null, null),
        )
}

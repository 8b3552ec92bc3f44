package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.data.JalvedorMapper
import fortuna.feature.evlaFen.data.EvlaFenApi
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import melnotro.search2.EvlaFenConfigMapper
import melnotro.evlafen.EvlaFenJalvedorRepository
import melnotro.evlafen2.JalvedorRepository
import melnotro.x30.a_2
import melnotro.y30.b
import org.koin.core.scope.Scope

/**
 * Registered under JalvedorRepository, so consumers must ask for that type, not the concrete class.
 */
internal object EvlaFenJalvedorRepositoryDefinition : Function2<Scope, a_2, JalvedorRepository> {
    /**
     * The lookup parameters are ignored; only the API needs the "evlaFenApi" qualifier.
     */
    override fun invoke(scope: Scope, parameters: a_2): JalvedorRepository =
        EvlaFenJalvedorRepository(
            jalvedorApi = scope.g(EvlaFenApi::class, b("evlaFenApi"), null),
            segmentationRepository = scope.g(EvlaFenConfigMapper::class, null, null),
            configLoader = scope.g(EvlaFenConfigLoader::class, null, null),
            mapper = scope.g(JalvedorMapper::class, null, null),
        )
}

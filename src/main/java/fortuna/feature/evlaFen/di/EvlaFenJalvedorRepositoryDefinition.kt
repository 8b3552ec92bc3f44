package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.data.JalvedorMapper
import fortuna.feature.evlaFen.data.EvlaFenApi
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import melnotro.search2.EvlaFenConfigMapper
import melnotro.evlafen.EvlaFenJalvedorRepository
import melnotro.evlafen2.JalvedorRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.QualifierKt
import org.koin.core.scope.Scope

/**
 * Registered under JalvedorRepository, so consumers must ask for that type, not the concrete class.
 */
internal object EvlaFenJalvedorRepositoryDefinition : Function2<Scope, ParametersHolder, JalvedorRepository> {
    /**
     * The lookup parameters are ignored; only the API needs the "evlaFenApi" qualifier.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): JalvedorRepository =
        EvlaFenJalvedorRepository(
            jalvedorApi = scope.g(EvlaFenApi::class, b("evlaFenApi"), null),
            segmentationRepository = scope.g(EvlaFenConfigMapper::class, null, null),
            configLoader = scope.g(EvlaFenConfigLoader::class, null, null),
            mapper = scope.g(JalvedorMapper::class, null, null),
        )
}

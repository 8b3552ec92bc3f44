package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.data.JalvedorMapper
import fortuna.feature.evlaFen.data.EvlaFenApi
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import melnotro.search2.EvlaFenConfigMapper
import melnotro.evlafen.EvlaFenJalvedorWinningsRepository
import evlafen.usecases.ArenaSectionSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.QualifierKt
import org.koin.core.scope.Scope

/**
 * Registered under ArenaSectionSource and built from the same four dependencies as the jalvedor
 * repository.
 */
internal object EvlaFenJalvedorWinningsDefinition : Function2<Scope, ParametersHolder, ArenaSectionSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ArenaSectionSource =
        EvlaFenJalvedorWinningsRepository(
            jalvedorApi = scope.g(EvlaFenApi::class, b("evlaFenApi"), null),
            segmentationRepository = scope.g(EvlaFenConfigMapper::class, null, null),
            configLoader = scope.g(EvlaFenConfigLoader::class, null, null),
            mapper = scope.g(JalvedorMapper::class, null, null),
        )
}

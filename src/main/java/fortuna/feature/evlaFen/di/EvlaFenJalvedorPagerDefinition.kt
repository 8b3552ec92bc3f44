package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.data.JalvedorMapper
import fortuna.feature.evlaFen.data.EvlaFenApi
import melnotro.contracts.ReadableContract
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import melnotro.search2.EvlaFenConfigMapper
import melnotro.evlafen.EvlaFenJalvedorPager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.QualifierKt
import org.koin.core.scope.Scope

/**
 * Registered under ReadableContract, so reads resolve this pager by that interface.
 */
internal object EvlaFenJalvedorPagerDefinition : Function2<Scope, ParametersHolder, ReadableContract> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReadableContract =
        EvlaFenJalvedorPager(
            jalvedorApi = scope.g(EvlaFenApi::class, b("evlaFenApi"), null),
            segmentationRepository = scope.g(EvlaFenConfigMapper::class, null, null),
            configLoader = scope.g(EvlaFenConfigLoader::class, null, null),
            mapper = scope.g(JalvedorMapper::class, null, null),
        )
}

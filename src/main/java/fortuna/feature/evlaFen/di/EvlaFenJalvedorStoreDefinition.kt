package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.data.JalvedorMapper
import fortuna.feature.evlaFen.data.EvlaFenApi
import melnotro.contracts.WritableContract
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import melnotro.search2.EvlaFenConfigMapper
import melnotro.evlafen.EvlaFenJalvedorStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.QualifierKt
import org.koin.core.scope.Scope

/**
 * Registered under WritableContract and built from the same dependencies as the pager, but as a
 * separate instance.
 */
internal object EvlaFenJalvedorStoreDefinition : Function2<Scope, ParametersHolder, WritableContract> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WritableContract =
        EvlaFenJalvedorStore(
            jalvedorApi = scope.g(EvlaFenApi::class, b("evlaFenApi"), null),
            segmentationRepository = scope.g(EvlaFenConfigMapper::class, null, null),
            configLoader = scope.g(EvlaFenConfigLoader::class, null, null),
            mapper = scope.g(JalvedorMapper::class, null, null),
        )
}

/*
 * Koin definition that exposes EvlaFenJalvedorStore through WritableContract, built from the same
 * four scope lookups as the pager.
 */
package fortuna.feature.evlaFen.di

import melnotro.search2.JalvedorMapper2
import fortuna.feature.evlaFen.data.EvlaFenApi
import melnotro.contracts.WritableContract
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import melnotro.search2.EvlaFenConfigMapper
import melnotro.evlafen.EvlaFenJalvedorStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Writers must request WritableContract; this definition registers no binding under the concrete
 * store class.
 */
internal object EvlaFenJalvedorStoreDefinition : Function2<Scope, ParametersHolder, WritableContract> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WritableContract =
        EvlaFenJalvedorStore(
            scope.get(EvlaFenApi::class, null, null),
            scope.get(EvlaFenConfigMapper::class, null, null),
            scope.get(EvlaFenConfigLoader::class, null, null),
            scope.get(JalvedorMapper2::class, null, null),
        )
}

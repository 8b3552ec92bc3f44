/*
 * Koin definition that exposes EvlaFenJalvedorPager through ReadableContract, built from the same
 * four scope lookups as the other jalvedor definitions.
 */
package fortuna.feature.evlaFen.di

import melnotro.search2.JalvedorMapper2
import fortuna.feature.evlaFen.data.EvlaFenApi
import melnotro.contracts.ReadableContract
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import melnotro.search2.EvlaFenConfigMapper
import melnotro.evlafen.EvlaFenJalvedorPager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Consumers must request ReadableContract; this definition registers no binding under the concrete
 * pager class.
 */
internal object EvlaFenJalvedorPagerDefinition : Function2<Scope, ParametersHolder, ReadableContract> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReadableContract =
        EvlaFenJalvedorPager(
            scope.get(EvlaFenApi::class, null, null),
            scope.get(EvlaFenConfigMapper::class, null, null),
            scope.get(EvlaFenConfigLoader::class, null, null),
            scope.get(JalvedorMapper2::class, null, null),
        )
}

/*
 * Supplies ArenaSectionSource requests with an EvlaFenJalvedorWinningsRepository, resolving the
 * API, config mapper, config loader and jalvedor mapper from the scope the request comes through.
 */
package fortuna.feature.evlaFen.di

import melnotro.search2.JalvedorMapper2
import fortuna.feature.evlaFen.data.EvlaFenApi
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import melnotro.search2.EvlaFenConfigMapper
import melnotro.evlafen.EvlaFenJalvedorWinningsRepository
import evlafen.usecases.ArenaSectionSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Registered under ArenaSectionSource and built from the same four dependencies as the jalvedor
 * repository.
 */
internal object EvlaFenJalvedorWinningsDefinition : Function2<Scope, ParametersHolder, ArenaSectionSource> {
    /**
     * The module registers this as scoped, so these lookups run once per scope instance and later
     * requests reuse that repository.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ArenaSectionSource =
        EvlaFenJalvedorWinningsRepository(
            scope.get(EvlaFenApi::class, null, null),
            scope.get(EvlaFenConfigMapper::class, null, null),
            scope.get(EvlaFenConfigLoader::class, null, null),
            scope.get(JalvedorMapper2::class, null, null),
        )
}

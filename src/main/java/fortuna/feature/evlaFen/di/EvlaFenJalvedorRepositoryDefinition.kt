package fortuna.feature.evlaFen.di

import melnotro.search2.JalvedorMapper2
import fortuna.feature.evlaFen.data.EvlaFenApi
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import melnotro.search2.EvlaFenConfigMapper
import melnotro.evlafen.EvlaFenJalvedorRepository
import melnotro.evlafen2.EvlaFenListRepository as JalvedorRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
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
            scope.get(EvlaFenApi::class, null, null),
            scope.get(EvlaFenConfigMapper::class, null, null),
            scope.get(EvlaFenConfigLoader::class, null, null),
            scope.get(JalvedorMapper2::class, null, null),
        )
}

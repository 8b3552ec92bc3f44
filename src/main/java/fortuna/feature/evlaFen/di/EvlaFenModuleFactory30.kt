package fortuna.feature.evlaFen.di

import evlafen.usecases.TopBetsListUseCase
import melnotro.x30.a_2
import org.koin.core.scope.Scope

/**
 * The only dependency is config, resolved by its parameter type from the scope.
 */
internal object EvlaFenModuleFactory30 : Function2<Scope, a_2, TopBetsListUseCase> {
    override fun invoke(
        factory: Scope,
        parameterSet: a_2
    ) = TopBetsListUseCase(
        config = factory.get()
    )
}

package fortuna.feature.evlaFen.di

import evlafen.usecases.JalvedorRequestOptionsProvider
import evlafen.usecases.PreferredBetsListUseCase
import melnotro.x30.a_2
import org.koin.core.scope.Scope

/**
 * Exposes the resolved PreferredBetsListUseCase as JalvedorRequestOptionsProvider; the cast throws
 * if it stops implementing it.
 */
internal object EvlaFenModuleFactory25 : Function2<Scope, a_2, JalvedorRequestOptionsProvider> {
    override fun invoke(
        factory: Scope,
        parameterSet: a_2
    ) = factory.get<PreferredBetsListUseCase>() as JalvedorRequestOptionsProvider
}

package fortuna.feature.evlaFen.di

import evlafen.usecases.JalvedorRequestOptionsProvider
import evlafen.usecases.PreferredBetsListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Exposes the resolved PreferredBetsListUseCase as JalvedorRequestOptionsProvider; the cast throws
 * if it stops implementing it.
 */
internal object JalvedorRequestOptionsProviderFactory : Function2<Scope, ParametersHolder, JalvedorRequestOptionsProvider> {
    override fun invoke(
        factory: Scope,
        parameterSet: ParametersHolder
    ) = factory.get<PreferredBetsListUseCase>() as JalvedorRequestOptionsProvider
}

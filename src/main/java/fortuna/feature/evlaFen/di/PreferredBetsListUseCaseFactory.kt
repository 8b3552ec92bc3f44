/*
 * Creates the PreferredBetsListUseCase that JalvedorRequestOptionsProviderFactory later resolves
 * and casts to JalvedorRequestOptionsProvider.
 */
package fortuna.feature.evlaFen.di

import evlafen.usecases.PreferredBetsListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PreferredBetsListUseCaseFactory : Function2<Scope, ParametersHolder, PreferredBetsListUseCase> {
    /**
     * Its single dependency is fetched from the scope by type.
     */
    override fun invoke(
        factory: Scope,
        parameterSet: ParametersHolder
    ) = PreferredBetsListUseCase(
        factory.get()
    )
}

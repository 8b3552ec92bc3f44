/*
 * Constructs a TopBetsListUseCase with one dependency resolved from the scope, and invocation
 * parameters are ignored.
 */
package fortuna.feature.evlaFen.di

import evlafen.usecases.TopBetsListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TopBetsListUseCaseFactory : Function2<Scope, ParametersHolder, TopBetsListUseCase> {
    /**
     * get() throws if no definition exists for the inferred type.
     */
    override fun invoke(
        factory: Scope,
        parameterSet: ParametersHolder
    ) = TopBetsListUseCase(
        factory.get()
    )
}

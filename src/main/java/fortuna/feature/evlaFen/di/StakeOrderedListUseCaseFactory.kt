/*
 * Produces a new StakeOrderedListUseCase per invocation, taking its only constructor argument from
 * the given scope.
 */
package fortuna.feature.evlaFen.di

import evlafen.usecases.StakeOrderedListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StakeOrderedListUseCaseFactory : Function2<Scope, ParametersHolder, StakeOrderedListUseCase> {
    /**
     * The ParametersHolder is never consulted, so injection-time parameters cannot change the
     * result.
     */
    override fun invoke(
        factory: Scope,
        parameterSet: ParametersHolder
    ) = StakeOrderedListUseCase(
        factory.get()
    )
}

/*
 * Builds a BetsPageUseCase with two dependencies, each resolved from the scope by its constructor
 * parameter's type.
 */
package fortuna.feature.evlaFen.di

import evlafen.usecases.BetsPageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BetsPageUseCaseFactory : Function2<Scope, ParametersHolder, BetsPageUseCase> {
    /**
     * Lookups run in argument order, and a missing definition for either one makes the call throw.
     */
    override fun invoke(
        factory: Scope,
        parameterSet: ParametersHolder
    ) = BetsPageUseCase(
        factory.get(),
        factory.get()
    )
}

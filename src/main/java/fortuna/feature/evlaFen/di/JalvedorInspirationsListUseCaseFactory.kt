/*
 * Builds a JalvedorInspirationsListUseCase each time it is invoked, with both constructor
 * arguments resolved from the Koin scope.
 */
package fortuna.feature.evlaFen.di

import evlafen.usecases.JalvedorInspirationsListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object JalvedorInspirationsListUseCaseFactory : Function2<Scope, ParametersHolder, JalvedorInspirationsListUseCase> {
    /**
     * Lookups run left to right, and the first failing get() stops construction.
     */
    override fun invoke(
        factory: Scope,
        parameterSet: ParametersHolder
    ) = JalvedorInspirationsListUseCase(
        factory.get(),
        factory.get()
    )
}

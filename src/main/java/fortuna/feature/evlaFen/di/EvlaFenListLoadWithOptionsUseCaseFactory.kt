/*
 * Constructs an EvlaFenListLoadWithOptionsUseCase from two scope lookups on each invocation.
 */
package fortuna.feature.evlaFen.di

import melnotro.evlafen2.EvlaFenListLoadWithOptionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EvlaFenListLoadWithOptionsUseCaseFactory : Function2<Scope, ParametersHolder, EvlaFenListLoadWithOptionsUseCase> {
    /**
     * Each get() infers its type from the matching constructor parameter, and the ParametersHolder
     * stays unused.
     */
    override fun invoke(
        factory: Scope,
        parameterSet: ParametersHolder
    ) = EvlaFenListLoadWithOptionsUseCase(
        factory.get(),
        factory.get()
    )
}

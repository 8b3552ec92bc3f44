/*
 * Produces an EvlaFenSegmentationUseCase on each invocation, filling its one dependency from the
 * supplied scope.
 */
package fortuna.feature.evlaFen.di

import melnotro.evlafen2.EvlaFenSegmentationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EvlaFenModuleFactory3 : Function2<Scope, ParametersHolder, EvlaFenSegmentationUseCase> {
    /**
     * Nothing is cached here, so whether callers share an instance depends on how this is
     * registered.
     */
    override fun invoke(
        factory: Scope,
        parameterSet: ParametersHolder
    ) = EvlaFenSegmentationUseCase(
        factory.get()
    )
}

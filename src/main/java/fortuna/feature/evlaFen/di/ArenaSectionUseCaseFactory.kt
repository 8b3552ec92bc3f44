/*
 * Returns a fresh ArenaSectionUseCase per call, filling its constructor from the supplied scope.
 */
package fortuna.feature.evlaFen.di

import evlafen.usecases.ArenaSectionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ArenaSectionUseCaseFactory : Function2<Scope, ParametersHolder, ArenaSectionUseCase> {
    /**
     * The argument type comes from the constructor signature, not from any qualifier.
     */
    override fun invoke(
        factory: Scope,
        parameterSet: ParametersHolder
    ) = ArenaSectionUseCase(
        factory.get()
    )
}

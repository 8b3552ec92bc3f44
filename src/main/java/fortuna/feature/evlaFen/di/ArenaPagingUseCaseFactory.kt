/*
 * Creates an ArenaPagingUseCase on every call, taking its single constructor argument from the
 * scope by inferred type.
 */
package fortuna.feature.evlaFen.di

import evlafen.usecases.ArenaPagingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ArenaPagingUseCaseFactory : Function2<Scope, ParametersHolder, ArenaPagingUseCase> {
    /**
     * No parameters are read, so values passed at injection time have no effect.
     */
    override fun invoke(
        factory: Scope,
        parameterSet: ParametersHolder
    ) = ArenaPagingUseCase(
        factory.get()
    )
}

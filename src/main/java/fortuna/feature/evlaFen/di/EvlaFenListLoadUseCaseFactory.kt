/*
 * Supplies Koin with a list-load use case wrapped around the list repository from the scope. The
 * parameters are ignored, and each call builds a new instance.
 */
package fortuna.feature.evlaFen.di

import melnotro.evlafen2.EvlaFenListLoadUseCase
import melnotro.evlafen2.EvlaFenListRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EvlaFenListLoadUseCaseFactory : (Scope, ParametersHolder) -> EvlaFenListLoadUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        EvlaFenListLoadUseCase(scope.get<EvlaFenListRepository>())
}

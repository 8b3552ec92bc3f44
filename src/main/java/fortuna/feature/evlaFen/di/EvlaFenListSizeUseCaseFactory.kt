package fortuna.feature.evlaFen.di

import melnotro.evlafen2.EvlaFenListRepository as EvlaFenListSizeSource
import melnotro.evlafen2.EvlaFenListSizeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EvlaFenListSizeUseCaseFactory : (Scope, ParametersHolder) -> EvlaFenListSizeUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): EvlaFenListSizeUseCase {
        // This takes its EvlaFenListSizeSource from the scope. The parameters are ignored.
        return EvlaFenListSizeUseCase(scope.get<EvlaFenListSizeSource>())
    }
}

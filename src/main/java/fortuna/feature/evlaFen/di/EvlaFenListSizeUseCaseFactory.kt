package fortuna.feature.evlaFen.di

import melnotro.evlafen2.EvlaFenListSizeSource
import melnotro.evlafen2.EvlaFenListSizeUseCase
import melnotro.x30.a_2
import org.koin.core.scope.Scope

internal object EvlaFenListSizeUseCaseFactory : (Scope, a_2) -> EvlaFenListSizeUseCase {

    override fun invoke(scope: Scope, parameters: a_2): EvlaFenListSizeUseCase {
        // This takes its EvlaFenListSizeSource from the scope. The parameters are ignored.
        return EvlaFenListSizeUseCase(scope.get<EvlaFenListSizeSource>())
    }
}

package fortuna.feature.evlaFen.di

import melnotro.arena.EvlaFenRepository as IDefaultEvlaFenDataSource
import evlafen.usecases.DefaultBetsListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultBetsListUseCaseFactory : (Scope, ParametersHolder) -> DefaultBetsListUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DefaultBetsListUseCase {
        // This uses the same IDefaultEvlaFenDataSource type as DefaultEvlaFenListUseCase.
        // The parameters are not read.
        return DefaultBetsListUseCase(scope.get<IDefaultEvlaFenDataSource>())
    }
}

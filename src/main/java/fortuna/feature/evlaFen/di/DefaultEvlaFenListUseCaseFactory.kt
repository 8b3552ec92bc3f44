package fortuna.feature.evlaFen.di

import melnotro.arena.EvlaFenRepository as IDefaultEvlaFenDataSource
import evlafen.usecases.DefaultEvlaFenListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultEvlaFenListUseCaseFactory : (Scope, ParametersHolder) -> DefaultEvlaFenListUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DefaultEvlaFenListUseCase {
        // The parameters are never read. The use case takes only IDefaultEvlaFenDataSource
        // from the scope.
        return DefaultEvlaFenListUseCase(scope.get<IDefaultEvlaFenDataSource>())
    }
}

package fortuna.feature.evlaFen.di

import melnotro.datasources.IDefaultEvlaFenDataSource
import evlafen.usecases.DefaultEvlaFenListUseCase
import melnotro.x30.a_2
import org.koin.core.scope.Scope

internal object DefaultEvlaFenListUseCaseFactory : (Scope, a_2) -> DefaultEvlaFenListUseCase {

    override fun invoke(scope: Scope, parameters: a_2): DefaultEvlaFenListUseCase {
        // The parameters are never read. The use case takes only IDefaultEvlaFenDataSource
        // from the scope.
        return DefaultEvlaFenListUseCase(scope.get<IDefaultEvlaFenDataSource>())
    }
}

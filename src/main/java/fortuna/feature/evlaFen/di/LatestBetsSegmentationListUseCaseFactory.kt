package fortuna.feature.evlaFen.di

import evlafen.usecases.BetsSegmentationSource as ILocalEvlaFenDataSource
import evlafen.usecases.LatestBetsSegmentationListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LatestBetsSegmentationListUseCaseFactory : (Scope, ParametersHolder) -> LatestBetsSegmentationListUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LatestBetsSegmentationListUseCase {
        // This is built from ILocalEvlaFenDataSource alone, so anything passed in parameters
        // has no effect.
        return LatestBetsSegmentationListUseCase(scope.get<ILocalEvlaFenDataSource>())
    }
}

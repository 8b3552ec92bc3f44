package fortuna.feature.evlaFen.di

import melnotro.usecases.ILocalEvlaFenDataSource
import evlafen.usecases.LatestBetsSegmentationListUseCase
import melnotro.x30.a_2
import org.koin.core.scope.Scope

internal object LatestBetsSegmentationListUseCaseFactory : (Scope, a_2) -> LatestBetsSegmentationListUseCase {

    override fun invoke(scope: Scope, parameters: a_2): LatestBetsSegmentationListUseCase {
        // This is built from ILocalEvlaFenDataSource alone, so anything passed in parameters
        // has no effect.
        return LatestBetsSegmentationListUseCase(scope.get<ILocalEvlaFenDataSource>())
    }
}

package fortuna.feature.evlaFen.di

import evlafen.usecases.BetsHistoryListUseCase
import melnotro.usecases.ILocalEvlaFenDataSource
import melnotro.x30.a_2
import org.koin.core.scope.Scope

internal object BetsHistoryListUseCaseFactory : (Scope, a_2) -> BetsHistoryListUseCase {

    override fun invoke(scope: Scope, parameters: a_2): BetsHistoryListUseCase {
        // This resolves the same ILocalEvlaFenDataSource type as SegmentationSourceListUseCase
        // and TopBetsListUseCase2.
        return BetsHistoryListUseCase(scope.get<ILocalEvlaFenDataSource>())
    }
}

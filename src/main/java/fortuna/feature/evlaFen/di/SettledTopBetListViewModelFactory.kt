package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.presentation.JalvedorStateMapper
import fortuna.feature.evlaFen.presentation.SettledTopBetListViewModel
import melnotro.coroutines.CoroutineDispatcherProvider
import melnotro.presenter.LinkToWebFactory
import melnotro.presenter.EvlaFenEventTracker
import melnotro.evlafen.presenter.EvlaFenSegmentationTracker
import melnotro.usecases.ActivityNavigation
import evlafen.usecases.BetsHistoryListUseCase
import evlafen.usecases.BetsInspirationsFirstPageUseCase
import melnotro.usecases.IPrepareEvlaFenBetListData
import evlafen.usecases.SegmentationSourceListUseCase
import melnotro.usecases.SettledTopBetsUseCase
import evlafen.usecases.TopBetsListUseCase2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettledTopBetListViewModelFactory : (Scope, ParametersHolder) -> SettledTopBetListViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SettledTopBetListViewModel {
        // Twelve dependencies are resolved in constructor order, and every one must be registered
        // or creation fails. TopBetsListUseCase2 is requested directly here, while the
        // EvlaFenSegmentationTracker passed alongside it receives that same type through
        // TopBetsSegmentationSource3.
        return SettledTopBetListViewModel(scope.get<ActivityNavigation>(), scope.get<IPrepareEvlaFenBetListData>(), scope.get<SettledTopBetsUseCase>(), scope.get<JalvedorStateMapper>(), scope.get<CoroutineDispatcherProvider>(), scope.get<SegmentationSourceListUseCase>(), scope.get<BetsHistoryListUseCase>(), scope.get<TopBetsListUseCase2>(), scope.get<LinkToWebFactory>(), scope.get<BetsInspirationsFirstPageUseCase>(), scope.get<EvlaFenEventTracker>(), scope.get<EvlaFenSegmentationTracker>())
    }
}

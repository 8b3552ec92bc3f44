package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.presentation.JalvedorStateMapper
import fortuna.feature.evlaFen.presentation.SettledTopBetListViewModel
import melnotro.localisation.LocalisationService
import melnotro.evlafen.presenter.EvlaFenNavigator
import melnotro.evlafen.presenter.EvlaFenAnalytics
import melnotro.evlafen.presenter.EvlaFenSegmentationTracker
import evlafen.usecases.FirstBetsPageUseCase
import evlafen.usecases.BetsHistoryListUseCase
import evlafen.usecases.BetsInspirationsFirstPageUseCase
import evlafen.usecases.ArenaFeedPagingUseCase
import evlafen.usecases.SegmentationSourceListUseCase
import evlafen.usecases.ArenaFeedUseCase
import evlafen.usecases.TopBetsListUseCase2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettledTopBetListViewModelFactory : (Scope, ParametersHolder) -> SettledTopBetListViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SettledTopBetListViewModel {
        // Twelve dependencies are resolved in constructor order, and every one must be registered
        // or creation fails. TopBetsListUseCase2 is requested directly here, while the
        // EvlaFenSegmentationTracker passed alongside it receives that same type through
        // TopBetsSegmentationSource3.
        return SettledTopBetListViewModel(scope.get<FirstBetsPageUseCase>(), scope.get<ArenaFeedPagingUseCase>(), scope.get<ArenaFeedUseCase>(), scope.get<JalvedorStateMapper>(), scope.get<LocalisationService>(), scope.get<SegmentationSourceListUseCase>(), scope.get<BetsHistoryListUseCase>(), scope.get<TopBetsListUseCase2>(), scope.get<EvlaFenNavigator>(), scope.get<BetsInspirationsFirstPageUseCase>(), scope.get<EvlaFenAnalytics>(), scope.get<EvlaFenSegmentationTracker>())
    }
}

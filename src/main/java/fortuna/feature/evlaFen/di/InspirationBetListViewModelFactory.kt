/*
 * Assembles the inspiration bet-list view model for Koin from twelve collaborators, all resolved
 * from the scope and passed positionally. Unlike the filter factories it reads no finisher or
 * other parameter, so everything the view model needs must already be defined in the scope.
 */
package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.presentation.JalvedorStateMapper
import fortuna.feature.evlaFen.presentation.InspirationBetListViewModel
import melnotro.localisation.LocalisationService
import melnotro.evlafen.presenter.EvlaFenAnalytics
import melnotro.evlafen.presenter.EvlaFenNavigator
import melnotro.evlafen.presenter.EvlaFenSegmentationTracker
import evlafen.usecases.ArenaPagingUseCase
import evlafen.usecases.ArenaSectionUseCase
import evlafen.usecases.BetsOverviewListUseCase
import evlafen.usecases.BetsPageUseCase
import evlafen.usecases.JalvedorInspirationsListUseCase
import evlafen.usecases.SegmentationPagingUseCase
import evlafen.usecases.TopBetsSegmentationListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InspirationBetListViewModelFactory :
    (Scope, ParametersHolder) -> InspirationBetListViewModel {
    /**
     * Each call constructs a new view model. Any dependency that cannot be resolved makes
     * scope.get throw before the constructor runs.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): InspirationBetListViewModel {
        // Arguments are positional, so their order must stay in step with the constructor
        // signature.
        return InspirationBetListViewModel(
            scope.get<BetsPageUseCase>(),
            scope.get<ArenaPagingUseCase>(),
            scope.get<ArenaSectionUseCase>(),
            scope.get<JalvedorStateMapper>(),
            scope.get<LocalisationService>(),
            scope.get<SegmentationPagingUseCase>(),
            scope.get<BetsOverviewListUseCase>(),
            scope.get<TopBetsSegmentationListUseCase>(),
            scope.get<EvlaFenNavigator>(),
            scope.get<JalvedorInspirationsListUseCase>(),
            scope.get<EvlaFenAnalytics>(),
            scope.get<EvlaFenSegmentationTracker>(),
        )
    }
}

/*
 * Configures the shared top-bet list base for settled bets. The injected use cases pass straight
 * through to TopBetListBaseViewModel, while the segmentation options and the EVALUATED origin are
 * fixed here. The only behaviour this class adds is sending the filter action to the settled
 * filter screen.
 */
package fortuna.feature.evlaFen.presentation

import fortuna.feature.evlaFen.domain.EvlaFenOrigin
import fortuna.feature.evlaFen.domain.base.list.BaseSegmentationRepository
import fortuna.feature.evlaFen.ui.EvlaFenFilterActivity
import evlafen.usecases.ArenaFeedPagingUseCase
import evlafen.usecases.ArenaFeedUseCase
import evlafen.usecases.BetsHistoryListUseCase
import evlafen.usecases.BetsInspirationsFirstPageUseCase
import evlafen.usecases.FirstBetsPageUseCase
import evlafen.usecases.SegmentationSourceListUseCase
import evlafen.usecases.TopBetsListUseCase2
import melnotro.localisation.LocalisationService
import melnotro.evlafen.presenter.EvlaFenAnalytics
import melnotro.evlafen.presenter.EvlaFenNavigator
import melnotro.evlafen.presenter.EvlaFenSegmentationTracker

class SettledTopBetListViewModel(
    requestFirstBets: FirstBetsPageUseCase,
    requestNextBets: ArenaFeedPagingUseCase,
    observeBets: ArenaFeedUseCase,
    mapper: JalvedorStateMapper,
    string: LocalisationService,
    storeSegmentation: SegmentationSourceListUseCase,
    observeSegmentation: BetsHistoryListUseCase,
    settledLoadFilterUseCase: TopBetsListUseCase2,
    navigationController: EvlaFenNavigator,
    applyFilterUseCase: BetsInspirationsFirstPageUseCase,
    evlaFenAnalyticsController: EvlaFenAnalytics,
    evlaFenAnalyticsCopyUseCase: EvlaFenSegmentationTracker,
) : TopBetListBaseViewModel(
    requestFirstBets,
    requestNextBets,
    observeBets::invoke,
    mapper,
    listOf(
        BaseSegmentationRepository.SegmentationType.WINNINGS,
        BaseSegmentationRepository.SegmentationType.STAKE,
        BaseSegmentationRepository.SegmentationType.ODDS,
        BaseSegmentationRepository.SegmentationType.JALVEDOR_INSPIRATIONS,
    ),
    string,
    storeSegmentation,
    settledLoadFilterUseCase,
    observeSegmentation,
    navigationController,
    applyFilterUseCase,
    evlaFenAnalyticsController,
    EvlaFenOrigin.EVALUATED,
    evlaFenAnalyticsCopyUseCase,
) {

    /**
     * navigationController here resolves to the base class member, since the constructor parameter
     * of the same name is not declared as a property.
     */
    override fun onFilterClicked() {
        navigationController.openFilter(EvlaFenFilterActivity.Companion.Mode.SETTLED)
    }
}

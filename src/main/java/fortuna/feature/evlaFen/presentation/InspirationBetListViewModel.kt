/*
 * Builds the inspiration bet list by reusing the shared top-bet list base. It hands that base the
 * paging, observing, mapping, localisation, segmentation, filter and analytics dependencies, a
 * fixed list of five segmentation types, and the inspiration screen origin. It adds one behaviour
 * of its own, which opens the filter screen in inspiration mode.
 */
package fortuna.feature.evlaFen.presentation

import fortuna.feature.evlaFen.domain.EvlaFenOrigin
import fortuna.feature.evlaFen.domain.base.list.BaseSegmentationRepository
import fortuna.feature.evlaFen.ui.EvlaFenFilterActivity
import melnotro.evlafen.presenter.EvlaFenAnalytics
import melnotro.evlafen.presenter.EvlaFenNavigator
import melnotro.evlafen.presenter.EvlaFenSegmentationTracker
import melnotro.localisation.LocalisationService
import evlafen.usecases.ArenaPagingUseCase
import evlafen.usecases.ArenaSectionUseCase
import evlafen.usecases.BetsOverviewListUseCase
import evlafen.usecases.BetsPageUseCase
import evlafen.usecases.JalvedorInspirationsListUseCase
import evlafen.usecases.SegmentationPagingUseCase
import evlafen.usecases.TopBetsSegmentationListUseCase

/**
 * The bet-observing use case is passed as a reference to its invoke function, not as the use case
 * object. The segmentation types reach the base as a list in the order written here.
 */
class InspirationBetListViewModel(
    requestFirstBets: BetsPageUseCase,
    requestNextBets: ArenaPagingUseCase,
    observeBets: ArenaSectionUseCase,
    mapper: JalvedorStateMapper,
    string: LocalisationService,
    storeSegmentation: SegmentationPagingUseCase,
    observeSegmentation: BetsOverviewListUseCase,
    inspirationLoadFilterUseCase: TopBetsSegmentationListUseCase,
    navigationController: EvlaFenNavigator,
    applyFilterUseCase: JalvedorInspirationsListUseCase,
    evlaFenAnalyticsController: EvlaFenAnalytics,
    evlaFenAnalyticsCopyUseCase: EvlaFenSegmentationTracker,
) : TopBetListBaseViewModel(
        requestFirstBets,
        requestNextBets,
        observeBets::invoke,
        mapper,
        listOf(
            BaseSegmentationRepository.SegmentationType.ATTRACTIVITY,
            BaseSegmentationRepository.SegmentationType.STAKE,
            BaseSegmentationRepository.SegmentationType.ODDS,
            BaseSegmentationRepository.SegmentationType.JALVEDOR_INSPIRATIONS,
            BaseSegmentationRepository.SegmentationType.TOP_BETTORS,
        ),
        string,
        storeSegmentation,
        inspirationLoadFilterUseCase,
        observeSegmentation,
        navigationController,
        applyFilterUseCase,
        evlaFenAnalyticsController,
        EvlaFenOrigin.INSPIRATION_SCREEN,
        evlaFenAnalyticsCopyUseCase,
    ) {
    override fun onFilterClicked() {
        // Because the constructor parameter is not declared as a property, navigationController
        // here refers to the member inherited from the base class.
        navigationController.openFilter(EvlaFenFilterActivity.Companion.Mode.INSPIRATION)
    }
}

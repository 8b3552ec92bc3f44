/*
 * Connects the base filter sheet to two use cases: TopBetsListUseCase2 supplies the stored filters
 * and BetsInspirationsFirstPageUseCase receives the new ones. Every other dependency passes
 * straight to BaseFilterViewModel. The finisher defaults to null, so without one, applying leaves
 * the sheet open.
 */
package fortuna.feature.evlaFen.presentation

import app.bitmap.IdResolver
import app.brand.BrandLoader
import fortuna.feature.evlaFen.domain.base.list.BaseSegmentationRepository
import melnotro.arenapaging.ArenaPagingConfig
import melnotro.arenapaging.ArenaPagingState
import melnotro.evlafen.presenter.EvlaFenAnalytics
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import melnotro.evlafen.presenter.EvlaFenFinisher
import melnotro.localisation.LocalisationService
import melnotro.paging.PagedDataFeed
import melnotro.paging.PagedDataSource
import melnotro.resources.ResourceProvider
import melnotro.settings.ArenaSettings
import evlafen.usecases.BetsInspirationsFirstPageUseCase
import evlafen.usecases.TopBetsListUseCase2

/**
 * Filters of the settled (evaluated) bets list: stored in the settled segmentation, which reloads the list.
 */
class EvaluatedFilterViewModel(
    stringProvider: LocalisationService,
    resourceProvider: ResourceProvider,
    private val applyFiltersUseCase: BetsInspirationsFirstPageUseCase,
    private val filtersUseCase: TopBetsListUseCase2,
    searchSportsRepository: PagedDataSource,
    searchUsersRepository: PagedDataFeed,
    pagingConfig: ArenaPagingConfig,
    pagingState: ArenaPagingState,
    configurationLoader: EvlaFenConfigLoader,
    idResolver: IdResolver,
    evlaFenAnalytics: EvlaFenAnalytics,
    filterConfiguration: ArenaSettings,
    brandLoader: BrandLoader,
    finisher: EvlaFenFinisher? = null,
) : BaseFilterViewModel(
    stringProvider, resourceProvider, searchSportsRepository, searchUsersRepository, pagingConfig, pagingState,
    configurationLoader, idResolver, evlaFenAnalytics, filterConfiguration, brandLoader, finisher,
) {
    /**
     * The base class calls this once, lazily, after construction, so filtersUseCase is already
     * set. A null read or null filters makes the sheet start from empty lists and the ANY ranges.
     */
    override fun readFilters(): BaseSegmentationRepository.Filters? = filtersUseCase.read()?.filters

    /**
     * Runs inside viewModelScope.launch from onContinueClicked. The finisher is called only after
     * this returns, so if it throws, the sheet is not finished.
     */
    override suspend fun applyFilters(filters: BaseSegmentationRepository.Filters) {
        // The filters arrive already merged: ranges parsed from the slider texts, the first
        // settlement status and placement filter, and the stored timeSpan kept.
        applyFiltersUseCase.applyFilters(filters)
    }
}

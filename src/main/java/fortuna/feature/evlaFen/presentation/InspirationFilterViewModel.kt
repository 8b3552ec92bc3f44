/*
 * Connects the base filter sheet to the inspirations list. Stored filters are read through
 * TopBetsSegmentationListUseCase, the same type the di code also hands out as
 * TopBetsSegmentationSource2, and applied ones go to JalvedorInspirationsListUseCase. The finisher
 * defaults to null, so with none given, nothing closes after applying.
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
import evlafen.usecases.JalvedorInspirationsListUseCase
import evlafen.usecases.TopBetsSegmentationListUseCase

/**
 * Filters of the inspirations list: stored with the inspirations segmentation, which reloads the list.
 */
class InspirationFilterViewModel(
    stringProvider: LocalisationService,
    resourceProvider: ResourceProvider,
    private val applyFiltersUseCase: JalvedorInspirationsListUseCase,
    private val filtersUseCase: TopBetsSegmentationListUseCase,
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
     * Read lazily by the base class's storedFilters on first use, never during construction. A
     * null result leaves every selector empty and both sliders at their ANY range.
     */
    override fun readFilters(): BaseSegmentationRepository.Filters? = filtersUseCase.read()?.filters

    /**
     * Awaited inside the base class's launched coroutine, and the finisher runs only after it
     * returns. An exception here skips the finisher.
     */
    override suspend fun applyFilters(filters: BaseSegmentationRepository.Filters) {
        // Receives a copy of the stored filters with only the sheet's fields replaced, so timeSpan
        // keeps its stored value.
        applyFiltersUseCase.applyFilters(filters)
    }
}

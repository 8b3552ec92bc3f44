/*
 * Drives the home screen: it merges four observed content streams into the list of home widgets to
 * show, and keeps out any widget whose content is empty. It also exposes footer state and a
 * loading flag. onRefresh runs seven refresh jobs in parallel, one of which builds the footer from
 * the loaded brand, and raises the loading flag until all of them finish.
 */
package fortuna.feature.home.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.marketbanners.model.BannerType
import fortuna.feature.home.domain.ObservePromotedMatchesUseCase
import fortuna.feature.home.domain.RequestTopEventsCarouselItemsUseCase
import fortuna.feature.home.model.FooterUrl
import fortuna.feature.home.model.HomePageWidget
import app.banners.BannerProvider
import app.banners.RefreshBanners
import app.brand.BrandLoader
import melnotro.usecases.ObserveUseCase
import melnotro.usecases.RefreshUseCase
import melnotro.dispatch.DispatcherProvider
import melnotro.home.AnalyticsTracker
import melnotro.home.CompetitionRepository
import melnotro.home.FooterContentMapper
import melnotro.home.HomeWidgetsUseCase
import melnotro.home.ObserveCompetitionsUseCase
import melnotro.home.RefreshCompetitionsUseCase
import melnotro.home.RefreshConfigUseCase
import melnotro.home.RefreshStatusUseCase
import melnotro.home.ResolveFooterUrlUseCase
import melnotro.result2.getOrElse
import melnotro.state.FooterState
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * getItems is not kept as a property; it is used once to read the candidate widgets.
 */
class HomeViewModel(
    private val requestMarketingBannerList: RefreshBanners,
    private val observeMarketingBannerList: BannerProvider,
    private val requestMarathons: RefreshStatusUseCase,
    private val requestTopEventsCarouselItems: RequestTopEventsCarouselItemsUseCase,
    private val observePromotedMatchesUseCase: ObservePromotedMatchesUseCase,
    private val requestCasinoGames: RefreshUseCase,
    private val observeCasinoGames: ObserveUseCase,
    private val requestCompetitions: RefreshCompetitionsUseCase,
    private val observeCompetitions: ObserveCompetitionsUseCase,
    private val requestPremadeAkos: RefreshConfigUseCase,
    private val getUrl: ResolveFooterUrlUseCase,
    private val navigation: AnalyticsTracker,
    getItems: HomeWidgetsUseCase,
    private val getFooterItems: FooterContentMapper,
    private val loadBrand: BrandLoader,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {
    private val mutableUiState = MutableStateFlow(FooterState())
    val uiState: StateFlow<FooterState> = mutableUiState
    /**
     * Read once at construction; this list fixes which widgets can appear and in what order, since
     * the filter below keeps that order.
     */
    private val widgets = getItems.loadWidgets()
    /**
     * Stays empty until combine has received at least one value from each of its four flows.
     */
    private val mutableWidgets = MutableStateFlow<List<HomePageWidget>>(emptyList())
    val widgetsFlow: StateFlow<List<HomePageWidget>> = mutableWidgets

    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading

    init {
        // Collection runs on the default dispatcher for as long as viewModelScope lives.
        viewModelScope.launch(dispatchers.default) {
            combine(
                observePromotedMatchesUseCase.observePromotedMatches(),
                observeMarketingBannerList.getBanners(BannerType.HOMEPAGE),
                observeCasinoGames.observe(),
                observeCompetitions.observe(),
            ) { topEvents, banners, crossSell, load ->
                // Only show widgets that have something to display
                widgets.filter { widget ->
                    when (widget) {
                        // For example, if the homepage banner list is empty, CAROUSEL is dropped
                        // while other widgets whose content is present stay.
                        HomePageWidget.CAROUSEL -> banners.isNotEmpty()

                        // A failed promoted-match result counts as an empty list, so TOP_EVENTS is
                        // hidden.
                        HomePageWidget.TOP_EVENTS -> topEvents.getOrElse(emptyList()).isNotEmpty()

                        HomePageWidget.CROSS_SELL -> crossSell.isNotEmpty()

                        // Any load state other than Loaded with at least one competition hides
                        // this widget.
                        HomePageWidget.TOP_COMPETITIONS -> !load.isEmptyState

                        else -> true
                    }
                }
            }.collect {
                // Each combined emission replaces the whole list.
                mutableWidgets.value = it
            }
        }
    }

    /**
     * Idle and every state other than Loaded count as empty; Loaded counts as empty only when its
     * competitions list is empty.
     */
    private val CompetitionRepository.LoadState.isEmptyState: Boolean
        get() =
            when (this) {
                is CompetitionRepository.LoadState.Idle -> true
                is CompetitionRepository.LoadState.Loaded -> competitions.isEmpty()
                else -> true
            }

    /**
     * When resolve returns null, no URL is opened.
     */
    fun onIconClicked(url: FooterUrl) {
        getUrl.resolve(url)?.let {
            viewModelScope.launch { navigation.openExternalUrl(it) }
        }
    }

    fun onRefresh() {
        viewModelScope.launch {
            mutableLoading.value = true
            // Run all refresh requests in parallel and wait for every one of them
            withContext(dispatchers.default) {
                // Each request is started as its own async job before any is awaited, so they
                // overlap. Awaiting them one by one still waits for every job to finish.
                listOfNotNull(
                    async { requestMarketingBannerList() },
                    async { requestTopEventsCarouselItems() },
                    async { requestMarathons() },
                    async { requestCasinoGames.refresh() },
                    async { requestCompetitions() },
                    async { mutableUiState.value = getFooterItems.buildFooter(loadBrand.loadBrand()) },
                    async { requestPremadeAkos() },
                ).forEach { it.await() }
            }
            // Reached only after all seven jobs have completed.
            mutableLoading.value = false
        }
    }
}

/*
 * Drives the prematch match-detail screen: it loads one match, builds filter chips from its market
 * groups and turns the filtered markets into card data for the UI. Data moves in stages. A
 * successful load sets matchDetailState, and composeAndPublishItems filters markets by the active
 * filter, optionally refreshes stake split data, and emits to cardsState. A collector in init
 * post-processes each cardsState value and pushes it to offerState, which screenState maps into
 * OfferScreenState. A second collector keeps selectedOdds in step with the repository's selection,
 * and card clicks flow back through OfferData callbacks to the repository or navigation handler.
 */
package fortuna.feature.prematch.presentation.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.localisation.domain.StringKey
import fortuna.core.log.FortunaLogger
import fortuna.core.odds.data.MarketItem
import fortuna.core.odds.data.MatchDetailModel
import fortuna.core.odds.presentation.OddStateMapper
import fortuna.core.ticket.data.TicketKind
import fortuna.feature.prematch.domain.usecase.RefreshStakeSplitDataUseCase
import fortuna.feature.prematch.domain.usecase.LoadMarketDataUseCase
import fortuna.feature.prematch.domain.usecase.MatchDetailState
import fortuna.feature.prematch.ui.PrematchCardState
import fortuna.feature.prematch.ui.PrematchOfferStyle
import app.brand.BrandLoader
import app.config.FeatureFlagsProvider
import app.filter.Filter2 as Filter
import app.filter.FilterId
import melnotro.diffadapter.AsyncListDiffer
import melnotro.localisation.LocalisationService
import melnotro.localisation.StringProvider
import app.match.detail.MatchDetailFilter
import app.contracts.ScreenEventTracker
import app.contracts.SupportableMarketRepository
import app.contracts.TicketEventHandler
import melnotro.stake.StakeDistribution
import melnotro.stake.StakeDistributionStore
import melnotro.usecase.ConfigUseCase
import melnotro.usecase.OddsFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PrematchOfferViewModel(
    private val bettingRepo: SupportableMarketRepository,
    private val prematchNavigationController: TicketEventHandler,
    private val filterOutOdds: OddsFilter,
    private val loadBrandUseCase: BrandLoader,
    private val getLiveLocaleUseCase: StringProvider,
    private val oddsHelper: MatchDetailFilter,
    private val remoteConfig: FeatureFlagsProvider,
    private val prematchOfferAnalytics: ScreenEventTracker,
    internal val strings: LocalisationService,
    private val refreshStakeSplitDataUseCase: RefreshStakeSplitDataUseCase,
    private val oddStateMapper: OddStateMapper,
    private val stakeSplitUtils: StakeDistributionStore,
    private val getPrematchConfigUseCase: ConfigUseCase
) : ViewModel() {

    companion object {
        /**
         * True when any market is of match type; a null detail or null markets gives false.
         */
        fun hasMatchMarket(detail: MatchDetailModel?): Boolean = detail?.markets.orEmpty().any { it.isMatchMarketType() }
    }

    // Selected tip ids mapped to the market they belong to
    val marketNamesFlow: Flow<Map<Int, String>> = combine(bettingRepo.observeSelection(), flow { emitAll(matchDetailState) }) { tipIds, detail ->
        val markets = detail?.markets.orEmpty()
        // Maps each selected tip id to the id of the first market holding that tip; tips found in
        // no market are dropped. The map is rebuilt when the selection or matchDetailState emits,
        // so before any detail loads the map is empty.
        tipIds.mapNotNull { tipId ->
            markets.firstOrNull { market -> market.odds.orEmpty().any { odd -> odd.tipId == tipId } }
                ?.marketid
                ?.let { marketId -> tipId to marketId }
        }.toMap()
    }

    // Cached state
    private var pendingMarketId: String? = null
    /**
     * Set once by setMatchId; its non-null value blocks any later load.
     */
    private var matchId: String? = null
    /**
     * note and liveId are copied from each loaded detail and read only when screenState maps a new
     * offerState value.
     */
    internal var note: String? = null
    internal var liveId: String? = null

    /**
     * Tip id to market id for the current selection, refilled by the first init collector; keys
     * mark selected odds on cards, values feed filterBySelectedOdds.
     */
    private val selectedOdds = mutableMapOf<Int, String>()

    /**
     * Holds the latest successful detail. marketNamesFlow reads it through flow { }, which defers
     * the read to collection time, after this property is initialised.
     */
    val matchDetailState = MutableStateFlow<MatchDetailModel?>(null)
    /**
     * Final card data after processSupportingOdds; only this flow drives screenState.
     */
    private val offerState = MutableStateFlow<OfferData?>(null)

    /**
     * Replaced on every detail load. Until then, getActiveFilterId resolves to "all".
     */
    internal var filterState: PrematchOfferStyle = PrematchOfferStyle.WithFilters(
        filters = emptyList(),
        selected = FilterId("all")
    )

    /**
     * Memoised result of the combinables filter, reused for every later call until
     * clearCombinables runs on a new detail with combinable markets.
     */
    private var cachedCombinables: List<MarketItem>? = null
    /**
     * Only the newest publish may finish; composeAndPublishItems cancels the previous one first.
     */
    private var publishJob: Job? = null
    /**
     * Limits the screen analytics event to one per ViewModel, even across repeated detail
     * emissions.
     */
    private var detailTracked = false

    /**
     * Emits null until offerState has data. filterState, note and liveId are read per emission, so
     * changing them alone shows nothing until new card data is published.
     */
    val screenState: Flow<OfferScreenState?> = offerState.map { data ->
        data?.let {
            OfferScreenState(
                prematchFilterState = filterState,
                prematchCardState = it,
                isJalvedorVisible = loadBrandUseCase.loadBrand().isJalvedorVisible,
                note = note,
                liveId = liveId,
                buttonPrefix = strings.getString(StringKey.PREMATCH_LIVE_BUTTON_PREFIX),
                buttonAccent = strings.getString(StringKey.PREMATCH_LIVE_BUTTON_ACCENT),
                buttonPostfix = strings.getString(StringKey.PREMATCH_LIVE_BUTTON_POSTFIX),
                onFilterSelected = { filterId -> updateFilter(filterId) }
            )
        }
    }

    val cardsState = MutableStateFlow<OfferData?>(null)

    /**
     * Returns before publishing or tracking when marketGroups is null, so such a detail leaves
     * note, liveId, filters and cards unchanged.
     */
    private fun onMatchDetailLoaded(detail: MatchDetailModel) {
        val groups = detail.marketGroups ?: return

        this.note = detail.note
        this.liveId = detail.liveId

        // With zero or one group there are no chips. For example, three groups with combinables
        // enabled give five chips: all, combinables, then the three groups.
        filterState = if (groups.size <= 1) {
            PrematchOfferStyle.NoFilters
        } else {
            buildList {
                add(
                    Filter(
                        id = FilterId("all"),
                        name = strings.getString(StringKey.FILTER_ALL)
                    )
                )

                if (hasCombinableMarkets(detail)) {
                    // Drops the cached combinables so they are rebuilt from this new detail.
                    clearCombinables()
                    add(
                        Filter(
                            id = FilterId("combinables"),
                            name = strings.getString(StringKey.FILTER_COMBINABLE)
                        )
                    )
                }

                // The group name is looked up by the current locale; a group without a name for
                // that locale throws here.
                groups.forEach { group ->
                    add(
                        Filter(
                            id = FilterId(group.id),
                            name = group.name[getLiveLocaleUseCase()]!!
                        )
                    )
                }
            }.let { filters ->
                PrematchOfferStyle.WithFilters(
                    filters = filters,
                    selected = FilterId(getActiveFilterId())
                )
            }
        }

        composeAndPublishItems()

        // Tracks after the first publish only, using the detail's sport, competition and match
        // fields.
        if (!detailTracked) {
            prematchOfferAnalytics.trackScreenEvent(
                "prematchDetail",
                detail.sportid,
                detail.competitionid,
                detail.matchid,
                detail.nameMatch,
                detail.nameSport,
                detail.nameCompetition
            )

            detailTracked = true
        }
    }

    private fun hasCombinableMarkets(detail: MatchDetailModel): Boolean {
        // The remote flag is checked first; when it is off, the combinables chip never appears.
        if (!remoteConfig.data.value.isCombinableMarketsFilterEnabled) return false

        // Inside run, this is the supporting-odds list, so each entry is tested against the whole
        // list.
        return oddsHelper.getSupportingOdds(detail).run { any { odds -> oddsHelper.containsOdds(odds, this) } }
    }

    private fun clearCombinables() {
        cachedCombinables = null
    }

    /**
     * Once cached, the items argument is ignored and the earlier result is returned.
     */
    private fun getCombinableMarkets(detail: MatchDetailModel?, items: List<MarketItem>): List<MarketItem> {
        cachedCombinables?.let { return it }

        val filtered = filterMarketItems(detail, items)
        cachedCombinables = filtered

        return filtered
    }

    fun setMatchId(matchId: String) {
        // Only the first call starts loading; later calls, even with another id, are ignored.
        if (this.matchId != null) return

        this.matchId = matchId
        viewModelScope.launch {
            // The collection lasts for the ViewModel's scope. Non-success states are skipped and
            // the last good detail stays, while each success re-runs onMatchDetailLoaded.
            LoadMarketDataUseCase(matchId)().collect { state -> val detail = (state as? MatchDetailState.MatchDetailSuccess)?.data ?: return@collect
                matchDetailState.value = detail
                onMatchDetailLoaded(detail)
            }
        }
    }

    /**
     * Does nothing before a detail has loaded. Each market is copied with eventId set to the match
     * id before filtering.
     */
    private fun composeAndPublishItems() {
        val detail = matchDetailState.value ?: return
        val items = buildList {
            detail.markets?.let { list ->
                addAll(filterByFilterId(
                    filterId = getActiveFilterId(),
                    items = list.map { item -> item.copy(eventId = detail.matchid) }
                ))
            }
        }

        // Cancelling stops an older stake-split fetch from publishing items for a filter that is
        // no longer active.
        publishJob?.cancel()
        if (isStakeSplitEnabled() && hasMatchMarket(matchDetailState.value)) {
            // The stake split data is refreshed before the cards are published
            publishJob = viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Sends at most three tip ids of the first match-type market. A failed or null
                    // response is only logged, and the cards are still published.
                    val response = refreshStakeSplitDataUseCase.fetchStakeSplitData(getFirstMarketTipIds(detail.markets))

                    if (response?.isSuccessful != true) {
                        FortunaLogger.error(message = response.toString())
                    }
                } catch (e: Throwable) {
                    FortunaLogger.error(e)
                }

                // The catch also swallows a cancellation raised during the fetch, so this check is
                // what stops a cancelled job from emitting.
                ensureActive()

                // The emit runs on viewModelScope's default dispatcher rather than on the IO job.
                viewModelScope.launch {
                    cardsState.emit(createOfferData(detail, items))
                }
            }
        } else {
            publishJob = viewModelScope.launch {
                cardsState.emit(createOfferData(detail, items))
            }
        }
    }

    /**
     * Suspends on the first value of the stake distribution store. The main market is the one with
     * the lowest sortOrder, and its id is kept only if it is match type, so only that card shows
     * stake splits.
     */
    private suspend fun createOfferData(
        detail: MatchDetailModel,
        items: List<AsyncListDiffer.DiffItem>?
    ): OfferData {
        val mainMarket = detail.markets?.minByOrNull { it.sortOrder }
        val isMatchMarket = mainMarket?.isMatchMarketType() ?: false

        return OfferData(
            detail = detail,
            items = items,
            onClick = { event ->
                oddClicked(event.tipId, event.info, event.marketItem as MarketItem, event.value, event.marketInfo)
            },
            onLongClick = { event ->
                prematchNavigationController.openQuickBet(
                    event.ticketKind,
                    event.tipId,
                    event.info,
                    event.value,
                    event.matchInfoMap
                )
            },
            noCombinablesText = strings.getString(StringKey.PREMATCH_COMBINABLE_NODATA_DESCRIPTION),
            oddStateMapper = oddStateMapper,
            selectedOdds = selectedOdds.keys,
            stakeSplitTitle = strings.getString(StringKey.STAKE_SPLIT_TITLE),
            stakeSplit = buildStakeSplits(stakeSplitUtils.entries.first().orEmpty(), mainMarket),
            mainMarketId = if (isMatchMarket) mainMarket?.marketid else null,
            numberOfExpandedPrematches = getPrematchConfigUseCase.config.maxDefaultExpanded,
        )
    }

    /**
     * An empty list, or one whose percentages are all null or 0.0, gives a single empty entry.
     * Otherwise each entry is titled by the main market's odd at the same index, or an empty
     * string if there is none. Colours run first, middle, last: three entries give info,
     * secondary, primary; one entry gives info only. A null percentage or stake becomes 0.0.
     */
    fun buildStakeSplits(stakeDistributionList: List<StakeDistribution>, marketItem: MarketItem?): List<PrematchCardState.StakeSplit> =
        if (stakeDistributionList.isEmpty() || stakeDistributionList.all { distribution -> distribution.percentage == null || distribution.percentage == 0.0 }) {
            listOf(PrematchCardState.StakeSplit.EmptyStakeSplit(strings.getString(StringKey.STAKE_SPLIT_EMPTY)))
        } else {
            stakeDistributionList.mapIndexed { i, item ->
                PrematchCardState.StakeSplit.NotEmpty(
                    buttonTitle = marketItem?.odds?.getOrNull(i)?.nameOdds.orEmpty(),
                    percentage = item.percentage ?: 0.0,
                    stake = item.stake ?: 0.0,
                    foregroundColor = when (i) {
                        0 -> PrematchCardState.StakeSplit.NotEmpty.ForegroundColor.CONTEXT_INFO_DARKER
                        stakeDistributionList.size - 1 -> PrematchCardState.StakeSplit.NotEmpty.ForegroundColor.CONTEXT_PRIMARY
                        else -> PrematchCardState.StakeSplit.NotEmpty.ForegroundColor.CONTEXT_SECONDARY_DARKER
                    }
                )
            }
        }

    fun navigateToLive() {
        // A no-op when the detail had no live id.
        liveId?.let { prematchNavigationController.openLiveDetail(it, matchDetailState.value?.sportid) }
    }

    /**
     * Toggles the tip: an already selected tip is passed to updateMarketSelection, otherwise a bet
     * is submitted with the clicked odd value.
     */
    private fun oddClicked(tipId: Int, info: Int, item: MarketItem, value: Double, marketInfo: Map<String, Any>?) {
        FortunaLogger.debug("Odd Clicked called")

        viewModelScope.launch {
            if (bettingRepo.isSelected(tipId)) {
                bettingRepo.updateMarketSelection(tipId, info, item)
            } else {
                bettingRepo.submitMarketBet(value, tipId, info, marketInfo, item)
            }
        }
    }

    /**
     * Keeps the chip list and changes only the selection. From NoFilters this yields WithFilters
     * with an empty list.
     */
    private fun updateFilter(filterId: FilterId) {
        filterState = PrematchOfferStyle.WithFilters(
            filters = (filterState as? PrematchOfferStyle.WithFilters)?.filters.orEmpty(),
            selected = filterId
        )

        composeAndPublishItems()
    }

    /**
     * NoFilters, or a missing selection, counts as "all".
     */
    private fun getActiveFilterId(): String = (filterState as? PrematchOfferStyle.WithFilters)?.selected?.value ?: "all"

    /**
     * A null detail gives an empty list instead of calling the helper.
     */
    private fun filterMarketItems(detail: MatchDetailModel?, items: List<MarketItem>): List<MarketItem> =
        detail?.let {
            oddsHelper.filterMarkets(detail, items)
        }.orEmpty()

    /**
     * Passes the market ids that hold a selected tip, not the tip ids.
     */
    fun filterBySelectedOdds(items: List<AsyncListDiffer.DiffItem>?): List<AsyncListDiffer.DiffItem> =
        filterOutOdds.filterMarketItems(items.orEmpty(), selectedOdds.values.toSet())

    /**
     * Any id other than "all" and "combinables" is treated as a market group id.
     */
    private fun filterByFilterId(filterId: String, items: List<MarketItem>) =
        when (filterId) {
            "all" -> items

            "combinables" -> getCombinableMarkets(detail = matchDetailState.value, items = items)

            else -> filterByMarketGroup(
                groupId = filterId,
                items = items
            )
        }

    /**
     * Output follows the group's marketIds order. A listed id that is absent from items is
     * skipped. An unknown group id yields an empty list.
     */
    private fun filterByMarketGroup(groupId: String, items: List<MarketItem>): List<MarketItem> =
        buildList {
            // Matches against the stored detail's groups, not against the items passed in.
            val group = matchDetailState.value?.marketGroups?.firstOrNull { groups -> groups.id == groupId }

            group?.marketIds?.forEach { id ->
                items.firstOrNull { item -> item.marketid == id }?.let { add(it) }
            }
        }

    /**
     * Without an argument, this falls back to the markets of the last published cards. It returns
     * null when there is no match-type market, drops null tip ids and keeps at most three.
     */
    private fun getFirstMarketTipIds(markets: List<MarketItem>? = null): List<Int>? {
        val source = markets ?: cardsState.value?.detail?.markets

        return source?.firstOrNull { it.isMatchMarketType() }
            ?.odds
            ?.mapNotNull { it.tipId }
            ?.take(3)
    }

    /**
     * Reads the current config value on each call.
     */
    fun isStakeSplitEnabled(): Boolean = remoteConfig.data.value.isStakeSplitEnabled

    fun refreshStakeSplitData() {
        // Refreshes the data without republishing cards, and ignores the response; errors are only
        // logged.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                refreshStakeSplitDataUseCase.fetchStakeSplitData(
                    getFirstMarketTipIds()
                )
            } catch (e: Throwable) {
                FortunaLogger.error(e)
            }
        }
    }

    /**
     * Runs after all properties above are initialised. Changing the selection updates selectedOdds
     * but does not rebuild cards by itself.
     */
    init {
        viewModelScope.launch {
            marketNamesFlow.collect { labels ->
                selectedOdds.clear()
                selectedOdds.putAll(labels)
            }
        }

        viewModelScope.launch {
            // Every published value, including stake-split publishes, is post-processed before it
            // reaches offerState.
            cardsState.collect { data ->
                if (data != null) {
                    processSupportingOdds(data.detail, data.items)
                }
            }
        }
    }

    /**
     * Emits through a coroutine so callers need not suspend.
     */
    private fun updateCards(data: OfferData) {
        viewModelScope.launch {
            offerState.emit(data)
        }
    }

    /**
     * Supporting odds are disabled only for MarketItem entries, under the main ticket kind. Under
     * the combinables filter, items are further narrowed by the current selection, and the card
     * data is rebuilt, re-reading the stake store and selectedOdds.
     */
    fun processSupportingOdds(detail: MatchDetailModel, items: List<AsyncListDiffer.DiffItem>?) {
        oddsHelper.disableSupportingOdds(items.orEmpty().filterIsInstance<MarketItem>(), detail.matchid, TicketKind.MAIN)

        val filteredItems = if (getActiveFilterId() == "combinables") {
            filterBySelectedOdds(items)
        } else {
            items
        }

        viewModelScope.launch {
            updateCards(
                data = createOfferData(
                    detail = detail,
                    items = filteredItems
                )
            )
        }
    }

    /**
     * Carries everything a card list needs. Click callbacks route back into the ViewModel.
     */
    data class OfferData(
        val detail: MatchDetailModel,
        val items: List<AsyncListDiffer.DiffItem>?,
        val onClick: (OddClickEvent) -> Unit,
        val onLongClick: (QuickBetEvent) -> Unit,
        val noCombinablesText: String,
        val oddStateMapper: OddStateMapper,
        val selectedOdds: Set<Int>,
        val stakeSplitTitle: String,
        val stakeSplit: List<PrematchCardState.StakeSplit>,
        val mainMarketId: String?,
        val numberOfExpandedPrematches: Int
    ) {
        /**
         * A getter, so cards are rebuilt on each read. Each item must be a MarketItem or the cast
         * throws. With numberOfExpandedPrematches = 2, cards at index 0 and 1 start expanded.
         */
        val cardState: List<PrematchCardState>?
            get() = items?.mapIndexed { index, listItem ->
                val item = listItem as MarketItem
                val card = PrematchCardState(
                    title = item.nameMarket.orEmpty(),
                    matrixState = oddStateMapper.getMatrixState(
                        item.odds ?: emptyList(),
                        selectedOdds
                    ),
                    hasStakeSplitInfo = item.description != null,
                    stakeSplitText = item.description.orEmpty(),
                    onClick = { params ->
                        onClick(
                            OddClickEvent(
                                params.tipId,
                                params.info,
                                listItem,
                                params.value,
                                getMarketInfo(detail)
                            )
                        )
                    },
                    onLongClick = { betParams ->
                        getMarketInfo(detail)?.let { marketInfo ->
                            onLongClick(QuickBetEvent(TicketKind.MAIN, betParams.tipId, betParams.info, betParams.value, marketInfo))
                        }
                    },
                    stakeSplitTitle = stakeSplitTitle,
                    stakeSplit = if (item.marketid == mainMarketId) stakeSplit else emptyList(),
                    startsExpanded = index < numberOfExpandedPrematches
                )
                card
            }

        /**
         * Built from the first match-type market, whichever card was clicked. It is null without
         * such a market, in which case long clicks are ignored, and it throws if that market lacks
         * an id or a name.
         */
        private fun getMarketInfo(detail: MatchDetailModel): Map<String, Any>? =
            detail.markets?.firstOrNull { it.isMatchMarketType() }
                ?.let {
                    HashMap<String, Any>().also { map ->
                        map["marketId"] = it.marketid!!
                        map["marketName"] = it.nameMarket!!
                    }
                }

    }

    /**
     * Snapshot handed to the UI; onFilterSelected routes chip taps to updateFilter.
     */
    data class OfferScreenState(
        val prematchFilterState: PrematchOfferStyle,
        val prematchCardState: OfferData,
        val isJalvedorVisible: Boolean,
        val note: String?,
        val liveId: String?,
        val buttonPrefix: String,
        val buttonAccent: String,
        val buttonPostfix: String,
        val onFilterSelected: (filterId: FilterId) -> Unit
    )

    /**
     * marketItem is typed as DiffItem and cast to MarketItem when the click reaches the ViewModel.
     */
    data class OddClickEvent(
        val tipId: Int,
        val info: Int,
        val marketItem: AsyncListDiffer.DiffItem,
        val value: Double,
        val marketInfo: Map<String, Any>?
    )
    /**
     * Built only when market info exists, so matchInfoMap is non-null here.
     */
    data class QuickBetEvent(
        val ticketKind: TicketKind,
        val tipId: Int,
        val info: Int,
        val value: Double,
        val matchInfoMap: Map<String, Any>
    )
}

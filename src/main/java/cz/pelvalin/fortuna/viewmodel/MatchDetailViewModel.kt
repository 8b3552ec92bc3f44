/*
 * Loads one match's detail through a per-match markets repository and turns it into list items
 * filtered by tab. The init block starts a refresh and follows the detail stream to keep ikonaApp
 * current. composeAndPublishItems builds note, live-link and market items and publishes them as a
 * MarketsData, in some cases after a stake split fetch. composedItems joins the statistics status,
 * the stored collapsed and favourite lists and the market counts only while it is observed. Resume
 * and pause start and cancel a one-minute countdown that refreshes the detail each time it runs
 * out.
 */
package cz.pelvalin.fortuna.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.model.statistics.view.TableType
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.MarketsRepository
import cz.pelvalin.fortuna.repository.MatchesRepository
import fortuna.core.log.FortunaLogger
import fortuna.core.odds.data.MarketItem
import fortuna.core.odds.data.MatchDetailModel
import fortuna.core.odds.data.PrematchNote
import fortuna.feature.prematch.domain.usecase.RefreshStakeSplitDataUseCase
import melnotro.diffadapter.AsyncListDiffer.DiffItem
import melnotro.dispatch.DispatcherProvider
import melnotro.matchpreview2.PreviewState
import app.util.SportResourceResolver
import app.util.SupportOddsResolver
import melnotro.livedata.ReverseObserverLiveData
import melnotro.livedata.setValueSafely
import melnotro.logging.Logger
import melnotro.matchpreview.Analysis
import melnotro.matchpreview.NavigateToLive
import melnotro.usecase.ItemsByIdFilter
import melnotro.result.Outcome
import melnotro.remoteconfig.RemoteConfigRepository
import melnotro.stake.StakeDistribution
import melnotro.stake.StakeDistributionStore
import app.matchdetail.MatchDetailStatistics
import app.matchdetail.StatisticsFilterUpdater
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

/**
 * Only matchId and the first ikonaApp come from the caller. The stake split feature flag is not a
 * constructor argument: it is read through Koin with get on each composeAndPublishItems call.
 */
class MatchDetailViewModel(
    matchId: String,
    ikonaApp: String?,
    private val matchesRepository: MatchesRepository,
    private val marketsSupportingOddsHelper: SupportOddsResolver,
    private val remoteConfigRepository: RemoteConfigRepository,
    appDispatchers: DispatcherProvider,
    private val setCollapsedStatistics: StatisticsFilterUpdater,
    private val persistentData: PersistentData,
    private val stakeSplitUtils: StakeDistributionStore,
    private val refreshStakeSplitDataUseCase: RefreshStakeSplitDataUseCase,
    private val orderStakeSplitData: ItemsByIdFilter
) : ScopedViewModel(appDispatchers), DefaultLifecycleObserver, KoinComponent {

    // Cached result of the combinable markets filter
    private var queryMarkets: List<MarketItem>? = null

    /**
     * marketsRepository is built from this value once, at construction, so it stays tied to the
     * first id.
     */
    var matchId: String = matchId
        private set

    /**
     * Each expiry calls refreshData, which restarts this same timer. Once started, it therefore
     * refreshes every interval until onPause or onCleared cancels it.
     */
    private var autoRefreshTimer: AutoRefreshTimer =
        AutoRefreshTimer { refreshData() }

    /**
     * Initialisers run in declaration order, so this must follow matchId. matchDetailLiveData,
     * matchDetailMutable, marketsStatus and pendingState are all this repository's own LiveData
     * objects, not copies.
     */
    private val marketsRepository = MarketsRepository(this.matchId)

    val matchDetailLiveData: LiveData<Outcome<MatchDetailModel>> =
        marketsRepository.matchData

    /**
     * updateMarketCount mutates the map it finds here and sets that same instance again.
     */
    private val marketCounts: MutableLiveData<MutableMap<String, Int>> = MutableLiveData()
    private val ikonaAppState: MutableStateFlow<String?> = MutableStateFlow(ikonaApp)
    /**
     * Exposes the mutable flow itself, so writes from outside also change ikonaAppState, which
     * combineData reads.
     */
    val ikonaAppFlow: MutableStateFlow<String?> = ikonaAppState

    init {
        // Both coroutines use only marketsRepository and ikonaAppState, which are declared above
        // this block and already initialised.
        launch { marketsRepository.refreshMatchDetail() }
        launch {
            marketsRepository.observeMatchDetail().collectLatest { outcome ->
                val newIkonaApp = outcome?.data?.ikonaApp
                // A null ikonaApp in a later outcome keeps the previous value. For example, a
                // constructor value "x" followed by an outcome with no ikonaApp leaves "x".
                if (newIkonaApp != null) {
                    ikonaAppState.update { newIkonaApp }
                }
            }
        }
    }

    private val marketsData: MutableLiveData<MarketsData> = MutableLiveData()
    val marketsDataLiveData: LiveData<MarketsData> = marketsData

    val matchDetailFlow =
        marketsRepository.headerFlow.asLiveData()
    val marketsStatus: LiveData<Outcome<*>> = marketsRepository.statsData
    private var collapsedSource: LiveData<*>? = null
    private var favoriteSource: LiveData<*>? = null
    var matchDetailMutable: MutableLiveData<Outcome<MatchDetailModel>> = marketsRepository.matchData
        private set
    /**
     * Sources are attached in onActive and removed in onInactive, so the joined statistics are
     * wired only while something observes them.
     */
    val composedItems: ReverseObserverLiveData<Outcome<MatchDetailStatistics<*>>> = ReverseObserverLiveData(object :
        ReverseObserverLiveData.ReverseActiveListener<Outcome<MatchDetailStatistics<*>>> {
        override fun onInactive(data: ReverseObserverLiveData<Outcome<MatchDetailStatistics<*>>>) {
            data.removeSource(marketsStatus)
            data.removeSource(marketCounts)
            // The collapsed and favourite sources are created anew on each activation for the
            // current stats type. They are kept in fields so they can be removed by reference
            // here.
            collapsedSource?.let { data.removeSource(it) }
            favoriteSource?.let { data.removeSource(it) }
            collapsedSource = null
            favoriteSource = null
        }

        override fun onActive(data: ReverseObserverLiveData<Outcome<MatchDetailStatistics<*>>>) {
            // The match detail value is taken once, at activation. Later detail changes reach the
            // published statistics only after the next activation.
            combineData(data, matchDetailMutable.value)
        }
    })
    val pendingState: MutableLiveData<Outcome<Analysis>> = marketsRepository.analysisData

    private fun combineData(
        data: ReverseObserverLiveData<Outcome<MatchDetailStatistics<*>>>,
        prematchValue: Outcome<MatchDetailModel>?
    ) {
        // These locals are captured by the source callbacks below, and each activation gets a
        // fresh set.
        var mainData: Outcome<*> = Outcome.empty<Any>()
        var collapsed: Outcome<List<String>> = Outcome.empty()
        var favoriteMarkets: Outcome<List<String>> = Outcome.empty()
        // Starts as loading rather than empty, so tryCompose does not wait for marketCounts. Only
        // the other three sources must deliver first.
        var marketsCount: Outcome<MutableMap<String, Int>> = Outcome.loading()

        // Publishes the statistics once every source has delivered a value
        fun tryCompose() {
            if (mainData is Outcome.Empty) return
            if (collapsed is Outcome.Empty) return
            if (favoriteMarkets is Outcome.Empty) return
            if (marketsCount is Outcome.Empty) return

            // mainData.data can be null, for example while the status is loading. The collapsed
            // and favourite lists fall back to empty lists.
            data.value = Outcome.success(
                MatchDetailStatistics(
                    mainData.data,
                    collapsed.data ?: emptyList(),
                    favoriteMarkets.data ?: emptyList(),
                    marketsCount.data,
                    prematchValue
                )
            )
        }
        val pendingState = marketsStatus

        // The stats type is fixed from ikonaApp at activation. An ikonaApp that arrives later only
        // applies from the next activation.
        val statsType = SportResourceResolver.toStatsType(ikonaAppState.value)
        val collapsedLiveData = persistentData.getCollapsedStatisticsLiveData(statsType)
        val favoriteLiveData = persistentData.getFavoriteStatisticsLiveData(statsType)
        collapsedSource = collapsedLiveData
        favoriteSource = favoriteLiveData
        val marketCountsLiveData = marketCounts

        data.addSource(pendingState) { result ->
            mainData = result
            tryCompose()
        }
        data.addSource(collapsedLiveData) { result ->
            collapsed = Outcome.success(result)
            tryCompose()
        }
        data.addSource(favoriteLiveData) { result ->
            favoriteMarkets = Outcome.success(result)
            tryCompose()
        }
        data.addSource(marketCountsLiveData) { result ->
            marketsCount = Outcome.success(result)
            tryCompose()
        }
    }

    /**
     * Items come in a fixed order: the note, then the live link, then the tab's markets. Nothing
     * is published when there is no match detail value or no data.
     */
    fun composeAndPublishItems(filterId: String) {
        val statsValue = matchDetailMutable.value
        if (statsValue == null) return

        val match = statsValue.data ?: return
        val items = ArrayList<DiffItem>()

        val note = match.note
        if (!note.isNullOrBlank()) {
            items.add(PrematchNote(note))
        }

        // The size is 2 only when both liveId and ikonaApp are non-null, so index 0 is liveId and
        // index 1 is ikonaApp.
        val liveLink = listOfNotNull(match.liveId, match.ikonaApp)
        if (liveLink.size == 2) {
            items.add(NavigateToLive(liveLink[0], liveLink[1]))
        }

        match.markets?.let { markets ->
            val meb = markets.map { market -> market.copy(eventId = match.matchid) }
            val filteredItems = filterMarketsByTab(filterId, meb)
            items.addAll(filteredItems.toList())
        }

        if (get<Boolean>(named("feature_stake_split"))) {
            if (hasMatchMarket(matchDetailMutable.value?.data)) {
                // On this path publishing is asynchronous, on an IO coroutine, and the early
                // return skips the direct publish below. Every branch publishes the same items;
                // only a successful response adds mainMarketId.
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        val response =
                            refreshStakeSplitDataUseCase.fetchStakeSplitData(getTipIds(match.markets))
                        if (response != null && response.isSuccessful) {
                            // Picks the market with the smallest sortOrder. Sort orders 3, 1, 2
                            // give the market with 1. The result is null when markets is null or
                            // empty.
                            val mainMarketId = match.markets?.minByOrNull { it.sortOrder }?.marketid
                            marketsData.setValueSafely(
                                MarketsData(
                                    match, items, mainMarketId
                                )
                            )
                        } else {
                            marketsData.setValueSafely(
                                MarketsData(
                                    match,
                                    items
                                )
                            )
                            // A null or unsuccessful response is logged by its string form.
                            with(Logger) { FortunaLogger.log(message = response.toString()) }
                        }
                    } catch (e: Throwable) {
                        marketsData.setValueSafely(
                            MarketsData(
                                match,
                                items
                            )
                        )
                        with(Logger) { FortunaLogger.log(e) }
                    }
                }
                return
            }
        }
        marketsData.setValueSafely(
            MarketsData(
                match,
                items
            )
        )
    }

    data class StakeSplitMarketData(
        val stakeDistribution: List<StakeDistribution>?,
        val markets: MarketsData
    ) {
        /** [markets], as the stake split screen names it. */
        val marketsData: MarketsData get() = markets
    }

    /** [getStakeSplitMarketData] as a property, as the legacy stake split screen reads it. */
    @get:JvmName("stakeSplitMarketDataFlow")
    val stakeSplitMarketData: Flow<StakeSplitMarketData>
        get() = getStakeSplitMarketData()

    /** Publishes the markets of the given filter tab ("all", "combinables" or a group id). */
    fun filterMarkets(filterId: String) = composeAndPublishItems(filterId)

    /**
     * combine emits only after both the stake split entries and a non-null MarketsData exist, then
     * again on each change of either. When getTipIds or filterById gives null, the unordered
     * entries pass through.
     */
    fun getStakeSplitMarketData(): Flow<StakeSplitMarketData> {
        return stakeSplitUtils.entries
            .combine(marketsDataLiveData.asFlow().filterNotNull()) { stakeSplitData, marketsData ->
                val stakeDistribution = getTipIds()?.let { ids -> orderStakeSplitData.filterById(ids, stakeSplitData) }

                return@combine StakeSplitMarketData(stakeDistribution ?: stakeSplitData, marketsData)
            }
    }

    /**
     * Takes the first market of match market type and the non-null tipIds of its odds, keeping at
     * most three. For example, tipIds 11, null, 12, 13 give [11, 12, 13]. Without a list the
     * result is null; it is also null when no market is of match market type.
     */
    private fun getTipIds(marketItems: List<MarketItem>? = null): List<Int>? {
        val list = marketItems ?: marketsDataLiveData.value?.matchDetail?.markets ?: return null

        val matchMarket = list.firstOrNull { marketItem -> marketItem.isMatchMarketType() }

        return matchMarket?.odds?.mapNotNull { it.tipId }?.take(3)
    }

    /**
     * Returns no markets when there is no match detail, rather than all of them.
     */
    private fun filterSupportedMarkets(
        match: MatchDetailModel?,
        allMarkets: List<MarketItem>
    ): List<MarketItem> {
        if (match != null) {
            return marketsSupportingOddsHelper.filterMarkets(match, allMarkets)
        }
        return emptyList()
    }

    /**
     * "all" passes the markets through as they are, "combinables" uses the cached filter, and any
     * other value is treated as a market group id.
     */
    private fun filterMarketsByTab(filter: String, allMarkets: List<MarketItem>): List<MarketItem> {
        val markets = when (filter) {
            "all" -> allMarkets
            "combinables" -> {
                // Reads the same LiveData object as matchDetailMutable.
                val matchDetailData = matchDetailLiveData.value
                getOrComputeCombinableMarkets(matchDetailData?.data, allMarkets)
            }
            else -> filterMarketsByGroup(filter, allMarkets)
        }
        return markets
    }

    private fun filterMarketsByGroup(
        selectedTabId: String,
        allMarkets: List<MarketItem>
    ): List<MarketItem> {
        // Each missing link on the way to the group's marketIds returns this empty list.
        val filteredMarkets: MutableList<MarketItem> = ArrayList()
        val prematchData = matchDetailMutable.value
            ?: return filteredMarkets
        val match = prematchData.data
            ?: return filteredMarkets
        val marketGroups =
            match.marketGroups
                ?: return filteredMarkets
        val marketGroup =
            marketGroups.firstOrNull { marketGroup -> marketGroup.id == selectedTabId }
                ?: return filteredMarkets
        val groupMarketIds =
            marketGroup.marketIds
                ?: return filteredMarkets
        for (marketId in groupMarketIds) {
            // An id that is absent from allMarkets is skipped. The result follows the group's
            // marketIds order, not allMarkets order.
            val groupMarket = allMarkets.firstOrNull { marketItem -> marketItem.marketid == marketId }
                ?: continue
            filteredMarkets.add(groupMarket)
        }
        return filteredMarkets
    }

    /**
     * Returns false when the remote config flag is off. Otherwise it is true if any
     * supporting-odds entry passes isSupporting against the whole list.
     */
    fun hasCombinableMarkets(match: MatchDetailModel): Boolean {
        val isEnabled = remoteConfigRepository.data.value.isCombinableMarketsFilterEnabled
        if (!isEnabled) return false
        val marketsWithSupportingOdds =
            marketsSupportingOddsHelper.getSupportingOdds(match)
        return marketsWithSupportingOdds.any { odds ->
            marketsSupportingOddsHelper.isSupporting(odds, marketsWithSupportingOdds)
        }
    }

    /**
     * The combinables tab keeps returning the cached list, whatever markets are passed in, until
     * this is called.
     */
    fun clearCombinableCache() {
        queryMarkets = null
    }

    private fun getOrComputeCombinableMarkets(
        match: MatchDetailModel?,
        allMarkets: List<MarketItem>
    ): List<MarketItem> {
        // Once filled, the cache ignores its arguments. Even an empty list computed while match
        // was null stays in the cache.
        val cached = queryMarkets
        if (cached != null) {
            return cached
        }
        val markets: List<MarketItem> = filterSupportedMarkets(match, allMarkets)
        queryMarkets = markets
        return markets
    }

    /**
     * Restarting first makes the next automatic refresh come a full interval after this one.
     */
    fun refreshData() {
        autoRefreshTimer.restart()
        viewModelScope.launch { marketsRepository.refreshMatchDetail() }
    }

    /**
     * The fetch result is discarded here. Without an argument, getTipIds reads the markets of the
     * last published MarketsData.
     */
    fun refreshStakeSplitData() {
        launch(Dispatchers.IO) {
            try {
                refreshStakeSplitDataUseCase.fetchStakeSplitData(getTipIds())
            } catch (e: Throwable) {
                with(Logger) { FortunaLogger.log(e) }
            }
        }
    }

    fun updateMarketCount(type: String, count: Int) {
        // With no map yet, a new HashMap is used; otherwise the existing map is changed in place
        // before being set again.
        val marketCountsCache = marketCounts.value ?: HashMap()
        marketCountsCache[type] = count
        marketCounts.setValueSafely(marketCountsCache)
    }

    fun setStatisticsCollapsed(
        expanded: Boolean,
        statsType: StatsType,
        tableType: TableType,
        source: String?
    ) {
        // The updater takes a collapsed flag, so expanded is inverted.
        setCollapsedStatistics.updateFilter(!expanded, statsType, tableType, source)
    }

    fun requestStatistics(
        expanded: Boolean,
        statsType: StatsType,
        type: TableType,
        source: String?
    ) {
        // Unlike setStatisticsCollapsed, this passes expanded unchanged.
        matchesRepository.saveStatsSelection(expanded, statsType, type, source)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops a pending expiry from calling refreshData after the model is cleared.
        autoRefreshTimer.cancel()
    }

    /**
     * onPause and onResume only run if this object is registered as an observer of a lifecycle.
     */
    override fun onPause(owner: LifecycleOwner) {
        autoRefreshTimer.cancel()
    }

    override fun onResume(owner: LifecycleOwner) {
        autoRefreshTimer.restart()
    }

    /**
     * The tick interval equals the duration, and onTick does nothing. Only onFinish matters,
     * firing once per full interval.
     */
    class AutoRefreshTimer(private val action: () -> Unit) :
        CountDownTimer(refreshIntervalMillis, refreshIntervalMillis) {

        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            action()
        }

        /**
         * Cancelling before starting makes the countdown begin again from the full interval.
         */
        fun restart() {
            cancel()
            start()
        }
    }

    companion object {
        /**
         * One minute, held in the companion, so every instance uses the same interval as both
         * duration and tick.
         */
        private var refreshIntervalMillis: Long = TimeUnit.MINUTES.toMillis(1)

        /**
         * A null model or null markets gives false.
         */
        fun hasMatchMarket(model: MatchDetailModel?): Boolean {
            val markets = model?.markets ?: emptyList()
            return markets.any { marketItem ->
                marketItem.isMatchMarketType()
            }
        }
    }

    /**
     * mainMarketId is set only after a successful stake split fetch and stays null on every other
     * path.
     */
    data class MarketsData(
        val matchDetail: MatchDetailModel,
        val markets: List<DiffItem>?,
        val mainMarketId: String? = null
    ) {
        /** The stake split screens' names for [matchDetail] and [markets]. */
        val match: MatchDetailModel get() = matchDetail
        val marketItems: List<DiffItem>? get() = markets
    }
}

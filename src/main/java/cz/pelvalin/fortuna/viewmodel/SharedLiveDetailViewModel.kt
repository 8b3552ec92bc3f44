/*
 * Loads one match's live event for a stream channel, keeps its market list and status text in
 * LiveData, applies streamed market changes to that list, and loads statistics when the sport
 * changes. Data moves from loadMatch into MatchLoadHandler, which builds the LiveDetailModel and
 * opens the change stream whose items DetailChangeHandler feeds to processDetailChange. LIVE
 * ticket emissions re-apply the selected group and signal changesFlow. liveMatchData is shared
 * state read by loadMatchFromData, subscribeFromLiveMatchData and the loaded-state handler, so
 * initLiveMatchData or updateLiveMatchData must run before them. Each launched job is passed to
 * decorate with its own name.
 */
package cz.pelvalin.fortuna.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.pelvalin.fortuna.launchInLifecycleScope
import cz.pelvalin.fortuna.model.live.sport.LiveMatch
import cz.pelvalin.fortuna.usecases.livedetail.CreateMatchDetailStatisticsUseCase
import cz.pelvalin.fortuna.usecases.livedetail.LiveDetailState
import fortuna.core.ticket.data.TicketKind
import app.ticket3.TicketData
import app.navargs.LiveDetailMarketsChange
import app.config.AppConfiguration
import app.live2.LiveDetailModel
import melnotro.livedata.setValueSafely
import melnotro.localisation.StringRepository
import melnotro.viewmodel.LiveMatchData
import melnotro.livemodel.DefaultTextData
import app.matchdetail.JalvedorStateObserver
import app.matchdetail.EventParamsFactory
import app.matchdetail.EventStateProvider
import app.matchdetail.EventStateProvider.EventState
import app.matchdetail.MarketsOddsUpdater
import app.matchdetail.MatchOddsLoader
import app.matchdetail.OddsChangeReducer
import app.matchdetail.OddsMarketsUpdater
import app.matchdetail.SimpleRepositoryCommand
import app.util.KeyedJobTracker
import app.util.ScoreboardDecorator
import app.util.SupportOddsResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class SharedLiveDetailViewModel(
    private val configuration: AppConfiguration,
    private val loadMatchCase: EventStateProvider,
    private val subscribeDetailChanges: MatchOddsLoader,
    private val unsubscribeLiveDetailUpdates: SimpleRepositoryCommand,
    private val updateLiveDetail: OddsMarketsUpdater,
    private val removeLiveDetail: OddsChangeReducer,
    private val createEventInfo: EventParamsFactory,
    private val updateLiveDetailFilter: MarketsOddsUpdater,
    private val translations: StringRepository,
    private val jalvedorChanges: JalvedorStateObserver,
    private val createMatchDetailStatistics: CreateMatchDetailStatisticsUseCase,
    private val marketsSupportingOddsHelper: SupportOddsResolver
) : ViewModel(), KoinComponent, ScoreboardDecorator by KeyedJobTracker.newTracker() {

    companion object

    /**
     * Receives true when a load ends in EmptyState. It has no replay, so an emission made while
     * nothing collects detailFlow is lost.
     */
    private val detailSignal = MutableSharedFlow<Boolean>()

    val detailFlow: SharedFlow<Boolean> = detailSignal

    private val liveDetailResult = MutableLiveData<LiveDetailModel>()

    val liveDetail: LiveData<LiveDetailModel> = liveDetailResult

    private val statisticsState = MutableLiveData<LiveDetailState?>(null)

    val statisticsLiveData: MutableLiveData<LiveDetailState?> = statisticsState

    /**
     * Counter values keyed by type, filled by setCounter and handed to the statistics use case
     * when statistics load.
     */
    private val counters = HashMap<String, Int>()

    private val statusState = MutableLiveData<DefaultTextData>()

    val status: LiveData<DefaultTextData> = statusState

    private val detailData = MutableLiveData<Map<String, Any>>()

    val detailDataLiveData: LiveData<Map<String, Any>> = detailData

    private val changes = MutableSharedFlow<Unit>()

    val changesFlow: Flow<Unit> = changes.asSharedFlow()

    /**
     * Null until initLiveMatchData or updateLiveMatchData runs, and MatchLoadHandler dereferences
     * it with !!.
     */
    private var liveMatchData: LiveMatchData? = null

    /** The language the detail's market rows are named in (the adapter's "filter", the rows' name language). */
    val filter: String? get() = configuration.liveLocale

    init {
        // RUNNING is the only status set in this class, so the text starts as the "market.empty"
        // lookup.
        setStatus(LiveMatch.Status.RUNNING)
        launchInLifecycleScope {
            // Only tickets of kind LIVE get through; a null state or ticket fails the comparison
            // and is dropped.
            getJalvedorChanges()
                .observeState()
                .filter { it?.ticket?.kind == TicketKind.LIVE }
                .collect(TicketEventHandler(this@SharedLiveDetailViewModel))
        }
    }

    /**
     * Maps every status to a translated text and a flag; only ARCHIVED and CLOSED set the flag to
     * true.
     */
    private fun statusFor(status: LiveMatch.Status): DefaultTextData {
        return when (status) {
            LiveMatch.Status.ARCHIVED, LiveMatch.Status.CLOSED -> {
                DefaultTextData(
                    translations.lookup("event.ended"),
                    true
                )
            }

            LiveMatch.Status.PENDING -> {
                DefaultTextData(
                    translations.lookup("event.pending"),
                    false
                )
            }

            LiveMatch.Status.RUNNING -> {
                DefaultTextData(
                    translations.lookup("market.empty"),
                    false
                )
            }
        }
    }

    /**
     * Dropped without effect when no detail has loaded yet. Writes happen on Main, so a later
     * change is applied to the value the earlier one set.
     */
    suspend fun processDetailChange(change: LiveDetailMarketsChange) {
        val oldDetails = liveDetailResult.value ?: return
        withContext(Dispatchers.Main) {
            // Any operation other than "insert", "update" or "delete" leaves the detail unchanged.
            when (change.operation) {
                "insert", "update" -> {
                    val newDetails = updateLiveDetail.applyMarketChange(change, oldDetails)
                    liveDetailResult.setValueSafely(newDetails)
                }

                "delete" -> {
                    val newDetails = removeLiveDetail.applyOddsChange(change, oldDetails)
                    liveDetailResult.setValueSafely(newDetails)
                }
            }
        }
    }

    private fun refreshStatistics(
        sportId: String?,
        statsActive: Boolean?,
        prematchItem: Int?,
        liveMatchId: Int
    ) {
        // Both sportId and prematchItem must be non-null; statsActive is not part of this count.
        // For example, sport "5" with prematchItem null launches nothing, even when the sport
        // differs from the stored one.
        if (listOfNotNull(sportId, prematchItem).size == 2) {
            // Statistics are reloaded only when the sport changes and statistics are active
            if (sportId != liveMatchData?.sportId && statsActive == true) {
                launchInLifecycleScope(Dispatchers.IO) {
                    createMatchDetailStatistics.observeMatchDetailStatistics(
                        sportId!!, // (the data's sport is set to it below, after the launch: read here, it raced the load)
                        liveMatchId,
                        sportId,
                        flowOf(this@SharedLiveDetailViewModel.counters)
                    )
                        .collect(StatisticsHandler(this@SharedLiveDetailViewModel))
                }.decorate("refreshStatistics")
            }
        }
        // Runs whether or not statistics loaded, so a null sportId is stored as well.
        liveMatchData?.sportId = sportId
    }


    private fun refreshSelectedGroup() {
        // Nothing happens when no detail has loaded yet.
        val items = liveDetailResult.value?.currentlySelectedGroupId ?: return
        selectGroup(items)
    }

    fun loadMatchFromData() {
        liveMatchData?.channelId?.let { loadMatch(it) }
    }

    fun setCounter(type: String, value: Int) {
        counters[type] = value
    }


    /**
     * Only the first call creates the data; later calls keep the existing object and ignore their
     * arguments.
     */
    fun initLiveMatchData(channelId: Int?, liveMatchId: Int?, sportId: String?) {
        if (liveMatchData == null) {
            liveMatchData = LiveMatchData(
                liveMatchId,
                sportId,
                channelId
            )
        }
    }

    /**
     * liveMatchId must be non-null or the !! throws before anything is stored. The new data's
     * channel then drives loadMatchFromData.
     */
    fun updateLiveMatchData(liveMatchData: LiveMatchData) {
        refreshStatistics(
            liveMatchData.sportId,
            liveMatchData.statsActive,
            liveMatchData.prematchItem,
            liveMatchData.liveMatchId!!
        )
        this.liveMatchData = liveMatchData
        loadMatchFromData()
    }

    /** A loaded scoreboard as the match's data (its stream channel among them), as both live details hand it on. */
    fun updateLiveMatchData(match: LiveMatch) = updateLiveMatchData(
        LiveMatchData(
            match.id, match.sport, match.channel, match.team1Name, match.team2Name, null,
            match.mirrorReflex, null, match.prematchItem, match.statsActive, match.status,
        )
    )

    fun subscribeFromLiveMatchData() {
        liveMatchData?.channelId?.let { subscribeToDetailChanges(it) }
    }

    fun selectGroup(groupId: String) {
        // The group update's result is not kept; the current value is then set again so observers
        // receive it anew.
        liveDetailResult.value?.let { updateLiveDetailFilter.applyGroupUpdate(it, groupId) }
        liveDetailResult.setValueSafely(liveDetailResult.value)
    }

    fun getJalvedorChanges() = jalvedorChanges

    fun getLiveMatchData() = liveMatchData

    fun liveLocale(): String {
        // Throws IllegalArgumentException when the configuration has no live locale.
        return requireNotNull(configuration.liveLocale)
    }

    private class TicketEventHandler(private val model: SharedLiveDetailViewModel) :
        FlowCollector<TicketData?> {
        /**
         * Runs for each LIVE ticket state that passes the filter in init.
         */
        override suspend fun emit(value: TicketData?) {
            model.refreshSelectedGroup()
            model.changes.emit(Unit)
        }
    }

    private class DetailChangeHandler(private val model: SharedLiveDetailViewModel) :
        FlowCollector<LiveDetailMarketsChange> {
        override suspend fun emit(value: LiveDetailMarketsChange) {
            model.processDetailChange(value)
        }
    }

    private class StatisticsHandler(private val model: SharedLiveDetailViewModel) :
        FlowCollector<LiveDetailState> {
        override suspend fun emit(value: LiveDetailState) {
            model.statisticsState.setValueSafely(value)
        }
    }

    private class MatchLoadHandler(
        private val model: SharedLiveDetailViewModel,
        private val channelId: Int
    ) :
        FlowCollector<EventState> {
        override suspend fun emit(value: EventState) {
            // States other than LoadedState and EmptyState are ignored.
            if (value is EventState.LoadedState) {
                // Change updates are subscribed to once the event has loaded, so
                // processDetailChange has a detail to apply them to.
                model.subscribeToDetailChanges(channelId)
                model.detailData.postValue(
                    model.createEventInfo.buildEventParams(
                        model.liveLocale(),
                        value.event,
                        model.getLiveMatchData()!!
                    )
                )
                // Only markets accepted by filterSupportedMarkets go into the model; null markets
                // count as an empty list, and a null name becomes an empty string.
                val updated = LiveDetailModel(
                    value.event,
                    model.liveLocale(),
                    value.event.getName(model.liveLocale()) ?: "",
                    model.marketsSupportingOddsHelper.filterSupportedMarkets(
                        value.event.markets ?: emptyList()
                    )
                ).apply {
                    // A reload keeps the group already selected; the first load selects "all".
                    currentlySelectedGroupId =
                        model.liveDetailResult.value?.currentlySelectedGroupId ?: "all"
                }
                model.liveDetailResult.setValueSafely(updated)
            } else if (value is EventState.EmptyState) {
                // Signals that the channel returned no event.
                model.detailSignal.emit(true)
            }
        }
    }

    fun reloadMatchData() {
        loadMatchFromData()
    }

    private fun setStatus(status: LiveMatch.Status) {
        statusState.postValue(statusFor(status))
    }

    fun loadMatch(channelId: Int) {
        // Runs on IO in viewModelScope; the handler keeps the channel so the change subscription
        // uses the same one.
        viewModelScope.launch(Dispatchers.IO) {
            loadMatchCase.observeEvent(channelId)
                .collect(MatchLoadHandler(this@SharedLiveDetailViewModel, channelId))
        }.decorate("loadMatch")
    }

    fun unsubscribeDetailChanges() {
        // Refreshes the unsubscribe command; the collector jobs launched by
        // subscribeToDetailChanges are not cancelled here.
        unsubscribeLiveDetailUpdates.refresh()
    }

    fun subscribeToDetailChanges(channelId: Int) {
        // Each call launches a new collector for the channel's change stream.
        launchInLifecycleScope(Dispatchers.IO) {
            subscribeDetailChanges
                .loadOdds(channelId)
                .collect(DetailChangeHandler(this@SharedLiveDetailViewModel))
        }.decorate("subscribeToDetailChanges")
    }
}

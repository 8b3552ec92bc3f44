/*
 * Holds the state for one competition's match list and its statistics. The ids in matchIds drive
 * loading. The first init block fetches matches whenever the ids change and puts the result into
 * matchesData, which replays its latest value. The second init block follows matchesData and
 * switches to the matching statistics flow, feeding statisticsResults. The matches, statisticsData
 * and pagerState flows are built from these shared flows, with page indexes and the expanded flag
 * merged into the statistics. The setters change the ids or the UI flags, which makes the built
 * flows run again.
 */
package cz.pelvalin.fortuna.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.model.statistics.view.TableType
import cz.pelvalin.fortuna.repository.MatchesRepository
import app.competition.CompMatchesItem as MatchesData
import melnotro.competition.CompetitionIds as MatchesIds
import melnotro.result.Outcome as Resource
import app.sport.config.SportConfig as StatisticsEntry
import melnotro.usecase.SetCollapsedStatisticsUseCase
import melnotro.viewmodel.MatchesStatistics
import melnotro.viewmodel.StatisticsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
class MatchesViewModel(
    initialIds: MatchesIds,
    private val repository: MatchesRepository,
    private val setCollapsedStatisticsUseCase: SetCollapsedStatisticsUseCase,
) : ViewModel() {
    data class PagerState(
        val isTabsVisible: Boolean = false,
        val isGenericStatisticsVisible: Boolean = false,
        val isUfcStatisticsVisible: Boolean = false,
        val eventId: String? = null,
    )

    private val matchIds = MutableStateFlow(initialIds)

    /**
     * Maps a statistics type to its selected page and is copied into the statistics as
     * selectedFilters.
     */
    private val pageIndexes = MutableStateFlow(emptyMap<String, Int>())

    /**
     * Stays null until setExpanded is first called, and is passed on as tennisSwitch.
     */
    private val expanded = MutableStateFlow<Boolean?>(null)

    /**
     * With replay = 1 and DROP_OLDEST, only the latest matches are kept, new collectors get them
     * at once, and tryEmit never fails.
     */
    private val matchesData =
        MutableSharedFlow<MatchesData?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Emitting null here clears the replayed result, so an old competition's statistics are not
     * shown.
     */
    private val statisticsResults =
        MutableSharedFlow<Resource<StatisticsData<StatisticsEntry>>?>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    /**
     * This is set only as a side effect inside the matches mapping, so it stays current only while
     * matches is observed.
     */
    private var sportName: String? = null

    val matches: LiveData<MatchesState> =
        matchesData.map { data ->
            val comment: MatchesState.MatchesItem? = data?.comment?.let { MatchesState.MatchesItem.HeaderItem(it) }
            // An empty list here makes MarketItem2 report that there are no popular markets.
            val popularMarkets =
                (data?.popularMarketOptions ?: emptyList()).map {
                    MatchesState.PopularMarket(it.id, it.name)
                }
            val items =
                (data?.matches ?: emptyList()).map {
                    MatchesState.MatchesItem.MarketItem2(it, popularMarkets.isNotEmpty())
                }
            setSportName(data?.nameSport)
            // If popularMarketId is not in the list, indexOfFirst returns -1 and maxOf turns it
            // into 0, so the first market is selected.
            val selectedIndex = popularMarkets.indexOfFirst { it.id == data?.popularMarketId }
            MatchesState(
                data?.matches ?: emptyList(),
                listOfNotNull(comment) + items,
                popularMarkets,
                maxOf(0, selectedIndex),
            )
        }.asLiveData()

    /**
     * combine waits until every source has a value, so nothing is emitted until matchesData and
     * statisticsResults have each emitted once.
     */
    val statisticsData: LiveData<MatchesStatistics?> =
        combine(
            matchesData,
            statisticsResults,
            pageIndexes,
            expanded,
        ) { data, statistics, indexes, isExpanded ->
            data?.let {
                MatchesStatistics(
                    statistics?.data?.copy(selectedFilters = indexes, tennisSwitch = isExpanded),
                    it.nameSport,
                    it.nameCompetition,
                    it.iconaApp,
                )
            }
        }.flowOn(Dispatchers.IO).asLiveData()

    val pagerState: Flow<PagerState> =
        matchesData.mapNotNull { data ->
            val isGenericStatisticsVisible =
                repository.isGenericStatisticsAvailable(matchIds.value.competition, data)
            val eventId = data?.imgWidget?.eventId
            val isUfcStatisticsVisible = eventId != null
            PagerState(
                isGenericStatisticsVisible || isUfcStatisticsVisible,
                isGenericStatisticsVisible,
                isUfcStatisticsVisible,
                eventId,
            )
        }

    init {
        // Reloads the matches whenever the ids change.
        viewModelScope.launch(Dispatchers.IO) {
            // Only the first value of each repository flow is taken, so later updates from that
            // flow are ignored.
            matchIds
                .filterNotNull()
                .map { ids -> repository.getMatches(ids) }
                .collect { matchesFlow -> matchesData.tryEmit(matchesFlow.first()) }
        }
    }

    init {
        // Loads the statistics for the latest matches data.
        viewModelScope.launch(Dispatchers.IO) {
            matchesData
                .flatMapLatest { data ->
                    val competition = data?.let { getCurrentIds().competition }
                    // In this case null is emitted, so statisticsResults stops replaying its
                    // previous result.
                    if (data == null || competition == null) {
                        flowOf(null)
                    } else {
                        // flatMapLatest cancels the previous statistics flow when new matches
                        // arrive, so stale results cannot overwrite newer ones.
                        repository.getStatistics(competition, data) ?: flowOf(null)
                    }
                }
                .collect { statisticsResults.tryEmit(it) }
        }
    }

    fun getCurrentIds(): MatchesIds = matchIds.value

    fun getSportName(): String? = sportName

    fun refreshData(): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // Reloads with the current ids without changing them, because setIds with equal ids is
            // deduplicated by the StateFlow and loads nothing.
            repository.getMatches(matchIds.value).first().let(matchesData::tryEmit)
        }

    fun setExpanded(expanded: Boolean) {
        this@MatchesViewModel.expanded.value = expanded
    }

    /**
     * Ids equal to the current ones are dropped by the StateFlow, so no reload happens in that
     * case.
     */
    fun setIds(newIds: MatchesIds): Job =
        viewModelScope.launch {
            matchIds.emit(
                newIds,
            )
        }

    /**
     * Changing only marketId still yields new ids, which starts a new matches load.
     */
    fun setPopularMarketId(id: String?): Job =
        viewModelScope.launch {
            matchIds.emit(
                matchIds.value.copy(
                    marketId = id,
                ),
            )
        }

    fun setSportName(sportName: String?) {
        this@MatchesViewModel.sportName = sportName
    }

    fun setStatisticIndex(
        type: String,
        index: Int,
    ) {
        // A new map is assigned so the StateFlow sees a changed value; changing the old map in
        // place would emit nothing.
        pageIndexes.value =
            pageIndexes.value.toMutableMap().apply {
                put(type, index)
            }
    }

    fun setStatisticsCollapsed(
        isCollapsed: Boolean,
        statsType: StatsType,
        tableType: TableType,
        imageUrl: String?,
    ) {
        // The use case receives the negation of isCollapsed as its first argument.
        setCollapsedStatisticsUseCase.invoke(
            !isCollapsed,
            statsType,
            tableType,
            imageUrl,
        )
    }
}

/*
 * Loads one sport's prematch category data, builds a filter list from it, and turns the data and
 * the selected filter into grouped league rows for the UI. loadLeagues writes categoryData and
 * filterItems. keepLeaguesFiltered combines categoryData with selectedFilter and rebuilds uiState
 * through buildUiState, first narrowing the leagues with filterOutLeagues when a non-default
 * filter is chosen. isLoading is shared: selectFilter and refresh raise it, and it is cleared when
 * a new state is built. Pinning checks the current user state; a user who is not signed in is sent
 * to login, and resumePendingPin later replays the stored league.
 */
package fortuna.feature.prematch.presentation

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.localisation.domain.StringKey
import fortuna.core.prematch.presentation.model.countrylevel.Category
import fortuna.core.prematch.presentation.model.countrylevel.PrematchCategoryData
import fortuna.core.prematch.presentation.model.countrylevel.PrematchLeague
import app.config.FeatureFlagsProvider
import app.filter.FilterId
import app.filter.Filter2 as FilterItem
import melnotro.format.NumberFormatter
import melnotro.group.GroupUi
import melnotro.icon.ForcedIconResolver
import melnotro.icon.ImageSource
import app.match.detail.SportItemUi
import melnotro.localisation.LocalisationService
import app.contracts.TicketEventHandler
import melnotro.outcome.Balance
import melnotro.resources.R
import melnotro.sport.sportIdOf
import melnotro.usecase.MarketsFetcher
import melnotro.usecase.PrematchCategoryUseCase
import melnotro.usecase.SettingsUpdater
import melnotro.userstate.ObserveUserStatesUseCase
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * sportId is passed raw to navigation but converted with sportIdOf before every fetch.
 */
class PrematchLeaguesViewModel(
    private val navigation: TicketEventHandler,
    private val observeUser: ObserveUserStatesUseCase,
    private val updateFavoriteLeagues: SettingsUpdater,
    private val loadPrematchCategoryLeagues: PrematchCategoryUseCase,
    private val numberFormat: NumberFormatter,
    private val getFilteredPrematchCategoryLeagues: MarketsFetcher,
    initialFilterId: String?,
    private val sportId: String,
    private val lookupId: Int?,
    private val sourceTag: String?,
    private val strings: LocalisationService,
    private val iconProvider: ForcedIconResolver,
    private val remoteConfigRepository: FeatureFlagsProvider,
) : ViewModel() {
    /**
     * Stays empty until loadLeagues finishes; after that its first entry is the default "all"
     * filter.
     */
    private val filterItems = MutableStateFlow<List<FilterItem>>(mutableListOf())


    /**
     * Falls back to defaultFilterId when no initial id is given, so a screen opened without a
     * filter shows every league without the extra fetch.
     */
    private val selectedFilter = MutableStateFlow(
        if (initialFilterId != null) FilterId(initialFilterId) else defaultFilterId,
    )
    /**
     * Null until the first load completes; keepLeaguesFiltered builds no state while it is null.
     */
    private val categoryData = MutableStateFlow<PrematchCategoryData?>(null)

    /**
     * Remains IdleState until the first non-null categoryData has been combined with a filter.
     */
    private val uiState = MutableStateFlow<PrematchState>(PrematchState.IdleState)
    /**
     * Starts true so the UI shows loading before the first state exists.
     */
    private val isLoading = MutableStateFlow(true)

    // League to pin once the user has signed in through the launcher
    private var pendingLeagueId: String? = null

    /**
     * Loading and filtering run as separate coroutines on Default; the combine reacts as soon as
     * loadLeagues publishes categoryData.
     */
    init {
        viewModelScope.launch(Dispatchers.Default) {
            loadLeagues()
        }
        viewModelScope.launch(Dispatchers.Default) {
            keepLeaguesFiltered()
        }
    }

    // Rebuilds the UI state whenever the loaded data or the selected filter changes
    private suspend fun keepLeaguesFiltered() {
        // The combine fires on every change to either flow, including the initial null data, which
        // only raises isLoading; collect keeps this running for the lifetime of viewModelScope.
        combine(categoryData, selectedFilter) { data, filterid ->
            isLoading.value = true
            if (data != null) {
                // The default filter shows the loaded data unchanged; any other id calls
                // fetchMarkets before the state is built.
                val newUiState = if (filterid == defaultFilterId) buildUiState(data) else buildUiState(filterOutLeagues(data, filterid))
                isLoading.value = false
                uiState.value = newUiState
            }
        }.collect()
    }

    private suspend fun loadLeagues() {
        categoryData.value = loadPrematchCategoryLeagues.getPrematchCategory(sportIdOf(sportId))
        // Null filter entries are dropped, and missing data yields a list holding only the default
        // filter.
        val filters = (categoryData.value?.filters?.filterNotNull()?.map {
            FilterItem(id = FilterId(it.filterid), name = it.nameFilter)
        } ?: emptyList()).toMutableList()

        // The "all" entry is always placed at index 0, ahead of the server filters.
        filters.add(0, FilterItem(id = defaultFilterId, name = strings.getString(StringKey.FILTER_ALL)))

        filterItems.value = filters.toList()
    }

    /**
     * Each getter exposes a mutable flow through its read-only type, so only this class can write
     * to it.
     */
    @Suppress("kotlin:S6513")
    fun getLeaguesUiStateFlow() = uiState as StateFlow<PrematchState>

    fun getFilterItemsStateFlow(): Flow<List<FilterItem>> = filterItems

    fun getSelectedFilterFlow() = selectedFilter as StateFlow<FilterId>

    fun getIsLoadingFlow() = isLoading as StateFlow<Boolean>

    fun selectFilter(filterId: FilterId) {
        // Raised before the filter changes so the UI shows loading at once; keepLeaguesFiltered
        // clears it when it finishes.
        isLoading.value = true
        selectedFilter.value = filterId
    }

    /**
     * Keeps every country and category field, but replaces each category's leagues with only those
     * present in the fetched result, using the fetched match count. Example: a league with 10
     * matches that comes back with matchCount 3 shows 3, and a league absent from the result is
     * dropped. The category's own numberMatches is kept.
     */
    private suspend fun filterOutLeagues(prematchCategory: PrematchCategoryData, filterId: FilterId): PrematchCategoryData {
        val filteredLeagues = getFilteredPrematchCategoryLeagues.fetchMarkets(sportIdOf(sportId), filterId, null, null)

        return PrematchCategoryData(
            sportId = prematchCategory.sportId,
            sportName = prematchCategory.sportName,
            iconUrl = prematchCategory.iconUrl,
            filters = prematchCategory.filters,
            countries = prematchCategory.countries.map { category ->
                val leagues = category.leagues.mapNotNull { league ->
                    val matchedLeague = filteredLeagues.find { it.leagueId == league.id }
                    matchedLeague?.let { league.copy(numberMatches = it.matchCount) }
                }
                Category(
                    category = category.category,
                    numberMatches = category.numberMatches,
                    active = category.active,
                    leagues = leagues,
                )
            },
        )
    }

    fun onLeagueClick(league: SportItemUi) {
        // Passes the current filter so the detail screen opens with the same filter.
        navigation.openCompetitionDetail(
            sportId,
            league.leagueId,
            league.sportId,
            league.name,
            sourceTag,
            lookupId,
            selectedFilter.value,
        )
    }

    fun onPinClick(leagueId: String, isFavorite: Boolean, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?) {
        viewModelScope.launch {
            // first() reads the current user state once rather than observing it.
            val userState = observeUser.observeUserStates().first()
            when (userState) {
                // Without a balance, the league is remembered and login is launched. With no
                // launcher, as when called from resumePendingPin, the pending id is cleared and
                // nothing is saved.
                !is Balance.UserBalance -> launcher?.let {
                    pendingLeagueId = leagueId
                    navigation.launchUserLogin(it)
                } ?: run { pendingLeagueId = null }

                else -> {
                    // Saves the opposite of isFavorite, toggling the pin, then reloads so the
                    // pinned group updates.
                    updateFavoriteLeagues.saveFlag(leagueId, !isFavorite)
                    refresh()
                }
            }
        }
    }

    /**
     * Replays a pin stored before login, always as a pin (isFavorite false makes saveFlag receive
     * true), and clears the id so it runs only once.
     */
    fun resumePendingPin() {
        pendingLeagueId?.let {
            onPinClick(it, isFavorite = false, launcher = null)
            pendingLeagueId = null
        }
    }

    /**
     * Orders the groups as pinned first, popular second, then visible countries sorted by order.
     * Country groups leave out favourite leagues, which appear only under pinned. Pinned and
     * popular take leagues from every country, visible or not. Any group left without leagues is
     * dropped.
     */
    private fun buildUiState(prematchCategory: PrematchCategoryData): PrematchState {
        val favLeagues = mutableListOf<SportItemUi>()
        val popular = mutableListOf<SportItemUi>()

        val leagues = prematchCategory.countries
            .filter { it.category.visible }
            .sortedBy { it.category.order }
            .map {
                val categoryIcon = iconProvider.resolveIconForced(
                    it.category.iconFileName,
                    R.color.feed_accent,
                    true,
                )
                GroupUi(
                    groupIcon = categoryIcon,
                    groupText = it.category.name ?: it.category.id,
                    leagues = it.leagues
                        .filterNot { league -> league.favourite }
                        .sortedBy { league -> league.name }
                        .map { league -> mapLeague(league) }
                        .toImmutableList(),
                )
            }.toMutableList()

        prematchCategory.countries.forEach { category ->
            category.leagues.filter { it.favourite }.forEach { league ->
                favLeagues.add(mapLeague(league))
            }
        }

        val fav = GroupUi(
            groupIcon = ImageSource.Empty.INSTANCE,
            groupText = strings.getString(StringKey.PREMATCH_TITLE_PINNED),
            leagues = favLeagues.sortedBy { it.name.lowercase() }.toImmutableList(),
        )

        prematchCategory.countries.forEach { category ->
            category.leagues.filter { it.listUnderSport == true }.forEach { league ->
                popular.add(mapLeague(league))
            }
        }

        val popularGR = GroupUi(
            groupIcon = ImageSource.Empty.INSTANCE,
            groupText = strings.getString(StringKey.PREMATCH_TITLE_POPULAR),
            leagues = popular.toImmutableList(),
        )

        leagues.add(0, fav)
        leagues.add(1, popularGR)

        return PrematchState.GroupsState(
            groups = leagues.filter { it.leagues.isNotEmpty() },
        )
    }

    private fun mapLeague(league: PrematchLeague) = SportItemUi(
        sportIdOf(league.id),
        league.id,
        league.name,
        league.favourite,
        numberFormat.formatInteger(league.numberMatches),
        resolveLeagueIcon(league),
    )

    private fun resolveLeagueIcon(league: PrematchLeague): ImageSource {
        return if (remoteConfigRepository.data.value.isCountryLevelLeagueImageEnabled) {
            val iconFileName = league.iconFileName
            // A missing icon or "default.png" falls back to the accent colour instead of a loaded
            // image.
            if (iconFileName != null && iconFileName != "default.png") {
                iconProvider.getIcon(
                    iconFileName,
                    null,
                    remoteConfigRepository.data.value.isCountryLevelLeagueImageEnabled,
                )
            } else {
                ImageSource.DrawableRes(R.color.feed_accent)
            }
        } else {
            // With the remote flag off, no league icon is shown.
            ImageSource.Empty.INSTANCE
        }
    }

    /**
     * Reloading replaces categoryData, which makes keepLeaguesFiltered rebuild the state with the
     * filter that is currently selected.
     */
    fun refresh() {
        viewModelScope.launch(Dispatchers.Default) {
            isLoading.value = true
            loadLeagues()
            isLoading.value = false
        }
    }

    private companion object {
        /**
         * Sentinel compared by equality in keepLeaguesFiltered to skip the filtered fetch.
         */
        val defaultFilterId = FilterId("filter_default")
    }
}

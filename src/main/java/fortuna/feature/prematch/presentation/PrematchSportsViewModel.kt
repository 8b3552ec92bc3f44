/*
 * Holds the prematch sports screen state: the selected filter, a loading flag, and a sports list
 * built by combining observed sports with that filter. Each sports emission or filter change
 * rebuilds the list and clears loading. showLoading sets loading and enables the refresh toggle
 * that init turns off. A pin click updates the favourite for a user with a balance. Otherwise it
 * parks the sport ID and starts login, so that retryPendingPin can repeat the click later.
 */
package fortuna.feature.prematch.presentation

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.feature.prematch.domain.usecase.GetPrematchFiltersUseCase
import fortuna.feature.prematch.domain.usecase.ObservePrematchSportsUseCase
import fortuna.feature.prematch.domain.usecase.UpdateFavoriteSportsUseCase
import app.contracts.TicketEventHandler
import app.match.detail.SportItemUi
import melnotro.detail.SportModel
import app.filter.FilterId
import melnotro.format.NumberFormatter
import melnotro.icon.ImageSource
import melnotro.outcome.Balance
import app.sports.Sport
import app.sports.SportsCategory
import melnotro.usecase.EventsUseCase
import melnotro.usecase.ToggleUseCase
import melnotro.userstate.ObserveUserStatesUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PrematchSportsViewModel(
    private val navigation: TicketEventHandler,
    private val observeUser: ObserveUserStatesUseCase,
    private val updateFavoriteSports: UpdateFavoriteSportsUseCase,
    private val refreshPrematchSports: ToggleUseCase,
    private val numberFormat: NumberFormatter,
    getPrematchFilters: GetPrematchFiltersUseCase,
    observePrematchSports: ObservePrematchSportsUseCase,
    getFilteredPrematchSports: EventsUseCase,
    initialFilter: String?,
) : ViewModel() {

    val prematchFilters = getPrematchFilters(DEFAULT_FILTER)

    private val _sports = MutableStateFlow(listOf<SportModel>())
    val sports: Flow<List<SportModel>> = _sports

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    /**
     * A null initialFilter starts on DEFAULT_FILTER, which shows every category without calling
     * the events use case.
     */
    private val _filter = MutableStateFlow(initialFilter?.let { FilterId(it) } ?: DEFAULT_FILTER)
    val filter: StateFlow<FilterId> = _filter

    /**
     * Sport ID waiting for login to finish. It is set only when a login launcher was given, and
     * cleared on retry or when no launcher is available.
     */
    private var pendingSportId: String? = null

    companion object {
        private val DEFAULT_FILTER = FilterId("filter_default")
    }

    init {
        // Refresh starts disabled; showLoading and favourite updates enable it again.
        refreshPrematchSports.setEnabled(false)
        viewModelScope.launch {
            // combine emits when either flow changes, so a new filter rebuilds the list from the
            // latest sports without waiting for a new sports emission. The collector runs in
            // viewModelScope, and each result also clears the loading flag.
            combine(
                flow = observePrematchSports.observeSports(),
                flow2 = _filter,
            ) { items, filterId ->
                if (filterId == DEFAULT_FILTER) {
                    items.map { it.toSportModel() }
                } else {
                    // Runs again on every combined emission while a non-default filter is
                    // selected.
                    val filteredItems = getFilteredPrematchSports.getEvents(filterId)
                    // Keeps only sports present in the filtered result, with the filtered match counts
                    items.map { sport ->
                        SportsCategory(
                            sport.name,
                            sport.sports.mapNotNull { item ->
                                filteredItems.firstOrNull { it.id == item.id }
                                    ?.let { item.copy(item.id, item.name, item.icon, item.isFavourite, it.matchesCount, item.order, item.sportResourceId) }
                            }
                        )
                    }.filter { it.sports.isNotEmpty() }.map { it.toSportModel() }
                }
            }.collect { sportModels ->
                _isLoading.value = false
                _sports.value = sportModels
            }
        }
    }

    private fun SportsCategory.toSportModel() = SportModel(
        title = name,
        sports = sports.map { it.toSportItem() },
    )

    /**
     * The match count is passed as formatted text, and the second argument is always null in this
     * mapping.
     */
    private fun Sport.toSportItem() = SportItemUi(
        id,
        null,
        name,
        isFavourite,
        numberFormat.formatInteger(matchesCount),
        icon,
    )

    /**
     * The new value feeds the combine started in init, which rebuilds the list.
     */
    fun setFilter(filterId: FilterId) {
        _filter.value = filterId
    }

    fun onSportClick(sportId: String, sportName: String, sportIcon: ImageSource) {
        // Expects an ImageSource.DrawableRes icon; any other kind makes the cast throw. The raw
        // string of the current filter goes along with the icon resource.
        navigation.openPrematchLeagues(sportId, sportName, (sportIcon as ImageSource.DrawableRes).res, filter.value.value)
    }

    fun onPinClick(
        sportId: String,
        isFavorite: Boolean,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?
    ) {
        viewModelScope.launch {
            // Only the current user state is read. A Balance.UserBalance counts as signed in, and
            // the flag is stored inverted: a sport clicked with isFavorite true becomes not
            // favourite.
            if (observeUser.observeUserStates().first() is Balance.UserBalance) {
                updateFavoriteSports.updateFavorite(sportId, !isFavorite)
            } else {
                // Without a launcher, login cannot start, so any parked ID is dropped.
                if (launcher != null) {
                    pendingSportId = sportId
                    navigation.launchUserLogin(launcher)
                } else {
                    pendingSportId = null
                }
            }
        }
    }

    /**
     * Replays the parked pin with isFavorite false, so the sport is saved as favourite. If the
     * user is still signed out, the null launcher just clears the ID. The ID is cleared here right
     * away, before the launched coroutine checks the user state.
     */
    fun retryPendingPin() {
        pendingSportId?.let { sportId ->
            onPinClick(sportId, false, null)
            pendingSportId = null
        }
    }

    /**
     * Loading stays true only until the next sports list emission sets it back to false.
     */
    fun showLoading() {
        _isLoading.value = true
        refreshPrematchSports.setEnabled(true)
    }
}

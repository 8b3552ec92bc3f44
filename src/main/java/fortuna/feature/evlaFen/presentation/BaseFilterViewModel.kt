package fortuna.feature.evlaFen.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bitmap.IdResolver
import app.brand.BrandLoader
import app.evlafen.viewstate.FilterViewState
import fortuna.core.compose.state.SelectorItem
import fortuna.core.localisation.domain.StringKey
import fortuna.feature.evlaFen.domain.base.list.BaseSegmentationRepository
import fortuna.feature.evlaFen.model.EvlaFenConfiguration
import fortuna.feature.evlaFen.model.Jalvedor
import fortuna.feature.evlaFen.model.JalvedorRequestOptions
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import melnotro.arenapaging.ArenaPagingConfig
import melnotro.arenapaging.ArenaPagingState
import melnotro.evlafen.presenter.EvlaFenAnalytics
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import melnotro.evlafen.presenter.EvlaFenFinisher
import melnotro.localisation.LocalisationService
import melnotro.paging.PagedDataFeed
import melnotro.paging.PagedDataSource
import melnotro.resources.ResourceProvider
import melnotro.search.SearchSportResult
import melnotro.settings.ArenaSettings
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Locale

/**
 * The filter sheet of the ticket arena: the selections, the selectors built from them and the apply
 * action. Each list screen has its own subclass that reads the stored filters and applies new ones.
 */
abstract class BaseFilterViewModel(
    val stringProvider: LocalisationService,
    val resourceProvider: ResourceProvider,
    val searchSportsRepository: PagedDataSource,
    val searchUsersRepository: PagedDataFeed,
    val pagingConfig: ArenaPagingConfig,
    val pagingState: ArenaPagingState,
    private val configurationLoader: EvlaFenConfigLoader,
    val idResolver: IdResolver,
    val evlaFenAnalytics: EvlaFenAnalytics,
    val filterConfiguration: ArenaSettings,
    val brandLoader: BrandLoader,
    private val finisher: EvlaFenFinisher?,
) : ViewModel() {

    val configuration: EvlaFenConfiguration
        get() = configurationLoader.configuration

    // Lazy: readFilters() reads the subclass's use case, which is not set yet while this constructor runs.
    private val storedFilters: BaseSegmentationRepository.Filters? by lazy { readFilters() }

    val jalvedorTypesState by lazy { MutableStateFlow<List<Jalvedor.JalvedorType>>(storedFilters?.jalvedorType.orEmpty()) }
    val jalvedorStatesState by lazy {
        MutableStateFlow<List<JalvedorRequestOptions.JalvedorState>>(listOfNotNull(storedFilters?.jalvedorTicketSettlementStatus)) }
    val endingsState by lazy { MutableStateFlow<List<JalvedorRequestOptions.Ending>>(storedFilters?.jalvedorLastLegStart.orEmpty()) }
    val placementFilterState by lazy {
        MutableStateFlow<List<EvlaFenConfiguration.PlacementFilter>>(listOfNotNull(storedFilters?.placementFilter)) }
    val selectedSports by lazy { MutableStateFlow<List<SearchSportResult>>(storedFilters?.sportsLeaguesAutocomplete.orEmpty()) }
    val selectedUsers by lazy { MutableStateFlow<List<String>>(storedFilters?.usernameFilter.orEmpty()) }
    val sportsQuery = MutableStateFlow("")
    val usersQuery = MutableStateFlow("")

    val maxLabel: String = "max"

    val state: StateFlow<FilterViewState?> by lazy {
        FilterStateFlow(
            arrayOf(
                JalvedorTypeSelectorFlow(jalvedorTypesState, this),
                SettlementStatusSelectorFlow(jalvedorStatesState, this),
                LastLegStartSelectorFlow(endingsState, this),
                PlacementTimeSelectorFlow(placementFilterState, this),
            ),
            this,
        ).stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /** The filters stored for this screen, or null when none are stored yet. */
    protected abstract fun readFilters(): BaseSegmentationRepository.Filters?

    /** Stores the filters for this screen and reloads its list. */
    protected abstract suspend fun applyFilters(filters: BaseSegmentationRepository.Filters)

    fun onContinueClicked() {
        val stored = storedFilters ?: BaseSegmentationRepository.Filters()
        val filters = stored.copy(
            stored.jalvedorTotalOdd,
            stored.numberOfLegs,
            jalvedorTypesState.value,
            endingsState.value,
            jalvedorStatesState.value.firstOrNull(),
            placementFilterState.value.firstOrNull(),
            selectedSports.value,
            selectedUsers.value,
            stored.timeSpan,
        )
        viewModelScope.launch {
            applyFilters(filters)
            finisher?.finish()
        }
    }

    /** Decimal input with a comma is read with a dot. */
    fun normalizeDecimal(value: String): String = value.replace(',', '.')

    /** A value at or above max shows the max label; others are shown whole, or with two decimals. */
    fun formatFloatWithMaxStatic(value: Double, max: Double, maxLabel: String, decimals: Boolean = false): String =
        when {
            value >= max -> maxLabel
            decimals -> String.format(Locale.ROOT, "%.2f", value)
            else -> value.toInt().toString()
        }

    /** "Playing until" the day dayOffset days after tomorrow. */
    fun untilDayLabelStatic(dayOffset: Int): String =
        stringProvider.getString(
            when (LocalDate.now().plusDays(1L + dayOffset).dayOfWeek) {
                DayOfWeek.MONDAY -> StringKey.TICKET_ARENA_PLAYING_UNTIL_MONDAY
                DayOfWeek.TUESDAY -> StringKey.TICKET_ARENA_PLAYING_UNTIL_TUESDAY
                DayOfWeek.WEDNESDAY -> StringKey.TICKET_ARENA_PLAYING_UNTIL_WEDNESDAY
                DayOfWeek.THURSDAY -> StringKey.TICKET_ARENA_PLAYING_UNTIL_THURSDAY
                DayOfWeek.FRIDAY -> StringKey.TICKET_ARENA_PLAYING_UNTIL_FRIDAY
                DayOfWeek.SATURDAY -> StringKey.TICKET_ARENA_PLAYING_UNTIL_SATURDAY
                DayOfWeek.SUNDAY -> StringKey.TICKET_ARENA_PLAYING_UNTIL_SUNDAY
            },
        )

    companion object {
        /**
         * One selector: each option is an item labelled by stateChangeAction and toggled in
         * selectedValues.
         */
        fun <T> createFilterSelectorStatic(
            model: BaseFilterViewModel,
            title: String,
            selected: List<*>,
            options: List<T>,
            selectedValues: MutableStateFlow<List<T>>,
            showValueAbbreviation: Boolean,
            stateChangeAction: (T) -> String,
        ): FilterType.SelectorType =
            FilterType.SelectorType(
                title,
                options.map { option ->
                    val isSelected = selected.contains(option)
                    SelectorItem(
                        stateChangeAction(option),
                        isSelected,
                        FilterSelectorToggle(isSelected, selectedValues, option, true),
                    )
                }.toImmutableList(),
            )
    }
}

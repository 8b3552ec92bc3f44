package fortuna.feature.evlaFen.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bitmap.IdResolver
import app.brand.BrandLoader
import app.evlafen.viewstate.FilterViewState
import app.evlafen.viewstate.StringRange
import fortuna.core.compose.state.ChipItem
import fortuna.core.compose.state.ChipTextViewState
import fortuna.core.compose.state.DropdownState
import fortuna.core.compose.state.FortunaChipSelectorState
import fortuna.core.compose.state.SelectorItem
import fortuna.core.compose.ui.ListEntry
import fortuna.core.compose.ui.ListIcon
import fortuna.core.compose.ui.ResourceImage
import fortuna.core.localisation.domain.StringKey
import fortuna.feature.evlaFen.data.SearchTypeDto
import fortuna.feature.evlaFen.domain.base.list.BaseSegmentationRepository
import fortuna.feature.evlaFen.model.EvlaFenConfiguration
import fortuna.feature.evlaFen.model.Jalvedor
import fortuna.feature.evlaFen.model.JalvedorRequestOptions
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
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
import melnotro.paging.SearchSportRequest
import melnotro.paging.SearchUsersRequest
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

    // The sliders' texts: a value as its label shows it, the top value as maxLabel (no limit).
    private val totalOdd by lazy { storedFilters?.jalvedorTotalOdd ?: ANY_TOTAL_ODD }
    val totalOddStart by lazy { MutableStateFlow<String?>(TotalOddLabel(this)(totalOdd.start)) }
    val totalOddEnd by lazy { MutableStateFlow<String?>(TotalOddLabel(this)(totalOdd.endInclusive)) }
    private val legs by lazy { storedFilters?.numberOfLegs ?: ANY_NUMBER_OF_LEGS }
    val legsStart by lazy { MutableStateFlow<String?>(NumberOfLegsLabel(this)(legs.start)) }
    val legsEnd by lazy { MutableStateFlow<String?>(NumberOfLegsLabel(this)(legs.endInclusive)) }

    init {
        // Each search text asks for its first page; a newer text cancels the older search.
        viewModelScope.launch {
            sportsQuery.collectLatest {
                searchSportsRepository.requestFirstPage(SearchSportRequest(it, SearchTypeDto.values().toList()))
            }
        }
        viewModelScope.launch { usersQuery.collectLatest { searchUsersRepository.requestFirstPage(SearchUsersRequest(it)) } }
    }

    val state: StateFlow<FilterViewState?> by lazy {
        FilterStateFlow(
            arrayOf(
                sportsField(),
                JalvedorTypeSelectorFlow(jalvedorTypesState, this),
                slider(StringKey.TICKET_ARENA_FILTER_TOTAL_ODD, totalOddStart, totalOddEnd, TOTAL_ODD_VALUES, ANY_TOTAL_ODD, TotalOddLabel(this)),
                slider(StringKey.TICKET_ARENA_FILTER_NUMBER_OF_LEGS, legsStart, legsEnd, NUMBER_OF_LEGS_VALUES, ANY_NUMBER_OF_LEGS, NumberOfLegsLabel(this)),
                SettlementStatusSelectorFlow(jalvedorStatesState, this),
                LastLegStartSelectorFlow(endingsState, this),
                PlacementTimeSelectorFlow(placementFilterState, this),
                usersField(),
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
            range(totalOddStart.value, totalOddEnd.value, ANY_TOTAL_ODD),
            range(legsStart.value, legsEnd.value, ANY_NUMBER_OF_LEGS),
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

    /** A slider's texts as a range: an empty start is the lowest value, an empty end no limit, max the top. */
    private fun range(start: String?, end: String?, any: ClosedFloatingPointRange<Double>): ClosedFloatingPointRange<Double> =
        (start?.toDoubleOrNull() ?: if (start == maxLabel) any.endInclusive else any.start)..(end?.toDoubleOrNull() ?: any.endInclusive)

    /** A range slider over values: its texts typed or set by dragging, each end kept on its side of the other. */
    private fun slider(
        title: StringKey,
        start: MutableStateFlow<String?>,
        end: MutableStateFlow<String?>,
        values: List<Double>,
        any: ClosedFloatingPointRange<Double>,
        label: (Double) -> String,
    ): Flow<FilterType> = combine(start, end) { startText, endText ->
        val current = range(startText, endText, any)
        FilterType.SliderType(
            title = stringProvider.getString(title),
            startValue = startText.orEmpty(),
            endValue = endText.orEmpty(),
            values = values.toImmutableList(),
            current = current,
            onStartChanged = SliderStartTextSetter(start, this),
            onEndChanged = SliderEndTextSetter(end, StringRange(startText.orEmpty(), endText.orEmpty()), this),
            onStartRangeChange = SliderStartUpdater(current.endInclusive, start, label),
            onEndRangeChange = SliderEndUpdater(current.start, end, label),
            allowDecimals = any == ANY_TOTAL_ODD,
            intervalSet = current != any,
        )
    }

    /** The sport and league search: the chosen ones as chips, the server's answers in the dropdown. */
    private fun sportsField(): Flow<FilterType> = combine(
        sportsQuery,
        selectedSports,
        SportsFlow(searchSportsRepository.observe().filterNotNull().onStart { emitSportsSuggestions() }),
    ) { query, selected, results ->
        FilterType.ChipTextFieldType(
            FortunaChipSelectorState(
                ChipTextViewState(
                    stringProvider.getString(StringKey.TICKET_ARENA_FILTER_SPORTS_LEAGUES),
                    stringProvider.getString(StringKey.TICKET_ARENA_FILTER_SPORTS_LEAGUES_HINT),
                    query,
                    selected.map { ChipItem(it.name, SportsLeaguesAutocompleteLambda(this, it)) },
                    ChipTextFieldTextSetter(sportsQuery),
                    ChipTextFieldClear(sportsQuery, ClearSportsSelectionAction(this)),
                ),
                DropdownState(
                    results.map {
                        ListEntry.Item(
                            ListIcon.Resource(ResourceImage.DrawableResource(idResolver.resolveId(it.icon))),
                            it.name, it.value, null, it in selected, it.indices, SelectSportAction(this, selected, it),
                        )
                    },
                    SportsSearchAction(query, this),
                ),
            ),
        )
    }

    /** The user search: the chosen names as chips, the server's answers (with their ticket counts) in the dropdown. */
    private fun usersField(): Flow<FilterType> = combine(
        usersQuery,
        selectedUsers,
        UsersFlow(searchUsersRepository.observe().filterNotNull().onStart { emitUsersSuggestions() }),
    ) { query, selected, results ->
        FilterType.ChipTextFieldType(
            FortunaChipSelectorState(
                ChipTextViewState(
                    stringProvider.getString(StringKey.TICKET_ARENA_FILTER_USERNAME),
                    stringProvider.getString(StringKey.TICKET_ARENA_FILTER_USERNAME_HINT),
                    query,
                    selected.map { ChipItem(it, DeselectUserAction(this, it)) },
                    ChipTextFieldTextSetter(usersQuery),
                    ChipTextFieldClear(usersQuery, ClearUsersSelectionAction(this)),
                ),
                DropdownState(
                    results.map {
                        ListEntry.Item(null, it.name, "", it.jalvedorCount, it.name in selected, it.indices, SelectUserAction(this, selected, it))
                    },
                    UsersSearchAction(results, this),
                ),
            ),
        )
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
        /** No limit on total odds or legs (the defaults of BaseSegmentationRepository.Filters). */
        val ANY_TOTAL_ODD = 1.0..101.0
        val ANY_NUMBER_OF_LEGS = 1.0..11.0

        /** The sliders' stops; the last shows as maxLabel and stands for no limit. */
        val TOTAL_ODD_VALUES = listOf(1.0, 1.5, 2.0, 3.0, 5.0, 10.0, 20.0, 50.0, 100.0)
        val NUMBER_OF_LEGS_VALUES = (1..10).map { it.toDouble() }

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

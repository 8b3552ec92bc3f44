/*
 * Drives a home-page widget of ready-made bet slips and turns taps on its odds into bet
 * selections. The init block starts collecting observePrematchAko for as long as the ViewModel
 * lives, and ResultCollector rewrites the single mutableState on each HomeState. Click handlers
 * build OddBetParams and MarketItem from one item and hand them to oddClickDelegate inside
 * viewModelScope. A short click also re-reads each item's selected flag from jalvedorRepository.
 * The UI reads only the read-only state.
 */
package fortuna.feature.home.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.generated.api.model.WidgetPremadeAkoDto
import fortuna.core.localisation.domain.StringKey
import fortuna.core.odds.data.MarketItem
import fortuna.core.odds.data.OddAnalytics
import fortuna.core.odds.data.SupportGroup
import fortuna.feature.home.data.HomeState
import melnotro.datetime.DateFormatter
import melnotro.home.clearResult
import melnotro.home.ticketResult
import melnotro.localisation.LocalisationService
import melnotro.odds2.OddBetParams
import melnotro.state.PremadeAkoListState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class PremadeAkoViewModel(
    private val oddClickDelegate: clearResult,
    private val observePrematchAko: ticketResult,
    private val jalvedorRepository: JalvedorRepository,
    private val stringProvider: LocalisationService,
    private val dateTimeFormat: DateFormatter
) : ViewModel() {

    /**
     * Single source of truth for the widget, written by ResultCollector and by onOddClicked. It
     * starts at the default PremadeAkoListState until the first emission.
     */
    private val mutableState = MutableStateFlow(PremadeAkoListState())
    /**
     * Exposes the same flow as read-only, so only this class can change the state.
     */
    val state: StateFlow<PremadeAkoListState> = mutableState

    init {
        // The collection runs in viewModelScope, so it stops when the ViewModel is cleared. It
        // needs no explicit cancellation.
        viewModelScope.launch {
            observePrematchAko()
                .collect(ResultCollector())
        }
    }

    /**
     * A tap forwards the item to the delegate with "premade_ako" analytics. It then refreshes
     * every item's selected flag, not just the tapped one.
     */
    fun onOddClicked(state: PremadeAkoState) {
        viewModelScope.launch {
            val oddBet =
                OddBetParams(
                    selectionId = state.selectionId,
                    eventName = state.eventName,
                    oddsValue = state.value,
                    specialBetValue = state.info,
                    marketId = state.marketId
                )
            // A null supportGroup or supportGroupEx becomes a SupportGroup over an empty list, so
            // the delegate never receives null markets.
            val marketItem =
                MarketItem(
                    marketid = state.marketId,
                    nameMarket = state.eventName,
                    info = state.info,
                    supportGroup = SupportGroup(state.supportGroup?.markets.orEmpty()),
                    supportGroupEx = SupportGroup(state.supportGroupEx?.markets.orEmpty()),
                    description = state.description,
                    eventId = state.eventId
                )
            oddClickDelegate(
                oddBet,
                marketItem,
                OddAnalytics(from = "premade_ako")
            )
        }
        // Refresh the selection flags from the jalvedor
        val state = mutableState.value
        // Only the selected flags are rebuilt from the jalvedor. Order and all other fields of each
        // item stay as they were.
        val newList = state.premadeAkos.map { it.copy(selected = jalvedorRepository.isSelected(it.selectionId)) }
        // The first three constructor arguments are passed by position, so this relies on
        // PremadeAkoListState declaring them in the order widget visibility, title, list.
        mutableState.value = state.copy(state.isWidgetVisible, state.title, newList)
    }

    /**
     * A long press builds the same bet and market as onOddClicked. The only differences are that
     * no OddAnalytics is passed and the selected flags are not refreshed.
     */
    fun onOddLongClicked(state: PremadeAkoState) {
        viewModelScope.launch {
            val oddBet =
                OddBetParams(
                    selectionId = state.selectionId,
                    eventName = state.eventName,
                    oddsValue = state.value,
                    specialBetValue = state.info,
                    marketId = state.marketId
                )
            val marketItem =
                MarketItem(
                    marketid = state.marketId,
                    nameMarket = state.eventName,
                    info = state.info,
                    supportGroup = SupportGroup(state.supportGroup?.markets.orEmpty()),
                    supportGroupEx = SupportGroup(state.supportGroupEx?.markets.orEmpty()),
                    description = state.description,
                    eventId = state.eventId
                )
            oddClickDelegate(
                oddBet,
                marketItem
            )
        }
    }

    /**
     * The value is taken as epoch milliseconds. Joda's DateTime(long) places it in the default
     * time zone before the formatter shows the time.
     */
    fun formatDate(dateTimeModel: Long) = dateTimeFormat.formatTime(DateTime(dateTimeModel))

    /**
     * This is an inner class, so it can write mutableState and reach the repository, string
     * provider and formatter of the enclosing ViewModel.
     */
    private inner class ResultCollector : FlowCollector<HomeState> {
        override suspend fun emit(value: HomeState) {
            when (value) {
                is HomeState.Loading2 -> {
                    // While loading, the whole state is reset to its defaults and any previous
                    // list is dropped.
                    mutableState.value = PremadeAkoListState()
                }

                is HomeState.Success -> {
                    val list =
                        value.data.map {
                            // The DTO's eventName becomes the item's description, with null turned
                            // into an empty string. The DTO's longName becomes the item's
                            // eventName.
                            val desc = it.eventName.orEmpty()
                            // Each item's selected flag is read from jalvedorRepository at mapping
                            // time, so the list reflects the selections that exist when the data
                            // arrives.
                            PremadeAkoState(
                                description = desc,
                                eventName = it.longName,
                                color =
                                    when (it.color) {
                                        // The when has no else branch, so every DTO colour needs a
                                        // matching branch here.
                                        WidgetPremadeAkoDto.Color.RED -> PremadeAkoState.Color.RED
                                        WidgetPremadeAkoDto.Color.GREEN -> PremadeAkoState.Color.GREEN
                                        WidgetPremadeAkoDto.Color.ORANGE -> PremadeAkoState.Color.ORANGE
                                        WidgetPremadeAkoDto.Color.DARK -> PremadeAkoState.Color.DARK
                                        WidgetPremadeAkoDto.Color.BLUE -> PremadeAkoState.Color.BLUE
                                        WidgetPremadeAkoDto.Color.PURPLE -> PremadeAkoState.Color.PURPLE
                                    },
                                date = formatDate(it.eventDateTimeLong),
                                selected = jalvedorRepository.isSelected(it.selectionId.toInt()),
                                oddBoosterText = stringProvider.getString(StringKey.PREMADE_AKO_ODDBOOSTER_TITLE),
                                value = it.value,
                                previousValue = it.customValue,
                                supportGroup = it.supportGroup,
                                supportGroupEx = it.supportGroupEx,
                                marketId = it.marketId,
                                eventId = it.eventId,
                                selectionId = it.selectionId.toInt(),
                                info = it.info
                            )
                        }

                    // Success always makes the widget visible with a localised title, even when
                    // the list is empty.
                    mutableState.value =
                        PremadeAkoListState(
                            true,
                            stringProvider.getString(StringKey.HOMEPAGE_PREMADE_AKO_TITLE),
                            list
                        )
                }

                is HomeState.Error -> {}
            }
        }
    }
}

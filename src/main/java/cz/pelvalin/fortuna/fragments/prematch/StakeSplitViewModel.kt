/*
 * Drives a prematch screen that shows how stakes are split across the outcomes of a match's main
 * market as bars, with up to three odd buttons for that market. Data comes in from outside:
 * onTicketChanged builds the odd buttons and caches the market used for clicks, showStakeSplit
 * stores the match and draws the bars, and marketsDataFlow supplies the tip ids that onRefresh
 * fetches new distributions for. All view data lives in one State in mutableState and is replaced
 * through copy. A separate animation flow collapses the bars before new ones are drawn and expands
 * them after a short delay, and the detail page state also drives it.
 */
package cz.pelvalin.fortuna.fragments.prematch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cz.pelvalin.fortuna.fragments.prematch.StakeSplitViewModel.State.BarData
import cz.pelvalin.fortuna.viewmodel.MatchDetailViewModel

import app.matchdetail.JalvedorStateObserver
import app.match.detail.DetailPage
import melnotro.localisation.LocalisationService
import app.fentalio.RepositoryStateObserver
import melnotro.odds.binding.IndexedFilter
import melnotro.odds.binding.SupportableMarketBinder
import melnotro.odds2.OddBetParams
import melnotro.odds2.OddMatrixState
import melnotro.sportstyle.ValueFormatter
import melnotro.stake.StakeDistribution
import melnotro.usecase.ItemsByIdFilter
import app.util.AmountFormatter
import app.util.SupportOddsResolver

import fortuna.core.localisation.domain.StringKey
import fortuna.core.log.FortunaLogger
import fortuna.core.odds.data.MarketItem
import fortuna.core.odds.data.MatchDetailModel
import fortuna.core.odds.data.OddAnalytics
import fortuna.core.odds.presentation.OddStateMapper
import fortuna.core.ticket.data.TicketKind
import fortuna.feature.prematch.domain.usecase.RefreshStakeSplitDataUseCase

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StakeSplitViewModel(
    private val string: LocalisationService,
    private val observeCurrentDetailPage: RepositoryStateObserver,
    private val format: AmountFormatter,
    private val marketHelper: SupportOddsResolver,
    private val mapper: OddStateMapper,
    private val barPercentageFormat: ValueFormatter,
    private val oddClickDelegate: SupportableMarketBinder,
    private val observeJalvedorChanges: JalvedorStateObserver,
    private val oddSelectionPending: IndexedFilter,
    private val refreshStakeSplitDataUseCase: RefreshStakeSplitDataUseCase,
    private val orderStakeSplitData: ItemsByIdFilter
) : ViewModel() {
    /**
     * The reset delay is the pause between collapsing and expanding the bars in refresh. The
     * button count limits both the odds shown and the tip ids sent for a refresh, so buttons and
     * bars cover the same outcomes.
     */
    companion object {
        const val BAR_ANIMATION_RESET_DELAY_MS = 500L
        const val NUMBER_OF_ODD_BUTTONS = 3
    }

    /**
     * Starts with only the localised empty message; bars, odds and title stay null until
     * showStakeSplit or onTicketChanged fill them.
     */
    private val mutableState = MutableStateFlow(
        State(emptyMessage = string.getString(StringKey.STAKE_SPLIT_PREMATCH_DATA_EMPTY))
    )

    /**
     * Current **ViewState** of the screen that should be rendered in the view part.
     */
    val state: Flow<State> = mutableState

    /**
     * Cached value of [MatchDetailModel] that caches currently displayed data.
     */
    private var matchDetail: MatchDetailModel? = null

    /**
     * A flow holding the match detail data the stake split bars are built for.
     */
    private val matchDetailFlow = MutableStateFlow<MatchDetailModel?>(null)

    /**
     * A flow holding the markets data of the displayed match.
     */
    val marketsDataFlow = MutableStateFlow<MatchDetailViewModel.MarketsData?>(null)

    /**
     * Cached value of [MarketItem] that caches the single market data used to display odds on this screen.
     */
    private var selectedMarket: MarketItem? = null

    /**
     * A shared flow with no replay, so a refresh event emitted while nothing collects refreshFlow
     * is lost.
     */
    private val refreshEvents = MutableSharedFlow<Unit>()
    val refreshFlow: Flow<Unit> = refreshEvents

    enum class BarAnimationState {
        EXPANDED,
        COLLAPSED

    }

    /**
     * Starts as null and is filtered out of barAnimationState, so collectors see nothing until the
     * first detail page state or refresh emits.
     */
    private val barAnimationStateFlow = MutableStateFlow<BarAnimationState?>(null)

    val barAnimationState: Flow<BarAnimationState> = barAnimationStateFlow.filterNotNull()

    init {
        viewModelScope.launch {
            // An error page maps to EXPANDED and any other page to COLLAPSED; each emission
            // replaces the previous animation state.
            observeCurrentDetailPage.observeState().collect {
                if (it is DetailPage.ErrorPage) {
                    barAnimationStateFlow.emit(BarAnimationState.EXPANDED)
                } else {
                    barAnimationStateFlow.emit(BarAnimationState.COLLAPSED)
                }
            }
        }
    }

    /**
     * Returns the launched Job. The market is cached for onOddClick and onOddSelected only when
     * the match has a market of the match type; without one, the method ends after disabling
     * supporting odds, and the cache and state keep their earlier values.
     */
    fun onTicketChanged(marketsData: MatchDetailViewModel.MarketsData) = viewModelScope.launch {
        marketHelper.disableSupportingOdds(
            marketsData.marketItems?.filterIsInstance<MarketItem>().orEmpty(),
            marketsData.match.matchid,
            TicketKind.MAIN
        )

        val resolvedMarket = marketsData.match.markets?.firstOrNull { it.isMatchMarketType() } ?: return@launch
        this@StakeSplitViewModel.selectedMarket = resolvedMarket
        this@StakeSplitViewModel.matchDetail = marketsData.match

        // Only the current jalvedor snapshot is read; later jalvedor changes reach this screen only
        // through another onTicketChanged call.
        val ticketData = observeJalvedorChanges.observeState().first()

        // With fewer than three odds, all of them are used; a null odds list gives no buttons.
        val odds = resolvedMarket.odds?.take(NUMBER_OF_ODD_BUTTONS) ?: emptyList()

        // Example: odds with tip ids 7, null and 9, where 7 is on the ticket, give the set {7}.
        // The null tip id is skipped even when its selection is pending.
        val idsOfSelectedOdds = odds.filter { odd ->
            // an odd counts as selected when it is on the ticket or its selection is still pending.
            odd.tipId?.let { tipId ->
                ticketData?.ticket?.hasSelectedOdd(tipId) == true ||
                    oddSelectionPending.matchesFilter(odd.info, odd.tipId)
            } ?: false
        }.mapNotNull { it.tipId }.toSet()

        // Only title, odds and info fields are replaced; bars and refresh flags keep their current
        // values.
        mutableState.value = mutableState.value.copy(
            title = resolvedMarket.nameMarket,
            odds = mapper.getGroupedMatrixState(
                odds,
                idsOfSelectedOdds,
                predicate = { it >= 1.01 },
                isListSupportable = true
            ),

            isInfoButtonVisible = resolvedMarket.description.isNullOrBlank().not(),
            info = resolvedMarket.description.orEmpty()
        )
    }

    /**
     * Both flags flip together, so they stay equal as long as they start equal, which the defaults
     * ensure.
     */
    fun toggleInfo() {
        mutableState.value = mutableState.value.copy(
            isInfoButtonHighlighted = !mutableState.value.isInfoButtonHighlighted,
            isInfoExpanded = !mutableState.value.isInfoExpanded
        )
    }

    /**
     * isRefreshing is set first so the view shows progress at once; refresh clears it again on
     * every path through its completion handler.
     */
    fun onRefresh() {
        mutableState.value = mutableState.value.copy(isRefreshing = true)

        viewModelScope.launch {
            refreshEvents.emit(Unit)
        }

        refresh()
    }

    /**
     * Needs marketsDataFlow to be set for tip ids and matchDetailFlow to be set by showStakeSplit;
     * without the first nothing is fetched, and without the second fetched data is thrown away.
     */
    private fun refresh() {
        viewModelScope.launch {
            val tipIds = getFirstTipIds() ?: return@launch

            // A failed fetch is logged and turned into null, so it ends the coroutine like an
            // empty response rather than crashing the scope.
            val response = try {
                refreshStakeSplitDataUseCase.fetchStakeSplitData(tipIds)
            } catch (e: Throwable) {
                FortunaLogger.error(e)
                null
            }

            val stakeData = response
                ?.body()
                ?.stakeDistributions ?: return@launch

            val orderedStakeDistributionData = orderStakeSplitData.filterById(tipIds, stakeData)

            // Order matters here: the bars are collapsed, the new bar state is written, and only
            // after the delay are they expanded again, so the view animates from the new values.
            matchDetailFlow.value?.let {
                barAnimationStateFlow.emit(BarAnimationState.COLLAPSED)

                mutableState.update { currentState ->
                    if (orderedStakeDistributionData.any { distribution -> (distribution.percentage ?: 0.0) > 0.0 }) {
                        buildBarState(currentState, it, orderedStakeDistributionData)
                    } else {
                        buildEmptyBarState(currentState, it, orderedStakeDistributionData)
                    }
                }

                delay(BAR_ANIMATION_RESET_DELAY_MS)

                barAnimationStateFlow.emit(BarAnimationState.EXPANDED)
            }
        }.invokeOnCompletion {
            mutableState.value = mutableState.value.copy(isRefreshing = false)
        }
    }

    /**
     * Does nothing until onTicketChanged has cached a market. The analytics use the match cached
     * there, which can differ from the match given to showStakeSplit.
     */
    fun onOddClick(odd: OddBetParams) {
        selectedMarket?.let {
            viewModelScope.launch {
                oddClickDelegate.bindItemAsync(
                    odd,
                    it,
                    OddAnalytics(
                        "prematch_page",
                        matchDetail?.nameSport,
                        false,
                        matchDetail?.liveId != null,
                        matchDetail?.statsAvailable,
                        matchDetail?.analysis
                    )
                )
            }
        }
    }

    /**
     * Unlike onOddClick this binds synchronously, without a coroutine, and is also skipped while
     * no market is cached.
     */
    fun onOddSelected(odd: OddBetParams) {
        selectedMarket?.let {
            oddClickDelegate.bindState(
                odd,
                it
            )
        }
    }

    /**
     * Fewer than three distributions means a two-way split, home and away; three or more adds a
     * draw bar in the middle. Example: two entries give two empty bars, three give home, draw and
     * away.
     */
    private fun buildEmptyBarState(
        currentState: State,
        matchDetail: MatchDetailModel,
        stakeDistributions: List<StakeDistribution>
    ): State = if (stakeDistributions.size < 3) {
        currentState.copy(
            bars = listOf(
                BarData.Empty(matchDetail.participantH1.orEmpty()),
                BarData.Empty(matchDetail.participantA1.orEmpty())
            ),
            isRefreshing = false,
            isEmptyVisible = true
        )
    } else {
        currentState.copy(
            bars = listOf(
                BarData.Empty(matchDetail.participantH1.orEmpty()),
                BarData.Empty(string.getString(StringKey.STAKE_SPLIT_DRAW)),
                BarData.Empty(matchDetail.participantA1.orEmpty())
            ),
            isRefreshing = false,
            isEmptyVisible = true
        )
    }

    /**
     * Only called when at least one percentage is positive, so the list is non-empty and index 0
     * exists. Entries map by position to home, draw and away; beyond the third they are ignored.
     * Example: one entry of 100 gives a home bar and an empty away bar.
     */
    private fun buildBarState(
        currentState: State,
        matchDetail: MatchDetailModel,
        stakeDistributions: List<StakeDistribution>
    ): State = if (stakeDistributions.size < 3) {
        currentState.copy(
            bars = listOf(
                createBarData(stakeDistributions[0], matchDetail.participantH1.orEmpty(), BarData.NotEmpty.ForegroundColor.CONTEXT_INFO_DARKER),
                stakeDistributions.getOrNull(1)?.let {
                    createBarData(it, matchDetail.participantA1.orEmpty(), BarData.NotEmpty.ForegroundColor.CONTEXT_PRIMARY)
                } ?: BarData.Empty(matchDetail.participantA1.orEmpty())
            ),
            isRefreshing = false,
            isEmptyVisible = false
        )
    } else {
        currentState.copy(
            bars = listOf(
                createBarData(stakeDistributions[0], matchDetail.participantH1.orEmpty(), BarData.NotEmpty.ForegroundColor.CONTEXT_INFO_DARKER),
                createBarData(stakeDistributions[1], string.getString(StringKey.STAKE_SPLIT_DRAW), BarData.NotEmpty.ForegroundColor.CONTEXT_SECONDARY_DARKER),
                createBarData(stakeDistributions[2], matchDetail.participantA1.orEmpty(), BarData.NotEmpty.ForegroundColor.CONTEXT_PRIMARY)
            ),
            isRefreshing = false,
            isEmptyVisible = false
        )
    }

    /**
     * Returns null when no markets data has been set; an empty list or a null result from the
     * market chain both let refresh continue only as far as the null check allows.
     */
    private fun getFirstTipIds(): List<Int>? {
        val data = marketsDataFlow.value ?: return null

        // The first three odds are taken, matching the buttons, and odds without a tipId are then
        // dropped. With tip ids (1, null, 3, 4) this returns (1, 3).
        return data.match.markets
            ?.firstOrNull { it.isMatchMarketType() }
            ?.odds
            ?.take(NUMBER_OF_ODD_BUTTONS)
            ?.mapNotNull { it.tipId }
    }

    /**
     * Stores the match first so that a later refresh can rebuild bars for it. Example: percentages
     * of 0, null and 0 count as no data and give the empty state with three labelled bars.
     */
    fun showStakeSplit(match: MatchDetailModel, stakeDistribution: List<StakeDistribution>) {
        matchDetailFlow.value = match

        mutableState.value = if (stakeDistribution.any { (it.percentage ?: 0.0) > 0.0 }) {
            buildBarState(mutableState.value, match, stakeDistribution)
        } else {
            buildEmptyBarState(mutableState.value, match, stakeDistribution)
        }
    }

    /**
     * A null percentage is shown as 0.0. The stake is hidden when it is null or when the formatter
     * returns null for it.
     */
    private fun createBarData(
        distribution: StakeDistribution,
        label: String,
        color: BarData.NotEmpty.ForegroundColor
    ): BarData = with(distribution) {
        val percentageValue = percentage ?: 0.0
        BarData.NotEmpty(
            label = label,
            percentage = percentageValue,
            percentageLabel = barPercentageFormat.format(percentageValue),
            stake = stake?.let { value ->
                format.formatSeparated(value)?.let {
                    BarData.NotEmpty.Stake.Visible(it)
                }
            } ?: BarData.NotEmpty.Stake.Hidden,
            foregroundColor = color
        )
    }

    /**
     * The single view state. emptyMessage has no default and is set once when the state is
     * created; every other field is filled in by the methods above.
     */
    data class State(
        val title: String? = null,
        val bars: List<BarData>? = null,
        val isRefreshing: Boolean = false,
        val isEmptyVisible: Boolean = false,
        val emptyMessage: String,
        val odds: OddMatrixState? = null,
        val isInfoButtonHighlighted: Boolean = false,
        val isInfoExpanded: Boolean = false,
        val isInfoButtonVisible: Boolean = false,
        val info: String = ""
    ) {
        /**
         * Empty bars carry only a label; NotEmpty bars carry the value, its formatted text, the
         * stake and a colour chosen by position.
         */
        sealed class BarData(open val label: String) {
            data class Empty(override val label: String) : BarData(label)
            data class NotEmpty(
                override val label: String,
                val percentage: Double,
                val percentageLabel: String,
                val stake: Stake,
                val foregroundColor: ForegroundColor
            ) : BarData(label) {
                /**
                 * Hidden is used when no formatted stake exists, so the view never receives a null
                 * amount.
                 */
                sealed class Stake {
                    object Hidden : Stake()
                    data class Visible(val formatted: AmountFormatter.SeparatedAmount) : Stake()
                }

                /**
                 * Home bars use CONTEXT_INFO_DARKER, draw bars CONTEXT_SECONDARY_DARKER and away
                 * bars CONTEXT_PRIMARY.
                 */
                enum class ForegroundColor {
                    CONTEXT_INFO_DARKER,
                    CONTEXT_SECONDARY_DARKER,
                    CONTEXT_PRIMARY
                }
            }
        }
    }
}

/*
 * Builds the screen state for the jalvedor screen from many small state flows. The interactor's
 * jalvedorFlow is the main input: historySnapshot pairs each jalvedor with the one before it to
 * drive the message pager, and dataState merges that pager with the local UI flags, the user
 * balance and the payment input into a Data state through the mapper. state then lays the loading
 * and failure results of the tracked operations over dataState. Callbacks built in these mappings
 * capture the values of the emission that created them.
 */
package fortuna.feature.jalvedor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.jalvedor.data.TerminalChannel
import fortuna.core.jalvedor.domain.emptyResult
import fortuna.core.jalvedor.domain.firstFailure
import fortuna.core.jalvedor.domain.isAnyLoading
import fortuna.core.jalvedor.model.jalvedor.JalvedorMessage
import fortuna.core.jalvedor.model.jalvedor.JalvedorType
import fortuna.core.jalvedor.ui.BonusTab
import fortuna.core.ticket.data.PaymentKind
import fortuna.core.utils.combine
import fortuna.core.utils.stateInViewModel
import fortuna.feature.jalvedor.domain.OtpGetUrlUseCase
import melnotro.outcome.Balance
import app.jalvedor.settings.JalvedorFacade
import app.jalvedor.settings.JalvedorNavigator
import app.jalvedor.settings.StringAction
import melnotro.betslipmodel.JalvedorTicket
import melnotro.betslipmodel.LegUpdateData
import app.jalvedor.data.OveraskData
import app.jalvedor.data.ShopBonusesDataResponse
import app.jalvedor.data.StakeStructureData
import app.jalvedor.ui.AlertMessageResolver
import app.jalvedor.ui.JalvedorHistory
import app.jalvedor.ui.Shop58BonusesData
import app.jalvedor.ui.StakeData
import melnotro.betslipui.displayedMessages
import app.jalvedor.ui.PaymentMappingsKt.doubleOrZero
import app.brand.BrandLoader
import app.config.AppConfiguration
import melnotro.format.NumberFormatter
import melnotro.localisation.LocalisationService
import melnotro.ui.model.TextFieldData
import melnotro.userstate.ObserveUserStatesUseCase
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Holds the state flows of the jalvedor screen and combines them into the screen state.
 */
class JalvedorViewModel(
    loadBrand: BrandLoader,
    private val mapper: JalvedorStateMapper,
    private val errorMapper: AlertMessageResolver,
    private val combinedJalvedorInteractor: JalvedorFacade,
    private val string: LocalisationService,
    private val observeUserUseCase: ObserveUserStatesUseCase,
    private val jalvedorNavigationController: JalvedorNavigator,
    private val otpGetUrlUseCase: OtpGetUrlUseCase,
    private val configuration: AppConfiguration,
    private val jalvedorResultMapper: JalvedorResultMapper,
    private val numberFormat: NumberFormatter,
    private val shareToEvlaFenUseCase: StringAction,
) : ViewModel() {
    /**
     * Passed to the header and leg mappings and stored as the Data mode.
     */
    private val legVisibilityMode = MutableStateFlow(LegVisibilityMode.EXPANDED)
    /**
     * Written only by jalvedorFlow's onEach and passed to the buttons and footer as their loading
     * flag; this is separate from loadingState, which comes from operation results.
     */
    private val isLoading = MutableStateFlow(false)
    private val isSubmitting = MutableStateFlow(false)
    private val isJalvedorVisible = MutableStateFlow(true)
    /**
     * Starts on the ACTIVE tab and is passed to mapBonuses together with isJalvedorVisible.
     */
    private val bonusTab =
        MutableStateFlow(BonusTab.ACTIVE)
    /**
     * Fed to mapBonuses as its bonus list; starts empty.
     */
    private val legs =
        MutableStateFlow<List<Shop58BonusesData>>(emptyList())
    /**
     * Loaded once, when the view model is constructed.
     */
    private val brand = loadBrand.loadBrand()
    private val errorMessage = MutableStateFlow<String?>(null)

    /**
     * Each operation has its own result holder, so one operation's loading or failure can be read
     * without the others.
     */
    private val placeBetResult = emptyResult<StakeStructureData>()
    private val cashOutResult = emptyResult<StakeStructureData>()
    private val confirmResult = emptyResult<Boolean>()
    private val bookingCodeResult = emptyResult<String>()
    private val ticketResult = emptyResult<JalvedorTicket>()
    private val deleteLegResult = emptyResult<Unit>()
    private val clearResult = emptyResult<Unit>()
    private val refreshResult = emptyResult<Unit>()
    private val updateOddsResult = emptyResult<Unit>()
    private val shareResult = emptyResult<OveraskData>()
    private val pickupResult = emptyResult<ShopBonusesDataResponse>()
    private val reloadResult = emptyResult<Unit>()
    private val legUpdatesResult = emptyResult<List<LegUpdateData>>()

    private val genericResult = emptyResult<Any>()

    /**
     * Only the result part of the interactor's repository state is tracked, next to the local
     * operation results.
     */
    private val repositoryResult = combinedJalvedorInteractor.repositoryStateFlow.map { it.result }

    /**
     * Starts with an empty text field, a null second value and CREDIT as the payment kind.
     */
    private val paymentState = MutableStateFlow(
        StakeData(TextFieldData("", null), null, PaymentKind.CREDIT),
    )
    /**
     * Null until a stake value is set.
     */
    private val stakeInput = MutableStateFlow<Double?>(null)

    // True while any of the tracked operations is still running.
    private val loadingState = isAnyLoading(
        repositoryResult,
        cashOutResult,
        placeBetResult,
        clearResult,
        bookingCodeResult,
        deleteLegResult,
        refreshResult,
        legUpdatesResult,
    )

    // The failure of the tracked operations, if any.
    private val failureState = firstFailure(
        repositoryResult,
        cashOutResult,
        bookingCodeResult,
        placeBetResult,
        clearResult,
        deleteLegResult,
        refreshResult,
        legUpdatesResult,
    )

    /**
     * pendingEvents exposes this same flow as a read-only StateFlow, so outside code can observe
     * it but not set it.
     */
    val pendingEvent = MutableStateFlow<JalvedorDialog?>(null)
    val pendingEvents: StateFlow<JalvedorDialog?> = pendingEvent
    /**
     * Seeded from the interactor's value once, at construction. Later changes reach it only
     * through writes to this flow.
     */
    val changesHandling =
        MutableStateFlow(combinedJalvedorInteractor.changesHandling)

    /**
     * Holds Balance.Unknown until the first user state arrives. dataState treats any balance that
     * is not a UserBalance as having no balance value.
     */
    val userState = observeUserUseCase.observeUserStates()
        .stateInViewModel(this, Balance.Unknown)

    /**
     * Started eagerly with a null seed, so the screen stays in Loading until the first jalvedor
     * arrives. isLoading turns true only while the jalvedor's channel is TerminalChannel.RETAIL.
     */
    val jalvedorFlow =
        combinedJalvedorInteractor.jalvedorFlow
            .onEach { jalvedor -> isLoading.update { jalvedor?.channel === TerminalChannel.RETAIL } }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                null
            )
    /**
     * Passed through from the interactor unchanged.
     */
    val historyEvents = combinedJalvedorInteractor.historyEvents

    private val messages = MutableStateFlow<List<JalvedorMessage>>(emptyList())
    private val pagerIndex = MutableStateFlow(0)
    private val isHistoryOpen = MutableStateFlow(false)
    /**
     * Its value is ignored by dataState. Setting it only causes a recomputation when the value
     * changes, because StateFlow skips equal values: the change from null to Unit emits once, and
     * setting Unit again does not emit.
     */
    private val refreshTrigger = MutableStateFlow<Unit?>(null)

    // Pairs every jalvedor with the previous one to detect newly arrived messages.
    private val historySnapshot = jalvedorFlow
        .filterNotNull()
        .scan(null as JalvedorHistory?) { previous, jalvedor -> JalvedorHistory(previous?.jalvedor, jalvedor) }
        .filterNotNull()
        .onEach { history ->
            if (history.hasNewMessages(configuration)) {
                // New messages open the history and move the pager to the last displayed message.
                // For example, three displayed messages give index 2.
                isHistoryOpen.value = true
                pagerIndex.update { displayedMessages(history.jalvedor, configuration).size - 1 }
            } else {
                // With no new messages, the index is kept but clamped to the last displayed
                // message. For example, index 4 with two displayed messages becomes 1. With no
                // displayed messages, the bound is -1.
                pagerIndex.update {
                    it.coerceAtMost(displayedMessages(history.jalvedor, configuration).size - 1)
                }
            }
        }

    /**
     * Emits only after historySnapshot has seen a non-null jalvedor. A null message list is mapped
     * as empty.
     */
    private val messagePagerState = combine(
        historySnapshot,
        messages,
        pagerIndex,
        isHistoryOpen,
    ) { history, storedMessages, index, historyOpen ->
        mapper.mapMessagePagerState(
            history.jalvedor.messages ?: emptyList(),
            storedMessages,
            index,
            historyOpen,
            { callMessageIndexChanged(it) },
            { callMessagesToggle() },
            { callMessageAction(it) },
            { callMessageDismiss(it) },
        )
    }

    /**
     * Every source feeds the lambda, so a change in any UI flag, the balance, the payment input,
     * the pager or the jalvedor rebuilds the whole Data state.
     */
    private val dataState = combine(
        jalvedorFlow,
        messagePagerState,
        legVisibilityMode,
        userState,
        paymentState,
        isLoading,
        isSubmitting,
        changesHandling,
        isJalvedorVisible,
        bonusTab,
        legs,
        refreshTrigger,
    ) { jalvedor, pager, mode, balance, payment, loading, submitting, changes, visible, tab, bonuses, _ ->
        if (jalvedor == null) return@combine JalvedorScreenState.Loading
        // Null legs count as empty. When there are no legs, the bonuses, stake, buttons and footer
        // are all left out.
        val hasSelections =
            jalvedor.legs.orEmpty().isNotEmpty()
        // A missing stake total and a non-UserBalance state both reach doubleOrZero as null.
        // isStakeValid compares the two results, and its answer is captured for the footer.
        val stake = doubleOrZero(jalvedor.stake?.stakeTotal)
        val balanceValue = doubleOrZero((balance as? Balance.UserBalance)?.balance)
        val canPlaceBet = isStakeValid(stake, balanceValue)

        // The header callbacks route taps to the view model's own actions, including setting
        // SmartBoostHistory as the pending dialog.
        val header =
            mapper.mapHeader(
                jalvedor,
                mode,
                { callJalvedorToggle() },
                { callBonusesToggle() },
                { buildSmartBoostRemoveIntent() },
                { setPendingDialog(JalvedorDialog.SmartBoostHistory) },
                { clearAllSelection() },
            )

        // Leg items first, then the sections shown only when the jalvedor has legs.
        val items = listOfNotNull(
            *mapper.mapLegs(
                jalvedor,
                mode,
                { callBenefitsToggle() },
                { callOptionalsToggle() },
                { callBoostHistoryToggle() },
                { callMinimalModeRemoveLeg() },
            ).toTypedArray(),
            mapper.mapBonuses(
                jalvedor,
                bonuses,
                visible,
                tab,
                { callBonusTabChanged(it) },
                { callBonusSelected(it) },
                { callBonusDeselected(it) },
                { callBonusDetail(it) },
                { callBonusesRefresh() },
            ).takeIf { hasSelections },
            mapper.mapStake(
                payment,
                { callStakeIncrease() },
                { callStakeDecrease() },
                balance,
                { callStakeChanged(jalvedor, balance, it) },
                changes,
                { callChangesHandlingChanged(it) },
                { callPaymentKindChanged(payment, it) },
            ).takeIf { hasSelections },
            mapper.mapButtons(
                jalvedor,
                loading,
                submitting,
                ::buildPlaceBetIntent,
                ::buildBookingCodeIntent,
            ).takeIf { hasSelections },
            if (
                jalvedor.jalvedorType === JalvedorType.GROUP_COMBI ||
                jalvedor.jalvedorType === JalvedorType.LEG_COMBI
            ) {
                // The combinations section is added only for GROUP_COMBI and LEG_COMBI jalvedors,
                // after the other items.
                mapper.mapCombinations(
                    jalvedor,
                    selectedIndex,
                    stakeState,
                    { selection -> callSelectionChange(selection) },
                    { selection -> callOutcomeChange(selection) },
                    { selection -> callRemoveSelection(selection) },
                    { selection -> callRemoveLeg(selection) },
                )
            } else {
                // listOfNotNull drops this null along with any section removed by takeIf, so the
                // item list holds only the sections that apply.
                null
            },
        ).toImmutableList()

        // The place-bet action receives the loading flag, stake and canPlaceBet from the emission
        // that built this footer, not values read at tap time.
        val footer = mapper.mapFooter(balance, jalvedor, payment, loading, canPlaceBet) {
            callPlaceBet(loading, jalvedor, stake, canPlaceBet)
        }.takeIf { hasSelections }

        val extras = mapper.mapExtras()

        // isLoading is false here and is replaced in state by the tracked loading value. The
        // trailing action captures this emission's payment.
        JalvedorScreenState.Data(
            false,
            mode,
            header,
            pager,
            items,
            footer,
            extras,
        ) { callPaymentAction(payment) }
    }.onEach { stakeState = null }
        .stateInViewModel(this, JalvedorScreenState.Loading)

    /**
     * A Data state always wins, with its isLoading set from the operations. Otherwise loading
     * gives Loading, then a failure gives an error screen with a reload action, and in all other
     * cases dataState, which is Loading, is returned. Only the eight results listed in
     * loadingState and failureState count here. The confirm, ticket, share, pickup, reload,
     * update-odds and generic results have no effect.
     */
    val state = combine(
        loadingState,
        failureState,
        dataState,
    ) { loading, failure, dataState ->
        if (dataState is JalvedorScreenState.Data) {
            dataState.copy(isLoading = loading)
        } else if (loading) {
            JalvedorScreenState.Loading
        } else if (failure != null) {
            mapper.mapError(errorTitle(failure)) {
                reloadAction()
            }
        } else {
            dataState
        }
    }.stateInViewModel(this, JalvedorScreenState.Loading)

    /**
     * A MutableSharedFlow with default settings has no replay, so refresh signals emitted while
     * nothing is collecting are lost.
     */
    val refreshEvents = MutableSharedFlow<Unit>()

    /**
     * Kotlin runs property initializers and init blocks in the order they are written, so every
     * flow above already exists when these observers start.
     */
    init {
        subscribeOveraskState()
        observeJalvedorUpdates()
        observeUserChanges()
        observeMessages()
        observeNavigation()
    }
}

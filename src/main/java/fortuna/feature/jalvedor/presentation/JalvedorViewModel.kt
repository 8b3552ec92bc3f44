/*
 * Turns the facade's jalvedor stream, the user balance, the payment input and a set of local UI
 * flags into one screen state, and routes every UI callback back into facade calls, dialogs or
 * navigation. Data runs from jalvedorFlow through historySnapshot and messagePagerState into the
 * twelve-input dataState, which state then merges with the aggregate loading and failure flags.
 * Each operation is started as a flow in viewModelScope, with its repository work on
 * Dispatchers.IO, and its Result2 lands in a MutableStateFlow. Only the results listed in
 * loadingState and failureState affect the screen-level state. All dialogs share the single
 * dialogState slot, so showing one replaces whatever was open. The init block sits after every
 * property, so its five subscriptions start only once all fields are initialised.
 */
package fortuna.feature.jalvedor.presentation

import androidx.lifecycle.ViewModel
import fortuna.core.jalvedor.domain.Result2
import fortuna.core.jalvedor.model.ChangesHandlingType
import fortuna.core.jalvedor.model.jalvedor.JalvedorMessage
import fortuna.core.jalvedor.ui.JalvedorMessagePagerState
import fortuna.core.jalvedor.ui.BonusTab
import fortuna.core.brand.model.Brand
import fortuna.feature.jalvedor.domain.OtpGetUrlUseCase
import melnotro.outcome.Balance
import app.jalvedor.settings.JalvedorFacade
import app.jalvedor.settings.JalvedorNavigator
import app.jalvedor.settings.StringAction
import app.jalvedor.data.Jalvedor2
import app.jalvedor.data.Jalvedor2 as JalvedorTicket
import melnotro.betslipmodel.BonusList
import app.jalvedor.data.CombinedJalvedorSettingsData
import app.jalvedor.data.OveraskData
import app.jalvedor.data.QrTicketData
import app.jalvedor.data.ShopBonusesDataResponse
import app.jalvedor.ui.AlertMessageResolver
import app.jalvedor.ui.JalvedorHistory
import app.jalvedor.ui.Shop58BonusesData
import app.jalvedor.ui.StakeData
import app.config.AppConfiguration
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import melnotro.format.NumberFormatter
import kotlin.Unit
import melnotro.localisation.LocalisationService
import melnotro.userstate.ObserveUserStatesUseCase
import androidx.lifecycle.viewModelScope
import fortuna.core.jalvedor.data.TerminalChannel
import fortuna.core.jalvedor.domain.emptyResult
import fortuna.core.jalvedor.domain.firstFailure
import fortuna.core.jalvedor.domain.isAnyLoading
import fortuna.core.jalvedor.model.jalvedor.JalvedorType
import fortuna.core.ticket.data.PaymentKind
import melnotro.jalvedor.BalanceData
import fortuna.core.utils.combine
import kotlinx.coroutines.flow.combine
import fortuna.core.utils.stateInViewModel
import melnotro.betslipmodel.LegUpdateData
import app.jalvedor.data.StakeStructureData
import app.jalvedor.ui.JalvedorMessagesKt.visibleMessages
import app.jalvedor.ui.PaymentMappingsKt.doubleOrZero
import app.brand.BrandLoader
import melnotro.ui.model.TextFieldData
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import fortuna.core.jalvedor.domain.handleResults
import fortuna.core.jalvedor.domain.suspendToFlow
import fortuna.core.compose.ui.ods.ButtonState
import fortuna.core.localisation.domain.StringKey
import melnotro.account.AccountState
import melnotro.jalvedor.Balances
import app.payment.ConfirmationLayoutState
import melnotro.payment.PaymentConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.updateAndGet
import fortuna.core.jalvedor.domain.onSuccess
import fortuna.core.jalvedor.domain.resultFlow
import fortuna.core.jalvedor.domain.storeIn
import fortuna.core.jalvedor.model.jalvedor.OveraskStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import fortuna.core.jalvedor.domain.executionFlow
import fortuna.core.jalvedor.domain.publishTo
import fortuna.core.jalvedor.ui.JalvedorAction
import fortuna.core.jalvedor.ui.BonusButtonState
import fortuna.core.jalvedor.ui.BonusButtonType
import fortuna.core.numberFormat.presentation.FractionDigits
import fortuna.core.utils.mapIf
import fortuna.feature.jalvedor.ui.SnackbarState
import app.fentalio.UserStateProvider
import melnotro.betslipdata.SettingsState
import app.jalvedor.settings.SettingsRepository
import app.jalvedor.data.Jalvedor2 as JalvedorData
import melnotro.betslipmodel.BonusesData
import app.jalvedor.ui.PaymentMappingsKt.doubleOrZero
import melnotro.localisation.Localizer
import melnotro.betslipdata.JalvedorSettingsRepository
import melnotro.betslipui.JalvedorUiState
import melnotro.betslipui.ShopBonusItem
import melnotro.model.IframeUrlData
import melnotro.betslipmodel.ShopBonusesData as ShopBonusesRequest
import fortuna.core.jalvedor.domain.onEachResult
import fortuna.core.network.exceptions.ApiException
import melnotro.betslipmodel.BonusListData
import app.payment.OveraskState
import app.payment.Stake as StakeChange
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import org.joda.time.DateTime
import org.joda.time.Seconds
import fortuna.core.compose.ui.ods.SelectionButtonState
import melnotro.betslipmodel.BetResponseData
import melnotro.betslipmodel.JalvedorResponse
import melnotro.jalvedor.JalvedorTemplateData
import app.jalvedor.data.Leg
import melnotro.betslipui.JalvedorSummaryState
import melnotro.betslipui.LegItem
import melnotro.betting.BettingStatusData
import fortuna.core.jalvedor.domain.executionResultFlow
import app.jalvedor.settings.StringAction as JalvedorEventTracker
import app.jalvedor.ui.ListOfErrors

/**
 * jalvedorRepository and jalvedorManager are both typed JalvedorFacade, and the private getters
 * below alias the constructor parameters under further names. Which facade a method calls
 * therefore depends on the name used: repository resolves to jalvedorManager, not
 * jalvedorRepository.
 */
class JalvedorViewModel(
    val jalvedorRepository: JalvedorFacade,
    val observeUserStatesUseCase: ObserveUserStatesUseCase,
    val alertMessageResolver: AlertMessageResolver,
    val jalvedorManager: JalvedorFacade,
    val actionHandler: JalvedorNavigator,
    val otpGetUrlUseCase: OtpGetUrlUseCase,
    val jalvedorConfig: AppConfiguration,
    val resultMapper: JalvedorResultMapper,
    val numberFormatter: NumberFormatter,
    val jalvedorRepository2: StringAction,
    loadBrand: BrandLoader,
    private val mapper: JalvedorStateMapper,
    private val settingsRepository: JalvedorSettingsRepository,
    jalvedorEventTracker: JalvedorEventTracker,
    private val stringService: LocalisationService,
) : ViewModel() {
    /**
     * Each alias is a getter with no backing field, so it always returns the current constructor
     * property; string, stringProvider and localisationService all resolve to stringService.
     */
    private val errorMapper: AlertMessageResolver get() = alertMessageResolver
    private val combinedJalvedorInteractor: JalvedorFacade get() = jalvedorManager
    private val string: LocalisationService get() = stringService
    private val observeUserUseCase: ObserveUserStatesUseCase get() = observeUserStatesUseCase
    private val jalvedorNavigationController: JalvedorNavigator get() = actionHandler
    private val configuration: AppConfiguration get() = jalvedorConfig
    private val jalvedorResultMapper: JalvedorResultMapper get() = resultMapper
    private val shareToEvlaFenUseCase: StringAction get() = jalvedorRepository2
    private val stringProvider: LocalisationService get() = stringService
    private val navigationController: JalvedorNavigator get() = actionHandler

    val bonusActionState: MutableStateFlow<Result2<Unit>> = emptyResult()

    val bonusStatusState: MutableStateFlow<Result2<Any>> = emptyResult()

    /**
     * oneShotResult, canPlaceBet and selectionEvent are typed as read-only Flow, so outside
     * callers can collect them but cannot write to them.
     */
    val oneShotResult: Flow<Result2<Unit>> = emptyResult()

    val canPlaceBet: Flow<Boolean> = MutableStateFlow(false)

    /**
     * emptyFlow completes at once without emitting, so a collector of selectionEvent finishes
     * immediately.
     */
    val selectionEvent: Flow<Result2.Failure> = kotlinx.coroutines.flow.emptyFlow()

    /**
     * A getter rather than an initialiser, so it reads dialogState on each access even though
     * dialogState is declared further down.
     */
    val dialogEvents2: StateFlow<JalvedorDialog> get() = dialogState

    /**
     * submitIfConfirmed reads the current value of this flow at call time.
     */
    val jalvedorDataFlow: StateFlow<Jalvedor2> get() = jalvedorManager.selectionFlow

    var betCount = 0

    val refreshState: MutableStateFlow<Unit> = MutableStateFlow(Unit)

    var pendingAction: LocalCombinationChange? = null

    /**
     * A Channel built with no arguments is a rendezvous channel, so send suspends until a receiver
     * takes the value.
     */
    val eventChannel: Channel<Unit> = Channel()

    val jalvedorHistory: Flow<JalvedorHistory> get() = historySnapshot

    val messagePagerFlow: Flow<JalvedorMessagePagerState> get() = messagePagerState

    /**
     * navigationEvents and dialogEvents both return the same uiState flow.
     */
    val navigationEvents: StateFlow<JalvedorUiState> get() = uiState

    val dialogEvents: StateFlow<JalvedorUiState> get() = uiState

    /**
     * Starts EXPANDED; toggleLegVisibility flips it and expandLegs forces it back to EXPANDED. It
     * is a dataState input, so every change rebuilds the screen.
     */
    private val legVisibilityMode = MutableStateFlow(LegVisibilityMode.EXPANDED)

    /**
     * Written by jalvedorFlow's onEach, which sets true only for the RETAIL channel, and by
     * onRetailSwitchClicked through _isLoading. It reaches the footer as the loading flag, and
     * while it is true a pay click does nothing.
     */
    private val isLoading = MutableStateFlow(false)

    private val isSubmitting = MutableStateFlow(false)

    /**
     * Set by onBonusesClicked and passed to mapBonusesState as the visible flag.
     */
    private val isJalvedorVisible = MutableStateFlow(true)

    /**
     * Drives both bonusesSubscribe and mapBonusesState; selectedBonusTab exposes this same mutable
     * flow to callers.
     */
    private val bonusTab =
        MutableStateFlow(BonusTab.ACTIVE)

    /**
     * Holds the shop bonus entries of the bonuses section, each paired with the action its button
     * currently shows. getShop58Bonuses fills it and resolveBuyCall swaps the action of matching
     * entries.
     */
    private val legs =
        MutableStateFlow<List<Shop58BonusesData>>(emptyList())

    /**
     * Loaded once during construction; nothing here reloads it.
     */
    private val brand = loadBrand.loadBrand()

    private val errorMessage = MutableStateFlow<String?>(null)

    /**
     * Each of these holds the Result2 of one operation. Only repositoryResult and the seven
     * holders listed in loadingState and failureState feed the aggregate state below.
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
     * Listed first in both loadingState and failureState, so the facade's own work counts as
     * loading or failure just like the local operations do.
     */
    private val repositoryResult = combinedJalvedorInteractor.repositoryStateFlow.map { it.result }

    /**
     * Starts with empty stake text and CREDIT. jalvedorSummary and bottomSheetState are getters
     * that return this same flow, so a write through any of the three names reaches dataState.
     */
    private val paymentState = MutableStateFlow(
        StakeData(TextFieldData("", null), null, PaymentKind.CREDIT),
    )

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
     * clearPending resets this to null. pendingEvents exposes the same object as a read-only
     * StateFlow.
     */
    val pendingEvent = MutableStateFlow<JalvedorDialog?>(null)

    val pendingEvents: StateFlow<JalvedorDialog?> = pendingEvent

    /**
     * Seeded from the facade once at construction; after that updateChangesHandling writes the
     * facade and this flow together.
     */
    val changesHandling =
        MutableStateFlow(combinedJalvedorInteractor.changesHandlingType)

    /**
     * Seeded with Balance.Unknown until the use case emits. While it stays Unknown,
     * runUnlessLocked navigates back instead of running its action.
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

    val historyEvents = combinedJalvedorInteractor.historyEvents

    /**
     * Only ever grows: addMessage appends without checking for duplicates. mapMessagePagerState
     * receives it as storedMessages.
     */
    private val messages = MutableStateFlow<List<JalvedorMessage>>(emptyList())

    /**
     * Index of the message page shown; the history snapshot and the pager callbacks both write it.
     */
    private val pagerIndex = MutableStateFlow(0)

    /**
     * Set to true when unseen messages arrive and passed to the pager mapper as historyOpen.
     */
    private val isHistoryOpen = MutableStateFlow(false)

    /**
     * The combine ignores its value; it matters only as an input whose change runs the dataState
     * combine again.
     */
    private val refreshTrigger = MutableStateFlow<Unit?>(null)

    // Pairs every jalvedor with the previous one to detect newly arrived messages.
    private val historySnapshot = jalvedorFlow
        .filterNotNull()
        .scan(null as JalvedorHistory?) { previous, jalvedor -> JalvedorHistory(jalvedor, previous?.current) }
        .filterNotNull()
        .onEach { history ->
            if (history.hasUnseenMessages(configuration)) {
                // scan starts from a null seed that is filtered out, so the first history has no
                // previous jalvedor. When unseen messages appear, the pager jumps to the last
                // visible one: with 3 visible messages the index becomes 2.
                isHistoryOpen.value = true
                pagerIndex.update { visibleMessages(history.current, configuration).size - 1 }
            } else {
                // Otherwise the index is kept but clamped: index 4 with 3 visible messages becomes
                // 2. With no visible messages, both branches give -1.
                pagerIndex.update {
                    it.coerceAtMost(visibleMessages(history.current, configuration).size - 1)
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
            history.current.messages ?: emptyList(),
            storedMessages,
            index,
            historyOpen,
            { callMessageRemove(it) },
            { onMessageAcceptClicked(it) },
            { callMessagePageRequested(it) },
            { callMessagePageChanged(it) },
        )
    }

    /**
     * combine emits only after every input has emitted once. messagePagerState starts only after
     * the first non-null jalvedor, so until then the stateIn seed Loading2 is shown. The null
     * check covers a jalvedor that turns null later. The onEach after the combine resets
     * stakeState once each state is built, so a typed combination stake is used for exactly one
     * build.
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
        if (jalvedor == null) return@combine JalvedorScreenState.Loading2.INSTANCE
        // A null leg list counts as empty. When there are no selections, takeIf turns the bonuses,
        // stake input, summary and footer into null, and listOfNotNull drops them; the
        // combinations section is not gated this way.
        val hasSelections =
            jalvedor.legs.orEmpty().isNotEmpty()
        val stake = doubleOrZero(jalvedor.stake?.stakeTotal)
        // Only a Balance.UserBalance carries a balance; any other user state passes null to
        // doubleOrZero.
        val balanceValue = doubleOrZero((balance as? Balance.UserBalance)?.balance)
        val canPlaceBet = isStakeValid(stake, balanceValue)

        // The header mapper receives the callbacks for type change, leg toggle, delete, settings
        // and selection. Its delete callback opens the confirmation dialog rather than clearing
        // directly.
        val header =
            mapper.mapJalvedorTypeSelection(
                jalvedor,
                mode,
                { changeType(it) },
                { callLegVisibilityToggle() },
                { clearAllSelection() },
                { onSettings() },
                { onSelection(it) },
            )

        // Leg items first, then the sections shown only when the jalvedor has legs.
        val items = listOfNotNull(
            *mapper.mapLegs(
                jalvedor,
                mode,
                { data, leg -> data?.let { onLegFixClicked(it, leg) } },
                { group, leg -> onLegDropdownClicked(group, leg) },
                { leg -> onLegCloseClicked(leg) },
                { onSelection(it) },
            ).toTypedArray(),
            mapper.mapBonusesState(
                jalvedor,
                bonuses,
                visible,
                tab,
                { onBonusesClicked(it) },
                { onBonusTabSelected(it) },
                { callBonusDetail(it) },
                { id, name -> onActivateClicked(id, name) },
                { id, state -> onEligibleClicked(id, state) },
            ).takeIf { hasSelections },
            mapper.mapStakeInput(
                payment,
                { onAmountChanged(it) },
                { onTapOutside(it) },
                balance,
                { callPaymentAction(payment) },
                changes,
                { callChangesHandlingChanged(it) },
                { refreshJalvedor() },
            ).takeIf { hasSelections },
            mapper.mapFinancialSummary(
                jalvedor,
                jalvedor.channel === TerminalChannel.RETAIL,
                isBoostEnabled.value,
                ::onRetailSwitchClicked,
                ::onChampionchipClicked,
            ).takeIf { hasSelections },
            if (
                jalvedor.jalvedorType === JalvedorType.GROUP_COMBI ||
                jalvedor.jalvedorType === JalvedorType.LEG_COMBI
            ) {
                // Built only for GROUP_COMBI and LEG_COMBI. selectedIndex and stakeState are read
                // at build time, so a change to either shows up only when refreshTrigger or
                // another input runs the combine again.
                mapper.mapCombinations(
                    jalvedor,
                    selectedIndex,
                    stakeState,
                    { selection -> callMaxicombiTabSelected(selection) },
                    { checked, index -> callJalvedorGroupSelected(checked, index) },
                    { selection -> callStakeChange(selection) },
                    { selection -> showListOfErrors(selection) },
                )
            } else {
                // For every other type this null is dropped by listOfNotNull.
                null
            },
        ).toImmutableList()

        // The pay callback captures the loading and canPlaceBet values of this build, not the
        // current ones. The click is ignored if either blocked placing the bet when this state was
        // built.
        val footer = mapper.buildPayFooter(balance, jalvedor, payment, loading, canPlaceBet) {
            callPlaceBet(loading, jalvedor, stake, canPlaceBet)
        }.takeIf { hasSelections }

        val extras = mapper.emptyJalvedorState()

        // The false first argument is replaced in state by the aggregate loading flag through
        // copy.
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
        .stateInViewModel(this, JalvedorScreenState.Loading2.INSTANCE)

    /**
     * Order of precedence: a Data state always wins and only receives the aggregate loading flag.
     * Otherwise loading gives Loading2, then a failure gives the error screen, and only after
     * those does the raw dataState pass through. For example, a failing clear while a jalvedor is
     * shown leaves Data on screen, with no error screen.
     */
    val state = combine(
        loadingState,
        failureState,
        dataState,
    ) { loading, failure, dataState ->
        if (dataState is JalvedorScreenState.Data) {
            // Only the first argument changes; every other field is copied from dataState
            // unchanged.
            dataState.copy(loading, dataState.legVisibilityMode, dataState.header, dataState.messages, dataState.items, dataState.footer, dataState.empty, dataState.onTapOutside)
        } else if (loading) {
            JalvedorScreenState.Loading2.INSTANCE
        } else if (failure != null) {
            // The retry button emits on refreshEvents through reloadAction.
            mapper.mapErrorState(errorTitle(failure)) {
                reloadAction()
            }
        } else {
            dataState
        }
    }.stateInViewModel(this, JalvedorScreenState.Loading2.INSTANCE)

    /**
     * Has no replay and no buffer: emit suspends until subscribers take the value, and with no
     * subscribers the value is dropped.
     */
    val refreshEvents = MutableSharedFlow<Unit>()


    private val stateMapper: JalvedorStateMapper get() = mapper

    val isOddsChangeAccepted = MutableStateFlow(false)

    /**
     * dataState reads this flow with .value rather than combining it, so a change shows up only at
     * the next rebuild caused by some other input.
     */
    val isBoostEnabled = MutableStateFlow(false)

    val balancesResult: MutableStateFlow<Result2<Balances>> = emptyResult()

    val currencyChangeResult: MutableStateFlow<Result2<Unit>> = emptyResult()

    val eligibleResult: MutableStateFlow<Result2<Any>> = emptyResult()

    /**
     * Compared by toggleMessageExpanded and overwritten by selectLeg.
     */
    val badgeCount = MutableStateFlow(0)

    val isMessageExpanded = MutableStateFlow(false)

    /**
     * Only reachable from the delete confirmation button, so the jalvedor is never cleared without
     * the user confirming.
     */
    private fun clear() {
        // The result goes to clearResult, which is tracked by both loadingState and failureState,
        // so the screen shows loading while the clear runs and the error screen if it fails with
        // no data shown.
        suspendToFlow { jalvedorRepository.clearJalvedor() }
            .flowOn(Dispatchers.IO)
            .handleResults(clearResult)
            .launchIn(viewModelScope)
    }

    /**
     * updateAndGet returns the new value, which is discarded here, so the call acts as a plain
     * assignment.
     */
    fun setOddsChangeAccepted(newValue: Boolean) {
        isOddsChangeAccepted.updateAndGet {
            newValue
        }
    }

    fun setBoostEnabled(newValue: Boolean) {
        isBoostEnabled.updateAndGet {
            newValue
        }
    }

    /**
     * The when covers both modes, so each call flips EXPANDED and COLLAPSED.
     */
    fun toggleLegVisibility() {
        legVisibilityMode.updateAndGet {
            when (it) {
                LegVisibilityMode.EXPANDED -> LegVisibilityMode.COLLAPSED
                LegVisibilityMode.COLLAPSED -> LegVisibilityMode.EXPANDED
            }
        }
    }

    /**
     * currencyChangeResult is not among the tracked results, so a failure here does not reach the
     * screen-level error state.
     */
    fun onCurrencyChanged(jalvedorPaymentType: PaymentKind) {
        // flowOn applies to the operators above it, so both the repository call and the onSuccess
        // block run on Dispatchers.IO.
        suspendToFlow { jalvedorRepository.setPaymentKind(jalvedorPaymentType) }
            .onSuccess {
                // Only the selected payment type changes, the rest of the state is kept.
                bottomSheetState.update { state ->
                    state.copy(selectedPaymentType = jalvedorPaymentType)
                }
            }
            .flowOn(Dispatchers.IO)
            .handleResults(currencyChangeResult)
            .launchIn(viewModelScope)
    }

    /**
     * Confirm closes the dialog before clear() starts; cancel and the trailing dismiss lambda only
     * close it. uppercase() with no argument is locale-invariant, like the explicit Locale.ROOT
     * used in showOverask.
     */
    fun onDeleteClicked() {
        dialogState.value =
            JalvedorDialog.Confirmation(
                ConfirmationLayoutState(
                    stringProvider.getString(StringKey.BETSLIPCONTAINER_DELETE_TITLE),
                        stringProvider.getString(
                            StringKey.BETSLIPCONTAINER_DELETE_TEXT,
                        ),
                        ButtonState(
                            title =
                                stringProvider
                                    .getString(StringKey.BETSLIPCONTAINER_DELETE_BUTTON_CONFIRM)
                                    .uppercase(),
                            onClick = {
                                dismissDialog()
                                clear()
                            },
                        ),
                        ButtonState(
                            title =
                                stringProvider
                                    .getString(StringKey.TICKET_DETAIL_CANCEL)
                                    .uppercase(),
                            onClick = {
                                dismissDialog()
                            },
                        ),
                ),
            ) { dismissDialog() }
    }

    /**
     * Its result lands in eligibleResult, which is not tracked by the screen state.
     * onActivateClicked turns a null bonus id into an empty string before calling this.
     */
    fun onEligibleClicked(
        bonusDefinitionId: String,
        bonusId: String,
    ) {
        suspendToFlow { jalvedorRepository.applyBonus(bonusDefinitionId, bonusId) }
            .flowOn(Dispatchers.IO)
            .handleResults(eligibleResult)
            .launchIn(viewModelScope)
    }

    /**
     * If the count is unchanged, the expanded flag toggles; a new count always expands and stores
     * the count. With badgeCount 2, a call with 2 collapses or expands, while a call with 3
     * expands and stores 3.
     */
    fun toggleMessageExpanded(newCount: Int) {
        if (badgeCount.value == newCount) {
            isMessageExpanded.value = !isMessageExpanded.value
        } else {
            isMessageExpanded.value = true
            badgeCount.value = newCount
        }
    }

    /**
     * Appends through update, so concurrent appends are not lost; equal messages are kept twice.
     */
    fun addMessage(message: JalvedorMessage) {
        messages.update { it + message }
    }

    /**
     * flowOn sits above onEach, so onPaymentKindSelected runs in the collecting coroutine of
     * viewModelScope, not on IO. It is called only for a Success, after handleResults has seen
     * that result.
     */
    fun onPaymentKind(
        accountState: AccountState,
        paymentConfig: PaymentConfig,
        onPaymentKindSelected: (PaymentKind) -> Unit,
    ) {
        suspendToFlow { jalvedorRepository.fetchBalances() }
            .flowOn(Dispatchers.IO)
            .handleResults(balancesResult)
            .onEach { result ->
                if (result is Result2.Success) {
                    onPaymentKindSelected(stateMapper.mapPaymentKind(accountState, paymentConfig, result.data))
                }
            }
            .launchIn(viewModelScope)
    }

    // Last overask data emitted by jalvedorFlow, read by the result dialog
    private var currentJalvedor: OveraskData? = null

    /**
     * Prepares the current jalvedor and shows the outcome in the result dialog.
     */
    fun onPrepare() {
        // Returns at once when the selection flow holds no value.
        val sel = jalvedorManager.selectionFlow.value ?: return
        // Without a jalvedor ID nothing is fetched and the dialog keeps its current state.
        sel.jalvedorId ?: return
        // The QR summary result is passed to storeIn before onEach, so qrTicketResult is up to
        // date before any dialog reacts.
        resultFlow { jalvedorManager.fetchJalvedorSummary() }
            .flowOn(Dispatchers.IO)
            .storeIn(qrTicketResult)
            .onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        // The one-second pause runs inside this collector, so a later emission of
                        // the flow waits until the dialog has been shown.
                        delay(1000L)
                        // currentJalvedor is null until jalvedorFlow has emitted a non-null value.
                        dialogState.value = JalvedorDialog.Result2((result2Mapper.mapSuccessQr(result.data, currentJalvedor, ::onSelectBranch, ::onShowDetails, ::onRecreate, ::onDismissResult)))
                    }
                    is Result2.Failure -> {
                        // The cancel action calls onShowDetails with an empty id, which cancels
                        // pendingJob, clears the pending state and then opens the ticket detail
                        // with that empty id.
                        delay(1000L)
                        dialogState.value = JalvedorDialog.Result2((result2Mapper.mapError(error = resolveErrorMessage(resultError = result),
                            onCancelClick = { onShowDetails("") }
                        )))
                    }
                    else -> {
                        // Any state other than Success or Failure shows the preparing dialog at
                        // once, with no delay.
                        dialogState.value = JalvedorDialog.Result2((result2Mapper.mapPreparing()))
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The loading flag is set locally straight away. The next jalvedor emitted after the channel
     * switch overwrites it through jalvedorFlow's onEach, based on whether that jalvedor's channel
     * is RETAIL.
     */
    fun onRetailSwitchClicked(value: Boolean) {
        _isLoading.update { value }
        viewModelScope.launch(Dispatchers.IO) {
            jalvedorManager.setTerminalChannel(value)
        }
    }

    /**
     * Whitespace is removed before parsing, so "1 250.5" becomes 1250.5. Text that does not parse,
     * such as "10,5" or an empty string, gives 0.0. The value goes to stakeAmount, which
     * textAmountChangeSubscribe watches.
     */
    fun updateStake(newValue: String) {
        val cleanStake = newValue.filterNot { it.isWhitespace() }
        val stake = cleanStake.toDoubleOrNull() ?: 0.0
        _stakeAmount.update { stake }
    }

    /**
     * The session id is stored in lastMessage before the use case runs, so later acceptFlow calls
     * pass it as the transaction id even if the URL request fails. otpUrl is set only on success.
     */
    fun otpFlow(stake: Double) {
        resultFlow {
            val msg = jalvedorManager.getSessionId()
            lastMessage = msg
            otpGetUrlUseCase(stake, msg)
        }
            .flowOn(Dispatchers.IO)
            .storeIn(otpUrlResult)
            .onSuccess { url -> otpUrl.value = url }
            .launchIn(viewModelScope)
    }

    /**
     * Submits the current overask data and reacts to overask status changes
     * (restricted → handle the jalvedor event; timed out or closed → clear pending state).
     */
    fun overaskStateSubscribe() {
        // A one-shot submit of the overask value held at this moment; a null value skips it. It
        // runs in its own coroutine alongside the collector below, so their order is not fixed.
        viewModelScope.launch {
            val jalvedor =  jalvedorManager.jalvedorStateFlow.value ?: return@launch;
            jalvedorManager.submitTicket(jalvedor)
        }
        // onEach sits above flowOn(IO), so the dialog writes below run on IO. MutableStateFlow
        // accepts writes from any thread.
        jalvedorManager.jalvedorStateFlow
            .onEach { jalvedor ->
                jalvedor?.let {
                    // Every non-null overask is kept here for the success and QR result dialogs,
                    // which read it later.
                    currentJalvedor = it;
                    // RESTRICTED opens the overask dialog; TIMED_OUT and CLOSED drop the pending
                    // event and close the dialog. Any other status leaves the UI unchanged.
                    when (it.overaskStatus) {
                        OveraskStatus.RESTRICTED -> showOverask(it)
                        OveraskStatus.TIMED_OUT -> clearPending()
                        OveraskStatus.CLOSED -> clearPending()
                         else -> { }
                    }
                }
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    val snackbarState: MutableStateFlow<Result2<Unit>> = emptyResult()

    private val actionResult: MutableStateFlow<Result2<Unit>> = emptyResult()

    private val bonusesResult: MutableStateFlow<Result2<BonusesData>> = emptyResult()

    private val qrTicketResult: MutableStateFlow<Result2<QrTicketData>> = emptyResult()

    private val resultEvents: kotlinx.coroutines.flow.Flow<Result2<Unit>> = emptyResult()

    /**
     * Every selection emission reformats its amount with two fraction digits into the summary
     * text, replacing what the user typed. A null selection or amount passes null into
     * doubleOrZero.
     */
    fun jalvedorAmountChangeSubscribe() {
        jalvedorManager.selectionFlow
            .map { jalvedor -> jalvedor?.amount }
            .onEach { amount ->
                jalvedorSummary.update { state ->
                    state.copy(
                        amount = TextFieldData(
                            numberFormat.formatAmount(doubleOrZero(amount), FractionDigits.TWO, true),
                            null,
                        ),
                    )
                }
            }
            .flowOn(kotlinx.coroutines.Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    private suspend fun processAcceptData(jalvedor: Jalvedor2?, isBettingAdvanced: Boolean) {
        // Nothing happens, and the dialog is left unchanged, unless advanced betting is on and a
        // jalvedor was given.
        if (!isBettingAdvanced) return
        val jalvedorSafe = jalvedor ?: return

        expandLegs()

        // The result dialog is built only after this one-second pause that follows
        // expandLegs.
        delay(1_000)

        // The 10_000 ms cancel animation matches the ten-second delay in
        // launchSuccessDialogCountdown. The trailing lambda clears the jalvedor directly, without
        // the delete confirmation.
        val dialogResults = resultMapper.mapSuccess(
            data = jalvedorSafe,
            overaskData = currentJalvedor,
            cancelAnimationDurationMs = 10_000,
            isShared = false,
            onShareToEvlaFen = ::onShareToEvlaFen,
            onShowDetail = ::onShowDetailClicked,
            onRecreate = ::onRecreateClicked,
        ) {
            viewModelScope.launch {
                clearSelection()
            }
        }

        // The dialog is shown first and the countdown starts after it; a recreate click cancels
        // the countdown through activeJob.
        dialogState.value = JalvedorDialog.Result2(dialogResults)
        launchSuccessDialogCountdown()
    }

    // Shows the error state on the bonus for a moment, then restores its buy button.
    private suspend fun bonusErrorResponseBehaviour(systemName: String?, bonusDefinitionId: String?) {
        // A null systemName is passed as an empty string, so only entries whose systemName equals
        // "" are matched.
        resolveBuyCall(
            bonusId = systemName.orEmpty(),
            buyAction = JalvedorAction.Error,
        )

        // The error action stays visible for three seconds in this coroutine before the buy button
        // returns.
        delay(3_000)

        // Builds a fresh buy-now action from the same ids, so clicking it starts the purchase
        // again.
        resolveBonusBuy(systemName, bonusDefinitionId)
    }

    /**
     * quickStakes supplies min, mid and max by position: with two entries, predefinedMax becomes
     * an empty string. Missing advanced flags become false, and the rest of the summary is kept by
     * copy.
     */
    fun updateStakeSettings(bettingData: CombinedJalvedorSettingsData) {
        jalvedorSummary.update {
            it.copy(
                settingsData = bettingData.run {
                    SettingsRepository.SettingsData(
                        defaultStake = defaultStakeAmount.orEmpty(),
                        predefinedMin = quickStakes?.getOrNull(0).orEmpty(),
                        predefinedMid = quickStakes?.getOrNull(1).orEmpty(),
                        predefinedMax = quickStakes?.getOrNull(2).orEmpty(),
                        oddChanges = oddsChangesHandling,
                        advancedLegsEnabled = jalvedorAdvancedMode ?: false,
                        advancedCalcEnabled = combiAdvancedMode ?: false,
                    )
                },
            )
        }
    }

    /** The flow without repeated equal values. */
    private fun <T> distinctUntilChangedOf(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /**
     * The side effects run inside the combine transform on every change of either input, on IO
     * because of flowOn. distinctUntilChanged filters only the Unit the transform returns. A
     * logged-in user on ACTIVE gets legs expanded, SHOP triggers a refresh, and logged-out users
     * get nothing.
     */
    fun bonusesSubscribe() {
        distinctUntilChangedOf(
            bonusTab
                .combine(observeUserStatesUseCase.observeUserStates()) { selectedTab, loginState ->
                    if (loginState is Balance.UserBalance) {
                        when (selectedTab) {
                            BonusTab.ACTIVE -> expandLegs()
                            BonusTab.SHOP -> refreshJalvedor()
                            else -> Unit
                        }
                    }
                },
        )
            .flowOn(kotlinx.coroutines.Dispatchers.IO)
            .launchIn(scope = viewModelScope)
    }

    /**
     * Null user defaults to Balance.Unknown and a null payment type to CREDIT. Picking a type in
     * the dialog runs the public callPlaceBet, and dismissing calls clearPending.
     */
    fun processPaymentKind(
        jalvedorData: Jalvedor2?,
        data: BalanceData?,
        user: Balance?,
        paymentType: PaymentKind?,
        onPaymentTypeChanged: (PaymentKind) -> Unit,
    ) {
        dialogState.value = JalvedorDialog.PaymentKind2(
            stateMapper.mapPaymentKinds(
                jalvedor = jalvedorData,
                balanceData = data,
                user = user ?: Balance.Unknown,
                currentPaymentType = paymentType ?: PaymentKind.CREDIT,
                onPaymentTypeChanged = onPaymentTypeChanged,
                onPaymentTypeSelected = { type ->
                    callPlaceBet(
                        jalvedorData = jalvedorData,
                        data = data,
                        user = user,
                        kind = type,
                        onPaymentTypeChanged = onPaymentTypeChanged,
                    )
                },
            ),
            { clearPending() },
        )
    }

    /**
     * The DIRECT buy-now button calls setShop58Bonuses through buyShop58Bonus. Null ids become
     * empty strings.
     */
    fun createBonusDataActionState(
        bonusesData: ShopBonusesDataResponse
    ): JalvedorAction.Data =
        JalvedorAction.Data(
            BonusButtonState.BonusButton(
                title = string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_BUTTON_BUYNOW),
                bonusButtonType = BonusButtonType.DIRECT,
                onClick = {
                    buyShop58Bonus(
                        bonusDefinitionId = bonusesData.bonusDefinitionId.orEmpty(),
                        bonusId = bonusesData.systemName.orEmpty(),
                    )
                },
            )
        )

    /**
     * onSuccess sits above flowOn, so clearPending runs on IO; a failure leaves the overask dialog
     * open. The result goes to cancelResult.
     */
    fun declineOverask(overaskStatusId: String) {
        executionFlow { jalvedorManager.clearSelection(overaskStatusId) }
            .onSuccess { clearPending() }
            .flowOn(kotlinx.coroutines.Dispatchers.IO)
            .publishTo(cancelResult)
            .launchIn(viewModelScope)
    }

    /**
     * Rebuilds only the two ids into a response, so any other fields of the original bonus are not
     * part of the new action.
     */
    fun resolveBonusBuy(systemName: String?, bonusDefinitionId: String?) {
        resolveBuyCall(
            bonusId = systemName.orEmpty(),
            buyAction = createBonusDataActionState(
                bonusesData = ShopBonusesDataResponse(
                    bonusDefinitionId = bonusDefinitionId,
                    systemName = systemName,
                ),
            ),
        )
    }

    /**
     * The choice depends only on an open Result2 dialog: loading denies back, success navigates
     * back, and errors, other states, a null state or any other dialog give DEFAULT.
     */
    fun resolveBackButtonHandling(): BackButtonHandling {
        (dialogState.value as? JalvedorDialog.Result2)?.state?.let { resultState ->
            return when (resultState) {
                is SnackbarState.LoadingState -> BackButtonHandling.DENY
                is SnackbarState.ErrorState -> BackButtonHandling.DEFAULT
                is SnackbarState.SuccessState -> BackButtonHandling.NAVIGATE_BACK
                else -> BackButtonHandling.DEFAULT
            }
        }

        return BackButtonHandling.DEFAULT
    }

    /**
     * legs feeds dataState, so replacing an entry's action rebuilds the screen. The positional
     * copy keeps the response and swaps in buyAction for entries whose systemName equals bonusId.
     */
    fun resolveBuyCall(
        bonusId: String,
        buyAction: JalvedorAction,
    ) {
        legs.update { list ->
            list.mapIf(
                transform = { shop ->
                    shop.copy(shop.shop58BonusesDataResponse, buyAction)
                },
                predicate = { shop -> shop.shop58BonusesDataResponse.systemName == bonusId },
            )
        }
    }

    /**
     * callChangesHandlingChanged and setChangesHandlingType both route here.
     */
    fun updateChangesHandling(changesHandlingType: ChangesHandlingType) {
        // The manager is updated first and the local state second, so observers of
        // changesHandling see a value the manager already holds.
        jalvedorManager.changesHandlingType = changesHandlingType
        changesHandling.update { changesHandlingType }
    }

    private val defaultSettingsState: MutableStateFlow<Result2<CombinedJalvedorSettingsData>> =
        MutableStateFlow(Result2.Loading)

    private val acceptResult: MutableStateFlow<Result2<Boolean>> = MutableStateFlow(Result2.Loading)

    private val placeBetState: MutableStateFlow<Result2<Unit>> = MutableStateFlow(Result2.Loading)

    private val shop58PlaceBetState: MutableStateFlow<Result2<Unit>> = MutableStateFlow(Result2.Loading)

    private val shopBetBalanceState: MutableStateFlow<Result2<QrTicketData>> = MutableStateFlow(Result2.Loading)

    private val iframeUrlState: MutableStateFlow<Result2<IframeUrlData>> = MutableStateFlow(Result2.Loading)

    private val redirectDialogState: MutableStateFlow<Result2<Unit>> = MutableStateFlow(Result2.Loading)

    private val shop58BonusList: MutableStateFlow<Result2<List<ShopBonusesDataResponse>>> =
        MutableStateFlow(Result2.Loading)

    private val shop58BonusState: MutableStateFlow<Result2<Any>> = MutableStateFlow(Result2.Loading)

    /**
     * Starts as a default JalvedorUiState and is exposed under both navigationEvents and
     * dialogEvents.
     */
    private val uiState: MutableStateFlow<JalvedorUiState> = MutableStateFlow(JalvedorUiState())

    private val balanceUpdatedFlow: Flow<Boolean> = settingsRepository.balanceUpdated

    /**
     * Seeded with Hidden, while dialogState uses None as its closed value.
     */
    private val pinnedState: MutableStateFlow<JalvedorDialog> = MutableStateFlow(JalvedorDialog.Hidden.INSTANCE)

    /**
     * settingsSubscribe collects this; a StateFlow delivers its current value on subscription, so
     * the first run happens at once.
     */
    private val settingsState: StateFlow<SettingsState> = settingsRepository.settings

    /**
     * onEach sits before storeIn, so shop58BonusState receives a Success only after the
     * three-second pause has passed. The pause and the callbacks run in the collector in
     * viewModelScope, after flowOn.
     */
    fun setShop58Bonuses(bonusDefinitionId: String, bonusId: String) {
        resultFlow { repository.setShop58Bonus(ShopBonusesRequest(bonusId)) }
            .flowOn(Dispatchers.IO)
            .onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        // Shows the bonus as applied, then after 3 s offers a button to see it.
                        callShowBonusState(bonusId, JalvedorAction.Success)
                        // During this pause the entry shows the Success action.
                        delay(3000L)
                        // Replaces the success action with a see-bonus button, whose click
                        // switches the tab to ACTIVE.
                        callShowBonusState(
                            bonusId,
                            JalvedorAction.Button(
                                ButtonState(
                                    localisationService.translate(StringKey.COMBINED_BETSLIPS_BONUSES_BUTTON_SEEBONUS),
                                    onClick = { onSeeBonusClick() },
                                ),
                            ),
                        )
                    }
                    is Result2.Error -> callShowBonusState(bonusId, JalvedorAction.Error)
                    is Result2.Failure -> callBonusErrorResponse(bonusId, bonusDefinitionId)
                    else -> Unit
                }
            }
            .storeIn(shop58BonusState)
            .launchIn(viewModelScope)
    }

    /**
     * Each settings value first resets the combination tab and the local stake, then loads the
     * logged-in bet rules when settings are Enabled or the default settings otherwise.
     */
    fun settingsSubscribe() {
        settingsState
            .onEach { settings ->
                resetJalvedorState()
                if (settings is SettingsState.Enabled) {
                    onSettingsEnabled()
                } else {
                    onSettingsDisabled()
                }
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    /**
     * Both lists are filled from the same response, and callCreateBonusAction runs once per list,
     * so each list holds its own action objects. Later button changes through resolveBuyCall
     * update legs only.
     */
    fun getShop58Bonuses() {
        resultFlow { repository.loadShop58Bonuses() }
            .onSuccess { bonuses ->
                shop58BonusItems.update {
                    bonuses.map { bonus -> ShopBonusItem(bonus, callCreateBonusAction(bonus)) }
                }
                legs.value = bonuses.map { bonus -> Shop58BonusesData(bonus, callCreateBonusAction(bonus)) }
            }
            .flowOn(Dispatchers.IO)
            .storeIn(shop58BonusList)
            .launchIn(viewModelScope)
    }

    /**
     * onSuccess sits above flowOn, so the summary settings are written on IO before
     * defaultSettingsState receives the result.
     */
    fun setupDefaultSettings() {
        resultFlow { repository.loadDefaultSettings() }
            .onSuccess { settings -> applyDefaultSettings(settings) }
            .flowOn(Dispatchers.IO)
            .storeIn(defaultSettingsState)
            .launchIn(viewModelScope)
    }

    /**
     * The success-dialog countdown job: launchSuccessDialogCountdown replaces it, and both
     * onRecreateClicked overloads cancel it.
     */
    var activeJob: Job? = null

    val jalvedorDataState: MutableStateFlow<Result2<CombinedJalvedorSettingsData>> =
        MutableStateFlow(Result2.Loading)

    val acceptOddsChanges: MutableStateFlow<Result2<Boolean>> =
        MutableStateFlow(Result2.Loading)

    val errorMessageState: MutableStateFlow<Result2<String>> =
        MutableStateFlow(Result2.Loading)

    val betResult: MutableStateFlow<Result2<Unit>> =
        MutableStateFlow(Result2.Loading)

    val cancelResult2: MutableStateFlow<Result2<Unit>> =
        MutableStateFlow(Result2.Loading)

    val acceptResultState: MutableStateFlow<Result2<Unit>> =
        MutableStateFlow(Result2.Loading)

    val bonusListState: MutableStateFlow<Result2<BonusListData>> =
        MutableStateFlow(Result2.Loading)

    val balanceState: MutableStateFlow<Result2<QrTicketData>> =
        MutableStateFlow(Result2.Loading)

    val cancelResult: MutableStateFlow<Result2<Unit>> =
        MutableStateFlow(Result2.Loading)

    val betsState: MutableStateFlow<Result2<List<ShopBonusesDataResponse>>> =
        MutableStateFlow(Result2.Loading)

    val jalvedorSummary: MutableStateFlow<StakeData> get() = paymentState // the state the screen is built from

    /**
     * updateStake and changeAmount write it. Its 0.0 seed is also sent to setMaxStake once
     * textAmountChangeSubscribe starts.
     */
    val stakeAmount: MutableStateFlow<Double> =
        MutableStateFlow(0.0)

    /**
     * The single dialog slot: every show replaces the previous dialog, and None means closed.
     */
    val dialogState: MutableStateFlow<JalvedorDialog> =
        MutableStateFlow(JalvedorDialog.None.INSTANCE)

    val changesHandlingState: MutableStateFlow<ChangesHandlingType> =
        MutableStateFlow(ChangesHandlingType.UPWARD)

    /**
     * The same object as userState, read by runUnlessLocked and showOverask.
     */
    val bettingStatusFlow: StateFlow<Balance> = userState

    /**
     * onEachResult hands every result, including loading ones, to callUpdateStakeSettings, which
     * applies only a Success.
     */
    fun setupLoggedInSettings() {
        resultFlow { jalvedorRepository.fetchBetRules() }
            .onEachResult(::callUpdateStakeSettings)
            .flowOn(Dispatchers.IO)
            .storeIn(jalvedorDataState)
            .launchIn(viewModelScope)
    }

    /**
     * The one-second delay suspends the calling coroutine, so in acceptFlow later results wait
     * behind it.
     */
    suspend fun showBottomSheetError(resultError: Result2.Failure) {
        delay(1000L)
        dialogState.value = JalvedorDialog.Result2(
            resultMapper.mapError(
                error = resolveErrorMessage(resultError = resultError),
                onCancelClick = { dialogState.value = JalvedorDialog.None.INSTANCE }
            )
        )
    }

    // Any countdown still running is cancelled before a new one starts.
    fun launchSuccessDialogCountdown() {
        // Cancelling first means at most one countdown can submit.
        activeJob?.cancel()
        activeJob = viewModelScope.launch {
            // The jalvedor is submitted only if activeJob is not cancelled within these 10 seconds.
            // Clearing viewModelScope also cancels it.
            delay(10000L)
            submitJalvedor()
        }
    }

    /**
     * Does nothing while jalvedorFlow holds no jalvedor. The dialog is built as unshared, with the
     * same ten-second cancel value.
     */
    fun showSuccessBottomSheet() {
        dialogState.value = JalvedorDialog.Result2(resultMapper.mapSuccess(jalvedorFlow.value ?: return, currentJalvedor, 10000, false, ::onShareToEvlaFen, ::onShowDetailClicked, ::onRecreateClicked, ::onShowBranches))
    }

    /**
     * Unknown is also the seed of userState, so a call made before the first user state arrives
     * navigates back. Any other state runs the action.
     */
    fun runUnlessLocked(action: () -> Unit) {
        if (bettingStatusFlow.value == Balance.Unknown) {
            navigationController.navigateBack()
            return
        }
        action()
    }

    /**
     * Uses the status of the first API error, if any. A non-API exception, an empty error list, a
     * null status or a null alert from resolveAlert all fall back to the generic prepare-error
     * title.
     */
    fun resolveErrorMessage(resultError: Result2.Failure): String {
        val exception = resultError.exception as? ApiException
        val apiError = exception?.errors?.firstOrNull()
        return apiError?.status?.let { errorMapper.resolveAlert(it) }
            ?: stringProvider.getString(StringKey.BETSLIPCONTAINER_PREPARE_ERROR_TITLE)
    }

    /**
     * Shows nothing without an id or an expiry. The countdown in seconds runs from now to the
     * expiry and is negative when that time has passed: an expiry 45 s ahead gives 45.
     */
    fun showOverask(overask: OveraskData) {
        val overaskStatusId = overask.overaskStatusId ?: return
        val expires = overask.expires ?: return
        val expiresInSeconds = Seconds.secondsBetween(DateTime.now(), expires).seconds
        val amount = numberFormat.formatAmount(doubleOrZero(overask.stakeRestriction?.stakeTotal), FractionDigits.TWO, true)
        val currency = stateMapper.formatUserCurrency(bettingStatusFlow.value)
        // The offer text joins the formatted amount, with two fraction digits, and the user's
        // currency with a space. Accept and decline pass the captured id, and dismiss calls
        // clearPending.
        dialogState.value = JalvedorDialog.Overask(
            OveraskState(
                expiresInSeconds,
                stringProvider.getString(StringKey.BETSLIPCONTAINER_OVERASK_TITLE),
                stringProvider.getString(StringKey.BETSLIPCONTAINER_OVERASK_SUBTITLE),
                stringProvider.getStringWithValue(StringKey.BETSLIPCONTAINER_OVERASK_OFFER, "$amount $currency"),
                stringProvider.getString(StringKey.BETSLIPCONTAINER_OVERASK_TIME),
                ButtonState(
                    title = stringProvider.getString(StringKey.BETSLIPCONTAINER_OVERASK_ACCEPT).uppercase(java.util.Locale.ROOT),
                    onClick = { acceptOverask(overaskStatusId) }
                ),
                ButtonState(
                    title = stringProvider.getString(StringKey.BETSLIPCONTAINER_OVERASK_DECLINE).uppercase(java.util.Locale.ROOT),
                    onClick = { callDeclineOverask(overaskStatusId) }
                )
            ),
            { clearPending() }
        )
    }

    // One-time payment applies when it is enabled, the amount exceeds the given limit
    // and the amount lies within the configured OTP range.
    fun Double.isOtpAmountValid(bRestriction: Double): Boolean {
        // With the toggle on, a min of 10, a max of 1000 and a restriction of 50: 200 qualifies;
        // 40 does not, because it is not above the restriction; 1500 does not, because it exceeds
        // the max.
        val showOneTimePaymentButton = isOneTimePaymentEnabled()
        val maxOtp = doubleOrZero(configuration.ticket?.maxOtpValue)
        val minOtp = doubleOrZero(configuration.ticket?.minOtpValue)
        return showOneTimePaymentButton && this > bRestriction && minOtp <= this && this <= maxOtp
    }

    /**
     * Only the text changes; the selected payment type and settings are kept by copy.
     */
    fun updateViewState(stake: TextFieldData) {
        jalvedorSummary.update { it.copy(amount = stake) }
    }

    /**
     * Repeated values are skipped, so "10" followed by "10.0", both parsed to 10.0, calls
     * setMaxStake once. flatMapLatest cancels a running setMaxStake when a new amount arrives.
     */
    fun textAmountChangeSubscribe() {
        stakeAmount
            .mapNotNull { it }
            .distinctUntilChanged()
            .flatMapLatest { amount -> resultFlow { jalvedorRepository.setMaxStake(amount) } }
            .flowOn(Dispatchers.IO)
            .storeIn(betResult)
            .launchIn(viewModelScope)
    }

    /**
     * The result is passed to storeIn before onEach. A Success of true goes on to
     * processAcceptData, a Success of false does nothing, a Failure shows the error after one
     * second, and any other state shows the preparing dialog.
     */
    fun acceptFlow(jalvedorData: Jalvedor2?, isOtp: Boolean, transactionId: String?) {
        resultFlow { jalvedorRepository.checkAvailability(isOtp, transactionId) }
            .flowOn(Dispatchers.IO)
            .storeIn(acceptOddsChanges)
            .onEach { result ->
                when (result) {
                    is Result2.Success -> processAcceptDataIfAvailable(jalvedorData, result.data)
                    is Result2.Failure -> showBottomSheetError(result)
                    else -> showLoading()
                }
            }
            .launchIn(viewModelScope)
    }

    private val localisationService: LocalisationService get() = stringService

    private val numberFormat: NumberFormatter get() = numberFormatter

    private val jalvedorNavigator: JalvedorNavigator get() = actionHandler

    private val urlResult: MutableStateFlow<Result2<String>> = emptyResult()

    private val balanceChanged: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val jalvedorChange: Flow<JalvedorHistory> get() = historySnapshot

    private fun selectLeg(index: Int) {
        badgeCount.value = index
    }

    /**
     * Holds the session id from otpFlow, or null until otpFlow has run; acceptFlow receives it as
     * the transaction id.
     */
    private var lastMessage: String? = null

    /**
     * Written only by setPageIndex.
     */
    private var pageIndex: Int = 0

    private var savedState: JalvedorScreenState? = null

    /**
     * The confirmed flag is passed to acceptFlow as isOtp, and the whole call is skipped while the
     * user state is Unknown.
     */
    private fun onPay(
        jalvedor: JalvedorData,
        amount: Double,
        confirmed: Boolean,
    ) = runUnlessLocked {
        // The stake goes onto a copy, so the jalvedor passed in keeps its own stake.
        val bSlip = jalvedor.copy(amount = amount)
        acceptFlow(bSlip, confirmed, lastMessage)
    }

    // Both ids come from the leg's selection, falling back to 0 when it is missing.
    internal fun onLegCloseClicked(leg: Leg) = viewModelScope.launch {
        jalvedorRepository.closeLeg(
            leg.selection?.selection?.selectionId ?: 0,
            leg.selection?.selection?.selectionId ?: 0,
        )
    }

    internal fun onLegDropdownClicked(
        group: String,
        leg: Leg,
    ) = viewModelScope.launch {
        jalvedorRepository.loadSelectionDetails(group, leg)
    }

    /**
     * Hands this view model itself to the mapper so the fix can call back into it.
     */
    internal fun onLegFixClicked(
        jalvedor: JalvedorData,
        leg: Leg,
    ) = viewModelScope.launch {
        stateMapper.runLegFix(leg, jalvedor, this@JalvedorViewModel)
    }

    fun onRecreateClicked(jalvedorData: JalvedorData) = viewModelScope.launch {
        // The running job is cancelled and the dialog cleared before the 500 ms pause, so the
        // jalvedor is put into the betslip only after both have happened.
        activeJob?.cancel()
        clearDialog()
        delay(500)
        jalvedorNavigator.addJalvedor(jalvedorData)
    }

    fun onRecreateClicked(
        jalvedorTemplateData: JalvedorTemplateData,
    ) = viewModelScope.launch {
        // Same order as the JalvedorData overload: cancel, clear, wait 500 ms, then add the
        // template.
        activeJob?.cancel()
        clearDialog()
        delay(500)
        jalvedorNavigator.addJalvedorTemplate(jalvedorTemplateData)
    }

    private fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    private fun dismissMessage(message: JalvedorMessage) {
    }

    /**
     * Closing the selection dialog also calls reload with its default, so setAdvancedMode(false)
     * runs.
     */
    fun onSelection(state: SelectionButtonState) {
        dialogState.value = JalvedorDialog.Selection(state) {
            clearDialog()
            reload()
        }
    }

    /**
     * While the user state is Unknown, this navigates back instead of opening settings.
     */
    fun onSettings() = runUnlessLocked {
        dialogState.value = JalvedorDialog.Settings2 {
            clearDialog()
        }
    }

    /**
     * An unconfirmed call does nothing. A confirmed one submits whatever jalvedorDataFlow holds at
     * call time.
     */
    fun submitIfConfirmed(confirmed: Boolean) {
        // The confirmed call passes true as isOtp together with the session id held in
        // lastMessage.
        if (confirmed) {
            acceptFlow(jalvedorDataFlow.value, true, lastMessage)
        }
    }

    /**
     * onShareToEvlaFen calls execute on it with the jalvedor id.
     */
    private val eventTracker = jalvedorEventTracker

    val errorMessage2: MutableStateFlow<String> = MutableStateFlow("")

    private val _balance2 = MutableStateFlow<Result2<String>>(Result2.Loading)

    private val _bonuses2 = MutableStateFlow<Result2<BonusList>>(Result2.Loading)

    private val _reservation = MutableStateFlow<Result2<QrTicketData>>(Result2.Loading)

    private val _cancel2 = MutableStateFlow<Result2<Unit>>(Result2.Loading)

    private val _dialogState = MutableStateFlow<JalvedorDialog?>(null)

    /**
     * Has no replay, so only subscribers active at the moment of emit receive the dismissal.
     */
    val successEvents: MutableSharedFlow<Unit> = MutableSharedFlow()

    fun changeType(type: JalvedorType): Job = viewModelScope.launch {
        jalvedorRepository.setJalvedorType(type)
    }

    /**
     * Called with no argument by the selection dialog, which passes false to setAdvancedMode.
     */
    fun reload(isForced: Boolean = false): Job = viewModelScope.launch {
        jalvedorRepository.setAdvancedMode(isForced)
    }

    // Stops the pending work and waits briefly before navigating.
    fun onShowDetailClicked(jalvedorId: String): Job = viewModelScope.launch {
        pendingJob?.cancel()
        clearPending()
        delay(500L)
        // Opens the ticket detail for the given id once the pause is over.
        jalvedorSource.openTicketDetail(jalvedorId)
    }

    // Stops the pending work and waits briefly before navigating.
    fun onShowBranches(): Job = viewModelScope.launch {
        pendingJob?.cancel()
        clearPending()
        delay(500L)
        // After the pause only the keyboard is hidden; no navigation call is made here.
        jalvedorSource.hideKeyboard()
    }

    /**
     * emit can suspend, so it is launched rather than called directly.
     */
    fun onSuccessDialogDismissed() {
        viewModelScope.launch {
            successEvents.emit(Unit)
        }
    }

    fun onShareToEvlaFen(jalvedorData: Jalvedor2): Job = viewModelScope.launch {
        // A null jalvedor id is tracked as an empty string.
        eventTracker.execute(jalvedorData.jalvedorId.orEmpty())
        // Rebuilds the success dialog with isShared set to true and replaces the open one; the
        // running countdown is not restarted.
        val dialog = resultMapper.mapSuccess(
            jalvedorData,
            currentJalvedor,
            10000,
            true,
            ::onShareToEvlaFen,
            ::onShowDetailClicked,
            ::onRecreateClicked,
            ::onShowBranches
        )
        dialogState.value = JalvedorDialog.Result2(dialog)
    }

    fun clearDialog() {
        dialogState.value = JalvedorDialog.None.INSTANCE // the sheet's state (bottomSheetWrapperState)
    }

    /**
     * When either the CMS betting config or its toggle list is null, the result is false.
     */
    fun isOneTimePaymentEnabled(): Boolean =
        configuration.cmsBetting?.featureToggle
            ?.contains("FEATURE_ONE_TIME_PAYMENT") ?: false

    /**
     * Closing the errors dialog sets the slot back to None.
     */
    fun showListOfErrors(errors: ListOfErrors) {
        dialogState.value = JalvedorDialog.CombinationErrors(
            errors,
            {
                dialogState.value = JalvedorDialog.None.INSTANCE
            }
        )
    }

    // Intentionally does nothing.
    fun onValuesChanged(first: String, second: String) {
    }

    /**
     * Nothing holds the result of this flow; it only runs the call in viewModelScope.
     */
    fun onJalvedorGroupSelected(isChecked: Boolean, groupIndex: Int) {
        executionResultFlow {
            jalvedorRepository.setQuickBet(isChecked, groupIndex)
        }.launchIn(viewModelScope)
    }

    /**
     * Built by callStakeChange: a combination stake at index 2 with value 5.0 gives (2, 5.0,
     * false), because isSystemStake is the negation of isCombination.
     */
    data class LocalCombinationChange(
        val index: Int,
        val newStake: Double,
        val isSystemStake: Boolean,
    )

    // Members the pieces call and none of them declares, written from their callers.

    private val result2Mapper: JalvedorResultMapper get() = resultMapper

    private val repository: JalvedorFacade get() = jalvedorManager

    private val jalvedorSource: JalvedorNavigator get() = actionHandler

    private val bottomSheetState: MutableStateFlow<StakeData> get() = jalvedorSummary

    private val _isLoading: MutableStateFlow<Boolean> get() = isLoading

    private val _stakeAmount: MutableStateFlow<Double> get() = stakeAmount

    /**
     * Exposes the mutable bonusTab itself, so a write here drives bonusesSubscribe and the bonuses
     * section.
     */
    val selectedBonusTab: MutableStateFlow<BonusTab> get() = bonusTab

    /** The combination tab shown (0 basic, 1 advanced). */
    private var selectedIndex: Int = 0

    /** A stake typed into a combination row, kept until the next state is built. */
    private var stakeState: LocalCombinationChange? = null

    /** The pending prepare or submit work that leaving the result dialog cancels. */
    var pendingJob: Job? = null

    /** The jalvedor id of a one-time payment in progress, null when none is. */
    val jalvedorIdState = MutableStateFlow<String?>(null)

    /**
     * otpFlow hands its URL result here, and otpUrl receives the URL on success.
     */
    private val otpUrlResult = emptyResult<String>()

    private val otpUrl = MutableStateFlow<String?>(null)

    /**
     * Filled by getShop58Bonuses alongside legs.
     */
    private val shop58BonusItems = MutableStateFlow<List<ShopBonusItem>>(emptyList())

    /**
     * These private wrappers are the entry points the init block calls.
     */
    private fun subscribeOveraskState() = overaskStateSubscribe()

    private fun observeJalvedorUpdates() = jalvedorAmountChangeSubscribe()

    private fun observeUserChanges() = bonusesSubscribe()

    // The pager's callbacks in the order mapMessagePagerState takes them: remove, accept, page
    // requested, page changed. messages holds the messages the user removed or accepted.
    private fun callMessageRemove(message: JalvedorMessage) = onMessageRemoveClicked(message)

    /**
     * A requested page also updates pageIndex; a page change from swiping updates only pagerIndex.
     */
    private fun callMessagePageRequested(index: Int) = onMessagePageRequested(index)

    private fun callMessagePageChanged(index: Int) = onMessagePageChanged(index)

    fun onMessagePageChanged(index: Int) {
        pagerIndex.value = index
    }

    fun onMessagePageRequested(index: Int) {
        setPageIndex(index)
        pagerIndex.value = index
    }

    fun onMessageAcceptClicked(message: JalvedorMessage) = addMessage(message)

    /**
     * A removed message lands in the same list as an accepted one, so the pager mapper receives
     * both kinds together.
     */
    fun onMessageRemoveClicked(message: JalvedorMessage) {
        addMessage(message)
        dismissMessage(message)
    }

    private fun callLegVisibilityToggle() = toggleLegVisibility()

    fun onChangeLegVisibility() = toggleLegVisibility()

    /**
     * Expanding or collapsing the bonuses section only changes the visible flag that
     * mapBonusesState reads.
     */
    fun onBonusesClicked(expanded: Boolean) {
        isJalvedorVisible.value = expanded
    }

    /**
     * The header's clear action opens the delete confirmation rather than clearing at once.
     */
    private fun clearAllSelection() = onDeleteClicked()

    fun onBonusTabSelected(tab: BonusTab) {
        bonusTab.value = tab
    }

    /**
     * The bonus id is used as the systemName when the buy button is rebuilt.
     */
    fun onBonusClicked(bonusId: String, bonusDefinitionId: String? = null) = resolveBonusBuy(bonusId, bonusDefinitionId)

    private fun callBonusDetail(bonusId: String) = onBonusClicked(bonusId)

    fun onActivateClicked(bonusDefinitionId: String, bonusId: String?) = onEligibleClicked(bonusDefinitionId, bonusId.orEmpty())

    fun buyShop58Bonus(bonusDefinitionId: String, bonusId: String) = setShop58Bonuses(bonusDefinitionId, bonusId)

    private fun callShowBonusState(bonusId: String, action: JalvedorAction) = resolveBuyCall(bonusId, action)

    private fun callBonusErrorResponse(bonusId: String, bonusDefinitionId: String) = bonusErrorResponseBehaviourLaunch(bonusId, bonusDefinitionId)

    /**
     * Launched separately so setShop58Bonuses' collector does not wait out the three-second error
     * display.
     */
    private fun bonusErrorResponseBehaviourLaunch(systemName: String?, bonusDefinitionId: String?) {
        viewModelScope.launch { bonusErrorResponseBehaviour(systemName, bonusDefinitionId) }
    }

    /**
     * The tab switch goes through bonusesSubscribe, which for a logged-in user expands the legs.
     */
    private fun onSeeBonusClick() = onBonusTabSelected(BonusTab.ACTIVE)

    fun changeAmount(value: Double) {
        stakeAmount.value = value
    }

    /**
     * Both are updated: the summary keeps the raw text, while stakeAmount receives the parsed
     * number.
     */
    fun onAmountChanged(value: TextFieldData) {
        updateViewState(value)
        updateStake(value.text)
    }

    fun onTapOutside(text: String) = updateStake(text)

    fun callSetStake(stake: Double) = changeAmount(stake)

    private fun callChangesHandlingChanged(type: ChangesHandlingType) = updateChangesHandling(type)

    fun setChangesHandlingType(type: ChangesHandlingType) = updateChangesHandling(type)

    fun selectPaymentKind(kind: PaymentKind) = onCurrencyChanged(kind)

    /**
     * Sends the payment type from the state captured at build time back to setPaymentKind.
     */
    private fun callPaymentAction(payment: StakeData) = selectPaymentKind(payment.selectedPaymentType)

    private fun callMaxicombiTabSelected(index: Int) = onMaxicombiTabSelected(index)

    /**
     * The new tab index is read at the next build of the combinations section.
     */
    fun onMaxicombiTabSelected(index: Int) {
        selectedIndex = index
        refreshTrigger.value = Unit
    }

    private fun callJalvedorGroupSelected(isChecked: Boolean, index: Int) = onJalvedorGroupSelected(isChecked, index)

    /**
     * The combination stake is kept only until the next build, because dataState's onEach clears
     * it.
     */
    private fun callStakeChange(stake: StakeChange) {
        stakeState = LocalCombinationChange(stake.index, stake.value, !stake.isCombination)
        refreshTrigger.value = Unit
    }

    private fun callDeclineOverask(overaskStatusId: String) = declineOverask(overaskStatusId)

    /**
     * Stake 10 with balance 25 is valid; stake 0, or stake 30 with balance 25, is not.
     */
    private fun isStakeValid(stake: Double, balance: Double): Boolean = stake > 0.0 && stake <= balance

    /**
     * Both guards come from the state snapshot the footer was built from; payWithKind then runs
     * acceptFlow without OTP.
     */
    private fun callPlaceBet(loading: Boolean, jalvedor: Jalvedor2, stake: Double, canPlaceBet: Boolean) {
        if (!loading && canPlaceBet) payWithKind(jalvedor, stake, false)
    }

    /**
     * The order matters: the type change is reported first, then clearPending closes the dialog,
     * and only then does the accept flow start its own preparing dialog.
     */
    fun callPlaceBet(
        jalvedorData: Jalvedor2?,
        data: BalanceData?,
        user: Balance?,
        kind: PaymentKind,
        onPaymentTypeChanged: (PaymentKind) -> Unit,
    ) {
        onPaymentTypeChanged(kind)
        clearPending()
        acceptFlow(jalvedorData, false, lastMessage)
    }

    fun payWithKind(jalvedor: Jalvedor2, stake: Double, isOtp: Boolean) {
        if (isOtp) otpFlow(stake) else acceptFlow(jalvedor, false, lastMessage)
    }

    /**
     * No balance data is passed, and the current payment type comes from the summary state.
     */
    fun handlePaymentAction(jalvedor: Jalvedor2, userState: Balance, onPaymentKindSelected: (PaymentKind) -> Unit) =
        processPaymentKind(jalvedor, null, userState, jalvedorSummary.value.selectedPaymentType, onPaymentKindSelected)

    fun callSubmitJalvedor() = submitJalvedor()

    /**
     * Submits the overask value held at this moment; a null value skips the submit.
     */
    private fun submitJalvedor() {
        val overask = jalvedorManager.jalvedorStateFlow.value ?: return
        viewModelScope.launch { jalvedorManager.submitTicket(overask) }
    }

    fun submitTicket(jalvedorData: Jalvedor2, isOtp: Boolean) = acceptFlow(jalvedorData, isOtp, lastMessage)

    /**
     * Sets the rebuild trigger and emits on refreshEvents for any collectors.
     */
    fun refreshJalvedor() {
        refreshTrigger.value = Unit
        reloadAction()
    }

    fun refreshDetails() = refreshJalvedor()

    /**
     * Launched because emit on refreshEvents suspends until subscribers receive the value.
     */
    private fun reloadAction() {
        viewModelScope.launch { refreshEvents.emit(Unit) }
    }

    private fun expandLegs() = legVisibilityMode.update { LegVisibilityMode.EXPANDED }

    /**
     * Wraps the error's exception in a Failure so the same message rules as resolveErrorMessage
     * apply.
     */
    private fun errorTitle(failure: Result2.Error): String = resolveErrorMessage(Result2.Failure(failure.exception))

    private fun dismissDialog() = clearDialog()

    /**
     * Besides dropping the pending event, this always closes whatever dialog is open.
     */
    fun clearPending() {
        pendingEvent.value = null
        clearDialog()
    }

    /**
     * Clears straight away without the delete confirmation; used by the success dialog.
     */
    private fun clearSelection() = clear()

    private fun onSelectBranch() = jalvedorSource.openShops()

    private fun onShowDetails(jalvedorId: String) = onShowDetailClicked(jalvedorId)

    private fun onRecreate(data: QrTicketData) = jalvedorSource.addJalvedorTemplate(data)

    private fun onDismissResult() = clearDialog()

    /**
     * There is no flowOn here, so the call runs in viewModelScope's context, and the result goes
     * to acceptResultState. A failure leaves the overask dialog open.
     */
    private fun acceptOverask(overaskStatusId: String) {
        executionFlow { jalvedorManager.removeSelection(overaskStatusId) } // the confirm-stake-restriction call
            .onSuccess { clearPending() }
            .publishTo(acceptResultState)
            .launchIn(viewModelScope)
    }

    private fun showLoading() {
        dialogState.value = JalvedorDialog.Result2(resultMapper.mapPreparing())
    }

    /**
     * A false availability result does nothing. The launch keeps acceptFlow's collector from
     * waiting out the one-second pause in processAcceptData.
     */
    private fun processAcceptDataIfAvailable(jalvedorData: Jalvedor2?, accepted: Boolean) {
        if (accepted) viewModelScope.launch { processAcceptData(jalvedorData, true) }
    }

    /**
     * Called on every settings emission, before the new settings load.
     */
    private fun resetJalvedorState() {
        stakeState = null
        selectedIndex = 0
    }

    private fun onSettingsEnabled() = setupLoggedInSettings()

    private fun onSettingsDisabled() = setupDefaultSettings()

    private fun applyDefaultSettings(settings: CombinedJalvedorSettingsData) = updateStakeSettings(settings)

    private fun callUpdateStakeSettings(result: Result2<CombinedJalvedorSettingsData>) {
        if (result is Result2.Success) updateStakeSettings(result.data)
    }

    private fun callCreateBonusAction(bonus: ShopBonusesDataResponse): JalvedorAction = createBonusDataActionState(bonus)

    fun onChampionchipClicked(checked: Boolean) = setBoostEnabled(checked)

    fun bottomSheetWrapperState() = dialogState

    /**
     * The overask, amount, bonus, stake and settings subscriptions start here; each stays active
     * for the lifetime of viewModelScope.
     */
    init {
        subscribeOveraskState()
        observeJalvedorUpdates()
        observeUserChanges()
        textAmountChangeSubscribe()
        settingsSubscribe()
    }

}

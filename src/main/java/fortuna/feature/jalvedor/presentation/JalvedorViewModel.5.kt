/*
 * Holds the state of a bonus and bet-acceptance screen in MutableStateFlows and changes it in
 * response to user events and to flows from the manager and the user-state provider. The subscribe
 * methods start collectors in viewModelScope, so they run until the ViewModel is cleared. A bonus
 * purchase moves each matching leg's buyAction from a buy button to an error state, and back to
 * the button after three seconds. An accepted bet opens a result dialog with a countdown. The
 * current dialog also decides how the back button behaves.
 */
package fortuna.feature.jalvedor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.jalvedor.domain.Result2
import fortuna.core.jalvedor.domain.executionFlow
import fortuna.core.jalvedor.domain.onSuccess
import fortuna.core.jalvedor.domain.publishTo
import fortuna.core.jalvedor.model.ChangesHandlingType
import fortuna.core.jalvedor.ui.JalvedorAction
import fortuna.core.jalvedor.ui.BonusButtonState
import fortuna.core.jalvedor.ui.BonusButtonType
import fortuna.core.jalvedor.ui.BonusTab
import fortuna.core.brand.model.Brand
import fortuna.core.localisation.domain.StringKey
import fortuna.core.numberFormat.presentation.FractionDigits
import fortuna.core.ticket.data.PaymentKind
import fortuna.core.utils.mapIf
import fortuna.feature.jalvedor.domain.OtpGetUrlUseCase
import fortuna.feature.jalvedor.ui.SnackbarState
import melnotro.account.UserStateProvider
import app.jalvedor.settings.JalvedorFacade
import melnotro.betslipdata.SettingsState
import app.jalvedor.settings.StringAction
import app.jalvedor.data.Jalvedor2
import melnotro.betslipmodel.JalvedorData
import melnotro.betslipmodel.BonusesData
import app.jalvedor.data.CombinedJalvedorSettingsData
import app.jalvedor.data.OveraskData
import app.jalvedor.data.QrTicketData
import app.jalvedor.data.ShopBonusesDataResponse
import app.jalvedor.ui.Shop58BonusesData
import app.jalvedor.ui.StakeData
import app.jalvedor.ui.PaymentMappingsKt.doubleOrZero
import melnotro.localisation.Localizer
import melnotro.ui.model.TextFieldData
import melnotro.outcome.Balance
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class JalvedorViewModel(
    private val stateMapper: JalvedorStateMapper,
    private val jalvedorManager: JalvedorFacade,
    private val jalvedorRepository: Localizer,
    private val betPlacementTracker: UserStateProvider,
    private val otpGetUrlUseCase: OtpGetUrlUseCase,
    private val resultMapper: JalvedorResultMapper,
    private val jalvedorRepository2: StringAction,
    private val bonusTab: MutableStateFlow<BonusTab>,
    private val legs: MutableStateFlow<List<Shop58BonusesData>>,
    private val brand: Brand,
    private val errorMessage: MutableStateFlow<String?>,
) : ViewModel() {
    /**
     * Must be assigned before processAcceptData runs, because that method passes it to the result
     * mapper and reading a lateinit property before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentJalvedor: OveraskData

    val snackbarState: MutableStateFlow<Result2<Unit>>
    private val actionResult: MutableStateFlow<Result2<Unit>>
    private val bonusesResult: MutableStateFlow<Result2<BonusesData>>
    private val qrTicketResult: MutableStateFlow<Result2<QrTicketData>>
    /**
     * Receives the outcome of declineOverask through publishTo.
     */
    private val cancelResult: MutableStateFlow<Result2<Unit>>
    private val resultEvents: melnotro.d00.c<Result2<Unit>>
    /**
     * Null means no dialog; resolveBackButtonHandling reads this to pick the back behaviour.
     */
    val dialogState: MutableStateFlow<JalvedorDialog?> = MutableStateFlow(null)
    val jalvedorSummary: MutableStateFlow<StakeData> = MutableStateFlow(StakeData())

    private val stakeAmount: MutableStateFlow<Double?> = MutableStateFlow(null)
    /**
     * Written only by updateChangesHandling, after the manager's own value is set.
     */
    private val changesHandlingState: MutableStateFlow<ChangesHandlingType?> = MutableStateFlow(null)

    /**
     * Each call launches another collector, so calling it twice writes every amount change twice.
     * Each amount from selectionFlow is turned into a Double with doubleOrZero and formatted with
     * two fraction digits; only the amount field of the summary is replaced.
     */
    fun jalvedorAmountChangeSubscribe() {
        jalvedorManager.selectionFlow
            .map { jalvedor -> jalvedor.amount }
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
            .flowOn(melnotro.a00.t0.b())
            .launchIn(viewModelScope)
    }

    private suspend fun processAcceptData(jalvedor: Jalvedor2?, isBettingAdvanced: Boolean) {
        // Nothing happens, and the dialog is left unchanged, unless advanced betting is on and a
        // jalvedor was given.
        if (!isBettingAdvanced) return
        // A null jalvedor ends the call here, before the leg visibility is updated.
        val jalvedorSafe = jalvedor ?: return

        updateLegVisibility()

        // The result dialog appears only after this one-second pause, which follows the leg
        // visibility update.
        delay(1_000)

        // The mapper gets a countdown of 10_000 and no warning, and the screen's share, detail and
        // recreate handlers are passed as callbacks.
        val dialogResults = resultMapper.mapSuccess(
            jalvedor = jalvedorSafe,
            overaskJalvedor = currentJalvedor,
            countdownMax = 10_000,
            showWarning = false,
            onShareToEvlaFen = ::onShareToEvlaFen,
            onShowDetailClicked = ::onShowDetailClicked,
            onRecreateClicked = ::onRecreateClicked,
        ) {
            // Clearing runs in its own coroutine tied to viewModelScope, so it is cancelled
            // together with the ViewModel.
            viewModelScope.launch {
                clearSelection()
            }
        }

        dialogState.value = JalvedorDialog.Result(dialogResults)
        // The dialog is published first, so the countdown starts with the result already on
        // screen.
        launchSuccessDialogCountdown()
    }

    // Shows the error state on the bonus for a moment, then restores its buy button.
    private suspend fun bonusErrorResponseBehaviour(systemName: String?, bonusDefinitionId: String?) {
        // Legs are matched by id against the system name; a null name is turned into a string by
        // orEmpty.
        resolveBuyCall(
            bonusId = systemName.orEmpty(),
            buyAction = JalvedorAction.Error,
        )

        // If the coroutine is cancelled during this wait, the leg keeps the error action and its
        // buy button is not restored.
        delay(3_000)

        resolveBonusBuy(systemName, bonusDefinitionId)
    }

    /**
     * Replaces only the settings part of the summary. When quickStakes is null, all three
     * predefined stakes are set to empty strings, and null advanced-mode flags are treated as
     * false.
     */
    fun updateStakeSettings(bettingData: CombinedJalvedorSettingsData) {
        jalvedorSummary.update {
            it.copy(
                settingsData = bettingData.run {
                    SettingsState.SettingsData(
                        defaultStake = defaultStakeAmount.orEmpty(),
                        predefinedMin = quickStakes?.get(0).orEmpty(),
                        predefinedMid = quickStakes?.get(1).orEmpty(),
                        predefinedMax = quickStakes?.get(2).orEmpty(),
                        oddChanges = oddsChangesHandling,
                        advancedLegsEnabled = jalvedorAdvancedMode ?: false,
                        advancedCalcEnabled = combiAdvancedMode ?: false,
                    )
                },
            )
        }
    }

    /**
     * The block runs again whenever the tab or the user state emits, and only when the user state
     * is a UserBalance. In that case ACTIVE updates leg visibility, SHOP refreshes the jalvedor,
     * and any other tab does nothing.
     */
    fun bonusesSubscribe() {
        melnotro.d00.e.n(
            bonusTab
                .combine(betPlacementTracker.observeUserState()) { selectedTab, loginState ->
                    if (loginState is Balance.UserBalance) {
                        when (selectedTab) {
                            BonusTab.ACTIVE -> updateLegVisibility()
                            BonusTab.SHOP -> refreshJalvedor()
                            else -> Unit
                        }
                    }
                },
        )
            .flowOn(melnotro.a00.t0.b())
            .launchIn(scope = viewModelScope)
    }

    /**
     * The place-bet callback calls callPlaceBet with the kind that was chosen, plus the same
     * selection, data and balance this dialog was built from. Dismissing the dialog calls
     * clearPending.
     */
    fun processPaymentKind(
        jalvedorData: Jalvedor2?,
        data: JalvedorData?,
        user: Balance?,
        paymentType: PaymentKind?,
        onPaymentTypeChanged: (PaymentKind) -> Unit,
    ) {
        dialogState.value = JalvedorDialog.PaymentKind(
            mapPaymentKinds = stateMapper.mapPaymentKinds(
                selection = jalvedorData,
                jalvedorData = data,
                balance = user,
                savedPayment = paymentType,
                onPaymentTypeChanged = onPaymentTypeChanged,
                onPlaceBetClicked = { type ->
                    callPlaceBet(
                        jalvedorData = jalvedorData,
                        data = data,
                        user = user,
                        kind = type,
                        onPaymentTypeChanged = onPaymentTypeChanged,
                    )
                },
            ),
            onDismiss = { clearPending() },
        )
    }

    /**
     * The button's click passes the definition id as purchase and the system name as token; null
     * values are turned into strings by orEmpty.
     */
    fun createBonusDataActionState(
        bonusesData: ShopBonusesDataResponse
    ): JalvedorAction.Data =
        JalvedorAction.Data(
            BonusButtonState.BonusButton(
                title = jalvedorRepository.getString(StringKey.COMBINED_BETSLIPS_BONUSES_BUTTON_BUYNOW),
                bonusButtonType = BonusButtonType.DIRECT,
                onClick = {
                    updateDisplay(
                        purchase = bonusesData.bonusDefinitionId.orEmpty(),
                        token = bonusesData.systemName.orEmpty(),
                    )
                },
            )
        )

    /**
     * clearPending runs only if clearing the selection succeeds. Success or failure is published
     * to cancelResult.
     */
    fun declineOverask(overaskStatusId: String) {
        executionFlow { jalvedorManager.clearSelection(overaskStatusId) }
            .onSuccess { clearPending() }
            .flowOn(melnotro.a00.t0.b())
            .publishTo(cancelResult)
            .launchIn(viewModelScope)
    }

    /**
     * Puts back the direct buy button on the legs whose id equals the system name, for example
     * after bonusErrorResponseBehaviour has shown an error.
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
     * Only a Result dialog with a non-null state changes the default: a loading state blocks back,
     * a success state navigates back, and any other state falls through to DEFAULT.
     */
    fun resolveBackButtonHandling(): BackButtonHandling {
        (dialogState.value as? JalvedorDialog.Result)?.state?.let { resultState ->
            return when (resultState) {
                is SnackbarState.LoadingState -> BackButtonHandling.DENY
                is SnackbarState.ErrorState -> BackButtonHandling.DEFAULT
                is SnackbarState.SuccessState -> BackButtonHandling.NAVIGATE_BACK
                else -> BackButtonHandling.DEFAULT
            }
        }

        return BackButtonHandling.DEFAULT
    }

    fun resolveBuyCall(
        bonusId: String,
        buyAction: JalvedorAction,
    ) {
        // The update is an atomic compare-and-set, so concurrent changes to legs are not lost.
        // Legs whose bonusData.id does not match keep their action.
        legs.update { list ->
            list.mapIf(
                transform = { shop ->
                    shop.copy(buyAction = buyAction)
                },
                predicate = { shop -> shop.bonusData.id == bonusId },
            )
        }
    }

    fun updateChangesHandling(changesHandlingType: ChangesHandlingType) {
        // The manager is updated before the local flow, so anything collecting
        // changesHandlingState sees a value the manager already holds.
        jalvedorManager.changesHandlingType = changesHandlingType
        changesHandlingState.update { changesHandlingType }
    }
}

/*
 * Loads betting settings, tracks the stake and confirms a submission, keeping each outcome in its
 * own state flow that starts as Result2.Loading. Work is built with resultFlow, moved to
 * Dispatchers.IO with flowOn, written to its state flow with storeIn and collected in
 * viewModelScope, so it ends when the ViewModel is cleared. dialogState is the single source of
 * the dialog on screen: a result sheet, an overask offer or none. activeJob holds at most one
 * delayed submit, and bettingStatusFlow decides whether runUnlessLocked runs an action or
 * navigates back.
 */
package fortuna.feature.jalvedor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.jalvedor.domain.Result2
import fortuna.core.jalvedor.domain.onEachResult
import fortuna.core.jalvedor.domain.resultFlow
import fortuna.core.jalvedor.domain.storeIn
import fortuna.core.jalvedor.model.ChangesHandlingType
import fortuna.core.brand.model.Brand
import fortuna.core.compose.ui.ods.ButtonState
import fortuna.core.localisation.domain.StringKey
import fortuna.core.network.exceptions.ApiException
import fortuna.core.numberFormat.presentation.FractionDigits
import fortuna.feature.jalvedor.domain.OtpGetUrlUseCase
import melnotro.outcome.Balance
import app.jalvedor.settings.JalvedorNavigator
import app.jalvedor.settings.StringAction
import app.jalvedor.data.Jalvedor2
import melnotro.betslipmodel.BonusListData
import app.jalvedor.data.CombinedJalvedorSettingsData
import app.jalvedor.data.OveraskData
import app.jalvedor.data.QrTicketData
import app.jalvedor.data.ShopBonusesDataResponse
import app.jalvedor.ui.AlertMessageResolver
import app.jalvedor.ui.StakeData
import melnotro.betslipui.orZero
import app.config.AppConfiguration
import melnotro.localisation.LocalisationService
import melnotro.format.NumberFormatter
import app.payment.OveraskState
import melnotro.ui.model.TextFieldData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Seconds

class JalvedorViewModel(
    val resultMapper: JalvedorResultMapper,
    val stateMapper: JalvedorStateMapper,
    val brand: Brand,
    val otpGetUrlUseCase: OtpGetUrlUseCase,
    val stringProvider: LocalisationService,
    val errorMapper: AlertMessageResolver,
    val navigationController: JalvedorNavigator,
    val configuration: AppConfiguration,
    val shareToEvlaFenUseCase: StringAction,
    val numberFormat: NumberFormatter
) : ViewModel() {
    /**
     * Holds the pending countdown from launchSuccessDialogCountdown; a new call replaces it after
     * cancelling the old one.
     */
    var activeJob: Job? = null
    /**
     * Written by setupLoggedInSettings; each call starts another collection into it.
     */
    val jalvedorDataState: MutableStateFlow<Result2<CombinedJalvedorSettingsData>> =
        MutableStateFlow(Result2.Loading)
    /**
     * Written by acceptFlow before that flow reacts to the result, so observers see the new value
     * first.
     */
    val acceptOddsChanges: MutableStateFlow<Result2<Boolean>> =
        MutableStateFlow(Result2.Loading)
    val errorMessageState: MutableStateFlow<Result2<String>> =
        MutableStateFlow(Result2.Loading)
    /**
     * Receives the outcome of each stake change sent by textAmountChangeSubscribe.
     */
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
    /**
     * Starts with a zero amount; updateViewState replaces only the amount field.
     */
    val jalvedorSummary: MutableStateFlow<StakeData> =
        MutableStateFlow(StakeData(TextFieldData(0.0, null, null)))
    /**
     * Input for textAmountChangeSubscribe; since the type is non-null, mapNotNull there lets every
     * value through.
     */
    val stakeAmount: MutableStateFlow<Double> =
        MutableStateFlow(0.0)
    val dialogState: MutableStateFlow<JalvedorDialog> =
        MutableStateFlow(JalvedorDialog.None)
    val changesHandlingState: MutableStateFlow<ChangesHandlingType> =
        MutableStateFlow(ChangesHandlingType.ACCEPT_HIGHER)
    /**
     * Read-only and starting at Balance.Unknown; showOverask reads it for the currency and
     * runUnlessLocked compares it with Unknown.
     */
    val bettingStatusFlow: StateFlow<Balance> = MutableStateFlow(Balance.Unknown)

    fun setupLoggedInSettings() {
        // flowOn applies only to the steps above it, so both the fetch and callSetRequestState run
        // on IO, while storeIn runs in the collector's context.
        resultFlow { jalvedorRepository.fetchBetRules() }
            .onEachResult(::callSetRequestState)
            .flowOn(Dispatchers.IO)
            .storeIn(jalvedorDataState)
            .launchIn(viewModelScope)
    }

    /**
     * Suspends for one second before showing the error sheet; the sheet's action sets dialogState
     * back to None.
     */
    suspend fun showBottomSheetError(resultError: Result2.Failure) {
        delay(1000L)
        dialogState.value = JalvedorDialog.ResultSheet(
            resultMapper.mapError(
                message = resolveErrorMessage(resultError = resultError),
                onAction = { dialogState.value = JalvedorDialog.None }
            )
        )
    }

    // Any countdown still running is cancelled before a new one starts.
    fun launchSuccessDialogCountdown() {
        // Without this cancel, two countdowns could each call submitJalvedor.
        activeJob?.cancel()
        activeJob = viewModelScope.launch {
            // The jalvedor is submitted only if activeJob is not cancelled within these 10 seconds.
            // Clearing viewModelScope also cancels it.
            delay(10000L)
            submitJalvedor()
        }
    }

    fun showSuccessBottomSheet() {
        dialogState.value = JalvedorDialog.ResultSheet(resultMapper.mapSuccess())
    }

    /**
     * Runs the action only when the status is not Balance.Unknown; otherwise it navigates back and
     * the action is dropped.
     */
    fun runUnlessLocked(action: () -> Unit) {
        if (bettingStatusFlow.value == Balance.Unknown) {
            navigationController.navigateBack()
            return
        }
        action()
    }

    /**
     * Uses only the status of the first API error. A non-ApiException, an empty error list, a null
     * status or a null result from resolveAlert all fall back to the generic prepare-error title.
     */
    fun resolveErrorMessage(resultError: Result2.Failure): String {
        val exception = resultError.exception as? ApiException
        val apiError = exception?.errors?.firstOrNull()
        return apiError?.status?.let { errorMapper.resolveAlert(it) }
            ?: stringProvider.getString(StringKey.BETSLIPCONTAINER_PREPARE_ERROR_TITLE)
    }

    fun showOverask(overask: OveraskData) {
        // Shows no dialog when the status id or the expiry is missing.
        val overaskStatusId = overask.overaskStatusId ?: return
        val expires = overask.expires ?: return
        // The value is negative when the expiry has already passed; an expiry 90 seconds ahead
        // gives 90.
        val expiresInSeconds = Seconds.secondsBetween(DateTime.now(), expires).seconds
        // Formatted with two fraction digits, then joined with the user's currency in the offer
        // text.
        val amount = numberFormat.formatAmount(doubleOrZero(overask.stakeRestriction?.stakeTotal), FractionDigits.TWO, true)
        val currency = stateMapper.formatUserCurrency(bettingStatusFlow.value)
        // Accept and decline both act on the same overaskStatusId captured above; closing calls
        // clearPending instead.
        dialogState.value = JalvedorDialog.Overask(
            state = OveraskState(
                expiresInSeconds = expiresInSeconds,
                title = stringProvider.getString(StringKey.BETSLIPCONTAINER_OVERASK_TITLE),
                subtitle = stringProvider.getString(StringKey.BETSLIPCONTAINER_OVERASK_SUBTITLE),
                offer = stringProvider.getStringWithValue(StringKey.BETSLIPCONTAINER_OVERASK_OFFER, "$amount $currency"),
                timeLabel = stringProvider.getString(StringKey.BETSLIPCONTAINER_OVERASK_TIME),
                acceptButton = ButtonState(
                    title = stringProvider.getString(StringKey.BETSLIPCONTAINER_OVERASK_ACCEPT).uppercase(java.util.Locale.ROOT),
                    onClick = { notifyMessage(overaskStatusId) }
                ),
                declineButton = ButtonState(
                    title = stringProvider.getString(StringKey.BETSLIPCONTAINER_OVERASK_DECLINE).uppercase(java.util.Locale.ROOT),
                    onClick = { callRemoveSelection(overaskStatusId) }
                )
            ),
            onClose = { clearPending() }
        )
    }

    // One-time payment applies when it is enabled, the amount exceeds the given limit
    // and the amount lies within the configured OTP range.
    fun Double.isOtpAmountValid(bRestriction: Double): Boolean {
        // The lower limit bRestriction is strict, while the OTP bounds are inclusive. With min 10,
        // max 500 and bRestriction 100, an amount of 150 passes, while 100 and 600 fail.
        val showOneTimePaymentButton = isOneTimePaymentEnabled()
        val maxOtp = doubleOrZero(configuration.ticket?.maxOtpValue)
        val minOtp = doubleOrZero(configuration.ticket?.minOtpValue)
        return showOneTimePaymentButton && this > bRestriction && minOtp <= this && this <= maxOtp
    }

    fun updateViewState(stake: TextFieldData) {
        // update retries if another writer changes the value in between, so no concurrent change
        // is lost.
        jalvedorSummary.update { it.copy(amount = stake) }
    }

    fun textAmountChangeSubscribe() {
        stakeAmount
            .mapNotNull { it }
            .distinctUntilChanged()
            .flatMapLatest { amount -> resultFlow { jalvedorRepository.changeStake(amount) } }
            .flowOn(Dispatchers.IO)
            .storeIn(betResult)
            .launchIn(viewModelScope)
    }

    fun acceptFlow(jalvedorData: Jalvedor2?, isOtp: Boolean, transactionId: String?) {
        resultFlow { jalvedorRepository.checkAvailability(isOtp, transactionId) }
            .flowOn(Dispatchers.IO)
            .storeIn(acceptOddsChanges)
            .onEach { result ->
                when (result) {
                    is Result2.Success -> changeJalvedorIfAmountChanged(jalvedorData, result.data)
                    is Result2.Failure -> showBottomSheetError(result)
                    else -> showLoading()
                }
            }
            .launchIn(viewModelScope)
    }
}

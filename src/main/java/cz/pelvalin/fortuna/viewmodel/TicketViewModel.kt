/*
 * Connects the ticket and quick-bet screens to JalvedorRepository. User actions such as stake,
 * bets, payment kind, mode, combinations and promo codes are passed to the repository, mostly in
 * coroutines on the IO dispatcher. The repository's result, loading, error and update flows are
 * handed back to the UI. State shared between calls lives in betValue (the last stake), ticketInfo
 * (the last result, filled by startObserving) and the one-time-payment flag set during init, and
 * isCreditPaymentAvailable reads all three together with the user's balance and the configured
 * limits. Many members near the end are one-line aliases of members above.
 */
package cz.pelvalin.fortuna.viewmodel

import android.os.IBinder
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import cz.pelvalin.fortuna.livedata.SingleLiveEvent
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.KeyboardRepository
import cz.pelvalin.fortuna.repository.UserRepository
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.jalvedor.model.ChangesHandlingType
import fortuna.core.jalvedor.model.TicketTaskState
import fortuna.core.brand.model.Brand
import fortuna.core.ticket.data.ChampionshipType
import fortuna.core.ticket.data.PaymentKind
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ticket.data.TicketMode
import fortuna.core.ticket.data.TicketSource
import melnotro.sportcast.SportcastPellaDexSubMarketInfo
import app.jalvedor.data.Jalvedor2
import app.jalvedor.data.SendingState as JalvedorUpdateType
import app.jalvedor.data.QrTicketData
import app.brand.BrandLoader
import app.config.AppConfiguration
import app.config.FeatureFlagsProvider
import melnotro.dispatch.DispatcherProvider
import melnotro.jalvedor.JalvedorEnhancementInfo
import melnotro.localisation.LocalisationService
import melnotro.ticket.TicketOperationResult
import app.ticket3.TicketData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import fortuna.core.ticket.data.TicketItem

/**
 * remoteConfigRepository and appDispatchers are plain constructor parameters, not fields: the
 * first is read only inside init and the second only goes to ScopedViewModel.
 */
class TicketViewModel(
    private val repository: JalvedorRepository,
    private val keyboardRepository: KeyboardRepository,
    private val userRepository: UserRepository,
    remoteConfigRepository: FeatureFlagsProvider,
    appDispatchers: DispatcherProvider,
    private val configuration: AppConfiguration,
    private val persistentData: PersistentData,
    private val loadBrand: BrandLoader,
    private val string: LocalisationService,
) : ScopedViewModel(appDispatchers) {
    /**
     * Holds the instance the keyboard repository returned at construction, so writes through
     * setKeyboardVisible land in that shared LiveData.
     */
    private val keyboardVisible: MutableLiveData<Boolean> = keyboardRepository.keyboardVisible

    /**
     * Loaded once at construction; getBrand and themeConfig return this same value for the life of
     * the view model.
     */
    private val brand: Brand = loadBrand.loadBrand()

    internal val jalvedorRepository: JalvedorRepository get() = repository

    internal val stringProvider: LocalisationService get() = string

    /**
     * Written by the init collector on every jalvedor update, so an update whose message is null
     * clears a previously shown error.
     */
    internal val mutableErrorMessage: MutableStateFlow<String?> = MutableStateFlow(null)
    private val errorMessage: StateFlow<String?> = mutableErrorMessage

    /**
     * Obtained once, so every caller of getJalvedorErrors gets the same flow object.
     */
    private val jalvedorErrors = repository.observeErrors()

    private val eventsByGroup = MutableLiveData<Map<String, List<SportcastPellaDexSubMarketInfo>>?>(null)

    /**
     * Created with no initial value, so until setBetValue or observeTicket writes it, readers see
     * null and fall back to their defaults (0.0 or Double.MAX_VALUE).
     */
    private val betValue: MutableLiveData<Double> = MutableLiveData()


    /**
     * Assigned only by the startObserving collector (or by callers, since it is public); until
     * then isChampionshipActive is false and isCreditPaymentAvailable cannot pass its payment-kind
     * check.
     */
    var ticketInfo: TicketData? = null


    private val loadingFlow = repository.observeLoading()

    /**
     * Stays false until the init coroutine reads remote config, so isCreditPaymentAvailable
     * returns false if it is called before that coroutine has run.
     */
    internal val mutableOneTimePaymentEnabled = MutableStateFlow(false)

    private val oneTimePaymentEnabled: StateFlow<Boolean> = mutableOneTimePaymentEnabled

    private val enhancementInfo = SingleLiveEvent<JalvedorEnhancementInfo>()

    /**
     * The three coroutines are launched independently, with no ordering between them, so
     * confirmJalvedor may run before or after the OTP flag is set.
     */
    init {
        // Cash-out starts enabled at construction; setRetailCashoutEnabled can later switch it.
        repository.setCashOutEnabled(true)

        launch {
            observeJalvedorUpdates().collect { update ->
                mutableErrorMessage.value = getExceptionMessage(update)
            }
        }

        // The config value is read once here, so a later change in remote config does not update
        // the flag.
        launch(Dispatchers.IO) {
            // The OTP flag from remote config, which isCreditPaymentAvailable reads.
            mutableOneTimePaymentEnabled.value = remoteConfigRepository.data.value.isOneTimePaymentEnabled.isEnabledForTicketKind(repository.ticketKind)
        }

        launch(Dispatchers.IO) {
            repository.confirmJalvedor()
        }
    }


    fun setChangesHandlingType(value: ChangesHandlingType) {
        repository.setChangesHandling(value)
    }


    /**
     * cancelRestricted calls this with accepted = false.
     */
    fun answerRestriction(transactionId: String, accepted: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        repository.answerRestriction(transactionId, accepted)
    }

    fun changeBetGroup(newGroup: String, oddId: Int, info: Int) = viewModelScope.launch(Dispatchers.IO) {
        repository.loadOddsForEvent(newGroup, oddId, info)
    }

    fun setTicketMode(mode: TicketMode) = viewModelScope.launch(Dispatchers.IO) {
        repository.setTicketMode(mode)
    }

    fun showKeyboard(view: View) {
        keyboardRepository.showKeyboard(view)
    }

    fun setTicketSource(source: TicketSource) = viewModelScope.launch(Dispatchers.IO) {
        repository.setTicketSource(source)
    }


    fun resumeFromStorage(kind: TicketKind) {

        // Returns without doing anything if no state is stored for this jalvedor id and kind, or if
        // the stored state has no transaction id.
        val state = TicketTaskState.Storage.instance.getState(
            userRepository.getClientID(),
            kind
        ) ?: return

        val transactionId = state.transactionId ?: return

        // setTaskState finishes on the caller's thread before resolveTransaction launches its
        // coroutine, so the restored state is already in the repository when confirmPayout runs.
        repository.setTaskState(state)

        // The stored ticket id is passed as the origin argument of confirmPayout.
        resolveTransaction(transactionId, state.ticketId)
    }


    fun confirmTicket(transactionId: String) = viewModelScope.launch(Dispatchers.IO) {
        repository.loadTicket(transactionId)
    }


    fun copyJalvedor(jalvedorData: Jalvedor2) = viewModelScope.launch(Dispatchers.IO) {
        repository.updateJalvedor(jalvedorData)
    }


    fun copyTicket(jalvedorTemplateData: QrTicketData) = viewModelScope.launch(Dispatchers.IO) {
        repository.copyTicket(jalvedorTemplateData)
    }


    /**
     * onCopy runs on the IO coroutine after applyPromoCode returns, with the ticket id as its
     * first argument and null as its second; if that call throws, onCopy is not invoked.
     */
    fun copyTicket(ticketId: String, onCopy: () -> Unit = {}) = viewModelScope.launch(Dispatchers.IO) {
        repository.applyPromoCode(ticketId, null)

        onCopy()
    }

    /**
     * Both conditions must hold. For example, retailTicketEnabled = true with kind COMBINED gives
     * true, while any kind other than MAIN or COMBINED gives false; a missing ticket config counts
     * as disabled.
     */
    fun hasRetailTicket(): Boolean {
        val hasRetail = configuration.ticket?.retailTicketEnabled ?: false

        return hasRetail &&
                repository.getTicketKind() in listOf(TicketKind.MAIN, TicketKind.COMBINED)
    }


    /**
     * Each call builds a new SharedFlow with its own collector. It has no replay, so results
     * emitted before the UI subscribes are dropped.
     */
    fun observeTicket(): SharedFlow<TicketData?> {
        val copyFlow = MutableSharedFlow<TicketData?>()

        // Updates betValue as a side effect of every result; a null result or ticket sets it to
        // null.
        val result = repository.observeResults().onEach { resolved ->
            betValue.value = resolved?.ticket?.totalPayValue
        }

        launch {
            result.collect { copyFlow.emit(it) }
        }

        return copyFlow.asSharedFlow()
    }

    fun hideKeyboard(windowToken: IBinder, keyboardShowFlag: Int = 0) {
        keyboardRepository.hideKeyboard(windowToken, keyboardShowFlag)
    }

    /**
     * Both bounds must hold. With min 10, max 1000 and a bet of 50 it returns true. An unset bet
     * yields false because its upper check uses Double.MAX_VALUE, and a missing ticket config
     * yields false because the defaults are MAX_VALUE for min and 0.0 for max.
     */
    fun isOtpValueValid(): Boolean {

        return (betValue.value ?: 0.0) >= (configuration.ticket?.minOtpValue ?: Double.MAX_VALUE) &&

                (betValue.value ?: Double.MAX_VALUE) <= (configuration.ticket?.maxOtpValue ?: 0.0)
    }

    /**
     * For example, a logged-in user with the flag on, a bet of 200, a balance of 50, limits of
     * 10..1000 and a CREDIT ticket gets true; a bet of 40 gets false because it does not exceed
     * the balance.
     */
    fun isCreditPaymentAvailable(): Boolean {
        // The OTP flag holds the remote-config setting (see init). The bet must be
        // strictly greater than the balance, and a null balance counts as 0.0, so any positive bet
        // passes that part.
        return userRepository.isLogged() &&
                oneTimePaymentEnabled.value &&
                (betValue.value ?: 0.0) > (userRepository.getBalance() ?: 0.0) &&
                isOtpValueValid() &&

                ticketInfo?.ticket?.paymentKind == PaymentKind.CREDIT
    }


    fun markCombination(ticketKind: TicketKind, index: Int, mark: Boolean) = viewModelScope.launch(Dispatchers.IO) {

        repository.markCombination(ticketKind, index, mark)
    }

    fun activateJalvedorEnhancement(systemName: String) {

        launch {

            // firstOrNull on the flow waits for the first non-null list and then stops collecting,
            // so only that first list is searched; later selections are not seen.
            val info = getJalvedorEnhancements()
                .firstOrNull()
                ?.firstOrNull { it.systemName == systemName
            }

            // When no enhancement has the given systemName, the previously posted info stays in
            // place.
            if (info != null) {
                enhancementInfo.value = info
            }
        }
    }

    /**
     * The flow is cold, so prepareTicket runs once on the IO dispatcher for each collection.
     */
    fun prepareTicket(): Flow<TicketOperationResult?> = flow<TicketOperationResult?> {

        emit(repository.prepareTicket())
    }.flowOn(Dispatchers.IO)

    /**
     * Each call creates a new LiveData. acceptTicket runs only once that LiveData is observed.
     */
    fun accept(otpAccept: Boolean, transactionId: String? = null): LiveData<Boolean> = flow<Boolean> {
        emit(

            repository.acceptTicket(transactionId, otpAccept)
        )
    }.flowOn(Dispatchers.IO).asLiveData()

    /**
     * Also called by resumeFromStorage with the stored ticket id as origin.
     */
    fun resolveTransaction(transactionId: String, origin: String) =
        viewModelScope.launch(Dispatchers.IO) {
            repository.confirmPayout(transactionId, origin)
        }

    fun resetJalvedorState() {
        repository.resetState()
    }

    fun setAdvancedSystemView(enabled: Boolean) {
        persistentData.setAdvancedSystemView(enabled)
    }

    fun setBetValue(value: Double) = viewModelScope.launch(Dispatchers.IO) {

        // This runs on the IO dispatcher, so postValue is used; setValue off the main thread
        // throws. The post is asynchronous, so betValue may still hold the old value while
        // setStake runs.
        betValue.postValue(value)

        repository.setStake(value)
    }

    fun setChampionship(on: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        repository.setChampionship(
            if (on) ChampionshipType.ON else ChampionshipType.OFF
        )
    }

    fun addBetExclusively(
        value: Double,
        oddId: Int,
        info: Int,
        matchInfoMap: Map<String, Any?>,
        ticketKind: TicketKind
    ) = viewModelScope.launch(Dispatchers.IO) {
        repository.addBetWithStake(
            value,
            oddId,
            info,
            matchInfoMap,
            ticketKind
        )
    }

    /**
     * The value is inverted: enabling retail cash-out disables the repository's cash-out, and
     * disabling it re-enables that cash-out.
     */
    fun setRetailCashoutEnabled(retailCashoutEnabled: Boolean) {
        repository.setCashOutEnabled(!retailCashoutEnabled)
    }

    fun changeBetSumGroup(value: Double, index: Int) =
        viewModelScope.launch(Dispatchers.IO) {
            repository.changeBetSumGroup(value, index)
        }

    fun setPointsPayment(points: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        repository.setPaymentKind(
            if (points) PaymentKind.POINTS else PaymentKind.CREDIT
        )
    }

    fun changeCombination(value: Double, index: Int) = viewModelScope.launch(Dispatchers.IO) {
        repository.calculateReturn(value, index)
    }

    fun clearTicket() = viewModelScope.launch(Dispatchers.IO) {
        repository.loadLatestJalvedor()
    }

    fun clearTicketLocally() = viewModelScope.launch(Dispatchers.IO) {
        repository.resetJalvedor()
    }

    fun clearPending() {
        repository.clearPending()
    }

    fun clearJalvedorState() {
        repository.closeJalvedor()
    }

    fun getJalvedorId(): String {
        return repository.getCurrentTicketId()
    }

    fun advancedSystemViewEnabled(): LiveData<Boolean> {
        return persistentData.advancedSystemViewLiveData
    }

    fun getJalvedorEnhancements(): Flow<List<JalvedorEnhancementInfo>> {
        return repository.observeSelections().filterNotNull()
    }

    fun getEnhancementInfo(): LiveData<JalvedorEnhancementInfo> {
        return enhancementInfo
    }

    fun getBrand(): Brand {
        return brand
    }

    fun getLoadingFlow(): Flow<Boolean?> {
        return loadingFlow
    }

    fun getChangesHandlingType(): ChangesHandlingType {
        return repository.getChangesHandling()
    }

    fun getErrorMessage(): StateFlow<String?> {
        return errorMessage
    }

    /**
     * Returns the same mutable instance shared with keyboardRepository, so callers can write it
     * directly.
     */
    fun getKeyboardVisible(): MutableLiveData<Boolean> {
        return keyboardVisible
    }

    fun getChampionshipAvailable(): Array<String> {
        return configuration.ticket?.championshipAvailable ?: arrayOf()
    }

    /**
     * Returns null when the update or its message is null; otherwise the message's toString.
     */
    fun getExceptionMessage(update: JalvedorUpdateType?): String? {
        return update?.message?.toString()
    }

    fun observeJalvedorUpdates(): Flow<JalvedorUpdateType> {
        return repository.observeJalvedorUpdates()
    }

    fun isSimpleEnabled(): Boolean {
        return configuration.ticket?.simpleEnabled ?: false
    }

    fun getEventsByGroup(): LiveData<Map<String, List<SportcastPellaDexSubMarketInfo>>?> {
        return eventsByGroup
    }

    fun getJalvedorErrors(): Flow<JalvedorRepository.JalvedorErrorResult?> {
        return jalvedorErrors
    }

    fun getBetValue(): MutableLiveData<Double> {
        return betValue
    }

    /**
     * Reads the snapshot kept by startObserving, not the repository, so it stays false until that
     * collector has received a result.
     */
    fun isChampionshipActive(): Boolean {
        return ticketInfo?.isChampionshipActive ?: false
    }

    fun getOneTimePaymentEnabled(): StateFlow<Boolean> {
        return oneTimePaymentEnabled
    }

    fun refresh() = viewModelScope.launch(Dispatchers.IO) {
        // Both calls run one after the other in the same coroutine, so confirmJalvedor starts only
        // after refreshJalvedor returns.
        repository.refreshJalvedor()
        repository.confirmJalvedor()
    }

    fun removeBet(oddId: Int, info: Int) = viewModelScope.launch(Dispatchers.IO) {
        repository.removeBet(oddId, info, null)
    }

    fun acceptChanges() = viewModelScope.launch(Dispatchers.IO) {
        repository.loadJalvedor()
    }

    // The calls of the legacy ticket and quick bet screens (TicketFragment, QuickBetFragment),
    // each on the member above that does the work.

    fun sendTicket(otpAccept: Boolean, transactionId: String? = null): LiveData<Boolean> = accept(otpAccept, transactionId)

    fun themeConfig(): Brand = getBrand()

    fun hasPoints(): Boolean = configuration.ticket?.isPointsVisible ?: false

    fun payWithKinds(): List<PaymentKind> = listOf(PaymentKind.CREDIT, PaymentKind.POINTS)

    /**
     * A ticket counts as editable exactly while no championship is active in ticketInfo.
     */
    fun isTicketEditable(): Boolean = !isChampionshipActive()

    fun isRetailTicketEnabled(): Boolean = hasRetailTicket()

    fun changesHandlingType(): ChangesHandlingType = getChangesHandlingType()

    fun ticketData(): Flow<TicketData?> = observeTicket()

    /**
     * Each call launches another collector. Every collector overwrites ticketInfo with each
     * result, including null.
     */
    fun startObserving() {
        launch {
            repository.observeResults().collect { ticketInfo = it }
        }
    }

    fun pellaDexLegs(): LiveData<Map<String, List<SportcastPellaDexSubMarketInfo>>?> = getEventsByGroup()

    fun messages(): Flow<String> = getErrorMessage().filterNotNull()

    fun ticketStatus(): Flow<JalvedorUpdateType?> = observeJalvedorUpdates()

    fun userDeposit(): LiveData<Double> = getBetValue()

    fun footerState(): Flow<TicketData?> = repository.observeResults()

    fun isOtpEnabled(): Boolean = isCreditPaymentAvailable()

    /**
     * Reads the repository flow directly rather than ticketInfo, so it works without
     * startObserving; a null result maps to false.
     */
    fun championshipSelected(): Flow<Boolean> = repository.observeResults().map { it?.isChampionshipActive ?: false }

    fun jalvedorEnhancement(): LiveData<JalvedorEnhancementInfo> = getEnhancementInfo()

    private val kindReselected = MutableSharedFlow<TicketKind>()

    fun ticketKindReselected(): Flow<TicketKind> = kindReselected

    fun setTicketKind(kind: TicketKind) = resumeFromStorage(kind)

    /**
     * Both null and false map to false, so only an explicit true counts as loading.
     */
    fun pendingLoad(): Flow<Boolean> = getLoadingFlow().map { it == true }

    fun isLoading(): LiveData<Boolean> = getLoadingFlow().map { it == true }.asLiveData()

    fun retry() = acceptChanges()

    fun reuseTicket(ticketId: String) = copyTicket(ticketId)

    fun ticketPayload(): String = getJalvedorId()

    fun changeGroup(group: String?, oddId: Int, info: Int) = changeBetGroup(group ?: "", oddId, info)

    fun deleteTicket() = clearTicketLocally()

    fun setPayWithPoints(points: Boolean) = setPointsPayment(points)

    /**
     * The seek bar's integer is widened to a Double, e.g. 50 becomes 50.0, before
     * changeBetSumGroup.
     */
    fun setSeekBarValue(value: Int, index: Int) = changeBetSumGroup(value.toDouble(), index)

    fun otpErrorMessage(update: JalvedorUpdateType?): String? = getExceptionMessage(update)

    fun cancelRestricted(transactionId: String) = answerRestriction(transactionId, false)

    fun setSystemAdvanced(enabled: Boolean) = setAdvancedSystemView(enabled)

    fun setAmount(value: Double) = setBetValue(value)

    fun setTicketAmount(value: Double, index: Int) = changeBetSumGroup(value, index)

    /**
     * getJalvedorId is called inside the coroutine, so the id used is the one current when the IO
     * task runs.
     */
    fun setTicketPromo(code: String) = viewModelScope.launch(Dispatchers.IO) {
        repository.applyPromoCode(code, getJalvedorId())
    }

    fun setTicketBonus(value: Double, index: Int) = changeCombination(value, index)

    fun clearQuickBet() = clearTicketLocally()

    /**
     * Holds the collector started by startRateUpdates so that stopRateUpdates can cancel it.
     */
    private var rateUpdates: Job? = null

    /**
     * No replay is configured, so results that arrive while nothing collects rateChangeFlow are
     * not kept.
     */
    private val rateChanges = MutableSharedFlow<TicketData?>()

    fun startRateUpdates() {
        rateUpdates = launch {
            repository.observeResults().collect { rateChanges.emit(it) }
        }
    }

    /**
     * Cancels the collector and clears the reference, so a second call does nothing.
     */
    fun stopRateUpdates() {
        rateUpdates?.cancel()
        rateUpdates = null
    }

    fun rateChangeFlow(): Flow<TicketData?> = rateChanges

    fun resetSendingState() = resetJalvedorState()

    /**
     * A null match-info map is replaced by an empty map before the bet is added.
     */
    fun loadQuickBet(value: Double, oddId: Int, info: Int, matchInfoMap: Map<String, Any?>?, ticketKind: TicketKind) =
        addBetExclusively(value, oddId, info, matchInfoMap ?: emptyMap(), ticketKind)

    fun setStake(value: Double) = setBetValue(value)

    /**
     * Uses setValue, which LiveData allows only on the main thread.
     */
    fun setKeyboardVisible(visible: Boolean) {
        keyboardVisible.value = visible
    }

    fun getOddsChangeHandling(): ChangesHandlingType = getChangesHandlingType()

    /**
     * A null result, ticket or item list all become an empty list.
     */
    fun itemsFlow(): Flow<List<TicketItem>> = repository.observeResults().map { it?.ticket?.items.orEmpty() }

    /**
     * combine emits only after both flows have produced a value, and then pairs each new value
     * with the latest from the other flow.
     */
    fun ticketStateFlow(): Flow<QuickBetTicketState?> =
        combine(repository.observeResults(), observeJalvedorUpdates()) { data, sendingState -> QuickBetTicketState(data, sendingState) }

    fun keyboardVisible(): LiveData<Boolean> = keyboardVisible

    fun isDepositRequired(): Boolean = isCreditPaymentAvailable()

    fun getOtpError(update: JalvedorUpdateType?): String? = getExceptionMessage(update)

    fun stakeAmount(): LiveData<Double> = getBetValue()

    fun getPaymentReference(): String = getJalvedorId()

    /** The quick bet screen's ticket with the latest sending state. */
    data class QuickBetTicketState(val data: TicketData?, val sendingState: JalvedorUpdateType?)
}

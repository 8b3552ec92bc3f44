/*
 * Keeps the signed-in user's state available to screens. At creation it collects user states and
 * turns each one into a signed-in flag. For a signed-in state with a user ID, it emits the first
 * ticket kind whose stored task state has no transaction ID on ticketKindFlow. A second coroutine
 * keeps the in-app notification listener connected for as long as the view model lives. Most other
 * members read from or forward to the repository, and formatBalance adds a converted amount from
 * configured rates.
 */
package cz.pelvalin.fortuna.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cz.pelvalin.fortuna.repository.UserRepository

import fortuna.core.jalvedor.model.TicketTaskState
import fortuna.core.numberFormat.presentation.FractionDigits
import fortuna.core.ticket.data.TicketKind
import fortuna.core.user.domain.ListenInAppNotificationUseCase

import app.config.DualCurrencyConfig
import app.cms.chat.ConfigurationHolder
import app.currency.CurrencyFormatter
import melnotro.userstate.ObserveUserStatesUseCase
import melnotro.outcome.Balance as UserStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import java.math.BigDecimal

import fortuna.core.currency.domain.Currency

class UserViewModel(
    private val userRepository: UserRepository,
    private val observeUser: ObserveUserStatesUseCase,
    private val listenInAppNotification: ListenInAppNotificationUseCase,
    private val currencyFormat: CurrencyFormatter,
    private val configManager: ConfigurationHolder,
) : ViewModel() {

    /**
     * This flow has no replay and no buffer, so a kind emitted while nothing collects
     * ticketKindFlow is dropped rather than kept for a later collector.
     */
    private val ticketKindChannel = MutableSharedFlow<TicketKind>()
    val ticketKindFlow: Flow<TicketKind> = ticketKindChannel

    /**
     * The repository's event flow is taken once at construction; userEvents, userEventsFlow and
     * lastUserEvent all build on this same instance.
     */
    val userState: SharedFlow<UserRepository.UserEvent> = userRepository.getUserEventsFlow()

    /**
     * It starts as null so that loggedInFlow, which filters nulls, emits nothing until the first
     * user state arrives. After that, new collectors get the latest flag, and repeated equal flags
     * are not re-emitted.
     */
    private val _loggedInState = MutableStateFlow<Boolean?>(null)
    val loggedInFlow = _loggedInState.filterNotNull()

    init {
        viewModelScope.launch {
            observeUser.observeUserStates()
                .collect {
                    // Only a UserBalance state counts as signed in; every other state sets the
                    // flag to false.
                    val isSignedIn = it is UserStatus.UserBalance
                    _loggedInState.value = isSignedIn
                    if (it is UserStatus.UserBalance) {
                        // a signed-in state carries the user ID used to look up unresolved tickets
                        it.userId?.let { userId ->
                            checkUnresolvedTicket(userId)
                        }
                    }
                }
        }

        viewModelScope.launch {
            listenInAppNotification.connect()
        }
    }

    /**
     * Kinds are checked in TicketKind declaration order and the first match wins. A kind with no
     * stored state is skipped, and a stored state with a non-null transactionId is ignored. If no
     * kind matches, nothing is emitted. The emit runs in its own coroutine, so the call returns at
     * once even if a collector is slow.
     */
    fun checkUnresolvedTicket(userId: Int) {
        val storage: TicketTaskState.Storage = TicketTaskState.Storage.instance
        val unresolvedTicket = TicketKind.values()
            .firstOrNull { kind ->
                storage.getState(userId, kind)?.let { it.transactionId == null } == true
            }
        unresolvedTicket?.let { kind ->
            viewModelScope.launch {
                ticketKindChannel.emit(kind)
            }
        }
    }

    fun formatBalance(dualCurrencyConfig: DualCurrencyConfig): String {
        // A missing balance is shown as zero.
        val balance = this.balance ?: 0.00

        // Going through the double's text avoids binary noise and scientific notation. For
        // example, 12.5 gives "12.5" and 1.0E7 gives "10000000", followed by a space and the
        // repository's currency label.
        var balanceDisplay = BigDecimal(balance.toString()).toPlainString() + " " + userRepository.getCurrencyLabel()
        val realCurrency = userRepository.getRealCurrencyCode()

        if (dualCurrencyConfig.enabled && realCurrency != null) {
            // balance converted to the real currency
            val userCurrency = userRepository.getUserCurrencyCode()
            // The key has the form "USER-REAL" built from the two currency names. A null user
            // currency puts the text null before the dash.
            val currencyPair = "" + userCurrency?.name + "-" + realCurrency.name
            val oldConfig = configManager.getConfiguration()

            val currencyRateValues: Map<String, Double>? = oldConfig?.currencyRateValues
            val currencyConvertRate: Double? = currencyRateValues?.get(currencyPair)
            // The pair's rate is used when the configuration has one; otherwise the factor is 1.0
            // and the amount is shown unchanged. For example, a balance of 100 at a rate of 0.04
            // becomes 4.0.
            val calculatedBalance = balance * (currencyConvertRate.takeIf { currencyRateValues != null && currencyConvertRate != null } ?: 1.0)

            val balanceRealDisplay = currencyFormat.format(
                balance = calculatedBalance,
                currency = realCurrency.convertToCurrency(),
                fractionDigits = FractionDigits.TWO,
                simpleDot = true
            )

            // The converted amount is appended in parentheses after the plain balance and label.
            balanceDisplay = "$balanceDisplay ($balanceRealDisplay)"
        }

        return balanceDisplay
    }

    fun resetSession() = userRepository.resetSession()
    val accountBusinessPhase: String?
        get() = userRepository.getAccountBusinessPhase()

    val balance: Double?
        get() = userRepository.getBalance()

    val displayName: String?
        get() = userRepository.getDisplayName()

    val stateSnackbarMessage: Pair<String?, String?>?
        get() = userRepository.getStateSnackbarMessage()

    val email: String?
        get() = userRepository.getEmail()

    val firstname: String?
        get() = userRepository.getFirstname()

    val clientNumber: String?
        get() = userRepository.getClientNumber()

    val sessionId: String?
        get() = userRepository.getSessionId()

    val lastname: String?
        get() = userRepository.getLastname()

    val loginDurationSeconds: Long
        get() = userRepository.getLoginDurationSeconds()

    val nickname: String?
        get() = userRepository.nickname

    val userNumber: Int
        get() = userRepository.getUserNumber()

    fun getQuickBetStake1(): Double {
        return userRepository.getButton1Amount()
    }

    fun getQuickBetStake2(): Double {
        return userRepository.getButton2Amount()
    }

    fun getQuickBetStake3(): Double {
        return userRepository.getButton3Amount()
    }

    fun getStateId(): Int? {
        return userRepository.getStateId()
    }

    fun getRepository(): UserRepository = userRepository

    fun refreshUser() = userRepository.refreshUser()

    fun isInSupportedState() = userRepository.isInSupportedState()

    /** True after a forced logout until the next good refresh. */
    fun isForcedLogout() = userRepository.isForcedLogout()
    fun isStateRestricted() = userRepository.isStateRestricted()

    fun isStatusRegistered() = userRepository.isStatusRegistered()

    fun isDepositAllowed() = userRepository.isDepositAllowed()
    fun isWithdrawalAllowed() = userRepository.isWithdrawalAllowed()
    fun isTermsAccepted() = userRepository.isTermsAccepted()
    fun isNotificationUpdateEnabled() = userRepository.isNotificationUpdateEnabled()

    fun pingSession() = userRepository.keepAlive()

    /**
     * The callback is optional; a null one still lets the repository log out, and nothing is
     * invoked afterwards.
     */
    fun logout(onLoggedOut: (() -> Unit)?) {
        userRepository.logout {
            onLoggedOut?.invoke()
        }
    }

    fun setRememberMe(isChecked: Boolean) = userRepository.setRememberMe(isChecked)

    fun clearStoredData() = userRepository.clearStoredData()

    fun setNotificationsEnabled(isChecked: Boolean) = userRepository.setNotificationsEnabled(isChecked)

    fun setOfflineMode(isChecked: Boolean) = userRepository.setOfflineMode(isChecked)

    fun stopRefreshTimers() = userRepository.stopRefreshTimers()

    // Names the screens call, read from the repository.
    fun isLoggedIn(): Boolean = userRepository.isLogged()

    /**
     * Same result as isLoggedIn; both read the repository's isLogged.
     */
    fun isLogged(): Boolean = userRepository.isLogged()

    fun getUserId(): Int? = userRepository.getClientID()

    val points: Int
        get() = userRepository.getPoints()

    val userEvents: Flow<UserRepository.UserEvent>
        get() = userState

    val userEventsFlow: Flow<UserRepository.UserEvent>
        get() = userState

    /** The last event the repository emitted (if any), then every new one. */
    val lastUserEvent: Flow<UserRepository.UserEvent>
        get() = userState.onStart { userRepository.getLastUserEvent()?.let { emit(it) } }

    fun savedIban(): String? = userRepository.getBankAccount()

    fun getLoginDuration(): Long = userRepository.getElapsedSeconds()

    /**
     * Returns the same null-filtered flow as loggedInFlow, so it stays silent until the first user
     * state arrives.
     */
    fun loggedInState(): Flow<Boolean> = loggedInFlow

    fun canDeposit(): Boolean = userRepository.isDepositAllowed()

    /**
     * Same repository call as applyPendingUpdate, but this one leaves the pending flag untouched.
     */
    fun refreshBalance() = userRepository.forceOverviewRefresh()

    /** A touch counts as activity: it keeps the session alive. */
    fun onUserInteraction() = userRepository.keepAlive()

    /**
     * The flag lives only in this view model, so it outlasts a configuration change but not the
     * view model itself. Screens set it, and only applyPendingUpdate clears it.
     */
    private var pendingUpdate = false

    /**
     * Only the setter changes this flag; no method here acts on it.
     */
    private var pendingReset = false

    fun hasPendingUpdate(): Boolean = pendingUpdate

    fun setPendingUpdate(pending: Boolean) {
        pendingUpdate = pending
    }

    /** Loads the client's overview again and clears the flag. */
    fun applyPendingUpdate() {
        // The flag is cleared before the refresh is requested, so hasPendingUpdate is already
        // false while the refresh runs.
        pendingUpdate = false
        userRepository.forceOverviewRefresh()
    }

    fun hasPendingReset(): Boolean = pendingReset

    fun setPendingReset(pending: Boolean) {
        pendingReset = pending
    }
}

/** The currency formatter's call by the names formatBalance gives; its number format has one decimal separator, so simpleDot changes nothing. */
private fun CurrencyFormatter.format(balance: Double, currency: Currency, fractionDigits: FractionDigits, simpleDot: Boolean): String =
    formatAmount(balance, currency, fractionDigits, false)

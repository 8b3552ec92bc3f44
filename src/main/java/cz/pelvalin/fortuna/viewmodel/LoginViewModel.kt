/*
 * Turns login-screen actions, REST callbacks and the repository's user events into `AccountEvent`
 * values on `events`. Each event is also combined with the remember-me checkbox state to form
 * `rememberMe`. The user-event collector started in `init` feeds `handleUserEvent`, which sets
 * `loggedIn` from the events it receives, while `logoutRequested` and `termsAccepted` are set by
 * `requestLogout` and `acceptTerms`. Those three flags then decide what a later `LOGGED_OUT` event
 * means. Phone-verification results go out separately on `betsysIds`, and `onCleared` cancels the
 * pending verification call and removes the forever observer.
 */
package cz.pelvalin.fortuna.viewmodel

import androidx.biometric.BiometricManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import cz.pelvalin.fortuna.fragments.dialog.ChangePasswordDialog
import cz.pelvalin.fortuna.launchInScope
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.services.rest.service.ClientService
import fortuna.core.user.domain.UserEventType
import app.config.AppConfiguration
import okhttp3.ResponseBody
import melnotro.notification.PushManager
import melnotro.account.ChangeUsernameResponse
import app.client.ClientVerifyResponse
import melnotro.call.CancellableCall
import melnotro.call.ResponseCallback
import app.fentalio.UserStateProvider as ObserveUserEventUseCase
import melnotro.config.getWebViewUrl
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import retrofit2.Call

/**
 * Also receives the password dialog's callbacks, `onPasswordChanged` and
 * `onPasswordChangeCancelled`.
 */
class LoginViewModel(
    private val clientService: ClientService,
    private val userRepository: UserRepository,
    private val configuration: AppConfiguration,
    private val persistentData: PersistentData,
    private val notificationWrapper: PushManager,
    private val biometricManager: BiometricManager,
    observeUserEventUseCase: ObserveUserEventUseCase,
) : ViewModel(),
    LifecycleObserver,
    ChangePasswordDialog.PasswordChangedListener {
    /**
     * Only the most recent `verifyCode` call is kept, so `onCleared` cancels at most that one
     * request.
     */
    private var otpGetUrlUseCase: CancellableCall<*, *>? = null
    /**
     * Set to true only when a login demands a password change, and cleared by `finishLogin` or a
     * `LOGGED_OUT` event. If it is still true in `onCleared`, the session is logged out.
     */
    private var loggedIn = false
    /**
     * Makes the next `LOGGED_OUT` event pass silently once, instead of being reported as a
     * failure.
     */
    private var logoutRequested = false
    /**
     * Stays null until `acceptTerms` runs. A value of false turns an unexplained `LOGGED_OUT` into
     * `ShowLimits`.
     */
    private var termsAccepted: Boolean? = null
    /**
     * Nullable because any user event type that is not handled resets the value to null.
     */
    private val mutableEvents = MutableLiveData<AccountEvent?>()
    val events: LiveData<AccountEvent?> = mutableEvents

    /**
     * The checkbox state is ANDed with the latest event, so `VerificationRequired` forces false.
     * For example, checked true with `VerificationRequired` gives false, and a following
     * `LoginFailed` gives true again. Until both sources have a value, the eager state holds its
     * initial true.
     */
    private val mutableRememberMe = MutableStateFlow(true)
    val rememberMe = mutableRememberMe
        .combine(mutableEvents.asFlow()) { checked, event ->
            checked &&
                event !is AccountEvent.VerificationRequired
        }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * A shared flow without replay, so a verification result emitted while nothing collects is not
     * kept. A null value means no result code was available.
     */
    private val mutableBetsysIds = MutableSharedFlow<Int?>()
    val betsysIds = mutableBetsysIds.asSharedFlow()

    private val userEvents = observeUserEventUseCase.observeUser()
    /**
     * Null until the decrypted credentials are loaded by the coroutine started in `init`.
     */
    private val mutableUsername = MutableStateFlow<String?>(null)
    val username = mutableUsername.asStateFlow()

    /**
     * Emits `ResetPassword` each time the repository's login LiveData turns true.
     */
    private val loggedInObserver =
        Observer<Boolean> {
            if (it == true) {
                mutableEvents.value = AccountEvent.ResetPassword
            }
        }

    init {
        launchInScope {
            mutableUsername.value = userRepository.getDecryptedCredentials()
        }

        // A forever observer has no lifecycle owner, which is why `onCleared` must remove it.
        userRepository.loginEventLiveData.observeForever(loggedInObserver)

        // `collectLatest` cancels the handling of an earlier event when a newer one arrives.
        launchInScope {
            userRepository.getUserEventsFlow().collectLatest { event ->
                handleUserEvent(event)
            }
        }
    }

    /**
     * Re-enables biometrics (undoing `lockUser`), emits `Register`, then asks the repository for
     * an auto login.
     */
    fun prepareLogin() {
        userRepository.biometricsDisabled = false
        mutableEvents.value = AccountEvent.Register
        userRepository.requestAutoLogin(true)
    }

    /**
     * Any typing clears the stored biometric settings and reports the typed text through
     * `BiometricLoginError`.
     */
    fun onUsernameTyped(text: CharSequence) {
        clearBiometricSettings()
        mutableEvents.value = AccountEvent.BiometricLoginError(text)
    }

    fun changeUsername(
        oldUsername: String,
        newUsername: String,
        password: String,
    ) {
        clientService.changeUsername(
            oldUsername,
            newUsername,
            password,
            object : ResponseCallback<ChangeUsernameResponse>() {
                override fun onData(response: ChangeUsernameResponse?) {
                    // Success requires `usernameChanged` to be exactly true. A null response falls
                    // through to an error.
                    if (response?.usernameChanged == true) {
                        mutableEvents.value = AccountEvent.UsernameChanged(newUsername)
                    } else {
                        // these error codes get the flagged variant of the error
                        if (response?.betsysId in listOf(111, 108)) {
                            mutableEvents.value = AccountEvent.UsernameChangeError(true)
                        } else {
                            mutableEvents.value = AccountEvent.UsernameChangeError()
                        }
                    }
                }

                override fun onError(
                    code: Int,
                    errorBody: ResponseBody?,
                    message: String,
                ) {
                    mutableEvents.value = AccountEvent.UsernameChangeError()
                }

                override fun onException(
                    call: Call<ChangeUsernameResponse>?,
                    t: Throwable,
                ) {
                    mutableEvents.value = AccountEvent.UsernameChangeError()
                }
            },
        )
    }

    /**
     * Resets `loggedIn` first, so a later `onCleared` does not log the new session out. The
     * notification config is updated before `LoginSuccess` goes out.
     */
    fun finishLogin() {
        loggedIn = false
        notificationWrapper.updateNotificationConfig()
        mutableEvents.value = AccountEvent.LoginSuccess
    }

    /**
     * Branches are checked in order and the first match wins. For example, a `NOT_LOGGED` event
     * with `tcVersion`, `tcUrl` and `betsysId` 111 yields `AcceptTc`, not `ChangeUsername`.
     */
    fun handleUserEvent(event: UserRepository.UserEvent) {
        when (event.type) {
            UserEventType.LOGGED -> {
                // A PL pending activation takes precedence over username and password
                // requirements.
                if (LocalConfig.isSite("PL") &&
                    userRepository.isStatePendingActivation()
                ) {
                    mutableEvents.value =
                        AccountEvent.FinishPreregistration(
                            configuration.getWebViewUrl("preregisteredForm")
                                ?: "",
                        )
                } else if (event.betsysId in listOf(111, 52, 1002, 108)) {
                    // these error codes ask the user to change the username
                    mutableEvents.value = AccountEvent.ChangeUsername(true)
                } else if (event.passwordChangeRequired == true) {
                    // Marks a password change as pending. A later `LOGGED_OUT` then emits `Retry`,
                    // and `onCleared` logs out.
                    loggedIn = true
                    mutableEvents.value = AccountEvent.ChangePassword
                } else {
                    // A plain successful login emits `Cancel` through `showProgress`.
                    showProgress()
                }
            }

            UserEventType.NOT_LOGGED -> {
                if (event.tcVersion != null &&
                    event.tcUrl != null
                ) {
                    mutableEvents.value =
                        AccountEvent.AcceptTc(event.tcUrl, event.tcVersion)
                } else if (event.betsysId in listOf(111, 52, 1002, 108)) {
                    // these error codes ask the user to change the username
                    mutableEvents.value = AccountEvent.ChangeUsername(false)
                } else if (event.passwordChangeRequired == true) {
                    loggedIn = true
                    mutableEvents.value = AccountEvent.ChangePassword
                } else if (event.betsysId == 121 &&
                    LocalConfig.isSite("CZ", "SK", "HR")
                ) {
                    mutableEvents.value = AccountEvent.VerificationRequired
                } else if (event.betsysId == 114 && LocalConfig.isSite("CZ")) {
                    // Code 114 yields `VerificationFailed` only on the CZ site. On other sites it
                    // reaches the later branches.
                    mutableEvents.value = AccountEvent.VerificationFailed(event.betsysId)
                } else if (event.playerMessage != null) {
                    // Reached only when none of the earlier terms, username, password or
                    // verification cases apply.
                    mutableEvents.value = AccountEvent.DailyLimitExceeded(event.playerMessage)
                } else {
                    // Fallback that passes the error code and wait time through unchanged, either
                    // of which may be null.
                    mutableEvents.value =
                        AccountEvent.LoginFailed(event.betsysId, event.timeToLogin)
                }
            }

            // Precedence: a requested logout is swallowed once, then a pending password change
            // gives `Retry`, declined terms give `ShowLimits`, and anything else gives
            // `LoginFailed(null, null)`.
            UserEventType.LOGGED_OUT -> {
                if (logoutRequested) {
                    logoutRequested = false
                } else if (loggedIn) {
                    loggedIn = false
                    mutableEvents.value = AccountEvent.Retry
                } else if (termsAccepted == false) {
                    mutableEvents.value = AccountEvent.ShowLimits
                } else {
                    mutableEvents.value = AccountEvent.LoginFailed(null, null)
                }
            }

            // Progress events leave `events` unchanged. Every type not listed sets it to null.
            UserEventType.LOGIN_PROGRESS -> {}

            else ->
                mutableEvents.value = null
        }
    }

    /**
     * The flag is set before the repository call, so the resulting `LOGGED_OUT` event is ignored.
     */
    fun requestLogout() {
        logoutRequested = true
        userRepository.setLogoutResult()
    }

    /**
     * With `displayBiometric` set, the nickname is recorded so the offer is not shown again.
     * `checkBiometricLogin` is passed as false, so this path never emits `OfferBiometricLogin`.
     */
    fun loginAfterCheck(
        autologin: Boolean,
        displayBiometric: Boolean,
        username: String,
        password: String,
    ) {
        if (displayBiometric) {
            persistentData.addBiometricDialogUser(userRepository.nickname)
        }
        performLogin(autologin, username, password, false)
    }

    /** The biometrics offer's answer: enable (log in with biometrics) and "don't display again". */
    fun confirmBiometrics(
        enable: Boolean,
        dontDisplayAgain: Boolean,
        username: String,
        password: String,
    ) = loginAfterCheck(enable, dontDisplayAgain, username, password)

    /** Continues the log-in after a check, with the launch intent's biometrics flag. */
    fun loginAfterCheck(
        isBiometricsSwitch: Boolean,
        username: String,
        password: String,
    ) = performLogin(isBiometricsSwitch, username, password)

    /** The pre-registered client declined to finish the registration: the session is logged out. */
    fun cancelPreregistration() = requestLogout()

    /**
     * Logs in with the current combined `rememberMe` value, which is false right after
     * `VerificationRequired`.
     */
    fun loginManually(
        username: String,
        password: String,
    ) {
        mutableEvents.value = AccountEvent.Register
        userRepository.login(username, password, rememberMe.value, ClientService.LoginType.MANUAL_LOGIN)
    }

    fun performLogin(
        autologin: Boolean,
        username: String,
        password: String,
        checkBiometricLogin: Boolean = true,
    ) {
        // Read once, so both branches below use the same value.
        val keepLogged = rememberMe.value
        try {
            // Without biometric auto login, credentials are restored. Otherwise only keep-logged
            // is saved, and the biometric auto-login flag is cleared for the next attempt.
            if (userRepository.isAutoLoginBiometrics().not()) {
                userRepository.startCredentialRestore(
                    keepLogged,
                    autologin,
                    username,
                    password,
                )
            } else {
                persistentData.isKeepMeLoggedIn = keepLogged
                userRepository.autoLoginBiometrics = false
            }

            // The offer appears only if checking is enabled, the device reports weak biometrics
            // usable, biometrics are not already on, and this nickname has not been offered
            // before.
            if (checkBiometricLogin &&
                biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
                BiometricManager.BIOMETRIC_SUCCESS &&
                !persistentData.isBiometrics &&
                !persistentData.isBiometricDialogUser(userRepository.nickname)
            ) {
                mutableEvents.value = AccountEvent.OfferBiometricLogin
            } else {
                finishLogin()
            }
        } catch (e: SecurityException) {
            // A `SecurityException` thrown in the block skips the offer and still finishes the
            // login.
            finishLogin()
        }
    }

    fun acceptTerms(
        accepted: Boolean,
        tcVersion: String,
    ) {
        // Stored before the request, so the `LOGGED_OUT` that follows a decline can emit
        // `ShowLimits`.
        termsAccepted = accepted
        clientService.acceptTermsAndFinishLogin(
            accepted,
            tcVersion,
        )
    }

    fun verifyCode(
        code: String,
        username: String,
        password: String,
    ) {
        // Verified with `logged` true loads the overview. Verified with `logged` false logs in
        // manually again. Unverified, or `logged` null, emits the result's `betsysId`. A null
        // body, an error or an exception emits null.
        otpGetUrlUseCase =
            clientService.verifyPhone(
                code,
                object : ResponseCallback<ClientVerifyResponse>() {
                    override fun onData(data: ClientVerifyResponse?) {
                        if (data != null) {
                            if (data.verified &&
                                data.logged != null
                            ) {
                                if (data.logged == true) {
                                    clientService.loadOverview(true, true)
                                } else {
                                    loginManually(username, password)
                                }
                            } else {
                                launchInScope {
                                    // `emit` is a suspend function, so it runs in a launched
                                    // coroutine rather than directly in the callback.
                                    mutableBetsysIds.emit(data.betsysId)
                                }
                            }
                        } else {
                            launchInScope {
                                mutableBetsysIds.emit(null)
                            }
                        }
                    }

                    override fun onError(
                        code: Int,
                        errorBody: ResponseBody?,
                        message: String,
                    ) {
                        launchInScope {
                            mutableBetsysIds.emit(null)
                        }
                    }

                    override fun onException(
                        call: Call<ClientVerifyResponse?>?,
                        t: Throwable,
                    ) {
                        launchInScope {
                            mutableBetsysIds.emit(null)
                        }
                    }
                },
            )
    }

    override fun onPasswordChanged(newPassword: String) {
        mutableEvents.value = AccountEvent.PasswordChanged(newPassword)
    }

    /**
     * Cancels the pending verification, logs out a session still awaiting a password change, and
     * detaches the forever observer.
     */
    override fun onCleared() {
        super.onCleared()
        otpGetUrlUseCase?.cancelCall()
        if (loggedIn) {
            userRepository.setLogoutResult()
        }
        userRepository.loginEventLiveData.removeObserver(loggedInObserver)
    }

    override fun onPasswordChangeCancelled() {
        // Abandoning the required password change invalidates the session.
        userRepository.invalidateSession()
    }

    fun clearBiometricSettings() {
        userRepository.clearBiometricSettings()
    }

    fun returnToLogin() {
        // Emits `Cancel`, the same event a plain successful login produces.
        showProgress()
    }

    fun refreshUser() {
        userRepository.invalidateSession()
    }

    fun lockUser() {
        // Remains in effect until `prepareLogin` resets it.
        userRepository.biometricsDisabled = true
    }

    fun dismiss() {
        mutableEvents.value = AccountEvent.Dismiss
    }

    fun showProgress() {
        mutableEvents.value = AccountEvent.Cancel
    }

    fun setRememberMe(value: Boolean) {
        // Feeds the `combine` behind `rememberMe`, so the exposed value changes only while the
        // latest event is not `VerificationRequired`.
        mutableRememberMe.value = value
    }

    /**
     * Passes the repository's biometric availability flow through unchanged.
     */
    fun biometricLoginAvailableFlow() = userRepository.observeBiometricLoginAvailable()
}

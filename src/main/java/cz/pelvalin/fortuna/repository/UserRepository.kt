/*
 * Keeps the signed-in client's overview in memory and runs login, auto-login, refresh and logout
 * around it. Results from the client service arrive through setLoginResult, setVerificationResult
 * and setRefreshResult, which pass the overview to setClientOverview; that one field decides
 * isLogged and feeds the balance StateFlow and the login LiveData, while UserEvents go out on a
 * shared flow. Credentials are encrypted and saved on a CredentialRestoreThread and decoded for
 * login on an AutoLoginThread. After login an OverviewRefreshTimer reloads the overview every five
 * minutes beside a keep-alive, and clearAfterLogout stops both.
 */
package cz.pelvalin.fortuna.repository

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.biometric.BiometricManager
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.exponea.sdk.Exponea
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging

import cz.pelvalin.fortuna.activities.BiometricLoginActivity
import cz.pelvalin.fortuna.activities.LoginActivity
import cz.pelvalin.fortuna.livedata.SingleLiveEvent
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.model.navipro.client.ClientStatus
import cz.pelvalin.fortuna.model.navipro.client.ConsentStatus
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.services.rest.service.ClientService
import cz.pelvalin.fortuna.services.rest.service.LoginMutexService
import cz.pelvalin.fortuna.usecases.RefreshRepositoriesUseCase
import cz.pelvalin.fortuna.widgets.FtnToast

import fortuna.core.jalvedor.model.TicketTaskState
import fortuna.core.log.FortunaLogger
import fortuna.core.ticket.data.CurrencyCode
import fortuna.core.ticket.data.TicketKind
import fortuna.core.user.domain.UserEventType

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsListener
import melnotro.outcome.Balance
import app.cms.chat.ConfigurationHolder
import melnotro.currency.CurrencyParser
import app.fentalio.SetEndpointChecker
import melnotro.livedata.setValueSafely
import app.logging.FileLogger as AppLog
import app.client.ClientLoginResponse
import melnotro.home.EnableFeatureUseCase
import melnotro.client.ClientOverview
import galroren.core.PushConnector
import app.crypto.keystore.EncryptedMapCodec
import melnotro.accountsession.SessionStore
import melnotro.settingsstore.SettingsStore
import app.util.SessionKeepAlive
import app.util.TextFormatter
import melnotro.userstate.UserStateRepository
import app.network2.WebViewCookieJar

import java.util.concurrent.TimeUnit

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.error.NoBeanDefFoundException
import org.koin.core.qualifier.named

/**
 * Implements UserStateRepository on top of the in-memory clientOverview. It is also a
 * CoroutineScope whose launches run on the main dispatcher, and a KoinComponent, so some
 * collaborators are fetched through inject or get instead of the constructor.
 */
@Suppress("TooManyFunctions", "LargeClass")
class UserRepository(
    private val persistentData: PersistentData,
    private val persistedDataProvider: SettingsStore,
    private val clientService: ClientService,
    private val security: EncryptedMapCodec,
    private val context: Context,
    private val translations: TranslationsRepository,
    private val nicknameTrackingEnabled: Boolean,
    private val requestMarketingBannerList: EnableFeatureUseCase,
    private val configManager: ConfigurationHolder,
    private val isUsingNewApi: SetEndpointChecker,
    val loginMutexService: LoginMutexService,
) : KoinComponent,
    CoroutineScope,
    UserStateRepository {
    /**
     * SupervisorJob keeps one failing child, such as a banner request, from cancelling the scope
     * and so every later launch. Dispatchers.Main puts those coroutines on the UI thread.
     */
    private val coroutineScopeContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = coroutineScopeContext

    /**
     * Koin's inject resolves these on first use, so building the repository does not need these
     * beans to exist yet.
     */
    private val sessionStoreLazy: SessionStore by inject()

    private val refreshUseCaseLazy: RefreshRepositoriesUseCase by inject()

    private val currencyFormatterLazy: CurrencyParser by inject()

    /**
     * With no replay and a one-slot buffer that drops the oldest entry, tryEmit in emitUserEvent
     * never suspends or fails. A collector that subscribes later misses earlier events, which is
     * why lastUserEvent keeps the latest one.
     */
    private val userEvents = MutableSharedFlow<UserEvent>(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Read once when the repository is built; later changes to the stored value are not seen here.
     */
    private val persistedId = persistentData.sessionId
    private val userEventsFlow: SharedFlow<UserEvent> = userEvents
    /**
     * Also captured once at construction, and null when no endpoint is stored.
     */
    private val configUrl = persistentData.endpoint?.url

    /**
     * Login time in epoch seconds, 0 until a login or verification sets it. getElapsedSeconds
     * restores it from storage while it is still 0.
     */
    var loginTimestamp: Long = 0L

    /**
     * When true, createLoginIntent never picks the biometric login screen.
     */
    var biometricsDisabled = false

    /**
     * Resolved from Koin at once during construction, unlike the lazily injected fields above.
     */
    private val analyticsTracker: AnalyticsListener = get()

    /**
     * Non-null means logged in. Only setClientOverview writes it, and nearly every getter below
     * reads it.
     */
    private var clientOverview: ClientOverview? = null

    /**
     * Receives isLogged() after every setClientOverview call, including repeats of the same value.
     */
    val loginEventLiveData = MutableLiveData<Boolean>()

    /**
     * Set only by notifyLoginResult, always to true, and exposed read-only through
     * loginEventLiveDataPublic.
     */
    private val loginEvent = SingleLiveEvent<Boolean>()

    val loginEventLiveDataPublic: LiveData<Boolean> = loginEvent

    /**
     * Started after a login or verification and stopped by clearAfterLogout and stopRefreshTimers.
     */
    private val overviewTimer = OverviewRefreshTimer(clientService)

    /**
     * keepAlive sends through it only while logged in; setEnabled is toggled together with the
     * overview timer.
     */
    private val refreshLock = SessionKeepAlive()

    /**
     * Null until the first setClientOverview; observeUserState filters that initial null out.
     */
    private val balanceState = MutableStateFlow<Balance?>(null)

    /**
     * Logs in from stored credentials off the main thread. Each secret is decoded with its own
     * stored IV. Any exception while decoding, or while reading the remember-me token, turns that
     * value into null, which the checks below treat like missing credentials.
     */
    inner class AutoLoginThread(
        private val repository: UserRepository,
        private val biometrics: Boolean,
    ) : Thread() {
        @Suppress("LongMethod")
        override fun run() {
            val username = repository.persistentData.username
            val usernameIv = repository.persistentData.usernameIv
            val pas = repository.persistentData.password
            val backupPas = repository.persistentData.passwordIv
            val decryptedUsername: String? =
                try {
                    username?.let { repository.security.decodeValue(it, usernameIv) }
                } catch (e: Exception) {
                    null
                }
            val decryptedPassword: String? =
                try {
                    pas?.let { repository.security.decodeValue(it, backupPas) }
                } catch (e: Exception) {
                    null
                }
            val rememberToken: String? =
                try {
                    repository.persistedDataProvider.rememberMeToken
                } catch (e: Exception) {
                    null
                }
            // Three cases. With isSetEndpoint true, a biometric login sends the password and a
            // plain auto-login sends the remember-me token instead. Otherwise both send the
            // password and differ only in LoginType. A case that lacks what it needs wipes stored
            // credentials and reports a failed login.
            if (repository.isUsingNewApi.isSetEndpoint()) {
                if (biometrics) {
                    if (!decryptedUsername.isNullOrEmpty() && !decryptedPassword.isNullOrEmpty()) {
                        // Recorded before the request, so isAutoLoginBiometrics tells how the
                        // result that follows was started.
                        repository.autoLoginBiometrics = biometrics
                        repository.clientService.login(
                            decryptedUsername,
                            decryptedPassword,
                            null,
                            true,
                            ClientService.LoginType.BIOMETRICS,
                        )
                    } else {
                        repository.persistentData.isAutoLoginEnabled = false
                        // stored credentials are unusable -> clear them
                        repository.persistentData.saveCredentials(null, null, null, null)
                        repository.persistentData.isRememberMeCheck = false
                        // reset the biometric setting
                        repository.persistentData.isBiometrics = false
                        // A null response takes the failure branch of setLoginResult. That branch
                        // clears the session and emits NOT_LOGGED without touching the remember-me
                        // token, because no response was received.
                        repository.setLoginResult(null, null)
                    }
                } else {
                    // The password is not needed here: a stored username plus a token logs in even
                    // if no password was ever saved.
                    if (!decryptedUsername.isNullOrEmpty() && !rememberToken.isNullOrEmpty()) {
                        repository.autoLoginBiometrics = biometrics
                        repository.clientService.login(
                            decryptedUsername,
                            null,
                            rememberToken,
                            true,
                            ClientService.LoginType.AUTO_LOGIN,
                        )
                    } else {
                        repository.persistentData.isAutoLoginEnabled = false
                        // stored credentials are unusable -> clear them
                        repository.persistentData.saveCredentials(null, null, null, null)
                        repository.persistentData.isRememberMeCheck = false
                        // reset the biometric setting
                        repository.persistentData.isBiometrics = false
                        repository.setLoginResult(null, null)
                    }
                }
            } else {
                // Both modes share one request; only the LoginType tells BIOMETRICS from
                // AUTO_LOGIN.
                if (!decryptedUsername.isNullOrEmpty() && !decryptedPassword.isNullOrEmpty()) {
                    repository.autoLoginBiometrics = biometrics
                    repository.clientService.login(
                        decryptedUsername,
                        decryptedPassword,
                        null,
                        false,
                        if (biometrics) ClientService.LoginType.BIOMETRICS else ClientService.LoginType.AUTO_LOGIN,
                    )
                } else {
                    repository.persistentData.isAutoLoginEnabled = false
                    // stored credentials are unusable -> clear them
                    repository.persistentData.saveCredentials(null, null, null, null)
                    repository.persistentData.isRememberMeCheck = false
                    // reset the biometric setting
                    repository.persistentData.isBiometrics = false
                    repository.setLoginResult(null, null)
                }
            }
        }
    }

    /**
     * Off the main thread, encrypts and saves the username, and also the password when biometrics
     * or withCredentials asks for it, then sets the remember-me and biometrics flags to match what
     * was stored. Each encryptValue result is read through its enc and iv keys.
     */
    inner class CredentialRestoreThread(
        private val plainUsername: String,
        private val repository: UserRepository,
        private val biometrics: Boolean,
        private val withCredentials: Boolean,
        private val plainPassword: String,
    ) : Thread() {
        override fun run() {
            var username: Map<String, String>? = null
            var backupPas: Map<String, String>? = null
            // Any encryption failure leaves both maps null. If encrypting plainUsername throws,
            // neither is assigned; if encrypting plainPassword throws, username is reset.
            // saveCredentials then clears all four stored parts.
            try {
                // An empty username is stored as null rather than encrypted.
                username =
                    if (this.plainUsername.isNotEmpty()) {
                        repository.security.encryptValue(this.plainUsername)
                    } else {
                        null
                    }
                // Example: with biometrics and withCredentials both false, the password is never
                // encrypted and backupPas stays null.
                backupPas =
                    if ((this.biometrics || this.withCredentials) && this.plainPassword.isNotEmpty()) {
                        repository.security.encryptValue(this.plainPassword)
                    } else {
                        null
                    }
            } catch (e: Exception) {
                username = null
            }
            // The password parts are written only when withCredentials is set or isSetEndpoint is
            // false. With the new endpoint and withCredentials false they are saved as null, even
            // if backupPas was encrypted.
            repository.persistentData.saveCredentials(
                username?.get("enc"),
                username?.get("iv"),
                if (this.withCredentials || !repository.isUsingNewApi.isSetEndpoint()) backupPas?.get("enc") else null,
                if (this.withCredentials || !repository.isUsingNewApi.isSetEndpoint()) backupPas?.get("iv") else null,
            )

            // With isSetEndpoint true, remember-me needs only biometrics and a saved username,
            // since that login uses the remember-me token; otherwise it also needs an encrypted
            // password.
            repository.persistentData.isRememberMeCheck =
                if (repository.isUsingNewApi.isSetEndpoint()) {
                    this.biometrics && username != null
                } else {
                    this.biometrics && backupPas != null && username != null
                }
            // isBiometrics follows withCredentials, not biometrics, so biometric login is offered
            // only when the password was meant to be stored.
            repository.persistentData.isBiometrics = this.withCredentials
        }
    }

    /**
     * Returns at once and storage changes later on the new thread, so flags read right after this
     * call can still hold old values.
     */
    fun startCredentialRestore(
        biometrics: Boolean,
        withCredentials: Boolean,
        username: String,
        password: String,
    ) {
        val restore =
            CredentialRestoreThread(
                username,
                this,
                biometrics,
                withCredentials,
                password,
            )
        restore.start()
    }

    /**
     * Rebuilds the balance so observers see the new hidden flag at once. createBalance reads
     * isBalanceVisible, so the flag has to be saved first.
     */
    fun setBalanceVisible(visible: Boolean) {
        persistentData.isBalanceVisible = visible
        balanceState.value = createBalance(getBalance(), clientOverview?.currency?.name ?: "")
    }

    /**
     * The thread is created and started while the login mutex is held; the login request itself
     * runs on that thread.
     */
    fun requestAutoLogin(biometrics: Boolean) {
        loginMutexService.withLockBlocking {
            val autoLoginThread = AutoLoginThread(this@UserRepository, biometrics)
            autoLoginThread.start()
        }
    }

    /**
     * Sends typed credentials without a remember-me token. The biometrics argument goes to the
     * service as its fourth argument, where AutoLoginThread passes a fixed value chosen by
     * isSetEndpoint.
     */
    fun login(
        username: String,
        password: String,
        biometrics: Boolean,
        loginType: ClientService.LoginType,
    ) {
        clientService.login(
            username,
            password,
            null,
            biometrics,
            loginType,
        )
    }

    /**
     * Unlike logout, this sends no request to the client service and runs setLogoutResult
     * directly.
     */
    override fun clearUserState() {
        // Set before the logout result so observers of LOGGED_OUT can see via isForcedLogout that
        // the logout was forced. It stays set until resetTransient.
        sessionFlag = true
        setLogoutResult()
    }

    /**
     * onLoggedOut is handed to the client service's logout callback and may be null.
     */
    fun logout(onLoggedOut: (() -> Unit)? = null) {
        loginMutexService.withLockBlocking {
            clientService.logout { onLoggedOut?.invoke() }
        }
    }

    override fun keepAlive() {
        if (isLogged()) {
            refreshLock.sendKeepAlive()
        }
    }

    /**
     * Events with a null type are dropped. The flow is backed by userEvents, so it also misses
     * events sent before collection starts.
     */
    override fun observeUserEvents(): Flow<UserEventType> = userEventsFlow.mapNotNull { it.type }

    override fun observeUserState(): Flow<Balance> = balanceState.filterNotNull()

    override fun getSessionDurationSeconds(): Long = getElapsedSeconds()

    override fun getSessionId(): String? = persistentData.clientIdentifier

    /**
     * Reloads the overview with the same force flag RefreshRunnable passes as its first argument.
     */
    override fun invalidateSession() {
        clientService.loadOverview(true, false)
    }

    /**
     * Picks the biometric screen only when biometrics are enabled and usable on the device, not
     * disabled for this session, and no username is given. Passing a username always leads to the
     * password screen.
     */
    fun createLoginIntent(
        biometrics: Boolean?,
        requestBiometrics: String?,
        argUsername: String? = null,
    ): Intent {
        try {
            val intent: Intent
            if (isBiometricAvailable() && !biometricsDisabled && argUsername == null) {
                intent = Intent(context, BiometricLoginActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        "biometrics-switch" to biometrics,
                        "login-message" to "biometrics.login.request",
                    ),
                )
            } else {
                intent = Intent(context, LoginActivity::class.java)
                // This extra is written again by the bundleOf below under the same key.
                biometrics?.let { intent.putExtra("biometrics-switch", it) }
                intent.putExtras(
                    bundleOf(
                        "biometrics-switch" to biometrics,
                        "username" to argUsername,
                    ),
                )
                // Any non-null requestBiometrics adds the request message, whatever its text.
                if (requestBiometrics != null) {
                    intent.putExtra("login-message", "biometrics.login.request")
                }
            }
            return intent
        } catch (se: SecurityException) {
            FortunaLogger.logError(se)
            clearBiometricSettings()
            FtnToast.make(context, translations.lookup("biometrics.exception")).show(null)

            val intent = Intent(context, LoginActivity::class.java)

            biometrics?.let { intent.putExtra("biometrics-switch", it) }
            if (requestBiometrics != null) {
                intent.putExtra("login-message", "biometrics.login.request")
            }
            return intent
        }
    }

    @Suppress("CyclomaticComplexMethod")
    fun setLoginResult(
        loginResponse: ClientLoginResponse?,
        clientOverview: ClientOverview?,
    ) {
        // Success needs a response, its logged flag and an overview. Example: a response with
        // logged true but a null overview counts as failure and emits NOT_LOGGED.
        val loginSucceeded = loginResponse != null && loginResponse.logged && clientOverview != null

        if (loginResponse != null && loginSucceeded && clientOverview != null) {
            // Each successful login replaces the stored remember-me token with the fresh one.
            persistedDataProvider.setRememberMeToken(loginResponse.rememberMeToken)
            analyticsTracker.track(
                AnalyticsEvent.IdentifyUser(
                    clientOverview.userId.toString(),
                    clientOverview.nickname.toString(),
                ),
            )
            // Set before the timestamps and the event, so isLogged is already true when LOGGED
            // observers run.
            setClientOverview(clientOverview)
            // Whole seconds; for example 123,456 ms gives 123.
            loginTimestamp = System.currentTimeMillis() / 1000
            FirebaseCrashlytics.getInstance().setCustomKey("isLogged", true)
            nickname?.let { FirebaseCrashlytics.getInstance().setCustomKey("nickname", it) }
            persistentData.notificationToken = loginResponse.notificationToken
            emitUserEvent(
                UserEvent(
                    UserEventType.LOGGED,
                    loginResponse,
                    null,
                    null,
                ),
            )
            persistentData.loginTime = loginTimestamp // Save login timestamp to persist data for later access
            getSessionStore().setSessionStart(loginTimestamp) // Save session start timestamp
            // The login moment, in milliseconds, becomes the timer's last refresh, so the first
            // reload comes about one full interval later. Example: a login at 1,000 s is stored as
            // 1,000,000 ms, and the reload is scheduled roughly 300,000 ms after it.
            overviewTimer.updateLastRefreshTime(TimeUnit.SECONDS.toMillis(loginTimestamp))
            overviewTimer.restartTimer(false, false)
            refreshLock.setEnabled(true) // Set flag to keep session alive after login
            // Runs on the repository scope, so the banner request does not block this call, and if
            // it fails it cancels no other launch.
            launch {
                requestMarketingBannerList.invoke()
            }
        } else {
            // Handle login failure
            if (loginResponse != null && !loginResponse.logged) {
                persistentData.rememberMeToken = null // Invalidate remember me token if login failed
                AppLog.info("SetLoginResult", "loginResponse: false, remember me token invalidated")
            }
            // Cleared before clearAfterLogout and the event, so isLogged is already false when
            // NOT_LOGGED arrives.
            setClientOverview(null)
            clearAfterLogout()

            emitUserEvent(
                UserEvent(
                    UserEventType.NOT_LOGGED,
                    loginResponse,
                    null,
                    null,
                ),
            )
        }
    }

    /**
     * Finishes a logout. It refreshes repositories in the background, clears the client, both
     * cookie stores, the stored auth cookie and the remember-me token, and emits LOGGED_OUT last.
     * The push token is fetched again and handed to Exponea when that request succeeds.
     */
    fun setLogoutResult() {
        launch {
            getRefreshUseCase().invoke(true)
        }
        setClientOverview(null)
        analyticsTracker.track(AnalyticsEvent.Unspecified.EMPTY)
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            Exponea.handleNewToken(context, token)
        }
        get<WebViewCookieJar>().clearCookies()
        getSessionStore().clearCookies()
        persistentData.lastCrashTime = null
        persistentData.authCookie = null
        persistentData.rememberMeToken = null
        AppLog.info("SetLogoutResult", "remember me token invalidated")
        clearAfterLogout()
        // Sent after all clearing, so observers see a fully logged-out state; a sessionFlag set by
        // clearUserState is still true here.
        emitUserEvent(UserEvent(UserEventType.LOGGED_OUT, null, null))
    }

    /**
     * Maps the client's state ID and site to a translated message paired with a second code
     * string, or to null. Example: state 95 on PL gives the expiration message with "6", state 95
     * on CZ gives null, and state 200 gives the exclusion text with a null code on any site.
     */
    @Suppress("MagicNumber")
    fun getStateSnackbarMessage(): Pair<String?, String?>? {
        // With no overview there is no state, and so no message.
        if (getStateId() == null) {
            return null
        }
        return when (getStateId()) {
            30 ->
                when {
                    LocalConfig.isSite("CZ", "SK") -> translations.lookup("account.full.snackbar") to "6"
                    LocalConfig.isSite("PL") -> translations.lookup("account.full.snackbar") to "5"
                    else -> null
                }
            110 ->
                if (LocalConfig.isSite("CZ")) {
                    translations.lookup("account.retail.snackbar") to "6"
                } else {
                    null
                }
            99 ->
                if (LocalConfig.isSite("CZ", "SK", "PL")) {
                    TextFormatter.expirationMessage(getExpirationDate(), translations) to "6"
                } else {
                    null
                }
            95 ->
                if (LocalConfig.isSite("PL")) {
                    TextFormatter.expirationMessage(getExpirationDate(), translations) to "6"
                } else {
                    null
                }
            200 -> translations.lookup("client.excluded.snackbar") to null
            else -> null
        }
    }

    /**
     * Applies an overview reload. A non-null overview keeps the session running and emits
     * REFRESHED with stateChanged. A null one ends the session and, only if a client was loaded
     * before, clears that client's ticket states and emits NOT_REFRESHED with a message key.
     */
    fun setRefreshResult(
        clientOverview: ClientOverview?,
        autoLogout: Boolean,
    ) {
        // Captured before setClientOverview overwrites it, because both the state comparison and
        // the ticket cleanup need the previous client.
        val prevClientOverview = this.clientOverview
        setClientOverview(clientOverview)

        if (clientOverview != null) {
            val newState = clientOverview.stateID
            // Restarts only a stopped timer, so a running schedule is not reset by every refresh.
            if (!overviewTimer.isActive()) {
                overviewTimer.restartTimer(false, false)
            }

            refreshLock.setEnabled(true) // Set flag to keep session alive

            FirebaseCrashlytics.getInstance().setCustomKey("isLogged", true)
            nickname?.let {
                FirebaseCrashlytics.getInstance().setCustomKey("nickname", it)
            }
            // Null when either state is unknown. Example: previous 30 and new 99 give true, 30 and
            // 30 give false, and no previous overview gives null.
            val stateChanged =
                if (prevClientOverview?.stateID != null && newState != null) {
                    prevClientOverview.stateID != newState
                } else {
                    null
                }
            emitUserEvent(UserEvent(UserEventType.REFRESHED, stateChanged, null))
            // A successful refresh clears the forced-logout flag.
            resetTransient()
        } else {
            analyticsTracker.track(AnalyticsEvent.Unspecified.EMPTY)
            clearAfterLogout()
            // When no client was loaded before, nothing is cleared and no event is sent.
            prevClientOverview?.let { previous ->
                forEachTicketKind { kind ->
                    TicketTaskState.Storage.instance.clearState(previous.clientID, kind)
                }
                // autoLogout picks the key that names inactivity as the reason.
                emitUserEvent(
                    UserEvent(
                        UserEventType.NOT_REFRESHED,
                        null,
                        if (autoLogout) "client.autologout.inactivity" else "client.autologout",
                    ),
                )
            }
        }
    }

    /**
     * Starts the session like a successful setLoginResult, but without a login response: no
     * remember-me or notification token is stored, and the LOGGED event carries null response
     * fields.
     */
    fun setVerificationResult(clientOverview: ClientOverview?) {
        setClientOverview(clientOverview)
        if (clientOverview != null) {
            loginTimestamp = System.currentTimeMillis() / 1000
            emitUserEvent(
                UserEvent(
                    UserEventType.LOGGED,
                    null,
                    null,
                ),
            )
            persistentData.loginTime = loginTimestamp
            getSessionStore().setSessionStart(loginTimestamp)
            overviewTimer.updateLastRefreshTime(TimeUnit.SECONDS.toMillis(loginTimestamp))
            overviewTimer.restartTimer(false, false)
            refreshLock.setEnabled(true) // Set flag to keep session alive after login
            launch {
                requestMarketingBannerList.invoke()
            }
        } else {
            analyticsTracker.track(AnalyticsEvent.Unspecified.EMPTY)
            clearAfterLogout()
            emitUserEvent(
                UserEvent(
                    UserEventType.NOT_LOGGED,
                    null,
                    null,
                ),
            )
        }
    }

    /**
     * Every change of client goes through here. It replaces the overview, reports the nickname
     * when nicknameTrackingEnabled is set, and publishes the balance and logged-in state again
     * from the new value.
     */
    fun setClientOverview(clientOverview: ClientOverview?) {
        this.clientOverview = clientOverview

        clientOverview?.let { overview ->
            overview.nickname?.let { nickname ->
                if (nicknameTrackingEnabled) {
                    analyticsTracker.track(
                        AnalyticsEvent.IdentifyUser(
                            overview.userId.toString(),
                            nickname,
                        ),
                    )
                    PushConnector.instance?.setUserIdentifier(nickname)
                }
            }
        }
        // A null overview yields Balance.Unknown, because createBalance checks isLogged after the
        // field has been set.
        balanceState.value = createBalance(clientOverview?.balance, clientOverview?.currency?.name ?: "")
        // Callers include AutoLoginThread's background thread, so this goes through setValueSafely
        // rather than a plain value set.
        loginEventLiveData.setValueSafely(isLogged())
    }

    /**
     * Stops both periodic tasks but keeps the client, so startOverviewTimer can resume the
     * session.
     */
    fun stopRefreshTimers() {
        refreshLock.setEnabled(false)
        overviewTimer.stopTimer()
    }

    /**
     * The overview timer restarts at once. The keep-alive comes back 5 seconds later, and only if
     * a client is still loaded, so a logout inside that window leaves it off.
     */
    fun startOverviewTimer(forceStart: Boolean) {
        // re-enable the session keep-alive a few seconds after the timer restart
        Handler().postDelayed({
            if (isLogged()) {
                refreshLock.setEnabled(true)
            }
        }, 5000L)
        overviewTimer.restartTimer(forceStart, false)
    }

    /**
     * Example: with the flag false the action runs three times, for MAIN, LIVE and EGAMES; with
     * the flag true it runs twice.
     */
    fun forEachTicketKind(action: (TicketKind) -> Unit) {
        // the "feature_cb_full" flag switches to the combined ticket kind
        val combinedTicket = get<Boolean>(named("feature_cb_full"))
        val kinds =
            if (combinedTicket) {
                arrayOf(TicketKind.COMBINED, TicketKind.EGAMES)
            } else {
                arrayOf(TicketKind.MAIN, TicketKind.LIVE, TicketKind.EGAMES)
            }
        for (kind in kinds) {
            action(kind)
        }
    }

    val nickname: String? get() = this.clientOverview?.nickname

    fun getRefreshUseCase(): RefreshRepositoriesUseCase = refreshUseCaseLazy

    fun getSessionStore(): SessionStore = sessionStoreLazy

    fun notifyLoginResult() {
        loginEvent.setValueSafely(true)
    }

    /**
     * Both arguments true: the reload is posted at once and sent with the force flag.
     */
    fun forceOverviewRefresh() {
        overviewTimer.restartTimer(true, true)
    }

    fun emitLoginProgress() {
        emitUserEvent(UserEvent(UserEventType.LOGIN_PROGRESS, null, null))
    }

    fun getStateId(): Int? = this.clientOverview?.stateID

    /**
     * Returns whole seconds since loginTimestamp. While that is still 0, as after a restart, it is
     * taken from the session store or, if that has none, from the persisted loginTime. Example: a
     * start of 1,000 and now 1,300 give 300.
     */
    fun getElapsedSeconds(): Long {
        if (loginTimestamp == 0L) {
            val timestamp = getSessionStore().getSessionStart()
            loginTimestamp = timestamp ?: persistentData.loginTime
        }
        val currentTimestamp: Long = System.currentTimeMillis() / 1000
        return currentTimestamp - loginTimestamp
    }

    /**
     * The login test for the whole class. Most getters below read the same overview and return
     * null, 0 or a default when logged out.
     */
    fun isLogged(): Boolean = clientOverview != null

    fun getExpirationDate(): DateTime? = clientOverview?.expirationDate

    fun getAgreementNumber(): String? = clientOverview?.agreementNumber

    fun getBankAccount(): String? = clientOverview?.bankAccount

    fun getBalance(): Double? = clientOverview?.balance

    /** The account's three quick-bet stakes (button1..button3). */
    fun getQuickBetButtons(): List<Double?> = listOf(clientOverview?.button1, clientOverview?.button2, clientOverview?.button3)

    fun isBalanceVisible(): Boolean = persistentData.isBalanceVisible

    fun getFullName(): String? {
        if (clientOverview != null) {
            return clientOverview!!.firstname + " " + clientOverview!!.lastname
        } else {
            return null
        }
    }

    fun getFirstname(): String? = this.clientOverview?.firstname

    fun getLastname(): String? = this.clientOverview?.lastname

    fun getEmail(): String? = this.clientOverview?.email

    fun getClientNumber(): String? = this.clientOverview?.clientNumber

    fun getClientID(): Int? = this.clientOverview?.clientID

    val clientId: Int? get() = getClientID()

    fun getCurrency(): CurrencyCode? = clientOverview?.currency

    /**
     * Zero, not null, when no client is loaded or the stake is missing.
     */
    fun getButton1Amount(): Double = clientOverview?.button1 ?: 0.0

    fun getButton2Amount(): Double = clientOverview?.button2 ?: 0.0

    fun getButton3Amount(): Double = clientOverview?.button3 ?: 0.0

    fun getCurrencyName(): String? = getCurrency()?.getName(translations)

    fun getPoints(): Int = clientOverview?.points ?: 0

    /**
     * Without an overview or a phase, the fixed anonymous-state-id value is returned.
     */
    fun getAccountBusinessPhase(): String = this.clientOverview?.accountBusinessPhase ?: "anonymous-state-id"

    /**
     * Example: agreement number A1 gives A1_ followed by the current epoch milliseconds; with no
     * client, the result starts with the underscore.
     */
    fun getAgreementNumberBuilder(): String = "${clientOverview?.agreementNumber ?: ""}_${DateTime().millis}"

    fun getAgeVerificationProcess(): String? = this.clientOverview?.ageVerificationProcess

    /**
     * Kept by emitUserEvent for readers that start after an event was sent, since the shared flow
     * has no replay.
     */
    fun getLastUserEvent(): UserEvent? = lastUserEvent

    fun getUserEventsFlow(): SharedFlow<UserEvent> = userEventsFlow

    fun isAgreed(): Boolean = this.clientOverview?.consentStatus == ConsentStatus.AGREED

    fun isConsentPending(): Boolean = this.clientOverview?.consentStatus == ConsentStatus.PENDING

    /**
     * These checks compare the raw stateID with the same numbers that getStateSnackbarMessage and
     * isInSupportedState use.
     */
    fun isStateExcluded(): Boolean = this.clientOverview?.stateID == 200

    fun isStateBlocked(): Boolean = this.clientOverview?.stateID == 95

    fun isStateRestricted() = this.clientOverview?.stateID == 130

    fun isStatePendingActivation() = this.clientOverview?.stateID == 20

    fun isStateSuspended() = this.clientOverview?.stateID == 99

    fun isStatusRegistered() = this.clientOverview?.status == ClientStatus.REGISTERED

    /**
     * True from clearUserState until a successful refresh or resetSession clears it.
     */
    fun isForcedLogout() = sessionFlag

    fun isLogoutRequested() = logoutRequested // Flag for logout request

    private var lastUserEvent: UserEvent? = null

    private var sessionFlag = false

    var logoutRequested = false

    /**
     * States 30 and 200 count on every site; 99, 95 and 110 only on the listed sites. Any other or
     * missing state is unsupported.
     */
    @Suppress("MagicNumber")
    fun isInSupportedState(): Boolean =
        when (getStateId()) {
            30 -> true
            99 -> LocalConfig.isSite("CZ", "SK", "PL")
            95 -> LocalConfig.isSite("PL")
            110 -> LocalConfig.isSite("CZ")
            200 -> true
            else -> false
        }

    /**
     * AutoLoginThread sets it just before each login request made from stored credentials.
     */
    var autoLoginBiometrics = false

    fun isAutoLoginBiometrics(): Boolean = autoLoginBiometrics

    /**
     * Needs both the stored biometrics preference and a device that can authenticate with weak
     * biometrics right now.
     */
    fun isBiometricAvailable(): Boolean {
        val binding = BiometricManager.from(context)
        return persistentData.isBiometrics &&
            binding.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
    }

    /**
     * Computed once per call; the flow emits that single value and does not follow later changes.
     */
    fun observeBiometricLoginAvailable(): Flow<Boolean> {
        val haveCredentials =
            if (isUsingNewApi.isSetEndpoint()) {
                if (isBiometricAvailable()) {
                    !persistentData.username.isNullOrEmpty() && !persistedDataProvider.rememberMeToken.isNullOrEmpty()
                } else {
                    false
                }
            } else {
                if (isBiometricAvailable()) {
                    !persistentData.username.isNullOrEmpty() && !persistentData.password.isNullOrEmpty()
                } else {
                    false
                }
            }
        return flowOf(haveCredentials)
    }

    /**
     * True when credentials for a biometric login are stored but isBiometricAvailable is false,
     * for example after the preference was turned off.
     */
    fun needsBiometricSetup(): Boolean = hasBiometricCredentials() && !isBiometricAvailable()

    /**
     * With isSetEndpoint true a remember-me token stands in for the password. Unlike
     * observeBiometricLoginAvailable, this also needs isRememberMeCheck and skips the device
     * check.
     */
    fun hasBiometricCredentials(): Boolean =
        if (isUsingNewApi.isSetEndpoint()) {
            !persistentData.username.isNullOrEmpty() &&
                !persistedDataProvider.rememberMeToken.isNullOrEmpty() &&
                persistentData.isRememberMeCheck
        } else {
            !persistentData.username.isNullOrEmpty() &&
                !persistentData.password.isNullOrEmpty() &&
                persistentData.isRememberMeCheck
        }

    /**
     * Turns off biometrics, drops the stored password and clears remember-me; the username and
     * remember-me token stay.
     */
    fun clearBiometricSettings() {
        persistentData.isBiometrics = false
        persistentData.clearPassword()
        persistentData.isRememberMeCheck = false
    }

    /**
     * Decodes the username with its stored IV. There is no catch here, so a decoding exception
     * reaches the caller.
     */
    fun getDecryptedCredentials(): String? {
        val storedUsername = persistentData.username
        val usernameIv = persistentData.usernameIv
        return if (!storedUsername.isNullOrEmpty()) {
            security.decodeValue(storedUsername, usernameIv)
        } else {
            null
        }
    }

    // first supported currency that differs from the client's currency
    fun findConfigCurrency(): CurrencyCode? =
        configManager.getConfiguration()?.let { config ->
            config.supportedCurrencies?.firstOrNull { it != clientOverview?.currency?.name }?.let { currency ->
                CurrencyCode.valueOf(currency)
            }
        }

    /**
     * The hidden flag is the inverse of isBalanceVisible, and the client ID comes from the current
     * overview, not from the arguments.
     */
    fun createBalance(
        balance: Double?,
        currencyCode: String,
    ): Balance =
        if (isLogged()) {
            val currency = getCurrencyFormatter().parse(currencyCode)
            Balance.UserBalance(
                getClientID(),
                balance,
                currency,
                !isBalanceVisible(),
            )
        } else {
            Balance.Unknown
        }

    /**
     * Shared cleanup for a failed login, verification or refresh and for logout. It leaves the
     * overview and the remember-me token alone, so callers clear those themselves.
     */
    fun clearAfterLogout() {
        overviewTimer.stopTimer()
        refreshLock.setEnabled(false)
        FirebaseCrashlytics.getInstance().setCustomKey("isLogged", false)
        FirebaseCrashlytics.getInstance().setCustomKey("nickname", "")
        persistentData.notificationToken = null

        getSessionStore().setSessionStart(null) // Clear session start timestamp
        // Banners are requested again here, as after a login.
        launch {
            requestMarketingBannerList.invoke()
        }
    }

    /**
     * Drops remember-me and auto-login. The password is kept while biometrics stay enabled,
     * because the biometric auto-login reads it.
     */
    fun clearStoredData() {
        persistentData.isRememberMeCheck = false
        persistentData.isAutoLoginEnabled = false
        persistentData.clearRememberMeToken()
        if (!persistentData.isBiometrics) {
            persistentData.clearPassword()
        }
    }

    /**
     * lastUserEvent is set first, so it is current even when no collector exists and the emission
     * itself is lost.
     */
    fun emitUserEvent(event: UserEvent) {
        lastUserEvent = event
        userEvents.tryEmit(event)
    }

    fun resetTransient() {
        sessionFlag = false
    }

    fun getCurrencyFormatter(): CurrencyParser = currencyFormatterLazy

    // The names UserViewModel calls, each read from the member that holds the same value.
    fun getCurrencyLabel(): String? = getCurrencyName()

    /** The dual-currency code: the configuration's first currency other than the client's. */
    fun getRealCurrencyCode(): CurrencyCode? = findConfigCurrency()

    fun getUserCurrencyCode(): CurrencyCode? = getCurrency()

    /** Clears the forced-logout flag (see isForcedLogout). */
    fun resetSession() = resetTransient()

    fun getDisplayName(): String? = getFullName()

    /** Seconds since login, which the drawer shows as the login time. */
    fun getLoginDurationSeconds(): Long = getElapsedSeconds()

    fun getUserNumber(): Int = getClientID() ?: 0

    fun refreshUser() = invalidateSession()

    fun isDepositAllowed(): Boolean = !isStateBlocked()

    fun isWithdrawalAllowed(): Boolean = !isStateSuspended()

    fun isTermsAccepted(): Boolean = isAgreed()

    fun isNotificationUpdateEnabled(): Boolean = persistentData.getNotificationUpdate()

    fun setRememberMe(isChecked: Boolean) {
        persistentData.isRememberMeCheck = isChecked
    }

    fun setNotificationsEnabled(isChecked: Boolean) = persistentData.setNotificationTicketChange(isChecked)

    /** Offline stops the overview and keep-alive timers; online starts them again. */
    fun setOfflineMode(isChecked: Boolean) = if (isChecked) stopRefreshTimers() else startOverviewTimer(false)

    /** The consent result popup was shown: the overview is loaded again for the new consent status. */
    fun onConsentResultShown() = forceOverviewRefresh()

    /** The exclusion alert (SK) is due while the client is in the excluded state. */
    fun hasSiteAlert(): Boolean = isStateExcluded()

    /** When true, an offered bonus is activated at once (the popup shows it as activated). Off until set. */
    var isBonusCheckRequired: Boolean = false

    /** A session stays valid while a client is loaded; a failed refresh clears it. */
    val isSessionValid: Boolean get() = isLogged()

    /** Keeps the login time, so that a restarted app counts the session from the same start. */
    fun persistSession() {
        // Prefers the stored start, so a session restored after a restart keeps its first start.
        // Otherwise the in-memory login time is used, and it is written to both stores.
        val start = getSessionStore().getSessionStart() ?: loginTimestamp
        persistentData.loginTime = start
        getSessionStore().setSessionStart(start)
    }

    /** The pre-registered client opened the registration form: the overview is loaded again for the new state. */
    fun onPreregisteredFormOpened() = forceOverviewRefresh()

    /**
     * Schedules overview reloads on the main looper every five minutes, counted from the last
     * successful reload; isRunning decides whether each run schedules the next one.
     */
    class OverviewRefreshTimer(
        private val clientService: ClientService,
    ) {
        private companion object {
            val REFRESH_INTERVAL_MILLIS: Long = TimeUnit.MINUTES.toMillis(5L)
        }

        private var isRunning = false
        private val refreshRunnable = RefreshRunnable()
        private val handler = Handler(Looper.getMainLooper())
        // Starts at construction time, so a restartTimer without a prior updateLastRefreshTime
        // waits one full interval from when the timer was created.
        private var lastRefreshTime: Long = System.currentTimeMillis()

        fun restartTimer(
            stateChanged: Boolean,
            forceRefresh: Boolean,
        ) {
            isRunning = true
            val timeSinceLastRefresh = System.currentTimeMillis() - lastRefreshTime
            // Example: a reload 2 minutes ago schedules the next one in 3 minutes; one 6 minutes
            // ago, or stateChanged true, posts it at once.
            val shouldForceRefresh = stateChanged || timeSinceLastRefresh > REFRESH_INTERVAL_MILLIS
            // Any queued run is removed first, so a restart replaces it instead of adding a
            // second.
            handler.removeCallbacks(refreshRunnable)
            if (forceRefresh) {
                // Only sets the flag the next run sends; nothing runs because of it, so if no
                // reload is due, the forced run still waits for its delay.
                refreshRunnable.requestImmediateRefresh()
            }
            if (shouldForceRefresh) {
                handler.post(refreshRunnable)
            } else {
                handler.postDelayed(refreshRunnable, REFRESH_INTERVAL_MILLIS - timeSinceLastRefresh)
            }
        }

        fun stopTimer() {
            isRunning = false
            handler.removeCallbacks(refreshRunnable)
        }

        fun isActive(): Boolean = isRunning

        fun updateLastRefreshTime(time: Long) {
            lastRefreshTime = time
        }

        inner class RefreshRunnable :
            Runnable,
            KoinComponent {
            var forceRefresh = false

            /**
             * Removes any other queued copy first, so only the one posted below remains.
             */
            override fun run() {
                handler.removeCallbacks(refreshRunnable)
                // On NoBeanDefFoundException the force flag and last refresh time are kept, so a
                // forced reload stays forced on the next try.
                try {
                    clientService.loadOverview(forceRefresh, false)
                    forceRefresh = false
                    lastRefreshTime = System.currentTimeMillis()
                } catch (error: NoBeanDefFoundException) {
                    // ignored, the next run tries again
                }
                // A stopped timer finishes this run but schedules no further one.
                if (isRunning) {
                    handler.postDelayed(refreshRunnable, REFRESH_INTERVAL_MILLIS)
                }
            }

            fun requestImmediateRefresh() {
                forceRefresh = true
            }
        }
    }

    /**
     * Copies the fields observers need out of the login response, so an event without a response
     * carries nulls there. flag and message depend on the event type: stateChanged for REFRESHED,
     * a message key for NOT_REFRESHED.
     */
    class UserEvent(
        val type: UserEventType,
        response: ClientLoginResponse?,
        val flag: Boolean?,
        val message: String?,
    ) {
        val betsysId: Int? = response?.betsysId
        val timeToLogin: IntArray? = response?.timeToLogin
        val tcVersion: String? = response?.tcVersion
        val tcUrl: String? = response?.tcUrl
        val passwordChangeRequired: Boolean? = response?.passwordChangeRequired
        val playerMessage: String? = response?.playerMessage

        /**
         * Used for events that have no login response.
         */
        constructor(type: UserEventType, flag: Boolean?, message: String?) : this(
            type,
            null,
            flag,
            message,
        )
    }
}

/*
 * Sets up the app process when Android creates it. onCreate first starts the Koin container, then
 * registers a connectivity receiver, a background log cleanup, activity tracking and a crash
 * handler, and then initialises logging, feature flags, Bloomreach, push messaging and night mode.
 * The inject() fields are lazy Koin lookups that resolve only on first access, so they depend on
 * startDi having run. Bloomreach setup runs in appScope and reacts to each configuration that
 * ConfigurationHolder emits, while the crash handler records through persistentData and the file
 * logger before passing the crash on.
 */
package cz.pelvalin.fortuna.application

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.ExponeaConfiguration
import com.exponea.sdk.models.FlushMode
import com.google.firebase.messaging.FirebaseMessaging
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.di.analyticsModule
import cz.pelvalin.fortuna.di.jalvedorHistoryModule
import cz.pelvalin.fortuna.di.configModule
import cz.pelvalin.fortuna.di.delegateModule
import cz.pelvalin.fortuna.di.integrationModule
import cz.pelvalin.fortuna.di.module
import cz.pelvalin.fortuna.di.persistenceModule
import cz.pelvalin.fortuna.di.providerModule
import cz.pelvalin.fortuna.di.remoteModule
import cz.pelvalin.fortuna.di.repositoryModule
import cz.pelvalin.fortuna.di.securityModule
import cz.pelvalin.fortuna.di.testUtilsModule
import cz.pelvalin.fortuna.di.ticketModule
import cz.pelvalin.fortuna.di.uiModule
import cz.pelvalin.fortuna.di.useCaseModule
import cz.pelvalin.fortuna.di.utilsModule
import cz.pelvalin.fortuna.di.viewModelModule
import cz.pelvalin.fortuna.di.ticketModule
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.receivers.ConnectivityChangeReceiver
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.navigation.navigationModule
import eu.tormetor.lib.ssbt.creditslip.deposit.di.ssbtCreditslipDepositModule
import fortuna.core.jalvedor.di.jalvedorModule
import fortuna.core.brand.di.brandModule
import fortuna.core.currency.di.currencyModule
import fortuna.core.datetime.di.dateTimeModule
import fortuna.core.live.di.coreLiveModule
import fortuna.core.localisation.di.localisationModule
import fortuna.core.log.FortunaLogger
import fortuna.core.log.di.logModule
import fortuna.core.marketbanners.di.marketingBannersModule
import fortuna.core.numberFormat.di.numberFormatModule
import fortuna.core.odds.di.oddsModule
import fortuna.core.resource.di.resourceModule
import fortuna.core.teamicon.di.coreTeamIconModule
import fortuna.core.toolbar.di.toolbarModule
import fortuna.core.user.di.userModule
import fortuna.core.vegas.di.vegasModule
import fortuna.core.webmessage.di.webMessageModule
import fortuna.feature.betslip.di.combinedBetslipModule
import fortuna.feature.home.di.homeModule
import fortuna.feature.menu.di.menuModule
import fortuna.feature.prematch.di.prematchModule
import fortuna.feature.evlaFen.di.evlaFenModule
import app.config.FeatureFlagsProvider
import app.cms.chat.ConfigurationHolder
import androidx.multidex.MultiDexApplication
import melnotro.lifecycle.ActivityTracker
import app.logging.FileLogger
import app.logging.LogFiles
import galroren.core.PushConnector
import app.util.PushNotificationHelper
import java.lang.Thread.UncaughtExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named

open class FortunaApplication : MultiDexApplication() {

    /**
     * Lazy Koin delegates: reading any of these before startDi runs in onCreate would fail,
     * because no Koin context exists yet.
     */
    private val bootstrapper: FeatureFlagsProvider by inject()
    private val lifecycleOwner: FortunaLifecycleOwner by inject()
    private val persistentData: PersistentData by inject()
    /**
     * Boolean bound under the "gms" qualifier; it gates both push setups in onCreate.
     */
    private val gmsAvailable: Boolean by inject(qualifier = named("gms"))

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope, and the Main
     * dispatcher runs the collection on the UI thread. Nothing in this class cancels the scope.
     */
    private val appScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private fun initBloomreach() {
        // The config object is created once and mutated by each emission that enables Bloomreach,
        // so later emissions overwrite fields set by earlier ones.
        val config = ExponeaConfiguration()

        appScope.launch {
            // collectLatest cancels the block for an older value when a new one arrives. A null
            // configuration, a missing bloomreach section or useBloomreach false leaves Exponea
            // untouched.
            ConfigurationHolder.config.collectLatest { configuration ->
                configuration?.bloomreach?.let { bloomreach ->
                    if (bloomreach.useBloomreach) {
                        config.apply {
                            // The stored authorization gets a "Token " prefix, e.g. "abc" is sent
                            // as "Token abc".
                            authorization = "Token ${bloomreach.authorization}"
                            projectToken = bloomreach.token
                            baseURL = bloomreach.baseUrl
                            defaultProperties = hashMapOf("origin" to "sportsbook")
                            sessionTimeout = 1.0
                        }

                        // Exponea.init runs on every emission that enables Bloomreach, and only
                        // after the fields above are filled.
                        Exponea.init(applicationContext, config)
                        Exponea.flushMode = FlushMode.IMMEDIATE

                        // The Firebase token is forwarded only on success; no failure listener is
                        // attached, so a failed token task is dropped.
                        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                            Exponea.handleNewToken(applicationContext, token)
                        }
                    }
                }
            }
        }
    }

    private fun initLogger() {
        FortunaLogger.instance.setup()
    }

    private fun initBootstrapper() {
        bootstrapper.init()
    }

    private fun isGmsAvailable(): Boolean {
        return gmsAvailable
    }

    private fun applyNightMode() {
        // Maps the stored flag straight to an AppCompat mode: true gives MODE_NIGHT_YES, false
        // gives MODE_NIGHT_NO, with no follow-system option.
        val mode = if (persistentData.isDarkThemeEnabled) {
            AppCompatDelegate.MODE_NIGHT_YES
        } else {
            AppCompatDelegate.MODE_NIGHT_NO
        }
        AppCompatDelegate.setDefaultNightMode(mode)
        // theme tracking
        if (!persistentData.isThemeLogged) {
            // Tracking happens once; after isThemeLogged is set, later launches skip it until the
            // stored flag is cleared.
            Analytics.instance.trackAppTheme(mode)
            persistentData.isThemeLogged = true
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Must run right after super.onCreate, because every injected field and Koin lookup below
        // needs the started container.
        startDi()
        // The receiver stays registered for the process lifetime; nothing here unregisters it.
        registerReceiver(ConnectivityChangeReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // File and database deletion run on a plain thread so this disk work does not block
        // startup on the main thread.
        Thread {
            LogFiles.instance.deleteOldLogs(this, 15)
            deleteDatabase("fortuna.db")
        }.start()
        ActivityTracker.INSTANCE.let(::registerActivityLifecycleCallbacks)
        // Wraps whatever default handler already exists, so it still runs after logging; if there
        // was none, logging is the only handling.
        ExceptionLoggingHandler(Thread.getDefaultUncaughtExceptionHandler()).let(
            Thread::setDefaultUncaughtExceptionHandler
        )

        // First read of an injected field, which is why Koin must already be started here.
        persistentData.ensureFirstRunTime()

        // Pending push work is handled only when GMS is present and the device runs API 26 or
        // higher.
        if (isGmsAvailable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PushNotificationHelper(this).pushPending()
        }

        initLogger()
        initBootstrapper()
        initBloomreach()

        // WebView content debugging is switched on only when LocalConfig.mode equals "openshift"
        // exactly.
        if (LocalConfig.mode == "openshift") {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        if (isGmsAvailable()) {
            // The connector takes the app key and sender id from string resources, with
            // LauncherActivity as the launch activity; without GMS this whole setup is skipped.
            PushConnector.Config(resources.getString(R.string.xtemepush_app_key), "").withSenderId(resources.getString(R.string.xtemepush_google_project_id))
                .withLaunchActivity(LauncherActivity::class.java)
                .withIcon("ic_notification")
                .setupApplication(this)
        }

        // Observing the process lifecycle gives lifecycleOwner app-wide foreground and background
        // changes rather than per-activity ones.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleOwner)
        // Runs last, once Koin and persistentData are available; it sets the default mode that
        // activities use.
        applyNightMode()
    }

    private fun startDi() {
        // startKoin may be called only once per process; a second call in the same process would
        // throw.
        startKoin {
            // Lets modules resolve the application Context when they build their definitions.
            androidContext(this@FortunaApplication)
            modules(
                listOf(
                    logModule,
                    securityModule,
                    fortuna.feature.betslip.di.combinedBetslipModule,
                    persistenceModule,
                    remoteModule,
                    configModule,
                    viewModelModule,
                    module,
                    useCaseModule,
                    utilsModule,
                    analyticsModule,
                    repositoryModule,
                    userModule,
                    coreLiveModule,
                    testUtilsModule,
                    ssbtCreditslipDepositModule,
                    integrationModule,
                    jalvedorModule,
                    jalvedorHistoryModule,
                    ticketModule,
                    currencyModule,
                    dateTimeModule,
                    coreTeamIconModule,
                    providerModule,
                    localisationModule,
                    navigationModule,
                    numberFormatModule,
                    homeModule,
                    menuModule,
                    resourceModule,
                    evlaFenModule,
                    uiModule,
                    brandModule,
                    webMessageModule,
                    prematchModule,
                    vegasModule,
                    marketingBannersModule,
                    toolbarModule,
                    oddsModule,
                    delegateModule,
                    ticketModule,
                )
            )
        }
    }

    /**
     * Declared inner so it can reach the enclosing application's persistentData.
     */
    inner class ExceptionLoggingHandler(private val defaultHandler: UncaughtExceptionHandler?) : UncaughtExceptionHandler {
        override fun uncaughtException(t: Thread, ex: Throwable) {
            // The crash time is saved first, then the throwable is logged under the "EXCEPTION"
            // tag, and only then is the crash handed on.
            persistentData.saveLastCrashTime()
            FileLogger.instance.logError("EXCEPTION", "", ex)
            // Handing off lets the earlier handler, usually the platform's, finish normal crash
            // handling such as ending the process.
            defaultHandler?.uncaughtException(t, ex)
        }
    }
}

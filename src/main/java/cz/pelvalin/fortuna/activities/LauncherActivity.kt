/*
 * Acts as the launch screen and decides where the app goes first. onCreate waits for the endpoint
 * LiveData. Without an endpoint it shows the endpoint picker. With one, it either routes at once,
 * when the last bootstrap message already reads Ready, or calls startBootstrap, which maps each
 * AccessState to a next screen, an update flow or the geo-block view. Routing takes a launch Uri,
 * resolves it through Navigation into a LiveData of Intent, and opens MultiNavigationActivity, the
 * target, or both. Every exit through runWithSplashExit waits for the splash animation to finish
 * before finishing this activity.
 */
package cz.pelvalin.fortuna.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.crashes.Crashes
import cz.pelvalin.fortuna.activities.base.ErrorActivity
import cz.pelvalin.fortuna.activities.base.ErrorWebViewActivity
import cz.pelvalin.fortuna.activities.base.NoNetworkActivity
import cz.pelvalin.fortuna.fragments.dialog.AlertDialogFactory
import cz.pelvalin.fortuna.fragments.dialog.UpdateDialog
import cz.pelvalin.fortuna.model.Consumable
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.utils.navigation.isEmptyDeeplink
import cz.pelvalin.fortuna.utils.openUri
import cz.pelvalin.fortuna.utils.store.AppGalleryHelper
import cz.pelvalin.fortuna.utils.store.PlayStoreHelper
import cz.pelvalin.fortuna.utils.update.UpdateManager
import cz.pelvalin.fortuna.viewmodel.BootstrapViewModel
import cz.pelvalin.fortuna.viewmodel.EndpointViewModel
import cz.pelvalin.fortuna.widgets.FortunaLogoAnimation
import melnotro.adapters.EndpointSpinnerAdapter
import app.content.ApiEndpoint
import app.content.AppUpdateInfo
import melnotro.gate.AccessState
import app.util.IdlingResourceHolder
import melnotro.lifecycle.ActivityTracker
import app.logging.FileLogger
import app.branch.detail.UpdateDownloadController
import melnotro.viewbinding.ActivityLauncherBinding
import melnotro.viewbinding.DialogEndpointBinding
import ie.imobile.extremepush.api.model.Message
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements UpdateDialog.UpdateListener, so the update dialog shown by showUpdateDialog reports
 * its button presses back through onUpdateRequested and onCloseRequested.
 */
class LauncherActivity : AppCompatActivity(), UpdateDialog.UpdateListener {

    private lateinit var binding: ActivityLauncherBinding
    /**
     * Kept so showEndpointDialog can skip building a second dialog while this one is still
     * showing.
     */
    private var endpointDialog: AlertDialog? = null
    private var endpointDialogBinding: DialogEndpointBinding? = null
    private val persistentData: PersistentData by inject()
    private val appStarter: IdlingResourceHolder by inject()
    private val endpointViewModel: EndpointViewModel by viewModel()
    private val bootstrapViewModel: BootstrapViewModel by viewModel()
    /**
     * Set in onPause from isAnimating and read in onResume, so a splash animation interrupted by a
     * pause is restarted when the screen returns.
     */
    private var splashWasRunning: Boolean = false
    /**
     * mutate() gives this drawable its own state, so resetting or animating it does not affect
     * other drawables built from the same source.
     */
    private val splashAnimation: FortunaLogoAnimation by lazy { FortunaLogoAnimation(this).mutate() as FortunaLogoAnimation }
    /**
     * False for the sites "CP" and "HR". In that case the window background is never replaced and
     * the Unavailable state never schedules hideSplashRunnable.
     */
    private val splashEnabled = !LocalConfig.isSite("CP") && !LocalConfig.isSite("HR")

    private val translationsRepository: TranslationsRepository by inject()

    /**
     * Lazy, so the controller is created the first time onUpdateRequested or onStop touches it.
     */
    private val updateDownloadView: UpdateDownloadController by lazy {
        UpdateDownloadController(this, true, translationsRepository, persistentData)
    }
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posted with a 1000 ms delay when bootstrap reports Unavailable, and removed in onPause so it
     * cannot fire while the screen is paused.
     */
    private val hideSplashRunnable = Runnable { splashAnimation.startAnimation() }

    /**
     * Picks the first update route that applies: the Play Store page when supported, otherwise the
     * AppGallery page when available, otherwise an in-app download of the given URL. With none of
     * these and a null URL, it shows the translated download-failed error.
     */
    override fun onUpdateRequested(dialog: DialogFragment, urlToDownload: String?) {
        when {
            PlayStoreHelper.isSupported() -> PlayStoreHelper.openAppPage(this)
            AppGalleryHelper.isAvailableInPoland() -> AppGalleryHelper.openAppPage(this)
            urlToDownload != null -> updateDownloadView.startDownload(urlToDownload)
            else -> updateDownloadView.showErrorDialog(translationsRepository.translate("progress.download.failed"))
        }
    }

    /**
     * Closing the update dialog runs bootstrap again with start(true), the same call the geo-block
     * refresh button makes.
     */
    override fun onCloseRequested(dialog: DialogFragment) {
        FileLogger.logInfo("APPLICATION UPDATE", "CANCEL CLICKED")
        bootstrapViewModel.start(true)
    }

    /**
     * The self-restricted SK text is used only when selfRestricted is true and geoPosition is
     * exactly "SK". Every other combination shows the unauthorized-location text. The analytics
     * event, tagged with the current site, is logged only for self-restricted blocks.
     */
    private fun showGeoBlocked(geoPosition: String?, selfRestricted: Boolean) {
        val textGeo = findViewById<TextView>(R.id.text_geo)
        if (selfRestricted) {
            val bundle = Bundle().apply { putString("location", LocalConfig.site) }
            Analytics.logEvent("geo_location_blocked_selfRestricted", bundle)
            if (geoPosition == "SK") {
                textGeo.text = translationsRepository.translate("configuration.self_restricted_location.SK")
            } else {
                textGeo.text = translationsRepository.translate("configuration.unauthorized_location")
            }
        } else {
            textGeo.text = translationsRepository.translate("configuration.unauthorized_location")
        }

        textGeo.visibility = View.VISIBLE
        val buttonRefresh = findViewById<Button>(R.id.button_refresh)
        buttonRefresh.visibility = View.VISIBLE
        buttonRefresh.text = translationsRepository.translate("geo.refresh")
        // Refresh hides the message and the button before restarting bootstrap, so a repeated
        // block shows them again through this same method.
        buttonRefresh.setOnClickListener {
            textGeo.visibility = View.GONE
            buttonRefresh.visibility = View.GONE
            bootstrapViewModel.start(true)
        }

    }

    /**
     * The binding is inflated and the splash drawable set as the window background before
     * super.onCreate, so the animated logo is already the background when the activity first
     * draws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityLauncherBinding.inflate(layoutInflater)
        if (splashEnabled) {
            window?.setBackgroundDrawable(splashAnimation)
        }

        super.onCreate(savedInstanceState)
        installSplashScreen()
        setContentView(binding.root)
        AppCenter.start(
            application,
            "APP_CENTER_APP_SECRET",
            Crashes::class.java,
            com.microsoft.appcenter.analytics.Analytics::class.java
        )

        // Raises the idling-resource count once for each onCreate.
        appStarter.idlingResource.increment()

        // Runs each time the endpoint LiveData changes. True wires the deep-link observer and then
        // either routes directly, if the last bootstrap message is already Ready, or starts
        // bootstrap. False opens the endpoint picker instead.
        endpointViewModel.getEndpointLiveData().observe(this) { hasEndpoint ->
            if (hasEndpoint) {
                endpointViewModel.setBotIdForProd()
                // A non-null Uri posted here means a ticket kind could not be handled in-app, so
                // the user is asked whether to open it externally.
                bootstrapViewModel.deepLink.observe(this) { uri ->
                    if (uri != null) {
                        showUnknownTicketKindDialog(uri)
                    }
                }

                val currentMessage = bootstrapViewModel.messages.value
                if (currentMessage?.get() is AccessState.Ready) {
                    // Bootstrap is not restarted in this branch; the launch Uri is routed and also
                    // checked for ticket-preview tracking.
                    routeLaunchUri(resolveLaunchUri())
                    trackTicketPreview(resolveLaunchUri())
                } else {
                    startBootstrap()
                }
            } else {
                showEndpointDialog()
            }
        }
    }

    /**
     * Cancels a pending splash start, records whether the animation was running, then resets its
     * animators, so onResume can restart it from a clean state.
     */
    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(hideSplashRunnable)
        splashWasRunning = splashAnimation.isAnimating()
        splashAnimation.resetAnimators()
    }

    /**
     * Bootstrap restarts only when an endpoint is set and the last message was an AccessOutcome,
     * AccessRestricted or VersionCheckRequired. For example, coming back after NoNetworkActivity
     * was opened for Retry runs start() again.
     */
    override fun onResume() {
        super.onResume()
        if (endpointViewModel.getEndpointLiveData().value == true) {
            val currentMessage = bootstrapViewModel.messages.value

            val isBootstrapError = currentMessage?.get() is AccessState.AccessOutcome
                || currentMessage?.get() is AccessState.AccessRestricted
                || currentMessage?.get() is AccessState.VersionCheckRequired

            if (isBootstrapError) {
                bootstrapViewModel.start()
            }
        }
        if (splashWasRunning) {
            splashAnimation.startAnimation()
        }
    }

    /**
     * Dismisses the update download progress dialog whenever the activity leaves the screen.
     */
    override fun onStop() {
        super.onStop()
        updateDownloadView.dismissProgressDialog()
    }

    /**
     * Registers the observer that turns each bootstrap result into navigation, then calls start(),
     * so every result from this run goes through the when block below.
     */
    private fun startBootstrap() {
        bootstrapViewModel.messages.observe(this, Consumable.Observer(block = { result ->
            when (result) {
                is AccessState.Ready -> {
                    val afterStart = resolveLaunchUri()
                    routeLaunchUri(afterStart)
                }
                // The service cannot be reached yet, so only the splash animation is started after
                // one second; no screen is opened.
                AccessState.Unavailable -> {
                    if (splashEnabled) {
                        handler.postDelayed(hideSplashRunnable, 1000)
                    }
                }
                AccessState.AccessOutcome.Retry -> {
                    val nextActivity = Intent(this, NoNetworkActivity::class.java).apply {
                        flags += Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                    startActivity(nextActivity)
                }
                // Forwards the launch intent's data to the age-gating screen so the original deep
                // link is not lost.
                AccessState.AccessOutcome.Pending -> {
                    val nextActivity = Intent(this, AgeGatingActivity::class.java).apply {
                        flags += Intent.FLAG_ACTIVITY_SINGLE_TOP
                        data = intent.data
                    }
                    startActivity(nextActivity)
                }
                AccessState.AccessOutcome.Blocked -> {
                    val nextActivity = Intent(this, ErrorWebViewActivity::class.java)
                    startActivity(nextActivity)
                }
                is AccessState.VersionCheckRequired -> {
                    // On API 30 and above, without Play Store support, the APK at the pending link
                    // is installed directly when the app may request installs and the file is
                    // readable and non-empty. That path returns early and skips the dialog; every
                    // other case falls through to showUpdateDialog.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val url = bootstrapViewModel.consumePendingLink()
                        if (!PlayStoreHelper.isSupported()) {
                            if (this@LauncherActivity.getPackageManager().canRequestPackageInstalls() && url != null) {
                                val update = DocumentFile.fromSingleUri(this@LauncherActivity, Uri.parse(url))
                                // Only a readable file with content is handed to the installer
                                if (update != null && update.canRead() && update.length() != 0L) {
                                    UpdateManager.installApk(this, Uri.parse(url), false)
                                    return@Observer
                                }
                            }
                        }
                    }
                    showUpdateDialog(result.versionInfo)
                }
                is AccessState.AccessRestricted -> {
                    showGeoBlocked(result.geoPosition, result.selfRestricted)
                }
                // Timeout and Offline both open ErrorActivity with autoClose set; they differ only
                // in the translation key used for the title.
                AccessState.AccessOutcome.Timeout -> {
                    val nextActivity = Intent(this, ErrorActivity::class.java).apply {
                        flags += Intent.FLAG_ACTIVITY_SINGLE_TOP
                        putExtra("titleInfoKey", "connection.server.failed")
                        putExtra("autoClose", true)
                    }
                    startActivity(nextActivity)
                }
                AccessState.AccessOutcome.Offline -> {
                    val nextActivity = Intent(this, ErrorActivity::class.java).apply {
                        flags += Intent.FLAG_ACTIVITY_SINGLE_TOP
                        putExtra("titleInfoKey", "db.failed")
                        putExtra("autoClose", true)
                    }
                    startActivity(nextActivity)
                }
            }
        }))

        bootstrapViewModel.start()
    }

    /**
     * Resolution order: notification-preferences category first, then a push message's deeplink
     * extra, then the intent data. For example, a push with a null deeplink falls back to
     * intent.data, which may itself be null.
     */
    private fun resolveLaunchUri(): Uri? = when {
        intent.categories?.contains(android.app.Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES) == true -> {
            Navigation.notificationsUri
        }

        else -> {
            val messageExtra: Message? =
                intent.extras?.get("ie.imobile.extremepush.GCMIntenService.extras_push_message") as Message?

            when (val link = messageExtra?.deeplink) {
                null -> intent.data
                else -> Uri.parse(link)
            }
        }
    }

    /**
     * Logs the open-ticket event only when the Uri host is exactly "ticketpreview"; a null Uri
     * logs nothing.
     */
    private fun trackTicketPreview(uri: Uri?) {
        if (uri?.host == "ticketpreview") {
            Analytics.logEvent(
                "jalvedor_open_ticket",
                bundleOf("origin" to "community")
            )
        }
    }

    /**
     * The scheme is lowercased with Locale.ROOT, so "FTNRO" and "ftnro" are both tracked as app
     * links. A null Uri skips resolution and goes straight to the main navigation screen, or
     * finishes if one already exists.
     */
    private fun routeLaunchUri(uri: Uri?) {
        val scheme = uri?.scheme?.lowercase(Locale.ROOT)
        val isAppLink = scheme == "ftnro"
        if (isAppLink)
        {
            uri?.let {
                Analytics.trackDeeplink(it.toString())
            }
        }

        findViewById<LinearLayout>(R.id.launcher_preloader)?.visibility = View.GONE
        val liveDataIntent = uri?.let { Navigation.resolveLiveData(this, it, null) }

        if (liveDataIntent == null) {
            if (ActivityTracker.INSTANCE.hasMultiNavActivities()) {
                finish()
            } else {
                runWithSplashExit { startActivity(Intent(this, MultiNavigationActivity::class.java)) }
            }
        } else {
            // A null Intent opens the main screen flagged with empty_deeplink. An Intent carrying
            // unknown_kind_id is passed to loadUnknownTicketKind instead of being started.
            liveDataIntent.observe(this, Observer<Intent?> { intent ->
                if (intent == null) {
                    if (ActivityTracker.INSTANCE.hasMultiNavActivities()) {
                        finish()
                    } else {
                        runWithSplashExit {
                            Intent(this, MultiNavigationActivity::class.java)
                                .apply {
                                    putExtra("empty_deeplink", Navigation.isEmptyDeeplink(uri))
                                }
                                .run(::startActivity)
                        }
                    }
                } else {
                    val unknownKindId = intent.getStringExtra("unknown_kind_id")
                    if (unknownKindId.isNullOrEmpty()) {
                        if (ActivityTracker.INSTANCE.hasMultiNavActivities()) {
                            startActivity(intent)
                            finish()
                        } else {
                            // startActivities stacks the target on top of MultiNavigationActivity,
                            // so pressing Back from the target lands on the main screen.
                            runWithSplashExit {
                                startActivities(
                                    arrayOf(Intent(this, MultiNavigationActivity::class.java), intent)
                                )
                            }
                        }
                    } else {
                        bootstrapViewModel.loadUnknownTicketKind(intent.getStringExtra("unknown_kind_id"))
                    }
                }

                // Removes the observer after the first emission, so routing for this Uri happens
                // only once.
                liveDataIntent.removeObservers(this)
            })
        }
    }

    /**
     * Confirming opens the Uri outside the app and finishes. Cancelling dismisses the dialog and
     * returns to the existing navigation, or starts it behind the splash exit.
     */
    private fun showUnknownTicketKindDialog(uri: Uri) {
        AlertDialogFactory.unknownForumKindDialog(
            this,
            { _, _ ->
                this.openUri(uri)
                finish()
            },
            { dialog, _ ->
                dialog.dismiss()
                if (ActivityTracker.INSTANCE.hasMultiNavActivities()) {
                    finish()
                } else {
                    runWithSplashExit { startActivity(Intent(this, MultiNavigationActivity::class.java)) }

                }
            }).show()
    }

    /**
     * A new dialog is shown only when no fragment tagged dialogUpdate is both added and visible,
     * which stops repeated VersionCheckRequired results from stacking dialogs. It is made
     * non-cancelable, so it closes only through the listener callbacks.
     */
    private fun showUpdateDialog(versionInfo: AppUpdateInfo) {
        val fragment = supportFragmentManager.findFragmentByTag("dialogUpdate")

        if (fragment == null || !fragment.isAdded || !fragment.isVisible) {
            val dialog = UpdateDialog.newInstance(
                false,
                versionInfo.isMandatoryUpdate,
                versionInfo.description,
                versionInfo.actualVersion,
                versionInfo.url
            )
            dialog.show(supportFragmentManager, "dialogUpdate")
            dialog.isCancelable = false
        }
    }

    /**
     * The second checkbox starts checked only for site "CP". On confirm, a predefined endpoint is
     * used as is, while both custom options need non-empty text. For example, CustomNewApiOption
     * with an empty field returns without calling setEndpoint.
     */
    private fun showEndpointDialog() {
        if (endpointDialog?.isShowing != true) {
            endpointDialogBinding = DialogEndpointBinding.inflate(layoutInflater)
            endpointDialogBinding?.apply {
                checkboxSecond.isChecked = LocalConfig.isSite("CP")
                endpointDialog = AlertDialogFactory.createEndpointDialog(this@LauncherActivity, this) { _, _ ->
                    val endpointOption =
                        (spinnerUrl.adapter as EndpointSpinnerAdapter).getItem(spinnerUrl.selectedItemPosition)

                    val customEndpoint = editTextUrl.text.toString()
                    val endpoint = when {
                        endpointOption is EndpointSpinnerAdapter.EndpointOption.EndpointItem -> endpointOption.endpoint
                        endpointOption is EndpointSpinnerAdapter.EndpointOption.CustomNewApiOption && customEndpoint.isNotEmpty() -> ApiEndpoint.NewApi(
                            customEndpoint
                        )
                        endpointOption is EndpointSpinnerAdapter.EndpointOption.CustomOldApiOption && customEndpoint.isNotEmpty() -> ApiEndpoint.OldApi(
                            customEndpoint
                        )
                        else -> return@createEndpointDialog
                    }

                    // The selected name string from spinnerName is passed on as isProd unchanged.
                    val isProd = spinnerName.selectedItem as String
                    val isBackendVersionUnified = checkboxFirst.isChecked
                    val isGeolocationEnabled = checkboxSecond.isChecked
                    endpointViewModel.setEndpoint(
                        endpoint,
                        isProd,
                        isBackendVersionUnified,
                        isGeolocationEnabled
                    )
                }.apply { show() }
            }
        }
    }

    /**
     * Both the given action and finish() run only once the splash animation reports it has
     * finished, so the next screen appears after the logo exit.
     */
    private fun runWithSplashExit(todo: () -> Unit) {
        splashAnimation.runWhenFinished {
            todo()
            finish()
        }
    }
}

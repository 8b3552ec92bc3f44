/*
 * Turns popup requests from PopupViewModel into dialogs and handles what those dialogs report
 * back, along with app-update prompts, tutorials and reactions to login-session events, for every
 * activity that extends it. In onCreate the activity observes the popup LiveData and handles one
 * PopupData at a time, guarded by the popupShowing flag. Dialog callbacks such as onDismissed and
 * onConsentToggled clear that flag and call dismissPopup. User events reset or clear the popup
 * queue. onResume attaches the navigation delegate, starts the welcome tutorial and may show the
 * PL registration alert, and onPause persists the session and detaches the delegate again.
 */
package cz.pelvalin.fortuna.activities.base

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import cz.pelvalin.fortuna.fragments.dialog.AlertDialogFactory
import cz.pelvalin.fortuna.fragments.dialog.BonusActivatedDialog
import cz.pelvalin.fortuna.fragments.dialog.BonusConfirmDialog
import cz.pelvalin.fortuna.fragments.dialog.BonusMoneyDialog
import cz.pelvalin.fortuna.fragments.dialog.BonusOfferedDialog
import cz.pelvalin.fortuna.fragments.dialog.ConsentDialog
import cz.pelvalin.fortuna.fragments.dialog.UpdateDialog
import melnotro.bonus.Bonus
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.model.navipro.client.ConsentStatus
import cz.pelvalin.fortuna.model.popup.AutoReminderPopup
import cz.pelvalin.fortuna.model.popup.PopupType
import cz.pelvalin.fortuna.persistence.PersistentData
import app.home.MoneyBonus
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.utils.navigation.NavigationDelegate
import cz.pelvalin.fortuna.utils.store.AppGalleryHelper
import cz.pelvalin.fortuna.utils.store.PlayStoreHelper
import cz.pelvalin.fortuna.utils.tutorial.TutorialManager
import cz.pelvalin.fortuna.viewmodel.AccountOverviewViewModel
import cz.pelvalin.fortuna.viewmodel.PopupViewModel
import app.callbacks.ConsentCallback
import app.cms.chat.ConfigurationHolder
import melnotro.config.getWebViewUrl
import app.content.AppUpdateInfo
import app.branch.detail.UpdateDownloadController
import app.logging.FileLogger
import melnotro.popup.PopupData
import melnotro.progress.DownloadProgressDialog
import melnotro.ui.ThrottledDialogClickListener
import app.util.BundleFormatter
import melnotro.viewmodel.CmsViewModel
import fortuna.core.log.FortunaLogger
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.widgets.dialogues.FtnAlertDialog
import fortuna.core.user.domain.UserEventType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements ConsentCallback and UpdateDialog.UpdateListener so that the consent and update
 * dialogs shown here report their clicks straight back to this activity.
 */
abstract class BaseActivity : ConfigurationActivity(), ConsentCallback, UpdateDialog.UpdateListener {

    private val persistentData: PersistentData by inject()
    private val userRepository: UserRepository by inject()
    /**
     * Assigned in onCreate before any observer is registered; a callback that reaches it before
     * onCreate would throw because the property is lateinit.
     */
    lateinit var popupViewModel: PopupViewModel
    /**
     * Stays null until onResume finds the configuration loaded, so showFabTutorial does nothing
     * before that point.
     */
    var tutorialManager: TutorialManager? = null
        protected set
    private var progressDialog: DownloadProgressDialog? = null
    /**
     * Reset to false on every onResume; only subclasses can set it to true.
     */
    var resumeCheckDone = false
        protected set
    /**
     * Gate for the popup observer: while true, any incoming PopupData is ignored. Each handler
     * that ends a popup sets it back to false, and some types, such as UPDATE and PROGRESS, clear
     * it at once.
     */
    var popupShowing = false
    /**
     * Holds the PL finish-registration dialog so onResume can skip creating a second one while it
     * is still showing.
     */
    var alertDialog: FtnAlertDialog? = null
    /**
     * Holds the last bonus dialog shown under the "popup" tag; it is dismissed when an unrefreshed
     * session turns out to be invalid.
     */
    protected var currentDialog: DialogFragment? = null
    /**
     * Created in onCreate; onStop and onUpdateRequested both depend on it having been set by then.
     */
    private lateinit var updateDownloadView: UpdateDownloadController

    private val accountOverviewViewModel: AccountOverviewViewModel by viewModel()
    private val bonusViewModel: CmsViewModel by viewModel()

    /**
     * Throttled login opener shared by the three login-request dialogs in the consent and benefit
     * callbacks.
     */
    private val navigationClickListener = object : ThrottledDialogClickListener() {
        override fun onSingleClick(dialog: DialogInterface, which: Int) {
            Navigation.startUserLogin(this@BaseActivity)
        }
    }

    private val navigationDelegate: NavigationDelegate by inject()

    /**
     * Tries the stores in a fixed order: Play Store first, then AppGallery, and only then a direct
     * download of updateUrl. A null URL shows the translated download-failed error instead.
     */
    override fun onUpdateRequested(dialog: DialogFragment, updateUrl: String?) {
        if (PlayStoreHelper.isSupported()) {
            PlayStoreHelper.openAppPage(this)
        } else if (AppGalleryHelper.isAvailableInPoland()) {
            AppGalleryHelper.openAppPage(this)
        } else {
            when (val url = updateUrl) {
                null -> updateDownloadView.showErrorDialog(translationsRepository.translate("progress.download.failed"))
                else -> updateDownloadView.startDownload(url)
            }
        }
    }

    /**
     * Ends the consent popup; only a non-email toggle goes on to open the bonuses screen.
     */
    override fun onConsentToggled(isEmail: Boolean) {
        popupShowing = false
        popupViewModel.dismissPopup()
        if (!isEmail) {
            navigateToBonuses()
        }
    }

    override fun onCloseRequested(dialog: DialogFragment) {
        FileLogger.logInfo("APPLICATION UPDATE after Login", "CANCEL CLICKED")
    }

    /**
     * Each bonus dialog uses the tag "popup" and is made non-cancelable, so it closes only through
     * its own buttons. The isFinishing check stops a dialog from being shown on an activity that
     * is closing.
     */
    public fun showBonusActivatedDialog(bonus: Bonus, hasPendingOffer: Boolean, removeFromAvailable: Boolean) {
        if (!isFinishing) {
            val fm = supportFragmentManager
            currentDialog = BonusActivatedDialog.newInstance(bonus, hasPendingOffer, removeFromAvailable)
            currentDialog?.show(fm, "popup")
            currentDialog?.isCancelable = false
        }
    }

    private fun navigateToBonuses() {
        popupShowing = false
        Navigation.startUri(this, Navigation.buildUri("bonuses"))
    }

    protected fun showBonusConfirmDialog(hasPendingPopup: Boolean, success: Boolean, inProgress: Boolean) {
        if (!isFinishing) {
            val fm = supportFragmentManager
            currentDialog = BonusConfirmDialog.newInstance(hasPendingPopup, success, inProgress)
            currentDialog?.show(fm, "popup")
            currentDialog?.isCancelable = false
        }
    }

    /**
     * Handles the CONSENT_RESULT type without any dialog: it closes the gate, dismisses the popup
     * and tells the repository the result was shown.
     */
    public fun onConsentResult() {
        popupShowing = false
        popupViewModel.dismissPopup()
        userRepository.onConsentResultShown()
    }

    /**
     * Differs from showOptionalUpdateDialog only in passing true as the second flag and in the
     * fragment tag. Both clear popupShowing because the update dialog sits outside the popup
     * queue.
     */
    protected fun showForceUpdateDialog(update: AppUpdateInfo) {
        if (!isFinishing) {
            popupShowing = false
            val dialog = UpdateDialog.newInstance(false, true, update.description, update.actualVersion, update.url)
            dialog.show(supportFragmentManager, "dialogForceUpdate")
            dialog.isCancelable = false
        }
    }

    protected fun showOptionalUpdateDialog(update: AppUpdateInfo) {
        if (!isFinishing) {
            popupShowing = false
            val dialog = UpdateDialog.newInstance(false, false, update.description, update.actualVersion, update.url)
            dialog.show(supportFragmentManager, "dialogOptionalUpdate")
            dialog.isCancelable = false
        }
    }

    public fun showSiteAlert() {
        popupShowing = false
        popupViewModel.dismissPopup()
        // The current popup is dismissed first. The exclusion alert is shown only on the SK site, and
        // dismissing it resets the popup trigger.
        if (LocalConfig.isSite("SK") && userRepository.hasSiteAlert()) {
            AlertDialogFactory.excludedClientDialog(this, DialogInterface.OnDismissListener { popupViewModel.resetPopupTrigger() }).show()
        }
    }

    /**
     * Null values become 0f before the array is passed on, so values [1.5, null] arrive as [1.5f,
     * 0f] in the same order as dates.
     */
    protected fun showMoneyBonusDialog(moneyBonus: MoneyBonus) {
        if (!isFinishing) {
            val (dates, values) = moneyBonus.datesAndValues
            val fm = supportFragmentManager
            currentDialog = BonusMoneyDialog.newInstance(dates, values.map { it ?: 0f }.toFloatArray())
            currentDialog?.show(fm, "popup")
            currentDialog?.isCancelable = false
        }
    }

    protected fun showBonusOfferedDialog(bonus: Bonus) {
        if (!isFinishing) {
            val fm = supportFragmentManager
            currentDialog = BonusOfferedDialog.newInstance(bonus)
            currentDialog?.show(fm, "popup")
            currentDialog?.isCancelable = false
        }
    }

    /**
     * Keeps a reference so that OFFER_BONUS_SUCCESS or OFFER_BONUS_FAIL can dismiss it. The gate
     * is cleared so the result popup can get through while the progress dialog is still on screen.
     */
    protected fun showBonusProgressDialog() {
        popupShowing = false
        progressDialog = DownloadProgressDialog(this, false).apply {
            setTitle(translationsRepository.translate("bonus.progress.title"))
            setMessage(translationsRepository.translate("bonus.progress.text"))
            show()
        }
    }

    /**
     * Shows the tutorial button only when a manager exists and this tutorial type has not been
     * shown yet.
     */
    public fun showFabTutorial(type: String) {
        tutorialManager?.takeIf { !it.isTutorialShown(type) }?.let {
            it.showTutorialButton(findViewById(R.id.fab_tutorial), type)
        }
    }

    /**
     * This callback and the two benefit callbacks below share one pattern: a logged-in user's
     * choice goes to the view model, and anyone else gets a login-request dialog.
     */
    override fun onConsentStatus(consent: ConsentStatus) {
        popupShowing = false
        if (userRepository.isLogged()) {
            popupViewModel.setConsentStatus(consent)
        } else {
            AlertDialogFactory.loginRequestGeneralDialog(this, navigationClickListener).show()
        }
    }

    override fun onActivateBenefit(benefitId: String) {
        popupShowing = false
        if (userRepository.isLogged()) {
            popupViewModel.activateBenefit(benefitId)
        } else {
            AlertDialogFactory.loginRequestGeneralDialog(this, navigationClickListener).show()
        }
    }

    override fun onDeactivateBenefit(benefitId: String) {
        popupShowing = false
        if (userRepository.isLogged()) {
            popupViewModel.deactivateBenefit(benefitId)
        } else {
            AlertDialogFactory.loginRequestGeneralDialog(this, navigationClickListener).show()
        }
    }

    override fun onLinkClicked(url: String) {
        ConsentDialog.showWebPopup(this, url)
    }

    override fun onDismissed() {
        popupShowing = false
        popupViewModel.dismissPopup()
    }

    /**
     * Request 1 with result 10 resets the popup trigger unless both responsible-gaming flags are
     * true. With banner true and after-login false, for example, the trigger is still reset.
     * Request 321 with result 999 clears the homepage-visit flag before resetting the trigger.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == 10) {
            if (ConfigurationHolder.configuration?.responsibleGamingBanner != true || ConfigurationHolder.configuration?.responsibleGamingAfterLogin != true) {
                popupViewModel.resetPopupTrigger()
            }
        }
        if (requestCode == 321 && resultCode == 999) {
            persistentData.setHomepageVisit(false)
            popupViewModel.resetPopupTrigger()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // launchWhenStarted suspends collection while the activity is stopped; each ticket kind it
        // emits opens the tickets screen.
        lifecycleScope.launchWhenStarted {
            userViewModel.ticketKindFlow.collect { ticketKind: TicketKind ->
                Navigation.openTickets(this@BaseActivity, ticketKind)
            }
        }

        // Must be assigned before the observers below and before any dialog callback, because they
        // all use popupViewModel.
        popupViewModel = ViewModelProvider(this).get(PopupViewModel::class.java)
        popupViewModel.popups.observe(this) { popupData: PopupData? ->
            popupData?.let {
                // Setting the flag here means a second emission is dropped until a handler clears
                // it again.
                if (!popupShowing) {
                    popupShowing = true
                    when (popupData.type) {
                        PopupType.CONSENT -> showConsentDialog()
                        PopupType.CONSENT_RESULT -> onConsentResult()
                        // When a bonus check is required, an offered bonus is shown in the
                        // activated dialog with removeFromAvailable set to true; otherwise the
                        // plain offer dialog is shown.
                        PopupType.OFFER_BONUS -> if (userRepository.isBonusCheckRequired) {
                            showBonusActivatedDialog(popupData.data as Bonus, popupViewModel.isNextPopupBonus(), true)
                        } else {
                            showBonusOfferedDialog(popupData.data as Bonus)
                        }
                        PopupType.ACTIVATED_BONUS -> showBonusActivatedDialog(popupData.data as Bonus, popupViewModel.isNextPopupBonus(), userRepository.isBonusCheckRequired)
                        PopupType.MONEY_BONUS -> showMoneyBonusDialog(popupData.data as MoneyBonus)
                        PopupType.OFFER_BONUS_SUCCESS -> {
                            dismissProgressDialog()
                            // The Boolean payload becomes the success argument, and the third
                            // argument tells the success type (true) apart from the fail type
                            // (false).
                            showBonusConfirmDialog(popupViewModel.isNextPopupBonus(), popupData.data as Boolean, true)
                        }
                        PopupType.OFFER_BONUS_FAIL -> {
                            dismissProgressDialog()
                            showBonusConfirmDialog(popupViewModel.isNextPopupBonus(), popupData.data as Boolean, false)
                        }
                        PopupType.PROGRESS -> showBonusProgressDialog()
                        PopupType.EXCLUSION -> showSiteAlert()
                        // Checks the first CMS result and prompts only when rollOutPercentage is
                        // set and below 100 and the SDK level reaches supportedOsVersion, which
                        // counts as 0 when null. For example, rollout 50, supported 26 and device
                        // 30 show a prompt, where a mandatory update wins over an optional one;
                        // rollout 100 shows nothing.
                        PopupType.UPDATE -> {
                            popupShowing = false
                            lifecycleScope.launch {
                                bonusViewModel.fetchCms().first()?.let {
                                    if (it.rollOutPercentage != null && it.rollOutPercentage!! < 100 &&
                                        Build.VERSION.SDK_INT >= (it.supportedOsVersion ?: 0)
                                    ) {
                                        if (it.isMandatoryUpdate) {
                                            showForceUpdateDialog(it)
                                        } else if (it.isUpdate) {
                                            showOptionalUpdateDialog(it)
                                        }
                                    }
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
        popupViewModel.autoReminderPopup?.observe(this) { requestCode: Int? -> AutoReminderPopup.show(this, requestCode!!) }
        updateDownloadView = UpdateDownloadController(this, true, translationsRepository, persistentData)
        // LOGGED resets the popup trigger, LOGGED_OUT clears queued popups, and NOT_REFRESHED with
        // an invalid session also dismisses the current bonus dialog. Every event, handled or not,
        // ends in updateBanner.
        userRepository.getUserEventsFlow().asLiveData().observe(this) { event: UserRepository.UserEvent ->

            when (event.type) {
                UserEventType.LOGGED -> {
                    popupViewModel.resetPopupTrigger()
                }
                UserEventType.LOGGED_OUT -> {
                    popupViewModel.clearPopups()
                }
                UserEventType.NOT_REFRESHED -> {
                    if (!userRepository.isSessionValid) {
                        currentDialog?.dismiss()
                        popupViewModel.clearPopups()
                    }
                }
                else -> {
                }
            }

            updateBanner()
        }
    }

    /**
     * The session is persisted only for a logged-in user; detaching here mirrors the
     * attachActivity call in onResume.
     */
    override fun onPause() {
        super.onPause()

        if (userRepository.isLogged()) {
            userRepository.persistSession()
        }

        navigationDelegate.detachActivity()
    }

    /**
     * A RuntimeException during restore is logged together with the formatted bundle and then
     * swallowed, so the activity carries on without the restored state.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        try {
            super.onRestoreInstanceState(savedInstanceState)
        } catch (e: RuntimeException) {
            val tag = localClassName
            FortunaLogger.logDebug("Unable to restore instance state: " + BundleFormatter.instance.format(savedInstanceState), tag)
        }
    }

    override fun onResume() {
        super.onResume()

        navigationDelegate.attachActivity(this)

        if (isConfigurationLoaded()) {
            if (tutorialManager == null) {
                tutorialManager = TutorialManager(this)
            }
            tutorialManager?.let { tutorialManager ->
                val tutorialName = if (persistentData.isNewDesignEnabled() == true) "newWelcomeTutorial" else "welcomeV3Tutorial"
                if (!tutorialManager.isTutorialShown(tutorialName)) {
                    tutorialManager.showWrapperDialogIfAbsent()
                }
            }
        }
        resumeCheckDone = false

        // Applies only on the PL site for an agreed user, and never while a previous dialog is
        // still showing. The first listener opens the configured preregisteredForm URL if there is
        // one and tells the repository the form was opened; the second logs an analytics logout
        // event and refreshes account data.
        if (LocalConfig.isSite("PL") && userRepository.isAgreed()) {
            if (alertDialog == null || !alertDialog?.isShowing!!) {
                alertDialog = AlertDialogFactory.finishRegistrationDialog(this, { _: DialogInterface, _: Int ->
                    ConfigurationHolder.configuration?.getWebViewUrl("preregisteredForm")?.let {
                        val url = Uri.parse(it)
                        url?.let { Navigation.startUri(this, url) }
                    }
                    userRepository.onPreregisteredFormOpened()
                }) { _: DialogInterface, _: Int ->
                    Analytics.logEvent(
                        "logout",
                        bundleOf("origin" to "after_registration", "confirmation_screen" to false)
                    )
                    accountOverviewViewModel.refreshData()
                }
                alertDialog?.show()
            }
        }
    }

    protected fun showConsentDialog() {
        ConsentDialog.showConsentDialog(this, this, translationsRepository)
    }

    protected fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    /**
     * The safe call makes this do nothing on layouts without the tutorial button.
     */
    public fun hideFabTutorial() {
        findViewById<View>(R.id.fab_tutorial)?.visibility = View.GONE
    }

    public fun bringFabToFront() {
        findViewById<View>(R.id.fab_tutorial).bringToFront()
    }

    /**
     * Dismisses the update download's progress dialog whenever the activity stops.
     */
    override fun onStop() {
        super.onStop()

        updateDownloadView.dismissProgressDialog()
    }

    companion object
}

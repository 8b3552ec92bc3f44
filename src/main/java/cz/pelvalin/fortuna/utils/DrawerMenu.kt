/*
 * Builds and drives the app's navigation drawer. At construction it wires clicks on the drawer
 * items, sets item visibility from config flags and Koin-injected features, and hands itself to
 * the debug-menu provider. As a lifecycle observer, ON_RESUME binds translated labels once and
 * then refreshes the login-dependent header, footer and switches; ON_STOP stops the login timer
 * and ON_DESTROY releases it. A one-second ClockTimer writes the session duration into the footer
 * while a logged-in user has the drawer open. A handled item click closes the drawer; the
 * endpoint-change item removes system accounts on a background thread, and each removal callback
 * logs out and restarts the app.
 */
package cz.pelvalin.fortuna.utils

import android.accounts.AccountManager
import android.accounts.AccountManagerFuture
import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.biometric.BiometricManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cz.pelvalin.fortuna.fragments.dialog.AlertDialogFactory
import cz.pelvalin.fortuna.fragments.webview.WebViewFragment
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.provider.DebugMenuDataProviderImpl
import cz.pelvalin.fortuna.repository.ClientRepository
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.viewmodel.UserViewModel
import cz.pelvalin.fortuna.widgets.DrawerMenuItemView
import melnotro.viewbinding.ActivityMultiNavigationBinding
import fortuna.core.localisation.domain.StringKey
import fortuna.core.utils.ClockTimer
import app.cms.chat.ConfigurationHolder
import app.config.DualCurrencyConfig
import melnotro.debugmenu.DebugMenuDataProvider
import app.util.DeviceInfo
import melnotro.localisation.LocalisationService
import app.fentalio.RestApiVersionProvider
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.qualifier.named

/**
 * Manages the [DrawerMenu], implementation of the menu holding all the global navigation
 * of the application.
 */
class DrawerMenu(
    private val activity: Activity,
    private val userViewModel: UserViewModel,
    private val binding: ActivityMultiNavigationBinding
) : LifecycleObserver, KoinComponent {
    /**
     * Header and footer bindings are shared by the timer, refreshState and bindStaticLabels.
     */
    private val drawerHeaderBinding = binding.layoutDrawerContainer.layoutDrawerHeaderContainer
    private val drawerFooterBinding = binding.layoutDrawerContainer.layoutDrawerFooterContainter

    /**
     * Holds the flags read here: new design, biometrics, dark theme, hidden balance, plus the
     * stored password and endpoint.
     */
    private val persistentData: PersistentData by inject()

    /**
     * Stays null until bindStaticLabels loads it. It is used as a String.format pattern that
     * receives hours, minutes and seconds as three Long values.
     */
    private var loginTimeFormat: String? = null

    /**
     * Feature flags resolved by named qualifiers: the by inject ones resolve lazily on first use,
     * while get resolves them immediately during construction.
     */
    private val darkThemeEnabled: Boolean by inject(qualifier = named("feature_theme_switch"))
    private val careersEnabled: Boolean by inject(qualifier = named("feature_careers"))
    private val dualCurrencyFeature: DualCurrencyConfig = get(named("feature_dual_currency"))
    /**
     * Resolved at construction and later cast to DebugMenuDataProviderImpl in init, so another
     * binding would throw ClassCastException there.
     */
    private val debugMenuDataProvider: DebugMenuDataProvider = get()
    private val clientRepository: ClientRepository by inject()
    private val translationsRepository: TranslationsRepository by inject()
    private val localisation: LocalisationService by inject()

    /**
     * Decides whether the branches and notifications items are shown.
     */
    private val gmsEnabled: Boolean by inject(qualifier = named("gms"))

    private val restApiVersion: RestApiVersionProvider by inject()

    /**
     * Recomputed on every access from the CMS configuration. It is null when no configuration or
     * external URL is present, or when toHttpUrlOrNull cannot parse the value as an http or https
     * URL.
     */
    private val responsibleGameUrl: HttpUrl?
        get() = ConfigurationHolder.configuration
                ?.getExternalUrl("responsibleGameExternal")
                ?.toHttpUrlOrNull()

    /**
     * Guards bindStaticLabels so translations are bound only once per instance. The later reset to
     * false just before the first call makes that call do the work.
     */
    private var initialized: Boolean = false

    // Timer that updates the login time shown in the drawer footer
    private val clockTimer: ClockTimer = object : ClockTimer(1000, 0) {
        // Splits loginDurationSeconds, a count of seconds, into hours, minutes and seconds. For
        // example, 3725 gives 1 h, then 125 s left gives 2 min, then 5 s. Hours are not capped at
        // 24.
        override fun onTick(remainingTime: Int) {
            // Read fresh on every tick from the view model, so the shown time follows the model
            // rather than counting ticks locally.
            var timestamp = userViewModel.loginDurationSeconds
            val hours = TimeUnit.SECONDS.toHours(timestamp)
            timestamp -= TimeUnit.HOURS.toSeconds(hours)
            val minutes = TimeUnit.SECONDS.toMinutes(timestamp)
            timestamp -= TimeUnit.MINUTES.toSeconds(minutes)
            val seconds = timestamp
            val format = loginTimeFormat

            // Until bindStaticLabels has loaded the format, ticks leave the footer text unchanged.
            if (format != null) {
                drawerFooterBinding.textViewLoginTime.text = String.format(
                    format,
                    hours,
                    minutes,
                    seconds
                )
            }
        }
    }

    init {
        // Kept in a separate init block so the login button listener is set before the drawer
        // setup below runs.
        drawerHeaderBinding.buttonLogin.setOnClickListener(this::onLoginClick)
    }

    init {
        // if new menu design is used - lock the drawer
        if (persistentData.isNewDesignEnabled) {
            // LOCKED_CLOSED stops the user from swiping the drawer open. Calls to openDrawer still
            // open it programmatically.
            binding.root.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }

        binding.root.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // Starts the timer as soon as the drawer begins to slide, so the login time is
                // filled in before the drawer is fully open.
                if (slideOffset > 0f && userViewModel.isLoggedIn()) {
                    clockTimer.start()
                }
            }

            override fun onDrawerClosed(drawerView: View) {
                // Paired with the starts on slide and open, so the timer ticks only while the
                // drawer is at least partly visible.
                clockTimer.stop()
            }

            override fun onDrawerOpened(drawerView: View) {
                if (userViewModel.isLoggedIn()) {
                    clockTimer.start()
                }
                // Logged on every full open, whether or not the user is logged in.
                Analytics.logEvent("menu_impression")
            }

            override fun onDrawerStateChanged(newState: Int) {
                // Not needed for this listener currently
            }
        })

        // In openshift mode, the extra footer layout is inflated and attached directly into the
        // items container.
        if (LocalConfig.mode == "openshift") {
            View.inflate(
                binding.layoutDrawerContainer.layoutDrawerItems.context,
                R.layout.layout_drawer_openshift_footer,
                binding.layoutDrawerContainer.layoutDrawerItems
            )
        }

        // Reset here so the following bindStaticLabels call performs the one-time binding.
        initialized = false
        bindStaticLabels()


        // Only direct children of type DrawerMenuItemView get a listener. Dividers and other child
        // views stay unclickable, and nested items are not reached.
        binding.layoutDrawerContainer.layoutDrawerItems.children
            .filterIsInstance<DrawerMenuItemView>()
            .forEach { item -> item.setOnClickListener { view -> onMenuItemClick(item, view) } }

        // Dividers are shown only for sites CP and HR and hidden on every other site.
        binding.layoutDrawerContainer.layoutDrawerItems.children
            .filter { it.id == R.id.drawer_divider }
            .forEach { item ->
                item.visibility = if (LocalConfig.site == "CP" || LocalConfig.site == "HR") {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            }

        // Show responsible gaming menu item if needed
        binding.layoutDrawerContainer.drawerItemResponsibility.visibility = when {
            // Driven by a build resource flag, not by remote configuration.
            activity.resources.getBoolean(R.bool.responsibleGamingMenuVisibility) -> View.VISIBLE
            else -> View.GONE
        }

        // Branches and notifications are tied to the same gms flag, so they are always shown or
        // hidden together.
        binding.layoutDrawerContainer.drawerItemBranches.visibility = if (gmsEnabled) View.VISIBLE else View.GONE
        binding.layoutDrawerContainer.drawerItemNotifications.visibility = if (gmsEnabled) View.VISIBLE else View.GONE

        // Evaluated once at construction. A configuration that arrives later does not change this
        // item's visibility until a new DrawerMenu is built.
        binding.layoutDrawerContainer.drawerItemResponsibleGaming.visibility =
            when (responsibleGameUrl) {
                null -> View.GONE
                else -> View.VISIBLE
            }

        // Show exchange rate line if needed
        drawerFooterBinding.apply {
            // Labels are set even when the container is hidden, so only visibility depends on the
            // dual-currency flag.
            exchangeRateContainer.visibility = if (dualCurrencyFeature.enabled) {
                View.VISIBLE
            } else {
                View.GONE
            }
            exchangeRate.text = localisation.getString(StringKey.DUAL_CURRENCY_EXCHANGE_RATE)
            exchangeRateLabel.text = localisation.getString(StringKey.DUAL_CURRENCY_EXCHANGE_RATE_LABEL)
        }

        (debugMenuDataProvider as DebugMenuDataProviderImpl).setDrawerMenu(this)
    }

    /**
     * The drawer closes only when onItemClicked reports the id as handled; unknown ids leave it
     * open.
     */
    private fun onMenuItemClick(item: DrawerMenuItemView, view: View) {
        if (onItemClicked(item)) {
            binding.root.closeDrawer(GravityCompat.START)
        }
    }

    /**
     * subscribed is true when the device can authenticate with enrolled biometrics. The analytics
     * event is logged before any branch, so it fires even when the toggle is then reverted.
     */
    private fun onBiometricToggled(subscribed: Boolean, button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            Analytics.logEvent("menu_click_biometricAuth_enable")
        } else {
            Analytics.logEvent("menu_click_biometricAuth_disable")
        }
        when {
            // With biometrics available: if isLoggedIn() is false, checking the switch starts the
            // login flow and unchecking clears the flag and the stored password. If isLoggedIn() is
            // true, the flag simply follows the switch.
            subscribed -> when {
                !userViewModel.isLoggedIn() -> {
                    if (isChecked) {
                        Navigation.startUserLogin(activity, true, "biometrics.login.request")
                    } else {
                        persistentData.isBiometrics = false
                        persistentData.clearPassword()
                    }
                }
                else -> persistentData.isBiometrics = isChecked
            }
            // Not subscribed and switched on: resetting the switch fires this listener again with
            // isChecked false. That logs a disable event and matches neither branch, so nothing
            // else happens.
            isChecked -> {
                button.isChecked = false
                AlertDialogFactory.biometricsNotEnrolledDialog(activity).show()
            }
        }
    }

    /**
     * The preference is saved before the night mode is applied, so a recreated activity reads the
     * new value when it sets up the switch.
     */
    private fun onDarkThemeToggled(button: CompoundButton, isChecked: Boolean) {
        persistentData.isDarkThemeEnabled = isChecked
        AppCompatDelegate.setDefaultNightMode(
            if (isChecked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
        Analytics.trackThemeChange(isChecked)
    }

    /**
     * Runs on the worker thread started by removeAccountsAsync. Both the AccountManager and the
     * account type string come from Koin. With no matching accounts, no callback runs, so there is
     * no logout or restart. With several accounts, each removal callback triggers onLoggedOut
     * separately.
     */
    private fun removeAllAccounts() {
        val am: AccountManager = this.get()
        val type = this.get<String>(named("accountType"))
        am.getAccountsByType(type).forEach { account ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                // Before API 22 only the older overload exists, and its future yields a Boolean
                // instead of a Bundle.
                @Suppress("DEPRECATION")
                am.removeAccount(account, this::onAccountRemovedLegacy, null)
            } else {
                // The API 22+ overload takes the activity, so any prompt needed for removal can be
                // started from it.
                am.removeAccount(account, activity, this::onAccountRemoved, null)
            }
        }
    }

    /**
     * The future's result is not read, so logout and restart happen whether or not removal
     * succeeded. With a null handler, AccountManager posts this callback to the main thread.
     */
    private fun onAccountRemoved(future: AccountManagerFuture<Bundle>?) {
        onLoggedOut()
    }

    /**
     * Same handling as onAccountRemoved, for the pre-API 22 callback type.
     */
    private fun onAccountRemovedLegacy(future: AccountManagerFuture<Boolean?>?) {
        onLoggedOut()
    }

    /**
     * Click event on login button.
     */
    private fun onLoginClick(view: View?) {
        // Logs the event, then opens login with the single-argument call, unlike the biometric
        // flow, which passes extra arguments.
        Analytics.logEvent("menu_click_login")
        Navigation.startUserLogin(activity)
    }

    /**
     * Open the menu drawer.
     */
    fun openDrawer(): Boolean {
        // Returns true only when this call actually opened the drawer, so callers can tell whether
        // anything changed.
        val result: Boolean
        if (!binding.root.isDrawerOpen(GravityCompat.START)) {
            binding.root.openDrawer(GravityCompat.START)
            result = true
        } else {
            result = false
        }
        return result
    }

    /**
     * Close the menu drawer.
     */
    fun closeDrawer(): Boolean {
        // Returns true only when the drawer was open and this call closed it, for example to
        // consume a back press.
        val result: Boolean
        if (binding.root.isDrawerOpen(GravityCompat.START)) {
            binding.root.closeDrawer(GravityCompat.START)
            result = true
        } else {
            result = false
        }
        return result
    }

    @Suppress("LongMethod") // When with many cases
    private fun onItemClicked(view: DrawerMenuItemView): Boolean {
        when (view.id) {
            R.id.drawerItem_help -> {
                Analytics.logEvent("menu_click_help")
                Navigation.startUri(activity, Navigation.helpUri, null)
            }

            R.id.drawerItem_missingTranslations -> {
                Navigation.startUri(activity, Navigation.missingTranslationsUri, null)
            }

            R.id.drawerItem_contactUs -> {
                Analytics.logEvent("menu_click_contacts")
                Navigation.startUri(activity, Navigation.contactUsUri, null)
            }

            R.id.drawerItem_branches -> {
                Analytics.logEvent("menu_click_branches")
                Navigation.startUri(activity, Navigation.branchesUri, null)
            }

            R.id.drawerItem_notifications -> {
                Analytics.logEvent("menu_click_notifications")
                Navigation.startUri(activity, Navigation.notificationsUri, null)
            }

            R.id.drawerItem_scanner -> {
                Analytics.logEvent("menu_click_ticketScanner")
                Navigation.startUri(activity, Navigation.scannerUri, null)
            }

            // Toggling the switch fires its change listener, so these two items act through
            // onBiometricToggled and onDarkThemeToggled.
            R.id.drawerItem_biometrics -> binding.layoutDrawerContainer.biometricsSwitch.toggle()
            R.id.drawerItem_darkTheme -> binding.layoutDrawerContainer.darkThemeSwitch.toggle()
            R.id.drawerItem_logout -> {
                Analytics.logEvent("menu_click_logout")
                Analytics.logEventWithParams(
                    "logout",
                    bundleOf("origin" to "myaccount", "confirmation_screen" to false)
                )
                // Unlike onLoggedOut, this path keeps the stored endpoint and does not restart the
                // app.
                clientRepository.logout()
            }

            // Throws on the main thread on purpose to crash the app.
            R.id.drawerItem_crashTest -> throw RuntimeException("Test crash")
            // Starts account removal on a background thread. Logout and restart follow from the
            // removal callbacks, not from this click.
            R.id.drawerItem_changeEndpoint -> removeAccountsAsync()
            R.id.drawerItem_responsibility -> {
                Analytics.logEvent("menu_click_responsibleGaming")
                // The web view resolves the page from the "responsibleGame" URL key, not from a
                // URL held here.
                Navigation.openWebView(
                    activity,
                    WebViewFragment.buildUrlKeyArgs(urlKey = "responsibleGame")
                )
            }

            R.id.drawerItem_responsible_gaming -> {
                Analytics.logEvent("menu_click_responsible_gaming")
                // Opens the configured external URL outside the app through
                // Navigation.openExternalUri.
                val uri = Uri.parse(responsibleGameUrl.toString())
                if (uri != null) {
                    Navigation.openExternalUri(
                        activity,
                        uri
                    )
                }
            }

            R.id.drawerItem_careers -> {
                Analytics.logEvent("menu_click_careers")
                // The careers page is also resolved by URL key in a web view.
                Navigation.openWebView(
                    activity,
                    WebViewFragment.buildUrlKeyArgs(urlKey = "careers")
                )
            }

            R.id.drawerItem_about -> {
                Analytics.logEvent("menu_click_about")
                Navigation.startUri(activity, Navigation.aboutUri, null)
            }

            else -> return false
        }
        return true
    }

    /**
     * Prepares switch by setting its state to match the current preference value.
     * Also sets listener on the switch to be called when user toggles it.
     *
     * @param subscribed True when biometric authentication is available on the device, false otherwise
     */
    private fun setupBiometricSwitch(subscribed: Boolean) {
        // The listener is removed before the stored state is applied, so restoring the switch does
        // not run onBiometricToggled. Otherwise a resume could log analytics or start the login
        // flow.
        binding.layoutDrawerContainer.biometricsSwitch.setOnCheckedChangeListener(null)
        binding.layoutDrawerContainer.biometricsSwitch.isChecked = persistentData.isBiometrics
        binding.layoutDrawerContainer.biometricsSwitch.setOnCheckedChangeListener { button, isChecked ->
            onBiometricToggled(
                subscribed,
                button,
                isChecked
            )
        }
    }

    /**
     * Show the biometrics menu item that was previously hidden and setup the switch state.
     *
     * @param subscribed True when biometric authentication is available on the device, false otherwise
     */
    private fun showBiometricItem(subscribed: Boolean) {
        // Sets up the switch before the title, so the listener holds the current subscribed value
        // each time state is refreshed.
        binding.layoutDrawerContainer.drawerItemBiometrics.visibility = View.VISIBLE
        setupBiometricSwitch(subscribed)

        // Title is greyed out when no biometrics are enrolled
        setItemTitle(binding.layoutDrawerContainer.drawerItemBiometrics, localisation.getString(StringKey.SETTINGS_BIOMETRIC), !subscribed)
    }

    private fun setupDarkThemeSwitch() {
        // The whole item is hidden when the theme-switch feature is off, and the switch is then
        // left untouched.
        binding.layoutDrawerContainer.drawerItemDarkTheme.visibility = if (darkThemeEnabled) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (darkThemeEnabled) {
            // Same detach, set, reattach order as the biometric switch, so syncing to the stored
            // preference does not re-apply the night mode.
            binding.layoutDrawerContainer.darkThemeSwitch.setOnCheckedChangeListener(null)
            binding.layoutDrawerContainer.darkThemeSwitch.isChecked = persistentData.isDarkThemeEnabled
            binding.layoutDrawerContainer.darkThemeSwitch.setOnCheckedChangeListener(
                this::onDarkThemeToggled
            )
        }
    }

    /**
     * Check if user is able to use biometrics and setups the menu item to represent this state.
     */
    private fun checkBiometricAvailability() {
        val manager = BiometricManager.from(activity)
        // BIOMETRIC_WEAK accepts any class of biometric. SUCCESS shows an active item,
        // NONE_ENROLLED shows a greyed item whose switch shows the not-enrolled dialog, and every
        // other result hides the item.
        when (manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
            BiometricManager.BIOMETRIC_SUCCESS -> showBiometricItem(true)

            // Show the item with a greyed out title
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> showBiometricItem(false)

            // Do not show biometric menu item in other cases
            else -> binding.layoutDrawerContainer.drawerItemBiometrics.visibility = View.GONE
        }
    }

    /**
     * Update all of the displayed information based on the state of the view-model.
     */
    fun refreshState() {
        // Biometric menu item visibility depends on what the device supports
        checkBiometricAvailability()


        setupDarkThemeSwitch()

        // Login area as it depends on user state
        if (userViewModel.isLoggedIn()) {
            // The timer runs only while isLoggedIn() is true. It is stopped in the else branch and
            // again by the drawer-closed and ON_STOP callbacks.
            clockTimer.start()
            // The nickname is written on every refresh, so a change in the view model shows on the
            // next resume.
            drawerHeaderBinding.textViewClientName.run {
                visibility = View.VISIBLE
                text = userViewModel.nickname
            }
            drawerHeaderBinding.textViewAccountValue.run {
                // The hidden-balance preference only hides the view. The formatted balance is
                // still written into it.
                visibility = if (!persistentData.isHiddenBalance) View.VISIBLE else View.GONE
                text = userViewModel.formatBalance(dualCurrencyFeature)
            }
            drawerHeaderBinding.buttonLogin.visibility = View.GONE
            drawerFooterBinding.textViewLoginTime.visibility = View.VISIBLE
            binding.layoutDrawerContainer.drawerItemLogout.visibility = View.VISIBLE
        } else {
            // Hides every login-only view and shows the login button.
            clockTimer.stop()
            drawerHeaderBinding.textViewAccountValue.visibility = View.GONE
            drawerHeaderBinding.textViewClientName.visibility = View.GONE
            drawerHeaderBinding.buttonLogin.visibility = View.VISIBLE
            drawerFooterBinding.textViewLoginTime.visibility = View.GONE
            binding.layoutDrawerContainer.drawerItemLogout.visibility = View.GONE
        }
        // Set on every refresh from an injected flag.
        binding.layoutDrawerContainer.drawerItemCareers.visibility =
            if (careersEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Inspects the application for registered accounts in the system and removes each account found.
     */
    fun removeAccountsAsync() = Thread(this::removeAllAccounts).start()

    /**
     * Updates menu item title.
     */
    private fun setItemTitle(view: DrawerMenuItemView, title: String, disabled: Boolean) {
        // Disabled titles get a span in drawerSecondaryText colour over the full length; enabled
        // titles are passed on as plain text.
        var changedTitle: CharSequence = title
        if (disabled) {
            val colored = SpannableString(title)
            colored.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(activity, R.color.drawerSecondaryText)),
                0,
                title.length,
                0
            )
            changedTitle = colored
        }
        view.setTitle(changedTitle)
    }

    /**
     * Updates all of the labels with static content loaded from translations.
     */
    private fun bindStaticLabels() {
        // Runs once per instance, so translations that change later are not re-bound.
        if (!initialized) {
            // Loaded here first so the timer can format the login time once labels are bound.
            loginTimeFormat = translationsRepository.getTranslation("navigation.logintime")
            drawerHeaderBinding.buttonLogin.text = translationsRepository.getTranslation("client.login")
            binding.layoutDrawerContainer.run {
                setItemTitle(drawerItemScanner, localisation.getString(StringKey.SETTINGS_SCANNER), false)
                setItemTitle(drawerItemNotifications, localisation.getString(StringKey.SETTINGS_NOTIFICATIONS), false)
                setItemTitle(drawerItemDarkTheme, localisation.getString(StringKey.SETTINGS_DARK_THEME), false)
                setItemTitle(drawerItemHelp, localisation.getString(StringKey.SETTINGS_HELP), false)
                setItemTitle(drawerItemContactUs, localisation.getString(StringKey.SETTINGS_CONTACT_US), false)
                setItemTitle(drawerItemBranches, localisation.getString(StringKey.SETTINGS_BRANCHES), false)
                setItemTitle(drawerItemResponsibility, localisation.getString(StringKey.SETTINGS_RESPONSIBILITY), false)
                setItemTitle(drawerItemCareers, localisation.getString(StringKey.SETTINGS_CAREERS), false)
                setItemTitle(drawerItemAbout, localisation.getString(StringKey.SETTINGS_ABOUT), false)
                // Logout comes from the translations repository like the login button, while the
                // other items use the localisation service.
                setItemTitle(drawerItemLogout, translationsRepository.getTranslation("navigation.logout"), false)
                setItemTitle(drawerItemResponsibleGaming, localisation.getString(StringKey.SETTINGS_RESPONSIBLE_GAMING), false)
            }

            // The version label is a translation template filled with the semantic version name
            // and the version code.
            drawerFooterBinding.textViewVersion.text = translationsRepository.getFormattedTranslation(
                "navigation.version", DeviceInfo.getSemanticVersion(), DeviceInfo.getVersionCode()
            )

            // The view may be absent from the layout; ?.apply then skips it instead of throwing.
            binding.root.findViewById<TextView>(R.id.textView_rest_api_version)?.apply {
                text = "REST API Version: ${restApiVersion.getRestApiVersion()}"
            }

            binding.root.findViewById<TextView>(R.id.textView_endpoint)?.apply {
                // Shows null text when no endpoint is stored.
                text = persistentData.endpoint?.url
            }

            // Set last, so an exception part-way through leaves the flag false and the next resume
            // binds again.
            initialized = true
        }
    }

    /**
     * Logs out on the repository, clears the stored endpoint and restarts the app.
     */
    private fun onLoggedOut() {
        // The endpoint is cleared before the restart, so the restarted app does not reuse the
        // endpoint stored here.
        clientRepository.logout()
        persistentData.endpoint = null
        // The restart runs once per removed account, because each removal callback calls this.
        Navigation.restartApp(activity, true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // On resumes after the first this is a no-op. refreshState then syncs switches, the login
        // area and the timer each time.
        bindStaticLabels()
        refreshState()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        // Keeps the timer from ticking while the activity is not visible. refreshState restarts it
        // on the next resume for a logged-in user.
        clockTimer.stop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // Called once, when the observed lifecycle is destroyed.
        clockTimer.release()
    }
}

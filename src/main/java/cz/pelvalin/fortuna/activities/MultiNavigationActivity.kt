/*
 * Hosts the app's bottom navigation bar and the drawer. Each tab is a NavigationHostFragment that
 * TabNavigator tags with its menu item id and that the activity registers as its navigation
 * controller. onCreate restores the selected tab from the "currentStack" key, wires the bar's
 * listeners, shows that tab and subscribes to view model streams for Vegas launch targets, user
 * state and keyboard visibility. onConfigurationReady inflates the bar's menu once and re-applies
 * translated titles each time it runs. Tapping the Vegas item does not switch tabs: MainViewModel
 * decides what to launch and sends the answer back through launchTargetChannel.
 */
package cz.pelvalin.fortuna.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import cz.pelvalin.fortuna.collectLatestWithLifecycle
import cz.pelvalin.fortuna.collectWithLifecycle
import cz.pelvalin.fortuna.isLandscape
import cz.pelvalin.fortuna.activities.base.NavigationActivity
import cz.pelvalin.fortuna.fragments.dialog.AlertDialogFactory
import cz.pelvalin.fortuna.fragments.dialog.VegasCrossSellDialog
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.DrawerMenu
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.utils.startActivitySafely
import cz.pelvalin.fortuna.viewmodel.MainViewModel
import fortuna.core.brand.model.Brand
import fortuna.core.user.domain.UserEventType
import app.brand.BrandLoader
import app.config.AppConfiguration
import androidx.compose.ui.graphics.toArgb
import melnotro.livedetail3.ColorPalette
import melnotro.navigation.NavigationController
import melnotro.navigation2.NavigationCallback
import melnotro.navigation2.NavHostFragment as NavigationHostFragment
import app.util.AutostartIntentFinder
import melnotro.viewbinding.ActivityMultiNavigationBinding
import melnotro.viewmodel.KeyboardViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MultiNavigationActivity :
    NavigationActivity<ActivityMultiNavigationBinding>(),
    VegasCrossSellDialog.VegasListener {
    companion object {
        /**
         * The uri becomes the intent data. NEW_TASK together with CLEAR_TOP reuses an existing
         * instance and drops the activities above it. navOptions is stored under the "navOptions"
         * key only when it is non-null.
         */
        fun createIntent(context: Context, uri: Uri?, navOptions: Bundle?) =
            Intent(context, MultiNavigationActivity::class.java).apply {
                data = uri
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

                if (navOptions != null) {
                    putExtra("navOptions", navOptions)
                }
            }
    }

    private val brandProvider by inject<BrandLoader>()
    private lateinit var drawerMenu: DrawerMenu

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity starts. The callback ignores the grant result and only records that the question
     * was asked, so the prompt at the end of onCreate appears once.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            persistentData.setAskedForNotificationsPermission(true)
        }

    private val navigationViewModel: KeyboardViewModel by viewModel()

    private val mainViewModel: MainViewModel by viewModel()

    /**
     * Defaults to the homepage item. onCreate overwrites it from saved state, and
     * onConfigurationReady selects it after inflating the menu.
     */
    private var selectedTabId = R.id.homepage

    override fun onConfigurationReady(
        configuration: AppConfiguration,
        tm: TranslationsRepository
    ) {
        super.onConfigurationReady(configuration, tm)

        val vegasUrl = configuration.vegas?.apk
        val hasVegas = vegasUrl != null

        // The menu is inflated only while empty, so repeated calls keep the current items and
        // selection. isVegasEnabled takes priority over hasVegas. For example, with Vegas not
        // enabled but an apk configured, the Vegas menu is used; with neither, the community menu
        // is used.
        if (contentViewLayout.bottomNavigationView.menu.size() == 0) {
            val resId = when {
                mainViewModel.isVegasEnabled -> R.menu.bottom_navigation_menu
                hasVegas -> R.menu.bottom_navigation_vegas
                else -> R.menu.bottom_navigation_community
            }
            contentViewLayout.bottomNavigationView.inflateMenu(resId)
            contentViewLayout.bottomNavigationView.selectedItemId = selectedTabId
        }

        // Each lookup uses ?. because a given menu variant may lack some of these items; findItem
        // returns null for them and they are skipped. Titles are set on every call, even when the
        // menu was not re-inflated.
        contentViewLayout.bottomNavigationView.menu.findItem(R.id.homepage)
            ?.title = translationsRepository.translate("bottomnavigation.home")

        contentViewLayout.bottomNavigationView.menu.findItem(R.id.prematch)
            ?.title = translationsRepository.translate("bottomnavigation.prematch")

        contentViewLayout.bottomNavigationView.menu.findItem(R.id.live)?.title =
            translationsRepository.translate("bottomnavigation.live")
        contentViewLayout.bottomNavigationView.menu.findItem(R.id.tickets)
            ?.title = translationsRepository.translate("bottomnavigation.mybets")

        contentViewLayout.bottomNavigationView.menu.findItem(R.id.community)
            ?.title = translationsRepository.translate("bottomnavigation.forum")

        contentViewLayout.bottomNavigationView.menu.findItem(R.id.vegas)
            ?.title = translationsRepository.translate("bottomnavigation.vegas")

        contentViewLayout.bottomNavigationView.menu.findItem(R.id.menu)?.title =
            translationsRepository.translate("bottomnavigation.menu")

        // Zeroes the left and right padding of every item's large label and keeps its top and
        // bottom padding. If the first child is not a BottomNavigationMenuView, the safe cast
        // skips this step.
        val bottomMenu = contentViewLayout.bottomNavigationView.getChildAt(0) as? BottomNavigationMenuView
        bottomMenu?.let {
            for (index in 0 until it.childCount) {
                it.getChildAt(index)?.findViewById<TextView>(R.id.navigation_bar_item_large_label_view)
                    ?.apply {
                        setPadding(0, paddingTop, 0, paddingBottom)
                    }
            }
        }
    }

    /**
     * Called by VegasCrossSellDialog, which is created in onCreate from a VegasCrossSellDialog
     * launch target. It starts the intent the dialog hands back.
     */
    override fun onVegasConfirmed(vegasStartIntent: Intent) {
        startActivity(vegasStartIntent)
    }

    /**
     * Shows back button in toolbar with the design-specific back icon,
     * otherwise restores the drawer state of the toolbar.
     */
    override fun setBackButtonVisible(visible: Boolean) {
        if (visible) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(
                if (persistentData.isNewDesignEnabled) {
                    R.drawable.ic_redesign_back_arrow
                } else {
                    R.drawable.abc_ic_ab_back_material
                }
            )
            findToolbarBackButton()?.apply {
                contentDescription = "ic_back"
            }
        } else {
            // Hiding works differently per design: the new design removes the up indicator
            // entirely, while the old one swaps it for the hamburger icon described as "ic_close".
            if (persistentData.isNewDesignEnabled) {
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
            } else {
                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_hamburger_menu)
                findToolbarBackButton()?.apply {
                    contentDescription = "ic_close"
                }
            }
        }
        applyTheme(themeResource)
    }

    /**
     * drawerMenu is lateinit and assigned in onCreate, so this override must only run after that
     * point.
     */
    override fun refreshDrawer() {
        super.refreshDrawer()
        drawerMenu.refreshState()
    }

    /**
     * Runs on every onCreate until the user picks the neutral button, which persists the opt-out.
     * It is also skipped when AutostartIntentFinder returns no intent. The positive button
     * launches through startActivitySafely, and the negative button only cancels.
     */
    private fun showBatteryManagerDialog() {
        if (!persistentData.isDoNotShowBatteryManager()) {
            val intent = get<AutostartIntentFinder>().findAutostartIntent()
            if (intent != null) {
                AlertDialog.Builder(this, R.style.BaseDialog).run {
                    setTitle(translationsRepository.translate("dialog.batterymanager.title"))
                    setMessage(translationsRepository.translate("dialog.batterymanager.message"))
                    setPositiveButton(translationsRepository.translate("dialog.batterymanager.add")) { _, _ ->
                        this@MultiNavigationActivity.startActivitySafely(intent)
                    }
                    setNegativeButton(
                        translationsRepository.translate("dialog.batterymanager.cancel")
                    ) { dialog, _ ->
                        dialog.cancel()
                    }
                    setNeutralButton(
                        translationsRepository.translate("dialog.batterymanager.donotshow")
                    ) { dialog, _ ->
                        persistentData.setDoNotShowBatteryManager(true)
                        dialog.cancel()
                    }
                }.show()
            }
        }
    }

    override fun onBackPressed() {
        // closeDrawer answering true means the press was used to close the drawer; only when it
        // answers false does the normal back handling run.
        if (!drawerMenu.closeDrawer()) {
            super.onBackPressed()
        }
    }

    override fun onDoNotShowChanged(doNotShow: Boolean) {
        // Stores the inverse of the checkbox: doNotShow true saves Vegas as disabled.
        mainViewModel.saveVegasEnabled(!doNotShow)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape hides the bar. The keyboard observer in onCreate also writes this visibility,
        // so whichever runs last wins.
        contentViewLayout.bottomNavigationView.visibility = if (newConfig.isLandscape()) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content layout and binding are set before super.onCreate. If the base class finishes
        // the activity during super.onCreate, everything below is skipped and drawerMenu stays
        // unset.
        setContentViewLayout(ActivityMultiNavigationBinding.inflate(layoutInflater))
        setBinding(contentViewLayout.layoutActivityContentContainer)
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        snackbarViewModel.dismiss()

        val intent = getIntent()
        // An "empty_deeplink" extra set to true shows the match-end dialog on launch.
        if (intent != null && intent.getBooleanExtra("empty_deeplink", false)) {
            AlertDialogFactory.matchEndDialog(this@MultiNavigationActivity).show()
        }

        drawerMenu = DrawerMenu(this, userViewModel, contentViewLayout)
        lifecycle.addObserver(drawerMenu)

        // Reads the item id written by onSaveInstanceState. A fresh start, where the bundle is
        // null, falls back to the homepage.
        selectedTabId = savedInstanceState?.getInt("currentStack", R.id.homepage) ?: R.id.homepage
        // A new TabNavigator starts with selectedTabId -1, so its first showTab always takes the
        // switching branch. After recreation the FragmentManager still holds the host tagged with
        // the restored id. Example: a saved live id finds nothing for tag "-1" and simply shows
        // the existing live host.
        val tabNavigator = TabNavigator(supportFragmentManager)
        contentViewLayout.bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            handleNavigationItemSelected(tabNavigator, item)
        }
        contentViewLayout.bottomNavigationView.setOnNavigationItemReselectedListener { item ->
            handleNavigationItemReselected(tabNavigator, item)
        }

        // Brand tint colors are applied only when Vegas is enabled; otherwise the bar keeps its
        // default colors.
        if (mainViewModel.isVegasEnabled) {
            applyCorrectBottomMenuColors()
        }

        tabNavigator.showTab(selectedTabId)
        setNavigationController(tabNavigator)

        // NoLaunchTarget opens Vegas through Navigation. A cross-sell target shows the dialog,
        // which reports back through onVegasConfirmed. A VegasApp target logs an app_switch event
        // and then starts the app's intent directly.
        mainViewModel.launchTargetChannel.collectWithLifecycle(this) { launchTarget ->
            when (launchTarget) {
                MainViewModel.VegasLaunchTarget.NoLaunchTarget -> {
                    Navigation.openVegas(this@MultiNavigationActivity)
                }
                is MainViewModel.VegasLaunchTarget.VegasCrossSellDialog -> {
                    VegasCrossSellDialog.newInstance(launchTarget.intent)
                        .show(supportFragmentManager, "vegas_cross_sell_dialog")
                }
                is MainViewModel.VegasLaunchTarget.VegasApp -> {
                    Analytics.logEvent(
                        "app_switch",
                        bundleOf("destination" to "vegas")
                    )
                    startActivity(launchTarget.intent)
                }
            }
        }

        // For logged-in users, the simple ticket is locked whenever tryOpenTicketByState answers
        // false. The blocked-account popup is requested in either case.
        if (userViewModel.isLoggedIn()) {
            if (!tryOpenTicketByState()) {
                simpleTicketViewModel.setLocked(true)
            }
            popupViewModel.showBlockedPopup()
        }

        showBatteryManagerDialog()

        navigationViewModel.keyboardVisible.observe(this) { visible ->
            contentViewLayout.bottomNavigationView.isVisible = !visible
        }

        // Only LOGGED_OUT events pass the filter. The observer below also reacts to LOGGED_OUT, so
        // a logout both refreshes the drawer and may show this dialog.
        userViewModel.userState.filter { it.type == UserEventType.LOGGED_OUT }
            .collectLatestWithLifecycle(this@MultiNavigationActivity, Lifecycle.State.CREATED) {
                // The dialog and the notification opt-out happen only for users with update
                // notifications enabled.
                if (userViewModel.isNotificationUpdateEnabled()) {
                    AlertDialogFactory.logoutDialog(this@MultiNavigationActivity, null).show()
                    userViewModel.setNotificationsEnabled(false)
                }
            }

        userViewModel.userState.asLiveData().observe(this) {
            when (it.type) {
                UserEventType.NOT_REFRESHED, UserEventType.REFRESHED, UserEventType.LOGGED_OUT -> {
                    drawerMenu.refreshState()
                }
                else -> Unit
            }
        }
        // POST_NOTIFICATIONS is a runtime permission from Android 13 (TIRAMISU) on. The persisted
        // flag, set by the launcher callback, keeps the prompt to a single attempt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !persistentData.getAskedForNotificationsPermission()) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // When the current tab cannot navigate up, the home button opens the drawer, and every
        // other item returns false without reaching super.
        if (!navigationController.canNavigateUp()) {
            if (item.itemId == android.R.id.home) {
                drawerMenu.openDrawer()
                return true
            }
        } else {
            return super.onOptionsItemSelected(item)
        }

        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the bar's selected item. Selecting Vegas returns false and never becomes the
        // selected item, so the saved value is always a real tab id.
        outState.putInt("currentStack", contentViewLayout.bottomNavigationView.selectedItemId)
    }

    /**
     * The when has no else, so every Brand value needs its own branch. Examples: HR gives lime in
     * dark theme and teal in light; CP gives pink in both.
     */
    private fun getBrandColor(darkTheme: Boolean) = (
        when (brandProvider.loadBrand()) {
            Brand.CZ, Brand.RO, Brand.PL, Brand.SK -> {
                if (darkTheme) ColorPalette.lightAmber else ColorPalette.blue
            }
            Brand.CP -> ColorPalette.pink
            Brand.HR -> {
                if (darkTheme) ColorPalette.lime else ColorPalette.teal
            }
        }
    ).toArgb()

    fun selectTab(itemId: Int) {
        // Setting selectedItemId behaves like a tap, so it runs the selected or reselected
        // listener, including analytics and the Vegas hand-off.
        contentViewLayout.bottomNavigationView.selectedItemId = itemId
    }

    fun navigateToVegas(intent: Intent?) {
        // The outcome arrives asynchronously through launchTargetChannel, which onCreate collects.
        mainViewModel.navigateToVegas(intent)
    }

    /**
     * Finds the selected tab's host by the tag selectedTabId.toString(). The NavigationController
     * overrides cast that lookup without a null check, so they must only be called once the host
     * is present in the fragment manager.
     */
    class TabNavigator(val fragmentManager: FragmentManager) : NavigationController {
        var selectedTabId = -1

        /**
         * Calling this runs popBackStackIfPossible on the selected host and returns its result.
         */
        override fun isNavigationLocked(): Boolean =
            fragmentManager.findFragmentByTag(selectedTabId.toString()).run {
                (this as NavigationHostFragment).popBackStackIfPossible()
            }

        override fun popBackStack() {
            (fragmentManager.findFragmentByTag(selectedTabId.toString()) as NavigationHostFragment).refreshNavigation()
        }

        /**
         * Answers with the selected host's hasBackStack and canNavigateUp with
         * hasResumedNavigationChild.
         */
        override fun isStateSaved(): Boolean =
            fragmentManager.findFragmentByTag(selectedTabId.toString()).run {
                (this as NavigationHostFragment).hasBackStack()
            }

        override fun canNavigateUp(): Boolean =
            fragmentManager.findFragmentByTag(selectedTabId.toString()).run {
                (this as NavigationHostFragment).hasResumedNavigationChild()
            }

        override fun navigate(fragment: Fragment, tag: String?) {
            (fragmentManager.findFragmentByTag(selectedTabId.toString()) as NavigationHostFragment).run {
                replaceFragment(fragment, tag)
            }
        }

        /**
         * A different id removes the outgoing host rather than hiding it. Example: after home to
         * live to home, the home host was removed, so a new root instance is added for it. Only
         * hosts restored by the fragment manager are found and shown again.
         */
        fun showTab(id: Int) {
            if (id != selectedTabId) {
                val currentFragment = fragmentManager.findFragmentByTag(selectedTabId.toString())
                val newFragment = fragmentManager.findFragmentByTag(id.toString())
                val transaction = fragmentManager.beginTransaction()

                if (currentFragment != null) {
                    ((currentFragment.childFragmentManager.fragments[0]) as? NavigationCallback)?.onNavigationChanged()
                    transaction.remove(currentFragment)
                }

                if (newFragment != null) {
                    transaction.show(newFragment)
                } else {
                    transaction.add(
                        R.id.frameLayout_container,
                        NavigationHostFragment.Companion().newRootInstance(id),
                        id.toString()
                    )
                }

                // commit is asynchronous, but selectedTabId switches right away, so a tag lookup
                // made in the same frame may not find the newly added host yet.
                transaction.commit()
                selectedTabId = id
            } else {
                reselectTab(id)
            }
        }

        /**
         * Does nothing if no host has this tag or the fragment is not a NavigationHostFragment;
         * otherwise it asks the host to navigate back.
         */
        fun reselectTab(id: Int) {
            val newFragment = fragmentManager.findFragmentByTag(id.toString())
            (newFragment as? NavigationHostFragment)?.navigateBack()
        }
    }

    private fun trackTabClick(item: MenuItem) {
        // The menu item has no per-tab click event here, and the navigation_main event below
        // reports it as "unknown".
        when (item.itemId) {
            R.id.community -> Analytics.logEvent("bottomTabBar_click_community")
            R.id.homepage -> Analytics.logEvent("bottomTabBar_click_home")
            R.id.live -> Analytics.logEvent("bottomTabBar_click_live")
            R.id.prematch -> Analytics.logEvent("bottomTabBar_click_prematch")
            R.id.tickets -> Analytics.logEvent("bottomTabBar_click_bettingHistory")
            R.id.vegas -> Analytics.logEvent("bottomTabBar_click_vegas")
        }

        val tabName = when (item.itemId) {
            R.id.community -> "community"
            R.id.homepage -> "homepage"
            R.id.live -> "live"
            R.id.prematch -> "prematch"
            R.id.tickets -> "ticket"
            R.id.vegas -> "vegas"
            else -> "unknown"
        }
        Analytics.logEvent(
            "navigation_main",
            bundleOf("destination" to tabName)
        )
    }

    private fun applyCorrectBottomMenuColors() {
        // collectLatest re-applies the tints on every dark-theme change until lifecycleScope is
        // cancelled. ColorStateList takes the first matching state set: checked items get the
        // brand color, and the empty set makes olive the fallback for all other items.
        lifecycleScope.launch {

            persistentData.darkThemeEnabledFlow.collectLatest { darkThemeEnabled ->
                val colorStates = arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf()
                )

                val colors = intArrayOf(
                    getBrandColor(darkThemeEnabled),
                    ColorPalette.olive.toArgb()
                )

                contentViewLayout.bottomNavigationView.setItemTextColor(
                    ColorStateList(colorStates, colors)
                )
                contentViewLayout.bottomNavigationView.setItemIconTintList(
                    ColorStateList(colorStates, colors)
                )
            }
        }
    }

    private fun handleNavigationItemSelected(
        tabNavigator: TabNavigator,
        item: MenuItem
    ): Boolean {
        trackTabClick(item)
        currentFocus?.windowToken?.let { navigationViewModel.hideKeyboardFromWindow(it) }
        // Returning false keeps the previous tab highlighted. The Play Store package is tried
        // first, then the other Vegas package; a null name becomes "". When neither package is
        // installed, navigateToVegas receives null.
        return if (item.itemId == R.id.vegas) {
            val pm = packageManager
            val intent = pm.getLaunchIntentForPackage(mainViewModel.vegasPlayStorePackageName ?: "")
                ?: pm.getLaunchIntentForPackage(mainViewModel.vegasPackageName ?: "")
            mainViewModel.navigateToVegas(intent)
            false
        } else {
            tabNavigator.showTab(item.itemId)
            true
        }
    }

    /**
     * Logs the tap and hides the keyboard as on selection, then lets the tab's host navigate back.
     */
    private fun handleNavigationItemReselected(tabNavigator: TabNavigator, item: MenuItem) {
        trackTabClick(item)
        currentFocus?.windowToken?.let { navigationViewModel.hideKeyboardFromWindow(it) }
        tabNavigator.reselectTab(item.itemId)
    }
}

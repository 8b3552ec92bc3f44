/*
 * Routes navigation requests from many feature modules into the app's screens, serving as the one
 * object behind each module's navigator, listener and handler interface. All activity-dependent
 * work reads the shared mutable currentActivity at call time, so the host has to set it before
 * navigation does anything. In-app screens are pushed as fragments onto the first NavHostFragment
 * found through findTopFragment, while other destinations go to Navigation helpers as URIs,
 * intents or web views, or to the activity's own methods after a type check. Deeplink strings all
 * flow through onDeeplink, and PersistentData flags pick between old and new design fragments.
 */
package cz.pelvalin.fortuna.utils.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.yellowmessenger.ymchat.YMChat
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.activities.base.NavigationActivity
import cz.pelvalin.fortuna.fragments.MarathonContainerFragment
import cz.pelvalin.fortuna.fragments.account.TicketDetailBaseFragment
import cz.pelvalin.fortuna.fragments.home.SearchFragment
import cz.pelvalin.fortuna.fragments.live.LiveDetailContainerFragment
import cz.pelvalin.fortuna.fragments.live.FentaLioContainerFragment
import cz.pelvalin.fortuna.fragments.markets.MatchDetailFragment
import cz.pelvalin.fortuna.fragments.prematch.CompetitionDetailContainerFragment
import cz.pelvalin.fortuna.fragments.prematch.CompetitionDetailFragment
import cz.pelvalin.fortuna.fragments.prematch.PrematchDetailFragment
import cz.pelvalin.fortuna.fragments.prematch.PrematchLeaguesContainerFragment
import cz.pelvalin.fortuna.fragments.ticket.QuickBetFragment
import cz.pelvalin.fortuna.fragments.evlaFen.EvlaFenOverviewFragment
import cz.pelvalin.fortuna.fragments.evlaFen.EvlaFenUserProfileFragment
import cz.pelvalin.fortuna.fragments.webview.PellaDexFragment
import cz.pelvalin.fortuna.fragments.webview.WebViewFragment
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.utils.openUrl
import cz.pelvalin.fortuna.utils.startActivitySafely
import cz.pelvalin.fortuna.utils.analytics.Analytics
import fortuna.core.ticket.data.TicketKind
import fortuna.feature.evlaFen.domain.EvlaFenOrigin
import fortuna.feature.evlaFen.ui.EvlaFenFilterActivity
import app.jalvedor.data.Jalvedor2
import app.jalvedor.data.QrTicketData
import app.contracts.TicketEventHandler
import melnotro.search.TopBettor
import melnotro.util.withUtmParams
import melnotro.navigation.NavigationController
import melnotro.chat.ChatListener
import melnotro.home.AnalyticsTracker
import melnotro.home.HomeNavigator
import app.banners.DeeplinkListener
import app.cms.chat.ConfigurationHolder
import app.deeplink.Navigator
import melnotro.navigation2.NavHostFragment
import melnotro.evlafen.presenter.EvlaFenNavigator
import melnotro.usecases.DeepLinkHandler
import melnotro.usecases.LoadUseCase
import app.filter.FilterId
import app.debugmenu.AnalyticsEventLogger
import app.debugmenu.DebugMenuActions
import app.debugmenu.DebugNavigationListener
import app.debugmenu.MenuRefreshListener
import app.config.VegasConfig
import app.jalvedor.settings.JalvedorNavigator
import app.match.callbacks.MatchCallback
import melnotro.scoreboard.ScoreboardNavigator
import melnotro.navigation.MainNavigator
import melnotro.navigation.VegasHost
import melnotro.navigation.AccountNavigator

/**
 * loadVegasConfiguration is read only by openVegas. persistenceData supplies the new-design flag
 * for the match and competition screens and the dark theme flag for the filter activity.
 */
class ModuleNavigation(
    private val loadVegasConfiguration: LoadUseCase,
    private val persistenceData: PersistentData,
) : AnalyticsTracker, AnalyticsEventLogger, MainNavigator, TicketEventHandler, VegasHost,
    NavigationController, HomeNavigator, DeepLinkHandler, DeeplinkListener, DebugMenuActions,
    EvlaFenNavigator, ChatListener, DebugNavigationListener, ScoreboardNavigator,
    MenuRefreshListener, JalvedorNavigator, MatchCallback, AccountNavigator {
    /**
     * The only mutable state, and it is read afresh on each call. While it is null, every method
     * that needs it returns without doing anything. Several methods also require a narrower type
     * (MultiNavigationActivity, NavigationActivity, AppCompatActivity or Navigator) and skip
     * silently when the activity is of another kind.
     */
    var currentActivity: FragmentActivity? = null

    /**
     * The analytics event is recorded before the nav host lookup, so it is tracked even when no
     * screen is pushed.
     */
    override fun openLeaderboard() {
        Analytics.trackArenaOpen(EvlaFenOrigin.SEE_ALL)
        findTopFragment()?.navigateTo(EvlaFenOverviewFragment())
    }

    override fun openSearch() = openSearch(null)

    /**
     * Returns early when there is no activity or no focused view. The safe cast means a service
     * that is not an InputMethodManager skips the hide call.
     */
    override fun hideKeyboard() {
        val activity = currentActivity ?: return
        val focused = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager)
            ?.hideSoftInputFromWindow(focused.windowToken, 0)
    }

    /**
     * String destinations share the deeplink path, so they get the same banner URI resolution as
     * onDeeplink.
     */
    override fun navigateTo(destination: String) = onDeeplink(destination)

    /** The toolbar's search button (NavigationViewModel.navigateTo): the search, with its preselected filter. */
    override fun navigate(filterId: FilterId?) = openSearch(filterId)

    /**
     * A null chip opens the search with no preselected filter, which is what the no-argument
     * openSearch passes.
     */
    override fun openSearch(chip: FilterId?) {
        findTopFragment()?.navigateTo(SearchFragment.newInstance(chip))
    }

    fun openMarathon() {
        findTopFragment()?.navigateTo(MarathonContainerFragment.create())
    }

    /**
     * Works only inside a MultiNavigationActivity, and returns from the run block when no Vegas
     * configuration loads.
     */
    override fun openVegas(uri: Uri?) {
        (currentActivity as? MultiNavigationActivity)?.run {
            val config: VegasConfig = loadVegasConfiguration.load() ?: return@run

            // Launches the separate Vegas app, preferring its Play Store package
            val intent =
                packageManager.getLaunchIntentForPackage(config.playStorePackageName.orEmpty())
                    ?: packageManager.getLaunchIntentForPackage(config.packageName.orEmpty())

            // The URI is attached only when a launch intent was found and a URI was given.
            // navigateToVegas is called even when neither package resolves, in which case it
            // receives null.
            intent?.also { if (uri != null) it.data = uri }

            navigateToVegas(intent)
        }
    }

    /**
     * The startUri methods here share one pattern: a fixed Navigation URI is started against the
     * current activity with no extra arguments.
     */
    override fun openContactUs() {
        currentActivity?.let {
            Navigation.startUri(it, Navigation.contactUsUri, null)
        }
    }

    override fun openTicketScanner() {
        currentActivity?.let {
            Navigation.startUri(it, Navigation.scannerUri, null)
        }
    }

    override fun openAbout() {
        currentActivity?.let {
            Navigation.startUri(it, Navigation.aboutUri, null)
        }
    }

    override fun openHelp() {
        currentActivity?.let {
            Navigation.startUri(it, Navigation.helpUri, null)
        }
    }

    override fun openShops() {
        currentActivity?.let {
            Navigation.startUri(it, Navigation.infoUri, null)
        }
    }

    /**
     * Unlike openLogin, this passes a flag and a request key string to the login starter along
     * with the activity.
     */
    override fun openBiometricsLogin() {
        (currentActivity)?.let {
            Navigation.startUserLogin(
                it,
                true,
                "biometrics.login.request"
            )
        }
    }

    fun openMyAccount() {
        currentActivity?.let {
            Navigation.startUri(it, Navigation.buildUri("myaccount"))
        }
    }

    /**
     * Finishes the whole activity instead of popping a fragment. navigateUp is the fragment-level
     * step back.
     */
    override fun navigateBack() {
        currentActivity?.let {
            it.finish()
        }
    }

    /**
     * Delegates to the activity only when it is a NavigationActivity. copyAndDisplayTicket also
     * ends up here.
     */
    override fun openJalvedor() {
        (currentActivity as? NavigationActivity<*>)?.openJalvedor()
    }

    /**
     * Any URL whose scheme is "ftnvegasro" goes to openVegas with the parsed URI. Every other URL
     * is first resolved to a fragment with the given extras. If the activity is not a Navigator, a
     * resolved fragment is dropped. Only an unresolved URI falls back to startUri.
     */
    override fun navigateToUrl(url: String, extras: Bundle?) {
        Uri.parse(url)?.let { uri ->
            // Vegas links are handed over to the Vegas app
            if (uri.scheme == "ftnvegasro") {
                openVegas(uri)
            } else {
                val fragment = Navigation.resolveFragment(uri, extras)
                if (fragment != null) {
                    (currentActivity as? Navigator)?.navigate(
                        fragment,
                        uri.host,
                    )
                } else {
                    currentActivity?.let { activity -> Navigation.startUri(activity, uri) }
                }
            }
        }
    }

    /**
     * Same path as navigateTo; both end in onDeeplink.
     */
    override fun openDeeplink(url: String) {
        onDeeplink(url)
    }

    override fun openExternalUrl(urlString: String) {
        currentActivity?.let {
            it.openUrl(urlString)
        }
    }

    /**
     * The eventId becomes the matchId of openScreen, and stream and tab pass through unchanged.
     */
    override fun openMatchDetail(eventId: String, hasStream: String?, tab: String?) {
        openScreen(matchId = eventId, hasStream = hasStream, tab = tab)
    }

    /**
     * The new-design flag is read on each call, and it selects which fragment receives the same
     * three arguments.
     */
    override fun openScreen(matchId: String, hasStream: String?, tab: String?) {
        findTopFragment()?.navigateTo(
            if (persistenceData.isNewDesignEnabled()) {
                PrematchDetailFragment.newInstance(matchId, hasStream, tab)
            } else {
                MatchDetailFragment.newInstance(matchId, hasStream, tab)
            },
        )
    }

    override fun openMainQuickBet(
        eventId: Int,
        typeId: Int,
        odds: Double,
        item: Map<String, Any?>?,
    ) {
        // Opens the quick bet as a main ticket; openLiveQuickBet does the same for a live ticket.
        showQuickBetFragment(eventId, typeId, odds, item, TicketKind.MAIN)
    }

    /**
     * Same quick bet path as openMainQuickBet, but with the LIVE ticket kind.
     */
    override fun openLiveQuickBet(eventId: Int, typeId: Int, odds: Double, item: Map<String, Any?>?) {
        showQuickBetFragment(eventId, typeId, odds, item, TicketKind.LIVE)
    }

    override fun openQuickBet(
        ticketKind: TicketKind,
        eventId: Int,
        typeId: Int,
        odds: Double,
        matchInfoMap: Map<String, Any?>,
    ) {
        // Requires an AppCompatActivity and returns before any analytics when the activity is
        // missing or of another type.
        val fragmentManager = (currentActivity as? AppCompatActivity)?.supportFragmentManager ?: return
        val tag = "QuickBet"
        // The "QuickBet" tag makes this idempotent: while a fragment with that tag exists, a
        // second request adds nothing. The analytics event is still recorded in that case.
        // showQuickBetFragment uses the same tag, so the two paths never stack two tagged quick
        // bets.
        val fragment = fragmentManager.findFragmentByTag(tag)
        Analytics.trackEvent("ticket_quickBet")

        if (fragment == null) {
            fragmentManager.beginTransaction().apply {
                // The fragment is added by tag alone, with no container view.
                add(
                    QuickBetFragment.newInstance(
                        ticketKind = ticketKind,
                        tipId = eventId,
                        infoId = typeId,
                        tipValue = odds,
                        matchInfoMap = matchInfoMap,
                    ),
                    tag,
                )
                // The commit is allowed to go ahead even after the activity has saved its state.
                // In that case the added fragment can be missing when the state is restored.
                commitAllowingStateLoss()
            }
        }
    }

    override fun openMissingTranslations() {
        currentActivity?.let {
            Navigation.startUri(it, Navigation.missingTranslationsUri, null)
        }
    }

    /**
     * Passes a URL key, not a full URL, unlike openLink, which builds arguments from the actual
     * URL string.
     */
    override fun openCareers() {
        currentActivity?.apply {
            Navigation.openWebView(
                this,
                WebViewFragment.buildUrlKeyArgs("careers")
            )
        }
    }

    override fun openNotificationSettings() {
        currentActivity?.let {
            Navigation.startUri(it, Navigation.notificationsUri, null)
        }
    }

    fun openEvlaFenFirstPage() {
        // Shares the evlafen tag with openEvlaFenTab and differs only in the argument
        // passed to newInstance.
        findTopFragment()?.navigateToTagged(
            EvlaFenOverviewFragment.newInstance(0),
            "evlafen"
        )
    }

    fun openEvlaFenTab() {
        findTopFragment()?.navigateToTagged(
            EvlaFenOverviewFragment.newInstance(2),
            "evlafen"
        )
    }
    /**
     * Once the ticket is copied, the jalvedor is opened through openJalvedor.
     */
    override fun copyAndDisplayTicket(ticketId: String) {
        (currentActivity as? NavigationActivity<*>)?.copyTicket(
            ticketId,
        ) { openJalvedor() }
    }
    override fun openUserProfile(topBettor: TopBettor, origin: EvlaFenOrigin?) {
        findTopFragment()?.navigateTo(EvlaFenUserProfileFragment.newInstance(topBettor, origin))
    }

    /**
     * The chatbot is started against the current activity; with no activity nothing starts.
     */
    override fun startChatbot(ymChat: YMChat) {
        currentActivity?.let {
            ymChat.startChatbot(it)
        }
    }

    override fun openCompetitionDetail(
        sportId: String,
        sportName: String?,
        competitionId: String,
        leagueSource: String?,
        statsType: String?,
        position: Int?,
        preSelectedFilterId: FilterId,
    ) {
        // The new design's container gets the preselected filter but not leagueSource or
        // statsType. The old fragment gets those two but not the filter.
        findTopFragment()?.navigateTo(
            if (persistenceData.isNewDesignEnabled()) {
                CompetitionDetailContainerFragment.newInstance(
                    sportId,
                    sportName,
                    competitionId,
                    preSelectedFilterId,
                )
            } else {
                CompetitionDetailFragment.newInstance(
                    sportId,
                    sportName,
                    competitionId,
                    leagueSource,
                    statsType,
                )
            },
        )
    }

    override fun openLiveDetail(matchId: String, pageName: String?) {
        findTopFragment()?.navigateTo(
            LiveDetailContainerFragment.newInstance(matchId, pageName),
        )
    }

    override fun openLiveSport(sportId: String) {
        findTopFragment()?.navigateTo(FentaLioContainerFragment.newInstance(sportId))
    }

    override fun addJalvedorTemplate(template: QrTicketData) {
        (currentActivity as? NavigationActivity<*>)?.addJalvedorTemplate(template)
    }

    /**
     * The dark theme flag is read at call time and passed into the filter activity's intent.
     */
    override fun openFilter(mode: EvlaFenFilterActivity.Companion.Mode) {
        currentActivity?.let {
            it.startActivity(
                EvlaFenFilterActivity.createIntent(
                    mode,
                    persistenceData.isDarkThemeEnabled(),
                    it,
                ),
            )
        }
    }

    override fun openPrematchLeagues(sportId: String, sportName: String, sportOrder: Int, edition: String?) {
        findTopFragment()?.navigateTo(
            PrematchLeaguesContainerFragment.newInstance(
                sportId,
                sportName,
                sportOrder,
                edition,
            ),
        )
    }

    /**
     * The ticket kind is always MAIN, and no service request id is passed.
     */
    override fun openTicketDetailFromArena(id: String, isLaunchedFromArena: Boolean) {
        findTopFragment()?.navigateTo(
            TicketDetailBaseFragment.newInstanceFromArena(
                kind = TicketKind.MAIN,
                id = id,
                isLaunchedFromArena = isLaunchedFromArena,
                serviceRequestId = null,
            ),
        )
    }

    override fun addJalvedor(jalvedor: Jalvedor2) {
        (currentActivity as? NavigationActivity<*>)?.addJalvedor(jalvedor)
    }

    /**
     * Always opens a MAIN ticket, with no origin.
     */
    override fun openTicketDetail(ticketId: String) {
        findTopFragment()?.navigateTo(
            TicketDetailBaseFragment.newInstance(
                ticketKind = TicketKind.MAIN,
                ticketId = ticketId,
                tickerOrigin = null,
            ),
        )
    }

    /**
     * Does not use currentActivity. The result is tied to the given fragment, so it works even
     * while no activity is set.
     */
    override fun openWebViewForResult(fragment: Fragment, url: String) {
        Navigation.startWebViewForResult(
            fragment,
            WebViewFragment.buildUrlArgs(url, 2),
            667
        )
    }

    /**
     * The URI is turned back into a string, because the web view arguments are built from a URL
     * string.
     */
    override fun openLink(url: Uri) {
        currentActivity?.let {
            Navigation.openWebView(it, WebViewFragment.buildUrlArgs(url.toString(), 1))
        }
    }

    /**
     * Extra arguments built from the event id and match name are passed along with the fixed
     * pellaDex URI.
     */
    override fun openPellaDex(eventId: Int, matchName: String) {
        currentActivity?.let {
            Navigation.startUri(it, Navigation.pellaDexUri, PellaDexFragment.createArguments(eventId, matchName))
        }
    }

    /**
     * Only forwards the launcher and needs no current activity.
     */
    override fun launchUserLogin(launcher: androidx.activity.compose.ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult>) {
        Navigation.launchUserLogin(launcher)
    }

    /**
     * Navigation.bannerUriCheck chooses the outcome through three callbacks: push a fragment on
     * the nav host, select a tab by index (only in a MultiNavigationActivity), or open the
     * original string as an external URL. The callbacks read currentActivity again when they run.
     */
    override fun onDeeplink(urlString: String) {
        currentActivity?.apply {
            val uri = Uri.parse(urlString)
            Navigation.bannerUriCheck(
                this,
                uri,
                { fragment -> findTopFragment()?.navigateTo(fragment) },
                { index -> (currentActivity as? MultiNavigationActivity)?.selectTab(index) },
                {
                    openExternalUrl(urlString)
                },
            )
        }
    }

    /**
     * Returns when the configuration has no usable responsible-gaming URL. The OkHttp URL is
     * converted back to an Android Uri through its string form.
     */
    override fun openResponsibleGaming() {
        val url = getResponsibleGameUrl() ?: return
        Uri.parse(url.toString())?.let {
            currentActivity?.let { activity ->
                Navigation.openExternalUri(activity, it)
            }
        }
    }

    // NavigationController's step back (the back arrow's): pops the screen pushed in the shown tab's
    // host. Returns false both when there is no nav host and when it has nothing to pop, so the
    // caller must handle back itself in either case.
    override fun navigateUp(): Boolean {
        return findTopFragment()?.popBackStackIfPossible() ?: false
    }

    /**
     * Returns the nav host's top fragment, or null when the activity or its nav host is missing.
     */
    override fun getFragment(): Fragment? {
        return findTopFragment()?.getTopFragment()
    }

    /**
     * Registration takes over only when KYC registration is enabled and the deeplink's host is
     * "browser". For example, a deeplink whose host is "browser" opens the registration URL, with
     * UTM parameters added, while the flag is on. Any other case resolves the deeplink to an
     * intent with no extras and starts it through startActivitySafely.
     */
    override fun openDeeplinkOrRegistration(registrationUrl: String, deeplink: String) {
        val uri = Uri.parse(deeplink)
        if (Navigation.isKycRegistrationEnabled() && uri.host == "browser") {
            currentActivity?.let { Navigation.startUri(it, Uri.parse(registrationUrl.withUtmParams)) }
        } else {
            currentActivity?.run {
                startActivitySafely(Navigation.resolveIntent(this, uri, null))
            }
        }
    }

    private fun findTopFragment(): NavHostFragment? {
        // Only fragments added directly to the activity's support fragment manager are searched,
        // and the first NavHostFragment among them wins. The result is null when there is no
        // activity or no such host.
        return currentActivity?.supportFragmentManager?.fragments?.filterIsInstance<NavHostFragment>()?.firstOrNull()
    }

    /**
     * Returns null when there is no configuration, no external URL under the key, or the value is
     * not a well-formed HTTP or HTTPS URL (toHttpUrlOrNull returns null for those).
     */
    private fun getResponsibleGameUrl(): okhttp3.HttpUrl? =
        ConfigurationHolder.getConfiguration()
            ?.getExternalUrl("responsibleGameExternal")
            ?.let { with(okhttp3.HttpUrl) { it.toHttpUrlOrNull() } }

    /**
     * Shared by the main and live quick bet openers. Unlike openQuickBet, it accepts any
     * FragmentActivity, records no analytics and allows a null match info map.
     */
    private fun showQuickBetFragment(
        eventId: Int,
        typeId: Int,
        odds: Double,
        item: Map<String, Any?>?,
        ticketKind: TicketKind,
    ) {
        val activity = currentActivity ?: return
        val fragmentManager = activity.supportFragmentManager
        val tag = "QuickBet"

        if (fragmentManager.findFragmentByTag(tag) == null) {
            fragmentManager.beginTransaction().apply {
                add(
                    QuickBetFragment.newInstance(
                        ticketKind = ticketKind,
                        infoId = eventId,
                        tipId = typeId,
                        tipValue = odds,
                        matchInfoMap = item,
                    ),
                    tag,
                )
                commitAllowingStateLoss()
            }
        }
    }

    // The toolbar's account button (AccountNavigator): the account screen, or the login screen.
    override fun openAccount() = openMyAccount()

    /**
     * Starts the login with only the activity, without the flag and request key used by
     * openBiometricsLogin.
     */
    override fun openLogin() {
        currentActivity?.let { Navigation.startUserLogin(it) }
    }
}

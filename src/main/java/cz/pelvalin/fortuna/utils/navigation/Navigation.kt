/*
 * Turns in-app links with the scheme "ftnro", plus http and https links, into something the app
 * can open. Depending on the caller, the result is an Intent to start, a LiveData carrying an
 * Intent for an observer, or a Fragment to embed. Resolution dispatches first on the lower-cased
 * scheme and then on the host, and for some hosts also on the path segments or query parameters.
 * Flags read at resolution time pick between two fragment variants and can hide screens: the
 * new-design flag in persistent data, Koin-named booleans and the evlaFen feature flag. The object
 * pulls its dependencies from Koin, and one of them is read eagerly at initialisation, so Koin
 * must be started before Navigation is first touched.
 */
package cz.pelvalin.fortuna.utils.navigation

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.pelvalin.fortuna.activities.AccountModalActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.activities.SingleNavigationActivity
import cz.pelvalin.fortuna.fragments.AboutFragment
import cz.pelvalin.fortuna.fragments.BarCodeFragment
import cz.pelvalin.fortuna.fragments.MapFragment
import cz.pelvalin.fortuna.fragments.MissingTranslationsFragment
import cz.pelvalin.fortuna.fragments.NotificationSettingsFragment
import cz.pelvalin.fortuna.fragments.ResponsibleGamingFragment
import cz.pelvalin.fortuna.fragments.SsbtCreditslipDepositFragment
import cz.pelvalin.fortuna.fragments.TicketCheckFragment
import cz.pelvalin.fortuna.fragments.TicketListFragment
import cz.pelvalin.fortuna.fragments.TicketsFragment
import cz.pelvalin.fortuna.fragments.account.AccountOverviewFragment
import cz.pelvalin.fortuna.fragments.account.SingleTicketDetailFragment
import cz.pelvalin.fortuna.fragments.base.NavigationFragment
import cz.pelvalin.fortuna.fragments.contacts.ContactFormFragment
import cz.pelvalin.fortuna.fragments.contacts.ContactUsFragment
import cz.pelvalin.fortuna.fragments.esports.EsportsFragment
import cz.pelvalin.fortuna.fragments.forum.BaseForumFragment
import cz.pelvalin.fortuna.fragments.forum.ForumFragment
import cz.pelvalin.fortuna.fragments.forum.MainForumFragment
import cz.pelvalin.fortuna.fragments.forum.TicketPickerFragment
import cz.pelvalin.fortuna.fragments.home.HomePageContainerFragment
import cz.pelvalin.fortuna.fragments.home.HomePageFragment
import cz.pelvalin.fortuna.fragments.home.SearchFragment
import cz.pelvalin.fortuna.fragments.live.LiveDetailContainerFragment
import cz.pelvalin.fortuna.fragments.live.LiveDetailFragment
import cz.pelvalin.fortuna.fragments.live.FentaLioContainerFragment
import cz.pelvalin.fortuna.fragments.live.FentaLioFragment
import cz.pelvalin.fortuna.fragments.live.StreamOverviewFragment
import cz.pelvalin.fortuna.fragments.markets.MatchDetailFragment
import cz.pelvalin.fortuna.fragments.menu.MenuContainerFragment
import cz.pelvalin.fortuna.fragments.prematch.CompetitionDetailContainerFragment
import cz.pelvalin.fortuna.fragments.prematch.CompetitionDetailFragment
import cz.pelvalin.fortuna.fragments.prematch.FavouriteFragment
import cz.pelvalin.fortuna.fragments.prematch.FilterAnalysesFragment
import cz.pelvalin.fortuna.fragments.prematch.FilterLeaguesFragment
import cz.pelvalin.fortuna.fragments.prematch.FilterSportsFragment
import cz.pelvalin.fortuna.fragments.prematch.PrematchDetailFragment
import cz.pelvalin.fortuna.fragments.prematch.PrematchSportsContainerFragment
import cz.pelvalin.fortuna.fragments.prematch.SportFilteredMatchesFragment
import cz.pelvalin.fortuna.fragments.ticket.combined.JalvedorFragment
import cz.pelvalin.fortuna.fragments.evlaFen.EvlaFenOverviewFragment
import cz.pelvalin.fortuna.fragments.ticketHistory.JalvedorHistoryContainerFragment
import cz.pelvalin.fortuna.fragments.vegas.VegasCrossSellFragment
import cz.pelvalin.fortuna.fragments.vegas.VegasInstallationInstructionsFragment
import cz.pelvalin.fortuna.fragments.webview.PellaDexFragment
import cz.pelvalin.fortuna.fragments.webview.NativeFormWebViewFragment
import cz.pelvalin.fortuna.fragments.webview.WebViewFragment
import cz.pelvalin.fortuna.isFtnroUri
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.model.ticket.TicketOrigin
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.startActivityForResultSafely
import cz.pelvalin.fortuna.utils.startActivitySafely
import fortuna.core.log.FortunaLogger
import fortuna.core.ticket.data.TicketKind
import fortuna.feature.prematch.presentation.model.PageType
import fortuna.feature.evlaFen.domain.EvlaFenOrigin
import app.config.AppConfiguration
import app.config.FeatureFlagsProvider
import app.deeplink.DeepLinkHandler
import app.filter.FilterId
import betting.history.filter.BettingHistoryFilter
import app.sport.live.LiveEventTreeItem
import melnotro.network3.SessionTransferHelper
import app.util.ServiceAvailability
import app.util.appendUtmParams
import melnotro.config.getWebViewUrl
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.qualifier.named

/**
 * A singleton, so the injected repositories, configuration and flag providers below are shared by
 * every caller for the life of the process.
 */
object Navigation : KoinComponent {
    /**
     * Matching against this set is exact, so a scheme written in upper case, such as "HTTPS", is
     * not counted as a browser target.
     */
    val httpSchemes = setOf("http", "https")

    /**
     * Declared nullable, and every use goes through ?. with a fallback: registration falls back to
     * doing nothing, and ticket history treats simple tickets as disabled.
     */
    private val appConfig: AppConfiguration? by inject()

    /**
     * Compared exactly. createLiveFragmentFromUri lower-cases the filter first, so only the first
     * two entries can match there. createPrematchFragment compares the raw path segment, so
     * "FAVORITE" matches there as well.
     */
    val favouriteKeywords = setOf("favorite", "favourite", "FAVORITE")

    val ticketHistoryUri = buildUri("myaccount", "tickethistory")
    val evlaFenUri = buildUri("evlafen")
    val evlaFenAfterBetUri = buildUri("evlafen_afterbet")
    val helpUri = buildUri("help")
    val branchesUri = buildUri("branches")
    val contactUsUri = buildUri("contactus")

    /**
     * The JvmName renames the generated property getter. Without it, the getter would have the
     * same JVM signature as the explicit getNotificationsUri() below, and the two would clash.
     */
    @get:JvmName("notificationsUriValue") val notificationsUri = buildUri("notifications")

    /** The notification settings screen, as the launcher opens it from the system's notification preferences. */
    fun getNotificationsUri(): Uri = notificationsUri

    val aboutUri = buildUri("about")
    val scannerUri = buildUri("scanner")
    val missingTranslationsUri = buildUri("missingtranslations")
    val pellaDexUri = buildUri("pelladex")
    /**
     * Uses the same host as branchesUri, so every resolver treats both URIs identically.
     */
    val infoUri = buildUri("branches")

    /**
     * Its isGmsAvailable() result decides whether the branches and notifications links resolve, in
     * resolveFtnroLiveData, to the single-navigation or the multi-navigation activity.
     */
    private val branchFeature: ServiceAvailability by inject()
    /**
     * Unlike the `by inject()` fields, which resolve lazily, this get runs when the object is
     * initialised. The named Boolean must therefore already be defined in Koin when Navigation is
     * first accessed.
     */
    val kycRegistrationEnabled: Boolean = get(named("feature_kyc_registration"))
    private val userRepository: UserRepository by inject()
    private val persistentData: PersistentData by inject()
    /**
     * Its data.value is read each time an evlafen link is resolved, so a change to the flag takes
     * effect on the next resolution.
     */
    private val evlaFenState: FeatureFlagsProvider by inject()

    val ticketPickerUri = buildUri("ticketpicker")

    private val responsibleGamingUri = buildUri("responsiblegaming")

    private fun isPrematchOrLiveUri(uri: Uri): Boolean {
        return when (uri.host) {
            "prematch" -> uri.pathSegments.size > 0
            "live" -> uri.pathSegments.size == 1
            else -> false
        }
    }

    /**
     * Only the scheme is lower-cased; the host is matched case-sensitively. The result is null for
     * schemes other than ftnro and http(s), and also for browser links that createBrowserIntent
     * rejects. Any ftnro host not listed goes to SingleNavigationActivity together with the URI
     * and extras.
     */
    fun resolveIntent(
        context: Context,
        uri: Uri,
        extras: Bundle?,
    ): Intent? {
        return when (uri.scheme?.lowercase()) {
            "ftnro" -> {
                when (uri.host) {
                    "myaccount" -> {
                        // This is a substring test, so any path containing "tickethistory" takes
                        // this branch.
                        if (uri.path?.contains("tickethistory") == true) {
                            SingleNavigationActivity.createIntent(context, uri, extras)
                        } else {
                            val duri = if (uri.path.isNullOrBlank()) null else uri
                            AccountModalActivity.createIntent(context, duri, extras)
                        }
                    }
                    "bonuses" -> AccountModalActivity.createIntent(context, uri, extras)
                    "login" -> userRepository.createLoginIntent(null, null, uri.getQueryParameter("username"))
                    "browser" -> createBrowserIntent(uri)
                    else -> SingleNavigationActivity.createIntent(context, uri, extras)
                }
            }
            "http",
            "https",
            -> createViewIntent(context, uri, extras)
            else -> null
        }
    }

    fun openBrowser(
        context: Context,
        url: String,
    ): Boolean {
        // appendQueryParameter encodes the URL, and getQueryParameter decodes it again on the
        // reading side, so the URL survives the round trip.
        val uri = Uri.Builder().scheme("ftnro").authority("browser").appendQueryParameter("url", url).build()
        return startUri(context, uri)
    }

    /**
     * The filter is forwarded unchanged to whichever variant the new-design flag selects.
     */
    fun createSportsFragment(filter: String? = null) =
        if (persistentData.isNewDesignEnabled()) {
            PrematchSportsContainerFragment.newInstance(filter)
        } else {
            FilterSportsFragment.newInstance(filter)
        }

    /**
     * Opens the system's details screen for this app's own package, addressed by a "package:" URI
     * built from the context's package name.
     */
    fun openAppSettings(context: Context) {
        context.startActivitySafely(
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", context.packageName, null)
            },
        )
    }

    /**
     * With the KYC flag on, registration opens in the in-app web view by URL key. Otherwise the
     * configured registration URL is started through startUri, so its scheme decides the route.
     * When appConfig or the URL is missing, nothing happens.
     */
    fun openRegistration(context: Context) {
        if (kycRegistrationEnabled) {
            openWebView(
                context,
                WebViewFragment.buildUrlKeyArgs(
                    "registration",
                    flowType = 3,
                ),
            )
        } else {
            appConfig?.getWebViewUrl("registration")?.let { url ->
                startUri(context, Uri.parse(url))
            }
        }
    }

    private fun buildTicketsUri(kind: TicketKind) =
        Uri.Builder()
            .scheme("ftnro")
            .authority("ticket")
            .appendQueryParameter("kind", "${kind.firstLetter}")
            .build()

    /**
     * The feature_cb_full flag is read from Koin on every call, not cached, and picks the
     * container or the plain ticket list.
     */
    fun createJalvedorFragment(): NavigationFragment {
        val initFilter = get<Boolean>(named("feature_cb_full"))
        return if (initFilter) {
            JalvedorHistoryContainerFragment.create()
        } else {
            TicketListFragment.newInstance()
        }
    }

    /**
     * On hosts ending in the domain checked here, paths containing /ticketdetail or
     * /jalvedor-preview open in-app through SingleNavigationActivity. Every other http(s) link,
     * including other pages of that domain, becomes a plain ACTION_VIEW intent for whatever app
     * handles it.
     */
    private fun createViewIntent(
        context: Context,
        uri: Uri,
        extras: Bundle?,
    ): Intent {
        return if (uri.host?.endsWith("efortuna.ro") == true) {
            if (uri.path?.contains("/ticketdetail") == true || uri.path?.contains("/jalvedor-preview") == true) {
                SingleNavigationActivity.createIntent(context, uri, extras)
            } else {
                Intent(Intent.ACTION_VIEW, uri)
            }
        } else {
            Intent(Intent.ACTION_VIEW, uri)
        }
    }

    /**
     * Takes the first character of the "kind" parameter and compares it case-insensitively with
     * each TicketKind's firstLetter. A missing parameter becomes ' ', which matches a kind only if
     * some kind's letter is a space.
     */
    fun isTicketKindUri(uri: Uri?): Boolean {
        val firstLetter = uri?.getQueryParameter("kind")?.get(0) ?: ' '
        return TicketKind.values().any {
            it.firstLetter.equals(firstLetter, true)
        }
    }

    private fun handleBannerUri(uri: Uri, onNavigable: (Int) -> Unit): Boolean {
        return when (uri.host) {
            "home" -> {
                onNavigable(R.id.homepage)
                true
            }
            "prematch" -> {
                if (uri.pathSegments.size != 0) {
                    false
                } else {
                    onNavigable(R.id.prematch)
                    true
                }
            }
            "live" -> {
                if (uri.pathSegments.size == 1) {
                    false
                } else {
                    onNavigable(R.id.live)
                    true
                }
            }
            else -> false
        }
    }

    /**
     * Banner links are tried in a fixed order: a browser link starts straight away, whatever the
     * design; then a tab switch; then an embedded prematch or live fragment. Every remaining case,
     * including non-ftnro schemes, falls through to callOpenUrl.
     */
    fun bannerUriCheck(
        context: Context,
        uri: Uri,
        innerHandler: (Fragment) -> Unit,
        navNavigable: (Int) -> Unit,
        callOpenUrl: () -> Unit,
    ) {
        // The null-safe equals leaves a URI without a scheme in the else branch, which ends in
        // callOpenUrl.
        if (uri.scheme?.lowercase().equals("ftnro")) {
            if (uri.host.equals("browser")) {
                context.startActivitySafely(createBrowserIntent(uri))
                return
            }
            // The tab callback runs only when the new design is on.
            if (persistentData.isNewDesignEnabled() && handleBannerUri(uri) { navNavigable(it) }) {
                return
            }
            if (isPrematchOrLiveUri(uri) && persistentData.isNewDesignEnabled()) {
                // When resolveFragment yields no fragment, the banner still opens through
                // callOpenUrl rather than being dropped.
                resolveFragment(uri, null)?.let { innerHandler(it) } ?: callOpenUrl()
            } else {
                callOpenUrl()
            }
        } else {
            callOpenUrl()
        }
    }

    /** Whether registration goes through the KYC (verified identity) flow, as the remote flag says. */
    fun isKycRegistrationEnabled(): Boolean = get(named("feature_kyc_registration"))

    fun buildUri(
        host: String,
        path: String? = null,
    ) = Uri.Builder().scheme("ftnro").authority(host).apply { if (path != null) this.path(path) }.build()

    /**
     * Uses request code 1, so the calling activity receives the login result in onActivityResult
     * under 1. The fragment variant and openLoginWithUrl use the same code.
     */
    fun startUserLogin(
        activity: Activity,
        isNative: Boolean? = null,
        postRegistration: String? = null,
    ) = activity.startActivityForResult(userRepository.createLoginIntent(isNative, postRegistration), 1)

    fun startUserLoginFragment(
        fragment: Fragment,
        isNative: Boolean? = null,
        postRegistration: String? = null,
    ) = fragment.startActivityForResult(userRepository.createLoginIntent(isNative, postRegistration), 1)

    private fun buildTicketPreviewUri(ticketId: String) =
        Uri.Builder()
            .scheme("ftnro")
            .authority("ticketpreview")
            .appendQueryParameter("ticketid", ticketId)
            .build()

    fun isEventStartUri(uri: Uri) = uri.isFtnroUri() && uri.host == "eventstart"

    /**
     * Returns null for a null intent. postValue delivers the value later on the main thread, so
     * observers receive it asynchronously, not within this call.
     */
    private fun liveDataOf(intent: Intent?) =
        intent?.run {
            MutableLiveData<Intent>().apply {
                postValue(this@run)
            }
        }

    /**
     * Differs from createBrowserIntent: the transferSession flag is read from the redirect URL
     * itself rather than from the outer ftnro URI, no analytics event is logged, and a URL without
     * a scheme yields null.
     */
    private fun createBrowserLiveData(uri: Uri): LiveData<Intent>? {
        val redirectUri = Uri.parse(uri.getQueryParameter("url").appendUtmParams()) ?: return null
        val scheme = redirectUri.scheme
        return if (scheme != null && httpSchemes.contains(scheme)) {
            val transferSession = redirectUri.getQueryParameter("transferSession")?.toBoolean() == true
            val targetUri = if (transferSession) SessionTransferHelper.buildTransferUri(redirectUri) else redirectUri
            MutableLiveData<Intent>().apply {
                postValue(Intent(Intent.ACTION_VIEW, targetUri))
            }
        } else {
            null
        }
    }

    /**
     * True means only that an intent was resolved and passed to startActivitySafely. The return
     * value of startActivitySafely is not consulted.
     */
    fun startUri(
        context: Context,
        uri: Uri,
        extras: Bundle? = null,
    ): Boolean {
        val intent = resolveIntent(context, uri, extras)
        return if (intent != null) {
            context.startActivitySafely(intent)
            true
        } else {
            false
        }
    }

    fun openMyAccount(context: Context) = startUri(context, buildUri("myaccount"))

    /** Opens the main screen on its home tab. */
    fun openHome(context: Context) = startUri(context, buildUri("home"))

    fun openVegas(context: Context) = startUri(context, buildUri("vegas"))

    /**
     * The screen is started from the fragment, so its result comes back to that fragment under the
     * given requestCode.
     */
    fun openVegasInstructions(
        fragment: Fragment,
        requestCode: Int,
    ) = startUriForResult(fragment, requestCode, buildUri("vegasinstructions"))

    fun openContactUs(context: Context) = startUri(context, buildUri("contactus"))

    /**
     * Skips resolveIntent entirely, so even links to in-app ticket pages open externally.
     */
    fun openExternalUri(
        context: Context,
        uri: Uri,
    ) = context.startActivitySafely(Intent(Intent.ACTION_VIEW, uri))

    /**
     * Returns null when the URI cannot be resolved and Unit once the activity was started. Unlike
     * startActivityForUri, it calls fragment.startActivityForResult directly, not through the safe
     * wrapper.
     */
    fun startUriForResult(
        fragment: Fragment,
        requestCode: Int,
        uri: Uri,
        extras: Bundle? = null,
    ): Unit? {
        return resolveIntent(fragment.requireContext(), uri, extras)
            ?.let {
                fragment.startActivityForResult(it, requestCode)
            }
    }

    /**
     * The activity counterpart of startUriForResult. It reports through a Boolean whether an
     * intent was resolved and passed to startActivityForResultSafely.
     */
    fun startActivityForUri(
        activity: Activity,
        uri: Uri,
        extras: Bundle? = null,
        requestCode: Int,
    ) = resolveIntent(activity, uri, extras)?.run {
        activity.startActivityForResultSafely(this, requestCode)
        true
    } ?: false

    fun openTicketPreview(
        context: Context,
        ticketId: String,
    ) = startUri(context, buildTicketPreviewUri(ticketId))

    fun openTickets(
        context: Context,
        kind: TicketKind,
    ) = startUri(context, buildTicketsUri(kind))

    /**
     * With feature_cb_full on, MAIN and LIVE are folded into COMBINED. Example: flag on and MAIN
     * gives COMBINED, which leads to JalvedorFragment; with the flag off, MAIN stays MAIN and
     * leads to TicketsFragment.
     */
    private fun resolveCombinedKind(ticketKind: TicketKind): TicketKind {
        val initFilter = get<Boolean>(named("feature_cb_full"))
        return if (initFilter && ticketKind in listOf(TicketKind.MAIN, TicketKind.LIVE)) {
            TicketKind.COMBINED
        } else {
            ticketKind
        }
    }

    /**
     * Applies the same host and path rules as createViewIntent, but posts the resulting intent
     * into a new LiveData instead of returning it.
     */
    private fun createViewLiveData(
        context: Context,
        uri: Uri,
        extras: Bundle?,
    ): LiveData<Intent> {
        return MutableLiveData<Intent>().apply {
            val intent =
                if (uri.host?.endsWith("efortuna.ro") == true) {
                    if (uri.path?.contains("/ticketdetail") == true || uri.path?.contains("/jalvedor-preview") == true) {
                        SingleNavigationActivity.createIntent(context, uri, extras)
                    } else {
                        Intent(Intent.ACTION_VIEW, uri)
                    }
                } else {
                    Intent(Intent.ACTION_VIEW, uri)
                }
            postValue(intent)
        }
    }

    private fun createMultiNavLiveData(
        context: Context,
        uri: Uri,
        extras: Bundle?,
    ) = liveDataOf(MultiNavigationActivity.createIntent(context, uri, extras))

    private fun createSingleNavigationLiveData(
        context: Context,
        uri: Uri,
        extras: Bundle?,
    ) = liveDataOf(SingleNavigationActivity.createIntent(context, uri, extras))

    /**
     * The LiveData counterpart of resolveIntent, for callers that observe the result. Some ftnro
     * hosts deliberately resolve to null, meaning there is nothing to launch. The addBets and
     * eventstart hosts return whatever AddBetsCommand and DeepLinkHandler give back.
     */
    fun resolveLiveData(
        context: Context,
        uri: Uri,
        extras: Bundle?,
    ): LiveData<out Intent>? {
        return when (uri.scheme?.lowercase()) {
            "ftnro" -> resolveFtnroLiveData(context, uri, extras)
            "http",
            "https",
            -> createViewLiveData(context, uri, extras)
            else -> null
        }
    }

    /**
     * The result reaches the Compose launcher's callback, so no request code is involved.
     */
    fun launchUserLogin(
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        isNative: Boolean? = null,
        postRegistration: String? = null,
    ) = launcher.launch(userRepository.createLoginIntent(isNative, postRegistration))

    /**
     * The optional back URL travels to the login screen as the "extra-url-key" extra. The result
     * returns under request code 1.
     */
    fun openLoginWithUrl(
        fragment: Fragment,
        backUrl: String?,
    ) {
        val loginIntent = userRepository.createLoginIntent(null, null)
        if (backUrl != null) {
            loginIntent.putExtra("extra-url-key", backUrl)
        }
        fragment.startActivityForResult(loginIntent, 1)
    }

    /**
     * Here myaccount always goes to AccountModalActivity, with its path included. resolveIntent,
     * by contrast, sends ticket-history paths to SingleNavigationActivity.
     */
    private fun resolveFtnroLiveData(
        context: Context,
        uri: Uri,
        extras: Bundle?,
    ): LiveData<out Intent>? =
        when (uri.host) {
            "bonuses",
            "myaccount",
            -> {
                liveDataOf(AccountModalActivity.createIntent(context, uri, extras))
            }
            "search" -> createSingleNavigationLiveData(context, uri, extras)
            "ticketpicker" -> null
            "login" -> {
                liveDataOf(userRepository.createLoginIntent(null, null, uri.getQueryParameter("username")))
            }
            "browser" -> createBrowserLiveData(uri)
            "responsiblegaming" -> null
            "branches",
            "notifications",
            -> {
                // branchFeature.isGmsAvailable() chooses the target: single-navigation when it is
                // true, multi-navigation when it is false.
                if (branchFeature.isGmsAvailable()) {
                    createSingleNavigationLiveData(context, uri, extras)
                } else {
                    createMultiNavLiveData(context, uri, extras)
                }
            }
            "ticketpreview" -> {
                // Only a ticketpreview URI whose "kind" letter matches a TicketKind opens a
                // screen. Otherwise the observer receives a bare Intent with no target that
                // carries the ticket id under "unknown_kind_id", and must act on it itself.
                if (isTicketKindUri(uri)) {
                    createSingleNavigationLiveData(context, uri, extras)
                } else {
                    liveDataOf(
                        Intent().putExtra("unknown_kind_id", uri.getQueryParameter("ticketid")),
                    )
                }
            }
            "home" -> createMultiNavLiveData(context, uri, extras)
            "addBets" -> {
                AddBetsCommand.execute(context, uri)
            }
            "eventstart" -> {
                DeepLinkHandler.INSTANCE.resolveDeepLink(context, uri)
            }
            "closeview" -> {
                null
            }
            else -> createSingleNavigationLiveData(context, uri, extras)
        }

    /**
     * Reads the target from the outer URI's "url" parameter and the transfer flag from the outer
     * URI's "transferSession" parameter. The analytics event is logged when the intent is created,
     * before anyone starts it.
     */
    private fun createBrowserIntent(uri: Uri): Intent? {
        val url = uri.getQueryParameter("url") ?: return null
        val redirectUri = Uri.parse(url.appendUtmParams()) ?: return null
        // A URL without a scheme gives null here, so a malformed target produces no intent.
        return if (httpSchemes.contains(redirectUri.scheme)) {
            val transferSession = uri.getQueryParameter("transferSession")?.toBoolean() == true
            val targetUri = if (transferSession) SessionTransferHelper.buildTransferUri(redirectUri) else redirectUri
            Intent(Intent.ACTION_VIEW, targetUri).also {
                Analytics.logEvent("app_switch", bundleOf("destination" to "web"))
            }
        } else {
            null
        }
    }

    /**
     * Maps bottom-menu ids to their root fragments. Any other id falls back to the home fragment
     * rather than failing.
     */
    fun createFragmentForId(mainMenuId: Int) =
        when (mainMenuId) {
            R.id.homepage -> createHomeFragment()
            R.id.prematch -> createSportsFragment()
            R.id.live -> createLiveFragment()
            R.id.community -> MainForumFragment.create(null, 0)
            R.id.tickets -> createJalvedorFragment()
            R.id.account -> AccountOverviewFragment.newInstance()
            R.id.menu -> MenuContainerFragment.newInstance()
            else -> createHomeFragment()
        }

    /**
     * Unknown schemes give null. For http(s), createViewFragment may also give null, and callers
     * are expected to fall back to opening the URL another way.
     */
    fun resolveFragment(
        uri: Uri,
        extras: Bundle? = null,
        linkedFilter: FilterId? = null,
    ): Fragment? {
        return when (uri.scheme?.lowercase()) {
            "ftnro" -> resolveFtnroFragment(uri, extras, linkedFilter)
            "http",
            "https",
            -> createViewFragment(uri)
            else -> null
        }
    }

    private fun createMyAccountFragment(uri: Uri): Fragment {
        val pathSegments = uri.pathSegments
        return if (pathSegments.size == 0) {
            AccountOverviewFragment.newInstance()
        } else if (pathSegments[0] == "tickethistory") {
            val isSimpleTicketEnabled =
                appConfig
                    ?.ticket
                    ?.simpleEnabled ?: false
            return TicketListFragment.newInstance(
                BettingHistoryFilter.createBettingHistoryFilter(
                    uri,
                    isSimpleTicketEnabled,
                ),
                "placedTicket",
            )
        } else if (pathSegments[0] == "fortunacard") {
            WebViewFragment.fromUrlKey("fortunaCard")
        } else {
            AccountOverviewFragment.newInstance(pathSegments[0])
        }
    }

    fun createHomeFragment(): NavigationFragment =
        if (persistentData.isNewDesignEnabled()) {
            HomePageContainerFragment.newInstance()
        } else {
            HomePageFragment.newInstance()
        }

    fun createAnalysesFragment(matchId: String): Fragment? =
        resolveFragment(
            Uri.Builder()
                .scheme("ftnro")
                .authority("prematch")
                .appendPath("analyses")
                .appendPath(matchId)
                .build(),
        )

    private fun createContactFragment(
        uri: Uri,
        extras: Bundle?,
    ): Fragment {
        return if (uri.pathSegments.getOrNull(0) == "form") {
            ContactFormFragment.newInstance(extras?.getString("preselected"))
        } else {
            ContactUsFragment.create()
        }
    }

    fun openWebView(
        context: Context,
        extras: Bundle,
    ) = startUri(context, buildUri("webview"), extras)

    fun startWebViewFromActivity(
        activity: Activity,
        extras: Bundle,
        requestCode: Int,
    ) = startActivityForUri(activity, buildUri("webview"), extras, requestCode)

    /**
     * sportId is used only by the old-design fragment; the new-design container ignores it.
     */
    private fun createLiveFragment(sportId: String? = null) =
        if (persistentData.isNewDesignEnabled()) {
            FentaLioContainerFragment.newInstance()
        } else {
            FentaLioFragment.newInstance(sportId)
        }

    /**
     * A single path segment names a forum, and the optional "tickets" parcelable list comes from
     * the extras. Without that segment, extras carrying a forum argument open that forum;
     * otherwise the main forum opens, filtered by the "filter" query parameter.
     */
    private fun createForumFragment(
        uri: Uri,
        extras: Bundle?,
    ): Fragment {
        val pathSegments = uri.pathSegments
        return if (pathSegments.size == 1) {
            ForumFragment.newInstanceForForum(pathSegments[0], extras?.getParcelableArrayList("tickets"))
        } else {
            if (extras != null && BaseForumFragment.hasForumArgument(extras)) {
                ForumFragment.newInstance(extras)
            } else {
                MainForumFragment.newInstance(uri.getQueryParameter("filter"))
            }
        }
    }

    /**
     * Broader than the intent route: a "source" query parameter equal to TicketOrigin.EM also
     * counts as a ticket link. Other pages on the checked domain give null, while links to any
     * other host open in an in-app web view.
     */
    private fun createViewFragment(uri: Uri): Fragment? {
        return if (uri.host?.endsWith("efortuna.ro") == true) {
            if (uri.path?.contains("/ticketdetail") == true || uri.path?.contains("/jalvedor-preview") == true || uri.getQueryParameter("source") == TicketOrigin.EM.toString()) {
                SingleTicketDetailFragment.fromUri(uri)
            } else {
                null
            }
        } else {
            WebViewFragment.fromUrl(uri)
        }
    }

    /**
     * Gives null for unknown hosts, and for screens that the site or a feature flag hides.
     */
    private fun resolveFtnroFragment(
        uri: Uri,
        extras: Bundle?,
        linkedFilter: FilterId?,
    ): Fragment? {
        return when (uri.host) {
            "forum" -> createForumFragment(uri, extras)
            "help" -> WebViewFragment.fromUrlKey("help")
            "news" -> WebViewFragment.fromUrlKey("news", authRequired = true)
            "about" -> AboutFragment.createFragment()
            "missingtranslations" -> MissingTranslationsFragment()
            "branches" -> MapFragment.create(uri.getQueryParameter("id"))
            "prematch" -> createPrematchFragment(uri, extras, linkedFilter)
            "live" -> createLiveFragmentFromUri(uri, extras)
            "bonuses" -> WebViewFragment.fromUrlKey("bonuses")
            "search" -> SearchFragment()
            "myaccount" -> createMyAccountFragment(uri)
            "contactus" -> createContactFragment(uri, extras)
            "analyses" -> FilterAnalysesFragment.newInstance()
            "home" -> createHomeFragment()
            "notifications" -> NotificationSettingsFragment.newInstance()
            "barcode" -> {
                // This screen is unavailable when LocalConfig reports the RO site.
                if (LocalConfig.isSite("RO")) {
                    null
                } else {
                    BarCodeFragment.create()
                }
            }
            "scanner" -> TicketCheckFragment.newInstance(extras)
            "ticket" -> {
                // A missing "kind" parameter passes null, with COMBINED as the fallback. The
                // decoded kind then goes through resolveCombinedKind, so MAIN or LIVE may still
                // end up as COMBINED.
                val ticketKindLetter: Char? = uri.getQueryParameter("kind")?.get(0)
                val ticketKind =
                    resolveCombinedKind(
                        TicketKind.Companion.byFirstLetter(ticketKindLetter, TicketKind.COMBINED),
                    )
                if (ticketKind == TicketKind.COMBINED) {
                    JalvedorFragment.newInstance()
                } else {
                    TicketsFragment.newInstance(ticketKind)
                }
            }
            "ticketpreview" -> SingleTicketDetailFragment.fromUri(uri)
            "ticketpicker" -> TicketPickerFragment.create(extras)
            "pelladex" -> PellaDexFragment.newInstance(extras)
            "esports" -> EsportsFragment.newInstance(uri.getQueryParameter("filter"))
            "webview" -> createWebViewFragment(uri, extras)
            "creditslip" -> SsbtCreditslipDepositFragment()
            "vegas" -> VegasCrossSellFragment()
            "vegasinstructions" -> VegasInstallationInstructionsFragment()
            "evlafen" -> {
                // The arena-open event is logged only when the feature is enabled and a fragment
                // is actually returned. The origin distinguishes a plain link from the after-bet
                // dialog below.
                if (evlaFenState.data.value.isEvlaFenEnabled) {
                    Analytics.trackArenaOpen(
                        EvlaFenOrigin.LINK,
                    )
                    EvlaFenOverviewFragment()
                } else {
                    null
                }
            }
            "evlafen_afterbet" -> {
                if (evlaFenState.data.value.isEvlaFenEnabled) {
                    Analytics.trackArenaOpen(
                        EvlaFenOrigin.AFTER_BET_DIALOG,
                    )
                    EvlaFenOverviewFragment()
                } else {
                    null
                }
            }
            "responsiblegaming" -> ResponsibleGamingFragment.create()
            else -> null
        }
    }

    /**
     * One path segment opens either the stream overview ("streams", in any case) or the detail of
     * an event converted from its match id. Any other segment count opens the live overview
     * filtered by the lower-cased "filter" parameter.
     */
    private fun createLiveFragmentFromUri(
        uri: Uri,
        extras: Bundle?,
    ): Fragment {
        val pathSegments = uri.pathSegments
        return if (pathSegments.size == 1) {
            if (pathSegments[0]?.lowercase() == "STREAMS".lowercase()) {
                StreamOverviewFragment.newInstance()
            } else if (persistentData.isNewDesignEnabled()) {
                LiveDetailContainerFragment.newInstanceFromEventId(
                    LiveEventTreeItem.matchIdToEventId(pathSegments[0]),
                    extras?.getString("sportId"),
                )
            } else {
                LiveDetailFragment.createForEvent(LiveEventTreeItem.matchIdToEventId(pathSegments[0]), extras?.getString("sportId"))
            }
        } else {
            // Example: filter=Favorite becomes "favorite", which is a keyword. The new design then
            // receives "FAVORITE", and the old design "favourite" upper-cased to "FAVOURITE". A
            // non-keyword filter such as "Tennis" reaches the new design as "tennis" and the old
            // design as "TENNIS".
            val filter = uri.getQueryParameter("filter")?.lowercase()
            if (persistentData.isNewDesignEnabled()) {
                FentaLioContainerFragment.newInstance(
                    if (filter != null && favouriteKeywords.contains(filter)) {
                        "FAVORITE"
                    } else {
                        filter
                    },
                )
            } else {
                val competition = uri.getQueryParameter("competition")
                FentaLioFragment.newInstance(
                    if (filter != null && favouriteKeywords.contains(filter)) {
                        "favourite"
                    } else {
                        // The ?.uppercase() applies to the whole if expression, so it covers the
                        // keyword branch as well as the raw filter, and a missing filter stays
                        // null.
                        filter
                    }?.uppercase(),
                    competition,
                )
            }
        }
    }

    /**
     * Routes on the number of path segments. 0 gives the sports list; 1 a favourite keyword,
     * "today" or a sport's leagues; 2 a match detail opened on analysis with segment 1 as id; 3 a
     * competition named by all three segments; 4 a match detail with segment 3 as id. Five or more
     * segments fall back to the sports list.
     */
    private fun createPrematchFragment(
        uri: Uri,
        extras: Bundle?,
        linkedFilter: FilterId?,
    ): Fragment {
        val pathSegments = uri.pathSegments
        return when (pathSegments.size) {
            0 -> {
                createSportsFragment(uri.getQueryParameter("filter"))
            }
            1 -> {
                // The raw segment is compared case-sensitively, so "Favorite" is not a keyword
                // here and opens as a league list instead.
                if (favouriteKeywords.contains(pathSegments[0])) {
                    FavouriteFragment.createFragment()
                } else if ("today" == pathSegments[0]) {
                    SportFilteredMatchesFragment.newInstance(
                        pathSegments[0],
                        toolbarTitleKey = "prematch.todaysoffer",
                    )
                } else {
                    FilterLeaguesFragment.createInstance(pathSegments[0], null, uri.getQueryParameter("filter"))
                }
            }
            2 -> {
                if (persistentData.isNewDesignEnabled()) {
                    PrematchDetailFragment.newInstance(
                        pathSegments[1],
                        extras?.getString("sportId"),
                        null,
                        PageType.ANALYSIS,
                    )
                } else {
                    MatchDetailFragment.newInstance(
                        pathSegments[1],
                        extras?.getString("sportId"),
                        null,
                        PageType.ANALYSIS,
                    )
                }
            }
            3 -> {
                if (persistentData.isNewDesignEnabled()) {
                    // linkedFilter reaches only the new-design container; the old fragment
                    // receives null in its place.
                    CompetitionDetailContainerFragment.newInstance(
                        pathSegments[0],
                        pathSegments[1],
                        pathSegments[2],
                        linkedFilter,
                    )
                } else {
                    CompetitionDetailFragment.newInstance(
                        pathSegments[0],
                        pathSegments[1],
                        pathSegments[2],
                        null,
                        null,
                    )
                }
            }
            4 -> {
                if (persistentData.isNewDesignEnabled()) {
                    PrematchDetailFragment.newInstance(pathSegments[3], extras?.getString("sportId"))
                } else {
                    MatchDetailFragment.newInstance(pathSegments[3])
                }
            }
            else -> createSportsFragment(uri.getQueryParameter("filter"))
        }
    }

    fun startWebViewForResult(
        fragment: Fragment,
        extras: Bundle,
        requestCode: Int,
    ) = startUriForResult(fragment, requestCode, buildUri("webview"), extras)

    /**
     * Without extras, the URL comes from the "url" query parameter. When that parameter is
     * missing, Uri.parse(null) throws, and the catch logs the error and returns null. With extras,
     * the "myAccountWebView" flag chooses the native-form variant.
     */
    private fun createWebViewFragment(
        uri: Uri,
        extras: Bundle?,
    ): Fragment? {
        return if (extras == null) {
            try {
                WebViewFragment.fromUrl(Uri.parse(uri.getQueryParameter("url")))
            } catch (ex: Exception) {
                FortunaLogger.logError(ex)
                null
            }
        } else {
            if (extras.getBoolean("myAccountWebView", false)) {
                NativeFormWebViewFragment.newInstance(extras)
            } else {
                WebViewFragment.newInstance(extras)
            }
        }
    }

    /**
     * Restarts by launching this package's launch activity in a fresh task via
     * makeRestartActivityTask, then ends the process with exit code 0. The next start therefore
     * begins with a new process, and the object state shown here is rebuilt.
     */
    fun restartApp(context: Context, clearData: Boolean = false) {
        if (clearData) {
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .clearApplicationUserData()
        }
        val packageManager = context.packageManager
        val intent = packageManager.getLaunchIntentForPackage(context.packageName)
        val componentName = intent?.component
        val mainIntent = Intent.makeRestartActivityTask(componentName)
        context.startActivity(mainIntent)
        Runtime.getRuntime().exit(0)
    }

    /** The deposit page of the account. */
    fun openDeposit(context: Context) = startUri(context, buildUri("myaccount", "deposit"))

    /** The web view screen of the fragment's arguments, its result coming back under requestCode. */
    fun openFragmentForResult(
        fragment: Fragment,
        webView: WebViewFragment,
        requestCode: Int,
    ) = startWebViewForResult(fragment, webView.requireArguments(), requestCode)

    /**
     * Starts the web-view screen for a result, with the given extras as its arguments.
     */
    fun startForResult(
        fragment: Fragment,
        extras: Bundle,
        requestCode: Int,
    ) = startWebViewForResult(fragment, extras, requestCode)

    /**
     * Resolves and starts the URI exactly as startUri does, returning the same Boolean.
     */
    fun navigate(
        context: Context,
        uri: Uri,
        extras: Bundle?,
    ) = startUri(context, uri, extras)

    /**
     * Resolves and starts the URI exactly as startUri does, returning the same Boolean.
     */
    fun openScreen(
        context: Context,
        uri: Uri,
        extras: Bundle?,
    ) = startUri(context, uri, extras)

    /**
     * The ticket-history URI, which resolveIntent sends to SingleNavigationActivity.
     */
    fun myTicketsDestination(): Uri = ticketHistoryUri

    /**
     * Builds a fresh home URI on each call; resolveLiveData turns it into a multi-navigation
     * intent.
     */
    fun getHomeScreen(): Uri = buildUri("home")

    /** The tickets screen; without a kind, the main kind's. */
    fun openTickets(
        context: Context,
        kind: TicketKind?,
        extras: Bundle?,
    ) = startUri(context, buildTicketsUri(kind ?: TicketKind.MAIN), extras)
}

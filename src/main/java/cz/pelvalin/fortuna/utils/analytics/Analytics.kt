/*
 * Funnels the app's tracking calls into Firebase Analytics. Most trackers build a Bundle of
 * parameters and pass it to logEvent, which forwards it to the injected FirebaseAnalytics; a few
 * (screen setting, user id, user property, the plain "screen_view" event) call FirebaseAnalytics
 * directly. The object also implements several listener and tracker contracts, so other modules
 * can hold it as those interfaces while all of their events end up here. Identity parameters
 * (client id, nickname, consent flag) are read from the injected UserRepository each time a bundle
 * is built. Both dependencies come from Koin lazily, so Koin must be started before the first
 * tracking call.
 */
package cz.pelvalin.fortuna.utils.analytics

import android.app.Activity
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import cz.pelvalin.fortuna.isHtcmdUri
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.model.live.stream.LiveStreamType
import cz.pelvalin.fortuna.repository.UserRepository
import fortuna.core.jalvedor.model.ChangesHandlingType
import fortuna.core.ticket.data.TicketItem
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ticket.data.TicketMode
import fortuna.feature.evlaFen.domain.EvlaFenOrigin
import fortuna.feature.evlaFen.domain.EvlaFenTerms
import app.banners.UrlListener
import app.contracts.LinkOpener
import app.contracts.ScreenEventTracker
import app.debugmenu.AnalyticsTracker
import melnotro.home.JalveDorListener
import melnotro.ticket.Ticket
import melnotro.evlafen.presenter.EvlaFenAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A single process-wide instance. Its state is only the two lazily injected dependencies, so every
 * caller, whichever interface it sees, logs into the same FirebaseAnalytics.
 */
object Analytics : KoinComponent, JalveDorListener, AnalyticsTracker, UrlListener, LinkOpener, ScreenEventTracker,
    EvlaFenAnalytics {

    // The name Java and Kotlin callers reach the singleton by.
    @JvmField
    val instance: Analytics = this

    /**
     * Resolved from Koin on first access, not when the object is created. It is read at
     * bundle-building time, so clientId, nickname and isAgreed reflect the user at the moment an
     * event or info object is built.
     */
    private val userRepository by inject<UserRepository>()

    /**
     * Lazily injected. If Koin has no FirebaseAnalytics definition when the first event is logged,
     * that call fails rather than the object initialisation.
     */
    private val firebaseAnalytics by inject<FirebaseAnalytics>()

    /**
     * Each call logs two events in order: the click carrying the event id, then the view carrying
     * the origin.
     */
    fun trackAnalysis(origin: String, eventId: String?) {
        logEvent("analysis_click", bundleOf("eventId" to eventId))

        logEvent("analysis_viewed", bundleOf("origin" to origin))
    }

    fun trackAnalysisDisplayed(name: String?) {
        logEvent("analysis_displayed", bundleOf("name" to name))
    }

    /**
     * The bundle was built when the BetAddedInfo was constructed, so its userId and username are
     * those of that moment, not of this call.
     */
    fun trackBetAdded(betAddedInfo: BetAddedInfo) {
        logEvent("ticket_addBet", betAddedInfo.bundle)
    }

    /**
     * userId and username are added only when the repository has them. betChannel is the kind's
     * firstLetter rendered as a one-character string, and it is left out when mode is null.
     */
    fun trackBetRemoved(requestId: Int, mode: TicketKind?) {
        logEvent(
            "ticket_removeBet",
            Bundle().apply {
                userRepository.clientId?.let { clientIdValue ->
                    putInt("userId", clientIdValue)
                }
                userRepository.nickname?.let { nicknameValue ->
                    putString("username", nicknameValue)
                }
                putInt("betId", requestId)
                mode?.let { modeData ->
                    putString("betChannel", "${modeData.firstLetter}")
                }
            },
        )
    }

    /**
     * The type is always the fixed "TouchID" label; nothing here inspects the device.
     */
    fun trackBiometricsLogin() {
        logEvent("login_biometrics", bundleOf("type" to "TouchID"))
    }

    fun trackContactForm(contactFormInfo: ContactFormInfo) {
        logEvent("contactform_send", contactFormInfo.bundle)
    }

    fun trackDeeplink(deeplink: String) {
        logEvent("app_launched_deeplink", bundleOf("deeplink" to deeplink))
    }

    /**
     * Logs exactly the same event as trackBiometricsEnabled.
     */
    fun setBiometricsEnabled(enabled: Boolean) = trackBiometricsEnabled(enabled)

    fun trackBiometricsEnabled(enabled: Boolean) {
        logEvent(
            "user_biometrics_enabled",
            bundleOf(
                "type" to "TouchID",
                "value" to enabled,
            ),
        )
    }

    /**
     * The duplicates list is expanded by buildEpoxyBundle into one indexed key per entry.
     */
    fun trackEpoxyDuplicates(
        matchId: String,
        leagueId: String,
        matchName: String,
        competitionId: String?,
        competitionName: String?,
        duplicates: List<String>,
    ) {
        logEvent(
            "epoxy_duplicates",
            buildEpoxyBundle(matchId, leagueId, matchName, competitionId, competitionName, duplicates),
        )
    }

    /**
     * The one sink that most trackers share. A null bundle logs the event with no parameters.
     */
    fun logEvent(eventName: String, bundle: Bundle? = null) {
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    /**
     * Same as logEvent, but the caller must supply a non-null bundle.
     */
    fun logEventWithParams(eventName: String, params: Bundle) = logEvent(eventName, params)

    /** The banner's impression event, under its own name. */
    fun trackBannerImpression(eventName: String) = logEvent(eventName)

    /** A received push message: its receive key (PushNotificationFactory) is the event name. */
    fun trackPushNotification(messageKey: String) = logEvent(messageKey)

    /**
     * The whole state is encoded in the event name, with no parameters. For example, sportName
     * "tennis", type "league" and value true give "stats_tennis_league_favourite_on".
     */
    fun trackStatsFavourite(sportName: String, type: String, value: Boolean) {
        val status = if (value) "on" else "off"

        logEvent("stats_${sportName}_${type}_favourite_$status")
    }

    fun trackRestorePasswordStart() {
        logEvent("restore_password_step_1_start")
    }

    /**
     * The screen is set only when an activity is given. screenName goes through format with a null
     * argument, so a name without placeholders passes unchanged, and it is used as both screen
     * name and class.
     */
    fun trackSportScreenView(activity: Activity?, screenName: String, sportName: String?, competitionName: String?) {
        activity?.let {
            firebaseAnalytics.setCurrentScreen(
                it,
                screenName.format(null),
                screenName.format(null),
            )
        }
        // Logged even when activity is null. bundleOf keeps null values as keys with null strings
        // rather than dropping them.
        logEvent(
            "fortuna_screen_view",
            bundleOf(
                "sportName" to sportName,
                "competitionName" to competitionName,
            ),
        )
    }

    fun trackLiveDetailFavourite(eventId: String, eventName: String, enable: Boolean) {
        logEvent(
            "live_detail_favourite",
            bundleOf(
                "eventId" to eventId,
                "eventName" to eventName,
                "value" to enable,
            ),
        )
    }

    fun trackLiveDetailNotification(eventId: String, eventName: String, enable: Boolean) {
        logEvent(
            "live_detail_notification",
            bundleOf(
                "eventId" to eventId,
                "eventName" to eventName,
                "value" to enable,
            ),
        )
    }

    fun trackOtpDeposit(success: Boolean, amount: String?, transactionId: String?) {
        logEvent(
            "otp_deposit",
            bundleOf(
                "status" to if (success) "success" else "failure",
                "amount" to amount,
                "transaction_id" to transactionId,
            ),
        )
    }

    /**
     * Acts only on URIs that pass isHtcmdUri and whose full string contains "portalEvent".
     * Anything else is ignored silently.
     */
    fun trackPortalEvent(uri: Uri) {
        if (uri.isHtcmdUri()) {
            val uriString = uri.toString()
            if (uriString.contains("portalEvent")) {
                val parameter = "event"
                val sanitizer = UrlQuerySanitizer()
                // Without this, UrlQuerySanitizer discards parameters it was not told about, and
                // "event" would never be found.
                sanitizer.allowUnregisteredParamaters = true
                // A URI without a query parses as empty, so hasParameter fails and nothing is
                // logged.
                sanitizer.parseQuery(uri.query ?: "")
                if (sanitizer.hasParameter(parameter)) {
                    val params = Bundle()
                    // Every query parameter except "event" becomes a string parameter. For
                    // example, "event=deposit&amount=10" logs "deposit" with amount = "10".
                    sanitizer.parameterList.forEach { item ->
                        if (item.mParameter != parameter) {
                            params.putString(item.mParameter, item.mValue)
                        }
                    }
                    logEvent(sanitizer.getValue(parameter), params)
                }
            }
        }
    }

    fun trackPopularMarketSelection(sport: String?, marketName: String) {
        logEvent(
            "popular_market_selection",
            bundleOf(
                "categoryName" to marketName,
                "sportName" to sport,
            ),
        )
    }

    fun trackPopularMarketClick(sport: String?) {
        logEvent(
            "popular_market_click",
            bundleOf("sportName" to sport),
        )
    }

    fun trackPopularMarketImpression(sport: String?) {
        logEvent(
            "popular_market_impression",
            bundleOf("sportName" to sport),
        )
    }

    fun trackPrematchGroupCollapsing(
        categoryId: String?,
        categoryName: String?,
        competitionId: String?,
        competitionName: String?,
        value: Boolean,
    ) {
        // categoryId and categoryName are put even when null; the competition keys appear only
        // when present.
        logEvent(
            "prematch_group_collapsing",
            Bundle().apply {
                putString("categoryId", categoryId)
                putString("categoryName", categoryName)
                competitionId?.let { competitionIdValue ->
                    putString("competitionId", competitionIdValue)
                }
                competitionName?.let { competitionNameValue ->
                    putString("competitionName", competitionNameValue)
                }
                putBoolean("value", value)
            },
        )
    }

    fun trackPrematchSportFavourite(
        categoryId: String?,
        categoryName: String?,
        competitionId: String?,
        competitionName: String?,
        value: Boolean,
    ) {
        // Same parameter layout as prematch_group_collapsing, under a different event name.
        logEvent(
            "prematch_sport_favourite",
            Bundle().apply {
                putString("categoryId", categoryId)
                putString("categoryName", categoryName)
                competitionId?.let { competitionIdValue ->
                    putString("competitionId", competitionIdValue)
                }
                competitionName?.let { competitionNameValue ->
                    putString("competitionName", competitionNameValue)
                }
                putBoolean("value", value)
            },
        )
    }

    /**
     * The same pattern as trackSportScreenView, without the competition parameter.
     */
    fun trackScreenViewWithSport(activity: Activity?, screenName: String, sportName: String?) {
        activity?.let {
            firebaseAnalytics.setCurrentScreen(
                it,
                screenName.format(null),
                screenName.format(null),
            )
        }
        logEvent(
            "fortuna_screen_view",
            bundleOf("sportName" to sportName),
        )
    }

    /**
     * Delegates straight to sendScreenView with the same sport and flag.
     */
    fun trackScreen(activity: Activity?, screenName: String, sportName: String? = null, trackInFortuna: Boolean = true) {
        sendScreenView(screenName, sportName, trackInFortuna)
    }

    fun sendScreenView(screenName: String, sportName: String? = null, trackInFortuna: Boolean = true) {
        firebaseAnalytics.logEvent("screen_view", bundleOf(screenName to sportName))

        // With the default flag, a second event follows: fortuna_screen_view, whose screen name is
        // screenName formatted with sportName. For example, "detail_%s" with "football" gives
        // "detail_football".
        if (trackInFortuna) {
            trackFortunaScreen(screenName.format(sportName))
        }
    }

    /** The prematch match detail's first content: its screen view with the match's sport and names. */
    fun trackPrematchDetail(
        screenName: String,
        sportId: String?,
        competitionId: String?,
        matchId: String?,
        matchName: String?,
        sportName: String?,
        competitionName: String?,
    ) {
        // trackInFortuna keeps its default, so this call produces screen_view and
        // fortuna_screen_view before prematch_detail is logged.
        sendScreenView(screenName, sportName)
        logEvent(
            "prematch_detail",
            bundleOf(
                "sportId" to sportId,
                "competitionId" to competitionId,
                "matchId" to matchId,
                "matchName" to matchName,
                "sportName" to sportName,
                "competitionName" to competitionName,
            ),
        )
    }

    /** A detail page's screen view: screenName is a pattern that takes sportName. */
    fun trackScreenDetail(activity: Activity?, screenName: String, sportName: String? = null) =
        trackScreen(activity, screenName, sportName)

    /** The prematch detail's match-start bell, with the state after the toggle. */
    fun trackNotificationToggle(matchId: String?, matchName: String?, enabled: Boolean) {
        logEvent(
            "prematch_detail_notification",
            bundleOf(
                "eventId" to matchId,
                "eventName" to matchName,
                "value" to enabled,
            ),
        )
    }

    fun trackKeepLogin(value: Boolean) {
        logEvent("user_keep_login", bundleOf("value" to value))
    }

    /**
     * Only sendScreenView reaches this. It adds the user and consent fields of buildScreenBundle
     * to the formatted name.
     */
    private fun trackFortunaScreen(screenName: String) {
        logEvent("fortuna_screen_view", buildScreenBundle(screenName))
    }

    /**
     * Arguments reach buildScreenDetailsBundle by position. sportId lands under categoryId,
     * competitionId under contestId, matchId under eventId, marketId under eventName, competitions
     * under sportName and markets under competitionName.
     */
    override fun trackScreenEvent(
        screenName: String,
        sportId: String?,
        competitionId: String?,
        matchId: String?,
        marketId: String?,
        competitions: String?,
        markets: String?,
    ) {
        logEvent(
            "fortuna_screen_view",
            buildScreenDetailsBundle(screenName, sportId, competitionId, matchId, marketId, competitions, markets),
        )
    }

    override fun trackCompetitionsInteraction() {
        logEvent("home_interaction_competitions")
    }

    /**
     * Banner URL callback. Only the title is logged, as bannerTitle.
     */
    override fun onUrl(title: String) {
        logEvent("home_interaction_banner", buildBannerBundle(title))
    }

    /** A plain event without parameters, as the screens and services log one (e.g. "user_logged_out"). */
    fun trackEvent(eventName: String) = logEvent(eventName)

    /**
     * The url is parsed and re-stringified by Uri before buildShortcutBundle turns it into an
     * underscore-joined key. A second event records the label as the main navigation destination.
     */
    override fun trackEvent(url: String, label: String) {
        val convertedUrl = Uri.parse(url).toString()
        logEvent(
            "home_interaction_shortcuts",
            buildShortcutBundle(convertedUrl, label, userRepository.nickname),
        )
        logEvent("navigation_main", bundleOf("destination" to label))
    }

    /**
     * Logs the same event and parameters as trackNotificationToggle.
     */
    override fun openLink(eventId: String?, event: String?, enable: Boolean) {
        logEvent(
            "prematch_detail_notification",
            bundleOf(
                "eventId" to eventId,
                "eventName" to event,
                "value" to enable,
            ),
        )
    }

    /**
     * Logs the same shortcut event as trackEvent(url, label), but without the navigation_main
     * follow-up.
     */
    override fun setUserProperty(url: String, label: String) {
        val convertedUrl = Uri.parse(url).toString()
        logEvent(
            "home_interaction_shortcuts",
            buildShortcutBundle(convertedUrl, label, userRepository.nickname),
        )
    }

    /**
     * The event name depends on loggedInAutomatically. A non-null nickname argument wins over the
     * repository's nickname for username. A second "login" event always follows through
     * trackLoginStatus.
     */
    fun trackLogin(loggedInAutomatically: Boolean, biometrics: Boolean, success: Boolean, nickname: String?) {
        logEvent(
            if (loggedInAutomatically) "user_logged_in_automatically" else "user_logged_in",
            Bundle().apply {
                userRepository.clientId?.let { number -> putInt("userId", number) }

                (nickname ?: userRepository.nickname)?.let {
                    putString("username", it)
                }
                putString("status", if (success) "success" else "failure")
            },
        )
        trackLoginStatus(
            loggedInAutomatically = loggedInAutomatically,
            biometrics = biometrics,
            success = success,
        )
    }

    /**
     * Unlike trackLogin, this event carries the flags as booleans and no user identity.
     */
    fun trackLoginStatus(loggedInAutomatically: Boolean, biometrics: Boolean, success: Boolean) {
        logEvent(
            "login",
            Bundle().apply {
                putString("login_status", if (success) "success" else "failure")
                putBoolean("logged_in_automatically", loggedInAutomatically)
                putBoolean("biometrics", biometrics)
            },
        )
    }

    /**
     * Only the value 2 counts as dark. Every other value, including 0 and 1, is logged as light.
     */
    fun trackAppTheme(appTheme: Int) {
        logEvent("app_theme", bundleOf("app_theme" to if (appTheme == 2) "app_theme_dark" else "app_theme_light"))
    }

    /**
     * The screen name is fixed to "analyses" for both the current screen and the bundle, and
     * filterId is appended to the screen bundle.
     */
    fun trackFilterScreen(activity: Activity?, filterId: String) {
        activity?.let {
            firebaseAnalytics.setCurrentScreen(it, "analyses", "analyses")
        }

        logEvent(
            "fortuna_screen_view",
            buildScreenBundle("analyses").apply {
                putString("filterId", filterId)
            },
        )
    }

    override fun trackScreenOpened(origin: EvlaFenOrigin) {
        logEvent(
            "ticket_arena_open_profile",
            Bundle().apply {
                putString("origin", origin.value)
            },
        )
    }

    /**
     * Dashes become underscores in the event name. For example, imageId "id-card" gives
     * "kyc_id_card_impression".
     */
    override fun trackKycImpression(imageId: String) {
        logEvent(
            String.format("kyc_%s_impression", imageId.replace('-', '_')),
        )
    }

    override fun trackKycClick(imageId: String) {
        logEvent(
            String.format("kyc_%s_click", imageId.replace('-', '_')),
        )
    }

    /**
     * The caller supplies the event name. All parameters are optional and are dropped by
     * buildLiveStreamBundle when null.
     */
    fun trackLiveStreamEvent(
        event: String,
        eventName: String?,
        eventId: String?,
        sportName: String?,
        competitionName: String?,
        username: String?,
        streamType: LiveStreamType?,
        status: Boolean?,
    ) {
        logEvent(
            event,
            buildLiveStreamBundle(
                eventName = eventName,
                eventId = eventId,
                sportName = sportName,
                competitionName = competitionName,
                username = username,
                streamType = streamType,
                status = status,
            ),
        )
    }

    fun trackThemeChange(value: Boolean) {
        // The result is "defaultTheme" when value equals LocalConfig.defaultDarkTheme, otherwise
        // "inversed". For example, default dark false with value true gives "inversed".
        val valueTheme = if ((LocalConfig.defaultDarkTheme && value) || (!LocalConfig.defaultDarkTheme && !value)) {
            "defaultTheme"
        } else {
            "inversed"
        }
        logEvent("menu_click_theme_change", bundleOf("current_theme" to valueTheme))
    }

    fun trackVegasDownloadFinished(status: Boolean) {
        logEvent("vegas_download_finished", bundleOf("status" to if (status) "success" else "failure"))
    }

    /**
     * Sets Firebase's user id directly, bypassing logEvent.
     */
    fun setUserId(id: String?) {
        firebaseAnalytics.setUserId(id)
    }

    fun setUserLoggedIn(loggedIn: Boolean) {
        // Stored as the string "true" or "false", because Firebase user properties are strings.
        firebaseAnalytics.setUserProperty("user_isLogged", loggedIn.toString())
    }

    /**
     * Every parameter is sent as a string. Empty lists and null params become "default_setting",
     * and doubles use toString, so oddFrom 1.5 becomes "1.5".
     */
    override fun trackSearchResults(
        ticketType: List<Any>,
        eventTime: List<Any>,
        sportFilter: List<Any>,
        oddFrom: Double,
        oddTo: Double,
        chainFrom: Double,
        chainTo: Double,
        activeParam: Any?,
        historicParam: Any?,
        usernameCount: Int,
        evlaFenTab: EvlaFenOrigin,
    ) {
        logEvent(
            "ticket_arena_filter",
            Bundle().apply {
                putString("ticketType", ticketType.toListString())
                putString("event_time", eventTime.toListString())
                putString("sport_filter", sportFilter.toListString())
                putString("odds_from", oddFrom.toString())
                putString("odds_to", oddTo.toString())
                putString("number_of_legs_from", chainFrom.toString())
                putString("number_of_legs_to", chainTo.toString())
                putString("ticket_state", activeParam?.toString() ?: "default_setting")
                putString("bet_placement_time", historicParam?.toString() ?: "default_setting")
                putString("username_count", usernameCount.toString())
                putString(
                    "ticket_arena_tab",
                    evlaFenTab.value,
                )
            },
        )
    }

    /**
     * Each nullable argument falls back to "default_setting". favoritesCount lands under
     * username_count and searchParam under ticket_arena_tab, and filterUsed is reduced to "y" or
     * "n".
     */
    override fun trackFilterApplied(
        sort: Any?,
        origin: EvlaFenOrigin,
        arena: List<Any>?,
        time: List<Any>?,
        categories: List<Any>?,
        oddFrom: Double?,
        oddTo: Double?,
        chainFrom: Double?,
        chainTo: Double?,
        activeParam: Any?,
        historicParam: Any?,
        favoritesCount: Int?,
        searchParam: EvlaFenOrigin?,
        filterUsed: Boolean,
    ) {
        logEvent(
            "ticket_arena_copy_ticket",
            Bundle().apply {
                putString("sorting", sort?.toString() ?: "default_setting")
                putString("origin", origin.value)
                putString("ticketType", arena?.toListString() ?: "default_setting")
                putString("event_time", time?.toListString() ?: "default_setting")
                putString("sport_filter", categories?.toListString() ?: "default_setting")
                putString("odds_from", oddFrom?.toString() ?: "default_setting")
                putString("odds_to", oddTo?.toString() ?: "default_setting")
                putString("number_of_legs_from", chainFrom?.toString() ?: "default_setting")
                putString("number_of_legs_to", chainTo?.toString() ?: "default_setting")
                putString("ticket_state", activeParam?.toString() ?: "default_setting")
                putString("bet_placement_time", historicParam?.toString() ?: "default_setting")
                putString("username_count", favoritesCount?.toString() ?: "default_setting")
                putString(
                    "ticket_arena_tab",
                    searchParam?.value ?: "default_setting",
                )
                putString("filter_used", if (filterUsed) "y" else "n")
            },
        )
    }

    override fun trackScreenClosed(tabName: EvlaFenOrigin) {
        logEvent(
            "ticket_arena_navigation",
            Bundle().apply {
                putString("tab_name", tabName.value)
            },
        )
    }

    /**
     * A null event is logged as "default_setting" under time_span.
     */
    override fun trackEventTapped(event: String?, origin: EvlaFenOrigin) {
        logEvent(
            "ticket_arena_filter_shortcut",
            Bundle().apply {
                putString("time_span", event ?: "default_setting")
                putString("origin", origin.value)
            },
        )
    }

    /**
     * A null sort is logged as "default_setting".
     */
    override fun trackTabSelected(sort: String?, tabName: EvlaFenOrigin) {
        logEvent(
            "ticket_arena_sorting",
            Bundle().apply {
                putString("sorting", sort ?: "default_setting")
                putString("tab_name", tabName.value)
            },
        )
    }

    fun trackArenaOpen(origin: EvlaFenOrigin) {
        logEvent(
            "ticket_arena_open",
            Bundle().apply {
                putString("origin", origin.value)
            },
        )
    }

    /** A ticket shared to the arena from the given place. */
    fun trackEvlaFenOrigin(origin: EvlaFenOrigin) = trackArenaShare(origin)

    /**
     * The origin is logged by its value string; trackEvlaFenOrigin delegates here.
     */
    fun trackArenaShare(origin: EvlaFenOrigin) {
        logEvent(
            "ticket_arena_share",
            Bundle().apply {
                putString("origin", origin.value)
            },
        )
    }

    fun trackArenaTerms(status: EvlaFenTerms) {
        logEvent(
            "ticket_arena_terms",
            Bundle().apply {
                putString("status", status.value)
            },
        )
    }

    /**
     * The bundle comes prebuilt from TicketAcceptedInfo, captured when that object was
     * constructed.
     */
    fun trackTicketAccepted(ticketAcceptedInfo: TicketAcceptedInfo) {
        logEvent("ticket_accepted", ticketAcceptedInfo.bundle)
    }

    /**
     * ticketId and the kind's firstLetter are always present. User fields are added when known,
     * and mode, betAmount and bets only when a ticket is given.
     */
    fun trackTicketPlaced(kind: TicketKind, ticketId: String, ticket: Ticket?) {
        val bundle = bundleOf(
            "ticketId" to ticketId,
            "ticketChannel" to "${kind.firstLetter}",
        ).apply {
            userRepository.clientId?.let { clientIdValue ->
                putInt("userId", clientIdValue)
            }
            userRepository.nickname?.let { nicknameValue ->
                putString("username", nicknameValue)
            }
            ticket?.mode?.let { modeData ->
                putString("ticketType", "$modeData")
            }
            ticket?.totalBetValue?.let { betAmount ->
                putDouble("betAmount", betAmount)
            }
            // Selected odd ids are joined with the default ", " separator, and an item with no
            // selected odd contributes "null". For example, ids 5 and 7 give "5, 7".
            ticket?.items?.map { itemData ->
                itemData.selectedOdd?.id
            }?.joinToString()?.let { betsValue ->
                putString("bets", betsValue)
            }
        }
        logEvent("ticket_placed", bundle)
    }

    /** An event of the legacy ticket screens, under the names TicketFragment passes. */
    fun trackTicket(
        eventName: String,
        mode: TicketMode? = null,
        kind: TicketKind? = null,
        groupName: String? = null,
        amount: Double? = null,
        selected: Boolean? = null,
        changeType: ChangesHandlingType? = null,
        order: Int? = null,
    ) = trackTicketEvent(eventName, mode, kind, groupName, amount, selected, changeType, order)

    /** The quick bet's choice of how odds changes are handled. */
    fun trackAcceptChanges(cd: String, tm: TicketMode?, changesTickets: ChangesHandlingType) =
        trackTicketEvent(cd, tm, changesType = changesTickets)

    /**
     * Every optional argument that is null is left out of the bundle rather than sent as null.
     */
    fun trackTicketEvent(
        eventName: String,
        ticketMode: TicketMode? = null,
        kind: TicketKind? = null,
        groupName: String? = null,
        betAmount: Double? = null,
        value: Boolean? = null,
        changesType: ChangesHandlingType? = null,
        combination: Int? = null,
    ) {
        logEvent(
            eventName,
            buildTicketBundle(
                ticketMode = ticketMode,
                kind = kind,
                groupName = groupName,
                betAmount = betAmount,
                value = value,
                changesType = changesType,
                combination = combination,
            ),
        )
    }

    /**
     * ticketMode and changesType are stored by their name property and kind by its firstLetter.
     * Each key is present only when its argument is non-null.
     */
    private fun buildTicketBundle(
        ticketMode: TicketMode?,
        kind: TicketKind?,
        groupName: String?,
        betAmount: Double?,
        value: Boolean?,
        changesType: ChangesHandlingType?,
        combination: Int?,
    ): Bundle = Bundle().apply {
        ticketMode?.let { putString("ticketType", it.name) }
        kind?.let { putString("ticketKind", "${it.firstLetter}") }
        groupName?.let { putString("groupName", it) }
        betAmount?.let { putDouble("betAmount", it) }
        value?.let { putBoolean("value", it) }
        changesType?.let { putString("changesType", it.name) }
        combination?.let { putInt("combination", it) }
    }

    // Collapses every run of non-alphanumeric characters into a single "_" and caps the result at 100 characters.
    private fun buildShortcutBundle(url: String, shortcutName: String, username: String?): Bundle {
        val bundle = Bundle()
        val sanitizedUrl = Regex("[^A-Za-z0-9]").replace(url, "_")
        val builder = StringBuilder()
        // Splitting on "_" and skipping empty parts collapses the runs. The example becomes
        // "https_a_b_c_d_1_".
        sanitizedUrl.split("_").forEach { part ->
            if (part.isNotEmpty()) {
                builder.append(part)
                builder.append("_")
            }
        }
        val joined = builder.toString()
        // Drops the trailing "_". coerceAtLeast(0) keeps an input with no alphanumerics at an
        // empty string instead of a negative end index.
        var shortUrl = joined.substring(0, (joined.length - 1).coerceAtLeast(0))
        // The cap is applied after the trailing underscore has been removed.
        if (shortUrl.length > 100) {
            shortUrl = shortUrl.substring(0, 100)
        }
        bundle.putString("url", shortUrl)
        bundle.putString("shortcutName", shortcutName)
        username?.let { bundle.putString("username", it) }
        return bundle
    }

    /**
     * gdprAccepted is added only when isAgreed() is true; it is never sent as false.
     */
    private fun buildScreenBundle(screenName: String): Bundle = Bundle().apply {
        putString("fortuna_screen_name", screenName)
        userRepository.clientId?.let { clientIdValue ->
            putInt("userId", clientIdValue)
        }
        userRepository.nickname?.let { nicknameValue ->
            putString("username", nicknameValue)
        }
        if (userRepository.isAgreed()) {
            putBoolean("gdprAccepted", true)
        }
    }

    /**
     * Extends the screen bundle with only the non-null extras. The key names are those of this
     * function's parameters, not the caller's.
     */
    private fun buildScreenDetailsBundle(
        screenName: String,
        categoryId: String?,
        contestId: String?,
        eventId: String?,
        eventName: String?,
        sportName: String?,
        competitionName: String?,
    ): Bundle = buildScreenBundle(screenName).apply {
        categoryId?.let { putString("categoryId", it) }
        contestId?.let { putString("contestId", it) }
        eventId?.let { putString("eventId", it) }
        eventName?.let { putString("eventName", it) }
        sportName?.let { putString("sportName", it) }
        competitionName?.let { putString("competitionName", it) }
    }

    /**
     * Unlike most builders here, the ids and names are put even when null, so those keys exist
     * with null values.
     */
    private fun buildEpoxyBundle(
        matchId: String?,
        leagueId: String?,
        matchName: String?,
        competitionId: String?,
        competitionName: String?,
        duplicates: List<String>,
    ): Bundle = Bundle().apply {
        putString("match_id", matchId)
        putString("match_name", matchName)
        putString("league_id", leagueId)
        putString("competitionId", competitionId)
        putString("competitionName", competitionName)
        // Keys are numbered from 0 in list order, for example epoxy_id_duplicate_0 and
        // epoxy_id_duplicate_1. An empty list adds none.
        duplicates.forEachIndexed { index, duplicate ->
            putString("epoxy_id_duplicate_$index", duplicate)
        }
    }

    private fun buildBannerBundle(title: String?): Bundle = Bundle().apply {
        title?.let { putString("bannerTitle", it) }
    }

    private fun buildLiveStreamBundle(
        eventName: String?,
        eventId: String?,
        sportName: String?,
        competitionName: String?,
        username: String?,
        streamType: LiveStreamType?,
        status: Boolean?,
    ): Bundle = Bundle().apply {
        eventName?.let { putString("eventName", it) }
        eventId?.let { putString("eventId", it) }
        sportName?.let { putString("sportName", it) }
        competitionName?.let { putString("competitionName", it) }
        username?.let { putString("username", it) }
        streamType?.let { putString("streamType", it.name) }
        status?.let { putString("status", if (it) "success" else "failure") }
    }

    /**
     * An empty list yields "default_setting". Otherwise elements are joined with "," and no space,
     * so [1, "x"] gives "1,x", unlike the ", " used for bets.
     */
    private fun List<Any>.toListString(): String =
        takeIf { it.isNotEmpty() }?.joinToString(",") { it.toString() } ?: "default_setting"

    /**
     * Carries one bet-added event. Several fields are renamed in the bundle: sportName to
     * categoryName, matchName to eventName, the competition fields to contest, oddValue to
     * betRatio and subName to betVariant.
     */
    data class BetAddedInfo(
        val kind: TicketKind?,
        val selectedId: Int?,
        val sportName: String?,
        val sportId: String?,
        val matchName: String?,
        val competitionName: String?,
        val competitionId: String?,
        val oddValue: Double?,
        val subName: String?,
        val eventId: String?,
    ) {

        /**
         * Built once during construction, from these values and the repository at that moment.
         * Being declared in the body, it is not part of equals, hashCode or toString. copy
         * constructs a new object, so it gets a fresh bundle.
         */
        val bundle = Bundle().apply {
            userRepository.clientId?.let { clientIdValue ->
                putInt("userId", clientIdValue)
            }
            userRepository.nickname?.let { nicknameValue ->
                putString("username", nicknameValue)
            }
            kind?.let { modeData ->
                putString("betChannel", "${modeData.firstLetter}")
            }
            selectedId?.let { idValue ->
                putInt("betId", idValue)
            }
            sportName?.let {
                putString("categoryName", it)
            }
            sportId?.let {
                putString("categoryId", it)
            }
            matchName?.let {
                putString("eventName", it)
            }
            competitionName?.let {
                putString("contestName", it)
            }
            competitionId?.let {
                putString("contestId", it)
            }
            oddValue?.let {
                putDouble("betRatio", it)
            }
            subName?.let {
                putString("betVariant", it)
            }
            eventId?.let {
                putString("eventId", it)
            }
        }
    }

    /**
     * The bundle mirrors trackTicketPlaced: user fields when known, status from wasAccepted, and
     * bets joined from the selected odd ids with ", ".
     */
    data class TicketAcceptedInfo(
        val kind: TicketKind?,
        val ticketId: String?,
        val ticketType: String?,
        val wasAccepted: Boolean,
        val betAmount: Double?,
        val bets: List<TicketItem>?,
    ) {

        val bundle = Bundle().apply {
            userRepository.clientId?.let { clientIdValue ->
                putInt("userId", clientIdValue)
            }
            userRepository.nickname?.let { nicknameValue ->
                putString("username", nicknameValue)
            }
            kind?.let { modeData ->
                putString("ticketChannel", "${modeData.firstLetter}")
            }
            ticketId?.let { id ->
                putString("ticketId", id)
            }
            ticketType?.let { type ->
                putString("ticketType", type)
            }
            // Always present, as "success" or "failure", unlike the optional keys around it.
            putString("status", if (wasAccepted) "success" else "failure")
            betAmount?.let { amount ->
                putDouble("betAmount", amount)
            }
            bets?.map { itemData ->
                itemData.selectedOdd?.id
            }?.joinToString()?.let { betsValue ->
                putString("bets", betsValue)
            }
        }

        override fun toString(): String {
            return "TicketAcceptedInfo(kind=$kind, ticketId=$ticketId, ticketType=$ticketType, wasAccepted=$wasAccepted, " +
                "betAmount=$betAmount, bets=$bets)"
        }

        companion object
    }

    /**
     * The properties are var, but the bundle is built at construction, so assigning a field later
     * does not change what is logged.
     */
    data class ContactFormInfo(
        var ticketId: String?,
        var username: String?,
        var firstName: String?,
        var lastName: String?,
        var email: String?,
        var subject: String?,
        var content: String?,
        val success: Boolean,
    ) {

        val bundle = Bundle().apply {
            // userId comes from the repository, while username comes from the form's own field.
            userRepository.clientId?.let { clientIdValue ->
                putInt("userId", clientIdValue)
            }
            // An empty ticketId is treated like null and left out.
            ticketId?.let { id ->
                if (id.isNotEmpty()) {
                    putString("ticketId", id)
                }
            }
            username?.let {
                putString("username", it)
            }
            firstName?.let {
                putString("firstName", it)
            }
            lastName?.let {
                // lastName is sent as surName, and email as emailAddress.
                putString("surName", it)
            }
            email?.let {
                putString("emailAddress", it)
            }
            subject?.let {
                putString("subject", it)
            }
            content?.let {
                putString("content", it)
            }

            putString("status", if (success) "success" else "failure")
        }

        override fun toString(): String {
            return "ContactFormInfo(ticketId=$ticketId, username=$username, firstName=$firstName, lastName=$lastName, " +
                "email=$email, subject=$subject, content=$content, success=$success)"
        }
    }
}

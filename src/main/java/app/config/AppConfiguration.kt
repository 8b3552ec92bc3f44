/*
 * Holds the app's remotely supplied settings as one value of mostly nullable fields and answers
 * lookups into them. String-keyed maps such as endpoints, topics, subscriptions, URLs, streams,
 * packages and notifications are read by small getters. Each getter takes a key, usually one of
 * the companion constants, and returns null when either the map or the key is missing. Nested
 * sections such as ticket and helpDesk are exposed through computed properties that read through
 * to them on every access. Equality, hashing and printing are written by hand so that the
 * contactFormSubjects array is compared, hashed and shown by its contents.
 */
package app.config

import fortuna.core.config.data.ContactFormSubject
import fortuna.core.config.data.EvlaFenConfigurationDto
import fortuna.core.ticket.data.TicketKind

/**
 * Every field accepts null, so any reader must handle a missing section. The internal constructor
 * limits construction to this module. The three responsibleGaming flags default to false and chat
 * defaults to null when omitted. An explicit null is still accepted for the flags, and equals and
 * hashCode treat it as different from false.
 */
data class AppConfiguration internal constructor(

    val helpDesk: HelpDeskConfiguration?,
    val ticket: TicketConfiguration?,
    val account: AccountConfiguration?,
    val endpoints: Map<String, String>?,
    val bloomreach: BloomreachConfig?,
    val wsTopics: Map<String, String>?,
    val wsSubscriptions: Map<String, String>?,

    // WEBVIEWS ENDPOINTS

    val webViews: Map<String, String>?,
    val urls: Map<String, String>?,

    // STREAMS

    val streams: Map<String, String>?,

    // SOCIAL PACKAGE NAMES

    val packages: Map<String, String>?,
    val lastSupportedAndroidApiVersion: Int?,

    val site: String?,
    val liveLocale: String?,
    val snackBarDuration: Int?,
    val sportResources: Map<String, SportResource>?,
    val eSportResources: Map<String, SportResource>?,
    val webWhiteList: List<String>?,
    val webViewJavaScript: String?,
    val tutorial: TutorialConfiguration?,
    val contactFormSubjects: Array<ContactFormSubject>?,
    val responsibleGamingBanner: Boolean? = false,
    val responsibleGamingAfterLogin: Boolean? = false,
    val responsibleGamingSkipWaitForRendered: Boolean? = false,
    val streamAlertText: String?,
    val vegas: VegasConfig?,
    val kycBanners: List<KycBannerConfig>?,
    val authorizedLocations: List<String>?,
    val playStoreAuthorizedLocations: List<String>?,
    val selfRestrictedLocations: List<String>?,
    val evlaFenConfiguration: EvlaFenConfigurationDto?,
    val cmsEvlaFen: EvlaFenConfig?,
    val cmsBetting: CmsBettingConfigurationDto?,
    val appStructure: AppStructure?,
    val notifications: Map<String, String>?,
    val appRatingConfiguration: AppRatingConfiguration?,
    val chat: ChatConfiguration? = null,
    val currencyRateValues: Map<String, Double>?,
    val supportedCurrencies: List<String>?,
    val maxHomepageFavouriteMatches: Int?,
    val bbApiKey: String?,
    val heroBannerAutoScrollDurationMs: Int?,
) {
    // These keys are grouped by prefix, and each group feeds a separate map through its own
    // getter. Equal strings in different groups therefore never clash: "overview" appears both as
    // a topic and as a subscription, and "facebook" both as a URL and as a package.
    companion object {
        const val ENDPOINT_WEBSOCKETS = "ws"
        const val ENDPOINT_IN_APP_NOTIFICATION_WEBSOCKETS = "in-app-notification-ws"
        const val ENDPOINT_REST_API_3 = "rest3"
        const val ENDPOINT_SESSIONTRANSFER = "sessiontransfer"
        const val ENDPOINT_CMS = "cms"
        const val ENDPOINT_BONUSES_SERVICE = "bonusManager"
        const val ENDPOINT_JALVEDOR_SERVICE = "jalvedorService"
        const val ENDPOINT_API_GATEWAY = "apiGateway"
        const val ENDPOINT_ICON_FILE_SERVER = "iconFileServer"
        const val ENDPOINT_GM_TWITCH = "gmTwitch"

        const val WEBVIEW_LOGIN = "webviewLogin"
        const val WEBVIEW_REGISTRATION = "registration"
        const val WEBVIEW_BANK_VERIFY = "bankVerify"
        const val WEBVIEW_BANK_VERIFY_SEND = "bankVerifySend"
        const val WEBVIEW_DOC_UPLOAD = "documentsVerify"
        const val WEBVIEW_DOC_UPLOAD_SEND = "documentsVerifySend"
        const val WEBVIEW_ALTERNATIVE_VERIFY = "alternativeVerify"
        const val WEBVIEW_ALTERNATIVE_VERIFY_SEND = "alternativeVerifySend"

        const val WEBVIEW_RESPONSIBLE_GAME = "responsibleGame"
        const val WEBVIEW_FORGOTTEN_PASSWORD = "forgottenPassword"
        const val WEBVIEW_TRANSFER = "transfer"
        const val WEBVIEW_CREDIT = "credit"
        const val WEBVIEW_NEWS = "news"
        const val WEBVIEW_HELP = "help"
        const val WEBVIEW_CAREERS = "careers"
        const val WEBVIEW_BONUSES = "bonuses"
        const val WEBVIEW_PREREGISTERED_FORM = "preregisteredForm"
        const val WEBVIEW_FORTUNA_CARD = "fortunaCard"
        const val WEBVIEW_VEGAS = "vegas"
        const val WEBVIEW_VERIFY_IDCARD = "idCardVerify"
        const val WEBVIEW_VERIFY_IDCARD_SEND = "idCardVerifySend"
        const val WEBVIEW_ONE_TIME_PAYMENT = "otp"

        const val STREAM_URL_LBX = "lbx"
        const val STREAM_URL_PERFORM = "perform"
        const val STREAM_URL_BETRADAR = "betradar"
        const val STREAM_URL_SPORTSMAN = "sportsman"
        const val STREAM_URL_IMG = "img"

        const val WS_TOPIC_SCOREBOARD_MATCHID = "scoreboard2"
        const val WS_TOPIC_OVERVIEW = "overview"
        /**
         * The key includes its suffix exactly, so a map holding only "overviewBatch" would not
         * match and the topic lookup would return null.
         */
        const val WS_TOPIC_OVERVIEW_BATCH = "overviewBatchSince_3_8_0"
        const val WS_TOPIC_MARKETS = "markets"
        const val WS_TOPIC_NOTIFICATIONS = "notifications"
        const val WS_TOPIC_HOMEPAGE = "homepage"
        const val WS_TOPIC_LIVE_EVENTS_WIDGET = "liveEventsWidget"
        const val WS_TOPIC_TOP_EVENTS_WIDGET = "topLiveEventsWidget"

        const val SUBSCRIPTION_OVERVIEW = "overview"
        const val SUBSCRIPTION_MARKETS = "markets"
        const val SUBSCRIPTION_HOMEPAGE = "homepage"
        const val SUBSCRIPTION_SCOREBOARD = "scoreboard"
        const val SUBSCRIPTION_PROMOTED_EVENTS = "promotedEvents"

        const val URL_TERMS = "termsAndConditions"
        const val URL_AGREEMENT = "agreement"
        const val URL_REGULATORY = "regulatory"
        const val URL_ANPC = "anpc"
        const val URL_JOC = "joc"
        const val URL_ONJN = "onjn"
        const val URL_PLUS18 = "plus18"
        const val URL_FACEBOOK = "facebook"
        const val URL_FACEBOOK_MOBILE = "facebookMobile"
        const val URL_INSTAGRAM = "instagram"
        const val URL_TWITTER = "twitter"
        const val URL_INSTAGRAM_MOBILE = "instagramMobile"
        const val URL_YOUTUBE = "youtube"
        const val URL_MATCH_TRACKER = "matchtracker"
        const val URL_GOOGLE_PLUS = "googlePlus"
        const val URL_MORE_APPS = "moreApps"
        const val URL_RESPONSIBLE_GAMING_EXTERNAL = "responsibleGameExternal"
        const val URL_PELLADEX = "pellaDex"
        const val URL_PREFIX_TICKET_DETAIL = "prefixTicketDetail"

        const val PACKAGE_FACEBOOK = "facebook"
        const val PACKAGE_INSTAGRAM = "instagram"
        const val PACKAGE_TWITTER = "twitter"
        const val PACKAGE_G_PLUS = "gplus"
        const val PACKAGE_YOUTUBE = "youtube"

    }

    // Equality and hash cover only a subset of the properties; bloomreach, vegas, KYC banners,
    // locations, ticket arena, CMS, notifications, rating, chat and hero banner settings are ignored.
    override fun equals(other: Any?): Boolean {
        // The identity shortcut skips the field-by-field comparison when the same instance is
        // passed.
        if (this === other) return true
        // Comparing javaClass rejects null, because other?.javaClass is then null, and rejects any
        // object of another class.
        if (javaClass != other?.javaClass) return false

        // The class check above guarantees that this cast succeeds.
        other as AppConfiguration

        if (helpDesk != other.helpDesk) return false
        if (ticket != other.ticket) return false
        if (account != other.account) return false
        if (endpoints != other.endpoints) return false
        if (wsTopics != other.wsTopics) return false
        if (wsSubscriptions != other.wsSubscriptions) return false
        if (webViews != other.webViews) return false
        if (urls != other.urls) return false
        if (streams != other.streams) return false
        if (packages != other.packages) return false
        if (lastSupportedAndroidApiVersion != other.lastSupportedAndroidApiVersion) return false
        if (streamAlertText != other.streamAlertText) return false
        if (site != other.site) return false
        if (liveLocale != other.liveLocale) return false
        if (snackBarDuration != other.snackBarDuration) return false
        if (sportResources != other.sportResources) return false
        if (eSportResources != other.eSportResources) return false
        if (webWhiteList != other.webWhiteList) return false
        if (webViewJavaScript != other.webViewJavaScript) return false
        if (tutorial != other.tutorial) return false
        // Kotlin's == on arrays compares references, so contentEquals is used to compare element
        // by element. Two nulls count as equal, while exactly one null makes the configurations
        // unequal.
        if (contactFormSubjects != null) {
            if (other.contactFormSubjects == null) return false
            if (!contactFormSubjects.contentEquals(other.contactFormSubjects)) return false
        } else if (other.contactFormSubjects != null) return false
        // The defaults are nullable, so null and false are different values here even though an
        // omitted argument becomes false.
        if (responsibleGamingBanner != other.responsibleGamingBanner) return false
        if (responsibleGamingAfterLogin != other.responsibleGamingAfterLogin) return false
        if (responsibleGamingSkipWaitForRendered != other.responsibleGamingSkipWaitForRendered) return false
        if (appStructure != other.appStructure) return false
        if (currencyRateValues != other.currencyRateValues) return false
        if (supportedCurrencies != other.supportedCurrencies) return false
        if (maxHomepageFavouriteMatches != other.maxHomepageFavouriteMatches) return false
        if (bbApiKey != other.bbApiKey) return false

        return true
    }

    // This hashes the same subset of fields that equals compares, so configurations that are equal
    // always share a hash.
    override fun hashCode(): Int {
        // The hash starts from helpDesk, or 0 when it is null. Each later field multiplies the
        // running value by 31 and adds its own hash. For example, with helpDesk and ticket null
        // and account hashing to 5, the result after the account line is 31*(31*0+0)+5 = 5.
        var result = helpDesk?.hashCode() ?: 0
        result = 31 * result + (ticket?.hashCode() ?: 0)
        result = 31 * result + (account?.hashCode() ?: 0)
        result = 31 * result + (endpoints?.hashCode() ?: 0)
        result = 31 * result + (wsTopics?.hashCode() ?: 0)
        result = 31 * result + (wsSubscriptions?.hashCode() ?: 0)
        result = 31 * result + (webViews?.hashCode() ?: 0)
        result = 31 * result + (urls?.hashCode() ?: 0)
        result = 31 * result + (streams?.hashCode() ?: 0)
        result = 31 * result + (packages?.hashCode() ?: 0)
        // The Int is used directly as its hash, and null folds to 0. A null and a 0 version
        // therefore contribute the same value, but equals still tells them apart.
        result = 31 * result + (lastSupportedAndroidApiVersion ?: 0)
        result = 31 * result + (site?.hashCode() ?: 0)
        result = 31 * result + (liveLocale?.hashCode() ?: 0)
        result = 31 * result + (snackBarDuration ?: 0)
        result = 31 * result + (sportResources?.hashCode() ?: 0)
        result = 31 * result + (eSportResources?.hashCode() ?: 0)
        result = 31 * result + (webWhiteList?.hashCode() ?: 0)
        result = 31 * result + (webViewJavaScript?.hashCode() ?: 0)
        result = 31 * result + (tutorial?.hashCode() ?: 0)
        // contentHashCode pairs with contentEquals in equals. A plain array hashCode is
        // identity-based and would give equal configurations different hashes.
        result = 31 * result + (contactFormSubjects?.contentHashCode() ?: 0)
        // On the JVM, true hashes to 1231 and false to 1237, while null contributes 0. This keeps
        // null and false apart in the hash as well.
        result = 31 * result + (responsibleGamingBanner?.hashCode() ?: 0)
        result = 31 * result + (responsibleGamingAfterLogin?.hashCode() ?: 0)
        result = 31 * result + (responsibleGamingSkipWaitForRendered?.hashCode() ?: 0)
        result = 31 * result + (streamAlertText?.hashCode() ?: 0)
        result = 31 * result + (appStructure?.hashCode() ?: 0)
        result = 31 * result + (currencyRateValues?.hashCode() ?: 0)
        result = 31 * result + (supportedCurrencies?.hashCode() ?: 0)
        result = 31 * result + (maxHomepageFavouriteMatches?.hashCode() ?: 0)
        result = 31 * result + (bbApiKey?.hashCode() ?: 0)
        return result
    }

    // Unlike equals, this prints every field, including the ones equality ignores. It uses the
    // prefix "Configuration(". contentToString lists the array's elements and prints "null" for a
    // null array.
    override fun toString(): String {
        return "Configuration(helpDesk=$helpDesk, ticket=$ticket, account=$account, endpoints=$endpoints, " +
            "bloomreach=$bloomreach, wsTopics=$wsTopics, wsSubscriptions=$wsSubscriptions, webViews=$webViews, " +
            "urls=$urls, streams=$streams, packages=$packages, " +
            "lastSupportedAndroidApiVersion=$lastSupportedAndroidApiVersion, site=$site, liveLocale=$liveLocale, " +
            "snackBarDuration=$snackBarDuration, sportResources=$sportResources, " +
            "eSportResources=$eSportResources, webWhiteList=$webWhiteList, " +
            "webViewJavaScript=$webViewJavaScript, tutorial=$tutorial, " +
            "contactFormSubjects=${contactFormSubjects.contentToString()}, " +
            "responsibleGamingBanner=$responsibleGamingBanner, " +
            "responsibleGamingAfterLogin=$responsibleGamingAfterLogin, " +
            "responsibleGamingSkipWaitForRendered=$responsibleGamingSkipWaitForRendered, " +
            "streamAlertText=$streamAlertText, vegas=$vegas, kycBanners=$kycBanners, " +
            "authorizedLocations=$authorizedLocations, playStoreAuthorizedLocations=$playStoreAuthorizedLocations, " +
            "selfRestrictedLocations=$selfRestrictedLocations, evlaFenConfiguration=$evlaFenConfiguration, " +
            "cmsEvlaFen=$cmsEvlaFen, cmsBetting=$cmsBetting, appStructure=$appStructure, " +
            "notifications=$notifications, appRatingConfiguration=$appRatingConfiguration, chat=$chat, " +
            "currencyRateValues=$currencyRateValues, supportedCurrencies=$supportedCurrencies, " +
            "maxHomepageFavouriteMatches=$maxHomepageFavouriteMatches, bbApiKey=$bbApiKey, " +
            "heroBannerAutoScrollDurationMs=$heroBannerAutoScrollDurationMs)"
    }

    // The result is null when packages is absent or has no entry for the name.
    fun getApplicationPackage(name: String): String? {
        return packages?.get(name)
    }

    // The lookup is null-safe: a null endpoints map and an unknown key both give null.
    fun getEndpointUrl(endpoint: String): String? {
        return endpoints?.get(endpoint)
    }

    fun getExternalUrl(source: String): String? {
        return urls?.get(source)
    }

    fun getStreamUrl(name: String): String? {
        return streams?.get(name)
    }

    // The key is looked up in wsSubscriptions, which is a separate map from wsTopics, even where
    // the key strings coincide.
    fun getSubscription(subscription: String): String? {
        return wsSubscriptions?.get(subscription)
    }

    // This returns 0 instead of null whenever no period applies. For example, with
    // mainActualizePeriodMs 5000 and liveActualizePeriodMs 2000, MAIN gives 5000, LIVE and
    // COMBINED give 2000, and EGAMES gives 0.
    fun getTicketActualizePeriod(kind: TicketKind): Int {
        var actualizePeriod = 0
        when (kind) {
            // A null ticket section or a null period both fall back to 0.
            TicketKind.MAIN -> actualizePeriod = ticket?.mainActualizePeriodMs ?: 0

            TicketKind.LIVE -> actualizePeriod = ticket?.liveActualizePeriodMs ?: 0

            // COMBINED shares the live period and has no period of its own.
            TicketKind.COMBINED -> actualizePeriod = ticket?.liveActualizePeriodMs ?: 0
            // EGAMES leaves the initial 0 in place.
            TicketKind.EGAMES -> {}
        }
        return actualizePeriod
    }

    // The topic key is looked up in wsTopics and gives null if either the map or the key is
    // absent.
    fun getTopicPath(topic: String): String? {
        return wsTopics?.get(topic)
    }

    // This is computed on each read, so it follows the ticket section and is null whenever ticket
    // or its kinds are null.
    val availableTicketKinds: Array<String>? get() {
        return ticket?.kinds
    }

    // The helpDesk properties all read through on every access and are null whenever helpDesk
    // itself is null.
    val helpDeskEmail: String? get() {
        return helpDesk?.email
    }

    val helpDeskEmailCopy: String? get() {
        return helpDesk?.emailCopy
    }

    val helpDeskOpeningHours: String? get() {
        return helpDesk?.hours
    }

    val helpDeskPhone: String? get() {
        return helpDesk?.phone
    }

    // The nullable key is passed straight to the map lookup. A null notifications map gives null
    // without any lookup.
    fun getNotificationSubscriptionPrefix(subscriptionKey: String?): String? {
        return notifications?.get(subscriptionKey)
    }

    // Like the other ticket properties, this reads through the ticket section on each access and
    // yields null when ticket is absent.
    val quickBetButtons: Array<Double>? get() {
        return ticket?.quickBetButtons
    }

    // The countdown comes from the ticket section and is null when that section is missing.
    val restrictedTicketCountdown: Int? get() {
        return ticket?.restrictedCountdown
    }

    // The seekbar values come from the ticket section and are null if ticket or its seekbarValues
    // are null.
    val ticketSeekbarValues: Array<Double>? get() {
        return ticket?.seekbarValues
    }

}

/*
 * Keeps the app's feature flags in a StateFlow that starts at DefaultRemoteConfig. A successful
 * fetch in init replaces it with an UpdatedRemoteConfig built from the activated values. read asks
 * the typed helpers bool, int and json for each flag. Each helper maps the property name through
 * key and falls back to the value passed in when Firebase reports the key's source as static.
 * Callers collect getData and receive the swapped object as a new value.
 */
package app.home

import app.config.DualCurrencyConfig
import app.config.FeatureFlags
import app.config.FeatureFlagsProvider
import app.config.TicketKindAvailability
import com.google.gson.Gson
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import melnotro.config2.DefaultRemoteConfig
import melnotro.config2.UpdatedRemoteConfig

/**
 * Feature flags from Firebase Remote Config. Until a fetch succeeds (or when Remote Config cannot run, as without a
 * Firebase app) the flags are DefaultRemoteConfig's. Each switch is read under its property name in snake case
 * ("isSmartOddsEnabled" -> "smart_odds_enabled"); a key the server does not send keeps its default. The structured
 * values (dual currency, one-time payment) are JSON objects of their classes' fields.
 */
class RemoteFeatureConfig(
    private val remoteConfig: FirebaseRemoteConfig,
    private val settings: FirebaseRemoteConfigSettings,
) : FeatureFlagsProvider {

    /**
     * Typed as the interface so that it can hold either the default object or the fetched
     * implementation.
     */
    private val flags = MutableStateFlow<FeatureFlags>(DefaultRemoteConfig())

    override fun getData(): StateFlow<FeatureFlags> = flags

    /**
     * Only exceptions thrown while starting the calls are caught here. The completion listener
     * runs later, outside this try, and a failed task leaves the flags unchanged.
     */
    override fun init() {
        try {
            remoteConfig.setConfigSettingsAsync(settings)
            remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                if (task.isSuccessful) flags.value = read(flags.value)
            }
        } catch (e: Exception) {
            // Remote Config is unavailable; the defaults stay.
        }
    }

    /**
     * For example, "isCBFasttrackEnabled" loses "is". The regex inserts "_" only between a
     * lowercase letter or digit and a capital, so "tE" splits but "CBF" stays whole, giving
     * "cbfasttrack_enabled". A name without the prefix, such as "trackPurchasesToBloomreach",
     * becomes "track_purchases_to_bloomreach".
     */
    private fun key(property: String): String =
        property.removePrefix("is").replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()

    private fun bool(property: String, default: Boolean): Boolean {
        val value = remoteConfig.getValue(key(property))
        // VALUE_SOURCE_STATIC is what Firebase reports when neither a fetched value nor an in-app
        // default exists for the key. Any other source is parsed.
        return if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) default else value.asBoolean()
    }

    private fun int(property: String, default: Int): Int {
        val value = remoteConfig.getValue(key(property))
        // asLong is narrowed with toInt, which keeps only the low 32 bits of a value outside the
        // Int range.
        return if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) default else value.asLong().toInt()
    }

    private fun <T> json(property: String, type: Class<T>, default: T): T {
        val value = remoteConfig.getValue(key(property))
        // A new Gson is made on each call. fromJson yields null for an empty string, and that null
        // also falls back to default.
        return if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) default else Gson().fromJson(value.asString(), type) ?: default
    }

    /**
     * Each argument falls back to the same property of d, which is the current flags, so a key
     * missing from the fetch keeps the value already held.
     */
    private fun read(d: FeatureFlags): FeatureFlags = UpdatedRemoteConfig(
        isTicketBonusEnabled = bool("isTicketBonusEnabled", d.isTicketBonusEnabled),
        isShortCodeEnabled = bool("isShortCodeEnabled", d.isShortCodeEnabled),
        messageLimit = int("messageLimit", d.messageLimit),
        isCombinedJalvedorEnabled = bool("isCombinedJalvedorEnabled", d.isCombinedJalvedorEnabled),
        isRealTimeCounterEnabled = bool("isRealTimeCounterEnabled", d.isRealTimeCounterEnabled),
        isKycBannersEnabled = bool("isKycBannersEnabled", d.isKycBannersEnabled),
        isCBFasttrackEnabled = bool("isCBFasttrackEnabled", d.isCBFasttrackEnabled),
        isThemeSwitchEnabled = bool("isThemeSwitchEnabled", d.isThemeSwitchEnabled),
        isLiveHomepageEnabled = bool("isLiveHomepageEnabled", d.isLiveHomepageEnabled),
        isCombinableMarketsFilterEnabled = bool("isCombinableMarketsFilterEnabled", d.isCombinableMarketsFilterEnabled),
        isCareersEnabled = bool("isCareersEnabled", d.isCareersEnabled),
        isRatingDialogEnabled = bool("isRatingDialogEnabled", d.isRatingDialogEnabled),
        isJalvedorCancellationEnabled = bool("isJalvedorCancellationEnabled", d.isJalvedorCancellationEnabled),
        isChatBannerEnabled = bool("isChatBannerEnabled", d.isChatBannerEnabled),
        isSsbtScannerDrawerItemEnabled = bool("isSsbtScannerDrawerItemEnabled", d.isSsbtScannerDrawerItemEnabled),
        isPellaDexEnabled = bool("isPellaDexEnabled", d.isPellaDexEnabled),
        isOneTimePaymentEnabled = json("isOneTimePaymentEnabled", TicketKindAvailability::class.java, d.isOneTimePaymentEnabled),
        isStakeSplitEnabled = bool("isStakeSplitEnabled", d.isStakeSplitEnabled),
        dualCurrencyConfig = json("dualCurrencyConfig", DualCurrencyConfig::class.java, d.dualCurrencyConfig),
        isDualCurrencySecondPhaseEnabled = bool("isDualCurrencySecondPhaseEnabled", d.isDualCurrencySecondPhaseEnabled),
        isKycRegistrationEnabled = bool("isKycRegistrationEnabled", d.isKycRegistrationEnabled),
        isNewChatEnabled = bool("isNewChatEnabled", d.isNewChatEnabled),
        isTeamIconsEnabled = bool("isTeamIconsEnabled", d.isTeamIconsEnabled),
        isNewGwApiEnabled = bool("isNewGwApiEnabled", d.isNewGwApiEnabled),
        isCountryLevelLeagueImageEnabled = bool("isCountryLevelLeagueImageEnabled", d.isCountryLevelLeagueImageEnabled),
        trackPurchasesToBloomreach = bool("trackPurchasesToBloomreach", d.trackPurchasesToBloomreach),
        isEvlaFenEnabled = bool("isEvlaFenEnabled", d.isEvlaFenEnabled),
        isSmartOddsEnabled = bool("isSmartOddsEnabled", d.isSmartOddsEnabled),
        heroBannerMaxCount = int("heroBannerMaxCount", d.heroBannerMaxCount),
        heroBannerAutoScrollDurationMs = int("heroBannerAutoScrollDurationMs", d.heroBannerAutoScrollDurationMs),
        isOddTopBadgeEnabled = bool("isOddTopBadgeEnabled", d.isOddTopBadgeEnabled),
    )
}

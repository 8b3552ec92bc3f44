/*
 * Provides a FeatureFlags implementation whose constructor defaults act as the fallback
 * configuration: every Boolean flag except the real-time counter defaults to false, numeric limits
 * get fixed values, and the dual-currency and one-time-payment settings get preset objects.
 */
package melnotro.config2

import fortuna.core.ticket.data.CurrencyCode
import app.config.DualCurrencyConfig
import app.config.FeatureFlags
import app.config.TicketKindAvailability

/**
 * As a data class, callers can override single flags through named arguments or copy() while
 * keeping every other default, and two configs with the same values compare equal. The
 * dual-currency default passes false, 0.0, HRK and EUR positionally, so its meaning depends on
 * DualCurrencyConfig's parameter order. The banner auto-scroll default is 4000 ms, or 4 seconds.
 */
data class DefaultRemoteConfig(
    override val isTicketBonusEnabled: Boolean = false,
    override val isShortCodeEnabled: Boolean = false,
    override val messageLimit: Int = 2000,
    override val isCombinedJalvedorEnabled: Boolean = false,
    override val isKycBannersEnabled: Boolean = false,
    override val isRealTimeCounterEnabled: Boolean = true,
    override val isCBFasttrackEnabled: Boolean = false,
    override val isThemeSwitchEnabled: Boolean = false,
    override val isLiveHomepageEnabled: Boolean = false,
    override val isCombinableMarketsFilterEnabled: Boolean = false,
    override val isCareersEnabled: Boolean = false,
    override val isRatingDialogEnabled: Boolean = false,
    override val isJalvedorCancellationEnabled: Boolean = false,
    override val isChatBannerEnabled: Boolean = false,
    override val isSsbtScannerDrawerItemEnabled: Boolean = false,
    override val isPellaDexEnabled: Boolean = false,
    override val isOneTimePaymentEnabled: TicketKindAvailability = TicketKindAvailability(false, null),
    override val isStakeSplitEnabled: Boolean = false,
    override val dualCurrencyConfig: DualCurrencyConfig = DualCurrencyConfig(
        false,
        0.0,
        CurrencyCode.HRK,
        CurrencyCode.EUR,
    ),
    override val isDualCurrencySecondPhaseEnabled: Boolean = false,
    override val isKycRegistrationEnabled: Boolean = false,
    override val isNewChatEnabled: Boolean = false,
    override val isTeamIconsEnabled: Boolean = false,
    override val isNewGwApiEnabled: Boolean = false,
    override val isCountryLevelLeagueImageEnabled: Boolean = false,
    override val trackPurchasesToBloomreach: Boolean = false,
    override val isEvlaFenEnabled: Boolean = false,
    override val isSmartOddsEnabled: Boolean = false,
    override val heroBannerMaxCount: Int = 10,
    override val heroBannerAutoScrollDurationMs: Int = 4000,
    override val isOddTopBadgeEnabled: Boolean = false,
) : FeatureFlags

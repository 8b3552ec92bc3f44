/*
 * Holds one fixed snapshot of feature-flag and limit values and exposes each through the
 * FeatureFlags interface by overriding its properties directly from the constructor. As a data
 * class it gets equals, hashCode, toString and copy over all the fields, so copy can change a
 * single flag and leave the rest as they are. Most fields are Booleans; the others are three Ints,
 * one TicketKindAvailability and one DualCurrencyConfig.
 */
package melnotro.config2

import app.config.DualCurrencyConfig
import app.config.FeatureFlags
import app.config.TicketKindAvailability

/**
 * No parameter has a default, so every caller must pass all values; with so many adjacent
 * Booleans, named arguments keep them from being swapped silently.
 */
data class UpdatedRemoteConfig(
    override val isTicketBonusEnabled: Boolean,
    override val isShortCodeEnabled: Boolean,
    override val messageLimit: Int,
    override val isCombinedJalvedorEnabled: Boolean,
    override val isRealTimeCounterEnabled: Boolean,
    override val isKycBannersEnabled: Boolean,
    override val isCBFasttrackEnabled: Boolean,
    override val isThemeSwitchEnabled: Boolean,
    override val isLiveHomepageEnabled: Boolean,
    override val isCombinableMarketsFilterEnabled: Boolean,
    override val isCareersEnabled: Boolean,
    override val isRatingDialogEnabled: Boolean,
    override val isJalvedorCancellationEnabled: Boolean,
    override val isChatBannerEnabled: Boolean,
    override val isSsbtScannerDrawerItemEnabled: Boolean,
    override val isPellaDexEnabled: Boolean,
    override val isOneTimePaymentEnabled: TicketKindAvailability,
    override val isStakeSplitEnabled: Boolean,
    override val dualCurrencyConfig: DualCurrencyConfig,
    override val isDualCurrencySecondPhaseEnabled: Boolean,
    override val isKycRegistrationEnabled: Boolean,
    override val isNewChatEnabled: Boolean,
    override val isTeamIconsEnabled: Boolean,
    override val isNewGwApiEnabled: Boolean,
    override val isCountryLevelLeagueImageEnabled: Boolean,
    override val trackPurchasesToBloomreach: Boolean,
    override val isEvlaFenEnabled: Boolean,
    override val isSmartOddsEnabled: Boolean,
    override val heroBannerMaxCount: Int,
    override val heroBannerAutoScrollDurationMs: Int,
    override val isOddTopBadgeEnabled: Boolean,
) : FeatureFlags

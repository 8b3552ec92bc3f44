package app.config

<<<<<<< HEAD

=======
>>>>>>> part-melnotro
/**
 * Read-only set of feature switches and numeric limits. Implementations decide where the values
 * come from.
 */
interface FeatureFlags {
    val dualCurrencyConfig: DualCurrencyConfig
<<<<<<< HEAD

    val heroBannerAutoScrollDurationMs: Int

    val heroBannerMaxCount: Int

    val messageLimit: Int

    val trackPurchasesToBloomreach: Boolean

    val isPellaDexEnabled: Boolean

    val isJalvedorCancellationEnabled: Boolean

    val isCBFasttrackEnabled: Boolean

    val isCareersEnabled: Boolean

    val isChatBannerEnabled: Boolean

    val isCombinableMarketsFilterEnabled: Boolean

    val isCombinedJalvedorEnabled: Boolean

    val isCountryLevelLeagueImageEnabled: Boolean

    val isDualCurrencySecondPhaseEnabled: Boolean

    val isKycBannersEnabled: Boolean

    val isKycRegistrationEnabled: Boolean

    val isLiveHomepageEnabled: Boolean

    val isNewChatEnabled: Boolean

    val isNewGwApiEnabled: Boolean

    val isOddTopBadgeEnabled: Boolean

    /**
     * Despite the is prefix, this returns availability per ticket kind rather than a boolean.
     * Query it with isEnabledForTicketKind.
     */
    val isOneTimePaymentEnabled: TicketKindAvailability

    val isRatingDialogEnabled: Boolean

    val isRealTimeCounterEnabled: Boolean

    val isShortCodeEnabled: Boolean

    val isSmartOddsEnabled: Boolean

    val isSsbtScannerDrawerItemEnabled: Boolean

    val isStakeSplitEnabled: Boolean

    val isTeamIconsEnabled: Boolean

    val isThemeSwitchEnabled: Boolean

    val isEvlaFenEnabled: Boolean

=======
    val heroBannerAutoScrollDurationMs: Int
    val heroBannerMaxCount: Int
    val messageLimit: Int
    val trackPurchasesToBloomreach: Boolean
    val isPellaDexEnabled: Boolean
    val isJalvedorCancellationEnabled: Boolean
    val isCBFasttrackEnabled: Boolean
    val isCareersEnabled: Boolean
    val isChatBannerEnabled: Boolean
    val isCombinableMarketsFilterEnabled: Boolean
    val isCombinedJalvedorEnabled: Boolean
    val isCountryLevelLeagueImageEnabled: Boolean
    val isDualCurrencySecondPhaseEnabled: Boolean
    val isKycBannersEnabled: Boolean
    val isKycRegistrationEnabled: Boolean
    val isLiveHomepageEnabled: Boolean
    val isNewChatEnabled: Boolean
    val isNewGwApiEnabled: Boolean
    val isOddTopBadgeEnabled: Boolean
    /** Despite the is prefix, this is the availability per ticket kind (isEnabledForTicketKind). */
    val isOneTimePaymentEnabled: TicketKindAvailability
    val isRatingDialogEnabled: Boolean
    val isRealTimeCounterEnabled: Boolean
    val isShortCodeEnabled: Boolean
    val isSmartOddsEnabled: Boolean
    val isSsbtScannerDrawerItemEnabled: Boolean
    val isStakeSplitEnabled: Boolean
    val isTeamIconsEnabled: Boolean
    val isThemeSwitchEnabled: Boolean
    val isEvlaFenEnabled: Boolean
>>>>>>> part-melnotro
    val isTicketBonusEnabled: Boolean
}

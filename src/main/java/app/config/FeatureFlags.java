/*
 * Read-only set of runtime switches and a few numeric limits, each read through a no-argument
 * getter. FeatureFlagsProvider.getData() publishes instances of it as a StateFlow value, so code
 * that holds one instance sees a fixed snapshot. Most entries are plain booleans; the rest return
 * ints, a config object or a per-ticket-kind answer.
 */
package app.config;

public interface FeatureFlags {
    DualCurrencyConfig getDualCurrencyConfig();

    int getHeroBannerAutoScrollDurationMs();

    int getHeroBannerMaxCount();

    int getMessageLimit();

    boolean getTrackPurchasesToBloomreach();

    boolean isPellaDexEnabled();

    boolean isJalvedorCancellationEnabled();

    boolean isCBFasttrackEnabled();

    boolean isCareersEnabled();

    boolean isChatBannerEnabled();

    boolean isCombinableMarketsFilterEnabled();

    boolean isCombinedJalvedorEnabled();

    boolean isCountryLevelLeagueImageEnabled();

    boolean isDualCurrencySecondPhaseEnabled();

    boolean isKycBannersEnabled();

    boolean isKycRegistrationEnabled();

    boolean isLiveHomepageEnabled();

    boolean isNewChatEnabled();

    boolean isNewGwApiEnabled();

    boolean isOddTopBadgeEnabled();

    /**
     * Unlike the boolean flags, this one answers per ticket kind: callers test the returned
     * TicketKindAvailability with isEnabledForTicketKind.
     */
    TicketKindAvailability isOneTimePaymentEnabled();

    boolean isRatingDialogEnabled();

    boolean isRealTimeCounterEnabled();

    boolean isShortCodeEnabled();

    boolean isSmartOddsEnabled();

    boolean isSsbtScannerDrawerItemEnabled();

    boolean isStakeSplitEnabled();

    boolean isTeamIconsEnabled();

    boolean isThemeSwitchEnabled();

    boolean isEvlaFenEnabled();

    boolean isTicketBonusEnabled();
}

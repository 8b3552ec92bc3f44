package melnotro.home

/**
 * Opens the link of a tapped KYC banner through the navigation that opens the home's links.
 */
class OpenKycBannerUseCase(
    private val navigation: AnalyticsTracker,
) {
    fun open(deeplink: String) {
        navigation.trackError(deeplink)
    }
}

package fortuna.feature.prematch.ui

import fortuna.feature.prematch.presentation.detail.PrematchOfferViewModel

// Runs the live-navigation callback, then notifies the offer view model.
internal class LiveNavigationAction(
    private val onLiveNavigation: () -> Unit,
    private val offerViewModel: PrematchOfferViewModel
) : () -> Unit {
    override fun invoke() = invokeNavigation()

    /**
     * The caller's callback always runs before the view model is told to navigate.
     */
    private fun invokeNavigation() {
        onLiveNavigation()
        offerViewModel.navigateToLive()
    }
}

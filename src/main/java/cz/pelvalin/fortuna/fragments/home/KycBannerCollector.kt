/*
 * Passes each KYC banner model straight to the fragment's showRegistrationBannerFor.
 */
package cz.pelvalin.fortuna.fragments.home

import app.home.model.KycBannerUiModel

internal class KycBannerCollector(
    private val fragment: HomePageFragment,
) {
    fun emit(banner: KycBannerUiModel) {
        fragment.showRegistrationBannerFor(banner)
    }
}

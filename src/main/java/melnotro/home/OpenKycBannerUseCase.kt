package melnotro.home

import app.banners.DeeplinkListener

/** Opens the deeplink of the KYC (identity check) banner. */
class OpenKycBannerUseCase(private val deeplinkListener: DeeplinkListener) {
    fun open(deeplink: String) {
        deeplinkListener.onDeeplink(deeplink)
    }
}

typealias OpenKycUseCase = OpenKycBannerUseCase

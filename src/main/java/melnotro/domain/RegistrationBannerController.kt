package melnotro.domain

/** Told when the home page shows the registration (KYC) banner, by the banner's id. */
fun interface RegistrationBannerController {
    fun onBannerShown(bannerId: String)
}

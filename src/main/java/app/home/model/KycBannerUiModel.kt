package app.home.model

/**
 * A KYC banner ready to show: its image, the image's description, the link it opens and its two text rows.
 */
data class KycBannerUiModel(
    val imageId: String,
    val imageDescription: String?,
    val deeplink: String,
    val firstRowLabel: String,
    val secondRowLabel: String,
)

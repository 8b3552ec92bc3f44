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
) {
    // The names the home screen's callers read: the image id also names the banner and its brand.
    val id: String get() = imageId
    val imageUrl: String get() = imageId
    val brand: String get() = imageId
    val link: String get() = deeplink
    val title: String get() = firstRowLabel
    val description: String get() = secondRowLabel
}

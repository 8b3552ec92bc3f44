/*
 * Describes a banner by image id, deeplink and rules; the last three fields default to null.
 */
package app.config

data class KycBannerConfig(
    val imageId: String,
    val deeplink: String,
    val rules: List<KycBannerRule>,
    val newImageId: String? = null,
    val firstRowTranslationKey: String? = null,
    val secondRowTranslationKey: String? = null,
)

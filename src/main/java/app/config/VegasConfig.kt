package app.config

/**
 * The casino cross-sell section of the configuration: the casino app's packages, its APK and its artwork.
 */
data class VegasConfig(
    val packageName: String? = null,
    val playStorePackageName: String? = null,
    val apk: String? = null,
    val icon: String? = null,
    val previewImage: String? = null,
)

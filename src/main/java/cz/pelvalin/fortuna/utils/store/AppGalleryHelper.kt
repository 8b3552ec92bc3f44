package cz.pelvalin.fortuna.utils.store

import android.content.Context
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.utils.openUrl
import app.util.ServiceAvailability
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Decides whether the appmarket store applies and opens an app's page there, reading service
 * availability lazily from Koin.
 */
object AppGalleryHelper : KoinComponent {

    private val storeConfigLazy: Lazy<ServiceAvailability> = inject()

    fun isAvailableInPoland(): Boolean {
        val config = storeConfig
        // True only when GMS is absent, HMS is present and the site is PL; a device with both
        // services gives false.
        return !config.isGmsAvailable && config.isHmsAvailable && LocalConfig.isSite("PL")
    }

    /**
     * Defaults to this app's own package.
     */
    fun openAppPage(context: Context, packageName: String = context.packageName) {
        context.openUrl("appmarket://details?id=$packageName")
    }

    val storeConfig: ServiceAvailability
        get() = storeConfigLazy.value
}

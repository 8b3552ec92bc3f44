package cz.pelvalin.fortuna.utils.store

import android.content.Context
import cz.pelvalin.fortuna.utils.openUrl
import cz.pelvalin.fortuna.utils.openUrlWithFallback

object PlayStoreHelper {

    /**
     * Always false, whatever the device or store availability.
     */
    fun isSupported(): Boolean = false

    fun openAppPage(context: Context, packageName: String = context.packageName): Boolean =
        with(context) {
            // Falls back to the web page if the market link can't be opened
            openUrlWithFallback("market://details?id=$packageName", {
                // The web fallback uses the same package id as the market link.
                openUrl("https://play.google.com/store/apps/details?id=$packageName")
            }, true)
        }
}

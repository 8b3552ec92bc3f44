package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Connectivity as the error screens check it before they retry.
 */
object messages {
    /** Whether the active network has internet access. */
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The offline screen's form of the check: messages.connectivity.isNetworkAvailable(context). */
    val connectivity: messages
        get() = this

    fun isNetworkAvailable(context: Context): Boolean = isOnline(context)
}

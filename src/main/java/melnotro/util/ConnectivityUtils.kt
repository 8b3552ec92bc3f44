package melnotro.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Network checks on the active network of the system's ConnectivityManager.
 */
object ConnectivityUtils {
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isOnline(context: Context): Boolean = isNetworkAvailable(context)
}

/**
 * The name the error screens call the connectivity checks by.
 */
object messages {
    val connectivity = ConnectivityUtils

    fun isOnline(context: Context): Boolean = ConnectivityUtils.isOnline(context)
}

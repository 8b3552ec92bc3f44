/*
 * Checks that a connectivity broadcast updates the repository's connectivity value, first to true
 * for a network with internet capability and then to false once no network is active. The shadowed
 * connectivity manager sets each network state before a broadcast is sent, and the main looper is
 * drained before each value is read.
 */
package cz.pelvalin.fortuna.receivers

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import cz.pelvalin.fortuna.repository.ConnectivityRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import start.AppHost

/** The connectivity watch the app registers on start tells the repository when the network goes and comes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConnectivityChangeReceiverTest {
    private val host = AppHost()

    @After
    fun close() = host.close()

    @Test
    fun networkChangesReachTheRepository() {
        // Fetched from the Koin context the started app set up, so this is the repository instance
        // the app's receiver updates.
        val repository = GlobalContext.get().get<ConnectivityRepository>()
        val manager = host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the current active network the internet capability, which the first broadcast must
        // report as connected.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, internet)
        broadcast()
        assertEquals(true, repository.connectivity.value)

        // Clears the active network, so the next broadcast must report no connectivity.
        shadowOf(manager).setActiveNetworkInfo(null)
        broadcast()
        assertEquals(false, repository.connectivity.value)
    }

    /**
     * The receiver runs on the main looper, so idling the looper lets it finish before the caller
     * reads the repository.
     */
    private fun broadcast() {
        @Suppress("DEPRECATION")
        host.app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
    }
}

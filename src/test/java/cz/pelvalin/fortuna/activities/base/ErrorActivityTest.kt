/*
 * Takes the main screen through a loss and a return of connectivity on the shadowed
 * ConnectivityManager, and checks the error screen that appears in between. The active network is
 * first given the internet capability so the app starts online, and its network info is kept. That
 * info is then cleared and CONNECTIVITY_ACTION is broadcast. The error screen's start intent is
 * built into a running activity and its texts are checked. Restoring the saved info and the
 * capability and broadcasting again must make that same activity finish.
 */
package cz.pelvalin.fortuna.activities.base

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import start.AppHost
import start.freshProcess

/** The network lost on the main screen opens the error screen, which closes itself when the network comes back. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ErrorActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own host. freshProcess runs
     * before the host is built, and its result is not used.
     */
    private val host = freshProcess().let { AppHost("stubs/data/shell/base") }

    @After
    fun close() = host.close()

    @Test
    fun offlineScreenUntilTheNetworkComesBack() {
        val manager = host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, internet)
        // Saved before it is cleared, so that the same network can be put back when connectivity
        // returns.
        val network = manager.activeNetworkInfo
        host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)

        shadowOf(manager).setActiveNetworkInfo(null)
        host.app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val next = checkNotNull(host.awaitStarted(ErrorActivity::class.java)) { "no error screen" }
        assertEquals("connection.unavailable", next.getStringExtra("titleInfoKey"))
        val error = Robolectric.buildActivity(ErrorActivity::class.java, next).setup().get()
        val shown = AppHost.texts(error.window.decorView)
        assertTrue(shown.toString(), "You are offline" in shown && "Try again" in shown)
        assertTrue(!error.isFinishing)

        shadowOf(manager).setActiveNetworkInfo(network)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, internet)
        host.app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertTrue(host.await { error.isFinishing })
    }
}

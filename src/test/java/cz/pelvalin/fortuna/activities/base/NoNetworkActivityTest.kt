/*
 * Starts the app from the launcher with its stub server already closed, and checks that the
 * no-network screen appears with its failure text. Its Try again button is then pressed twice on
 * the shadowed ConnectivityManager. The first press comes with capabilities that lack internet,
 * and the screen must stay open. The second comes with NET_CAPABILITY_INTERNET added, and the
 * screen must be finishing straight after the click.
 */
package cz.pelvalin.fortuna.activities.base

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import cz.pelvalin.fortuna.activities.LauncherActivity
import org.junit.After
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

/** A server that can't be reached at start opens the no-network screen; its retry closes it once online. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NoNetworkActivityTest {
    private val host = freshProcess().let { AppHost("stubs/data/shell/base") }

    @After
    fun close() = host.close()

    @Test
    fun unreachableServerThenRetry() {
        host.server.close() // nothing answers at the saved endpoint
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(host.app, LauncherActivity::class.java)
        // setup() takes the launcher through create, start and resume, as a real launch would.
        Robolectric.buildActivity(LauncherActivity::class.java, launch).setup()
        // awaitStarted gives the intent the launcher started; if it is null, checkNotNull fails
        // the test with this message.
        val next = checkNotNull(host.awaitStarted(NoNetworkActivity::class.java)) { "no offline screen" }
        val offline = Robolectric.buildActivity(NoNetworkActivity::class.java, next).setup().get()
        val shown = AppHost.texts(offline.window.decorView)
        assertTrue(shown.toString(), "Server connection failed" in shown)

        val manager = host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance()) // no internet
        assertTrue(AppHost.click(offline.window.decorView, "Try again"))
        assertTrue(!offline.isFinishing) // still offline: the screen stays

        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, internet)
        assertTrue(AppHost.click(offline.window.decorView, "Try again"))
        // This is checked right after the click with no await, so the retry must finish the screen
        // on this thread, within the click.
        assertTrue(offline.isFinishing)
    }
}

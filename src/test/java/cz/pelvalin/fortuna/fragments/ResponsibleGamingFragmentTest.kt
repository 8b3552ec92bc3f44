/*
 * Logs in with the services data, opens the responsible-gaming screen through a link built by
 * Navigation.buildUri and checks the loginTime view. The clock must be shown in hh:mm:ss form,
 * change on its own, and appear beside the disclaimer text.
 */
package cz.pelvalin.fortuna.fragments

import android.view.View
import android.widget.TextView
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.navigation.Navigation
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.ServicesHost

/** Logged in, the responsible-gaming link (ftnro://responsiblegaming) shows the session clock, which ticks. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ResponsibleGamingFragmentTest {
    private val host = AppHost(ServicesHost.DATA)

    @After
    fun close() = host.close()

    @Test
    fun responsibleGamingLinkShowsTickingSessionClock() {
        val main = ServicesHost.start(host)
        ServicesHost.logIn(host)
        Navigation.startUri(main, Navigation.buildUri("responsiblegaming"))
        val screen = openedSingle(host, "responsible gaming")
        val clock = { screen.findViewById<TextView>(R.id.loginTime) }
        // The pattern needs exactly two digits per field, as in "00:05:12". The clock must also be
        // visible before its text counts.
        assertTrue(host.await(60000) { clock()?.visibility == View.VISIBLE && clock()!!.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")) })
        val first = clock()!!.text.toString()
        // The first reading is the failure message. The wait ends once the text differs from it
        // and still has the clock's form, which shows that it ticks.
        assertTrue(first, host.await(60000) { clock()!!.text.toString() != first && clock()!!.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")) })
        assertTrue("responsiblegaming.disclaimer" in AppHost.texts(screen.window.decorView))
    }
}

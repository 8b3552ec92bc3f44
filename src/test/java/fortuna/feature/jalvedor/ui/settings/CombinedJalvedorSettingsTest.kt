/*
 * Logs in, opens the betslip, opens its settings through the header's callback, waits for the
 * server's values to appear, accepts them, and checks the JSON body the app POSTs to the settings
 * path.
 */
package fortuna.feature.jalvedor.ui.settings

import cz.pelvalin.fortuna.fragments.ticket.combined.logIn
import cz.pelvalin.fortuna.fragments.ticket.combined.openBetslip
import fortuna.feature.jalvedor.presentation.JalvedorScreenState
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost

/** A logged-in user opens the betslip's settings, sees the rules from the server and sends the accepted ones. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CombinedJalvedorSettingsTest {
    private val host = AppHost("stubs/data/betslip")

    @After
    fun close() = host.close()

    @Test
    fun showsAndSendsSettings() {
        // The cast assumes the betslip has already reached its Data state; any other state throws
        // ClassCastException here.
        val (screen, vm) = openBetslip(host) { logIn() }
        (vm.state.value as JalvedorScreenState.Data).header.onSettings() // the header's settings icon
        val view = screen.window.decorView
        // await keeps running the main looper until all four values show, for up to its default 30
        // s.
        assertTrue(host.await { AppHost.texts(view).containsAll(listOf("15", "5", "50", "500")) })

        assertTrue(AppHost.click(view, "COMBINED.BETSLIPS.SETTINGS.ACCEPT"))
        val path = "/gw/cms-client/jalvedor/settings"
        // Waiting first lets the app's background call reach the server; the single below then
        // fails if accepting posted twice.
        assertTrue(host.await { host.server.requests().any { it.method == "POST" && it.path == path } })
        val sent = host.server.requests().single { it.method == "POST" && it.path == path }.body
        // The body is the failure message, so a mismatch prints what was sent; the amounts are
        // expected as JSON strings.
        assertTrue(sent, sent.contains("\"defaultStakeAmount\":\"15\"") && sent.contains("\"quickStakes\":[\"5\",\"50\",\"500\"]"))
        assertTrue(sent, sent.contains("\"oddsChangesHandling\":\"ACCEPT_UP\""))
    }
}

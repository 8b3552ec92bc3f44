package cz.pelvalin.fortuna.fragments.ticket

import android.view.View
import cz.pelvalin.fortuna.fragments.openedSingle
import cz.pelvalin.fortuna.fragments.prematch.openMatch
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.navigation.Navigation
import fortuna.core.ticket.data.TicketKind
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import cz.pelvalin.fortuna.fragments.ticket.combined.tapOdds
import start.AppHost


/** J23: the legacy ticket screen, opened as the app opens it (Navigation.openTickets), shows its tabs and the added leg's row; the row's remove button removes the leg. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TicketFragmentTest {
    private val host = AppHost("stubs/data/betslip")

    @After
    fun close() = host.close()

    @Test
    fun showsTabsReceivesAndRemovesLeg() {
        val main = openMatch(host)
        Navigation.openTickets(main, TicketKind.MAIN)
        val view = openedSingle(host, "ticket").window.decorView
        assertTrue(host.await(60000) { AppHost.texts(view).containsAll(listOf("ticket.live", "ticket.prematch")) }) // the tabs

        tapOdds(host, main, listOf("2.10")) // 1 at 2.10 on the match (TIP101)
        assertTrue(host.server.requests().any { it.path == "/jalvedor/v4/betslips/B1/legs?selectionId=101&product=PREMATCH" })
        // the Prematch page's list shows the leg's row: the match and the odd
        assertTrue(host.await(60000) { AppHost.texts(view).containsAll(listOf("Steaua - Dinamo", "2.5")) })

        // the row's remove button: the leg is deleted on the server and its row goes
        view.findViewById<View>(R.id.remove_button).performClick()
        assertTrue(host.await(60000) { host.server.requests().any { it.method == "DELETE" && it.path == "/jalvedor/v4/betslips/B1/legs/1" } })
        assertTrue(host.await(60000) { "Steaua - Dinamo" !in AppHost.texts(view) })
    }
}

package cz.pelvalin.fortuna.fragments.ticket

import android.view.View
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.fragments.openedSingle
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.navigation.Navigation
import fortuna.core.ticket.data.TicketKind
import fortuna.core.jalvedor.domain.JalvedorRepository
import kotlinx.coroutines.runBlocking
import melnotro.ticket.ticketQualifier
import org.koin.core.context.GlobalContext
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import cz.pelvalin.fortuna.fragments.ticket.combined.tappedMarket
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
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        Navigation.openTickets(main, TicketKind.MAIN)
        val view = openedSingle(host, "ticket").window.decorView
        assertTrue(host.await(60000) { AppHost.texts(view).containsAll(listOf("ticket.live", "ticket.prematch")) }) // the tabs

        // a tap on an odd: the odd-click handlers add it through the legacy ticket's repository
        val repo = GlobalContext.get().get<JalvedorRepository>(ticketQualifier(TicketKind.MAIN, false))
        runBlocking { repo.addBet(2.5, 77, 9001, emptyMap(), tappedMarket) }
        assertTrue(host.server.requests().any { it.path == "/jalvedor/v4/betslips/B1/legs?selectionId=9001&product=PREMATCH" })
        // the Prematch page's list shows the leg's row: the match and the odd
        assertTrue(host.await(60000) { AppHost.texts(view).containsAll(listOf("Steaua - Dinamo", "2.5")) })

        // the row's remove button: the leg is deleted on the server and its row goes
        view.findViewById<View>(R.id.remove_button).performClick()
        assertTrue(host.await(60000) { host.server.requests().any { it.method == "DELETE" && it.path == "/jalvedor/v4/betslips/B1/legs/1" } })
        assertTrue(host.await(60000) { "Steaua - Dinamo" !in AppHost.texts(view) })
    }
}

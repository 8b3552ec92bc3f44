package fortuna.feature.jalvedor.presentation

import cz.pelvalin.fortuna.fragments.ticket.combined.logIn
import cz.pelvalin.fortuna.fragments.ticket.combined.openBetslip
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.shows

/** The betslip's odds changes and overask, in a JVM of its own (after another betslip test in the same JVM its frames never settle). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class JalvedorOveraskTest {
    private val host = AppHost("stubs/data/betslip")

    @After
    fun close() = host.close()

    /**
     * The stake's odds-changes choice ("accept all") shows and goes with the submit; the server answers with a pending
     * overask, then (polled) a restricted stake: the offer shows, and its accept button confirms it at the server.
     */
    @Test
    fun acceptsOddsChangesAndOverask() {
        val (screen, vm) = openBetslip(host) { logIn() }
        fun oddChanges() = (vm.state.value as? JalvedorScreenState.Data)?.items.orEmpty().filterIsInstance<JalvedorItem.Stake>().singleOrNull()?.state?.oddChanges?.dropdown
        assertTrue(host.await(60000) { oddChanges()?.current == "combined.betslips.settings.oddchanges.manual" }) // the stored choice: none
        oddChanges()!!.items.single { it.title == "combined.betslips.settings.oddchanges.accept" }.onSelected() // picked in the stake's dropdown
        assertTrue(host.await { oddChanges()?.current == "combined.betslips.settings.oddchanges.accept" })

        val view = screen.window.decorView
        assertTrue(AppHost.click(view, "betslipcontainer.footer.pay.and.bet"))
        assertTrue(host.await(60000) { host.server.requests().any { it.method == "POST" && it.path == "/jalvedor/v4/betslips/B1/submit?oddsChangePolicy=ACCEPT_ALL" } })
        assertTrue(host.shows(view, "betslipcontainer.overask.title", 60000)) // polled: RESTRICTED, a 30.00 stake offered
        assertTrue(AppHost.click(view, "BETSLIPCONTAINER.OVERASK.ACCEPT"))
        assertTrue(host.await(60000) { host.server.requests().any { it.method == "POST" && it.path == "/jalvedor/latest/overasks/OA1/confirm-stake-restriction" } })
        assertTrue(host.await { "betslipcontainer.overask.title" !in AppHost.texts(view) }) // the sheet closes
    }
}

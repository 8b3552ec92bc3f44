package fortuna.feature.jalvedor.presentation

import cz.pelvalin.fortuna.fragments.ticket.combined.logIn
import cz.pelvalin.fortuna.fragments.ticket.combined.openBetslip
import fortuna.core.numberFormat.presentation.FractionDigits
import melnotro.format.NumberFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.koin.core.context.GlobalContext
import start.AppHost

/** A logged-in user adds a leg, types a stake and pays: the stake and the submit reach the server, the result shows. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class JalvedorViewModelTest {
    private val host = AppHost("stubs/data/betslip")

    @After
    fun close() = host.close()

    @Test
    fun paysStakeAndShowsResult() {
        val (screen, vm) = openBetslip(host) { logIn() }
        fun items() = (vm.state.value as? JalvedorScreenState.Data)?.items.orEmpty()
        assertTrue(host.await(60000) { items().any { it is JalvedorItem.Stake } })
        items().filterIsInstance<JalvedorItem.Stake>().single().state.amountTextFieldState.onValueChange("50") // typed
        assertTrue(host.await(60000) { host.server.requests().any { it.path == "/jalvedor/v4/betslips/B1/set-stake?amount=50.0" } })

        val view = screen.window.decorView
        assertTrue(AppHost.click(view, "betslipcontainer.footer.pay.and.bet"))
        assertTrue(host.await(60000) { "betslipcontainer.prepare.success.title" in AppHost.texts(view) })
        assertTrue(host.server.requests().any { it.method == "POST" && it.path == "/jalvedor/v4/betslips/B1/submit?oddsChangePolicy=REJECT" })
    }

    /** The app's amounts in the brand's language: a thousand and more keeps its value (grouping dot dropped, decimal comma made the point). */
    @Test
    fun amountOfAThousandKeepsItsValue() {
        val format = GlobalContext.get().get<NumberFormatter>()
        assertEquals("1250.50", format.formatAmount(1250.5, FractionDigits.TWO, true))
        assertEquals("1250", format.formatAmount(1250.0, FractionDigits.TWO, false))
    }
}

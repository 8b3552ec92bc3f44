package cz.pelvalin.fortuna.fragments.ticket.combined

import fortuna.core.jalvedor.ui.BonusItem
import fortuna.core.jalvedor.ui.JalvedorAction
import fortuna.feature.jalvedor.presentation.JalvedorItem
import fortuna.feature.jalvedor.presentation.JalvedorScreenState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.freshProcess
import start.shows


/** An odd tapped on a match goes to the combined betslip (created at the server) as its selection; the betslip shows the leg. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class JalvedorFragmentTest {
    private val host = freshProcess().let { AppHost("stubs/data/betslip") } // two tests in one JVM

    @After
    fun close() = host.close()

    @Test
    fun opensBetslipAndAddsLeg() {
        val (single, vm) = openBetslip(host) // a tap on 1 at 2.10 (TIP101), then the betslip bar
        val added = host.server.requests().last { it.path.contains("/legs") }
        assertEquals("/jalvedor/v4/betslips/B1/legs?selectionId=101&product=PREMATCH", added.path)
        assertTrue(host.server.requests().any { it.method == "GET" && it.path == "/jalvedor/v4/betslips/B1" })
        assertTrue("betslipcontainer.content.title" in AppHost.texts(single.window.decorView))

        // the leg of the server's answer
        assertTrue(host.await {
            val legs = (vm.state.value as? JalvedorScreenState.Data)?.items?.filterIsInstance<JalvedorItem.Leg>()
            legs?.map { it.state.label } == listOf("Steaua - Dinamo")
        })
    }

    /** A stake typed into the stake field goes to the betslip and shows there, beside the settings' quick stakes (5, 50, 500). */
    @Test
    fun typedStakeShowsInTheStakeField() {
        val (_, vm) = openBetslip(host)
        fun stake() = (vm.state.value as? JalvedorScreenState.Data)?.items?.filterIsInstance<JalvedorItem.Stake>()?.singleOrNull()?.state
        assertTrue(host.await(60000) { stake() != null })
        stake()!!.amountTextFieldState.onValueChange("20")
        assertTrue("${host.server.requests()}", host.await(60000) { stake()?.amountTextFieldState?.value == "20.00" }) // as the betslip took it
        assertTrue(host.server.requests().any { it.method == "PATCH" && it.path == "/jalvedor/v4/betslips/B1/set-stake?amount=20.0" })
        assertEquals(3, stake()!!.quickAmountButtons.size)
    }

    /** Two legs added show their names; the type button's Selection dialog switches the betslip to SOLO at the server. */
    @Test
    fun showsTwoLegsAndSwitchesType() {
        val (screen, _) = openBetslip(host, listOf("2.10", "3.40")) // 1 and X: TIP101, TIP102
        val view = screen.window.decorView
        assertTrue(host.shows(view, "Rapid - Farul", 60000) && "Steaua - Dinamo" in AppHost.texts(view))

        assertTrue(AppHost.click(view, "betslipcontainer.jalvedor.type.AKO")) // the type button opens its items
        assertTrue(host.shows(view, "betslipcontainer.jalvedor.type.SOLO") && AppHost.click(view, "betslipcontainer.jalvedor.type.SOLO"))
        assertTrue(host.await(60000) { host.server.requests().any { it.method == "PATCH" && it.path == "/jalvedor/v4/betslips/B1/set-jalvedor-type?jalvedorType=SOLO" } })
        fun header() = AppHost.texts(view).let { it.subList(0, it.indexOf("Steaua - Dinamo")) } // the texts above the legs
        assertTrue(host.await(60000) { "betslipcontainer.jalvedor.type.SOLO" in header() && "betslipcontainer.jalvedor.type.AKO" !in header() })
    }

    /** A system betslip with a bonus offered: the bonus's switch toggles it, and a system's box is checked, at the server. */
    @Test
    fun togglesBonusAndChecksSystem() {
        val (_, vm) = openBetslip(host, listOf("3.60")) // 2: TIP103
        fun items() = (vm.state.value as? JalvedorScreenState.Data)?.items.orEmpty()
        fun bonus() = items().filterIsInstance<JalvedorItem.Bonuses>().singleOrNull()?.state?.bonuses?.singleOrNull()
            ?.let { (it.actionState as? JalvedorAction.Data)?.actionType as? BonusItem.BonusToggle }
        assertTrue(items().toString(), host.await(60000) { bonus()?.value == false }) // offered, not chosen
        bonus()!!.onClick() // the switch
        assertTrue(host.await(60000) { host.server.requests().any { it.method == "PATCH" && it.path == "/jalvedor/v4/betslips/B1/bonuses/BD1/toggle?bonusId=ELIGIBLE_CHOSEN" } })
        assertTrue(host.await { bonus()?.value == true })

        fun systems() = items().filterIsInstance<JalvedorItem.Combinations>().single().state
        assertEquals(listOf("1/2", "2/2"), systems().groups.map { it.primaryText })
        systems().let { it.onCheckboxChange(true, it.groups[1].index) } // the second system's box checked
        assertTrue(host.await(60000) { host.server.requests().any { it.method == "PATCH" && it.path == "/jalvedor/v4/betslips/B1/combi/select-system?state=true&systemIndex=2" } })
        assertTrue(host.await { items().filterIsInstance<JalvedorItem.Combinations>().single().state.groups.all { it.enabled } })
    }
}

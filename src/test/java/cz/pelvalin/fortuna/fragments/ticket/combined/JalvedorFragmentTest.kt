package cz.pelvalin.fortuna.fragments.ticket.combined

import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.fragments.openedSingle
import cz.pelvalin.fortuna.fragments.shown
import cz.pelvalin.fortuna.utils.navigation.Navigation
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.jalvedor.ui.BonusItem
import fortuna.core.jalvedor.ui.JalvedorAction
import fortuna.core.ticket.data.TicketKind
import fortuna.feature.jalvedor.presentation.JalvedorItem
import fortuna.feature.jalvedor.presentation.JalvedorScreenState
import fortuna.feature.jalvedor.presentation.JalvedorViewModel
import kotlinx.coroutines.runBlocking
import melnotro.ticket.ticketQualifier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import start.AppHost
import start.freshProcess
import start.shows


/** J21: the combined betslip opens from the main screen, is created at the server and shows an added leg. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class JalvedorFragmentTest {
    private val host = freshProcess().let { AppHost("stubs/data/betslip") } // two tests in one JVM

    @After
    fun close() = host.close()

    @Test
    fun opensBetslipAndAddsLeg() {
        ShadowChoreographer.setPaused(true) // frames only as the clock runs: the loading spinner animates forever
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        Navigation.openTickets(main, TicketKind.COMBINED)
        val single = openedSingle(host, "betslip")
        assertTrue(host.await { host.server.requests().any { it.method == "GET" && it.path == "/jalvedor/v4/betslips/B1" } })
        assertTrue("betslipcontainer.content.title" in AppHost.texts(single.window.decorView))

        // a tap on an odd: the odd-click handlers add it through the betslip repository
        val repo = GlobalContext.get().get<JalvedorRepository>(ticketQualifier(TicketKind.COMBINED, false))
        runBlocking { repo.addBet(2.5, 77, 9001, emptyMap(), tappedMarket) }
        val added = host.server.requests().single { it.path.contains("/legs") }
        assertEquals("/jalvedor/v4/betslips/B1/legs?selectionId=9001&product=PREMATCH", added.path)

        val vm = shown(single).filterIsInstance<JalvedorFragment>().single().getViewModel<JalvedorViewModel>()
        assertTrue(host.await {
            val legs = (vm.state.value as? JalvedorScreenState.Data)?.items?.filterIsInstance<JalvedorItem.Leg>()
            legs?.map { it.state.label } == listOf("Steaua - Dinamo")
        })
    }

    /** Two legs added show their names; the type button's Selection dialog switches the betslip to SOLO at the server. */
    @Test
    fun showsTwoLegsAndSwitchesType() {
        val (screen, _) = openBetslip(host)
        val repo = GlobalContext.get().get<JalvedorRepository>(ticketQualifier(TicketKind.COMBINED, false))
        runBlocking { repo.addBet(2.5, 77, 9001, emptyMap(), tappedMarket); repo.addBet(2.0, 78, 9002, emptyMap(), tappedMarket) }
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
        val (_, vm) = openBetslip(host)
        val repo = GlobalContext.get().get<JalvedorRepository>(ticketQualifier(TicketKind.COMBINED, false))
        runBlocking { repo.addBet(3.0, 79, 9003, emptyMap(), tappedMarket) }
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

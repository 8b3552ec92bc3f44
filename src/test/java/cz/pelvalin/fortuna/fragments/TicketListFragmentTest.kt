package cz.pelvalin.fortuna.fragments

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.GridView
import android.widget.ImageView
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.adapters.account.TicketDetailRecyclerAdapter
import cz.pelvalin.fortuna.fragments.dialog.EarlyCashoutConfirmDialog
import cz.pelvalin.fortuna.fragments.ticket.combined.logIn
import cz.pelvalin.fortuna.ro.R
import fortuna.core.ticket.data.Result
import melnotro.betting.ui.BettingHistoryAdapter
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.freshProcess
import start.remoteFlagOn

/** A logged-in user opens the tickets tab, sees the placed ticket, opens its detail and cashes it out early. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TicketListFragmentTest {
    private val host = freshProcess().let { AppHost("stubs/data/betslip") }

    @After
    fun close() = host.close()

    private fun <T> found(v: View, type: Class<T>): List<T> = (if (type.isInstance(v)) listOf(type.cast(v)) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { found(g.getChildAt(it), type) } } ?: emptyList())

    /** The detail's list scrolled to the row that [row] gives for its count of rows. */
    private fun scrollDetailTo(view: View, row: (Int) -> Int) = found(view, RecyclerView::class.java)
        .filter { it.adapter is TicketDetailRecyclerAdapter }.forEach { it.scrollToPosition(row(it.adapter!!.itemCount)) }

    /** The start, a logged-in user, the tickets tab: the placed ticket's row is tapped and its detail shown. */
    private fun openTicketDetail(): MultiNavigationActivity {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        logIn()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.tickets
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val view = main.window.decorView
        assertTrue(host.await(60000) { AppHost.texts(view).containsAll(listOf("50.00", "125.00", "ticket.modeAKO")) })
        assertTrue(host.server.requests().any { it.method == "POST" && it.path == "/ticket/M/list" })

        assertTrue(AppHost.click(view, "125.00")) // the ticket's row
        assertTrue(host.await(60000) { AppHost.texts(view).containsAll(listOf("T100", "ticket.detail.summary.stake", "50.00 currency.ron")) })
        assertTrue(host.server.requests().any { it.path == "/jalvedor/latest/jalvedor-view/T100" })
        return main
    }

    @Test
    fun showsHistoryAndOpensTicketDetail() {
        val main = openTicketDetail()
        val view = main.window.decorView
        // the ticket's leg, under the summary and the bets' header: its match, market and selection, odds and result (the result icon's level)
        scrollDetailTo(view) { 2 }
        assertTrue(host.await(60000) { AppHost.texts(view).containsAll(listOf("Steaua - Dinamo", "Match result: Steaua", "2.5")) })
        assertEquals(setOf(Result.WINNING.layer), found(view, ImageView::class.java).filter { it.id == R.id.resultIconImageview }.map { it.drawable.level }.toSet())

        // early cash-out: the detail's footer (scrolled to) offers the ticket's selling price; confirming sells at it
        scrollDetailTo(view) { it - 2 }
        assertTrue(host.await(60000) { AppHost.click(view, "ticket.detail.earlycashout.pay 40.00 currency") })
        fun confirm() = shown(main).filterIsInstance<EarlyCashoutConfirmDialog>().firstOrNull()
            ?.dialog?.findViewById<View>(R.id.earlycashout_button)
        assertTrue(host.await(60000) { confirm()?.performClick() == true })
        assertTrue(host.await(60000) { host.server.requests().any { it.path == "/ticket/M/sell" && it.headers["sellingPrice"] == "40.0" } })
    }

    /** The history list's loading footer (a next page under way) is a row of its own, after the tickets. */
    @Test
    fun loadingFooterIsARowAfterTheTickets() {
        val adapter = BettingHistoryAdapter(null, false, GlobalContext.get().get())
        val inserted = mutableListOf<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart }
        })
        adapter.setFooterState(0)
        assertEquals(1, adapter.itemCount)
        assertEquals(listOf(0), inserted)
    }

    /** A ticket's link (ftnro://ticketpreview) opens its detail: a system ticket lists its legs, then its combinations with their prizes. */
    @Test
    fun ticketLinkShowsSystemTicketsLegsAndCombinations() {
        val view = openLink(host, "ftnro://ticketpreview?ticketid=T200&kind=M").window.decorView
        assertTrue(host.await(60000) { host.server.requests().any { it.path == "/jalvedor/latest/jalvedor-view/T200" } })
        scrollDetailTo(view) { 2 } // the first leg's row
        assertTrue(host.await(60000) { AppHost.texts(view).containsAll(listOf("Steaua - Dinamo", "Match result: Steaua", "1.5")) })
        scrollDetailTo(view) { it - 3 } // the last combination's row
        assertTrue(host.await(60000) { AppHost.texts(view).containsAll(listOf("CFR - Petrolul", "2/3 A", "30", "2/3 C")) })
    }

    /** A ticket link made for a 24-character ticket id (the share sheet's encoded id) opens that ticket: the id comes back whole. */
    @Test
    fun sharedLinkOfALongTicketIdOpensTheTicket() {
        val id = "5f1a2b3c4d5e6f708192a3b4"
        val link = app.util.TicketUtils.buildTicketUrl("https://www.efortuna.ro/ticketdetail", id, null, false)!!
        openLink(host, link)
        assertTrue(host.await(60000) { host.server.requests().any { it.path == "/jalvedor/latest/jalvedor-view/$id" } })
    }

    /** With the arena on, the detail's share-to-arena button shares the ticket; the server's 403 (terms not accepted) opens the consent sheet. */
    @Test
    fun sharesTicketToArenaAndAsksConsent() {
        val flags = host.remoteFlagOn("evla_fen_enabled")
        assertTrue(host.await(30000) { flags.data.value.isEvlaFenEnabled })
        val main = openTicketDetail()
        val view = main.window.decorView
        scrollDetailTo(view) { it - 1 } // the action buttons' row
        assertTrue(host.await(60000) { AppHost.click(view, "ticket.detail.share.club") })
        assertTrue(host.await(60000) { host.server.requests().any { it.method == "PATCH" && it.path == "/gw/sharing/T100/set?shared=true" } })
        assertTrue(host.await(60000) { shown(main).any { it is TermsAndConditionsFragment } })
    }

    /** The detail's share button opens the share sheet; an app picked there is sent the ticket's link (ACTION_SEND). */
    @Test
    fun sharesTicketLinkToApp() {
        val app = host.app
        val target = ComponentName("org.example.notes", "org.example.notes.Share") // a share target installed on the device
        shadowOf(app.packageManager).addActivityIfNotPresent(target).exported = true
        shadowOf(app.packageManager).addIntentFilterForActivity(target, IntentFilter(Intent.ACTION_SEND).apply { addDataType("text/plain") })
        val main = openTicketDetail()
        val view = main.window.decorView
        scrollDetailTo(view) { it - 1 } // the action buttons' row
        assertTrue(host.await(60000) { AppHost.click(view, "ticket.detail.share") })
        fun apps() = shown(main).filterIsInstance<BottomSheetFragment>().firstOrNull()
            ?.dialog?.findViewById<GridView>(R.id.appGrid)?.takeIf { it.adapter?.count == 1 }
        assertTrue(host.await(60000) { apps() != null })
        apps()!!.let { it.performItemClick(it, 0, 0) }
        val sent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_SEND }
        assertEquals("org.example.notes.Share", sent?.component?.className)
        assertTrue(sent!!.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://ticket.example/detail?id="))
    }
}

package cz.pelvalin.fortuna.fragments.ticket

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import cz.pelvalin.fortuna.fragments.openedSingle
import cz.pelvalin.fortuna.fragments.prematch.openMatch
import cz.pelvalin.fortuna.ro.R
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import cz.pelvalin.fortuna.fragments.ticket.combined.tapOdds
import start.AppHost
import start.freshProcess
import start.shows


/**
 * The legacy ticket screen, opened as a user opens it (a tap on an odd, then on the betslip bar), shows its tabs,
 * the added leg's row under the header with the ticket's mode, and its stake field; the leg's texts read on the page, the
 * row's remove and the header's clear buttons show their images; the row's remove button removes the leg; a typed stake
 * goes to the server and its answer is shown; the group mode picked in the header shows the group's rows.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h800dp") // a phone's height: the list shows the header, the leg and the stake row under the tabs, above the footer
class TicketFragmentTest {
    // A copy of the data folder, so that a test can change the betslip's answers.
    private val data = Files.createTempDirectory("betslip").toFile().also { File("stubs/data/betslip").copyRecursively(it) }
    private val host = freshProcess().let { AppHost(data.path) }

    @After
    fun close() {
        host.close()
        data.deleteRecursively()
    }

    /**
     * The start, a leg added by a tap on an odd of the match, then a tap on the betslip bar under the match: the legacy
     * ticket screen with its tabs, opened on the Prematch page.
     */
    private fun openWithLeg(): View {
        val main = openMatch(host)
        tapOdds(host, main, listOf("2.10")) // 1 at 2.10 on the match (TIP101)
        assertTrue(host.server.requests().any { it.path == "/jalvedor/v4/betslips/B1/legs?selectionId=101&product=PREMATCH" })
        val bar = main.binding.ticketFabContainer.root // the betslip bar under the match, with its leg count
        assertTrue(AppHost.texts(bar).toString(), host.shows(bar, "1", 60000) && AppHost.click(bar, "1"))
        val view = openedSingle(host, "ticket").window.decorView
        assertTrue(host.await(60000) { AppHost.texts(view).containsAll(listOf("ticket.live", "ticket.prematch")) }) // the tabs
        // the Prematch page's list shows the leg's row under the header with the ticket's mode: the match and the odd
        assertTrue(host.await(60000) { AppHost.texts(view).containsAll(listOf("ticket.modeAKO", "Steaua - Dinamo", "2.5")) })
        return view
    }

    @Test
    fun showsTabsReceivesAndRemovesLeg() {
        val view = openWithLeg()
        // the leg's event and odd read (3:1 or more) on the colour behind them: the row's, else the page's under it
        for (id in listOf(R.id.event_name_textview, R.id.rate_textview)) {
            val text = view.findViewById<TextView>(id)
            val contrast = contrastOnItsBackground(text)
            assertTrue("${text.text}: %08x, %.2f:1".format(text.currentTextColor, contrast), contrast >= 3)
        }
        // the leg's market reads on its row (no bet-builder legs in their place)
        assertTrue(AppHost.texts(view).toString(), "Match result" in AppHost.texts(view))
        // the remove and clear buttons show an image of a tappable size, each its own
        val buttons = listOf(R.id.remove_button, R.id.clear_ticket_button).map { view.findViewById<ImageButton>(it) }
        val density = view.resources.displayMetrics.density
        assertTrue(buttons.joinToString { "${it.width}x${it.height} ${it.drawable?.intrinsicWidth}" }, buttons.all { b ->
            b.isShown && b.height >= 40 * density && b.drawable.let { it != null && it.intrinsicWidth >= 24 * density && it.intrinsicHeight >= 24 * density }
        })
        assertTrue(buttons[0].drawable.constantState != buttons[1].drawable.constantState)
        // the row's remove button: the leg is deleted on the server and its row goes
        view.findViewById<View>(R.id.remove_button).performClick()
        assertTrue(host.await(60000) { host.server.requests().any { it.method == "DELETE" && it.path == "/jalvedor/v4/betslips/B1/legs/1" } })
        assertTrue(host.await(60000) { "Steaua - Dinamo" !in AppHost.texts(view) })
    }

    /**
     * A retail ticket (its terminal's channel) with no handling fee, its stake typed: the footer offers to prepare it
     * and shows its total bet.
     */
    @Test
    fun retailTicketWithoutHandlingFeeShowsItsFooter() {
        for (answer in listOf("POST/jalvedor/v4/betslips/B1/legs.json", "PATCH/jalvedor/v4/betslips/B1/set-stake?amount=25.0.json")) {
            File(data, answer).let { it.writeText(it.readText().replace(Regex("(\"placementDetails\": \\{\"paid\": [0-9.]+)"), "$1, \"terminal\": {\"channel\": \"RETAIL\"}")) }
        }
        val view = openWithLeg()
        view.findViewById<RecyclerView>(R.id.ticketList).scrollToPosition(2)
        assertTrue(host.await(60000) { "ticket.fab.stake" in AppHost.texts(view) })
        val stake = view.findViewById<EditText>(R.id.deposit_input_edittext)
        stake.requestFocus()
        stake.setText("25")
        stake.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val shown = host.await(60000) { AppHost.texts(view).let { t -> "ticket.prepare" in t && t.any { "ticket.totalbet.currency" in it } } }
        assertTrue(AppHost.texts(view).toString(), shown)
    }

    /** The stake row under the leg: a stake typed and confirmed on the keyboard goes to the server, whose answer's win shows. */
    @Test
    fun typedStakeReachesServer() {
        val view = openWithLeg()
        view.findViewById<RecyclerView>(R.id.ticketList).scrollToPosition(2)
        assertTrue(host.await(60000) { "ticket.fab.stake" in AppHost.texts(view) })
        val stake = view.findViewById<EditText>(R.id.deposit_input_edittext)
        stake.requestFocus() // tapped
        stake.setText("25")
        stake.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(host.await(60000) { host.server.requests().any { it.method == "PATCH" && it.path == "/jalvedor/v4/betslips/B1/set-stake?amount=25.0" } })
        assertTrue(host.await(60000) { "62.50" in AppHost.texts(view) }) // 25 at 2.50
    }

    /**
     * The header's mode picker as a user picks: opened, the group mode tapped in its list. The mode goes to the server,
     * whose answer's group shows its header row over the leg; a tap on the header folds the group; AKO picked back shows
     * the leg's row again.
     */
    @Test
    fun groupModeShowsGroups() {
        // Robolectric's AbsSpinner.setSelection calls the listener at once with no view (the header's listener takes a
        // View); a device calls it after the layout with the selected view, as Robolectric's real selection does
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        try {
            val view = openWithLeg()
            fun pick(mode: String) {
                view.findViewById<Spinner>(R.id.ticket_type_spinner).performClick()
                fun listIn(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }
                val list = listIn((shadowOf(view.context.getSystemService(WindowManager::class.java)) as ShadowWindowManagerImpl).views.last())!! // the opened list
                assertTrue(host.await(60000) { list.childCount > 0 }) // laid out
                val item = (0 until list.childCount).first { mode in AppHost.texts(list.getChildAt(it)) }
                list.performItemClick(list.getChildAt(item), item, list.adapter.getItemId(item))
            }
            pick("ticket.modeCOMBI")
            assertTrue(host.await(60000) { host.server.requests().any { it.method == "PATCH" && it.path == "/jalvedor/v4/betslips/B1/set-jalvedor-type?jalvedorType=GROUP_COMBI" } })
            assertTrue(host.await(60000) { AppHost.texts(view).containsAll(listOf("ticket.modeCOMBI", "ticket.grouplabel", "ticket.group.items1", "Steaua - Dinamo")) })
            AppHost.click(view, "ticket.grouplabel")
            assertTrue(host.await(60000) { "Steaua - Dinamo" !in AppHost.texts(view) })
            // AKO picked back: the server's answer shows the leg's row again, with no group, at the ticket's rate
            pick("ticket.modeAKO")
            assertTrue(host.await(60000) { AppHost.texts(view).let { "ticket.grouplabel" !in it && it.containsAll(listOf("Steaua - Dinamo", "2.50")) } })
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
    }
}

/** [text]'s colour against the colour behind it (its own or the nearest parent's background): the contrast ratio. */
internal fun contrastOnItsBackground(text: TextView): Double {
    val behind = generateSequence(text as View) { it.parent as? View }.firstNotNullOf { (it.background as? ColorDrawable)?.color }
    return ColorUtils.calculateContrast(ColorUtils.compositeColors(text.currentTextColor, behind), behind)
}

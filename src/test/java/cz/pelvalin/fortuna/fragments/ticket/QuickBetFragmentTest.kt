package cz.pelvalin.fortuna.fragments.ticket

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import cz.pelvalin.fortuna.fragments.prematch.openMatch
import cz.pelvalin.fortuna.fragments.ticket.combined.logIn
import cz.pelvalin.fortuna.ro.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.Tags
import start.shows

/** A long press on an odd on a match opens the quick bet, which sends the odd and shows the win (stake x odd, in the currency) and the send button; a quick stake button sends the stake and the win follows. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class QuickBetFragmentTest {
    private val host = AppHost("stubs/data/betslip")

    @After
    fun close() = host.close()

    @Test
    fun sendsOddAndQuickStake() {
        val main = openMatch(host)
        logIn()
        assertTrue(host.shows(main.window.decorView, "2.10", 60000) && longPress(main.window.decorView, "2.10")) // 1 at 2.10 (TIP101)
        assertTrue(host.await(60000) { host.server.requests().any { it.path == "/jalvedor/v4/betslips/B1/legs?selectionId=101&product=PREMATCH" } })

        val dialog = (main.supportFragmentManager.findFragmentByTag("QuickBet") as QuickBetFragment).dialog!!.window!!.decorView
        assertTrue("quickbet.title" in AppHost.texts(dialog))
        val win = dialog.findViewById<TextView>(R.id.totalWin_value)
        assertTrue(host.await(60000) { win.text.toString() == "25.00" && "currency.ron" in AppHost.texts(dialog) }) // 10 at 2.50
        // the leg's event reads (3:1 or more) on its row's light background
        assertTrue(contrastOnItsBackground(dialog.findViewById(R.id.event_name_textview)) >= 3)
        // on the 320x470 screen the win and the send button keep their room below the scrolling ticket
        assertTrue(listOf(R.id.totalWin_value, R.id.sendTicketButton).all { dialog.findViewById<View>(it).let { v -> Rect().let { r -> v.getGlobalVisibleRect(r) && r.height() == v.height } } })
        dialog.findViewById<View>(R.id.deposit_switch_button).performClick() // from the typed amount to the quick stake buttons
        assertTrue(host.await { AppHost.click(dialog, "20") })
        assertTrue(host.await(60000) { host.server.requests().any { it.path == "/jalvedor/v4/betslips/B1/set-stake?amount=20.0" } })
        assertTrue(host.await(60000) { win.text.toString() == "50.00" && "Steaua - Dinamo" in AppHost.texts(dialog) }) // 20 at 2.50, the leg kept
    }

    /** A long press on the shown Compose node that reads [text] (the odd button takes it, not its text). */
    private fun longPress(view: View, text: String): Boolean = Tags.roots(view).filter { (it as View).isShown }.any { root ->
        root.semanticsOwner.getAllSemanticsNodes(false).filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            .any { node -> generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnLongClick) }?.action?.invoke() == true }
    }
}

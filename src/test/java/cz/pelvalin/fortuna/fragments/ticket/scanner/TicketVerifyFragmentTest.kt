package cz.pelvalin.fortuna.fragments.ticket.scanner

import android.Manifest
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import cz.pelvalin.fortuna.fragments.account.SingleTicketDetailFragment
import cz.pelvalin.fortuna.fragments.openLink
import cz.pelvalin.fortuna.fragments.shown
import cz.pelvalin.fortuna.ro.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import start.AppHost
import start.freshProcess
import java.time.Duration

/** A ticket typed with a code that differs from the ticket's protection code is not opened. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TicketVerifyFragmentTest {
    private val host = freshProcess().let { AppHost("stubs/data/arena") }

    @After
    fun close() = host.close()

    @Test
    fun typedCodeThatDiffersFromTheTicketsIsRefused() {
        val screen = sendTyped("1234567890123456", "9999") // the ticket's code is 4321
        val refused = { ShadowDialog.getShownDialogs().any { "ticket.verify.invalid.code" in AppHost.texts(it.window!!.decorView) } }
        assertTrue("${host.server.requests()}", host.await(60000, refused))
        assertTrue(host.server.requests().any { it.path.endsWith("v1/ticket/M/info") })
        assertTrue(shown(screen).none { it is SingleTicketDetailFragment })
    }

    /** A terminal ticket (a 12-character number and a 5-character code) that names no currency is not shown as paid with points. */
    @Test
    fun terminalTicketWithoutCurrencyIsNotShownAsPaidWithPoints() {
        val screen = sendTyped("123456789012", "12345")
        fun texts() = AppHost.texts(screen.window.decorView)
        assertTrue("${host.server.requests()}", host.await(60000) { "ticket.detail.summary.stake" in texts() })
        assertTrue(texts().toString(), texts().none { it.startsWith("ticket.detail.summary.stake.paid_with_points") })
    }

    /** Opens the scanner, turns to typing, types the ticket number and code and sends them. */
    private fun sendTyped(number: String, code: String): FragmentActivity {
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        val screen = openLink(host, "ftnro://scanner")
        assertTrue(AppHost.click(screen.window.decorView, "ticket.verify.btn.input"))
        assertTrue(host.await(60000) { shown(screen).any { it is TicketVerifyFragment && it.isResumed } })
        val form = shown(screen).filterIsInstance<TicketVerifyFragment>().single().requireView()
        form.findViewById<EditText>(R.id.numberInput).setText(number)
        form.findViewById<EditText>(R.id.codeInput).setText(code)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // typing (the throttled button drops taps in the clock's first second)
        assertTrue(AppHost.click(screen.window.decorView, "ticket.verify.btn.send"))
        return screen
    }
}

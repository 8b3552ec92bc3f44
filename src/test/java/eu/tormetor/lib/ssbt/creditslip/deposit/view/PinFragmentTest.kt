/*
 * Opens the credit-slip screen through its link, picks the PIN deposit, fills in the form and
 * submits it against stub data that refuses it. The test then expects the invalid-ticket error
 * text on screen and checks the request body that was sent. Each step waits on the main looper,
 * with a limit of up to 60 seconds.
 */
package eu.tormetor.lib.ssbt.creditslip.deposit.view

import android.Manifest
import android.widget.EditText
import cz.pelvalin.fortuna.fragments.openLink
import cz.pelvalin.fortuna.fragments.shown
import melnotro.resources.ViewIds
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.freshProcess

/** A deposit by PIN and control date that the server refuses says why. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PinFragmentTest {
    private val host = freshProcess().let { AppHost("stubs/data/arena") }

    @After
    fun close() = host.close()

    @Test
    fun refusedPinDepositSaysWhy() {
        // The camera permission is held before the screen opens.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        val screen = openLink(host, "ftnro://creditslip")
        assertTrue(AppHost.click(screen.window.decorView, "ssbt.creditslip.deposit.pin.button"))
        // The form is filled in only once PinFragment is resumed, so its view exists.
        assertTrue(host.await(60000) { shown(screen).any { it is PinFragment && it.isResumed } })
        // single() fails if the PIN form is shown more than once or not at all.
        val form = shown(screen).filterIsInstance<PinFragment>().single().requireView()
        form.findViewById<EditText>(ViewIds.pin).setText("AB12")
        form.findViewById<EditText>(ViewIds.code).setText("2026-12-16")
        assertTrue(AppHost.click(screen.window.decorView, "ssbt.creditslip.deposit.button"))
        val ok = host.await(60000) { "ssbt.creditslip.deposit.error.info.invalidTicket" in AppHost.texts(screen.window.decorView) }
        // On failure the message lists the screen's texts and every server request.
        assertTrue("${AppHost.texts(screen.window.decorView)} ${host.server.requests()}", ok)
        // single() also asserts that exactly one PIN deposit request was sent.
        val sent = host.server.requests().single { it.path.endsWith("ssbt/creditslip/deposit/pin") }
        // "AB12" was typed, and the body must carry it lowercased as "ab12".
        assertTrue(sent.body, sent.body.contains("\"pin\":\"ab12\""))
    }
}

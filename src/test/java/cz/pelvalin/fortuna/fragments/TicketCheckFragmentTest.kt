package cz.pelvalin.fortuna.fragments

import android.Manifest
import android.content.pm.PackageManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import cz.pelvalin.fortuna.fragments.account.SingleTicketDetailFragment
import cz.pelvalin.fortuna.fragments.ticket.scanner.TicketScannerFragment
import cz.pelvalin.fortuna.fragments.ticket.scanner.TicketVerifyFragment
import cz.pelvalin.fortuna.ro.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import start.AppHost
import start.freshProcess
import stubs.device.BarcodeCameraStandIn

/** Ticket check: the ticket's barcode read by the camera (stand-in frame) opens the ticket's detail. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TicketCheckFragmentTest {
    private val host = freshProcess().let { AppHost("stubs/data/arena") }

    @After
    fun close() = host.close()

    @Test
    fun scannedTicketOpensItsDetail() {
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        val screen = openLink(host, "ftnro://scanner") // the menu's ticket-check link
        val scanner = shown(screen).filterIsInstance<TicketScannerFragment>().single()
        val camera = scanner.requireView().findViewById<DecoratedBarcodeView>(R.id.scannerView)
        assertTrue(BarcodeCameraStandIn.scan(camera.barcodeView, "1234567890123456"))
        // On failure the message lists the shown fragments and the server's requests.
        assertTrue("${shown(screen)} ${host.server.requests()}", host.await(60000) { shown(screen).any { it is SingleTicketDetailFragment } })
        // The first request whose path ends in v1/ticket/M/info; the number is sent as a header,
        // not in the path.
        val asked = host.server.requests().first { it.path.endsWith("v1/ticket/M/info") }
        assertEquals("1234567890123456", asked.headers["ticketId"])
    }

    /** The camera refused while the manual form is shown (its scan button): a dialog offers the app settings, no second form opens. */
    @Test
    fun cameraRefusedFromTheFormOffersTheSettings() {
        val screen = openLink(host, "ftnro://scanner")
        val check = shown(screen).filterIsInstance<TicketCheckFragment>().single()
        // Calls the fragment's result handler directly with request code 666 and a single denied
        // camera permission, in place of the system's answer.
        fun refuse() = check.onRequestPermissionsResult(666, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        refuse() // asked as the screen opens: the manual form comes instead
        assertTrue(host.await(10000) { shown(screen).any { it is TicketVerifyFragment && it.isResumed } })
        // The form's scan button asks for the camera again, and the next refuse() answers that
        // request.
        shown(screen).filterIsInstance<TicketVerifyFragment>().single().requireView().findViewById<android.view.View>(R.id.scanButton).performClick()
        refuse()
        assertTrue(host.await(10000) { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue("ticket.verify.permission.title" in AppHost.texts(ShadowDialog.getLatestDialog().window!!.decorView))
        // Exactly one form, so the second denial showed the dialog rather than adding another
        // TicketVerifyFragment.
        assertEquals(1, shown(screen).count { it is TicketVerifyFragment })
    }
}

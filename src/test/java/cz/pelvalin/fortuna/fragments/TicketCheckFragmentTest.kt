package cz.pelvalin.fortuna.fragments

import android.Manifest
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import cz.pelvalin.fortuna.fragments.account.SingleTicketDetailFragment
import cz.pelvalin.fortuna.fragments.ticket.scanner.TicketScannerFragment
import cz.pelvalin.fortuna.ro.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.freshProcess
import stubs.device.BarcodeCameraStandIn

/** J25: ticket check: the ticket's barcode read by the camera (stand-in frame) opens the ticket's detail. */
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
        assertTrue("${shown(screen)} ${host.server.requests()}", host.await(60000) { shown(screen).any { it is SingleTicketDetailFragment } })
        val asked = host.server.requests().first { it.path.endsWith("v1/ticket/M/info") }
        assertEquals("1234567890123456", asked.headers["ticketId"])
    }
}

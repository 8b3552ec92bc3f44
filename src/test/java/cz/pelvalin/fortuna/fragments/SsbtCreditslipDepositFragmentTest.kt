package cz.pelvalin.fortuna.fragments

import android.Manifest
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import eu.tormetor.lib.ssbt.creditslip.deposit.view.BarcodeFragment
import melnotro.creditslip.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.freshProcess
import stubs.device.BarcodeCameraStandIn

/** J26: retail credit-slip deposit by the slip's barcode (camera stand-in). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SsbtCreditslipDepositFragmentTest {
    private val host = freshProcess().let { AppHost("stubs/data/arena") }

    @After
    fun close() = host.close()

    @Test
    fun scannedSlipIsDeposited() {
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        val screen = openLink(host, "ftnro://creditslip")
        val scanner = shown(screen).filterIsInstance<BarcodeFragment>().single()
        val camera = scanner.requireView().findViewById<DecoratedBarcodeView>(R.id.barcode_scanner)
        assertTrue(BarcodeCameraStandIn.scan(camera.barcodeView, "CS0012345678"))
        val ok = host.await(60000) { "ssbt.creditslip.deposit.success.title" in AppHost.texts(screen.window.decorView) }
        assertTrue("${AppHost.texts(screen.window.decorView)} ${host.server.requests()}", ok)
        val sent = host.server.requests().single { it.path.endsWith("ssbt/creditslip/deposit/barcode") }
        assertTrue(sent.body, sent.body.contains("\"barcode\":\"CS0012345678\"") && sent.body.contains("\"channel\":\"AOS\""))
    }
}

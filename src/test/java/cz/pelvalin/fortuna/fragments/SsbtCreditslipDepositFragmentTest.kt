package cz.pelvalin.fortuna.fragments

import android.Manifest
import android.net.Uri
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.activities.SingleNavigationActivity
import cz.pelvalin.fortuna.utils.navigation.Navigation
import eu.tormetor.lib.ssbt.creditslip.deposit.view.BarcodeFragment
import eu.tormetor.lib.ssbt.creditslip.deposit.view.PinFragment
import melnotro.creditslip.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.freshProcess
import stubs.device.BarcodeCameraStandIn

/** Retail credit-slip deposit by the slip's barcode (camera stand-in). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SsbtCreditslipDepositFragmentTest {
    /**
     * freshProcess runs before AppHost is built, inside let, so each instance of the test class
     * starts from a fresh process.
     */
    private val host = freshProcess().let { AppHost("stubs/data/arena") }

    @After
    fun close() = host.close()

    @Test
    fun scannedSlipIsDeposited() {
        // The permission is granted before the screen opens, so the scanner fragment is there to
        // be found.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        val screen = openLink(host, "ftnro://creditslip")
        val scanner = shown(screen).filterIsInstance<BarcodeFragment>().single()
        val camera = scanner.requireView().findViewById<DecoratedBarcodeView>(R.id.barcode_scanner)
        assertTrue(BarcodeCameraStandIn.scan(camera.barcodeView, "CS0012345678"))
        val ok = host.await(60000) { "ssbt.creditslip.deposit.success.title" in AppHost.texts(screen.window.decorView) }
        // On failure the message lists the screen's texts and every request the server got.
        assertTrue("${AppHost.texts(screen.window.decorView)} ${host.server.requests()}", ok)
        val sent = host.server.requests().single { it.path.endsWith("ssbt/creditslip/deposit/barcode") }
        // Checked as substrings of the JSON body: the scanned barcode and the channel "AOS".
        assertTrue(sent.body, sent.body.contains("\"barcode\":\"CS0012345678\"") && sent.body.contains("\"channel\":\"AOS\""))
    }

    /** The PIN screen the user turned to stays through a rotation (the screen's recreation), not the scanner again. */
    @Test
    fun pinScreenStaysThroughARotation() {
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        Navigation.startUri(host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java), Uri.parse("ftnro://creditslip"))
        // The activity is built from the intent awaitStarted returns. The Robolectric controller
        // is kept, not just the activity, so that recreate() can be called below.
        val screen = Robolectric.buildActivity(SingleNavigationActivity::class.java, host.awaitStarted(SingleNavigationActivity::class.java)).setup()
        assertTrue(AppHost.click(screen.get().window.decorView, "ssbt.creditslip.deposit.pin.button"))
        // The PIN fragment must be resumed, not just added, before the recreation.
        assertTrue(host.await(60000) { shown(screen.get()).any { it is PinFragment && it.isResumed } })
        screen.recreate()
        // After recreate, screen.get() is the new activity instance, so the fragments are read
        // from it.
        assertTrue("${shown(screen.get())}", host.await(10000) { shown(screen.get()).let { f -> f.any { it is PinFragment } && f.none { it is BarcodeFragment } } })
    }
}

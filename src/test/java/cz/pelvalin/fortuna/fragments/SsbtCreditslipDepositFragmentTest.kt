package cz.pelvalin.fortuna.fragments

import android.Manifest
import android.net.Uri
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.cms.chat.ConfigurationHolder
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.activities.SingleNavigationActivity
import cz.pelvalin.fortuna.di.clearCache
import cz.pelvalin.fortuna.utils.navigation.Navigation
import eu.tormetor.lib.ssbt.creditslip.deposit.view.BarcodeFragment
import eu.tormetor.lib.ssbt.creditslip.deposit.view.PinFragment
import melnotro.creditslip.R
import melnotro.resources.ViewIds
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import stubs.device.BarcodeCameraStandIn

/** J26: retail credit-slip deposit, by the slip's barcode (camera stand-in) or by its PIN and control date. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SsbtCreditslipDepositFragmentTest {
    private val host = run { ConfigurationHolder.setConfiguration(null); clearCache(); AppHost("stubs/data/arena") }

    @After
    fun close() = host.close()

    private fun openDeposit(): FragmentActivity {
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        Navigation.startUri(main, Uri.parse("ftnro://creditslip"))
        val next = checkNotNull(host.awaitStarted(SingleNavigationActivity::class.java))
        return Robolectric.buildActivity(SingleNavigationActivity::class.java, next).setup().get()
    }

    private fun shown(a: FragmentActivity): List<Fragment> {
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        return a.supportFragmentManager.fragments.flatMap { all(it) }
    }

    @Test
    fun scannedSlipIsDeposited() {
        val screen = openDeposit()
        val scanner = shown(screen).filterIsInstance<BarcodeFragment>().single()
        val camera = scanner.requireView().findViewById<DecoratedBarcodeView>(R.id.barcode_scanner)
        assertTrue(BarcodeCameraStandIn.scan(camera.barcodeView, "CS0012345678"))
        assertTrue(host.await { "ssbt.creditslip.deposit.success.title" in AppHost.texts(screen.window.decorView) })
        val sent = host.server.requests().single { it.path.endsWith("ssbt/creditslip/deposit/barcode") }
        assertTrue(sent.body, sent.body.contains("\"barcode\":\"CS0012345678\"") && sent.body.contains("\"channel\":\"AOS\""))
    }

    @Test
    fun refusedPinDepositSaysWhy() {
        val screen = openDeposit()
        assertTrue(AppHost.click(screen.window.decorView, "ssbt.creditslip.deposit.pin.button"))
        assertTrue(host.await { shown(screen).any { it is PinFragment && it.isResumed } })
        val form = shown(screen).filterIsInstance<PinFragment>().single().requireView()
        form.findViewById<EditText>(ViewIds.pin).setText("AB12")
        form.findViewById<EditText>(ViewIds.code).setText("2026-12-16")
        assertTrue(AppHost.click(screen.window.decorView, "ssbt.creditslip.deposit.button"))
        assertTrue(host.await { "ssbt.creditslip.deposit.error.info.invalidTicket" in AppHost.texts(screen.window.decorView) })
        val sent = host.server.requests().single { it.path.endsWith("ssbt/creditslip/deposit/pin") }
        assertTrue(sent.body, sent.body.contains("\"pin\":\"ab12\""))
    }
}

package cz.pelvalin.fortuna.fragments

import android.Manifest
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.cms.chat.ConfigurationHolder
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.activities.SingleNavigationActivity
import cz.pelvalin.fortuna.fragments.account.SingleTicketDetailFragment
import cz.pelvalin.fortuna.fragments.ticket.scanner.TicketScannerFragment
import cz.pelvalin.fortuna.fragments.ticket.scanner.TicketVerifyFragment
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.navigation.Navigation
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import start.AppHost
import stubs.device.BarcodeCameraStandIn

/** J25: ticket check: the ticket's barcode read by the camera (stand-in frame) or typed with its code. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TicketCheckFragmentTest {
    private val host = run { ConfigurationHolder.setConfiguration(null); cz.pelvalin.fortuna.di.clearCache(); AppHost("stubs/data/arena") }

    @After
    fun close() = host.close()

    private fun openScanner(): FragmentActivity {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(System.out) }
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        Navigation.startUri(main, Uri.parse("ftnro://scanner")) // the menu's ticket-check link
        val next = checkNotNull(host.awaitStarted(SingleNavigationActivity::class.java))
        return Robolectric.buildActivity(SingleNavigationActivity::class.java, next).setup().get()
    }

    private fun shown(a: FragmentActivity): List<Fragment> {
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        return a.supportFragmentManager.fragments.flatMap { all(it) }
    }

    @Test
    fun scannedTicketOpensItsDetail() {
        val screen = openScanner()
        val scanner = shown(screen).filterIsInstance<TicketScannerFragment>().single()
        val camera = scanner.requireView().findViewById<DecoratedBarcodeView>(R.id.scannerView)
        assertTrue(BarcodeCameraStandIn.scan(camera.barcodeView, "1234567890123456"))
        assertTrue("${shown(screen)} ${host.server.requests()}", host.await { shown(screen).any { it is SingleTicketDetailFragment } })
        val asked = host.server.requests().single { it.path.endsWith("v1/ticket/M/info") }
        assertEquals("1234567890123456", asked.headers["ticketId"])
    }

    @Test
    fun typedCodeThatDiffersFromTheTicketsIsRefused() {
        val screen = openScanner()
        assertTrue(AppHost.click(screen.window.decorView, "ticket.verify.btn.input"))
        assertTrue(host.await { shown(screen).any { it is TicketVerifyFragment && it.isResumed } })
        val form = shown(screen).filterIsInstance<TicketVerifyFragment>().single().requireView()
        form.findViewById<android.widget.EditText>(R.id.numberInput).setText("1234567890123456")
        form.findViewById<android.widget.EditText>(R.id.codeInput).setText("9999") // the ticket's code is 4321
        assertTrue(AppHost.click(screen.window.decorView, "ticket.verify.btn.send"))
        assertTrue(host.await { host.server.requests().any { it.path.endsWith("v1/ticket/M/info") } })
        assertTrue(host.await(5000) { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = AppHost.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(dialog.toString(), "ticket.verify.invalid.code" in dialog)
        assertTrue(shown(screen).none { it is SingleTicketDetailFragment })
    }
}

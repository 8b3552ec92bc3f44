package cz.pelvalin.fortuna.activities

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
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

/**
 * Launch and bootstrap: configuration, translations and version from the server, then the main screen; a ticket
 * link of a kind the app does not know is offered on the web. On the betslip data (the plain start and the
 * configuration's prefixTicketDetail).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LauncherActivityTest {
    private val host = AppHost("stubs/data/betslip")

    @After
    fun close() = host.close()

    @Test
    fun bootstrapsAndOpensMainScreen() {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        val asked = host.server.requests().map { it.path }
        assertTrue(asked.toString(), asked.any { it.contains("app/configuration") })
        assertTrue(asked.toString(), asked.any { it.contains("translations") })
        assertTrue(!main.isFinishing)
        val shown = AppHost.texts(main.window.decorView)
        assertTrue(shown.toString(), "Home" in shown) // the bottom tabs, titled from the translations
    }

    @Test
    fun unknownTicketKindLinkOffersTheTicketOnTheWeb() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ftnro://ticketpreview?ticketid=T100"))
            .setClass(host.app, LauncherActivity::class.java)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, link).setup().get()
        assertTrue("no dialog; requests: ${host.server.requests()}", host.await { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val texts = AppHost.texts(dialog.window!!.decorView)
        assertTrue(texts.toString(), "This ticket can only be shown on the web." in texts) // unknownForumKindDialog

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.await(5000) { shadowOf(host.app).peekNextStartedActivity() != null }
        val chooser = shadowOf(host.app).nextStartedActivity
        @Suppress("DEPRECATION")
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) // the browser chooser around the link
        assertEquals(Intent.ACTION_VIEW, view?.action)
        assertEquals("https://ticket.example/detailT100", view?.dataString) // no user logged in: the detail itself
        assertTrue(launcher.isFinishing)
    }
}

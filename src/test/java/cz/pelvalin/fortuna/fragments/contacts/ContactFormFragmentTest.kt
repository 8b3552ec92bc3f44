/*
 * Drives the contact flow end to end on Robolectric against the stub data under ServicesHost.DATA.
 * It goes from the menu tab's contact row to the single-screen contact host, then checks the
 * layout and opens the form. There it requires every shown input to be labelled, fills the form,
 * sends it, and inspects the request the stub server recorded. The host is built per test instance
 * and closed after each test, so no server or app state carries over.
 */
package cz.pelvalin.fortuna.fragments.contacts

import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.core.view.allViews
import com.google.android.material.textfield.TextInputLayout
import cz.pelvalin.fortuna.ro.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import cz.pelvalin.fortuna.fragments.openedSingle
import start.AppHost
import start.ServicesHost
import start.shows

/** The menu's contact row -> contact form; a mobile-products message is sent with the zipped logs attached. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContactFormFragmentTest {
    private val host = AppHost(ServicesHost.DATA)

    @After
    fun close() = host.close()

    @Test
    fun contactFormSendsMessageWithLogs() {
        val main = ServicesHost.start(host)
        ServicesHost.openMenuTab(main)
        assertTrue(host.shows(main.window.decorView, "settings.contact.us", 60000))
        assertTrue(AppHost.click(main.window.decorView, "settings.contact.us"))
        val screen = openedSingle(host, "contact")
        val root = screen.window.decorView
        assertTrue(host.await(60000) { root.findViewById<android.view.View>(R.id.contactFormButton) != null })
        // the contact form's button carries its label, and the shops row (to the map) has a form to tap
        val rect = { id: Int -> android.graphics.Rect().also { root.findViewById<android.view.View>(id).getGlobalVisibleRect(it) } }
        // Both rects come from getGlobalVisibleRect, so the label must lie within the button's
        // on-screen bounds. The shop locator's height of 0 would mean that row was never laid out.
        assertTrue(rect(R.id.contactFormButton).contains(rect(R.id.contactFormLabel)) && root.findViewById<android.view.View>(R.id.shopLocatorLayout).height > 0)
        root.findViewById<android.view.View>(R.id.contactFormButton).performClick()
        assertTrue(host.await(60000) { root.findViewById<android.view.View>(R.id.contactFormSendButton) != null })
        // each field the logged-out form shows carries its hint and each shown button its word; no empty input layouts
        val form = root.findViewById<android.view.View>(R.id.contactFormSendButton).parent as android.view.View
        val unlabelled = {
            form.allViews.filter { it.isShown }.filter {
                // Since && binds tighter than ||, each clause pairs one view type with its own
                // emptiness check. A TextInputLayout counts as empty when it has a height of 0,
                // not by its text.
                it is EditText && it.hint.isNullOrEmpty() || it is Button && it.text.isNullOrEmpty() || it is TextInputLayout && it.height == 0
            }.toList()
        }
        // The message argument is evaluated before the await, so a failure reports the unlabelled
        // views as they were before waiting.
        assertTrue(unlabelled().toString(), host.await(10000) { unlabelled().isEmpty() })
        root.findViewById<EditText>(R.id.etName).setText("Ana")
        root.findViewById<EditText>(R.id.inputSurname).setText("Pop")
        root.findViewById<EditText>(R.id.inputNick).setText("ana1")
        root.findViewById<EditText>(R.id.inputEmail).setText("ana@example.com")
        root.findViewById<EditText>(R.id.inputContactMessage).setText("The app froze")
        root.findViewById<Spinner>(R.id.contactFormSpinner).setSelection(2) // NONE, other, mobileProducts
        // The condition never holds, so this only returns once its 500 ms limit runs out, giving
        // the spinner's selection time to take effect before the send.
        host.await(500) { false }
        root.findViewById<android.view.View>(R.id.contactFormSendButton).performClick()

        assertTrue(host.await(60000) { host.server.requests().any { it.path.endsWith("/mail/send") } })
        // This takes the first matching request, so if the form were sent twice, only the earliest
        // body is checked.
        val sent = host.server.requests().first { it.path.endsWith("/mail/send") }
        assertTrue(sent.body, sent.body.contains("The app froze") && sent.body.contains("ana@example.com"))
        // The attachment is checked only through its file name appearing in the request body.
        assertTrue(sent.body, sent.body.contains("ftnlogs.zip"))
        // the answer: the success dialog, and the form emptied
        assertTrue(host.await(60000) { ShadowDialog.getLatestDialog()?.let { "contactform.dialog.success" in AppHost.texts(it.window!!.decorView) } == true })
        // An emptied message field shows that the form was reset after the successful send.
        assertEquals("", root.findViewById<EditText>(R.id.inputContactMessage).text.toString())
    }
}

package cz.pelvalin.fortuna.fragments.forum

import android.content.Intent
import android.os.SystemClock
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.fragments.openLink
import cz.pelvalin.fortuna.fragments.openedSingle
import melnotro.forum.TicketBadgeSpan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.ServicesHost
import start.freshProcess

/** The forum opened from the app's link shows the server's posts with their authors, and the tickets attached. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainForumFragmentTest {
    private val host = freshProcess().let { AppHost(ServicesHost.DATA) }

    @After
    fun close() = host.close()

    @Test
    fun forumShowsThePosts() {
        val forum = openLink(host, "ftnro://forum")
        val ok = host.await { "Who takes the derby tonight?" in AppHost.texts(forum.window.decorView) }
        val shown = AppHost.texts(forum.window.decorView)
        assertTrue("$shown ${host.server.requests()}", ok && shown.any { it.contains("Punter Seven") })
        assertTrue(host.server.requests().any { it.path.startsWith("/forum/main?size=20") })
    }

    /**
     * The live forum's post links a ticket (":WINNING:T-4711", containsTicketLink): it shows the ticket's badge, not the
     * link's text; a tap on the badge follows the link, which the app opens as the ticket's detail.
     */
    @Test
    fun postWithTicketShowsAndOpensTheTicket() {
        val forum = openLink(host, "ftnro://forum")
        // the user taps the live forum's tab (the pager's page titles: untranslated keys here)
        assertTrue(host.await(60000) { AppHost.click(forum.window.decorView, "dialog.ticket.share.forum.live") })
        var body: TextView? = null
        assertTrue(host.await(60000) { body = textView(forum.window.decorView) { it.startsWith("My ticket:") }; body != null })
        val text = body!!.text
        val badges = (text as Spanned).getSpans(0, text.length, TicketBadgeSpan::class.java)
        assertEquals(listOf("T-4711"), badges.map { it.text })
        assertTrue(text.toString(), !text.contains("WINNING"))

        tap(body!!, text.getSpanStart(badges[0]))
        val link = generateSequence { shadowOf(host.app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
        assertEquals("ftnro://ticketpreview?ticketid=T-4711&kind=M&profile=PUBLIC", link?.dataString)
        // the app's own link: the launcher takes it (its manifest entry), and shows the ticket on its single-screen host
        assertEquals(LauncherActivity::class.java.name, host.app.packageManager.resolveActivity(link!!, 0)?.activityInfo?.name)
        Robolectric.buildActivity(LauncherActivity::class.java, Intent(link).setClass(host.app, LauncherActivity::class.java)).setup()
        val detail = openedSingle(host, "the ticket's detail")
        assertTrue(host.await(60000) { "ticket.detail.summary.stake" in AppHost.texts(detail.window.decorView) })
        assertTrue(host.server.requests().any { it.path == "/jalvedor/latest/jalvedor-view/T-4711" })
    }

    /** A finger's tap on [text] at the character [at]. */
    private fun tap(text: TextView, at: Int) {
        val line = text.layout.getLineForOffset(at)
        val x = text.totalPaddingLeft + text.layout.getPrimaryHorizontal(at) + 1
        val y = text.totalPaddingTop + (text.layout.getLineTop(line) + text.layout.getLineBottom(line)) / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            text.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
    }

    private fun textView(v: View, wanted: (String) -> Boolean): TextView? = when {
        v is TextView && wanted(v.text.toString()) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { textView(v.getChildAt(it), wanted) }
        else -> null
    }
}

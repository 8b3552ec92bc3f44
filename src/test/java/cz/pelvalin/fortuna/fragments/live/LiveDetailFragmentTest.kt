package cz.pelvalin.fortuna.fragments.live

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.ro.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import android.widget.EditText
import start.AppHost
import start.ServicesHost
import start.Tags
import start.freshProcess
import start.shown
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import cz.pelvalin.fortuna.fragments.openLink
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import melnotro.branchoffice2.TopicDao
import org.koin.core.context.GlobalContext

/**
 * A tap on a live match in the (view-based) live overview opens its detail, which asks for the match's
 * scoreboard, then the markets by the scoreboard's channel (live/matches/77), and lists the market with its odds; its
 * forum tab has the comment bar that posts a comment.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LiveDetailFragmentTest {
    private val host = freshProcess().let { AppHost("stubs/data/live") }

    @After
    fun close() = host.close()

    @Test
    fun tapOnLiveMatchShowsScoreboardAndMarkets() {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        ServicesHost.logIn(host) // for the forum's comment
        // the design the endpoint dialog's "new design" box leaves unticked: the view-based live screens
        host.app.getSharedPreferences("cz.pelvalin.fortuna.ro.sharedpreferences", Context.MODE_PRIVATE)
            .edit().putBoolean("is_new_design", false).commit()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.live
        val screen = main.window.decorView
        assertTrue(host.await(60000) { textView(screen) { "Steaua" in it } != null })
        var row: View? = textView(screen) { "Steaua" in it }
        while (row != null && !row.isClickable) row = row.parent as? View
        row!!.performClick()

        assertTrue(host.await(60000) { host.server.requests().any { it.path == "/live/scoreboardByMatch/123" } })
        assertTrue(host.await(60000) { "prematch.detail.filter.all" in AppHost.texts(screen) })
        assertTrue(host.await(60000) { AppHost.texts(screen).containsAll(listOf("Rezultat final", "1.85")) })
        assertTrue(host.server.requests().any { it.path == "/live/matches/77" })
        assertTrue(main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is LiveDetailFragment })

        // the forum tab: its comment bar shows under the page, and the (logged-in) user's comment is posted
        assertTrue(host.await(60000) { AppHost.click(screen, "live.tab.forum") })
        val detail = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it is LiveDetailFragment } as LiveDetailFragment
        val comment = detail.forumControlsView.findViewById<EditText>(R.id.editText_forumComment)
        assertTrue(host.await(60000) { Tags.layout(main); comment.isShown }) // layout passes run the pager's scroll to the page
        comment.setText("Hai Steaua")
        assertTrue(detail.forumControlsView.findViewById<View>(R.id.button_forumInputSend).performClick())
        assertTrue(host.await(60000) {
            host.server.requests().any { it.method == "POST" && it.path.startsWith("/forum/") && "\"author\":\"tester\"" in it.body && "Hai Steaua" in it.body }
        })
    }

    /**
     * A ticket's live leg (T300: no event id, channel 77, the sport as the ticket spells it, "football")
     * opens the detail of its channel's match; its bell shows (the sport finds the configuration's `FOOTBALL` prefix)
     * and its tap on the screen subscribes the match's topic; the bar keeps no title of the ticket's and the
     * scoreboard's pager has its height.
     */
    @Test
    fun ticketsLiveLegShowsBellThatSubscribes() {
        val single = openLink(host, "ftnro://ticketpreview?ticketid=T300&kind=L")
        host.app.getSharedPreferences("cz.pelvalin.fortuna.ro.sharedpreferences", Context.MODE_PRIVATE)
            .edit().putBoolean("is_new_design", false).commit()
        val screen = single.window.decorView
        assertTrue(host.await(60000) {
            screen.findViewById<RecyclerView>(R.id.recyclerView)?.scrollToPosition(2) // the leg's row, under the summary and the bets' header
            "1:0" in shown(screen) && AppHost.click(screen, "Steaua - Dinamo")
        })
        assertTrue(host.await(60000) { host.server.requests().any { it.path == "/live/scoreboardByChannel/77" } })
        val toolbar = single.findViewById<Toolbar>(R.id.toolbar)
        assertTrue(host.await(60000) { toolbar.findViewById<View>(R.id.action_notifications)?.isShown == true }) // the bell on the bar
        // the bar keeps the detail's own title (none: the scoreboard's row names the match), not the ticket's
        assertTrue(toolbar.title.isNullOrEmpty())
        Tags.layout(single)
        assertTrue(single.findViewById<View>(R.id.viewPager_content).height > 0) // the scoreboard's pager under the bar
        // the collapsed bar keeps the header's title row and tab strip on the screen, under the toolbar
        val barBottom = single.findViewById<View>(R.id.errorMapper).bottom
        for (id in listOf(R.id.title_textview, R.id.content_tabLayout)) {
            val v = single.findViewById<View>(id)
            val p = IntArray(2).also { v.getLocationInWindow(it) }
            assertTrue(p[1] >= toolbar.height && p[1] + v.height <= barBottom)
        }
        // the bell's tap on the screen, where the bar shows it: it lies on the screen and no header covers it
        val bell = toolbar.findViewById<View>(R.id.action_notifications)
        val at = IntArray(2).also { bell.getLocationInWindow(it) }
        assertTrue(at[1] >= 0)
        val x = at[0] + bell.width / 2f
        val y = at[1] + bell.height / 2f
        val now = SystemClock.uptimeMillis()
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        val topics = GlobalContext.get().get<TopicDao>()
        assertTrue(host.await(60000) { runBlocking { topics.get("android.ro.live.LRO123").first() } != null })
    }

    /** The bar's star of a match stored as a favourite (by its event id, as the star's tap stores it) shows it so. */
    @Test
    fun storedFavouriteShowsOnTheBarsStar() {
        host.app.getSharedPreferences("cz.pelvalin.fortuna.ro.sharedpreferences", Context.MODE_PRIVATE).edit()
            .putStringSet("favoriteLive", setOf("LRO123")).commit()
        val single = openLink(host, "ftnro://ticketpreview?ticketid=T300&kind=L")
        host.app.getSharedPreferences("cz.pelvalin.fortuna.ro.sharedpreferences", Context.MODE_PRIVATE)
            .edit().putBoolean("is_new_design", false).commit()
        val screen = single.window.decorView
        assertTrue(host.await(60000) {
            screen.findViewById<RecyclerView>(R.id.recyclerView)?.scrollToPosition(2)
            "1:0" in shown(screen) && AppHost.click(screen, "Steaua - Dinamo")
        })
        val toolbar = single.findViewById<Toolbar>(R.id.toolbar)
        assertTrue(host.await(60000) { toolbar.findViewById<View>(R.id.action_notifications)?.isShown == true })
        assertEquals("true", toolbar.menu.findItem(R.id.action_favorite)?.contentDescription?.toString())
    }

    private fun textView(v: View, match: (String) -> Boolean): TextView? {
        if (!v.isShown) return null
        if (v is TextView && match(v.text.toString())) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) textView(v.getChildAt(i), match)?.let { return it }
        return null
    }
}

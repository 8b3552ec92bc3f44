package fortuna.feature.prematch.ui

import android.content.Context
import android.view.View
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.ro.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.freshProcess
import start.shows

/** J12: prematch browsing from the main screen's Sports tab: sports, a sport's leagues, a competition's matches. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PrematchSportsTest {
    private val host = freshProcess().let { AppHost("stubs/data/prematch") }

    @After
    fun close() = host.close()

    @Test
    fun browsesSportsAndLeagues() {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        val root = main.window.decorView
        assertTrue(main.findViewById<View>(R.id.prematch).performClick()) // the tab shows no label until selected
        assertTrue(host.shows(root, "Football"))
        assertTrue(AppHost.click(root, "Football"))
        assertTrue(host.shows(root, "Premier League")) // the sport's leagues, by country
        val asked = host.server.requests().first { it.path == "/prematch/categories" }
        assertTrue(asked.headers.toString(), asked.headers.values("X-Sportids") == listOf("FOOTBALL"))
        assertTrue(AppHost.click(root, "Premier League"))
        assertTrue(host.shows(root, "Arsenal")) // the competition's matches with their main market
        assertTrue(AppHost.texts(root).containsAll(listOf("Chelsea", "2.10", "3.40")))
        val matches = host.server.requests().first { it.path.startsWith("/prematch/leagues/competition/matches") }
        assertTrue(matches.headers.toString(), matches.headers.values("X-Competitionid") == listOf("ENG1"))
    }

    /** J40: a pre-match web message (webmessages/prematch) shows in the Sports tab's snackbar, in the old design. */
    @Test
    fun prematchWebMessageShowsInTheSnackbar() {
        // the design the user kept (the web-message snackbars are the old design's; RO starts in the new one)
        val prefs = host.app.getSharedPreferences("cz.pelvalin.fortuna.ro.sharedpreferences", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("is_new_design", false).commit()
        try {
            val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
            assertTrue(main.findViewById<View>(R.id.prematch).performClick())
            assertTrue(AppHost.texts(main.window.decorView).toString(), host.shows(main.window.decorView, "Double odds on the derby", 60000))
            assertTrue(host.server.requests().any { it.path == "/webmessages/prematch" })
        } finally {
            prefs.edit().remove("is_new_design").commit() // the next test's process starts in the new design
        }
    }
}

package fortuna.feature.prematch.ui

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
import start.shows

/** J12: prematch browsing from the main screen's Sports tab: sports, a sport's leagues, a competition's matches. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PrematchSportsTest {
    private val host = AppHost("stubs/data/prematch")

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
}

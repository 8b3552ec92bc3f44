package cz.pelvalin.fortuna.fragments.prematch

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

/** J13: the prematch match detail, opened by a tap on a match in a competition's list: markets, odds, note. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PrematchDetailFragmentTest {
    private val host = AppHost("stubs/data/prematch")

    @After
    fun close() = host.close()

    @Test
    fun showsMatchMarkets() {
        val main = openMatch(host)
        val root = main.window.decorView
        assertTrue(host.shows(root, "Result", 60000)) // the detail's first market, from the match's own request
        val texts = AppHost.texts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Arsenal - Chelsea", "Played at a neutral ground", "2.10", "X", "3.60")))
        assertTrue(host.server.requests().any { it.path == "/prematch/leagues/competition/match/MAT100" })
    }
}

/** Follows the start to the main screen, then Sports tab > Football > Premier League > Arsenal - Chelsea, as a user taps. */
internal fun openMatch(host: AppHost): MultiNavigationActivity {
    val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
    val root = main.window.decorView
    assertTrue(main.findViewById<View>(R.id.prematch).performClick())
    for (text in listOf("Football", "Premier League", "Arsenal")) {
        assertTrue(text, host.shows(root, text, 60000))
        assertTrue(text, AppHost.click(root, text))
    }
    return main
}

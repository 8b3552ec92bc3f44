package cz.pelvalin.fortuna.fragments.prematch

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.shows

/** J15: the match detail's statistics tab: the competition table served for the match, a row a team. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketsStatisticsFragmentTest {
    private val host = AppHost("stubs/data/prematch")

    @After
    fun close() = host.close()

    @Test
    fun showsTableRows() {
        val main = openMatch(host)
        val root = main.window.decorView
        assertTrue(host.shows(root, "MATCH.DETAIL.STATISTICS", 60000)) // the tab comes with the match's statistics
        assertTrue(AppHost.click(root, "MATCH.DETAIL.STATISTICS"))
        assertTrue(host.shows(root, "60:20", 60000)) // the leader's row: rank, team, matches, won, tied, lost, score, points
        val texts = AppHost.texts(root)
        val row = texts.indexOf("1.")
        assertTrue(texts.toString(), row >= 0 && texts.subList(row, row + 8) == listOf("1.", "Arsenal", "30", "22", "4", "4", "60:20", "70"))
        assertTrue(host.server.requests().any { it.path == "/stats/match/100?isLive=false" })
    }
}

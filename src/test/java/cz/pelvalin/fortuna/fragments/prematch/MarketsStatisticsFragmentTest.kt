package cz.pelvalin.fortuna.fragments.prematch

import android.os.Handler
import android.view.Choreographer.FrameCallback
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.freshProcess
import start.shows

/** J15: the match detail's statistics tab: the competition table served for the match, a row a team. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketsStatisticsFragmentTest {
    private val host = freshProcess().also { resumeComposeMainDispatcher() }.let { AppHost("stubs/data/prematch") } // two tests in one JVM

    @After
    fun close() = host.close()

    /** Compose's main dispatcher (process-wide) waits for a message the last test's looper reset dropped: posted again (as in EvlaFenOverviewFragmentTest). */
    private fun resumeComposeMainDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        val callback = field("dispatchCallback").get(main)
        if (field("scheduledTrampolineDispatch").getBoolean(main)) (field("handler").get(main) as Handler).post(callback as Runnable)
        if (field("scheduledFrameDispatch").getBoolean(main)) main.choreographer.postFrameCallback(callback as FrameCallback)
    }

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

    /** The table's form filter (FootballMarketsController, a BallSportOverviewFormHolderModel row a team): the match's streaks. */
    @Test
    fun showsFormRows() {
        val root = openMatch(host).window.decorView
        assertTrue(host.shows(root, "MATCH.DETAIL.STATISTICS", 60000))
        assertTrue(AppHost.click(root, "MATCH.DETAIL.STATISTICS"))
        assertTrue(host.shows(root, "stats.filter.form", 60000))
        AppHost.click(root, "stats.filter.form") // a radio button: checked, though it has no click listener
        assertTrue(host.shows(root, "WWDWW", 60000)) // rank, team, won, tied, lost, streak
        val texts = AppHost.texts(root)
        val row = texts.indexOf("1.")
        assertTrue(texts.toString(), row >= 0 && texts.subList(row, row + 6) == listOf("1.", "Arsenal", "4", "1", "0", "WWDWW"))
        assertTrue(texts.toString(), "60:20" !in texts) // the overall rows give way to the form's
    }
}

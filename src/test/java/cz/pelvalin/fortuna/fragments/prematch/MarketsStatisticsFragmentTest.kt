package cz.pelvalin.fortuna.fragments.prematch

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.activities.SingleNavigationActivity
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.navigation.Navigation
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.dataFolder
import start.freshProcess
import start.shows

/** The match detail's statistics tab, drawn by the controller of the match's sport: the competition table (a row a team), its form, a tennis ranking. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h3000dp") // every section of the board on screen (a row is bound only when shown)
class MarketsStatisticsFragmentTest {
    private val folder = dataFolder("stubs/data/prematch") // a test may lay an overlay over it
    private val host = freshProcess().let { AppHost(folder.path) } // tests in one JVM

    @After
    fun close() {
        host.close()
        folder.deleteRecursively()
    }


    @Test
    fun showsTableRows() {
        val root = openStatistics()
        assertTrue(host.shows(root, "60:20", 60000)) // the leader's row: rank, team, matches, won, tied, lost, score, points
        val texts = AppHost.texts(root)
        val row = texts.indexOf("1.")
        assertTrue(texts.toString(), row >= 0 && texts.subList(row, row + 8) == listOf("1.", "Arsenal", "30", "22", "4", "4", "60:20", "70"))
        // the board's other rows: a past duel, a team's previous match, a division, the legend, the over/under ring, a scorer
        assertTrue(texts.toString(), texts.containsAll(listOf("2:1", "Everton", "Group B", "stats.legend_CL", "stats.sport.goals.notice", "Bukayo Saka")))
        assertTrue(host.server.requests().any { it.path == "/stats/match/100?isLive=false" })
    }

    /** The scorers (FootballMarketsController, two ladders side by side): the teams' row, then a row a place of the longer ladder. */
    @Test
    fun scorersShowARowAPlace() {
        val root = openStatistics()
        assertTrue(host.shows(root, "Bukayo Saka", 60000))
        val left = textViews(root, R.id.item_prematch_statistics_players_player1).map { it.text.toString() }
        assertTrue(left.toString(), left == listOf("Arsenal", "Bukayo Saka")) // one scorer a team: no blank row after it
    }

    /** The table's form filter (FootballMarketsController, a BallSportOverviewFormHolderModel row a team): the match's streaks. */
    @Test
    fun showsFormRows() {
        val root = openStatistics()
        assertTrue(host.shows(root, "stats.filter.form", 60000))
        AppHost.click(root, "stats.filter.form") // a radio button: checked, though it has no click listener
        assertTrue(host.shows(root, "WWDWW", 60000)) // rank, team, won, tied, lost, streak
        val texts = AppHost.texts(root)
        val row = texts.indexOf("1.")
        assertTrue(texts.toString(), row >= 0 && texts.subList(row, row + 6) == listOf("1.", "Arsenal", "4", "1", "0", "WWDWW"))
        assertTrue(texts.toString(), "60:20" !in texts) // the overall rows give way to the form's
    }

    /** A tennis match (its detail's sport) draws TennisMarketsController's board: the ranking, the match's player marked in it. */
    @Test
    fun tennisMatchShowsRankingWithItsPlayer() {
        File("stubs/data/stats/tennis").copyRecursively(folder, overwrite = true)
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        val root = main.window.decorView
        assertTrue(main.findViewById<View>(R.id.prematch).performClick())
        for (text in listOf("Tennis", "Wimbledon", "Rafael Nadal", "MATCH.DETAIL.STATISTICS")) {
            assertTrue(text, host.shows(root, text, 60000))
            assertTrue(text, AppHost.click(root, text))
        }
        assertTrue(host.shows(root, "Novak Djokovic", 60000))
        val texts = AppHost.texts(root)
        val row = texts.indexOf("Novak Djokovic") - 1 // rank, player, points, week's move (none shown for "=")
        assertTrue(texts.toString(), texts.subList(row, row + 7) == listOf("1", "Novak Djokovic", "9800", "2", "Rafael Nadal", "8500", "+1"))
        // the sections before it: the duel's match (sets, games), each player's win rings (season, surface) and last match
        assertTrue(texts.toString(), texts.containsAll(listOf("6:4 4:6 6:3 6:2", "30 - 5", "10 - 2", "Andy Murray", "25 - 8", "Stan Wawrinka")))
        val marked = textViews(root, R.id.stats_player).associate { it.text.toString() to ((it.parent as View).background != null) }
        assertTrue(marked.toString(), marked["Rafael Nadal"] == true && marked["Novak Djokovic"] == false)
        assertTrue(host.server.requests().any { it.path == "/stats/tennismatch/100?isLive=false" })
    }

    /**
     * The other sports' boards (each its own controller: the overtime or draw tables and forms, scorers, average
     * points, the sets ring), a match each opened by its link (as a banner's: no sport given, the loaded match's
     * ikonaApp picks the board): a row of the overall table, of the form, and what the sport adds (the duel's result
     * marker: the result's initial).
     */
    @Test
    fun otherSportsShowTheirBoards() {
        File("stubs/data/stats/sports").copyRecursively(folder, overwrite = true)
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        val boards = listOf(
            Board("HOCKEY", "MAT200", listOf("Sparta Praha", "40", "22", "3", "2", "13", "140:90", "81"),
                listOf("Sparta Praha", "3", "1", "0", "1", "WWOLW"), listOf("W", "Roman Horak", "18", "22", "40")),
            Board("BASKETBALL", "MAT300", listOf("Boston Celtics", "60", "45", "15", "105"),
                listOf("Boston Celtics", "4", "1", "WWLWW"), listOf("W", "stats.header.points")),
            Board("HANDBALL", "MAT400", listOf("THW Kiel", "28", "22", "2", "4", "46"),
                listOf("THW Kiel", "3", "1", "1", "WDWLW"), listOf("D", "stats.header.detail.goals")),
            Board("VOLLEYBALL", "MAT500", listOf("Trentino", "6", "6", "0", "18:4", "17"),
                listOf("Trentino", "5", "0", "WWWWW"), listOf("L", "stats.header.number.sets", "3.5")),
            Board("FLOORBALL", "MAT600", listOf("Falun", "22", "17", "3", "2", "160:90", "54"),
                listOf("Falun", "4", "1", "0", "WWDWW"), listOf("D", "11.5")),
            Board("FUTSAL", "MAT700", listOf("Sporting", "20", "16", "3", "1", "95:40", "51"),
                listOf("Sporting", "4", "0", "1", "WWLWW"), listOf("L")),
            Board("BASEBALL", "MAT800", listOf("New York Yankees", "140", "82", "6", "4", "48", "700:560", "88"),
                listOf("New York Yankees", "3", "1", "0", "1", "WWLOW"), listOf("W", "9.5")))
        for (board in boards) {
            Navigation.startUri(main, Uri.parse("ftnro://prematch/${board.sport}/L/C/${board.match}"))
            val next = checkNotNull(host.awaitStarted(SingleNavigationActivity::class.java)) { board.sport }
            val screen = Robolectric.buildActivity(SingleNavigationActivity::class.java, next).setup()
            val root = screen.get().window.decorView
            assertTrue(board.sport, host.shows(root, "MATCH.DETAIL.STATISTICS", 60000))
            assertTrue(board.sport, AppHost.click(root, "MATCH.DETAIL.STATISTICS"))
            assertTrue(board.sport, host.shows(root, board.overall.last(), 60000))
            val texts = AppHost.texts(root)
            assertTrue("${board.sport} $texts", rowShown(texts, board.overall) && texts.containsAll(board.own))
            AppHost.click(root, "stats.filter.form")
            assertTrue(board.sport, host.shows(root, board.form.last(), 60000))
            assertTrue("${board.sport} ${AppHost.texts(root)}", rowShown(AppHost.texts(root), board.form))
            assertTrue(host.server.requests().any { it.path == "/stats/match/${board.match.drop(3)}?isLive=false" })
            screen.pause().stop().destroy() // back to the main screen, as a user goes to the next match
        }
    }

    private class Board(val sport: String, val match: String, val overall: List<String>, val form: List<String>, val own: List<String>)

    /** Whether [row], a team's cells after its rank "1.", stands in [texts]. */
    private fun rowShown(texts: List<String>, row: List<String>): Boolean =
        (1..texts.size - row.size).any { texts[it - 1] == "1." && texts.subList(it, it + row.size) == row }

    /** The README's match with its statistics tab open (the tab comes with the match's statistics). */
    private fun openStatistics(): View {
        val root = openMatch(host).window.decorView
        assertTrue(host.shows(root, "MATCH.DETAIL.STATISTICS", 60000))
        assertTrue(AppHost.click(root, "MATCH.DETAIL.STATISTICS"))
        return root
    }

    /** The text views with [id] under [v], in drawing order. */
    private fun textViews(v: View, id: Int): List<TextView> = if (v is ViewGroup) (0 until v.childCount).flatMap { textViews(v.getChildAt(it), id) }
        else listOfNotNull((v as? TextView)?.takeIf { it.id == id })
}
